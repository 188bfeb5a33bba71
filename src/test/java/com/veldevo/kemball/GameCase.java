package com.veldevo.kemball;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.veldevo.kemball.device.Device;
import com.veldevo.kemball.managers.Kemball;
import com.veldevo.kemball.scenes.Menu;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Runs the game from AndroidLauncher on the Device stand-in and plays it through its stages. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	protected Device device;

	/** Starts the app, lets the loading screen finish and touches it to reach the menu. */
	protected Kemball menu() throws Exception {
		device = Device.start();
		device.load();
		device.touch(210, 350);
		assertTrue(device.screen() instanceof Menu);
		return device.game();
	}

	@After
	public void finish() throws Exception {
		if (device != null && !device.launcher.isDestroyed())
			device.finish();
	}

	/** Every stage that takes input now, first to last. */
	protected static List<Stage> stages() {
		List<Stage> stages = new ArrayList<>();
		InputProcessor input = Gdx.input.getInputProcessor();
		if (input instanceof InputMultiplexer) {
			for (InputProcessor processor : ((InputMultiplexer) input).getProcessors())
				if (processor instanceof Stage && !stages.contains(processor))
					stages.add((Stage) processor);
		} else if (input instanceof Stage) {
			stages.add((Stage) input);
		}
		return stages;
	}

	/** The first actor of that type on a stage that takes input which the test accepts. */
	@SuppressWarnings("unchecked")
	protected static <T extends Actor> T find(Class<T> type, Predicate<T> test) {
		for (Stage stage : stages()) {
			T found = find(stage.getRoot(), type, test);
			if (found != null)
				return found;
		}
		throw new AssertionError("no " + type.getSimpleName() + " on screen");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Actor> T find(Group group, Class<T> type, Predicate<T> test) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor) && test.test((T) actor))
				return (T) actor;
			if (actor instanceof Group) {
				T found = find((Group) actor, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	protected static TextButton button(String text) {
		return find(TextButton.class, b -> b.getText().toString().equals(text));
	}

	/** The button whose up image is that atlas region. */
	protected static Button byRegion(String name) {
		return find(Button.class, b -> name.equals(region(b.getStyle().up)));
	}

	/** The name of the atlas region a drawable shows. */
	protected static String region(Drawable drawable) {
		if (drawable instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion)
			return ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name;
		return null;
	}

	/** A private part of the launcher, such as its billing or Play Games helper. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** A finger down and up on the middle of the actor, as the player touches it. */
	protected void tap(Actor actor) throws Exception {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.touch(at.x, at.y);
	}
}
