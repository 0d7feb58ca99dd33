package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AppBrain's banner view (shrunk name j): no network, a plain "AppBrain" placeholder that
 * stays hidden until a() loads and shows it; shown can be read back.
 */
public final class j extends TextView {
    public boolean shown;

    public j(Context context) {
        super(context);
        setText("AppBrain");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
        setVisibility(View.GONE);
    }

    public void a() {
        shown = true;
        setVisibility(View.VISIBLE);
    }
}
