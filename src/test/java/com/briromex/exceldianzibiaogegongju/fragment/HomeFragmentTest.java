/*
 * Walks the home screen's flows: creating a sheet, listing stored files, starting from a template
 * and searching device storage. Each test resets app state, agrees to the policy and builds
 * MainActivity, then taps a control. It then builds the screen named by the started intent from
 * that same intent, so its extras take effect. Finally it checks what the next screen and the file
 * store hold.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.FileSearchActivity;
import com.briromex.exceldianzibiaogegongju.activity.MainActivity;
import com.briromex.exceldianzibiaogegongju.activity.SpreadsheetActivity;
import com.briromex.exceldianzibiaogegongju.activity.TemplateListActivity;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.outmanager.StepProcessor;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept as a controller so a test can pause and resume the home screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppState.reset();
        StepProcessor.stepAgreePolicy();
    }

    private MainActivity home() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idle();
        return main.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the intent targets the expected screen. It then builds that screen from the
     * same intent, so extras such as the mode reach it.
     */
    private static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    /**
     * Reads the name on the i-th child view of the list, which counts rows that are laid out, not
     * adapter positions.
     */
    private static String rowName(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString();
    }

    @Test
    public void newSheetAppearsInTheList() {
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        home.findViewById(R.id.btnNewSheet).performClick();
        // Building the sheet screen in new mode stores an untitled sheet.
        SpreadsheetActivity sheet = follow(shadowOf(home).getNextStartedActivity(), SpreadsheetActivity.class);
        assertEquals("未命名表格", ((TextView) sheet.findViewById(R.id.tvFileName)).getText().toString());
        // The list is read only after a pause and a resume. That is when the home screen shows the
        // file the sheet screen added, and the empty view goes away.
        main.pause().resume();
        idle();
        RecyclerView all = home.findViewById(R.id.rvAllFiles);
        assertEquals("未命名表格", rowName(all, 0));
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());

        // The floating button starts the same new-sheet mode.
        home.findViewById(R.id.fabNewSheet).performClick();
        assertEquals("new", shadowOf(home).getNextStartedActivity().getStringExtra("mode"));
    }

    @Test
    public void filesListNewestFirstAndTapOpensIt() {
        // Saved oldest first, so the order on screen must come from the screen sorting by the
        // third argument, the time in milliseconds. 新表 at 2000 therefore comes before 旧表 at 1000.
        // The fourth argument is the size in bytes.
        SpreadsheetFileStore.getInstance(RuntimeEnvironment.getApplication()).saveFileList(Arrays.asList(
                new SpreadsheetFile("old", "旧表", 1000L, 10L), new SpreadsheetFile("new", "新表", 2000L, 2048L)));
        MainActivity home = home();
        RecyclerView recent = home.findViewById(R.id.rvRecentFiles);
        RecyclerView all = home.findViewById(R.id.rvAllFiles);
        assertEquals("新表", rowName(recent, 0));
        assertEquals("新表", rowName(all, 0));
        assertEquals("旧表", rowName(all, 1));
        // 2048 bytes divided by 1024 is 2.0, shown with one decimal and KB.
        assertEquals("2.0 KB", ((TextView) all.getChildAt(0).findViewById(R.id.tvFileSize)).getText().toString());
        // The expected date uses the same pattern in the test machine's time zone, so the check
        // holds wherever it runs.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(2000L)),
                ((TextView) all.getChildAt(0).findViewById(R.id.tvFileDate)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());

        // Tapping the second row opens that file in edit mode under its stored name.
        all.getChildAt(1).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("mode"));
        SpreadsheetActivity sheet = follow(edit, SpreadsheetActivity.class);
        assertEquals("旧表", ((TextView) sheet.findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void templateStartsAPrefilledSheet() {
        MainActivity home = home();
        home.findViewById(R.id.btnFromTemplate).performClick();
        TemplateListActivity templates = follow(shadowOf(home).getNextStartedActivity(), TemplateListActivity.class);
        RecyclerView grid = templates.findViewById(R.id.rvTemplates);
        // Eight templates in a two-column grid, so child 2 is the third template, the first one in
        // the second row.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View finance = grid.getChildAt(2);
        assertEquals("财务收支表", ((TextView) finance.findViewById(R.id.tvTemplateName)).getText().toString());
        finance.performClick();
        SpreadsheetActivity sheet = follow(shadowOf(templates).getNextStartedActivity(), SpreadsheetActivity.class);
        assertEquals("财务收支表", ((TextView) sheet.findViewById(R.id.tvFileName)).getText().toString());
        // Choosing a template also adds a file at the top of the store's list, with the template's
        // header row already filled in.
        List<SpreadsheetFile> files = SpreadsheetFileStore.getInstance(sheet).getFileList();
        assertEquals("财务收支表", files.get(0).getName());
        assertEquals("日期", sheet.spreadsheetData.getCell(0, 0).getValue());
    }

    @Test
    public void searchFindsDeviceFileAndOpensItElsewhere() throws Exception {
        // An empty file is enough, because only its name is searched.
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        File report = new File(docs, "Report2024.xlsx");
        report.createNewFile();
        MainActivity home = home();
        home.findViewById(R.id.ivSearch).performClick();
        FileSearchActivity search = follow(shadowOf(home).getNextStartedActivity(), FileSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("report");
        // Idling lets the search started by the typed text finish. Lower-case "report" matching
        // "Report2024.xlsx" shows that the match ignores case.
        idle();
        RecyclerView results = search.findViewById(R.id.rvResults);
        assertEquals("Report2024.xlsx", rowName(results, 0));
        results.getChildAt(0).performClick();
        // Tapping a result does not open the editor. It sends ACTION_VIEW with the file's URI and
        // a spreadsheet MIME type for another app to handle.
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(report), open.getData());
        assertTrue(open.getType().contains("spreadsheetml"));
    }
}
