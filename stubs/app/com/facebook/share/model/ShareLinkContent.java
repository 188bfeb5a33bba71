// Stand-in for the Facebook SDK's ShareLinkContent: a plain holder for the quote, links and hashtag to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Unlike the Facebook SDK's class, which extends ShareContent and is Parcelable, this stub is a
 * plain holder that extends nothing.
 */
public final class ShareLinkContent {
	private final String quote;
	private final Uri imageUrl;
	private final Uri contentUrl;
	private final ShareHashtag shareHashtag;

	private ShareLinkContent(Builder builder) {
		this.quote = builder.quote;
		this.imageUrl = builder.imageUrl;
		this.contentUrl = builder.contentUrl;
		this.shareHashtag = builder.shareHashtag;
	}

	public String getQuote() {
		return quote;
	}

	public Uri getImageUrl() {
		return imageUrl;
	}

	public Uri getContentUrl() {
		return contentUrl;
	}

	public ShareHashtag getShareHashtag() {
		return shareHashtag;
	}

	public static final class Builder {
		private String quote;
		private Uri imageUrl;
		private Uri contentUrl;
		private ShareHashtag shareHashtag;

		public Builder setQuote(String quote) {
			this.quote = quote;
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setShareHashtag(ShareHashtag shareHashtag) {
			this.shareHashtag = shareHashtag;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
