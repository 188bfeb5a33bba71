/*
 * Declares games-service calls: sign-in and sign-out, score submission, achievement and
 * leaderboard display, and rating.
 */
package com.veldevo.kemball.google;

public interface PlayServices {

    void unlockAchievement();
    void signOut();
    void signIn();
    void submitScore(int score);
    void showAchievement();
    void showScore();
    boolean isSignedIn();
    void rateGame();
}
