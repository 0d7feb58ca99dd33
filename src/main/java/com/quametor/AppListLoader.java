/*
 * Builds recommended-app rows in a LinearLayout from a JSON list, preferring a downloaded copy
 * cached for up to 20 hours and falling back to the bundled R.raw.localapp. load stores the
 * Context, container and mode in static fields that every later step reads, so a new call
 * redirects all later work to the newest container. When the cache is stale it shows the bundled
 * list at once and starts a download; JsonDownloadListener saves it and onDownloadJson pre-fetches
 * icons, so the online list only appears on a later load.
 */
package com.quametor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.badlogic.gdx.r;
import com.badlogic.gdx.utils.n;
import com.badlogic.gdx.utils.s;
import com.badlogic.gdx.utils.t;
import com.zaldavia.eagle.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Random;

public final class AppListLoader { 

	public static Context appContext = null;
	public static LinearLayout container = null;
	public static int mode  = ListMode.MODE_FIRST;
	public static String debugTag = "debug_tag";
	public static String onlineUrl = StoreUrls.getOnlineAppJsonUrl();

	public static void load(Context app, LinearLayout containerLayout, int appListMode) {
		
		appContext = app;
		container = containerLayout;
		mode = appListMode;
		
		boolean isJsonFileValid = false;
		File onlineJsonFile = new File(getCacheFilePath("onlineapp.json"));
		if (onlineJsonFile.exists()) {
			long lastModified = onlineJsonFile.lastModified();
			long now = System.currentTimeMillis();
			// 72000000 ms is 20 hours; an older file, or none, takes the
			// bundled-list-plus-download branch.
			if (now - lastModified < 72000000) {
				isJsonFileValid = true;
			} 
		}
		
		if (isJsonFileValid) { // apply cached json file
			FileInputStream input = null;
			InputStreamReader inputReader;
			try {
				input = new FileInputStream(getCacheFilePath("onlineapp.json"));
				inputReader = new InputStreamReader(input);
			} catch (Exception e) {
				// fall back to the bundled app list
				inputReader = new InputStreamReader(appContext.getResources().openRawResource(R.raw.localapp));
			}
			// Passing false lets parseApps fall back to the bundled list when the cached file is
			// unreadable or yields no rows.
			parseApps(inputReader, false);
			try {
				inputReader.close();
				input.close();
			} catch (Exception e) {}
			
		} else { // use local_app and online_app as first
			loadLocalApps();
			// The rows already shown are not rebuilt when this response arrives.
			r request = new r("GET");
		    request.b = onlineUrl;
		    request.d = 3000;
		    new com.badlogic.gdx.e.b().a(request, new JsonDownloadListener());
		}
	}
	
	private static void loadLocalApps() {
		InputStreamReader input = new InputStreamReader(appContext.getResources().openRawResource(R.raw.localapp));
		parseApps(input, true);
		try {
			input.close();
		} catch (Exception e) {}
	}	
	
	// local: the input is the bundled list, which has no list to fall back to.
	private static void parseApps (InputStreamReader input, boolean local) {
		t json;
		t appNodes;
		String marketUrl;
		int maxLoadNum;
		
		// MODE_SECOND reads the "node" array and allows up to 10 rows; any other mode reads
		// "noderce" and allows 2.
		if (mode == ListMode.MODE_SECOND) {
			maxLoadNum = 10;
			try {
				json = new s().a(input);
				marketUrl = json.a("marketurl").a();
				appNodes = json.a("node").f;                 // recommed app node
			} catch (Exception e) {
				if (!local) loadLocalApps();
				return;
			}
		} else {   // MODE_FIRST
			maxLoadNum = 2;
			try {
				json = new s().a(input);
				marketUrl = json.a("marketurl").a();
				appNodes = json.a("noderce").f;            // recommed app node
			} catch (Exception e) {
				if (!local) loadLocalApps();
				return;
			}
		}
		
		if (appNodes.j > 0) {}
		else { 
			if (!local) loadLocalApps(); 
			return; 
		}
		
		int[] displayOrder = null;      // random show app in list
		int nodeCount = appNodes.j;
		if(nodeCount == 0) { }
		else {
			int[] orderArray = new int[nodeCount];

			// Each pass picks a random live index and refills it with the last live entry. With 3
			// nodes and picks 1, 0, 0: take 1 leaving [0, 2], take 0 leaving [2], take 2, giving
			// order [1, 0, 2]. remainArray is the same array as orderArray, so it is consumed.
			for (int i = 0; i < nodeCount; i++) {
				orderArray[i] = i;
			}
			int[] remainArray = orderArray;
			int[] returnArray = new int[nodeCount];
			int selectedIndex;
			Random rand = new Random();
			int subOne = nodeCount - 1;
			for(int j = 0; j < nodeCount; j++ ) { 
				selectedIndex =  rand.nextInt(subOne + 1); 
				returnArray[j] = remainArray[selectedIndex];
				remainArray[selectedIndex] = remainArray[subOne];
				subOne--;
			} 
			displayOrder = returnArray;
		}
		
		if (displayOrder == null) {  
			return; 
		} 		
		
		// itemCount starts at 1 and grows only when addAppView adds a row, so a limit of 2 stops
		// after two rows (count 3 > 2), and a count still below 2 means nothing was shown.
		int itemCount = 1;
		
		n jsonReader = new n();
		for (int i : displayOrder) {
			t appNode  = appNodes.a(i);
			AppInfo appInfo = jsonReader.a(AppInfo.class, appNode.toString());
			
			// The running app is never listed as its own recommendation.
			if (!appInfo.pkg.equals(appContext.getPackageName())) {
				itemCount += addAppView(appInfo, marketUrl);
			}
			
			if (itemCount > maxLoadNum) {
				break;
			}
		}
		
		// A cached list that produced no row falls back to the bundled one; the bundled list never
		// recurses.
		if (itemCount < 2 && !local) { loadLocalApps(); return; }
	}
	
