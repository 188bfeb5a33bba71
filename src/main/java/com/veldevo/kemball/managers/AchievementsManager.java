/*
 * Checks one play session's progress against fixed thresholds and records earned achievements as
 * true entries in the game's shared achievement map. PlayScreen supplies the score, gems, hit
 * count and evaded-hazard counts, and the game object supplies the map, retries and skipped
 * missions. No branch here ever sets a key back to false. Only the time-based checks also count
 * how many achievements this instance added.
 */
package com.veldevo.kemball.managers;

import com.veldevo.kemball.scenes.PlayScreen;
import com.badlogic.gdx.utils.TimeUtils;

public class AchievementsManager {
    private PlayScreen play;
    /**
     * Wall-clock start in milliseconds, taken at construction; every time threshold below is
     * measured from it, so creating the manager late shifts all of them.
     */
    private long startTime;
    /**
     * Counts only the five time-based achievements granted by this instance, since only those
     * branches increment it.
     */
    private int noOfAchievements;

    public AchievementsManager(PlayScreen play){
        this.play = play;

            startTime = TimeUtils.millis();


        this.noOfAchievements = 0;
    }
    /**
     * Every condition is checked on each call, so one frame can set several keys. Setting a key
     * that is already true changes nothing in the map.
     */
    public void update(float dt){
        // Ten minutes (600000 ms) of play. Each time check tests the stored value first, so it
        // counts once; it also unboxes the stored Boolean, so the map must already hold these
        // keys.
        if(TimeUtils.timeSinceMillis(startTime) >= 600000 && !play.game.achievements.get(Constants.ACHIEVEMENT_1)){
            play.game.achievements.put(Constants.ACHIEVEMENT_1, true);
            noOfAchievements++;
        }
        if(TimeUtils.timeSinceMillis(startTime) >= 1200000 && !play.game.achievements.get(Constants.ACHIEVEMENT_7)){
            play.game.achievements.put(Constants.ACHIEVEMENT_7, true);
            noOfAchievements++;
        }
        if(TimeUtils.timeSinceMillis(startTime) >= 2400000 && !play.game.achievements.get(Constants.ACHIEVEMENT_19)){
            play.game.achievements.put(Constants.ACHIEVEMENT_19, true);
            noOfAchievements++;
        }
        if(TimeUtils.timeSinceMillis(startTime) >= 3600000 && !play.game.achievements.get(Constants.ACHIEVEMENT_25)){
            play.game.achievements.put(Constants.ACHIEVEMENT_25, true);
            noOfAchievements++;
        }
        // Ten minutes played with the player's hit count still zero.
        if(TimeUtils.timeSinceMillis(startTime) >= 600000 && play.getPlayer().getNoOfHits() == 0 && !play.game.achievements.get(Constants.ACHIEVEMENT_13)){
            play.game.achievements.put(Constants.ACHIEVEMENT_13, true);
            noOfAchievements++;
        }
        // Score, gem, evasion and counter checks have no already-set guard and leave the counter
        // alone, so once reached they rewrite the same true value on every call.
        if(play.getHud().getScore() >= 100000){
            play.game.achievements.put(Constants.ACHIEVEMENT_2, true);
        }
        if(play.getHud().getScore() >= 500000){
            play.game.achievements.put(Constants.ACHIEVEMENT_8, true);
        }
        // At least 10000 points within the first 25000 ms; after 25 seconds this branch can no
        // longer fire.
        if(play.getHud().getScore() >= 10000 && TimeUtils.timeSinceMillis(startTime)  <= 25000){
            play.game.achievements.put(Constants.ACHIEVEMENT_14, true);
        }
        if(play.getHud().getScore() >= 9000000){
            play.game.achievements.put(Constants.ACHIEVEMENT_20, true);
        }
        if(play.getHud().getScore() >= 50000){
            play.game.achievements.put(Constants.ACHIEVEMENT_26, true);

        }

        if(play.getPlayer().getNoOfGems() >= 200){
            play.game.achievements.put(Constants.ACHIEVEMENT_3, true);
        }
        if(play.getPlayer().getNoOfGems() >= 400){
            play.game.achievements.put(Constants.ACHIEVEMENT_9, true);
        }
        // Gems collected must reach the total spawned, and only after 120000 ms, so an early equal
        // count such as 0 of 0 does not grant it.
        if(play.getPlayer().getNoOfGems() >= play.getTotalGemsSpawned() && TimeUtils.timeSinceMillis(startTime) >= 120000){
            play.game.achievements.put(Constants.ACHIEVEMENT_15, true);
        }
        if(play.getPlayer().getNoOfGems() >= 50){
            play.game.achievements.put(Constants.ACHIEVEMENT_21, true);
        }
        if(play.getPlayer().getNoOfGems() >= 500){
            play.game.achievements.put(Constants.ACHIEVEMENT_27, true);

        }

        // Evaded-bomb tiers at 20, 100, 500, 1200 and 1500; a count of 600 sets the first three
        // keys in the same call.
        if(play.evadedBombs() >= 20){
            play.game.achievements.put(Constants.ACHIEVEMENT_4, true);
        }
        if(play.evadedBombs() >= 100){
            play.game.achievements.put(Constants.ACHIEVEMENT_10, true);
        }
        if(play.evadedBombs() >= 500){
            play.game.achievements.put(Constants.ACHIEVEMENT_16, true);
        }
        if(play.evadedBombs() >= 1200){
            play.game.achievements.put(Constants.ACHIEVEMENT_22, true);
        }
        if(play.evadedBombs() >= 1500){
            play.game.achievements.put(Constants.ACHIEVEMENT_28, true);

        }

        if(play.evadedSpikes() >= 10){
            play.game.achievements.put(Constants.ACHIEVEMENT_5, true);
        }
        if(play.evadedSpikes() >= 20){
            play.game.achievements.put(Constants.ACHIEVEMENT_11, true);
        }
        if(play.evadedSpikes() >= 30){
            play.game.achievements.put(Constants.ACHIEVEMENT_17, true);
        }
        if(play.evadedSpikes() >= 50){
            play.game.achievements.put(Constants.ACHIEVEMENT_23, true);
        }
        if(play.evadedSpikes() >= 100){
            play.game.achievements.put(Constants.ACHIEVEMENT_29, true);
        }
        // Jack tiers at 5, 10 and 20 are split by the retries check; order does not matter since
        // no branch depends on another.
        if(play.evadedJacks() >= 5){
            play.game.achievements.put(Constants.ACHIEVEMENT_6, true);
        }
        if(play.evadedJacks() >= 10){
            play.game.achievements.put(Constants.ACHIEVEMENT_12, true);
        }
        // These counters live on the game object, not this screen, so they build up across play
        // screens while the game instance lives.
        if(play.game.getNoOfRetries() >= 5){
            play.game.achievements.put(Constants.ACHIEVEMENT_18, true);
        }
        if(play.evadedJacks() >= 20){
            play.game.achievements.put(Constants.ACHIEVEMENT_24, true);
        }
        if(play.game.getSkippedMissions() > 0){
            play.game.achievements.put(Constants.ACHIEVEMENT_30, true);
        }
    }
    private int getNoOfAchievements(){
        return noOfAchievements;
    }

    private boolean getAchieved(){
        if(noOfAchievements > 0) return true;
        else return false;
    }
}
