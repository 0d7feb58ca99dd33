/*
 * On a 200 response, saves the icon body into the cache under the URL's last path segment, the
 * same name addAppView checks; other statuses are ignored.
 */
package com.quametor;

import com.badlogic.gdx.s;
import com.badlogic.gdx.t;

import java.net.HttpURLConnection;

final class IconDownloadListener
implements t {
	final String iconUrl;
	
	IconDownloadListener(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	@Override
	public final void a (s httpResponse) {
		
		if (httpResponse.b().a == HttpURLConnection.HTTP_OK) {
	 		String parts[] = iconUrl.split("/");
	 		String filename = parts[parts.length-1];
	 		AppListLoader.saveStream(httpResponse.a(), AppListLoader.getCacheFilePath(filename));
	 				
		}
			
	}
}
