/*
 * Checks the SpreadsheetFileStore singleton. The file list comes back newest first by
 * last-modified time. saveData stamps only the saved file with the current time and sets its size
 * to the length of the data's Gson JSON, and getData returns the saved cells.
 */
package com.briromex.exceldianzibiaogegongju.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpreadsheetFileStoreTest {
    private SpreadsheetFileStore store;

    @Before
    public void setUp() {
        // The store is a static singleton, so it is cleared before each test; otherwise
        // getInstance would return the instance built for an earlier test.
        SpreadsheetFileStore.instance = null;
        store = SpreadsheetFileStore.getInstance(RuntimeEnvironment.getApplication());
        // The arguments run id, name, last-modified time, size. The times 1000, 3000 and 2000 sort
        // to B, C, A.
        store.saveFileList(Arrays.asList(new SpreadsheetFile("a", "A", 1000L, 1L),
                new SpreadsheetFile("b", "B", 3000L, 3L), new SpreadsheetFile("c", "C", 2000L, 2L)));
    }

    @Test
    public void listIsNewestFirst() {
        List<SpreadsheetFile> files = store.getFileList();
        assertEquals("B", files.get(0).getName());
        assertEquals("C", files.get(1).getName());
        assertEquals("A", files.get(2).getName());
    }

    @Test
    public void saveDataUpdatesTimeAndSizeOfThatFileOnly() {
        SpreadsheetData data = new SpreadsheetData();
        data.setCell(0, 0, new CellData(0, 0, "42"));
        long before = System.currentTimeMillis();
        store.saveData("a", data);

        List<SpreadsheetFile> files = store.getFileList();
        // Saving "a" gives it the current time, far above 3000, so it moves ahead of B, and B
        // drops to the second slot unchanged.
        SpreadsheetFile a = files.get(0);
        assertEquals("a", a.getId());
        assertTrue(a.getLastModified() >= before);
        assertEquals(new Gson().toJson(data).length(), a.getSize());
        assertEquals(3000L, files.get(1).getLastModified());
        assertEquals(3L, files.get(1).getSize());
        assertEquals("42", store.getData("a").getCell(0, 0).getValue());
    }
}
