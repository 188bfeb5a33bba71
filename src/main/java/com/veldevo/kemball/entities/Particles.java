/*
 * Runs two libGDX particle effects, an explosion and a pop, loaded from internal files and placed
 * wherever setExplosion puts them. The pop effect starts inside setExplosion. The explosion is
 * only armed there and is started by the next update(). Each frame, update() should run before
 * draw(SpriteBatch, float). draw advances and renders the live effects inside its own begin/end
 * pair. Each effect is reset once it completes, which clears its flags so that the next trigger
 * starts it again. dispose() releases both effects.
 */
package com.veldevo.kemball.entities;

import com.veldevo.kemball.managers.Constants;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Particles {
	public boolean explosion = false;
	public boolean pop = false;
	
	private boolean started = false;
	private boolean popEffectStarted = false;
	
	private PlayScreen play;
	private ParticleEffect explosionEffect;
	private ParticleEffect popEffect;
	public Vector2 explodePosition;
	private Vector2 popPosition;
	
	
	public Particles(PlayScreen play) {
		this.play = play;
		explosionEffect = new ParticleEffect();
		explosionEffect.load(Gdx.files.internal("particles/explosion.p"), Gdx.files.internal("particles"));
		
		popEffect = new ParticleEffect();
		popEffect.load(Gdx.files.internal("particles/pop.p"), Gdx.files.internal("particles"));
		
		explodePosition = new Vector2(0, 0);
		popPosition = new Vector2(0, 0);
		popEffectStarted = false;
		pop = false;
		explosion = false;
		started = false;
	}
	
	public void draw(SpriteBatch sb, float dt) {
		sb.begin();
		// The non-short-circuit `&` gives the same result as `&&` for these booleans. Resetting on
		// completion lets the next EXPLOSION call play the effect from the start.
		if (explosion & started) {
			explosionEffect.draw(sb, dt);
			if (explosionEffect.isComplete()) {
				explosion = false;
				explosionEffect.reset();
				started = false;
			}
		}
		
		if (pop & popEffectStarted) {
			popEffect.draw(sb, dt);
		
		}
		sb.end();
	}
	
	public void update(float dt) {
		if (explosion && !started) {
			started = true;
			explosionEffect.start();
		}
		
		// This check runs on every update, whether or not a pop was triggered. Once the effect is
		// complete, its flags are cleared so the next POP restarts it.
		if (popEffect.isComplete()) {
			pop = false;
			popEffect.reset();
			popEffectStarted = false;
		}
	}
	
	/**
	 * POP starts the pop at once. EXPLOSION only arms the explosion, which starts on the next
	 * update(). Any other type does nothing.
	 */
	public void setExplosion(boolean activate, Vector2 position, int type) {
		switch(type) {
		case Constants.POP:
			pop = activate;
			popEffect.setPosition(position.x, position.y);
			// A POP that arrives while the pop is already running only moves the effect; it does
			// not restart it.
			if (!popEffectStarted) {
				popEffectStarted = true;
				popEffect.start();
			}
			break;
		case Constants.EXPLOSION:
			explosion = activate;
			explosionEffect.setPosition(position.x, position.y);
			break;
		}
		
	}
	
	public void dispose() {
		popEffect.dispose();
		explosionEffect.dispose();
	}
}
