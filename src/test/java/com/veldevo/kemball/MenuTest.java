/*
 * Drives the main menu through each of its buttons on the launched app. It checks which screen
 * each button opens, that the title music follows musicChecked whenever the menu comes back, and
 * that exit finishes the activity.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.scenes.Credits;
import com.veldevo.kemball.scenes.Menu;
import com.veldevo.kemball.scenes.Missions;
import com.veldevo.kemball.scenes.Store;
import com.veldevo.kemball.scenes.Upgrades;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameCase {

	@Test
	public void eachButtonOpensItsScreenAndExitFinishes() throws Exception {
		Kemball game = menu();
		// On its first show the menu plays music only when musicChecked is true.
		assertEquals(game.musicChecked, game.titleMusic.isPlaying());

		// Set before leaving, so the Menu built on the way back reads it in show and starts the
		// music.
		game.musicChecked = true;
		tap(button("store"));
		assertTrue(device.screen() instanceof Store);
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.screen() instanceof Menu);
		assertTrue("music follows the setting", game.titleMusic.isPlaying());

		game.musicChecked = false;
		tap(button("missions"));
		assertTrue(device.screen() instanceof Missions);
		// Leaving the menu stops the music in hide, whatever the setting is.
		assertFalse(game.titleMusic.isPlaying());
		device.key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(device.screen() instanceof Menu);
		assertFalse(game.titleMusic.isPlaying());

		tap(button("credits"));
		assertTrue(device.screen() instanceof Credits);
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.screen() instanceof Menu);

		tap(button("upgrades"));
		assertTrue(device.screen() instanceof Upgrades);
		tap(byRegion("btnclose"));
		assertTrue(device.screen() instanceof Menu);

		tap(button("high scores"));
		// High scores runs sign-in, not a leaderboard activity: a toast appears and no activity is
		// started for a result.
		assertEquals("Google signin succeed", ShadowToast.getTextOfLatestToast());
		assertTrue(device.launcher.isSignedIn());
		assertNull(shadowOf(device.launcher).getNextStartedActivityForResult());

		tap(button("play"));
		assertEquals("PlayScreen", device.screen().getClass().getSimpleName());
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		menu();
		tap(button("exit"));
		assertTrue(device.launcher.isFinishing());
	}
}
