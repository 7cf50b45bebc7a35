/*
 * Resets the file store singleton and the ad loading flags before a test, so no test starts with a
 * load marked in progress or a store left over from an earlier one.
 */
package com.briromex.exceldianzibiaogegongju;

import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;

import ad.shower.NativeAdLoader;
import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Clears the app's static state, which outlives the Application of one Robolectric test.
 */
public final class AppState {
    public static void reset() {
        SpreadsheetFileStore.instance = null;
        NativeAdLoader.loading = false;
        AdHelper.fullIntLoading = AdHelper.secondFullIntLoading = AdHelper.riskFullIntLoading = AdHelper.rewardLoading = false;
    }
}
