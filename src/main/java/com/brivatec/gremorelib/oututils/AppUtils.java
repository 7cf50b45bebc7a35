package com.brivatec.gremorelib.oututils;

import android.content.pm.PackageManager;

import kotlinx.coroutines.z;

public class AppUtils {
    public static String getAppPackageName() {
        return z.w_2.getPackageName();
    }

    public static String getAppVersionName() {
        try {
            return z.w_2.getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
