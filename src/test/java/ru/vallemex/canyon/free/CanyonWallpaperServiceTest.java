/*
 * Robolectric tests that call the wallpaper engine's callbacks directly and check
 * CanyonWallpaperService's camera size and centre and where its eight scene children sit.
 * setupService runs onCreate, which makes the engine options and camera, but the scene exists only
 * after onSurfaceCreated. Drift is tested by idling the main looper, where the base service posts
 * its scene updates.
 */
package ru.vallemex.canyon.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CanyonWallpaperServiceTest {
	private CanyonWallpaperService service;
	private WallpaperService.Engine engine;

	@Before
	public void bind() {
		service = Robolectric.setupService(CanyonWallpaperService.class);
		engine = service.onCreateEngine();
	}

	private Camera camera() {
		return service.getEngineOptions().getCamera();
	}

	private Entity child(int index) {
		return service.getScene().getChildByIndex(index);
	}

	private void assertAt(int index, float x, float y) {
		assertEquals(x, child(index).getX(), 0.1f);
		assertEquals(y, child(index).getY(), 0.1f);
	}

	private void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void startsAndBuildsTheScene() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ResolveInfo found = context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(CanyonWallpaperService.class.getName(), found.serviceInfo.name);
		assertEquals(context.getString(R.string.service_description), new WallpaperInfo(context, found).loadDescription(context.getPackageManager()));

		engine.onSurfaceCreated(null);
		// 1422.2 is 800 × 1280 / 720: the camera is 800 high and as wide as the 1280 × 720
		// screen's ratio asks.
		assertEquals(1422.2f, camera().getWidth(), 0.1f);
		assertEquals(800, camera().getHeight(), 0.1f);
		assertEquals(8, service.getScene().getChildCount());
		float[] xy = { 0, 0, 0, 200, 0, 457, 350, 323, 129, 0, 257, 0, 51, 0, 1270, 335 };
		for (int i = 0; i < 8; i++) {
			assertAt(i, xy[2 * i], xy[2 * i + 1]);
		}
		// Right after building, the stone is at x 0 and the lens flare has rotation 20; the first
		// offset call moves both to the values in the scrolling table below.
		assertEquals(20, child(7).getRotation(), 0);
	}

	@Test
	public void fitsTheScreen() {
		engine.onSurfaceCreated(null);
		engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
		engine.onSurfaceChanged(null, 0, 1280, 720);
		assertEquals(1422.2f, camera().getWidth(), 0.1f);
		// The offset given before the size change still counts; the numbers fit a centre of width
		// / 2 + offset × (1520 − width), here 711.1 + 0.5 × 97.8 = 760.
		assertEquals(760, camera().getCenterX(), 0.1f);

		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		engine.onSurfaceChanged(null, 0, 720, 1280);
		assertEquals(450, camera().getWidth(), 0.1f);
		// Portrait gives 800 × 720 / 1280 = 450 wide, and offset 1 gives 225 + 1 × (1520 − 450) =
		// 1295.
		assertEquals(1295, camera().getCenterX(), 0.1f);
	}

	@Test
	public void scrollsTheHomeScreen() {
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		// Offsets move the camera even before the scene exists: 711.1 + 0.25 × 97.8 = 735.6, while
		// getScene still returns null.
		assertEquals(735.6f, camera().getCenterX(), 0.1f);
		assertNull(service.getScene());

		engine.onSurfaceCreated(null);
		// Offset, camera centre x, background and mountains x, stone x, lens flare x and rotation.
		float[][] cases = { { 0, 711.1f, 0, -12, 1270, 85 }, { 0.5f, 760, -152, -50, 1118, 50 }, { 1, 808.9f, -304, -88, 966, 15 } };
		for (float[] c : cases) {
			engine.onOffsetsChanged(c[0], 0, 0.25f, 0, 0, 0);
			assertEquals(c[1], camera().getCenterX(), 0.1f);
			assertAt(0, c[2], 0);
			assertAt(1, c[2], 200);
			assertAt(2, c[3], 457);
			assertAt(7, c[4], 335);
			assertEquals(c[5], child(7).getRotation(), 0.1f);
		}
	}

	@Test
	public void cloudsDriftWhileVisible() {
		engine.onSurfaceCreated(null);
		engine.onVisibilityChanged(true);
		idle(10);
		// After 10 s the three clouds have moved 100, 70 and 60 from 129, 257 and 51, that is 10,
		// 7 and 6 per second, while the other layers stay put.
		assertAt(4, 229, 0);
		assertAt(5, 327, 0);
		assertAt(6, 111, 0);
		assertAt(0, 0, 0);
		assertAt(2, 0, 457);
		assertAt(3, 350, 323);

		idle(140);
		// Steady drift would give 129 + 10 × 150 = 1629, so −291 shows the cloud has been moved
		// back to the left of the scene.
		assertEquals(-291, child(4).getX(), 1);

		engine.onVisibilityChanged(false);
		idle(20);
		// Hiding removes the posted update, so 20 more seconds leave the cloud where it was.
		assertEquals(-291, child(4).getX(), 1);
	}
}
