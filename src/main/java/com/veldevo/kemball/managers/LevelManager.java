/*
 * Owns the spawners for spikes, souls, fireballs, coins and gas, updating and drawing them
 * together, and ramps two speed values read through getDy and getFbDy.
 */
package com.veldevo.kemball.managers;

import com.veldevo.kemball.entities.managers.B2DSpikeManager;
import com.veldevo.kemball.entities.managers.CoinManager;
import com.veldevo.kemball.entities.managers.CrazyGasManager;
import com.veldevo.kemball.entities.managers.FireBallManager;
import com.veldevo.kemball.entities.managers.LostSoulManager;
import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LevelManager {
    private PlayScreen play;
    private B2DSpikeManager spikeManager;
    private LostSoulManager lostSoulManager;
    private FireBallManager fireBallManager;
    private CoinManager coinManager;
    private CrazyGasManager crazyGasManager;
    private float totalTime;
    private float dy;
    private float fbDy;
    private final float MAX_DY = 4.5f;
    private final float MAX_FB_DY = 4.5f;

    public LevelManager(PlayScreen play){
        this.play = play;
        spikeManager = new B2DSpikeManager(play);
        lostSoulManager = new LostSoulManager(play);
        fireBallManager = new FireBallManager(play);
        coinManager = new CoinManager(play);
        crazyGasManager = new CrazyGasManager(play);
        totalTime = 0;
        dy = 0.4f;
        fbDy = 2;
    }
    public void update(float dt){
        // Grows by PPM per second, so 100 after one second.
        totalTime += Constants.PPM * dt;
        // The cap is checked before adding, so the value can pass MAX_DY by one step; from 0.4 at
        // dt/30 it reaches 4.5 after about 123 seconds (4.1 × 30).
        dy = dy >= MAX_DY ? MAX_DY : dy + dt / 30;
        // Same ramp at half the rate: from 2 to 4.5 takes about 150 seconds (2.5 × 60).
        fbDy = fbDy >= MAX_FB_DY ? MAX_FB_DY : fbDy + dt / 60;
        spikeManager.update(dt);
        coinManager.update(dt);
        lostSoulManager.update(dt);
        fireBallManager.update(dt);
        crazyGasManager.update(dt);

    }
    public void draw(SpriteBatch sb){
            // One batch pass; later draws appear on top, so coins cover souls.
            sb.begin();
            lostSoulManager.draw(sb);
            spikeManager.draw(sb);
            crazyGasManager.draw(sb);
            fireBallManager.draw(sb);
            coinManager.draw(sb);
            sb.end();
    }

    public float getDy() {
        return dy;
    }
    public float getFbDy(){
        return fbDy;
    }
}
