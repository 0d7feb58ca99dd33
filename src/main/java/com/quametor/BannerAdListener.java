/*
 * Once the banner loads, empties the container given to loadBanner and puts the banner in it;
 * errors such as an unset container are swallowed.
 */
package com.quametor;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
	
	final AdManager adManager;
	
	BannerAdListener(AdManager adManager) {
		super();
		this.adManager = adManager;
	}
	
	@Override
	public final void onAdLoaded() {
		
		try {
			adManager.bannerContainer.removeAllViews();
			adManager.bannerContainer.addView(adManager.bannerView);
		} catch (Exception e) { }	
	}
}
