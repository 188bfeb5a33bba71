/*
 * Robolectric test that the launcher starts its services, as shown by their log tags, stays signed
 * out, loads every asset on the loading screen and moves to the menu only after a touch.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.veldevo.kemball.device.Device;
import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.scenes.LoadingScreen;
import com.veldevo.kemball.scenes.Menu;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameCase {

	@Test
	public void launcherSetsUpServicesAndLoadingHandsOverToMenuOnTouch() throws Exception {
		device = Device.start();
		Kemball game = device.game();

		// The Facebook stub logs at init and the billing stub answers setup and inventory at once,
		// so each tag shows a startup step ran.
		assertFalse(ShadowLog.getLogsForTag("FacebookSdk").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("xxxxxKeyHash").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("BILLING").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("INVENTORY QUERY: ").isEmpty());
		assertFalse(device.launcher.isSignedIn());
		assertTrue(device.screen() instanceof LoadingScreen);

		device.load();
		assertEquals(1f, game.myAssets.getProgress(), 0f);
		assertTrue(game.myAssets.isLoaded("upgrades/upgrades.pack", TextureAtlas.class));
		assertTrue(game.myAssets.isLoaded("particles/gas.p", ParticleEffect.class));
		device.frames(5);
		assertTrue("waits for a touch", device.screen() instanceof LoadingScreen);

		// Device.send flips y against the 700 height, so (210, 350) is the world's centre.
		device.touch(210, 350);
		assertTrue(device.screen() instanceof Menu);
	}
}
