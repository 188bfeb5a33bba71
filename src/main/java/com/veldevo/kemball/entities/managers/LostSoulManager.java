/*
 * Spawns a LostSoul at the player's position once waitTime seconds (40 by default) have passed
 * since the last spawn, allowing no_souls at a time. Souls whose first fixture's UserData is
 * flagged for destroy lose their body and are removed. Removal runs before the spawn check in
 * update, so a slot freed this frame can be refilled in the same frame.
 */
package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.LostSoul;
import com.veldevo.kemball.managers.UserData;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class LostSoulManager {

	PlayScreen play;
	ArrayList<LostSoul> lostSouls;
	private boolean isFull;
	private boolean canClear;
	float totalTime;
	int no_souls;
	float waitTime;
	
	public LostSoulManager(PlayScreen screen) {
		play = screen;
		lostSouls = new ArrayList<LostSoul>();
		isFull = false;
		canClear = false;
		totalTime = 0f;
		no_souls = 1;
		waitTime = 40f;
	}
	
	private void spawnSouls() {
		if (totalTime >= waitTime) {
			// At most no_souls souls exist at once, e.g. one when no_souls is 1.
			if (lostSouls.size() < no_souls) {
				lostSouls.add(new LostSoul(play, play.getPlayerPos()));
				// totalTime resets only on a spawn. While the cap is reached it keeps growing, so
				// a new soul appears as soon as one is removed.
				totalTime = 0f;
			}
		}
	}
	
	public void update(float dt) {
		totalTime += dt;
		
		for (LostSoul soul: lostSouls) {
			soul.update(dt);
		}
		
		for (int i = 0; i < lostSouls.size(); i++) {
			if (((UserData) lostSouls.get(i).soulBody.getFixtureList().get(0).getUserData()).getDestroy()) {
				play.world.destroyBody(lostSouls.get(i).soulBody);
				lostSouls.remove(i);
				i--;
			}
		}
		
		spawnSouls();
		
	
	}
	
	public void draw(SpriteBatch sb) {
		for (LostSoul ls: lostSouls) {
			ls.draw(sb);
		}
	}
	
	/**
	 * The value is not range-checked. It applies at the next spawn check, against time counted
	 * since the last spawn.
	 */
	public void setWaitTime(float waitTime) {
		this.waitTime = waitTime;
	}
	
	public float getWaitTime() {
		return waitTime;
	}
}
