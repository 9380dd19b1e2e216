/*
 * Runs an AndEngine live wallpaper that draws a layered canyon scene in a 1520 by 800 world,
 * fitting the camera's width to the screen's aspect ratio at a fixed height of 800. Textures are
 * packed into one atlas in onCreateResources, then onCreateScene builds static sprites plus
 * drifting clouds. The home-screen offset is stored in mXOffset by onOffsetsChanged; that method
 * and onSurfaceChanged move the camera across the scene and call setParallax. setParallax shifts
 * the background, mountains, stone and lens flare by smaller amounts, so layers appear at
 * different depths.
 */
package ru.vallemex.canyon.free;

import android.util.DisplayMetrics;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * The scene field is created with the service, so setParallax can run before the sprites exist;
 * until they exist its per-sprite null checks skip them.
 */
public class CanyonWallpaperService extends BaseLiveWallpaperService {
	private final Scene scene = new Scene();
	private Camera mCamera;

	public static final String TAG = "Canyon Wallpaper";

	public static final float SCENE_WIDTH = 1520;
	public static final float SCENE_HEIGHT = 800;
	public static final float SCENE_X = 200;
	public static final float SCENE_Y = 0;

	private BitmapTextureAtlas mTextureAtlas;
	private ITextureRegion mBackgroundTexture;
	private ITextureRegion mMountainsTexture;
	private ITextureRegion mStoneTexture;
	private ITextureRegion mWoodTexture;
	private ITiledTextureRegion[] mCloudTextures;
    private ITextureRegion mLensFlareTexture;

    private Sprite background;
    private Sprite mountains;
    private Sprite stone;
    private Sprite lensflare;


	/**
	 * Last horizontal wallpaper offset, 0 at the leftmost home screen and 1 at the rightmost;
	 * camera and parallax positions are derived from it.
	 */
	private float mXOffset = 0;
	private boolean mIsPreview = true;

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        
        // For a 1920x1080 screen the ratio is about 1.778, so the camera becomes about 1422 by 800
        // world units.
        float ratio = width / height ; 
        
        width = SCENE_HEIGHT * ratio;
		this.mCamera = new Camera(0, 0, width, SCENE_HEIGHT);

