/*
 * Builds the game-over overlay for a PlayScreen: a title image, a panel with score, high score and
 * gem labels plus a share button, and a row of menu, restart and leaderboard buttons. It is not a
 * Screen itself; the owning PlayScreen advances and draws it through update and draw, and
 * setValues fills in the real numbers, since the constructor shows zeros and leaves sharing
 * disabled. Each button plays a click on touchDown and acts on touchUp. Menu and restart replace
 * the current screen and then dispose the PlayScreen, while leaderboard and share leave the
 * overlay in place.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Gameover {

	/**
	 * The only id playSound handles; any other value plays nothing.
	 */
	private final int CLICK = 0;

	private PlayScreen screen;
	private Stage stage;
	private TextureAtlas items;

	/**
	 * Kept as a field because the share listener reads it when touched, so it sees the value from
	 * the latest setValues call.
	 */
	private Integer score;
	private Integer highScore;
	private Integer gems;

	private Image imgGameOver;
	private Table tbPanel;
	private BitmapFont font;
	private Label lblScore;
	private Label lblHighscore;
	private Label lblGems;
	private Table tbButtons;
	private Button btnMenu;
	private Button btnRestart;
	private Button btnLeaderboard;
	private Button btnShareToFacebook;

	public Gameover(PlayScreen screen) {
		this.screen = screen;
		stage = new Stage(screen.game.gameport, screen.game.spriteBatch);
		items = this.screen.game.myAssets.get("gameover/gameover.pack", TextureAtlas.class);

		score = new Integer(0);
		highScore = new Integer(0);
		gems = new Integer(0);

		imgGameOver = new Image(items.findRegion("btngameover"));
		// Centred horizontally with its bottom at y 525.
		imgGameOver.setPosition((Constants.GAME_WIDTH - imgGameOver.getWidth()) / 2, 525);

		tbPanel = new Table();
		tbPanel.setBackground(new TextureRegionDrawable(items.findRegion("gopanel")));
		// The labels and the share button are added with addActor rather than as cells, so their
		// positions are relative to this panel's corner at (73, 309).
		tbPanel.setPosition(73, 309);

		// The font's glyph page is taken from the game-over atlas rather than loaded as a separate
		// texture.
		font = new BitmapFont(Gdx.files.internal("gameover/f-export.fnt"), items.findRegion("f-export"), false);

		Label.LabelStyle lsScore = new Label.LabelStyle();
		lsScore.font = font;
		lblScore = new Label(score.toString(), lsScore);
		lblScore.setPosition(155, 138);

		Label.LabelStyle lsHighscore = new Label.LabelStyle();
		lsHighscore.font = font;

		lblHighscore = new Label(highScore.toString(), lsHighscore);
		lblHighscore.setPosition(155, 111);

		// The gems label reuses the high-score style, so all three labels draw with the same font.
		lblGems = new Label(gems.toString(), lsHighscore);
		lblGems.setPosition(155, 83);

		tbPanel.addActor(lblScore);
		tbPanel.addActor(lblHighscore);
		tbPanel.addActor(lblGems);

		tbButtons = new Table();

		Button.ButtonStyle bsMenu = new Button.ButtonStyle();
		bsMenu.up = new TextureRegionDrawable(items.findRegion("btnmenusmall"));
		btnMenu = new Button(bsMenu);
		btnMenu.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				// Returning true from touchDown is what makes scene2d deliver the matching touchUp
				// to this listener.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The menu becomes the active screen first, and only then is this run's PlayScreen
				// released.
				screen.game.setScreen(new Menu(screen.game));
				screen.dispose();
			}
		});

		Button.ButtonStyle bsRestart = new Button.ButtonStyle();
		bsRestart.up = new TextureRegionDrawable(items.findRegion("btnrestartsmall"));
		btnRestart = new Button(bsRestart);
		btnRestart.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Retries are counted before the new PlayScreen is built; this run is then released.
				screen.game.increaseRetries();
				screen.game.setScreen(new PlayScreen(screen.game));
				screen.dispose();
			}
		});

		Button.ButtonStyle bsLeaderboard = new Button.ButtonStyle();
		bsLeaderboard.up = new TextureRegionDrawable(items.findRegion("btnleaderboardsmall"));
		btnLeaderboard = new Button(bsLeaderboard);
		btnLeaderboard.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The overlay stays up after this call; no screen change happens.
				screen.game.utils.showScore();
			}
		});

		Button.ButtonStyle bsShareToFacebook = new Button.ButtonStyle();
		bsShareToFacebook.up = new TextureRegionDrawable(items.findRegion("btnsharetofacebook"));
		bsShareToFacebook.disabled = new TextureRegionDrawable(items.findRegion("btnsharetofacebookdisabled"));
		btnShareToFacebook = new Button(bsShareToFacebook);
		// Panel-local x of 112 - 73 = 39, which puts the button at stage x 112.
		btnShareToFacebook.setPosition(112 - tbPanel.getX(), 30);
		btnShareToFacebook.setDisabled(true);
		// Disabled here only selects the greyed style; touchability is set separately, and
		// setValues later sets both from one flag.
		btnShareToFacebook.setTouchable(Touchable.enabled);
		btnShareToFacebook.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Shares the score from the last setValues call, or 0 if it was never called.
				screen.game.share(score.intValue());
			}
		});

		tbPanel.addActor(btnShareToFacebook);
		// Sizes the panel to its background, because it has no cells to lay out.
		tbPanel.pack();

		// tbButtons has no cells yet and its height is 0, so this places it at (103, 309), level
		// with the panel's bottom edge.
		tbButtons.setPosition(tbPanel.getX() + 30, tbPanel.getY() - tbButtons.getHeight() / 2);
		tbButtons.setWidth(214);
		// expandX spreads the three buttons across the 214-wide row.
		tbButtons.row().expandX();
		tbButtons.add(btnMenu);
		tbButtons.add(btnRestart);
		tbButtons.add(btnLeaderboard);

		// Actors draw in the order added, so the buttons end up on top of the panel.
		stage.addActor(imgGameOver);
		stage.addActor(tbPanel);
		stage.addActor(tbButtons);
	}

	public void update(float dt) {
		// Only advances actions; input reaches the stage through whatever processor the owner
		// installs.
		stage.act(dt);
	}

	public void draw() {
		try {
			stage.draw();
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The score kept here is what the share button shares. Null values throw on
	 * toString.
	 */
	public void setValues(Integer score, Integer highScore, Integer gems, boolean activateShare) {
		this.score = score;
		this.highScore = highScore;
		this.gems = gems;

		lblScore.setText(score.toString());
		lblHighscore.setText(highScore.toString());
		lblGems.setText(gems.toString());

		// The disabled style and touchability come from the same flag, so the button looks active
		// exactly when it responds.
		btnShareToFacebook.setDisabled(!activateShare);
		btnShareToFacebook.setTouchable(activateShare ? Touchable.enabled : Touchable.disabled);
	}

	private void playSound(int SOUND) {
		switch (SOUND) {
		case CLICK:
			// The clip is looked up on every click, and playback goes through the PlayScreen's
			// playSound.
			screen.playSound(screen.game.myAssets.get("soundfx/click5.ogg", Sound.class));
			break;
		}
	}

	public Stage getStage() {
		return stage;
	}
}
