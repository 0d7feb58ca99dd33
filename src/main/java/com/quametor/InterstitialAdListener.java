/*
 * Shows the static interstitial as soon as it finishes loading, ignoring any error.
 */
package com.quametor;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener 
extends AdListener {

	@Override
	public final void onAdLoaded() {
		try {
			AdManager.interstitialAd.show();
		} catch (Exception e) { }
	}
}
