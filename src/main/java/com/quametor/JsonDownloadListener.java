/*
 * On a 200 response, writes the body to onlineapp.json in the cache, which restarts the 20-hour
 * validity window, and only if the write succeeded asks AppListLoader to pre-fetch the listed
 * icons.
 */
package com.quametor;

import com.badlogic.gdx.s;
import com.badlogic.gdx.t;

import java.io.InputStream;
import java.net.HttpURLConnection;

final class JsonDownloadListener
	implements t {
	@Override
	public final void a (s httpResponse) {
		
		if (httpResponse.b().a == HttpURLConnection.HTTP_OK) {
	 		InputStream input = httpResponse.a();

	 		if (AppListLoader.saveStream(input, AppListLoader.getCacheFilePath("onlineapp.json"))) {
	 			AppListLoader.onDownloadJson(AppListLoader.getCacheFilePath("onlineapp.json"));
	 		}
	 				
			try {
				input.close();
			} catch (Exception e2) {}
		}
			
	}
}
