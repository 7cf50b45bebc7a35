package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: closes it.
 */
public final class d_2 implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public d_2(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
