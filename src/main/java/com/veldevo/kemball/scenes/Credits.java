/*
 * Shows a credits image inside a scroll pane over a background, and scrolls it automatically at a
 * fixed rate until the end of the image is reached, after which the user scrolls it by hand. The
 * constructor builds the stage and makes it the input processor, show configures the pane's
 * scrolling, and render advances the auto-scroll before drawing. Escape or Back switches to a new
 * Menu screen.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class Credits implements Screen {

	private Kemball game;
	private TextureAtlas atlas;
	private Stage stage;
	private Image background;
	private ScrollPane scrollPane;
	/**
	 * Distance auto-scrolled so far, kept between 0 and the credits image height; it starts at 0
	 * and only grows.
	 */
	private float total;

	public Credits(Kemball game) {
		this.game = game;
		atlas = game.myAssets.get("data/data.pack", TextureAtlas.class);
		background = new Image(game.myAssets.get("store/store.pack", TextureAtlas.class).findRegion("bg"));

		stage = new Stage(game.gameport, game.spriteBatch);
		stage.addActor(background);

		scrollPane = new ScrollPane(new Image(atlas.findRegion("credits")));
		// The visible window is 400 high and as wide as the credits image, centred horizontally
		// with its bottom at y 200.
		scrollPane.setSize(scrollPane.getActor().getWidth(), 400);
		scrollPane.setPosition((Constants.GAME_WIDTH - scrollPane.getWidth()) / 2f, 200);
		stage.addActor(scrollPane);
		
		// The input processor is set at construction, so the pane receives drags as soon as the
		// screen exists.
		Gdx.input.setInputProcessor(stage);

	}

	@Override
	public void show() {
		scrollPane.setSmoothScrolling(true);
		scrollPane.setOverscroll(false, true);
	}

	@Override
	public void render(float dt) {
		stage.act(dt);
		
		// Auto-scroll the credits until the end is reached, then let the user scroll freely.
		total = MathUtils.clamp(total+30*dt, 0, scrollPane.getActor().getHeight());
		// At 30 units per second, a 1200-high image reaches its end after 40 seconds; from then on
		// the scroll percent is no longer forced, so the user's position is kept.
		if (total >= scrollPane.getActor().getHeight()) {
			scrollPane.setCancelTouchFocus(false);
		} else if (total < scrollPane.getActor().getHeight()) {
			scrollPane.setCancelTouchFocus(true);
			// Example: total 300 over a 1200-high image gives 0.25. This runs every frame until
			// the end is reached, so it overrides manual scrolling until then.
			scrollPane.setScrollPercentY(total / scrollPane.getActor().getHeight());
		}
		
		stage.draw();
		
		if (Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
			game.setScreen(new Menu(game));
		} else if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new Menu(game));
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

	}

	@Override
	public void dispose() {
		// Only the stage is released; the atlases come from the shared asset manager and are not
		// unloaded here.
		stage.dispose();

	}

}
