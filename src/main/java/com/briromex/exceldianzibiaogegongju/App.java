package com.briromex.exceldianzibiaogegongju;

import android.app.Application;

import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Hands the Application to the ad and consent helpers, which read it from AdHelper.w_2.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdHelper.w_2 = this;
    }
}
