/*
 * Walks the external storage root depth first. It collects every file whose lower-cased name ends
 * in .xls, .xlsx or .csv and contains the lower-cased query. The whole walk runs on the calling
 * thread, and the results stay in listing order, unsorted.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds spreadsheet files (xls, xlsx, csv) in the device's shared storage by name.
 */
public final class FileScanner {

    public static List<SpreadsheetFile> searchSpreadsheetFiles(Context context, String query) {
        List<SpreadsheetFile> results = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), query.toLowerCase(Locale.ROOT), results);
        return results;
    }

    private static void scan(File dir, String query, List<SpreadsheetFile> results) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that can't be read, which ends that branch without
        // error.
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                scan(f, query, results);
                continue;
            }
            String name = f.getName().toLowerCase(Locale.ROOT);
            // Both sides are lower-cased, so the query "Sales" matches "Q1_SALES.xlsx".
            if ((name.endsWith(".xls") || name.endsWith(".xlsx") || name.endsWith(".csv")) && name.contains(query)) {
                SpreadsheetFile file = new SpreadsheetFile(f.getAbsolutePath(), f.getName(), f.lastModified(), f.length());
                file.filePath = Uri.fromFile(f).toString();
                results.add(file);
            }
        }
    }
}
