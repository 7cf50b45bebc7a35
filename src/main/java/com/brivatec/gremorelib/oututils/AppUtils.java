package com.brivatec.gremorelib.oututils;

import android.content.pm.PackageManager;

import com.brivatec.gremorelib.utils.AdHelper;

public class AppUtils {
    public static String getAppPackageName() {
        return AdHelper.w_2.getPackageName();
    }

    public static String getAppVersionName() {
        try {
            return AdHelper.w_2.getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
