/*
 * Serves as the libGDX game root: create builds the shared sprite batch, camera and fixed-size
 * viewport, loads settings, stats, upgrades and achievements from their singleton stores into
 * public fields, then opens the loading screen. Screens read and change those fields directly, and
 * buying and sharing are forwarded to the BillingUtils passed in. Retry, skipped-mission and
 * achievement counters start at zero with each instance and are not saved here.
 */
package com.veldevo.kemball.managers;

import com.veldevo.kemball.google.BillingUtils;
import com.veldevo.kemball.saves.GamePreferences;
import com.veldevo.kemball.saves.GameStats;
import com.veldevo.kemball.saves.GameUpgrades;
import com.veldevo.kemball.saves.SavedAchievements;
import com.veldevo.kemball.scenes.LoadingScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.HashMap;

public class Kemball extends Game {
    public SpriteBatch spriteBatch;
    public GameUpgrades upgrades;
    public boolean soundChecked;
    public boolean musicChecked;
    public Music titleMusic;
    public GameStats stats;
    public boolean updateGems = false;
    private int noOfRetries = 0;
    private int skippedMissions = 0;
    private int noOfAchievements = 0;
    public BillingUtils utils;
    public long gems;
    public Integer highScore;
    public Integer healthLevel;
    public Integer multiplierLevel;
    public Integer shieldLevel;
    public float musicVolume;
    public float soundVolume;
    public AssetManager myAssets;
    private int opens;
    public HashMap<String, Boolean> achievements;
    public SavedAchievements savedAchievements;
    public TextureAtlas playItems;
    public FitViewport gameport;
    public OrthographicCamera gameCam;
    public boolean isMagnet;
    public  GamePreferences prefs;



    public Kemball(BillingUtils utils){
        this.utils = utils;
    }
    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        gameCam = new OrthographicCamera();
        gameport = new FitViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, gameCam);
        // Passing true centres the camera on the 420 by 700 virtual area.
        gameport.apply(true);

        prefs = GamePreferences.instance;
        stats = GameStats.instance;
        upgrades = GameUpgrades.instance;
        savedAchievements = SavedAchievements.instance;

        // All four loads run before the first screen is set, so its fields are filled when it
        // starts.
        loadSettings();
        loadStats();
        loadUpgrades();
        loadAchievements();
        setScreen(new LoadingScreen(this));

    }
    private void loadSettings(){
        prefs.load();
        musicChecked = prefs.music;
        soundChecked = prefs.sound;
        musicVolume = prefs.musicVolume;
        // Sound volume is fixed at 0.5 rather than read from the saved settings.
        soundVolume = 0.5f;
        // Keeps the count from before this launch, then saves it plus one clamped to 0..4; a
        // stored 4 stays 4.
        opens = prefs.opens;
        prefs.opens = MathUtils.clamp(prefs.opens + 1, 0, 4);
        prefs.save();
    }
    private void loadStats(){
        stats.load();
        highScore = stats.highScore;
        gems = stats.gems;
    }
    private void loadUpgrades(){
        upgrades.load();
        healthLevel = upgrades.healthLevel;
        shieldLevel = upgrades.shieldLevel;
        isMagnet = upgrades.magnet;
        multiplierLevel = upgrades.multiplierLevel;
    }
    /**
     * Takes a change in gems, not a total: it adds to the stored count, saves, mirrors the result
     * in gems and raises updateGems for code that polls it.
     */
    public void updateGems(long gems){
        stats.gems += gems;
        stats.save();
        this.gems = stats.gems;
        updateGems = true;
    }
    private void loadAchievements(){
        savedAchievements.load();
        // Shares the store's map object, so entries set by the achievements manager are already in
        // the store before saveAchievements writes it.
        achievements = savedAchievements.achievements;
    }
    public void saveAchievements(){
        savedAchievements.achievements = achievements;
        savedAchievements.save();
    }
    @Override
    public void render() {
        super.render();
    }

    @Override
    public void dispose() {

        super.dispose();
    }
    /**
     * Always returns true; the outcome of the platform purchase is not reported back here.
     */
    public boolean buy(long buyType){
        utils.buy(buyType);

        return true;
    }
    public void increaseRetries(){
        noOfRetries ++;
    }
    public int getNoOfRetries(){
        return noOfRetries;
    }
    public void increaseSkippedMissions(){
        skippedMissions++;
    }
    public int getSkippedMissions(){
        return skippedMissions;
    }
    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Viewport first, then the camera, so the camera matrices are rebuilt after the viewport
        // changes.
        gameport.update(width, height);
        gameCam.update();
    }
    public void addAchievement(){
        noOfAchievements += 1;
    }
    public int getNoOfAchievements(){
        return noOfAchievements;
    }
    public void share(long score){
        utils.share(score);
    }
    public int getOpens(){
        return opens;
    }
    public void setNoOfAchievements(int no){
        noOfAchievements = no;
    }
}
