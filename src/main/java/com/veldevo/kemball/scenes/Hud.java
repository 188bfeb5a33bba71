/*
 * In-game heads-up display for a PlayScreen: a score label over a background, the health display,
 * a large jump button, and settings and pause buttons. Its stage is added to the PlayScreen's
 * input multiplexer at construction, and the stage shares the game's viewport and sprite batch.
 * Each frame, update polls Back and Escape, advances the stage and health, derives the score from
 * elapsed time and the multiplier, records a beaten high score once, and recolours the jump button
 * from the player's shield state, which can raise a helper prompt. Pause and settings hand control
 * to the PlayScreen by changing its gameState and adding scenes to its pause stage.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.entities.B2DPlayer;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.upgrades.Health;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class Hud {

	private Sound jump;
	private Sound jumpfail;

	public Stage stage;

	private PlayScreen play;

	// Score
	private Integer score;
	/**
	 * Seconds of play accumulated by update; the displayed score is derived from it each frame.
	 */
	private float floatScore;
	private BitmapFont fntScore;
	private TextureRegion scoreBg;

	// Viewport
	private FitViewport hudViewport;

	// Table
	private Table table;
	private Label scoreLbl;

	// Buttons for using power ups.
	private TextureRegion greenButtonTextureUp, redButtonTextureUp;
	private TextureRegion greenButtonTextureDown, redButtonTextureDown;

	private Button.ButtonStyle buttonStyleRed;
	private Button.ButtonStyle buttonStyleGreen;

	private Button redButton;

	private Button jumpBtn;

	private final B2DPlayer player;
	// Health
	private Health health;

	// Game Settings
	private Button.ButtonStyle btsPause;
	private Button.ButtonStyle btsSettings;
	private Table tblBottom;
	private Button btnSettings;
	private Button btnPause;
	/**
	 * Becomes true the first time this run beats the stored high score, so the save and the
	 * achievement sound happen at most once per Hud.
	 */
	private boolean achieve = false;
	/**
	 * act asks update to raise the type-2 helper, and acting records that this was already done
	 * for the current stretch with no full or active shield.
	 */
	private boolean act = false;
	private boolean acting = false;

	public Hud(PlayScreen play) {
		this.play = play;

		score = new Integer(0);
		floatScore = 0f;
		// The font's glyph page is taken from the play atlas.
		fntScore = new BitmapFont(Gdx.files.internal("data/5-export.fnt"), play.playItems.findRegion("5-export"), false);
		scoreBg = play.playItems.findRegion("scorebg");

		// The game's shared viewport is used, so HUD coordinates match the fixed game width and
		// height.
		hudViewport = play.game.gameport;
		stage = new Stage(hudViewport, play.game.spriteBatch);

		player = play.getPlayer();
		health = new Health(play);

		// Touches reach this stage through the multiplexer alongside the PlayScreen's other
		// processors.
		play.multiplexer.addProcessor(stage);
		// Setup table.
		table = new Table();
		table.top();
		// The table fills the stage with its content pinned to the top; expandX().right() pushes
		// the score label to the right edge.
		table.setFillParent(true);

		// Set up Score label
		scoreLbl = new Label(String.format("%5d", score), new Label.LabelStyle(fntScore, fntScore.getColor()));
		table.add(scoreLbl).padTop(19f).padRight(12f).expandX().right().top();

		// Add textures for power ups.
		greenButtonTextureUp = play.playItems.findRegion("greenbuttonout");
		redButtonTextureUp = play.playItems.findRegion("redbuttonout");

		greenButtonTextureDown = play.playItems.findRegion("greenbuttonin");
		redButtonTextureDown = play.playItems.findRegion("redbuttonin");

		buttonStyleRed = new Button.ButtonStyle();
		buttonStyleGreen = new Button.ButtonStyle();

		buttonStyleRed.down = new TextureRegionDrawable(redButtonTextureDown);
		buttonStyleRed.up = new TextureRegionDrawable(redButtonTextureUp);

		buttonStyleGreen.down = new TextureRegionDrawable(greenButtonTextureDown);
		buttonStyleGreen.up = new TextureRegionDrawable(greenButtonTextureUp);

		redButton = new Button(buttonStyleRed);

		// jumpBtn is the same object as redButton; update swaps its style between red and green
		// rather than swapping buttons.
		jumpBtn = redButton;
		jumpBtn.setSize(140, 140);
		// Centred on x 210: with a width of 140, the left edge sits at 140, on the bottom of the
		// screen.
		jumpBtn.setPosition(210f - jumpBtn.getWidth() / 2, 0);
		jumpBtn.setVisible(true);
		jumpBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The result of player.jump selects the sound: true plays jump, false plays
				// jumpfail.
				if (player.jump()) {
					playSound(jump);
				} else {
					playSound(jumpfail);
				}

				// A jump press while a type-2 helper is set clears that helper's act flag.
				if (play.helper.isSet() && play.helper.getType() == 2) {
					play.helper.setAct(false);
				}
				return true;
			}

		});

		// Setup settings.
		btsPause = new Button.ButtonStyle();
		btsPause.up = new TextureRegionDrawable(play.playItems.findRegion("pause"));
		// Up and down use the same region, so the button shows no pressed state.
		btsPause.down = new TextureRegionDrawable(play.playItems.findRegion("pause"));
		btsSettings = new Button.ButtonStyle();
		btsSettings.up = new TextureRegionDrawable(play.playItems.findRegion("settings"));
		btsSettings.down = new TextureRegionDrawable(play.playItems.findRegion("settings"));

		tblBottom = new Table();
		tblBottom.setWidth(Constants.GAME_WIDTH);

		btnSettings = new Button(btsSettings);
		btnPause = new Button(btsPause);

		btnPause.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setPause();
				return true;
			}
		});

		btnSettings.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setSettings();
				return true;
			}
		});

		// uniform gives both cells the same size; settings sits at the left and pause at the
		// right, each 30 in from its edge and 50 up from the bottom.
		tblBottom.add(btnSettings).size(40, 40).expandX().uniform().left().padLeft(30).padBottom(50);
		tblBottom.add(btnPause).size(40, 40).expandX().uniform().right().padRight(30).padBottom(50);

		stage.addActor(table);
		stage.addActor(jumpBtn);
		stage.addActor(tblBottom);
		hudViewport.apply();

		// Sounds are looked up after the listeners are built; the jump listener reads these fields
		// only when touched, by which time they are set.
		initSounds();
	}

	private void initSounds() {
		jumpfail = play.game.myAssets.get("soundfx/jumpfail.wav", Sound.class);
		jump = play.game.myAssets.get("soundfx/jump.wav", Sound.class);
	}

	public void update(float dt) {
		handleInput();
		stage.act(dt);
		health.update(dt);

		floatScore += dt;
		// Example: after 2.5 seconds with multiplier 3, score = (int)(2.5 * 100 * 3) = 750; the
		// fraction is truncated.
		score = (int) (floatScore * 100 * play.game.multiplierLevel.intValue());

		// Check if the high score has been broken.
		if (score.intValue() > play.game.stats.highScore.intValue() && !achieve) {
			play.game.stats.highScore = score;
			// The stats are saved before game.highScore is updated to match them.
			play.game.stats.save();
			play.game.highScore = play.game.stats.highScore;
			// Let the player know they've broken the high score.
			play.playSound(play.game.myAssets.get("soundfx/achievement.wav", Sound.class));
			achieve = true;
		}
		// Update score label.
		scoreLbl.setText(String.format("%8d", score));

		// Red while the shield is full or active, green otherwise; the red branch also resets
		// acting so the next green stretch can prompt again.
		if (player.isShieldFull() || player.isShieldActive()) {
			jumpBtn.setStyle(buttonStyleRed);
			acting = false;
		} else if (!player.isShieldFull() && !player.isShieldActive()) {
			jumpBtn.setStyle(buttonStyleGreen);
			// acting stops act from being raised again on later frames of the same green stretch.
			if(!acting) {
				act = true;
			}
		}
		
		if(act) {
			// The helper is set only if none is showing, but act is cleared either way, so a
			// request made while a helper is busy is dropped for this stretch.
			if (!play.helper.isSet()) {
				play.helper.setAction(2);
			}
			act = false;
			acting = true;
		}
	}

	// Handle input
	private void handleInput() {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			// isKeyPressed is true on every frame the key is held. The gameState check stops
			// repeated pausing once setPause sets it to PAUSE.
			if (play.gameState == play.PLAY) {
				setPause();
			}
		} else if (Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
			if (play.gameState == play.PLAY) {
				setPause();
			}
		}
	}

	public void draw(SpriteBatch sb) {
		sb.begin();
		// The score background is drawn flush to the top-right corner, 3 in from the right and 1
		// down from the top.
		sb.draw(scoreBg, Constants.GAME_WIDTH - scoreBg.getRegionWidth() - 3, Constants.GAME_HEIGHT - scoreBg.getRegionHeight() - 1);
		health.draw(sb);
		sb.end();

		// The batch is ended first because the stage begins and ends the same shared batch when it
		// draws.
		stage.draw();
	}

	public void setPause() {
		// All three HUD buttons are hidden and disabled; nothing in this class turns them back on.
		jumpBtn.setDisabled(true);
		jumpBtn.setVisible(false);
		btnPause.setDisabled(true);
		btnPause.setVisible(false);
		btnSettings.setDisabled(true);
		btnSettings.setVisible(false);
		// Once gameState is PAUSE, handleInput stops calling setPause while Back or Escape stays
		// held.
		play.gameState = play.PAUSE;
		play.pauseStage.addActor(play.pauseScene);
		play.pauseScene.setVisible(true);
	}

	private void setSettings() {
		Sound click = play.game.myAssets.get("soundfx/click5.ogg", Sound.class);
		playSound(click);
		// Unlike setPause, this leaves the HUD buttons visible and enabled.
		play.gameState = play.SETTINGS;
		play.pauseStage.addActor(play.settingsScene);
		play.settingsScene.setVisible(true);
	}

	private void playSound(Sound sound) {
		play.playSound(sound);
	}

	public Button getJumpBtn() {
		return jumpBtn;
	}

	public Button getSettingBtn() {
		return btnSettings;
	}

	public Button getPauseBtn() {
		return btnPause;
	}

	/**
	 * Returns the value computed by the latest update call.
	 */
	public Integer getScore() {
		return score;
	}

	public boolean getAchieve() {
		return achieve;
	}

	/**
	 * Passing false lets the helper be raised again the next time the shield is neither full nor
	 * active.
	 */
	public void setActing(boolean acting) {
		this.acting = acting;
	}

	public void dispose() {
		stage.dispose();
		health.dispose();
	}
}
