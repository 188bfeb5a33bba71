package com.veldevo.kemball.entities.managers;

import com.veldevo.kemball.entities.Explosion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

/**
 * Updates and renders Explosion objects with a ShapeRenderer. It drops each one in the same update
 * in which it has moved at least 50 units from its initial position; i-- keeps the loop from
 * skipping the entry that shifts down.
 */
public class ExplosionManager {

	ArrayList<Explosion> explosions;
	public ExplosionManager() {
		explosions = new ArrayList<Explosion>();
	}
	
	public void update(float dt) {
		for (Explosion ex: explosions) {
			ex.update(dt);
		}
		
		for(int i = 0; i < explosions.size(); i++) {
			if (explosions.get(i).getInitpos().dst(explosions.get(i).getCurrentPos()) >= 50f) {
				explosions.remove(i);
				i--;
			}
		}
	}
	
	public void addExplosion(Explosion ex) {
		explosions.add(ex);
	}
	
	public void render(ShapeRenderer sr) {
		for (Explosion ex: explosions) {
			ex.draw(sr);
		}
	}
	
	
}
