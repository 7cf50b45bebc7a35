/*
 * Shows statistics over every saved spreadsheet: the grid size summed across files, the number of
 * non-empty cells and the total characters in them. The totals are computed once in onCreate by
 * loading each file's data from SpreadsheetFileStore, so they are not refreshed when the screen
 * resumes. onResume only shows the native ad in adContainer.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.List;

/**
 * 字数统计Activity
 */
public class WordCountActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public TextView totalCellsView;
    public TextView filledCellsView;
    public TextView totalWordsView;

    /**
     * 广告容器
     */
    public FrameLayout adContainer;

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "word_count_native");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_count);

        // adContainer is found here, before onResume first runs, so the check in onResume finds a
        // container.
        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        totalCellsView = findViewById(R.id.tvTotalCells);
        filledCellsView = findViewById(R.id.tvFilledCells);
        totalWordsView = findViewById(R.id.tvTotalWords);

        // 统计所有表格
        SpreadsheetFileStore store = SpreadsheetFileStore.getInstance(this);
        List<SpreadsheetFile> files = store.getFileList();

        int totalCells = 0, filledCells = 0, totalWords = 0;

        for (SpreadsheetFile file : files) {
            SpreadsheetData data = store.getData(file.getId());
            // Cell totals count the full grid, empty or not, so a 10×5 sheet adds 50 even if it
            // holds one value.
            totalCells += data.getRows() * data.getCols();
            for (CellData cell : data.getCells()) {
                if (cell.getValue() != null && !cell.getValue().isEmpty()) {
                    filledCells++;
                    // The word count is the value's String.length in UTF-16 characters, so "ab"
                    // adds 2 and each Chinese character adds 1.
                    totalWords += cell.getValue().length();
                }
            }
        }

        totalCellsView.setText(String.valueOf(totalCells));
        filledCellsView.setText(String.valueOf(filledCells));
        totalWordsView.setText(String.valueOf(totalWords));
    }
}
