/*
 * Maps an achievement key to the sentence shown for it, using one switch over the thirty
 * ACHIEVEMENT constants. A key with no case gives an empty string instead of failing, so a caller
 * simply gets nothing to show for it.
 */
package com.veldevo.kemball.scenes;

import com.veldevo.kemball.managers.Constants;

/**
 * The text of each achievement, as AchievementsManager sets its key.
 */
public class MissionType {

	/**
	 * A String switch needs every case label to be a compile-time constant, and duplicate labels
	 * do not compile, so the thirty keys must be distinct constants. A null key throws
	 * NullPointerException from the switch itself.
	 */
	public static String getMission(String key) {
		switch (key) {
		case Constants.ACHIEVEMENT_1: return "Stay alive for 10 minutes in one run";
		case Constants.ACHIEVEMENT_2: return "Score 100000 points";
		case Constants.ACHIEVEMENT_3: return "Collect 200 gems in one run";
		case Constants.ACHIEVEMENT_4: return "Let 20 fireballs pass you by";
		case Constants.ACHIEVEMENT_5: return "Evade 10 spikes";
		case Constants.ACHIEVEMENT_6: return "Evade 5 jacks";
		case Constants.ACHIEVEMENT_7: return "Stay alive for 20 minutes in one run";
		case Constants.ACHIEVEMENT_8: return "Score 500000 points";
		case Constants.ACHIEVEMENT_9: return "Collect 400 gems in one run";
		case Constants.ACHIEVEMENT_10: return "Let 100 fireballs pass you by";
		case Constants.ACHIEVEMENT_11: return "Evade 20 spikes";
		case Constants.ACHIEVEMENT_12: return "Evade 10 jacks";
		case Constants.ACHIEVEMENT_13: return "Stay alive for 10 minutes without a hit";
		case Constants.ACHIEVEMENT_14: return "Score 10000 points within 25 seconds";
		case Constants.ACHIEVEMENT_15: return "Collect every gem spawned after 2 minutes";
		case Constants.ACHIEVEMENT_16: return "Let 500 fireballs pass you by";
		case Constants.ACHIEVEMENT_17: return "Evade 30 spikes";
		case Constants.ACHIEVEMENT_18: return "Retry 5 times";
		case Constants.ACHIEVEMENT_19: return "Stay alive for 40 minutes in one run";
		case Constants.ACHIEVEMENT_20: return "Score 9000000 points";
		case Constants.ACHIEVEMENT_21: return "Collect 50 gems in one run";
		case Constants.ACHIEVEMENT_22: return "Let 1200 fireballs pass you by";
		case Constants.ACHIEVEMENT_23: return "Evade 50 spikes";
		case Constants.ACHIEVEMENT_24: return "Evade 20 jacks";
		case Constants.ACHIEVEMENT_25: return "Stay alive for 60 minutes in one run";
		case Constants.ACHIEVEMENT_26: return "Score 50000 points";
		case Constants.ACHIEVEMENT_27: return "Collect 500 gems in one run";
		case Constants.ACHIEVEMENT_28: return "Let 1500 fireballs pass you by";
		case Constants.ACHIEVEMENT_29: return "Evade 100 spikes";
		case Constants.ACHIEVEMENT_30: return "Skip a mission";
		// Any other key lands here; a misspelt key, for example, returns "" and no exception.
		default: return "";
		}
	}
}
