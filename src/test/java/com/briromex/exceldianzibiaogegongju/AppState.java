package com.briromex.exceldianzibiaogegongju;

import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;

import ad.shower.NativeAdLoader;
import kotlinx.coroutines.z;

/**
 * Clears the app's static state, which outlives the Application of one Robolectric test.
 */
public final class AppState {
    public static void reset() {
        SpreadsheetFileStore.instance = null;
        NativeAdLoader.loading = false;
        z.n = z.j = z.t = z.p_2 = false;
    }
}