		// The resolution policy keeps the computed width-to-height ratio, so scene units map
		// evenly onto the screen.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(width, SCENE_HEIGHT), this.mCamera);
	}


	@Override
	public void onCreateResources(
			final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// The base path applies to every asset load below, so it must be set first.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The blank image fills the whole atlas before the other images are copied in at fixed
		// coordinates, so those regions must not overlap.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "blank_2048x2048.png", 0, 0);
		
		this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "background.jpg", 5, 5);
		this.mMountainsTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "mountains.png", 5, 810);
		this.mStoneTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "stone.png", 5, 997);
		this.mWoodTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "wood.png", 5, 1410);

		this.mCloudTextures = new ITiledTextureRegion[] { BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTextureAtlas, this, "cloud1.png", 1025, 1362, 1, 1), BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTextureAtlas, this, "cloud2.png", 977, 1692, 1, 1), BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTextureAtlas, this, "cloud3.png", 1025, 997, 1, 1) };
		this.mLensFlareTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureAtlas, this, "lensflare.png", 1905, 977);
		// Loading happens only after every region is placed, so all images go up to the GPU in one
		// texture.
		this.mTextureAtlas.load();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();
		float x = 0;
		float y = 0;

		background = new Sprite(x, y, this.mBackgroundTexture, vertexBufferObjectManager);
		// Static sprites skip per-frame updates; only the clouds need updates, for their physics
		// handlers.
		background.setIgnoreUpdate(true);
		background.setChildrenIgnoreUpdate(true);
		scene.attachChild(background);
		
		x = 0;
		// Evaluates to 200, the same y that setParallax later gives the mountains.
		y = SCENE_HEIGHT - SCENE_HEIGHT * 0.75f;
		mountains = new Sprite(x, y, this.mMountainsTexture, vertexBufferObjectManager);
		mountains.setIgnoreUpdate(true);
		mountains.setChildrenIgnoreUpdate(true);
		scene.attachChild(mountains);

		x = 0;
		// Evaluates to 457, matching the stone's y in setParallax.
		y = SCENE_HEIGHT - SCENE_HEIGHT * 0.75f + 257;
		stone = new Sprite(x, y, this.mStoneTexture, vertexBufferObjectManager);
		stone.setIgnoreUpdate(true);
		stone.setChildrenIgnoreUpdate(true);
		scene.attachChild(stone);

		x =330 + 20;
		y = 520 - 197; 
		// The wood sprite is kept only as a local, so setParallax never moves it and it stays at
		// 350, 323.
		Sprite wood = new Sprite(x, y, this.mWoodTexture, vertexBufferObjectManager);
		wood.setIgnoreUpdate(true);
		wood.setChildrenIgnoreUpdate(true);
		scene.attachChild(wood);

		// Cloud speeds are in world units per second, so at 10 the first cloud takes about two and
		// a half minutes to cross the 1520-wide scene.
		Cloud[] clouds = new Cloud[] { new Cloud(129, 0, this.mCloudTextures[0], vertexBufferObjectManager, 10), new Cloud(257, 0, this.mCloudTextures[1], vertexBufferObjectManager, 7), new Cloud(51, 0, this.mCloudTextures[2], vertexBufferObjectManager, 6) };
		for (Cloud cloud : clouds) {
			scene.attachChild(cloud);
		}

		x = background.getX() + 1340 - mLensFlareTexture.getWidth() / 2f;
		y = 335;
		lensflare = new Sprite(x, y, mLensFlareTexture, vertexBufferObjectManager);
		lensflare.setIgnoreUpdate(true);
		lensflare.setChildrenIgnoreUpdate(true);
		// The flare pivots around a point at its top centre, so rotation swings it like a ray from
		// the sun.
		lensflare.setRotationCenter(mLensFlareTexture.getWidth() / 2f, 5);
		lensflare.setRotation(20);

		scene.attachChild(lensflare);

		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		pGLState.enableDither();

		// Calculate width for camera
		float ratio = (float) pWidth / pHeight;
		float width = SCENE_HEIGHT * ratio;

		// Set camera coordinates
		mCamera.set(0, 0, width, SCENE_HEIGHT);

		// Until offsets arrive it is unknown whether the wallpaper runs as
		// live wallpaper or as preview, so preview is assumed
		if (mIsPreview) {
			// In preview the camera is centered on the scene
			mCamera.setCenter(SCENE_WIDTH / 2, mCamera.getCenterY());
		} else {
			// Setup camera center from the current home screen offset
			float x = SCENE_WIDTH * mXOffset - mCamera.getWidth() * mXOffset + mCamera.getWidth() / 2;

			mCamera.setCenter(x, mCamera.getCenterY());
		}

		setParallax();

		super.onSurfaceChanged(pGLState, pWidth, pHeight);
	}

	/**
	 * Centres the background on the scene, then shifts it against the camera by up to 20% of the
	 * scene width: +152 at offset 0 and -152 at offset 1.
	 */
	private float getBgX() {
		return SCENE_WIDTH / 2 - mBackgroundTexture.getWidth() / 2 + SCENE_WIDTH * (0.5f - mXOffset) * 0.2f;
	}

	/**
	 * Same idea at 5% for the stone: about -12 at offset 0 and -88 at offset 1.
	 */
	private float getStoneX() {
		return -SCENE_HEIGHT / 16 + SCENE_WIDTH * (0.5f - mXOffset) * 0.05f;
	}

	/**
	 * Helper that sets parallax effects for entities
	 */
	private void setParallax() {
		if (scene != null) {
			
			if (background != null) {
				background.setPosition(getBgX(),0);
			}

			if (lensflare != null) {
				// The flare follows the background's new x, so the background must be repositioned
				// before this line.
				lensflare.setPosition(background.getX() + 1340 - mLensFlareTexture.getWidth() / 2f, 335);
				
				// Rotation goes from 85 degrees at offset 0 down to 15 degrees at offset 1.
				lensflare.setRotation(15 + 70 * (1 - mXOffset));
			}

			if (mountains != null) {
				mountains.setPosition(getBgX(), 200);
			}

            if (stone != null) {
            	stone.setPosition(getStoneX(), 457);
            }

		}
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
		// Without an xOffsetStep the wallpaper is treated as a preview;
		// scrolling home screens turns preview mode off
		if (pXOffsetStep != 0) {
			mIsPreview = false;
		} else {
			mIsPreview = true;
		}

		// Stored before setParallax runs, because getBgX and getStoneX read this field.
		mXOffset = pXOffset;

		// Same formula as in onSurfaceChanged, so the camera sweeps from the left edge to the
		// right edge of the scene as the offset goes from 0 to 1.
		float x = SCENE_WIDTH * pXOffset - mCamera.getWidth() * pXOffset;

		mCamera.setCenter(mCamera.getWidth() / 2 + x, mCamera.getCenterY());

		setParallax();

		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Each cloud is a single-tile animated sprite moved sideways at a constant speed by its own
	 * physics handler.
	 */
	private static class Cloud extends AnimatedSprite {
		private final PhysicsHandler mPhysicsHandler;

		public Cloud(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, float pVelocityX) {
			super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(this.mPhysicsHandler);
			this.mPhysicsHandler.setVelocity(pVelocityX, 0);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			// Wrap the cloud back to the left once it leaves the scene
			if (this.mX > SCENE_WIDTH) {
				// Moving it a full width left of zero makes it come back in from off-screen rather
				// than appearing suddenly.
				this.mX = -this.getWidth();
			}

			super.onManagedUpdate(pSecondsElapsed);
		}
	}

}
