/*
 * Runs before any activity starts, so FkManager, AppUtils and StepProcessor.isDebug find the
 * application set when they read it.
 */
package com.briromex.exceldianzibiaogegongju;

import android.app.Application;

import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Hands the Application to the ad and consent helpers, which read it from AdHelper.application.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdHelper.application = this;
    }
}
