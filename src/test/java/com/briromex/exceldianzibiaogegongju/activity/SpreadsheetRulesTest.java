/*
 * Exercises the sheet editor's CSV export, column sort and value filter against an activity opened
 * in new-sheet mode. Each test puts in its own grid through the sheet helper. It then calls the
 * export callback or the sort and filter listeners directly, without tapping through dialogs. It
 * checks the written bytes, the insert values, the row order, the hidden rows and the toasts.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** CSV export, sort and filter rules of the sheet editor. */
@RunWith(RobolectricTestRunner.class)
public class SpreadsheetRulesTest {

    private SpreadsheetActivity act;

    @Before
    public void setUp() {
        // Cleared before the activity is built, so no store instance from an earlier test is
        // reused.
        SpreadsheetFileStore.instance = null;
        ad.shower.NativeAdLoader.loading = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpreadsheetActivity.class).putExtra("mode", "new");
        act = Robolectric.buildActivity(SpreadsheetActivity.class, intent).setup().get();
    }

    /**
     * Fills the grid row by row with rows = values.length / cols. For example, sheet(3, six
     * values) gives 2 rows, and value 4 lands at row 1, column 1. A null leaves the cell unset
     * instead of storing an empty string.
     */
    private void sheet(int cols, String... values) {
        SpreadsheetData data = new SpreadsheetData();
        data.setRows(values.length / cols);
        data.setCols(cols);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) data.setCell(i / cols, i % cols, new CellData(i / cols, i % cols, values[i]));
        }
        act.spreadsheetData = data;
    }

    /**
     * Joins one column from top to bottom, writing "_" for unset cells, so a whole sorted column
     * can be compared as one string.
     */
    private String column(int col) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < act.spreadsheetData.getRows(); r++) {
            CellData cell = act.spreadsheetData.getCell(r, col);
            sb.append(cell == null ? "_" : cell.getValue()).append(r + 1 < act.spreadsheetData.getRows() ? "," : "");
        }
        return sb.toString();
    }

    @Test
    public void csvQuotesFieldsAndCleansTheFileName() throws Exception {
        sheet(3, "a\"b,c", "line\nbreak", "plain", null, "", "x");
        act.fileNameView.setText("Q1/Q2:*");
        ShadowContentResolver resolver = shadowOf(act.getContentResolver());
        // Starting from 0, the next insert gets id 1, so the stream registered under .../1
        // receives what the export writes.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Files.getContentUri("external") + "/1"), out);
        new ExportRewardCallback(act, 1).onRewardEnd();
        // A byte order mark comes first. The field holding a quote and a comma is quoted, with the
        // inner quote doubled. The line-break field is quoted and the plain field stays bare. In
        // the second row, both the unset cell and the empty string write nothing between the
        // commas.
        assertEquals("\ufeff\"a\"\"b,c\",\"line\nbreak\",plain\n,,x\n", out.toString(StandardCharsets.UTF_8.name()));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // Each of / : * in "Q1/Q2:*" becomes an underscore before .csv is added.
        assertEquals("Q1_Q2__.csv", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Documents/Excel导出", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("text/csv", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("已导出到: 文档/Excel导出/Q1_Q2__.csv", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortKeepsTheHeaderRowAndComparesNumbersThenText() {
        sheet(2, "10", "head", "10", "p", "b", "q", "9", "r", null, "s");
        new DeleteDialogListener(act, 0, 1).onClick(null, 0);
        // An ascending sort on column A keeps the header row in place. It then puts the blank
        // first, 9 before 10 because they compare as numbers (text order would put "10" first),
        // and the text b last. Column B shows that whole rows move.
        assertEquals("10,_,9,10,b", column(0));
        assertEquals("head,s,r,p,q", column(1));
        new DeleteDialogListener(act, 0, 1).onClick(null, 1);
        // Choice 1 is the exact reverse order: b, 10, 9, then the blank last.
        assertEquals("10,b,10,9,_", column(0));
        assertEquals("已按A列降序排序", ShadowToast.getTextOfLatestToast());
        sheet(1, "head");
        // A sheet with only its header row has no data rows, so only the toast changes.
        new DeleteDialogListener(act, 0, 1).onClick(null, 0);
        assertEquals("没有可排序的数据行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterHidesUntickedValuesButNeverTheHeaderAndFollowsSorts() {
        sheet(2, "x", "h", "x", "1", null, "2", "y", "3");
        String[] values = {"x", "(空白)", "y"};
        // Unticking x hides row 1 only. The header also holds x but is never hidden, and the toast
        // counts the 2 ticked values.
        new FilterConfirmListener(act, values, new boolean[]{false, true, true}, 0).onClick(null, 0);
        assertEquals("[1]", act.filteredRows.toString());
        assertEquals("已筛选 2 个值", ShadowToast.getTextOfLatestToast());
        // Sorting column B descending moves the hidden x row from index 1 to index 3, and the
        // hidden set follows that row.
        new DeleteDialogListener(act, 1, 1).onClick(null, 1);
        assertEquals("[3]", act.filteredRows.toString());
        // With every value ticked, the filter is removed entirely: filterValues becomes null and
        // no row stays hidden.
        new FilterConfirmListener(act, values, new boolean[]{true, true, true}, 0).onClick(null, 0);
        assertNull(act.filterValues);
        assertEquals("[]", act.filteredRows.toString());
        assertEquals("已清除筛选", ShadowToast.getTextOfLatestToast());
        sheet(2, "x", "h", "", "1", null, "2", "y", "3");
        // Row 1 now holds an empty string and row 2 an unset cell, and both count as the ticked
        // blank entry. Only the y row, index 3, is hidden, and after the next sort it sits at
        // index 1.
        new FilterConfirmListener(act, values, new boolean[]{false, true, false}, 0).onClick(null, 0);
        assertEquals("[3]", act.filteredRows.toString());
        new DeleteDialogListener(act, 1, 1).onClick(null, 1);
        assertEquals("[1]", act.filteredRows.toString());
    }
}
