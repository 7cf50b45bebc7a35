/*
 * Robolectric tests that open SpreadsheetActivity through the intent recorded when the home
 * screen's new-sheet button is clicked, then act only through views. A value is typed by clicking
 * a cell and setting formulaInput. Header cells select a row or a column, and the more button and
 * long-press open list dialogs whose items are picked by index. The cell helper finds rows by
 * their header label, so rows hidden by a filter cannot be reached. The dialog helpers idle the
 * main looper after each action, so follow-up dialogs and toasts exist before asserting.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.fragment.HomeFragment;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Drives the sheet editor as a user does, from the home screen's new-sheet button. */
@RunWith(RobolectricTestRunner.class)
public class SpreadsheetEditorTest {

    /**
     * Kept so a test can drive the lifecycle past setup, as the save-on-leave test does.
     */
    private ActivityController<SpreadsheetActivity> controller;
    private SpreadsheetActivity act;

    @Before
    public void setUp() {
        AppState.reset();
        StepProcessor.stepAgreePolicy();
        // The editor is started from the intent the click recorded, so it gets the same extras the
        // app sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btnNewSheet).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(SpreadsheetActivity.class, intent).setup();
        act = controller.get();
    }

    @Test
    public void typingStoresValueAndHeadersSelectRowOrColumn() {
        type(0, 0, "hello");
        assertEquals("hello", cell(0, 0).getText().toString());
        assertEquals("A1", act.cellRefView.getText().toString());
        rowHeader(2).performClick();
        assertEquals("行 3", act.cellRefView.getText().toString());
        // Selecting row 3 colours every cell of that row, out to column E, with 0xFFC8E6C9.
        assertEquals(0xFFC8E6C9, ((android.graphics.drawable.ColorDrawable) cell(2, 4).getBackground()).getColor());
        colHeader(1).performClick();
        assertEquals("列 B", act.cellRefView.getText().toString());
        // Selecting column B colours that column down to row 8 as well.
        assertEquals(0xFFC8E6C9, ((android.graphics.drawable.ColorDrawable) cell(7, 1).getBackground()).getColor());
        cell(0, 0).performClick();
        // Clicking a cell loads its raw text back into the formula bar.
        assertEquals("hello", act.formulaInput.getText().toString());
    }

    @Test
    public void formulasShowTheirResults() {
        type(0, 0, "2");
        type(1, 0, "3");
        type(2, 0, "x");
        type(0, 1, "=SUM(A1:A3)");
        // Range functions print doubles, such as 5.0, while COUNT prints an integer; text in A3 is
        // skipped, so AVERAGE sees 2 and 3 and COUNT is 2.
        assertEquals("5.0", cell(0, 1).getText().toString());
        // Function names are matched without regard to case.
        type(1, 1, "=average(A1:A2)");
        assertEquals("2.5", cell(1, 1).getText().toString());
        type(2, 1, "=MAX(A1:A3)");
        assertEquals("3.0", cell(2, 1).getText().toString());
        type(3, 1, "=MIN(A1:A3)");
        assertEquals("2.0", cell(3, 1).getText().toString());
        type(4, 1, "=COUNT(A1:A3)");
        assertEquals("2", cell(4, 1).getText().toString());
        type(5, 1, "=IF(A2>2,big,small)");
        // A2 is 3, so the true branch is chosen, and it is shown in upper case.
        assertEquals("BIG", cell(5, 1).getText().toString());
        type(6, 1, "=A1+A2*2");
        // Precedence applies: 2 + 3*2 = 8.
        assertEquals("8", cell(6, 1).getText().toString());
        type(7, 1, "=A1+");
        assertEquals("#ERROR", cell(7, 1).getText().toString());
        type(5, 0, "12000000");
        type(6, 0, "0.0004");
        type(8, 1, "=A6+1");
        // 12000000 + 1 prints as 12000001 in plain digits.
        assertEquals("12000001", cell(8, 1).getText().toString());
        type(9, 1, "=A7*1000");
        // 0.0004*1000 shows as 0.4, with no trailing zeros.
        assertEquals("0.4", cell(9, 1).getText().toString());
        type(10, 1, "=60000*50000");
        // 3000000000 exceeds the int range and still prints exactly.
        assertEquals("3000000000", cell(10, 1).getText().toString());
        type(7, 0, "100000000000000000");
        type(11, 1, "=SUM(A8)");
        // A range function keeps Double's own text, so 1e17 shows as 1.0E17, unlike arithmetic
        // results.
        assertEquals("1.0E17", cell(11, 1).getText().toString());
        cell(0, 1).performClick();
        assertEquals("=SUM(A1:A3)", act.formulaInput.getText().toString());
    }

