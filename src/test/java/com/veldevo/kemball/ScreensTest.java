/*
 * Checks the missions, store, upgrades and credits screens on the launched app, and one sliding
 * panel on its own. Store tests set the gem count and health level, open the store and tap buttons
 * found by atlas region. They follow each spend through the first label, the gem counter, and
 * through what is reloaded from storage.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.veldevo.kemball.billingutils.IabHelper;
import com.veldevo.kemball.billingutils.IabResult;
import com.veldevo.kemball.billingutils.Purchase;
import com.veldevo.kemball.device.Device;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.scenes.Achievement;
import com.veldevo.kemball.scenes.Base;
import com.veldevo.kemball.scenes.Menu;
import com.veldevo.kemball.scenes.Missions;
import com.veldevo.kemball.scenes.Store;

import org.junit.Test;

public class ScreensTest extends GameCase {

	@Test
	public void missionsLightReachedOnesAndSelectAnUnreachedOne() throws Exception {
		Kemball game = menu();
		for (String key : game.achievements.keySet())
			game.achievements.put(key, false);
		// Only the second achievement is reached, and it is saved before the screen is built.
		game.achievements.put(Constants.ACHIEVEMENT_2, true);
		game.saveAchievements();
		tap(button("missions"));
		Missions missions = (Missions) device.screen();

		Achievement reached = row(Constants.ACHIEVEMENT_2);
		assertEquals("barbgenabled", region(reached.getBackground()));
		assertEquals(Touchable.disabled, button(reached).getTouchable());
		// Keys are built as ACHIEVEMENT_ plus the number, so this loop needs the constants to have
		// that form.
		for (int i = 1; i <= Constants.TOTAL_ACHIEVEMENTS; i++)
			if (i != 2)
				assertEquals("barbgdisabled", region(row("ACHIEVEMENT_" + i).getBackground()));
		// The reached row's label holds the MissionType text for its key.
		assertEquals("Score 100000 points", find(Label.class, l -> l.getParent() == reached).getText().toString());

		Button first = button(row(Constants.ACHIEVEMENT_1));
		tap(first);
		// The first tap selects the mission, recording its key and a count of 1. The second tap
		// clears the count to 0 and leaves the button disabled.
		assertEquals(1, missions.selectedMissions);
		assertEquals(Constants.ACHIEVEMENT_1, missions.getMissionKey());
		assertFalse(first.isDisabled());
		tap(first);
		assertEquals(0, missions.selectedMissions);
		assertTrue(first.isDisabled());
	}

	private static Achievement row(String key) {
		return find(Achievement.class, a -> key.equals(a.getType()));
	}

	private static Button button(Achievement row) {
		return find(Button.class, b -> b.getParent() == row);
	}

	private static Label gems() {
		// The first label on screen; on the store this is the six-digit gem counter.
		return find(Label.class, l -> true);
	}

	private Kemball store(long gems, int healthLevel) throws Exception {
		Kemball game = menu();
		game.stats.gems = gems;
		game.healthLevel = healthLevel;
		tap(button("store"));
		assertTrue(device.screen() instanceof Store);
		return game;
	}

	@Test
	public void upgradesTabBuysALevelWhenGemsAllowAndFlashesRedWhenNot() throws Exception {
		Kemball game = store(3000, 1);
		assertEquals("003000", gems().getText().toString());

		// 3000 minus the 2500 cost leaves 500, shown zero-padded to six digits once 200 frames let
		// the counter finish.
		tap(byRegion("btn2kup"));
		device.frames(200);
		assertEquals("000500", gems().getText().toString());
		game.stats.load();
		game.upgrades.load();
		assertEquals(500, game.stats.gems);
		assertEquals(2, (int) game.upgrades.healthLevel);

		tap(byRegion("btn2kup"));
		// 500 cannot pay another 2500, so the counter flashes red for less than 40 frames and the
		// level stays at 2.
		assertEquals(Color.RED, gems().getColor());
		device.frames(40);
		assertEquals(Color.WHITE, gems().getColor());
		assertEquals(2, (int) game.healthLevel);
	}

	@Test
	public void aBuyIsSavedAtOnceAndNoSecondStartsWhileTheCounterRuns() throws Exception {
		Kemball game = store(8000, 1);
		tap(byRegion("btn2kup"));
		game.stats.load();
		// The stored count drops at the tap, before the counter finishes: 8000 - 2500 = 5500.
		assertEquals(5500, game.stats.gems);
		Button multiplier = byRegion("btn3kup");
		ScrollPane pane = find(ScrollPane.class, p -> "scrollPane".equals(p.getName()));
		// Scrolls to the bottom so the multiplier button is in view and can take the tap.
		pane.setScrollPercentY(1);
		pane.updateVisualScroll();
		device.frames(1);
		tap(multiplier);
		// A tap while the first counter still runs is refused with red and charges nothing.
		assertEquals(Color.RED, gems().getColor());
		device.frames(200);
		assertEquals("005500", gems().getText().toString());

		tap(multiplier);
		device.frames(200);
		// Once the counter is idle, the same tap charges 3000: 5500 - 3000 = 2500.
		assertEquals("002500", gems().getText().toString());
		game.upgrades.load();
		assertEquals(2, (int) game.upgrades.multiplierLevel);
		assertEquals(2, (int) game.multiplierLevel);
	}

	@Test
	public void fullLevelFlashesRedAndKeepsTheGems() throws Exception {
		Kemball game = store(3000, 5);
		// At level 5 the buy is refused even with 3000 gems, and nothing is charged.
		tap(byRegion("btn2kup"));
		assertEquals(Color.RED, gems().getColor());
		device.frames(200);
		assertEquals("003000", gems().getText().toString());
		assertEquals(5, (int) game.upgrades.healthLevel);
	}

	@Test
	public void gemPackGoesToBillingUnpaidAndCountsGemsOnlyWhenPaid() throws Exception {
		Kemball game = store(42, 1);
		// The upgradeson image is tapped first; only then can btnc0up be found and tapped.
		tap(find(Image.class, i -> "upgradeson".equals(region(i.getDrawable()))));
		tap(byRegion("btnc0up"));
		IabHelper billing = GameCase.<Billing>field(device.launcher, "billing").mHelper;
		assertEquals(Constants.SKU_THOUSAND, billing.getPendingSku());
		device.frames(1);
		// Starting the purchase only records the pending SKU. The 42 gems stay until billing
		// reports a result.
		assertEquals(42, game.stats.gems);

		// Result code 0 for the pending SKU adds 1000, and 42 + 1000 = 1042 is both shown and
		// saved.
		billing.getPendingListener().onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase(billing.getPendingSku()));
		device.frames(1);
		assertEquals("001042", gems().getText().toString());
		game.stats.load();
		assertEquals(1042, game.stats.gems);

		// The first back returns from the gem packs to the upgrades pane on the same Store screen;
		// the second returns to the menu.
		tap(byRegion("btnback"));
		assertTrue(device.screen() instanceof Store);
		assertTrue(find(ScrollPane.class, p -> "scrollPane".equals(p.getName())).isVisible());
		tap(byRegion("btnback"));
		assertTrue(device.screen() instanceof Menu);
	}

	@Test
	public void upgradesSpendsAHundredGemsALevelAndCloseSaves() throws Exception {
		Kemball game = menu();
		game.stats.gems = 250;
		game.healthLevel = 1;
		tap(button("upgrades"));
		tap(byRegion("increase"));
		device.frames(200);
		game.stats.load();
		// Each level costs 100: 250 - 100 = 150.
		assertEquals(150, game.stats.gems);

		tap(byRegion("btnclose"));
		assertTrue(device.screen() instanceof Menu);
		game.upgrades.load();
		assertEquals(2, (int) game.upgrades.healthLevel);
		assertEquals(2, (int) game.healthLevel);
	}

	@Test
	public void upgradesTappedDuringTheCountdownOrClosedEarlyKeepEveryCharge() throws Exception {
		Kemball game = menu();
		game.stats.gems = 250;
		game.healthLevel = 1;
		tap(button("upgrades"));
		tap(byRegion("increase"));
		// Closing right after the tap, before the countdown ends, still saves the charge.
		tap(byRegion("btnclose"));
		game.stats.load();
		assertEquals(150, game.stats.gems);

		// A second level during the countdown costs from 150, and a third that 50 can't pay leaves
		// the countdown running.
		tap(button("upgrades"));
		tap(byRegion("increase"));
		tap(byRegion("increase"));
		device.frames(200);
		// The screen's private gems field reads 150 - 100 = 50 after the second level.
		assertEquals(50L, (long) GameCase.<Long>field(device.screen(), "gems"));
		game.stats.load();
		game.upgrades.load();
		assertEquals(50, game.stats.gems);
		assertEquals(3, (int) game.upgrades.healthLevel);
	}

	@Test
	public void aSlidingPanelTurnsBackFromWhereItIs() throws Exception {
		device = Device.start();
		Base panel = new Base();
		panel.move();
		panel.act(0.25f);
		panel.act(0.25f);
		panel.move();
		// act(0) applies the turn without advancing time, so width shows where the panel was when
		// it turned back.
		panel.act(0);
		assertEquals("opening, turned back", 145f, GameCase.<Float>field(panel, "width"), 0.01f);
		panel.act(0.1f);
		panel.act(0.1f);
		panel.move();
		panel.act(0);
		assertEquals("closing, turned back", 87f, GameCase.<Float>field(panel, "width"), 0.01f);
	}

	@Test
	public void creditsScrollByThemselvesAndBackReturnsToMenu() throws Exception {
		menu();
		tap(button("credits"));
		ScrollPane credits = find(ScrollPane.class, p -> true);
		float start = credits.getScrollPercentY();
		// 120 frames at 1/60 s make 2 s, and 2 s × 30 units = 60 units of scroll.
		device.frames(120);
		// 30 units a second over the 1200-unit image.
		assertEquals(start + 60f / 1200f, credits.getScrollPercentY(), 0.005f);
		device.key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(device.screen() instanceof Menu);
	}
}
