/*
 * Pause panel drawn as a Table: a row of three image buttons (play, restart, main menu) on a
 * background taken from the play screen's atlas. Each button plays the click sound on touch down
 * and acts on touch up. Play calls setResume, which re-enables the HUD buttons and writes PLAY
 * into the play screen's gameState. Restart and menu go through setScreen, which installs a new
 * screen and disposes the current one. The panel shares the PlayScreen's atlas, game object and
 * gameState, and the Hud's buttons.
 */
package com.veldevo.kemball.scenes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PauseScene extends Table {

	private Image imgPanel, imgTitle;

	/**
	 * MENU and PLAY select a branch in setScreen, and CLICK selects one in playSound; MENU and
	 * CLICK may both be 0 because they feed different switches.
	 */
	private final int MENU = 0, PLAY = 1, CLICK = 0;

	private PlayScreen playScreen;
	private Hud hud;
	private Table table;
	private Button.ButtonStyle btsMainMenu, btsRestart;
	private Button btnMainMenu, btnRestart, btnPlay;
	private Table tbButtons;

	public PauseScene(PlayScreen playScreen, Hud hud) {

		this.playScreen = playScreen;
		this.hud = hud;

		table = new Table();
		
		setBackground(new TextureRegionDrawable(playScreen.playItems.findRegion("pausepanel")));
		
		btsMainMenu = new Button.ButtonStyle();
		btsMainMenu.up = new TextureRegionDrawable(playScreen.playItems.findRegion("menu"));
		
		btsRestart = new Button.ButtonStyle();
		btsRestart.up = new TextureRegionDrawable(playScreen.playItems.findRegion("restart"));
		
		btnMainMenu = new Button(btsMainMenu);
		btnRestart = new Button(btsRestart);

		Button.ButtonStyle bsPlay = new Button.ButtonStyle();
		bsPlay.up = new TextureRegionDrawable(playScreen.playItems.findRegion("play"));
		btnPlay = new Button(bsPlay);

		// Returning true from touchDown claims the touch, so scene2d sends the matching touchUp to
		// this listener; without it the screen change would never run.
		btnMainMenu.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setScreen(MENU);
			}
		});

		btnRestart.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setScreen(PLAY);
			}
		});
		

		btnPlay.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playSound(CLICK);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Resuming happens on release, after the click sound from touchDown.
				setResume();
			}
		});

		// uniform() gives the three cells equal size; the 20-pixel left pads space the buttons
		// apart, and the row sits 30 pixels below the panel's top edge.
		tbButtons = new Table();
		tbButtons.setWidth(244);
		tbButtons.row().padTop(30);
		tbButtons.add(btnPlay).uniform();
		tbButtons.add(btnRestart).uniform().padLeft(20);
		tbButtons.add(btnMainMenu).uniform().padLeft(20);
		
		add(tbButtons);
	
		// Positions the panel's bottom-left corner at (83, 350) in stage units; pack() then sizes
		// it to its preferred size around the button row.
		setPosition(83, 350);
		pack();		

	}

	/**
	 * Each call builds a new screen, so restart starts a fresh PlayScreen, and this play screen is
	 * released; other values do nothing.
	 */
	private void setScreen(int SCREEN) {
		switch (SCREEN) {
		case MENU:
			playScreen.game.setScreen(new Menu(playScreen.game));
			playScreen.dispose();
			break;
		case PLAY:
			playScreen.game.setScreen(new PlayScreen(playScreen.game));
			playScreen.dispose();
			break;
		}
	}

	/**
	 * Routes through PlayScreen.playSound, so the click follows the sound preference and volume;
	 * codes other than CLICK play nothing.
	 */
	private void playSound(int SOUND) {

		switch (SOUND) {
		case CLICK:
			playScreen.playSound(playScreen.game.myAssets.get("soundfx/click5.ogg", Sound.class));
			break;
		}
	}

	/**
	 * Undoes the HUD lockout: the jump, settings and pause buttons are all enabled and shown
	 * again.
	 */
	private void setResume() {
		hud.getJumpBtn().setDisabled(false);
		hud.getJumpBtn().setVisible(true);
		hud.getSettingBtn().setDisabled(false);
		hud.getSettingBtn().setVisible(true);
		hud.getPauseBtn().setDisabled(false);
		hud.getPauseBtn().setVisible(true);
		
		// With gameState back at PLAY, PlayScreen.update steps the world again on its next fixed
		// step; hiding the panel stops it from being drawn.
		playScreen.gameState = playScreen.PLAY;
		setVisible(false);
	}

}
