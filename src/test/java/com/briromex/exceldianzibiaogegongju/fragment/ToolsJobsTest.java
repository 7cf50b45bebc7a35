/*
 * Opens each tool from the main screen's tools page and checks its behaviour: word count over
 * stored sheets, chart editing, conversion while typing, the calculator's keys and clipboard copy,
 * and the tutorial detail. open shows pager page 1, clicks a card, checks the started intent and
 * builds that screen from it. click presses several views and then idles once, so posted work and
 * dialogs settle before the next check.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.CalculatorActivity;
import com.briromex.exceldianzibiaogegongju.activity.ChartActivity;
import com.briromex.exceldianzibiaogegongju.activity.ChartView;
import com.briromex.exceldianzibiaogegongju.activity.MainActivity;
import com.briromex.exceldianzibiaogegongju.activity.TutorialDetailActivity;
import com.briromex.exceldianzibiaogegongju.activity.UnitConverterActivity;
import com.briromex.exceldianzibiaogegongju.activity.WordCountActivity;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppState.reset();
        StepProcessor.stepAgreePolicy();
    }

    private <T extends Activity> T open(int viewId, Class<T> screen) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(AlertDialog dialog, String label, String value) {
        ((EditText) dialog.findViewById(R.id.etDataLabel)).setText(label);
        ((EditText) dialog.findViewById(R.id.etDataValue)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void wordCountCountsAllStoredSheets() {
        SpreadsheetFileStore store = SpreadsheetFileStore.getInstance(RuntimeEnvironment.getApplication());
        // File a gets three cells, one of them an empty string, while file b is added with no data
        // saved.
        SpreadsheetFile file = store.addFile("a");
        SpreadsheetData data = new SpreadsheetData();
        data.setCell(0, 0, new CellData(0, 0, "你好ab"));
        data.setCell(1, 0, new CellData(1, 0, "12"));
        data.setCell(2, 0, new CellData(2, 0, ""));
        store.saveData(file.getId(), data);
        store.addFile("b");

        WordCountActivity a = open(R.id.cardWordCount, WordCountActivity.class);
        // The total counts every grid cell of the stored sheets, not only cells with values. The
        // empty string is not a filled cell, so 2 cells are filled. The word total of 6 is the 4
        // characters of 你好ab plus the 2 of 12.
        assertEquals("2000", text(a, R.id.tvTotalCells));
        assertEquals("2", text(a, R.id.tvFilledCells));
        assertEquals("6", text(a, R.id.tvTotalWords));
    }

    @Test
    public void chartSwitchesTypeAddsAndDeletesEntries() {
        ChartActivity a = open(R.id.cardChart, ChartActivity.class);
        // The chart starts with 5 entries and one ChartView in its container.
        assertEquals(5, a.dataContainer.getChildCount());
        assertTrue(a.chartContainer.getChildAt(0) instanceof ChartView);
        // Each type button sets its own chart title.
        click(a, R.id.btnLineChart);
        assertEquals("折线图", text(a, R.id.tvChartTitle));
        click(a, R.id.btnPieChart);
        assertEquals("饼图", text(a, R.id.tvChartTitle));
        click(a, R.id.btnBarChart);
        assertEquals("柱状图", text(a, R.id.tvChartTitle));

        click(a, R.id.btnAddData);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        fill(dialog, "六月", "80");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new entry is appended after the 5 existing ones, at index 5.
        assertEquals(6, a.dataContainer.getChildCount());
        assertEquals("六月", ((TextView) a.dataContainer.getChildAt(5).findViewById(R.id.tvDataLabel)).getText().toString());

        // Long-pressing the first entry asks for confirmation. Confirming removes it and the rest
        // keep their order, so 二月 moves to the front.
        a.dataContainer.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, a.dataContainer.getChildCount());
        assertEquals("二月", ((TextView) a.dataContainer.getChildAt(0).findViewById(R.id.tvDataLabel)).getText().toString());
    }

    @Test
    public void unitConverterConvertsAsYouTypeAndSwaps() {
        UnitConverterActivity a = open(R.id.cardUnitConverter, UnitConverterActivity.class);
        ((EditText) a.findViewById(R.id.etInput)).setText("2");
        // Converts as text is typed, with no button. On the default selections, 2 becomes 0.2.
        assertEquals("0.2", text(a, R.id.tvResult));
        click(a, R.id.tabTemp);
        ((EditText) a.findViewById(R.id.etInput)).setText("100");
        assertEquals("212", text(a, R.id.tvResult));
        // Swapping exchanges the two spinners and keeps the input. The 100 is then converted the
        // other way and rounded to six decimals.
        click(a, R.id.btnSwap);
        assertEquals(1, a.fromSpinner.getSelectedItemPosition());
        assertEquals("37.777778", text(a, R.id.tvResult));
        ((EditText) a.findViewById(R.id.etInput)).setText("1..2");
        // A value with two points is not a number, so the invalid text is shown.
        assertEquals("无效输入", text(a, R.id.tvResult));
    }

    @Test
    public void calculatorEvaluatesCopiesDeletesAndClears() {
        CalculatorActivity a = open(R.id.cardCalculator, CalculatorActivity.class);
        click(a, R.id.btnLeftParen, R.id.btn2, R.id.btnAdd, R.id.btn3, R.id.btnRightParen, R.id.btnMul,
                R.id.btn4, R.id.btnEquals);
        assertEquals("20", text(a, R.id.tvDisplay));
        // Copy places the result shown on the display onto the clipboard.
        click(a, R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // After a result, √ starts a new expression. Delete removes only the last character, the
        // 9, and leaves "√(".
        click(a, R.id.btnSqrt, R.id.btn9, R.id.btnDelete);
        assertEquals("√(", text(a, R.id.tvExpression));
        // √(9) is 3, and 3 squared gives 9.
        click(a, R.id.btn9, R.id.btnRightParen, R.id.btnPow, R.id.btn2, R.id.btnEquals);
        assertEquals("9", text(a, R.id.tvDisplay));
        // Division by zero shows the error text instead of a number.
        click(a, R.id.btn1, R.id.btnDiv, R.id.btn0, R.id.btnEquals);
        assertEquals("输入错误", text(a, R.id.tvDisplay));
        // Clear resets the display to 0 and empties the expression line.
        click(a, R.id.btnClear);
        assertEquals("0", text(a, R.id.tvDisplay));
        assertEquals("", text(a, R.id.tvExpression));
    }

    @Test
    public void tutorialOpensDetailWithDisclaimer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rvTutorials);
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 1 is the second tutorial. Its detail screen shows the title, the body text and
        // the fixed disclaimer.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        TutorialDetailActivity a = Robolectric.buildActivity(TutorialDetailActivity.class, next).setup().get();
        assertEquals("公式使用入门指南", text(a, R.id.tvTitle));
        assertTrue(text(a, R.id.tvContent).contains("=SUM(A1:A10)"));
        assertEquals("本文内容仅供参考学习，请以实际软件操作为准。", text(a, R.id.tvDisclaimer));
    }
}
