// Stand-in for Google Play services' GoogleApiClient: no network; it records the achievements
// unlocked and the scores submitted through it so tests can check what reached the leaderboard.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
	private final Set<String> unlockedAchievements = new LinkedHashSet<>();
	private final Map<String, List<Long>> submittedScores = new HashMap<>();

	public void recordUnlock(String achievementId) {
		unlockedAchievements.add(achievementId);
	}

	public void recordScore(String leaderboardId, long score) {
		List<Long> scores = submittedScores.get(leaderboardId);
		if (scores == null) {
			scores = new ArrayList<>();
			submittedScores.put(leaderboardId, scores);
		}
		scores.add(score);
	}

	public Set<String> getUnlockedAchievements() {
		return Collections.unmodifiableSet(unlockedAchievements);
	}

	public List<Long> getSubmittedScores(String leaderboardId) {
		List<Long> scores = submittedScores.get(leaderboardId);
		return scores == null ? Collections.<Long>emptyList() : Collections.unmodifiableList(scores);
	}
}
