/*
 * A clickable row for one recommended app: AppListLoader fills icon, title and url, then calls
 * applyIcon and applyTitle, and a tap opens url in whatever activity handles ACTION_VIEW, with
 * failures ignored.
 */
package com.quametor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaldavia.eagle.R;

public final class AppItemView extends TextView
	implements View.OnClickListener {

	public Drawable icon; 
	public String title;
	public String url;
	
	
	public AppItemView (Context context) {
		super(context);
		
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setCompoundDrawablePadding(8);
		this.setPadding(16, 0, 0, 0);
		this.setBackgroundResource(R.drawable.textview_selectcolor);
		this.setOnClickListener(this);
	}	
	
	public final void applyTitle() {
		if (title != null) {
			String fixTitle ="   "+title;
			this.setText(fixTitle);
			this.setTextSize(20);
		}
	}
	
	public final void applyIcon () {
		if (icon != null) {
			// Bounds run from 8 to iconSize on both axes, so with iconSize 80 the icon is drawn 72
			// by 72 with an 8-pixel inset.
			icon.setBounds(8, 8, StoreUrls.iconSize, StoreUrls.iconSize);
			
			Drawable divider = getResources().getDrawable(R.drawable.textview_border); 
			// Zero width and 8 high, so the bottom drawable adds 8 pixels of height under the
			// text.
			divider.setBounds(0,0, 0, 8); 
			this.setCompoundDrawables(icon, null, null, divider); 
		} 
	} 
	
	@Override
	public final void onClick (View v) {
		try {
			this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) { }
	}
}
