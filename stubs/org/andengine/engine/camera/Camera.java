// Stand-in for AndEngine: the visible rectangle of the scene; nothing is drawn.
package org.andengine.engine.camera;

public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(float pXMin, float pYMin, float pXMax, float pYMax) {
		this.mXMin = pXMin;
		this.mYMin = pYMin;
		this.mXMax = pXMax;
		this.mYMax = pYMax;
	}

	public float getWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getHeight() {
		return this.mYMax - this.mYMin;
	}

	public float getCenterX() {
		return (this.mXMin + this.mXMax) / 2;
	}

	public float getCenterY() {
		return (this.mYMin + this.mYMax) / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.set(this.mXMin + dX, this.mYMin + dY, this.mXMax + dX, this.mYMax + dY);
	}
}
