/*
 * Wraps two ad sources and a recommended-app list for the host screens. Banners use an instance:
 * the constructor stores the Context in a static field, loadBanner builds and requests the AdView,
 * and BannerAdListener moves it into the remembered container once it loads, after which resume,
 * pause and destroy forward the lifecycle. Interstitials are static: loadInterstitial must run
 * first to create the ad and its request, then loadInterstitialIfChance loads it and
 * InterstitialAdListener shows it on arrival. The app-list calls delegate to AppListLoader.
 */
package com.quametor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceCategory;
import android.widget.LinearLayout;

import com.appbrain.h_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public final class AdManager {
	
	/**
	 * Clears the layout first because AppListLoader only appends rows; a null layout does nothing.
	 */
	public static void showAppList(Context appContext, LinearLayout layout, int mode) {
		if (layout != null) {
			layout.removeAllViews();	
			AppListLoader.load(appContext, layout, mode); 
		}
	} 
	
	public static void showAppListPreference(Context appContext,  PreferenceCategory prefGroup, int mode) {
		if (prefGroup != null) {
			prefGroup.removeAll();
			prefGroup.addPreference(new AppListPreference(appContext, mode));
		}
	}
	
	public static void placeholderInit() {};
	public static void placeholderHide() {};
	
	/**
	 * The Context goes into a static field, so the newest instance wins and the static
	 * interstitial calls depend on one having been built.
	 */
	AdManager(Context appContext) {
		AdManager.appContext = appContext;
	}
	
	AdView bannerView = null;
	LinearLayout bannerContainer;
	private static Context appContext = null;
	
	public static void showBanner(Context appContext, LinearLayout layout) {
		try {
			h_2.a(appContext);
			com.appbrain.j banner = new com.appbrain.j(appContext);
			if (layout != null ) {
				layout.addView(banner);
				banner.a();
			}
		} catch (Exception e) {}
	} 
	
	/**
	 * The banner is not added here; BannerAdListener swaps it into bannerContainer when the load
	 * succeeds, and any failure while building is swallowed.
	 */
	public final void loadBanner(LinearLayout layout) {
		try {
			bannerContainer = layout;  
			
			bannerView = new AdView(appContext);
			bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			bannerView.setAdSize(AdSize.SMART_BANNER);
			AdRequest adRequest = (new AdRequest.Builder()).build();
			bannerView.loadAd(adRequest);
			bannerView.setAdListener(new BannerAdListener(this)); 
		} catch (Exception e) {}
	}
	
	public final void resumeBanner() {
		if (bannerView != null) {
			bannerView.resume();
		}
	} 
	
	public final void pauseBanner() {
		if (bannerView != null) {
			bannerView.pause();
		}
	}
	
	public final void destroyBanner() {
		if (bannerView != null) {
			bannerView.destroy();
		}
	} 
	
	static InterstitialAd interstitialAd = null;
	private static AdRequest interstitialRequest = null;
	
	public static void loadInterstitial() {
		try {
			interstitialAd = new InterstitialAd(appContext); 
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitialRequest = (new AdRequest.Builder()).build(); 
		} catch (Exception e) {}
	}
	
	private static Random random = new Random();
	
	/**
	 * Both bounds are strict and nextFloat is in [0,1), so a call with (0.7, 1.0) loads about 30%
	 * of the time; nothing happens if loadInterstitial has not created the ad.
	 */
	public static void loadInterstitialIfChance(float minChance, float maxChance) {
		float chance = random.nextFloat();
		if (minChance < chance && chance < maxChance ) {
			try {
				if (interstitialAd != null) {
					interstitialAd.loadAd(interstitialRequest);
					interstitialAd.setAdListener(new InterstitialAdListener());
				}
			} catch (Exception e) {}
		}
	}
	
	public static void showAppBrainAd(Context context) {
		h_2.a().b(context);
	}
	
	public static void showRandomAd(Context context, int style, float minChance,  float maxChance) {
		float chance = random.nextFloat();
		if (minChance < chance && chance < maxChance ) {
			if (style == AdStyle.APP_BRAIN) { 
				try {
					h_2.a().b(context);
				} catch (Exception e) {}  
			} else if (style == AdStyle.ADMOB) {
				loadInterstitialIfChance(0.0f, 1.0f);
			} else {
				// nextInt(10) is even for 0, 2, 4, 6 and 8, so the interstitial and the h_2 path
				// each get half of the calls that reach this branch.
				int randInt = random.nextInt(10);
				if (randInt%2 != 1) {
					loadInterstitialIfChance(0.0f, 1.0f);
				} else {
					h_2.a().b(context);
				} 
			} 
		}
	} 
	
	/**
	 * appId only changes the resulting link for case 6 in StoreUrls.getDeveloperUrl.
	 */
	public static void openStoreLink(Context context, String appId) {
		
		String linkUrl = StoreUrls.getDeveloperUrl(appId);
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
	}
	 
}
