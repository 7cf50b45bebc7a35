/*
 * Picks the MIME type from the extension of the URI path and lets the receiving app read the URI.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Builds the intent that hands a spreadsheet file to another app.
 */
public final class FileOpenUtil {

    public static Intent createExcelFileOpenIntent(Context context, Uri uri) {
        // Lower-casing with Locale.ROOT makes "/docs/Data.CSV" match .csv. A null path becomes the
        // string "null" and so falls through to the Excel type, as .xls does.
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        String type = path.endsWith(".csv") ? "text/csv"
                : path.endsWith(".xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : "application/vnd.ms-excel";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
