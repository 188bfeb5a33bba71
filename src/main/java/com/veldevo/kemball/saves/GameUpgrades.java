/*
 * Holds the store upgrade levels and the magnet flag in one shared instance backed by its own
 * Preferences file, filled by load and written and flushed by save.
 */
package com.veldevo.kemball.saves;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class GameUpgrades {
    public static final GameUpgrades instance = new GameUpgrades();

    private Preferences preferences;

    public Integer healthLevel, shieldLevel, multiplierLevel;
    public boolean magnet;

    private GameUpgrades() {
        preferences = Gdx.app.getPreferences(Constants.GAME_UPGRADES);
    }

    public void load() {
        // Each level reads as 1 when absent and is clamped to 1 to 5, e.g. a stored 0 loads as 1;
        // save unboxes these Integer levels, so it needs a prior load.
        healthLevel = MathUtils.clamp(preferences.getInteger("HEALTH_LVL", 1), 1, 5);
        shieldLevel = MathUtils.clamp(preferences.getInteger("SHIELD_LVL", 1), 1, 5);
        magnet = preferences.getBoolean("MAGNET", false);
        multiplierLevel = MathUtils.clamp(preferences.getInteger("MULTIPLIER_LVL", 1), 1, 5);
    }

    public void save() {
        preferences.putInteger("HEALTH_LVL", healthLevel);
        preferences.putInteger("SHIELD_LVL", shieldLevel);
        preferences.putBoolean("MAGNET", magnet);
        preferences.putInteger("MULTIPLIER_LVL", multiplierLevel);

        preferences.flush();
    }
}
