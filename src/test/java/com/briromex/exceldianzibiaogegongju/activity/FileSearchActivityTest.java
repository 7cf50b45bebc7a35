/*
 * Robolectric tests of FileSearchActivity with one empty file, sales.csv, created in external
 * storage before the activity starts. setUp resets static app state and calls
 * StepProcessor.stepAgreePolicy before building the activity. Typing into the search field then
 * drives the result list and the empty view.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileSearchActivityTest {
    private FileSearchActivity search;
    private EditText input;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        StepProcessor.stepAgreePolicy();
        // createNewFile leaves an existing file alone, so repeated runs reuse the same empty file.
        new File(Environment.getExternalStorageDirectory(), "sales.csv").createNewFile();
        search = Robolectric.buildActivity(FileSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileSearchActivity.class)).setup().get();
        input = search.findViewById(R.id.etSearch);
    }

    @Test
    public void emptyViewOnlyWhenNothingMatches() {
        // The assertions follow setText at once, so the list and the empty view must update within
        // the text change, without idling.
        input.setText("nothing");
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rvResults).getVisibility());
        // Blank input hides the empty view rather than reporting no match.
        input.setText("  ");
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());
        // Matching ignores case: SALES finds sales.csv.
        input.setText("SALES");
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rvResults).getVisibility());
    }

    @Test
    public void noAppToOpenItShowsBadPathToast() {
        // With activity checking on, starting an intent that no activity resolves throws instead
        // of being recorded; the activity must turn that into the "invalid file path" toast and
        // start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        input.setText("sales");
        // Idling lets the RecyclerView lay out its rows, so child 0 exists to click.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) search.findViewById(R.id.rvResults)).getChildAt(0).performClick();
        assertEquals("文件路径无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
