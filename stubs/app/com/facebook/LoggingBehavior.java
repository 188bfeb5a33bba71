// Stand-in for the Facebook SDK's LoggingBehavior: only the value the app uses.
package com.facebook;

public enum LoggingBehavior {
	APP_EVENTS
}
