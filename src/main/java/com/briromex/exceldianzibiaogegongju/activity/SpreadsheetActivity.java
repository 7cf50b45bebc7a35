/*
 * Runs a spreadsheet editing screen. onCreate loads a stored sheet, or creates a new file that may
 * be seeded from a template, and refreshTable rebuilds the whole visible grid from
 * spreadsheetData. The selection (selectedRow/selectedCol) and the filter (filteredRows,
 * filterValues, filterColumn) are plain fields that refreshTable reads, and the cell, header and
 * toolbar listeners receive this activity. Editing steps call pushUndoState before changing
 * spreadsheetData, so undoStack holds JSON snapshots of earlier states. The sheet is saved through
 * SpreadsheetFileStore on every onPause, and an export held in the pending fields is finished once
 * the storage permission result arrives.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import app.ads.AdEventHandler;

import java.util.List;
import java.util.Stack;

public class SpreadsheetActivity extends BaseActivity {

    public TableLayout tableLayout;
    public EditText formulaInput;
    public TextView cellRefView;
    public TextView fileNameView;
    public SpreadsheetData spreadsheetData;
    public String fileId;

    /**
     * Selection encoding, with -1 meaning none: both fields >= 0 selects one cell, row -1 with a
     * column selects that whole column, and column -1 with a row selects that whole row.
     */
    public int selectedRow = -1;
    public int selectedCol = -1;

    /**
     * Each entry is a full Gson JSON snapshot of spreadsheetData taken before an edit; redoStack
     * is emptied whenever a new snapshot is pushed.
     */
    public final Stack<String> undoStack = new Stack<>();
    public final Stack<String> redoStack = new Stack<>();
    public final Gson gson = new Gson();

    public static final int DEFAULT_VALUE = 0;

    public SpreadsheetFileStore fileStore;
    public AdEventHandler formulaEvaluator;

    // ---- 筛选状态 ----
    // 被隐藏的行（视觉层面），key = 行号
    public final java.util.HashSet<Integer> filteredRows = new java.util.HashSet<>();
    // 当前筛选信息（为 null 表示无筛选）
    public java.util.Set<String> filterValues = null;
    /**
     * Column the current filter tests; it is read together with filterValues when sorting
     * recomputes filteredRows.
     */
    public int filterColumn = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spreadsheet);

        fileStore = SpreadsheetFileStore.getInstance(this);

        HorizontalScrollView hsvTable = findViewById(R.id.hsvTable);
        ScrollView svTable = findViewById(R.id.svTable);
        tableLayout = findViewById(R.id.tableLayout);
        formulaInput = findViewById(R.id.etFormula);
        cellRefView = findViewById(R.id.tvCellRef);
        fileNameView = findViewById(R.id.tvFileName);
        adContainer = findViewById(R.id.adContainer);
        // Each toolbar button gets its own listener instance, which carries this activity and a
        // distinct index from 0 to 8.
        findViewById(R.id.btnBack).setOnClickListener(new SpreadsheetToolbarClickListener(this, 0));
        findViewById(R.id.btnUndo).setOnClickListener(new SpreadsheetToolbarClickListener(this, 1));
        findViewById(R.id.btnRedo).setOnClickListener(new SpreadsheetToolbarClickListener(this, 2));
        findViewById(R.id.btnMore).setOnClickListener(new SpreadsheetToolbarClickListener(this, 3));
        findViewById(R.id.btnBold).setOnClickListener(new SpreadsheetToolbarClickListener(this, 4));
        findViewById(R.id.btnItalic).setOnClickListener(new SpreadsheetToolbarClickListener(this, 5));
        findViewById(R.id.btnAlignLeft).setOnClickListener(new SpreadsheetToolbarClickListener(this, 6));
        findViewById(R.id.btnAlignCenter).setOnClickListener(new SpreadsheetToolbarClickListener(this, 7));
        findViewById(R.id.btnAlignRight).setOnClickListener(new SpreadsheetToolbarClickListener(this, 8));

        // 加载或创建表格数据
        String mode = getIntent().getStringExtra("mode");
        // In edit mode the sheet comes from the store by fileId. The name is found by scanning the
        // file list, so if no id matches, the name view keeps its layout text.
        if ("edit".equals(mode)) {
            fileId = getIntent().getStringExtra("fileId");
            spreadsheetData = fileStore.getData(fileId);
            // 获取文件名
            List<SpreadsheetFile> files = fileStore.getFileList();
            for (SpreadsheetFile file : files) {
                if (file.getId().equals(fileId)) {
                    fileNameView.setText(file.getName());
                    break;
                }
            }
        } else {
            String template = getIntent().getStringExtra("templateType");
            SpreadsheetFile newFile;
            if (template != null) {
                // The new file is named after the template string. Only the three cases below seed
                // header cells, and any other template string starts as an empty sheet.
                newFile = fileStore.addFile(template);
                spreadsheetData = new SpreadsheetData();
                switch (template) {
                    case "财务收支表":
                        spreadsheetData.setCell(0, 0, new CellData(0, 0, "日期"));
                        spreadsheetData.setCell(0, 1, new CellData(0, 1, "类型"));
                        spreadsheetData.setCell(0, 2, new CellData(0, 2, "金额"));
                        spreadsheetData.setCell(0, 3, new CellData(0, 3, "备注"));
                        spreadsheetData.setCell(1, 0, new CellData(1, 0, "2025-01-01"));
                        spreadsheetData.setCell(1, 1, new CellData(1, 1, "收入"));
                        spreadsheetData.setCell(1, 2, new CellData(1, 2, "8000"));
                        spreadsheetData.setCell(1, 3, new CellData(1, 3, "工资"));
                        break;
                    case "日程安排表":
                        // 表头：时间 | 周一 | 周二 | 周三 | 周四 | 周五
                        spreadsheetData.setCell(0, 0, new CellData(0, 0, "时间"));
                        spreadsheetData.setCell(0, 1, new CellData(0, 1, "周一"));
                        spreadsheetData.setCell(0, 2, new CellData(0, 2, "周二"));
                        spreadsheetData.setCell(0, 3, new CellData(0, 3, "周三"));
                        spreadsheetData.setCell(0, 4, new CellData(0, 4, "周四"));
                        spreadsheetData.setCell(0, 5, new CellData(0, 5, "周五"));
                        // 时间列
                        spreadsheetData.setCell(1, 0, new CellData(1, 0, "08:00-09:00"));
                        spreadsheetData.setCell(2, 0, new CellData(2, 0, "09:00-10:00"));
                        spreadsheetData.setCell(3, 0, new CellData(3, 0, "10:00-11:00"));
                        spreadsheetData.setCell(4, 0, new CellData(4, 0, "14:00-15:00"));
                        spreadsheetData.setCell(5, 0, new CellData(5, 0, "15:00-16:00"));
                        break;
                    case "工作计划表":
                        spreadsheetData.setCell(0, 0, new CellData(0, 0, "序号"));
                        spreadsheetData.setCell(0, 1, new CellData(0, 1, "任务名称"));
                        spreadsheetData.setCell(0, 2, new CellData(0, 2, "负责人"));
                        spreadsheetData.setCell(0, 3, new CellData(0, 3, "截止日期"));
                        spreadsheetData.setCell(0, 4, new CellData(0, 4, "状态"));
                        break;
                }
                fileId = newFile.getId();
                fileNameView.setText(newFile.getName());
            } else {
                newFile = fileStore.addFile("未命名表格");
                fileId = newFile.getId();
                spreadsheetData = new SpreadsheetData();
                fileNameView.setText(newFile.getName());
            }
        }

        // Built only after spreadsheetData is assigned on every path above, because the
        // constructor is given that data object.
        formulaEvaluator = new AdEventHandler(15, spreadsheetData);

        formulaInput.addTextChangedListener(new InputTextWatcher(this, 1));

        // Runs last, so the first render sees the loaded data and the final selection and filter
        // state.
        refreshTable();
    }

    /**
     * Discards every row view and rebuilds the grid, capped at 30 data rows and 10 columns. Any
     * state change reaches the screen only through a call to this method.
     */
    public final void refreshTable() {
        tableLayout.removeAllViews();

        int rows = Math.min(spreadsheetData.getRows(), 30);
        int cols = Math.min(spreadsheetData.getCols(), 10);

        // 列标题行
        TableRow headerRow = new TableRow(this);
        TextView corner = createCellView("");
        corner.setBackgroundColor(0xFFE0E0E0);
        headerRow.addView(corner);
        for (int c = 0; c < cols; c++) {
            TextView header = createCellView(toColumnLabel(c));
            header.setOnClickListener(new HeaderClickListener(this, c, 0));
            // A column header is highlighted only when a whole column is selected (no row),
            // matching the column branch of the cell highlight below.
            if (selectedCol == c && selectedRow < 0) {
                header.setBackgroundColor(0xFF2E7D32);
                header.setTextColor(0xFFFFFFFF);
            }
            headerRow.addView(header);
        }
        tableLayout.addView(headerRow);

        // 数据行（跳过被筛选隐藏的行，第0行表头始终显示）
        for (int r = 0; r < rows; r++) {
            // Hidden rows are skipped, but their row numbers stay r + 1. For example, hiding row 2
            // shows labels 1, 2, 4.
            if (r > 0 && filteredRows.contains(r)) continue;
            TableRow dataRow = new TableRow(this);
            // 行标题
            TextView rowHeader = createCellView(String.valueOf(r + 1));
            rowHeader.setOnClickListener(new HeaderClickListener(this, r, 1));
            if (selectedRow == r && selectedCol < 0) {
                rowHeader.setBackgroundColor(0xFF2E7D32);
                rowHeader.setTextColor(0xFFFFFFFF);
            }
            dataRow.addView(rowHeader);

            // 数据单元格
            for (int c = 0; c < cols; c++) {
                TextView cell = new TextView(this);
                CellData cellData = spreadsheetData.getCell(r, c);
                // The border comes first, so a cell's own background colour below replaces it.
                cell.setBackgroundResource(R.drawable.bg_cell_border);
                if (cellData != null && cellData.getValue() != null) {
                    cell.setText(cellData.getValue());
                    // Apply formatting
                    if (cellData.isBold()) {
                        cell.setTypeface(null, android.graphics.Typeface.BOLD);
                    }
                    if (cellData.isItalic()) {
                        // Italic reuses the typeface set just above, so a bold and italic cell
                        // ends up BOLD_ITALIC rather than losing its bold.
                        cell.setTypeface(cell.getTypeface(), cellData.isBold() ? android.graphics.Typeface.BOLD_ITALIC : android.graphics.Typeface.ITALIC);
                    }
                    // Alignment codes: 1 centres, 2 right-aligns and any other value left-aligns.
                    // Formatting is applied only when the cell has a non-null value.
                    int align = cellData.getAlign();
                    if (align == 1) {
                        cell.setGravity(android.view.Gravity.CENTER);
                    } else if (align == 2) {
                        cell.setGravity(android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL);
                    } else {
                        cell.setGravity(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
                    }
                    if (cellData.getBgColor() != null) {
                        try {
                            // An unparsable colour string throws and is skipped, which leaves the
                            // border background in place.
                            cell.setBackgroundColor(android.graphics.Color.parseColor(cellData.getBgColor()));
                        } catch (Exception e) {
                            // ignore invalid color
                        }
                    }
                }
                cell.setPadding(12, 8, 12, 8);
                cell.setMinWidth(dpToPx(80));
                cell.setMinHeight(dpToPx(36));
                cell.setTextSize(13);

                // Highlight selected cells, row, or column
                if (selectedRow >= 0 && selectedCol >= 0) {
                    if (r == selectedRow && c == selectedCol) {
                        cell.setBackgroundColor(0xFFC8E6C9);
                    }
                } else if (selectedRow < 0 && selectedCol >= 0) {
                    if (c == selectedCol) {
                        cell.setBackgroundColor(0xFFC8E6C9);
                    }
                } else if (selectedCol < 0 && selectedRow >= 0) {
                    if (r == selectedRow) {
                        cell.setBackgroundColor(0xFFC8E6C9);
                    }
                }

                cell.setOnClickListener(new CellClickListener(this, r, c));
                cell.setOnLongClickListener(new CellLongClickListener(this, r, c));

                dataRow.addView(cell);
            }
            tableLayout.addView(dataRow);
        }
    }

    public final TextView createCellView(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(android.view.Gravity.CENTER);
        view.setPadding(8, 8, 8, 8);
        view.setBackgroundColor(0xFFF0F0F0);
        view.setMinWidth(dpToPx(50));
        view.setMinHeight(dpToPx(36));
        view.setTextSize(12);
        view.setTextColor(0xFF666666);
        return view;
    }

    /**
     * Truncates toward zero. For example, at density 2.75, 80 dp becomes 220 px and 36 dp becomes
     * 99 px.
     */
    public final int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Must run before spreadsheetData is changed, because it snapshots the current state. Clearing
     * redoStack stops a redo from replaying a branch the new edit replaced.
     */
    public final void pushUndoState() {
        undoStack.push(gson.toJson(spreadsheetData));
        redoStack.clear();
    }

    public String pendingExportContent;
    public String pendingExportName;

    public final void setAlignment(int align) {
        // Requires a selected row. A selected column alone does nothing here, because
        // selectedCells iterates over selectedRow.
        if (selectedRow < 0) return;
        pushUndoState();
        for (CellData cell : selectedCells()) {
            cell.setAlign(align);
        }
        refreshTable();
    }

    /**
     * The cells a style button changes: the selected cell, or each cell of a selected row (col -1),
     * created through getOrCreateCell where missing.
     */
    public final List<CellData> selectedCells() {
        // With selectedCol -1 the loop covers columns 0 to getCols()-1, otherwise only
        // selectedCol. For example, row 2 and column -1 with 4 columns gives (2,0) to (2,3).
        // Missing cells are created and stored in the sheet.
        List<CellData> cells = new java.util.ArrayList<>();
        for (int c = Math.max(selectedCol, 0); c < (selectedCol < 0 ? spreadsheetData.getCols() : selectedCol + 1); c++) {
            cells.add(getOrCreateCell(selectedRow, c));
        }
        return cells;
    }

    public final void sortByColumn(int col, boolean ascending) {
        if (col < 0) {
            return;
        }

        int rowCount = spreadsheetData.getRows();
        // 收集所有数据行（跳过表头第0行）
        java.util.List<Integer> rowIndices = new java.util.ArrayList<>();
        // Row 0 is treated as a header and never moves; only rows 1 to getRows()-1 are ordered.
        for (int r = 1; r < rowCount; r++) {
            rowIndices.add(r);
        }
        // The early return comes before pushUndoState, so a sheet with no data rows leaves no undo
        // entry.
        if (rowIndices.isEmpty()) {
            android.widget.Toast.makeText(this, "没有可排序的数据行", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        pushUndoState();

        rowIndices.sort(new CellValueComparator(this, col, ascending));

        // 应用排序后的行顺序
        java.util.HashMap<Integer, Integer> oldToNew = new java.util.HashMap<>();
        // Maps each old row number to its new position. For example, if rows 1, 2, 3 sort to [3,
        // 1, 2], the map becomes 3→1, 1→2, 2→3, and row 0 keeps 0.
        oldToNew.put(0, 0);
        for (int i = 0; i < rowIndices.size(); i++) {
            oldToNew.put(rowIndices.get(i), i + 1);
        }

        // Rows are moved by rewriting each cell's row field in place. A cell whose row has no
        // entry in the map keeps its row.
        for (com.briromex.exceldianzibiaogegongju.model.CellData cell : spreadsheetData.getCells()) {
            Integer newRow = oldToNew.get(cell.getRow());
            if (newRow != null) {
                cell.setRow(newRow);
            }
        }

        // 如果有筛选信息，保持它并重新计算筛选集合 (blank and empty cells share the (空白) label)
        if (filterValues != null && filterColumn >= 0) {
            // Rows have moved, so the hidden set is rebuilt from the stored filter rather than
            // reused. Otherwise it would hide the wrong rows after sorting.
            filteredRows.clear();
            for (int r = 1; r < spreadsheetData.getRows(); r++) {
                com.briromex.exceldianzibiaogegongju.model.CellData c = spreadsheetData.getCell(r, filterColumn);
                String v = (c != null && c.getValue() != null && !c.getValue().isEmpty()) ? c.getValue() : "(空白)";
                if (!filterValues.contains(v)) {
                    filteredRows.add(r);
                }
            }
        }

        // The selected row index no longer refers to the same data after reordering, so the row
        // selection is dropped.
        selectedRow = -1;
        refreshTable();
        android.widget.Toast.makeText(this,
                "已按" + toColumnLabel(col) + "列" + (ascending ? "升序" : "降序") + "排序",
                android.widget.Toast.LENGTH_SHORT).show();
    }

    public final void clearFilter() {
        // Does nothing beyond a notice when no filter is active.
        if (filteredRows.isEmpty() && filterValues == null) {
            Toast.makeText(this, "当前无筛选", Toast.LENGTH_SHORT).show();
            return;
        }
        filteredRows.clear();
        filterValues = null;
        filterColumn = -1;
        refreshTable();
        Toast.makeText(this, "已清除筛选", Toast.LENGTH_SHORT).show();
    }

    public final void exportFile(String content, String fileName) {
        try {
            // The target is the public Documents folder's Excel导出 subfolder. The mkdirs result is
            // not checked, so a failure shows up as the write exception below.
            java.io.File dir = new java.io.File(
                    android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS),
                    "Excel导出");
            dir.mkdirs();
            java.io.File file = new java.io.File(dir, fileName);
            // FileOutputStream replaces an existing file of the same name. The stream is closed by
            // try-with-resources even if the write fails.
            try (java.io.FileOutputStream fos = new java.io.FileOutputStream(file)) {
                fos.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            Toast.makeText(this, "已导出到: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "导出失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used when an edit needs a cell object at a position with no data yet. The empty cell is
     * stored, so later formatting on it is kept.
     */
    public final CellData getOrCreateCell(int row, int col) {
        CellData cell = spreadsheetData.getCell(row, col);
        if (cell == null) {
            cell = new CellData(row, col, "");
            spreadsheetData.setCell(row, col, cell);
        }
        return cell;
    }

    /**
     * Bijective base-26 labels. For example, 0 becomes A and 25 becomes Z. For 27, col becomes 28
     * then 27, giving 'B', then col 1 becomes 0, giving 'A', for "AB".
     */
    public static String toColumnLabel(int col) {
        StringBuilder sb = new StringBuilder();
        col++;
        while (col > 0) {
            col--;
            sb.insert(0, (char) ('A' + col % 26));
            col /= 26;
        }
        return sb.toString();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves on every pause, including when the screen is left, so no separate save step is
        // needed.
        fileStore.saveData(fileId, spreadsheetData);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "sheet_native");
        }
    }
    public FrameLayout adContainer;
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code this method accepts for the export permission. Pending content
        // is written only when the first result is granted, and it is then cleared so it is not
        // exported twice. On denial, the pending fields are left as they are.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                if (pendingExportContent != null) {
                    exportFile(pendingExportContent, pendingExportName);
                    pendingExportContent = null;
                    pendingExportName = null;
                }
            } else {
                Toast.makeText(this, "需要存储权限才能导出文件", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
