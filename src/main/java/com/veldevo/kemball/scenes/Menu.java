/*
 * Builds the main menu: a title sprite and a column of seven text buttons on a stage that is made
 * the input processor. Each button's touch handler passes an id to setScreen, which builds the
 * matching screen or shows scores; play and exit also play a click through playSound. The title
 * music comes from the asset manager the loading screen filled, and show starts it looping when
 * music is enabled. On hide the music stops and the stage is disposed, so returning to the menu
 * means building a new Menu.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/*
 * implements a menu for the player to interact with the game
 * 
 * hints:
 * implements an actors with action listener on them
 */

public class Menu implements Screen{
	
	// constants
	private final int PLAYSCREEN = 1;
	/**
	 * Ids handled by setScreen; CLICK is read only by playSound, so its sharing the value 1 with
	 * PLAYSCREEN does not clash.
	 */
	private final int HIGHSCORES = 2;
	private final int UPGRADES = 3;
	private final int STORE = 4;
	private final int MISSIONS = 5;
	private final int CREDITS = 6;
	private final int CLICK = 1;
	
	// screen pointers
	private Kemball game;
	
	// stages and tables
	private Stage stage;
	private Table table;
	
	// title texture and sprite
	private Texture titleTexture;
	private Sprite spriteTitle;
	private TextButton buttonPlay, buttonHighScores, buttonUpgrades, buttonStore, buttonMissions, buttonCredits, buttonExit;
	
	public Menu(Kemball game){
		this.game = game;
		
		// init stage and tables
		stage = new Stage(game.gameport);
		this.table = new Table();
		
		// set title with position
		titleTexture = new Texture(Gdx.files.internal("title.png"));
		spriteTitle = new Sprite(titleTexture);
		// Puts the title at the left edge with its top 10 pixels below GAME_HEIGHT.
		spriteTitle.setPosition(0, Constants.GAME_HEIGHT - (spriteTitle.getHeight() + 10));
		
		// style menu
		BitmapFont font = new BitmapFont();
		// One style serves every button, with separate textures for the up, pressed and hover
		// states.
		TextButtonStyle tbs = new TextButtonStyle();
		tbs.up = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("up.png"))));
		tbs.down = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("down.png"))));
		tbs.over = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("over.png"))));
		tbs.font = font;
		
		// add the buttons to the screen and add the go to screen listener
		buttonPlay = new TextButton("play", tbs);
		// Returning true claims the touch; the action fires on press rather than on release.
		buttonPlay.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				// The click is played before setScreen, because switching screens hides this one
				// and disposes its stage.
				playSound(CLICK);
				setScreen(PLAYSCREEN);
				return true;
			}
		});
		
		buttonHighScores = new TextButton("high scores", tbs);
		buttonHighScores.addListener(new InputListener(){
			// High scores switch without a click sound.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				setScreen(HIGHSCORES);
				return true;
			}
		});
		
		buttonUpgrades = new TextButton("upgrades", tbs);
		buttonUpgrades.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				setScreen(UPGRADES);
				return true;
			}
		});
		
		buttonStore = new TextButton("store", tbs);
		buttonStore.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				setScreen(STORE);
				return true;
			}
		});
		
		buttonMissions = new TextButton("missions", tbs);
		buttonMissions.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				setScreen(MISSIONS);
				return true;
			}
		});
		
		buttonCredits = new TextButton("credits", tbs);
		buttonCredits.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				setScreen(CREDITS);
				return true;
			}
		});
		
		buttonExit = new TextButton("exit", tbs);
		buttonExit.addListener(new InputListener(){
			// Plays the click, then asks the application to exit.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				playSound(CLICK);
				Gdx.app.exit();
				return true;
			}
		});
		
		// add buttons to table
		this.table = new Table();
		this.table.row(); this.table.add(buttonPlay);
		this.table.row(); this.table.add(buttonHighScores);
		this.table.row(); this.table.add(buttonUpgrades);
		this.table.row(); this.table.add(buttonStore);
		this.table.row(); this.table.add(buttonMissions);
		this.table.row(); this.table.add(buttonCredits);
		this.table.row(); this.table.add(buttonExit);
		// Places the table at the centre of the viewport's world.
		this.table.setPosition(game.gameport.getWorldWidth() / 2, game.gameport.getWorldHeight() / 2);
		this.table.debug();
		
		stage.addActor(this.table); // need subscribe order: stage - table - button
		
		// Makes this menu's stage receive input so the button listeners fire.
		Gdx.input.setInputProcessor(stage);
		
		// get fails unless the loading screen has already loaded this path.
		game.titleMusic = game.myAssets.get("soundfx/bensound-funkyelement.mp3", Music.class);
		game.titleMusic.setVolume(game.musicVolume);
	}
	
	private void playSound(int sound){
		// Plays nothing when sound is off in the preferences; otherwise the volume is soundVolume.
		if(game.prefs.sound){
			switch(sound){
				case CLICK:
					game.myAssets.get("soundfx/click5.ogg", Sound.class).play(game.soundVolume);
					break;
				default:
					break;
			}
		}
	}
	
	@Override
	public void show() {
		// Looping is always set, but playback starts only if musicChecked is true.
		game.titleMusic.setLooping(true);
		if(game.musicChecked)
			game.titleMusic.play();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Stage actions run before drawing, and the title is drawn after the stage so it sits on
		// top.
		stage.act(delta);
		stage.draw();
		
		game.spriteBatch.begin();
		spriteTitle.draw(game.spriteBatch);
		game.spriteBatch.end();		
	}
	
	/**
	 * Maps a button id to its action; HIGHSCORES stays on this screen and calls showScore, and
	 * unknown ids do nothing.
	 */
	private void setScreen(int screen){
		switch(screen){
		case PLAYSCREEN:
			game.setScreen(new PlayScreen(game));
			break;
		case HIGHSCORES:
			game.utils.showScore();
			break;
		case UPGRADES:
			game.setScreen(new Upgrades(game));
			break;
		case STORE:
			game.setScreen(new Store(game));
			break;
		case MISSIONS:
			game.setScreen(new Missions(game));
			break;
		case CREDITS:
			game.setScreen(new Credits(game));
			break;
		default:
			break;
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on this screen, so this runs from inside a button's touch
		// handler.
		game.titleMusic.stop();
		stage.dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
