/*
 * Handles the OK button of two dialogs that reuse two EditText fields in different ways, chosen by
 * mode. In mode 0 the fields hold a chart entry's label and number, which is added to
 * ChartActivity.dataItems before the list and chart are redrawn. Any other mode treats them as
 * find and replace text for every cell of SpreadsheetActivity's data, then refreshes the table and
 * reports how many cells changed.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.model.CellData;

/**
 * Shared DialogInterface.OnClickListener.
 *
 * [mode=0] ChartActivity — add data dialog OK button
 *          Reads label & value inputs, adds ChartEntry, and refreshes the list and chart.
 *
 * [other]  SpreadsheetActivity — find & replace dialog OK button
 *          Performs find-replace across all cell values.
 */
public final class DataInputDialogListener implements DialogInterface.OnClickListener {

    /**
     * The mode also decides which BaseActivity subclass activity is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;
    public final EditText labelInput;
    public final EditText valueInput;

    public DataInputDialogListener(BaseActivity activity, EditText labelInput, EditText valueInput, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.labelInput = labelInput;
        this.valueInput = valueInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ChartActivity act = (ChartActivity) activity;
                String label = labelInput.getText().toString().trim();
                String valStr = valueInput.getText().toString().trim();
                // Both inputs are trimmed first, so input made only of spaces counts as empty and
                // gets the second toast.
                if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(valStr)) {
                    try {
                        // Double.parseDouble accepts forms such as 3.5, -2 or 1e3; anything else
                        // falls into the catch and nothing is added.
                        double val = Double.parseDouble(valStr);
                        act.dataItems.add(new ChartEntry(label, val));
                        act.renderDataList();
                        act.renderChart();
                        return;
                    } catch (NumberFormatException e) {
                        Toast.makeText(act, "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u6570\u503c", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(act, "\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u6807\u7b7e\u548c\u6570\u503c", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                SpreadsheetActivity sheetActivity = (SpreadsheetActivity) activity;
                // These inputs are not trimmed, so leading and trailing spaces take part in the
                // match.
                String findStr = labelInput.getText().toString();
                String replaceStr = valueInput.getText().toString();
                // An empty search string would match every cell through contains, so it returns
                // before any undo state is pushed.
                if (findStr.isEmpty()) {
                    return;
                }
                // The undo state is pushed before the loop, so it comes before every change made
                // below.
                sheetActivity.pushUndoState();
                int count = 0;
                for (CellData cell : sheetActivity.spreadsheetData.getCells()) {
                    if (cell.getValue() != null && cell.getValue().contains(findStr)) {
                        cell.setValue(cell.getValue().replace(findStr, replaceStr));
                        // count counts cells, not matches: a cell "aba" with find "a" and replace
                        // "x" becomes "xbx" and adds 1.
                        count++;
                    }
                }
                sheetActivity.refreshTable();
                Toast.makeText(sheetActivity, "\u5df2\u66ff\u6362 " + count + " \u5904", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
