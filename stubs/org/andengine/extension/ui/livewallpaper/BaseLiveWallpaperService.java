// Stand-in for AndEngine: a wallpaper service that builds the game once, when its first surface is created,
// hands Android's engine calls on, and updates the scene about 30 times a second while visible.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private static final long UPDATE_INTERVAL_MS = 33;

	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private EngineOptions mEngineOptions;
	private Scene mScene;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngineOptions = this.onCreateEngineOptions();
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(Step pStep) {
		try {
			pStep.run();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private class LiveWallpaperEngine extends Engine implements Runnable, OnCreateResourcesCallback, OnCreateSceneCallback, OnPopulateSceneCallback {
		private final GLState mGLState = new GLState();
		/**
		 * Scene updates run on Android's main looper, not on a separate update thread as in
		 * AndEngine.
		 */
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private long mLastUpdate;

		@Override
		public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
			if (mScene == null) {
				step(() -> onCreateResources(this));
			}
		}

		@Override
		public void onCreateResourcesFinished() {
			step(() -> onCreateScene(this));
		}

		@Override
		public void onCreateSceneFinished(Scene pScene) {
			mScene = pScene;
			step(() -> onPopulateScene(pScene, this));
		}

		@Override
		public void onPopulateSceneFinished() {
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) {
			BaseLiveWallpaperService.this.onSurfaceChanged(this.mGLState, pWidth, pHeight);
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			this.mHandler.removeCallbacks(this);
			if (pVisible) {
				this.mLastUpdate = SystemClock.uptimeMillis();
				this.mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
			}
		}

		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null) {
				// This stub only updates the scene and never draws it, while AndEngine also
				// renders the scene each frame.
				mScene.onUpdate((now - this.mLastUpdate) / 1000f);
			}
			this.mLastUpdate = now;
			this.mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
		}
	}
}
