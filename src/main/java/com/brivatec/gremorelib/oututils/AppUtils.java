/*
 * Reads package details through AdHelper.application, so it works only after App.onCreate has set
 * it. A failed version lookup gives an empty string rather than an exception.
 */
package com.brivatec.gremorelib.oututils;

import android.content.pm.PackageManager;

import com.brivatec.gremorelib.utils.AdHelper;

public class AppUtils {
    public static String getAppPackageName() {
        return AdHelper.application.getPackageName();
    }

    public static String getAppVersionName() {
        try {
            return AdHelper.application.getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
