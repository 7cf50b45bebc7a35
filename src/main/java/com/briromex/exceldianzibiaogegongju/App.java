package com.briromex.exceldianzibiaogegongju;

import android.app.Application;

import kotlinx.coroutines.z;

/**
 * Hands the Application to the ad and consent helpers, which read it from z.w_2.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        z.w_2 = this;
    }
}
