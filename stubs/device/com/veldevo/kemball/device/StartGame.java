/*
 * The start: runs the game from AndroidLauncher with Robolectric as the Android host and Device
 * as its GL thread, and prints what each screen shows. Run with `mvn -q test -Dtest=StartGame`.
 */
package com.veldevo.kemball.device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void play() throws Exception {
		Device device = Device.start();
		System.out.println("[" + name(device) + "] Loading..." + (int) (device.game().myAssets.getProgress() * 100) + "%");
		device.load();
		System.out.println("[" + name(device) + "] Loading..." + (int) (device.game().myAssets.getProgress() * 100)
				+ "%, Touch the screen to play");
		device.touch(210, 350);
		System.out.println("[" + name(device) + "]" + shows());
		device.finish();
	}

	private static String name(Device device) {
		return device.screen().getClass().getSimpleName();
	}

	/** The words on the screen's stage: its labels and buttons. */
	private static String shows() {
		StringBuilder words = new StringBuilder();
		if (Gdx.input.getInputProcessor() instanceof Stage)
			collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), words);
		return words.toString();
	}

	private static void collect(Group group, StringBuilder words) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof TextButton)
				words.append(" [").append(((TextButton) actor).getText()).append(']');
			else if (actor instanceof Label)
				words.append(' ').append(((Label) actor).getText());
			else if (actor instanceof Group)
				collect((Group) actor, words);
		}
	}
}
