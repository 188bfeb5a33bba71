/*
 * Holds the fixed numbers and keys shared across the game: virtual screen size, physics scale and
 * timestep, prices, store names, achievement keys, and purchase product ids with gem amounts.
 */
package com.veldevo.kemball.managers;

import com.badlogic.gdx.math.Vector2;

public class Constants {
    /**
     * Virtual screen size in world units; Kemball fits a viewport of this size, so layout uses
     * these rather than device pixels.
     */
    public static final float GAME_WIDTH = 420;
    public static final float GAME_HEIGHT = 700;
    public static final float SIDE_BAR_WIDTH = 18f;
    public static final float FLAG_LENGTH = 0.5f;
    /**
     * A zero vector, so a world built with it has no gravity and bodies move only by their own
     * velocities or forces.
     */
    public static final Vector2 GRAVITY = new Vector2(0,0);
    public static final int LIVES = 3;
    public static final long GAS_DURATION = 15000;
    public static final float SHIELD_TIME = 120;
    public static final String preferenceFile = "game_preferences";
    public static final String GAME_STATS = "game_stats";
    public static final String GAME_UPGRADES = "game_upgrades";
    public static final String GAME_ACHIEVEMENTS = "game_achievements";
    /**
     * Units per Box2D meter: physics positions are multiplied by this to get screen units, as the
     * contact listener does for explosions.
     */
    public static final float PPM = 100;
    public static final int MAIN_MENU = 0;
    /**
     * In physics units; times PPM it is (210, 250), and 210 is half of GAME_WIDTH, so the player
     * starts centred horizontally.
     */
    public static final Vector2 PLAYER_START_POS = new Vector2(2.1f, 2.5f);
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int CLICK = 0;
    public static final int POP = 1;
    /**
     * Effect kind passed to the particle system when a fireball hits the player.
     */
    public static final int EXPLOSION = 2;
    /**
     * A quarter of the width: 420 / 4 = 105 units.
     */
    public static final float MAX_DISTANCE = GAME_WIDTH / 4;
    /**
     * Fixed physics timestep of one sixtieth of a second, about 0.0167.
     */
    public static final float STEP = 1.0f / 60.0f;
    /**
     * Item indices 0, 1 and 2 overlap the side and sound values above, so each only has meaning
     * where the reading code expects it.
     */
    public static final int HEALTH = 0;
    public static final int MAGNET = 1;
    public static final int SHIELD = 2;
    public static final int ITEM_PRICE = 100;
    public static final int HEALTH_PRICE = 2500;
    public static final int MULTIPLIER_PRICE = 3000;
    public static final int SHIELD_PRICE = 2500;
    public static final int MAGNET_PRICE = 8000;
    public static final int BUTTON = 2;
    public static final String FACEBOOK_PREFS = "facebook_prefs";
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final int MULTIPLIER = 3;
    /**
     * Keys of the achievement map; each string equals its constant's name, and the thirty of them
     * match TOTAL_ACHIEVEMENTS.
     */
    public static final String ACHIEVEMENT_1 = "ACHIEVEMENT_1";
    public static final String ACHIEVEMENT_2 = "ACHIEVEMENT_2";
    public static final String ACHIEVEMENT_3 = "ACHIEVEMENT_3";
    public static final String ACHIEVEMENT_4 = "ACHIEVEMENT_4";
    public static final String ACHIEVEMENT_5 = "ACHIEVEMENT_5";
    public static final String ACHIEVEMENT_6 = "ACHIEVEMENT_6";
    public static final String ACHIEVEMENT_7 = "ACHIEVEMENT_7";
    public static final String ACHIEVEMENT_8 = "ACHIEVEMENT_8";
    public static final String ACHIEVEMENT_9 = "ACHIEVEMENT_9";
    public static final String ACHIEVEMENT_10 = "ACHIEVEMENT_10";
    public static final String ACHIEVEMENT_11 = "ACHIEVEMENT_11";
    public static final String ACHIEVEMENT_12 = "ACHIEVEMENT_12";
    public static final String ACHIEVEMENT_13 = "ACHIEVEMENT_13";
    public static final String ACHIEVEMENT_14 = "ACHIEVEMENT_14";
    public static final String ACHIEVEMENT_15 = "ACHIEVEMENT_15";
    public static final String ACHIEVEMENT_16 = "ACHIEVEMENT_16";
    public static final String ACHIEVEMENT_17 = "ACHIEVEMENT_17";
    public static final String ACHIEVEMENT_18 = "ACHIEVEMENT_18";
    public static final String ACHIEVEMENT_19 = "ACHIEVEMENT_19";
    public static final String ACHIEVEMENT_20 = "ACHIEVEMENT_20";
    public static final String ACHIEVEMENT_21 = "ACHIEVEMENT_21";
    public static final String ACHIEVEMENT_22 = "ACHIEVEMENT_22";
    public static final String ACHIEVEMENT_23 = "ACHIEVEMENT_23";
    public static final String ACHIEVEMENT_24 = "ACHIEVEMENT_24";
    public static final String ACHIEVEMENT_25 = "ACHIEVEMENT_25";
    public static final String ACHIEVEMENT_26 = "ACHIEVEMENT_26";
    public static final String ACHIEVEMENT_27 = "ACHIEVEMENT_27";
    public static final String ACHIEVEMENT_28 = "ACHIEVEMENT_28";
    public static final String ACHIEVEMENT_29 = "ACHIEVEMENT_29";
    public static final String ACHIEVEMENT_30 = "ACHIEVEMENT_30";
    public static final int TOTAL_ACHIEVEMENTS = 30;
    /**
     * Product ids whose names match the gem amounts declared below: 1000, 5000, 10000 and 40000.
     */
    public static final String SKU_THOUSAND = "com.veldevo.gem1k";
    public static final String SKU_FIVE_THOUSAND = "com.veldevo.gem5k";
    public static final String SKU_TEN_THOUSAND = "com.veldevo.gem10k";
    public static final String SKU_FORTY_THOUSAND = "com.veldevo.gem40k";
    public static final String SKU_TRIAL = "";
    public static final long THOUSAND = 1000;
    public static final long FIVE_THOUSAND = 5000;
    public static final long TEN_THOUSAND = 10000;
    public static final long FORTY_THOUSAND = 40000;
}
