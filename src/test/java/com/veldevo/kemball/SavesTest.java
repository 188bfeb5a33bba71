/*
 * Stores out-of-range settings, upgrades and stats, finishes the app and starts it again to check
 * what the next launch loads.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veldevo.kemball.device.Device;
import com.veldevo.kemball.managers.Kemball;

import org.junit.Test;

public class SavesTest extends GameCase {

	@Test
	public void savesComeBackOnTheNextLaunchClamped() throws Exception {
		device = Device.start();
		Kemball game = device.game();
		// Out-of-range values come back clamped: music volume 3 becomes 1, sound volume -1 becomes
		// 0, health 9 becomes 5 and shield 0 becomes 1. Gems and high score return unchanged.
		game.prefs.music = false;
		game.prefs.musicVolume = 3f;
		game.prefs.soundVolume = -1f;
		game.prefs.opens = 9;
		game.prefs.save();
		game.upgrades.healthLevel = 9;
		game.upgrades.shieldLevel = 0;
		game.upgrades.save();
		game.stats.gems = 321;
		game.stats.highScore = 654;
		game.stats.save();
		device.finish();

		device = Device.start();
		game = device.game();
		assertFalse(game.musicChecked);
		assertEquals(1f, game.musicVolume, 0f);
		assertEquals(0f, game.prefs.soundVolume, 0f);
		assertEquals("a stored 9 reads as 3", 3, game.getOpens());
		assertEquals("and counts up to 4", 4, game.prefs.opens);
		assertEquals(5, (int) game.healthLevel);
		assertEquals(1, (int) game.shieldLevel);
		assertEquals(321, game.gems);
		assertEquals(654, (int) game.highScore);
	}
}
