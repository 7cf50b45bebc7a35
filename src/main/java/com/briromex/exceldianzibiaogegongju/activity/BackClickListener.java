/*
 * Lets screens share one listener for their back button. The type value is kept, but onClick
 * doesn't read it, so every instance finishes its activity.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: closes it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public BackClickListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
