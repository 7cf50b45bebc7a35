/*
 * Serves as a header tap handler for the spreadsheet and as a key handler for the calculator, with
 * baseType choosing which activity it casts to; a baseType that does not match the activity throws
 * ClassCastException.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    public final int baseType;
    public final BaseActivity baseActivity;
    public final int index;

    public HeaderClickListener(BaseActivity baseActivity, int index, int baseType) {
        this.baseType = baseType;
        this.baseActivity = baseActivity;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        BaseActivity baseActivity = this.baseActivity;
        switch (this.baseType) {
            case 0:
                SpreadsheetActivity spreadsheetActivity = (SpreadsheetActivity) baseActivity;
                // selectedRow of -1 marks a whole-column selection; toolbar bold and italic skip
                // it because they need selectedRow >= 0.
                spreadsheetActivity.selectedRow = -1;
                spreadsheetActivity.selectedCol = index;
                spreadsheetActivity.cellRefView.setText("\u5217 " + SpreadsheetActivity.toColumnLabel(index));
                // The input is cleared since a whole column has no single formula to show.
                spreadsheetActivity.formulaInput.setText("");
                spreadsheetActivity.refreshTable();
                return;
            case 1:
                SpreadsheetActivity rowSheetActivity = (SpreadsheetActivity) baseActivity;
                rowSheetActivity.selectedRow = index;
                // selectedCol of -1 marks a whole-row selection.
                rowSheetActivity.selectedCol = -1;
                rowSheetActivity.cellRefView.setText("\u884c " + (index + 1));
                rowSheetActivity.formulaInput.setText("");
                rowSheetActivity.refreshTable();
                return;
            default:
                CalculatorActivity calculatorActivity = (CalculatorActivity) baseActivity;
                // The index is sent as its decimal text, so index 7 appends "7".
                calculatorActivity.appendInput(String.valueOf(index));
                return;
        }
    }
}
