/*
 * Keeps at most three coin patterns alive. A new one is tried each time a random whole-second
 * delay of 2 to 6 s runs out. Every pattern is updated each frame, and patterns that report
 * getDelete are dropped.
 */
package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.CoinPattern;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class CoinManager {

	private ArrayList<CoinPattern> coinPatterns;
	PlayScreen playScreen;
	private int noOfPatterns;
	private float waitTime;
	private float accum;
	private boolean isWait;
	
	public CoinManager(PlayScreen play) {
		playScreen = play;
		coinPatterns = new ArrayList<CoinPattern>();
		noOfPatterns = 3;
		setWaitTime();
	}
	
	private void setWaitTime() { 
		// MathUtils.random(int, int) includes both ends, so this yields 2, 3, 4, 5 or 6.
		waitTime = MathUtils.random(2, 6);
	}
	
	public void update(float dt) {
		accum += dt;
		
		for (CoinPattern pattern: coinPatterns) {
			pattern.update(dt);
		}
		
		if (accum >= waitTime) {
			isWait = true;
		}
		
		if (isWait) {
			spawnPatterns();
		}
		
		for (int i = 0; i < coinPatterns.size(); i++) {
			if (coinPatterns.get(i).getDelete()) {
				coinPatterns.remove(i);
				i--;
			}
		}
	}
	
	/**
	 * Both branches restart the timer with a new delay. When three patterns already exist, the
	 * manager waits a full new interval instead of retrying on the next frame.
	 */
	private void spawnPatterns() {
		if (coinPatterns.size() < noOfPatterns) {
			coinPatterns.add(new CoinPattern(playScreen));
			accum = 0;
			isWait = false;
			setWaitTime();
		} else {
			isWait = false;
			setWaitTime();
			accum = 0;
		}
	}
	
	public void draw(SpriteBatch sb) {
		for (CoinPattern pattern: coinPatterns) {
			pattern.draw(sb);
		}
	}
	
}
