// Stand-in for the Facebook SDK's FacebookSdk: no network; it keeps the settings it was given and
// logs that it was initialized.
package com.facebook;

import android.content.Context;
import android.util.Log;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
	private static boolean debugEnabled;
	private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);
	private static Context applicationContext;

	private FacebookSdk() {
	}

	public static void setIsDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void addLoggingBehavior(LoggingBehavior behavior) {
		loggingBehaviors.add(behavior);
	}

	public static void sdkInitialize(Context context) {
		applicationContext = context;
		Log.i("FacebookSdk", "initialized for " + context.getPackageName());
	}
}
