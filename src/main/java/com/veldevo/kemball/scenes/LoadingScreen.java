/*
 * Queues the game's texture atlases, sounds, music and particle effects on a new AssetManager
 * stored on the game object, then loads them piece by piece while drawing a progress bar. The
 * constructor loads this screen's own bar, background and font synchronously, since they are
 * needed before the manager has anything ready. Each render advances loading once, draws the bar,
 * and shows either a percentage or, when loading is finished, a prompt whose alpha is pulsed by
 * update(). A touch after loading switches to Menu, which reads its music from the same manager.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/*
 * The first screen the player sees when loading the game.
 * 
 * handles the loading of the assets
 */

public class LoadingScreen implements InputProcessor, Screen {

	/**
	 * Full bar width in pixels at 100% progress; the drawn width is progress times 331.
	 */
	private final float BAR_WIDTH = 331;
	/**
	 * Counts up to DURATION and then wraps to 0, so the prompt's fade repeats every 0.8 seconds.
	 */
	private float time = 0;
	private final float DURATION = 0.8f;
	private Kemball game;
	private TextureAtlas atlas;
	private Texture loadingBackground;
	private Texture background;
	private NinePatch loadingPatch;
	private Stage stage;
	private Table table;
	private Texture texFont;
	private TextureRegion region;
	private BitmapFont myFont;
	private Color color;

	public LoadingScreen(Kemball game) {
		this.game = game;
		atlas = new TextureAtlas(Gdx.files.internal("loading/loading.pack"));
		loadingBackground = new Texture(Gdx.files.internal("data/raw/bg_01.png"));
		background = new Texture(Gdx.files.internal("data/raw/menubackground.png"));
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadingPatch = atlas.createPatch("loading");
		// Shares the game's viewport and sprite batch rather than creating its own.
		stage = new Stage(game.gameport, game.spriteBatch);
		table = new Table();
		table.setSize(stage.getWidth(), stage.getHeight());
		stage.addActor(table);
		texFont = new Texture(Gdx.files.internal("data/raw/4.png"));
		texFont.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		region = new TextureRegion(texFont);
		myFont = new BitmapFont(Gdx.files.internal("data/4.fnt"), region, false);
		// Replaces the game's manager; other screens fetch assets by the same path strings used in
		// loadAssets, so the paths must match exactly.
		game.myAssets = new AssetManager();
		color = myFont.getColor();
		loadAssets();
	}

	/**
	 * Only queues each path with its type; nothing is read here, the loading itself happens in
	 * render through update().
	 */
	private void loadAssets() {
		game.myAssets.load("data/data.pack", TextureAtlas.class);
		game.myAssets.load("gameover/gameover.pack", TextureAtlas.class);
		game.myAssets.load("missions/missions.pack", TextureAtlas.class);
		game.myAssets.load("store/store.pack", TextureAtlas.class);
		game.myAssets.load("upgrades/upgrades.pack", TextureAtlas.class);
		game.myAssets.load("soundfx/jump.wav", Sound.class);
		game.myAssets.load("soundfx/jumpfail.wav", Sound.class);
		game.myAssets.load("soundfx/bensound-funkyelement.mp3", Music.class);
		game.myAssets.load("soundfx/ghosty.wav", Sound.class);
		game.myAssets.load("soundfx/pickup.wav", Sound.class);
		game.myAssets.load("soundfx/sndExplosion.wav", Sound.class);
		game.myAssets.load("soundfx/gas.wav", Sound.class);
		game.myAssets.load("soundfx/achievement.wav", Sound.class);
		game.myAssets.load("soundfx/upgrade.mp3", Sound.class);
		game.myAssets.load("soundfx/click5.ogg", Sound.class);
		game.myAssets.load("soundfx/spike.wav", Sound.class);
		game.myAssets.load("soundfx/pop.wav", Sound.class);
		game.myAssets.load("particles/explosion.p", ParticleEffect.class);
		game.myAssets.load("particles/gas.p", ParticleEffect.class);
	}

	@Override
	public void show() {
		// Keeps the Android back key from being passed on to the system while this screen shows.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta, game.spriteBatch);
		stage.draw();
		game.spriteBatch.begin();
		game.spriteBatch.draw(background, 0, 0);
		// Progress runs 0 to 1, and linear interpolation returns its input, so percent equals the
		// raw progress.
		float percent = Interpolation.linear.apply(game.myAssets.getProgress());
		game.spriteBatch.draw(loadingBackground, (Constants.GAME_WIDTH - loadingBackground.getWidth()) / 2, 280);
		// The bar is inset 7 pixels and centred vertically in the frame at y 280; at progress 0.5
		// it is 165.5 pixels wide, and any width under 0.15 is raised to 0.15.
		loadingPatch.draw(game.spriteBatch, 
				(Constants.GAME_WIDTH - loadingBackground.getWidth()) / 2 + 7,
				(loadingBackground.getHeight() - loadingPatch.getTotalHeight()) / 2 + 280,
				(Interpolation.linear.apply(percent) * BAR_WIDTH) < 0.15f ? 0.15f : Interpolation.linear.apply(percent)
						* BAR_WIDTH, loadingPatch.getTotalHeight());
		// Loads the next queued piece and returns true once every queued asset is ready, so it
		// keeps being called each frame after loading ends.
		if (game.myAssets.update()) {
			// Reapplies the colour whose alpha update() changed, making the prompt fade in.
			myFont.setColor(color);
			myFont.draw(game.spriteBatch, "Touch the screen to play", 92, 306);
			// Menu fetches the music from the manager, so it is only built after update() reports
			// everything loaded.
			if (Gdx.input.justTouched())
				game.setScreen(new Menu(game));
		}
		else{
			// The percent is truncated, e.g. progress 0.537 shows "Loading...53%".
			myFont.draw(game.spriteBatch, "Loading..." + ((int)(percent * 100)) + "%", 142, 306);
		}
		game.spriteBatch.end();
	}

	private void update(float dt, SpriteBatch sb) {
		if(time < DURATION)
			time += dt;
		else
			time = 0;
		
		// Alpha follows time / DURATION, e.g. time 0.4 gives alpha 0.5, then drops back to 0 when
		// time wraps.
		color.a = Interpolation.linear.apply(time / DURATION);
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
		
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning false reports the event as not handled.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
