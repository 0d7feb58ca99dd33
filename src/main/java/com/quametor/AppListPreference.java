/*
 * A preference whose view is a fresh vertical LinearLayout filled by AppListLoader on every
 * onCreateView; since the loader holds its container statically, the most recently created view is
 * the one it fills.
 */
package com.quametor;

import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class AppListPreference extends Preference {

	public int listType;
			
	AppListPreference (Context context, int listType) {
		super(context, null);
		this.listType = listType;
	}
		
	@Override
	public final View onCreateView (ViewGroup parent) {
		LinearLayout containerLayout = new LinearLayout(getContext());
		containerLayout.setOrientation(LinearLayout.VERTICAL);
		containerLayout.removeAllViews();
		AppListLoader.load( getContext(), containerLayout, listType);
		return  containerLayout;
	}
}
