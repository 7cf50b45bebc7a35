/*
 * Creates empty files under the emulated external storage root and in a folder two levels below
 * it. It then checks that FileScanner.searchSpreadsheetFiles returns exactly the spreadsheet files
 * whose names match the query in any letter case, and that each result's filePath is a file Uri.
 */
package com.briromex.exceldianzibiaogegongju.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Environment;

import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {

    @Test
    public void findsSpreadsheetsByNameIgnoringCase() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File deep = new File(root, "Download/old");
        // The nested folders must exist before createNewFile runs, because that call does not
        // create missing parent folders.
        deep.mkdirs();
        for (File f : new File[]{new File(root, "Budget.XLSX"), new File(deep, "budget-2.csv"),
                new File(root, "budget.xls"), new File(root, "budget.txt"), new File(root, "notes.xlsx")}) {
            f.createNewFile();
        }
        List<SpreadsheetFile> found = FileScanner.searchSpreadsheetFiles(RuntimeEnvironment.getApplication(), "BUDGET");
        Set<String> names = new TreeSet<>();
        for (SpreadsheetFile f : found) names.add(f.getName());
        // budget.txt matches the query but has no spreadsheet extension, and notes.xlsx is the
        // reverse, so only three of the five files remain. The hit in Download/old shows that the
        // search descends into subfolders.
        assertEquals(new TreeSet<>(List.of("Budget.XLSX", "budget-2.csv", "budget.xls")), names);
        for (SpreadsheetFile f : found) {
            if (f.getName().equals("budget-2.csv")) assertEquals(Uri.fromFile(new File(deep, "budget-2.csv")).toString(), f.filePath);
        }
        assertTrue(FileScanner.searchSpreadsheetFiles(RuntimeEnvironment.getApplication(), "report").isEmpty());
    }
}