    @Test
    public void styleButtonsWithUndoAndRedo() {
        type(0, 0, "a");
        act.findViewById(R.id.btnBold).performClick();
        assertEquals(Typeface.BOLD, cell(0, 0).getTypeface().getStyle());
        act.findViewById(R.id.btnItalic).performClick();
        assertEquals(Typeface.BOLD_ITALIC, cell(0, 0).getTypeface().getStyle());
        act.findViewById(R.id.btnAlignCenter).performClick();
        assertEquals(Gravity.CENTER, cell(0, 0).getGravity());
        act.findViewById(R.id.btnAlignRight).performClick();
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, cell(0, 0).getGravity());
        act.findViewById(R.id.btnAlignLeft).performClick();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, cell(0, 0).getGravity());
        // Undo and redo step over style changes one at a time: undo brings back right alignment,
        // and redo brings back left.
        act.findViewById(R.id.btnUndo).performClick();
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, cell(0, 0).getGravity());
        act.findViewById(R.id.btnRedo).performClick();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, cell(0, 0).getGravity());
        rowHeader(0).performClick();
        act.findViewById(R.id.btnAlignCenter).performClick();
        // With a whole row selected, alignment reaches every cell of the row, including columns
        // never typed in, and no cell is stored at column -1.
        assertEquals("a whole row aligns its cells", Gravity.CENTER, cell(0, 3).getGravity());
        assertEquals(null, act.spreadsheetData.getCell(0, -1));
    }

    @Test
    public void undoRedoRestoreSnapshotsAndRebuildTheEvaluator() {
        type(0, 0, "1");
        act.findViewById(R.id.btnBold).performClick();
        // Undo restores the earlier snapshot's value and bold flag together.
        type(0, 0, "7");
        act.findViewById(R.id.btnUndo).performClick();
        assertEquals("1", cell(0, 0).getText().toString());
        assertFalse(act.spreadsheetData.getCell(0, 0).isBold());
        type(0, 1, "=A1+1");
        // A formula typed after undo must read the restored 1, and after redo the 7, so A1*2 gives
        // 14.
        assertEquals("2", cell(0, 1).getText().toString());
        act.findViewById(R.id.btnRedo).performClick();
        assertEquals("7", cell(0, 0).getText().toString());
        type(0, 2, "=A1*2");
        assertEquals("14", cell(0, 2).getText().toString());
        act.findViewById(R.id.btnItalic).performClick();
        act.findViewById(R.id.btnRedo).performClick();
        // The single redo was used above, so this one reports that there is nothing to redo.
        assertEquals("没有可重做的操作", ShadowToast.getTextOfLatestToast());
        // Three undos empty the history, and the last toast says there is nothing to undo.
        for (int i = 0; i < 3; i++) act.findViewById(R.id.btnUndo).performClick();
        assertEquals("没有可撤销的操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletesCellAndInsertsRowAndColumn() {
        type(0, 0, "a");
        type(0, 1, "b");
        type(1, 0, "c");
        // Long-press item 3 clears B1 only; item 4 inserts a row at A2, pushing c down to A3; item
        // 5 inserts a column at A1, moving a to B1.
        longPress(0, 1, 3);
        assertEquals("", cell(0, 1).getText().toString());
        assertEquals("a", cell(0, 0).getText().toString());
        longPress(1, 0, 4);
        assertEquals("", cell(1, 0).getText().toString());
        assertEquals("c", cell(2, 0).getText().toString());
        longPress(0, 0, 5);
        assertEquals("", cell(0, 0).getText().toString());
        assertEquals("a", cell(0, 1).getText().toString());
    }

    @Test
    public void moreMenuActions() throws Exception {
        type(0, 0, "name");
        type(1, 0, "b");
        type(2, 0, "a");
        type(3, 0, "b");
        // More-menu item 0 saves, and the stored copy must hold the typed values.
        menu(0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("b", act.fileStore.getData(act.fileId).getCell(1, 0).getValue());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(act.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Export, item 1, writes through the content resolver; the stream registered on this uri
        // captures the bytes.
        shadowOf(act.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Files.getContentUri("external") + "/1"), out);
        menu(1);
        assertEquals("已导出到: 文档/Excel导出/未命名表格.csv", ShadowToast.getTextOfLatestToast());
        // The CSV begins with a UTF-8 byte order mark, and the header row keeps its empty trailing
        // columns.
        assertTrue(out.toString(StandardCharsets.UTF_8.name()).startsWith("\ufeffname,,"));

        colHeader(0).performClick();
        cell(5, 0).performClick();
        AlertDialog filter = menu(3);
        // With column A selected, the filter list holds the 3 distinct non-empty values.
        assertEquals(3, filter.getListView().getCount());
        item(filter, 1);
        press(filter, DialogInterface.BUTTON_POSITIVE);
        assertEquals("已筛选 2 个值", ShadowToast.getTextOfLatestToast());
        // The filter leaves filteredRows as [2], so A3 is hidden; the neutral button on a new
        // filter dialog clears it, letting cell(2, 0) find A3 again.
        assertEquals("[2]", act.filteredRows.toString());
        press(menu(3), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("a", cell(2, 0).getText().toString());

        item(menu(2), 1);
        // Sort item 1 orders column A descending: name, b, b, a.
        assertEquals("name b b a", column(0));
        rowHeader(0).performClick();
        // With row 1 selected, the sort dialog shows a text field; entering a keeps name first and
        // sorts the rest ascending.
        AlertDialog byLetter = menu(2);
        edit(byLetter.getWindow().getDecorView()).setText("a");
        press(byLetter, DialogInterface.BUTTON_POSITIVE);
        assertEquals("name a b b", column(0));

        AlertDialog replace = menu(4);
        ((EditText) replace.findViewById(R.id.etFind)).setText("b");
        ((EditText) replace.findViewById(R.id.etReplace)).setText("z");
        press(replace, DialogInterface.BUTTON_POSITIVE);
        // Every b in the column becomes z, and the toast reports 2 replacements.
        assertEquals("已替换 2 处", ShadowToast.getTextOfLatestToast());
        assertEquals("name a z z", column(0));

        AlertDialog rename = menu(5);
        edit(rename.getWindow().getDecorView()).setText("Q1 plan");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        // Rename, item 5, updates both the title view and the stored file list entry.
        assertEquals("Q1 plan", act.fileNameView.getText().toString());
        assertEquals("Q1 plan", act.fileStore.getFileList().get(0).getName());
    }

    @Test
    public void leavingSavesAndListShowsNewTimeAndSize() {
        SpreadsheetFile before = act.fileStore.getFileList().get(0);
        // Two minutes of simulated time pass before the edit, so the save can carry a later
        // timestamp than the creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        type(4, 2, "kept");
        // No save item is used, so the edit must be saved on the way out through back and the rest
        // of the lifecycle.
        act.findViewById(R.id.btnBack).performClick();
        controller.pause().stop().destroy();
        SpreadsheetFile after = act.fileStore.getFileList().get(0);
        assertTrue(after.getSize() > before.getSize());
        assertTrue(after.getLastModified() > before.getLastModified());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment with f plus its item id, so f0
        // is the first page.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        View item = home.binding.rvRecentFiles.getChildAt(0);
        assertEquals("未命名表格", ((TextView) item.findViewById(R.id.tvFileName)).getText().toString());
        // Size is shown in bytes with a B suffix, and time in yyyy-MM-dd HH:mm under the China
        // locale.
        assertEquals(after.getSize() + " B", ((TextView) item.findViewById(R.id.tvFileSize)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(after.getLastModified())),
                ((TextView) item.findViewById(R.id.tvFileDate)).getText().toString());
        item.performClick();
        // Opening the list entry reloads the saved sheet, so C5 still holds kept.
        act = Robolectric.buildActivity(SpreadsheetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("未命名表格", act.fileNameView.getText().toString());
        assertEquals("kept", cell(4, 2).getText().toString());
    }

    /**
     * setText goes to the cell last clicked, so the click must come first.
     */
    private void type(int row, int col, String text) {
        cell(row, col).performClick();
        act.formulaInput.setText(text);
    }

    private TextView cell(int row, int col) {
        // Child 0 is the column-header row, so the search starts at 1. Rows are matched by their
        // label, row+1 (data row 2 shows 3), not by position, so a hidden row fails with "row
        // hidden".
        for (int i = 1; i < act.tableLayout.getChildCount(); i++) {
            TableRow tableRow = (TableRow) act.tableLayout.getChildAt(i);
            if (((TextView) tableRow.getChildAt(0)).getText().toString().equals(String.valueOf(row + 1))) {
                return (TextView) tableRow.getChildAt(col + 1);
            }
        }
        throw new AssertionError("row hidden: " + row);
    }

    /**
     * Child 0 of a row is its row header, so column col sits at col+1.
     */
    private View colHeader(int col) {
        return ((TableRow) act.tableLayout.getChildAt(0)).getChildAt(col + 1);
    }

    /**
     * shownIndex counts visible rows, unlike cell, so after filtering it may not equal the data
     * row.
     */
    private View rowHeader(int shownIndex) {
        return ((TableRow) act.tableLayout.getChildAt(shownIndex + 1)).getChildAt(0);
    }

    /**
     * Joins the non-empty values of one column from the model with single spaces, so rows hidden
     * by a filter are included.
     */
    private String column(int col) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < act.spreadsheetData.getRows(); r++) {
            CellData c = act.spreadsheetData.getCell(r, col);
            if (c != null && !c.getValue().isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(c.getValue());
        }
        return sb.toString();
    }

    /**
     * Depth-first search for the first EditText under view; returns null when there is none.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void longPress(int row, int col, int which) {
        cell(row, col).performLongClick();
        item((AlertDialog) ShadowDialog.getLatestDialog(), which);
    }

    /**
     * Returns the latest dialog after idling, which is the follow-up dialog if the item opened
     * one, otherwise the more dialog itself.
     */
    private AlertDialog menu(int which) {
        act.findViewById(R.id.btnMore).performClick();
        item((AlertDialog) ShadowDialog.getLatestDialog(), which);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void item(AlertDialog dialog, int which) {
        // Passes which as both position and id with a null view, so the dialog's click handling
        // must not rely on the view.
        dialog.getListView().performItemClick(null, which, which);
        idle();
    }

    /**
     * Runs all due main-looper work so posted dialogs, toasts and layouts exist before asserting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
