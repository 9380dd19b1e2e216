// Stand-in for AndEngine: moves its entity by velocity times the seconds elapsed.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mVelocityX, mVelocityY;

	public PhysicsHandler(Entity pEntity) {
		this.mEntity = pEntity;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Unlike AndEngine's PhysicsHandler, this stub applies no acceleration, rotation or
		// enabled check.
		this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
	}
}
