// Stand-in for Google Play Games' Games entry points: no network; unlocks and scores are
// recorded on the GoogleApiClient stand-in, and the leaderboard is a plain Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	private Games() {
	}

	public static final class Achievements {
		private Achievements() {
		}

		public static void unlock(GoogleApiClient client, String id) {
			client.recordUnlock(id);
		}
	}

	public static final class Leaderboards {
		public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

		private Leaderboards() {
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			client.recordScore(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Intent intent = new Intent(ACTION_VIEW_LEADERBOARD);
			intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
			return intent;
		}
	}
}
