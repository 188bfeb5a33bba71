/*
 * Adds a gas entity when at least 57743 ms of wall-clock time have passed since the last one,
 * keeping at most six at once. Spawn timing comes from TimeUtils.millis rather than the frame dt,
 * so the countdown runs on system time. Gases flagged for destroy lose their physics body, are
 * disposed and are removed.
 */
package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.CrazyGas;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

public class CrazyGasManager {
	ArrayList<CrazyGas> gases = new ArrayList<CrazyGas>();
	int noOfGases = 6;
	private float waitTime = 0;
	private float accum = 0;
	private PlayScreen playScreen;
	private long prevTime;
	
	public CrazyGasManager(PlayScreen screen) {
		waitTime = 10;
		playScreen = screen;
		prevTime = TimeUtils.millis();
	}
	
	public void update(float dt) {
		accum += dt;
		
			spawnGases();
			
		for (CrazyGas cg: gases) {
			cg.update(dt);
		}
		
		for (int i = 0; i < gases.size(); i++) {
			if (gases.get(i).crazyGasData.getDestroy()) {
				playScreen.world.destroyBody(gases.get(i).gasBody);
				gases.get(i).dispose();
				gases.remove(i);
				i--;
			}
		}
	}
	
	private void spawnGases() {
		// prevTime moves only when a gas is added. When six already exist, a spawn follows on the
		// first update after one is removed.
		if(TimeUtils.timeSinceMillis(prevTime) >= 57743L) {
			if (gases.size() < noOfGases) {
				gases.add(new CrazyGas(playScreen));
				prevTime = TimeUtils.millis();
			}
		}
	}
	
	public void draw(SpriteBatch sb) {
		for (CrazyGas cg: gases) {
			cg.draw(sb);
		}
	}
	
}
