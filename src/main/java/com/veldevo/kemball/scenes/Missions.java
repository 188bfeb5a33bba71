/*
 * Builds a stage with the atlas background and, in front of it, an AchievementsPane inside a
 * scroll pane. The pane is given this screen, and a selection shows up in selectedMissions and the
 * mission key, as ScreensTest checks. Input goes to the stage as soon as the screen is
 * constructed. Each frame draws the stage and then checks Escape or Back to return to a new Menu.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Lists the 30 achievements; an unachieved one can be selected as the current mission.
 */
public class Missions implements Screen {

	public Kemball game;
	public TextureAtlas items;
	/**
	 * Starts at 0 on every new Missions screen. Selecting a mission makes it 1, and tapping that
	 * mission again clears it to 0.
	 */
	public int selectedMissions;
	/**
	 * Null until setMissionKey is called.
	 */
	private String missionKey;
	private Stage stage;
	private ScrollPane scrollPane;

	public Missions(Kemball game) {
		this.game = game;
		items = game.myAssets.get("missions/missions.pack", TextureAtlas.class);
		selectedMissions = 0;

		stage = new Stage(game.gameport, game.spriteBatch);
		stage.addActor(new Image(items.findRegion("bg")));

		AchievementsPane achievements = new AchievementsPane(this);
		// Packing first gives the pane its preferred width, which the scroll pane then copies.
		achievements.pack();
		scrollPane = new ScrollPane(achievements);
		// Only the height is fixed at 560 units; a longer list scrolls inside that window.
		scrollPane.setSize(scrollPane.getActor().getWidth(), 560);
		// Centred in the 420-wide layout.
		scrollPane.setPosition((Constants.GAME_WIDTH - scrollPane.getWidth()) / 2f, 70);
		stage.addActor(scrollPane);

		Gdx.input.setInputProcessor(stage);
	}

	public String getMissionKey() {
		return missionKey;
	}

	public void setMissionKey(String key) {
		missionKey = key;
	}

	@Override
	public void show() {
		// No horizontal overscroll; the list can still bounce at its top and bottom.
		scrollPane.setOverscroll(false, true);
	}

	@Override
	public void render(float dt) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(dt);
		stage.draw();

		// Checked after drawing, so the frame that sees the key is still drawn. Either key builds
		// a new Menu on every frame it is held.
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
		stage.dispose();
	}
}
