// Stand-in for the Facebook SDK's ShareDialog: no network; it logs the content it was given
// and remembers the last content shown so tests can see it.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private static final String TAG = "ShareDialog";
	private static ShareLinkContent lastShown;

	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public void show(ShareLinkContent content) {
		lastShown = content;
		ShareHashtag hashtag = content.getShareHashtag();
		Log.i(TAG, "quote: " + content.getQuote());
		Log.i(TAG, "hashtag: " + (hashtag == null ? null : hashtag.getHashtag()));
		Log.i(TAG, "image: " + content.getImageUrl());
		Log.i(TAG, "link: " + content.getContentUrl());
	}

	public static ShareLinkContent getLastShown() {
		return lastShown;
	}
}
