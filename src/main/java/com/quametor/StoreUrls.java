/*
 * Chooses store links and the online app-list location from the fixed storeType. Every method
 * looks up the same map entry, so all links follow one store; with GOOGLE_PLAY_DEFAULT that entry
 * is 3. A case number with no branch leaves the result null.
 */
package com.quametor;

public final class StoreUrls {
	
	public static final int storeType = StoreType.GOOGLE_PLAY_DEFAULT;
	/**
	 * Used by AppItemView as the far edge of the icon bounds, in pixels.
	 */
	public static int iconSize = 80;
	public static String extraUrl = "";

	// switch cases are the values mapped by StoreTypeMap
	public static String getDeveloperUrl(String pkgId) {
	
		// Only case 6 puts pkgId into the link; the other branches return a fixed developer page,
		// and case 8 has no branch, so it yields null.
		String marketUrl = null;
		
		switch (StoreTypeMap.ordinalMap[storeType - 1]) {
		case 1: {
			marketUrl = "https://play.google.com/store/apps/developer?id=ExampleStudio";
			break;
		}
		case 2: {
			marketUrl = "https://play.google.com/store/apps/developer?id=SampleApps";
			break;
		}
		case 3: {
			marketUrl = "https://play.google.com/store/apps/developer?id=DemoWorks";
			break;
		}
		case 4: {
			marketUrl = "samsungapps://SellerDetail/SELLER_ID";
			break;
		}
		case 5: {
			marketUrl = "samsungapps://SellerDetail/SELLER_ID";
			break;
		}
		case 7: {
			marketUrl = "https://play.google.com/store/apps/developer?id=Demo Publisher";
			break;
		}
		case 6: {
			marketUrl = "http://www.amazon.com/gp/mas/dl/android?p="+pkgId+"&showAll=1";
			break;
		}		
		}
		return marketUrl;
	}
	
	public static String getDetailUrl(String pkgId) {
		
		String marketUrl = null;
		
		switch (StoreTypeMap.ordinalMap[storeType - 1]) {
		case 1: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 2: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 3: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 4: {
			// Cases 4 and 5 share one link form, as do cases 1, 2, 3 and 7.
			marketUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId="+pkgId;
			break;
		}
		case 5: {
			marketUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId="+pkgId;
			break;
		}
		case 7: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 6: {
			marketUrl = "http://www.amazon.com/gp/mas/dl/android?p="+pkgId;
			break;
		}		
		case 8: {
			// Case 8 returns the package id unchanged as the link.
			marketUrl = pkgId;
			break;
		}
		}
		return marketUrl;
	} 
	
	public static String getProductUrl(String pkgId) {
	
		String marketUrl = null;
		
		switch (StoreTypeMap.ordinalMap[storeType - 1]) {
		case 1: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 2: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 3: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 4: {
			// Cases 4 and 5 build a custom-scheme link, which an ACTION_VIEW intent can open only
			// if an installed app handles that scheme.
			marketUrl = "samsungapps://ProductDetail/"+pkgId;
			break;
		}
		case 5: {
			marketUrl = "samsungapps://ProductDetail/"+pkgId;
			break;
		}
		case 7: {
			marketUrl = "https://play.google.com/store/apps/details?id="+pkgId;
			break;
		}
		case 6: {
			marketUrl = "http://www.amazon.com/gp/mas/dl/android?p="+pkgId;
			break;
		}		
		case 8: {
			marketUrl = pkgId;
			break;
		}
		}
		return marketUrl;
	} 
	
	/**
	 * Read once when AppListLoader initializes its onlineUrl field; cases 6 and 8 have no branch,
	 * so those stores get null.
	 */
	public static String getOnlineAppJsonUrl() {
		
		String jsonUrl = null;
		
		switch (StoreTypeMap.ordinalMap[storeType - 1]) {
		case 1: {
			jsonUrl = "http://www.examplestudio.example/apps/examplestudio/onlineapp.json";
			break;
		}
		case 2: {
			jsonUrl = "http://www.examplestudio.example/apps/sampleapps/onlineapp.json";
			break;
		}
		case 3: {
			jsonUrl = "http://www.examplestudio.example/apps/demoworks/onlineapp.json";
			break;
		}
		case 4: {
			jsonUrl = "http://www.examplestudio.example/apps/samsung/onlineapp.json";
			break;
		}
		case 5: {
			jsonUrl = "http://www.examplestudio.example/apps/samsung/us/onlineapp.json"; 
			break;
		}
		case 7: {
			jsonUrl = "http://www.examplestudio.example/apps/videolwp/onlineapp.json"; 
			break;
		}
		}
		return jsonUrl;
	} 
}
