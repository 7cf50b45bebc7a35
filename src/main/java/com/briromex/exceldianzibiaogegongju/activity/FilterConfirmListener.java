/*
 * Applies a column filter when the filter dialog is confirmed: it turns the ticked values into a
 * set, stores the column and set on the activity, and lists in filteredRows every data row whose
 * value was left unticked, then redraws.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.model.CellData;

import java.util.HashSet;

public final class FilterConfirmListener implements DialogInterface.OnClickListener {
    public final SpreadsheetActivity activity;
    public final String[] values;
    public final boolean[] selected;
    public final int column;

    public FilterConfirmListener(SpreadsheetActivity spreadsheetActivity, String[] values, boolean[] selected, int column) {
        this.activity = spreadsheetActivity;
        this.values = values;
        this.selected = selected;
        this.column = column;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SpreadsheetActivity spreadsheetActivity = this.activity;
        HashSet<String> chosenValues = new HashSet<>();
        for (int index = 0; index < this.values.length; index++) {
            if (this.selected[index]) {
                chosenValues.add(this.values[index]);
            }
        }
        // Ticking every value excludes nothing, so the filter is cleared instead of stored; with
        // none ticked the size is 0 and every data row is listed.
        if (chosenValues.size() == this.values.length) {
            spreadsheetActivity.clearFilter();
            return;
        }
        int filterColumn = this.column;
        spreadsheetActivity.filterColumn = filterColumn;
        spreadsheetActivity.filterValues = chosenValues;
        spreadsheetActivity.filteredRows.clear();
        // Row 0 is skipped, as in the dialog that gathered the values, so it is never listed.
        for (int row = 1; row < spreadsheetActivity.spreadsheetData.getRows(); row++) {
            CellData cell = spreadsheetActivity.spreadsheetData.getCell(row, filterColumn);
            // Uses the same placeholder as the filter dialog, so blank and empty cells match their
            // choice.
            String value = (cell == null || cell.getValue() == null || cell.getValue().isEmpty()) ? "(\u7a7a\u767d)" : cell.getValue();
            // With choices x, y and the placeholder and only x ticked, rows holding y or a blank
            // cell are added.
            if (!chosenValues.contains(value)) {
                spreadsheetActivity.filteredRows.add(row);
            }
        }
        spreadsheetActivity.refreshTable();
        Toast.makeText(spreadsheetActivity, "\u5df2\u7b5b\u9009 " + chosenValues.size() + " \u4e2a\u503c", Toast.LENGTH_SHORT).show();
    }
}
