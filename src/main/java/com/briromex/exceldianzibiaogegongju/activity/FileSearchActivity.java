/*
 * Searches spreadsheet files as the user types. Each text change sends the trimmed query to
 * FileScanner, passes the results to the adapter, and switches between the list and the empty
 * view. Tapping a result parses its stored path as a Uri and opens it with an intent built by
 * FileOpenUtil, and a missing path or a failure to open shows a toast. The native ad is requested
 * on every resume.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SpreadsheetFileAdapter;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.FileOpenUtil;
import com.briromex.exceldianzibiaogegongju.util.FileScanner;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;
import java.util.List;

public class FileSearchActivity extends BaseActivity {

    public EditText etSearch;
    public RecyclerView rvResults;
    public View emptyView;
    public SpreadsheetFileAdapter adapter;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_search);

        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        etSearch = findViewById(R.id.etSearch);
        rvResults = findViewById(R.id.rvResults);
        emptyView = findViewById(R.id.emptyView);

        rvResults.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives a method reference, so every tap on a result goes to onFileClicked.
        adapter = new SpreadsheetFileAdapter(this, this::onFileClicked);
        rvResults.setAdapter(adapter);

        // Search input
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on the UI thread after every edit, so the search call blocks it once
                // per keystroke.
                String query = s.toString().trim();
                // A blank query clears the results but shows the empty list rather than the empty
                // view, so the placeholder appears only when a real query finds nothing.
                if (query.isEmpty()) {
                    adapter.setFiles(new ArrayList<>());
                    rvResults.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // The application context is passed instead of the activity.
                    List<SpreadsheetFile> results = FileScanner.searchSpreadsheetFiles(getApplicationContext(), query);
                    adapter.setFiles(results);
                    if (results.isEmpty()) {
                        rvResults.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        rvResults.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Auto focus
        etSearch.requestFocus();
    }

    private void onFileClicked(SpreadsheetFile file) {
        // filePath is used as Uri text; a null or empty path shows the same toast as a failed
        // open.
        if (file.filePath != null && !file.filePath.isEmpty()) {
            try {
                Uri fileUri = Uri.parse(file.filePath);
                if (fileUri != null) {
                    Intent intent = FileOpenUtil.createExcelFileOpenIntent(FileSearchActivity.this, fileUri);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Toast.makeText(FileSearchActivity.this, "\u6587\u4ef6\u8def\u5f84\u65e0\u6548", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(FileSearchActivity.this, "\u6587\u4ef6\u8def\u5f84\u65e0\u6548", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            // Runs on every resume, so the ad is requested again each time the screen returns.
            OutNativeProcessor.showNativeAd(this, adContainer, "file_search_native");
        }
    }
}
