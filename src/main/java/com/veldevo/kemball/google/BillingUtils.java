/*
 * Declares the platform calls the game core makes for purchases, sharing, rating, sign-in,
 * leaderboards and achievements, plus an upgraded flag.
 */
package com.veldevo.kemball.google;

public interface BillingUtils {
    void share(long score);
    void buy(long buyType);
    void rateGame();
    void unlockAchievement(int type);
    void showScore();
    void showAchievement();
    void signIn();
    void signOut();
    void complain(String message);
    boolean isSignedIn();
    void submitScore(long score);
    boolean getUpgraded();
    void setUpgraded(boolean upgraded);
}
