/*
 * Spawns spikes on a timer, with a cap on how many exist at once that rises over play time and a
 * spawn interval that shrinks as the cap grows. Time is counted as dt * 100, so one unit is a
 * hundredth of a second. Each update spawns when the timer is due, then updates every spike, gives
 * a horizontal velocity to those that can shoot, and finally destroys and drops finished spikes.
 */
package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.B2DSpike;
import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class B2DSpikeManager {
	
	float waitTime;
	
	private final float MAX_WAIT_TIME = 1200;
	private final float MIN_WAIT_TIME = 120;
	private final int START_SPIKES = 1;
	private final int MAX_SPIKES = 6;
	private float accum = 0f;
	
	private PlayScreen play;
	private World world;
	ArrayList<B2DSpike> spikes;
	private boolean isFull;
	private boolean canClear;
	float totalTime;
	int no_Spikes;
	private int level;
	
	public B2DSpikeManager(PlayScreen screen) {
		play = screen;
		world = play.world;
		spikes = new ArrayList<B2DSpike>();
		isFull = false;
		canClear = false;
		totalTime = 0f;
		no_Spikes = START_SPIKES;
		setWaitTime(MAX_WAIT_TIME);
		level = 1;
	}
	
	private void spawnSpikes() {
		if (spikes.size() < no_Spikes) {
			
			// This is an integer from 0 to 9, passed unchanged to the spike constructor.
			int left_or_right = (int) (Math.random() * 10);
			MathUtils.random(150f, 350f);
			float y = Constants.GAME_HEIGHT - B2DSpike.baseThickness / 2; 
			
			spikes.add(new B2DSpike(play, y, left_or_right));
			
			// The timer resets only when a spike is added. If the cap is reached, accum stays over
			// waitTime, so every later update retries until a slot frees up.
			accum = 0f;
		}
		
		up();
	}
	
	public void update(float dt) {
		// With dt in seconds, MAX_WAIT_TIME of 1200 is 12 s and a level step of 3600 is 36 s.
		totalTime += dt * 100;
		accum += dt * 100;
		if (accum >= waitTime) {
			spawnSpikes();
		}
		
		for (B2DSpike sp: spikes) {
			sp.update(dt);
		}
		
		//Set Horizontal Velocities
		for (int i = 0; i < spikes.size(); i++) {
			if (spikes.get(i).canShoot()) {
				spikes.get(i).setHVelocity();
			}
		}
		
		//remove objects
		for (int i = 0; i < spikes.size(); i++) {
			// A spike goes when it reports canRemove or when its first fixture's UserData is
			// flagged for destroy. Its body is destroyed before list removal, and i-- keeps the
			// next element from being skipped.
			if(spikes.get(i).canRemove() || 
					((UserData) spikes.get(i).spikeBody.getFixtureList().get(0).getUserData()).getDestroy()) {
				world.destroyBody(spikes.get(i).spikeBody);
				spikes.remove(i);
				i--;
			}
		}

	}
	
	public void draw(SpriteBatch sb) {
		for (B2DSpike spike: spikes) {
			spike.draw(sb);
		}
	}
	
	private void setWaitTime(float time) {
		if (time >= MIN_WAIT_TIME) {
			waitTime = time;
		} else {
			waitTime = MIN_WAIT_TIME;
		}
	}
	
	public void up() {
		// This is checked only on spawn attempts, and it advances at most one level per call. For
		// example, past 3600 the cap becomes 2 and the wait 1200/2 = 600. At the cap of 6 the wait
		// is 200, which stays above MIN_WAIT_TIME.
		if (totalTime >= 3600f * level) {
			if (no_Spikes < MAX_SPIKES) {
				no_Spikes++;				
			}
			level++;
			setWaitTime(MAX_WAIT_TIME / no_Spikes);
		}
	}
	
	
}
