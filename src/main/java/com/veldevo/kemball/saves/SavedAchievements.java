/*
 * Mirrors achievement flags between a map and a Preferences file, under the keys ACHIEVEMENT_1 up
 * to ACHIEVEMENT_n with n taken from Constants.TOTAL_ACHIEVEMENTS.
 */
package com.veldevo.kemball.saves;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;

public class SavedAchievements {
    public static final SavedAchievements instance = new SavedAchievements();
    private Preferences preferences;
    public HashMap<String, Boolean> achievements;

    private SavedAchievements() {
        preferences = Gdx.app.getPreferences(Constants.GAME_ACHIEVEMENTS);
        achievements = new HashMap<String, Boolean>();
    }

    public void load() {
        for (int i = 1; i <= Constants.TOTAL_ACHIEVEMENTS; i++) {
            achievements.put("ACHIEVEMENT_" + i, preferences.getBoolean("ACHIEVEMENT_" + i, false));
        }
    }

    public void save() {
        // Writes every map entry, including keys put there outside load, then flushes; stored keys
        // that are absent from the map are left as they are.
        preferences.put(achievements);
        preferences.flush();
    }
}
