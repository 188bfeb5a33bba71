/*
 * Holds the high score and gem count in one shared instance backed by its own Preferences file.
 * load must run before save, since save unboxes highScore, which stays null until load sets it.
 */
package com.veldevo.kemball.saves;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameStats {
    public static final GameStats instance = new GameStats();

    private Preferences preferences;

    public Integer highScore;
    public long gems;

    private GameStats() {
        preferences = Gdx.app.getPreferences(Constants.GAME_STATS);
    }

    public void load() {
        highScore = preferences.getInteger("HIGHSCORE", 0);
        gems = preferences.getLong("GEMS", 0);
    }

    public void save() {
        preferences.putInteger("HIGHSCORE", highScore);
        preferences.putLong("GEMS", gems);

        preferences.flush();
    }
}
