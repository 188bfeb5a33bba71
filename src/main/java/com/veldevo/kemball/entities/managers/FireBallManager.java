/*
 * Spawns a fireball every 2 s of accumulated dt, keeping at most six alive, and updates and draws
 * them. It destroys the body of, disposes and removes each fireball flagged for destroy. The
 * manager also counts spawns to tell the play screen's helper, on selected spawns, which side the
 * new ball appeared on.
 */
package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.FireBall;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class FireBallManager {
	ArrayList<FireBall> fireBalls = new ArrayList<FireBall>();
	private int fireBallCounter;
	private int noOfBalls = 6;
	private float waitTime = 0;
	private float accum = 0;
	private PlayScreen playScreen;
	
	public FireBallManager(PlayScreen screen) {
		waitTime = 2;
		playScreen = screen;
	}
	
	public void update(float dt) {
		accum += dt;
		spawnBalls();
		
		for (FireBall ball: fireBalls) {
			ball.update(dt);
		}
		
		for (int i = 0; i < fireBalls.size(); i++) {
			if (fireBalls.get(i).fireBallData.getDestroy()) {
				playScreen.world.destroyBody(fireBalls.get(i).fireBody);
				fireBalls.get(i).dispose();
				fireBalls.remove(i);
				i--;
			}
		}
	}
	
	private void spawnBalls() {
		if (accum >= waitTime) {
			
			if (fireBalls.size() < noOfBalls) { //balls remaining
				fireBallCounter++;
				fireBalls.add(new FireBall(playScreen));
				// The timer resets only on a successful spawn. While six balls exist, the next
				// spawn happens on the first update after one is removed.
				accum = 0f;
				
				// fireBallCounter counts every spawn ever made and is never reset. Only the 1st,
				// 3rd, 7th, 9th and 11th balls notify the helper: action 1 if the new body's x is
				// at most 2.1, otherwise 0.
				if (fireBallCounter == 1 || fireBallCounter == 3 || fireBallCounter == 7 || 
						fireBallCounter == 9 || fireBallCounter == 11) {
					playScreen.helper.setAction(fireBalls.get(fireBalls.size() - 1).fireBody.getPosition().x <= 2.1f ? 1 : 0);
				}
			}
		}
	}
	
	public void draw(SpriteBatch sb) {
		for (FireBall fb: fireBalls) {
			fb.draw(sb);
		}
	}
}
