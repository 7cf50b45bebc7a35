/*
 * Handles a tap on one grid cell by making it the activity's selection, showing its reference,
 * loading its text into the formula input and redrawing the table so the new selection is drawn.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;
import android.widget.EditText;

import com.briromex.exceldianzibiaogegongju.model.CellData;

public final class CellClickListener implements View.OnClickListener {
    public final SpreadsheetActivity activity;
    public final int row;
    public final int col;

    public CellClickListener(SpreadsheetActivity spreadsheetActivity, int row, int col) {
        this.activity = spreadsheetActivity;
        this.row = row;
        this.col = col;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpreadsheetActivity spreadsheetActivity = this.activity;
        int row = this.row;
        spreadsheetActivity.selectedRow = row;
        int col = this.col;
        spreadsheetActivity.selectedCol = col;
        // Rows are stored from 0 but shown from 1, so row 0 in column 0 reads as the label for
        // column 0 followed by 1.
        spreadsheetActivity.cellRefView.setText(SpreadsheetActivity.toColumnLabel(col) + (row + 1));
        CellData cell = spreadsheetActivity.spreadsheetData.getCell(row, col);
        String str = "";
        if (cell != null) {
            // A stored formula wins over the value; a cell with neither, or no cell at all, clears
            // the input.
            if (cell.getFormula() != null) {
                spreadsheetActivity.formulaInput.setText(cell.getFormula());
            } else {
                EditText editText = spreadsheetActivity.formulaInput;
                if (cell.getValue() != null) {
                    str = cell.getValue();
                }
                editText.setText(str);
            }
        } else {
            spreadsheetActivity.formulaInput.setText("");
        }
        spreadsheetActivity.refreshTable();
    }
}