	private static int addAppView(AppInfo appInfo, String marketUrl) {
		AppItemView itemView = new AppItemView(appContext);
		// An icon value with a slash is treated as a URL whose last segment names the cached file;
		// anything else is looked up as a drawable resource name.
		if(appInfo.icon.contains("/")) {
			String uriPath = appInfo.icon;
			String[] parts = uriPath.split("/");
			String filename = parts[parts.length-1];
			String filePath = getCacheFilePath(filename);
			boolean notExist = new File(filePath).exists() == false;
			if (notExist) {  
				downloadIcon(appInfo.icon);
				// Returning 0 skips the row for now; the download fills the cache so a later load
				// can show it.
				return 0;
			} else {
				itemView.icon = loadDrawable(filePath);
				if (itemView.icon == null) {
					downloadIcon(appInfo.icon);
					return 0;
				} else {
					itemView.title = appInfo.getTitle();
					itemView.url =  marketUrl + appInfo.pkg;  
					itemView.applyIcon();
					itemView.applyTitle();
					container.addView(itemView);
				}
			}
		} else {
			try {
				int resId = appContext.getResources().getIdentifier( appInfo.icon, "drawable", appContext.getPackageName());
				itemView.icon = appContext.getResources().getDrawable(resId);
			} catch (Exception e) {
				// An unknown name gives resource id 0, whose lookup throws; the row is still
				// added, and applyIcon then leaves it without an icon.
				itemView.icon = null;
			} 
			itemView.title = appInfo.getTitle();
			itemView.url =  marketUrl + appInfo.pkg;  
			itemView.applyIcon();
			itemView.applyTitle();
			container.addView(itemView);
		} 
		
		return 1;
	}
	
	/**
	 * Each array is walked in its own try block, so a missing "node" does not stop icon downloads
	 * for "noderce"; the rows on screen are not touched.
	 */
	public static void onDownloadJson(String path) {

		FileInputStream input = null;
		try {
			input = new FileInputStream(path);
		} catch (Exception e) {
		}
		if (input != null) {
			InputStreamReader inputStreamReader = new InputStreamReader(input);
			t json;
			
			try {
				json = new s().a(inputStreamReader);
			} catch (Exception e) { 
				try { inputStreamReader.close(); } catch (Exception e1) { } 
				return; 
			}
			
			try {
				t appNodes = json.a("node").f;                 // recommed app node
				n jsonReader = new n();
				
				Iterator<t> iterator = appNodes.iterator();
				while (iterator.hasNext()) {
					AppInfo appInfo = jsonReader.a(AppInfo.class, iterator.next().toString());
					if (!appInfo.pkg.equals(appContext.getPackageName())) {
						downloadIcon(appInfo.icon);
					}
				}
			} catch (Exception e ) { }
			
			try {
				t appNodes = json.a("noderce").f;                 // recommed app node
				n jsonReader = new n();
				
				Iterator<t> iterator = appNodes.iterator();
				while (iterator.hasNext()) {
					AppInfo appInfo = jsonReader.a(AppInfo.class, iterator.next().toString());
					if (!appInfo.pkg.equals(appContext.getPackageName())) {
						downloadIcon(appInfo.icon);
					}
				}
			} catch (Exception e ) { }
			
			try {
				inputStreamReader.close();
			} catch (Exception e) {
			}
		}
		try {
			input.close();
		} catch (Exception e) {
		}
	}
	
	private static void downloadIcon(String iconUrl) {
		r request = new r("GET");
	    request.b = iconUrl;
	    request.d = 3000;
	    new com.badlogic.gdx.e.b().a(request, new IconDownloadListener(iconUrl));
	}
	
	/**
	 * Copies one byte per read until end of stream and returns true only when the copy and closes
	 * all succeeded; the input is closed on both paths.
	 */
	public static boolean saveStream(InputStream input , String path) {
		boolean completed = false;
		File file = new File(path);
		FileOutputStream streamOut = null;
		int data;
		
		try {
			streamOut = new FileOutputStream(file);
			data = input.read();
			while (data >= 0) {
				streamOut.write(data);
				data = input.read();
			}
			streamOut.flush();
			streamOut.close();
			input.close();
			completed = true;
		} catch (Exception e) {
			try { streamOut.close(); } catch (Exception e1) { }
			try { input.close(); } catch (Exception e1) { }
		}
		
		return completed;
	}
	
	private static Drawable loadDrawable(String path ) {
		Drawable d = null;
		try {
			d = new BitmapDrawable(appContext.getResources(), path);
		} catch (Exception e) {
		}
		return d;
	}
	
	/**
	 * Returns null while appContext is unset, so load must run before any download callback needs
	 * a path.
	 */
	public static String getCacheFilePath(String filename) {
		String cachePath = null;
		try {
			if (appContext.getCacheDir().getPath() != null) {
				cachePath =  appContext.getCacheDir().getPath() + "/" + filename;
			}
		} catch (Exception e) {}
		return cachePath;
	}
	
}
