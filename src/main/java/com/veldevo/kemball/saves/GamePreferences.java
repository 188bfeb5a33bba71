/*
 * Keeps the audio settings and an opens counter in one shared instance backed by a libGDX
 * Preferences file; load fills the public fields from the file and save writes them back. Gdx.app
 * must exist before this class is first used, because the instance is built during class
 * initialisation.
 */
package com.veldevo.kemball.saves;

import com.veldevo.kemball.managers.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class GamePreferences {
    public static final GamePreferences instance = new GamePreferences();

    private Preferences preferences;

    public boolean music;
    public boolean sound;
    public float musicVolume;
    public float soundVolume;

    public int opens;

    private GamePreferences() {
        preferences = Gdx.app.getPreferences(Constants.preferenceFile);
    }

    public void load() {
        music = preferences.getBoolean("music", true);
        sound = preferences.getBoolean("sound", true);
        musicVolume = MathUtils.clamp(preferences.getFloat("musicVolume", 0.5f),
                0f, 1f);
        soundVolume = MathUtils.clamp(preferences.getFloat("soundVolume", 0.5f),
                0f, 1f);

        // Stored values outside 0 to 3 come back clamped, e.g. a stored 7 loads as 3, while save
        // writes the field back unclamped.
        opens = MathUtils.clamp(preferences.getInteger("opens", 0),0,3);
    }

    public void save() {
        preferences.putBoolean("music", music);
        preferences.putBoolean("sound", sound);

        preferences.putFloat("musicVolume", musicVolume);
        preferences.putFloat("soundVolume", soundVolume);

        preferences.putInteger("opens", opens);

        preferences.flush();
    }
}
