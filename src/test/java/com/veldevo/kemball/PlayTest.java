/*
 * Plays whole runs on the launched app. Each test opens a PlayScreen from the menu with chosen
 * health and shield levels and a fixed random seed, then steps frames, touches and keys through
 * the device and places fireballs and gems by hand. Together the tests check movement and scoring,
 * hits and lives, the magnet, the pause and settings overlays, and what game over shows, submits,
 * shares and saves.
 */
package com.veldevo.kemball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.libs.GameHelper;
import com.veldevo.kemball.entities.B2DPlayer;
import com.veldevo.kemball.entities.Coin;
import com.veldevo.kemball.entities.FireBall;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.scenes.Menu;
import com.veldevo.kemball.scenes.PlayScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PlayTest extends GameCase {

	/** Opens a run from the menu, with the upgrades the test gives. */
	private PlayScreen play(Kemball game, int healthLevel, int shieldLevel) throws Exception {
		// A fixed seed makes random spawns repeat, so the counts and positions asserted below stay
		// the same from run to run.
		MathUtils.random.setSeed(7);
		// These are set before the tap because the tap is what builds the PlayScreen.
		game.healthLevel = healthLevel;
		game.shieldLevel = shieldLevel;
		tap(button("play"));
		return (PlayScreen) device.screen();
	}

	/**
	 * Hits with fireBall until isDead, so the loop ends whatever the starting lives. The two
	 * frames afterwards let the screen act on the death before a test reads gameState.
	 */
	private void kill(PlayScreen play) throws Exception {
		while (!play.getPlayer().isDead())
			play.getPlayer().hit("fireBall");
		device.frames(2);
	}

	@Test
	public void runMovesJumpsScoresAndCountsHitsAndGems() throws Exception {
		Kemball game = menu();
		PlayScreen play = play(game, 5, 1);
		B2DPlayer player = play.getPlayer();
		Vector2 start = player.getPlayerBody().getPosition().cpy();

		device.touch(60, 300);
		device.frames(60);
		// Holding the touch at x 60 for 60 frames leaves the body 1.05 to the left of where it
		// started.
		assertEquals(start.x - 1.05f, player.getPlayerBody().getPosition().x, 0.01f);
		int score = play.getHud().getScore();
		// Sixty frames must earn at least 90 points per multiplier level, for example 180 at level
		// 2.
		assertTrue(score >= 90 * game.multiplierLevel);
		// find throws an AssertionError when no label shows the score, so this line is itself the
		// check.
		find(Label.class, l -> l.getText().toString().trim().equals(String.valueOf(score)));

		// The shield is up at the start and the button is red; it runs down in 12 s at level 1.
		Button jump = play.getHud().getJumpBtn();
		assertEquals("redbuttonout", region(jump.getStyle().up));
		tap(jump);
		// While the shield is up, a tap leaves the ball within 0.2 of its start height.
		assertEquals(Constants.PLAYER_START_POS.y, player.getPlayerBody().getPosition().y, 0.2f);
		while (player.isShieldActive())
			device.frames(60);
		assertEquals("greenbuttonout", region(jump.getStyle().up));
		assertTrue("the hint points at the button", play.helper.isSet());
		tap(jump);
		device.frames(5);
		// With the shield down, five frames after a tap the ball is more than 0.1 above its start.
		assertTrue(player.getPlayerBody().getPosition().y > Constants.PLAYER_START_POS.y + 0.1f);

		int lives = player.getLives();
		FireBall ball = new FireBall(play);
		// Moving the fireball onto the player makes them touch on the next step, which costs one
		// life and starts the explosion particles.
		ball.fireBody.setTransform(player.getPlayerBody().getPosition(), 0);
		device.frames(1);
		assertEquals(lives - 1, player.getLives());
		assertTrue(play.particles.explosion);

		int gems = player.getNoOfGems();
		new Coin(play, 2).init(player.getPlayerBody().getPosition().x, player.getPlayerBody().getPosition().y);
		device.frames(1);
		assertEquals(gems + 1, (int) player.getNoOfGems());
	}

	@Test
	public void twoFireballsInOneStepOnTheLastLifeEndTheRun() throws Exception {
		PlayScreen play = play(menu(), 1, 1);
		B2DPlayer player = play.getPlayer();
		while (player.getLives() > 1)
			player.hit("fireBall");
		// The shield is still up on the last life, yet two fireballs in one step still bring the
		// lives to 0 and end the run.
		assertTrue(player.isShieldActive());
		for (int i = 0; i < 2; i++)
			new FireBall(play).fireBody.setTransform(player.getPlayerBody().getPosition(), 0);
		device.frames(2);
		assertEquals(0, player.getLives());
		assertEquals(play.GAME_OVER, play.gameState);
	}

	@Test
	public void magnetPullsGemsOnlyWhenOwned() throws Exception {
		Kemball game = menu();
		PlayScreen play = play(game, 5, 1);
		Vector2 at = play.getPlayer().getPlayerBody().getPosition().cpy();
		Coin falling = new Coin(play, 1);
		falling.init(at.x + 1, at.y + 1);
		falling.update(0.5f);
		// Set between the two coins, so the first is built without the magnet and the second with
		// it, both 1 right of and 1 above the player.
		game.isMagnet = true;
		Coin pulled = new Coin(play, 1);
		pulled.init(at.x + 1, at.y + 1);
		pulled.update(0.5f);
		// 0.5 s of the 4 s pull closes an eighth of the gap; without the magnet it falls 2.5 m/s.
		assertEquals("falling", at.y + 1 - 1.25f, y(falling), 0.01f);
		assertEquals("pulled", at.y + 1 - 0.125f, y(pulled), 0.01f);
	}

	private static float y(Coin coin) throws Exception {
		// Reads the private coinBody through reflection to get the body's actual position.
		return GameCase.<Body>field(coin, "coinBody").getPosition().y;
	}

	@Test
	public void pauseResumesRestartsAndLeaves() throws Exception {
		Kemball game = menu();
		PlayScreen play = play(game, 5, 1);

		// Back, Escape and the pause button each pause the run; the play region resumes it and
		// hides the overlay.
		device.key(KeyEvent.KEYCODE_BACK);
		assertEquals(play.PAUSE, play.gameState);
		assertTrue(play.pauseScene.isVisible());
		tap(byRegion("play"));
		assertEquals(play.PLAY, play.gameState);
		assertFalse(play.pauseScene.isVisible());

		tap(byRegion("pause"));
		assertEquals(play.PAUSE, play.gameState);
		tap(byRegion("restart"));
		PlayScreen again = (PlayScreen) device.screen();
		assertNotSame(play, again);
		// Restart must empty the old pause stage, not just swap screens.
		assertFalse("the paused run is released", play.pauseStage.getRoot().hasChildren());

		device.key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(again.PAUSE, again.gameState);
		tap(byRegion("menu"));
		assertTrue(device.screen() instanceof Menu);
	}

	@Test
	public void settingsSwitchesAndSlidersAreSavedAndPlayGoesOn() throws Exception {
		Kemball game = menu();
		game.musicChecked = true;
		game.soundChecked = true;
		PlayScreen play = play(game, 5, 1);
		assertTrue(game.titleMusic.isPlaying());

		tap(byRegion("settings"));
		assertEquals(play.SETTINGS, play.gameState);
		assertTrue(play.settingsScene.isVisible());
		// The first CheckBox found is the music switch. Tapping it turns musicChecked off and
		// stops the music at once.
		CheckBox music = find(CheckBox.class, c -> true);
		tap(music);
		assertFalse(game.musicChecked);
		assertFalse(game.titleMusic.isPlaying());
		Slider sound = find(Slider.class, s -> !s.isDisabled());
		// One unit inside the slider's right end, so the touch lands on the slider and sets its
		// maximum, 1.
		Vector2 at = sound.localToStageCoordinates(new Vector2(sound.getWidth() - 1, sound.getHeight() / 2));
		device.touch(at.x, at.y);
		assertEquals(1f, sound.getValue(), 0f);

		tap(byRegion("accept"));
		assertEquals(play.PLAY, play.gameState);
		assertFalse(play.settingsScene.isVisible());
		// Reloading prefs from storage proves that the accept tap saved the values, not only kept
		// them in memory.
		game.prefs.load();
		assertFalse(game.prefs.music);
		assertEquals(1f, game.prefs.soundVolume, 0f);
	}

	@Test
	public void gameOverShowsTheRunSubmitsSharesAndSavesAchievements() throws Exception {
		Kemball game = menu();
		tap(button("high scores"));
		for (String key : game.achievements.keySet())
			game.achievements.put(key, false);
		// With every achievement cleared and the high score at 0, this run's score becomes the
		// record.
		game.stats.highScore = 0;
		PlayScreen play = play(game, 1, 1);
		device.frames(30);
		kill(play);

		assertEquals(play.GAME_OVER, play.gameState);
		int score = play.getHud().getScore();
		assertEquals(score, (int) game.stats.highScore);
		// The second input processor is the game-over stage. Its labels read score, high score and
		// gems, and the first two are equal because this run set the record.
		List<String> shown = labels((Stage) play.multiplexer.getProcessors().get(1));
		assertEquals(List.of("" + score, "" + score, "" + play.getPlayer().getNoOfGems()), shown);
		GoogleApiClient client = GameCase.<GameHelper>field(device.launcher, "gameHelper").getApiClient();
		String board = device.launcher.getString(R.string.leaderboard_kem_evaders);
		assertEquals(List.of((long) score), client.getSubmittedScores(board));

		tap(byRegion("btnsharetofacebook"));
		assertEquals("Just Scored " + score, ShareDialog.getLastShown().getQuote());
		tap(byRegion("btnleaderboardsmall"));
		assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARD,
				shadowOf(device.launcher).getNextStartedActivityForResult().intent.getAction());

		// Five restarts reach the retries mission in the next run; a lower score shares nothing but
		// keeps its gems.
		long gems = game.stats.gems;
		// Each pass keeps the current game-over stage so it can check that stage is emptied after
		// restart. It then adds one gem and ends the new run, so five passes add five gems.
		for (int i = 0; i < 5; i++) {
			Stage over = (Stage) play.multiplexer.getProcessors().get(1);
			tap(byRegion("btnrestartsmall"));
			assertFalse("the ended run is released", over.getRoot().hasChildren());
			play = (PlayScreen) device.screen();
			play.getPlayer().getUserData().addCoin();
			kill(play);
		}
		assertEquals(5, game.getNoOfRetries());
		assertTrue(byRegion("btnsharetofacebook").isDisabled());
		game.savedAchievements.load();
		assertTrue(game.achievements.get(Constants.ACHIEVEMENT_18));
		game.stats.load();
		assertEquals(gems + 5, game.stats.gems);
		// A run this short does not reach the 10-minute mission.
		assertFalse(game.achievements.get(Constants.ACHIEVEMENT_1));

		tap(byRegion("btnmenusmall"));
		assertTrue(device.screen() instanceof Menu);
	}

	@Test
	public void everyTierReachedInTheRunIsSavedAtGameOver() throws Exception {
		Kemball game = menu();
		for (String key : game.achievements.keySet())
			game.achievements.put(key, false);
		PlayScreen play = play(game, 1, 1);
		for (int i = 0; i < 100; i++) {
			// Each counter reaches 100 and the gems reach 400, so every tier at or below those
			// numbers is met: gems 50, 200 and 400, fireballs 20 and 100, spikes 10 to 100, jacks
			// 5 to 20.
			play.increaseMissedBombs();
			play.increaseEvadedSpikes();
			play.increaseEvadedJacks();
		}
		for (int i = 0; i < 400; i++)
			play.getPlayer().getUserData().addCoin();
		kill(play);

		game.savedAchievements.load();
		for (String key : List.of(Constants.ACHIEVEMENT_3, Constants.ACHIEVEMENT_9, Constants.ACHIEVEMENT_21,
				Constants.ACHIEVEMENT_4, Constants.ACHIEVEMENT_10, Constants.ACHIEVEMENT_5, Constants.ACHIEVEMENT_11,
				Constants.ACHIEVEMENT_17, Constants.ACHIEVEMENT_23, Constants.ACHIEVEMENT_29, Constants.ACHIEVEMENT_6,
				Constants.ACHIEVEMENT_12, Constants.ACHIEVEMENT_24))
			assertTrue(key, game.achievements.get(key));
		// The 500-fireball tier is above the 100 missed, so it stays unmet.
		assertFalse(game.achievements.get(Constants.ACHIEVEMENT_16));
	}

	/**
	 * Looks one level down only: labels that are direct children of top-level groups, in stage
	 * order. Labels on the root itself or nested deeper are skipped.
	 */
	private static List<String> labels(Stage stage) {
		List<String> texts = new ArrayList<>();
		for (Actor actor : stage.getActors())
			if (actor instanceof Group)
				for (Actor child : ((Group) actor).getChildren())
					if (child instanceof Label)
						texts.add(((Label) child).getText().toString());
		return texts;
	}
}
