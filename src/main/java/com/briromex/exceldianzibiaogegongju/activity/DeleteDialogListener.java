package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;

/**
 * Shared DialogInterface.OnClickListener.
 *
 * [mode=0] ChartActivity — delete chart data entry
 *          Removes the ChartEntry at the given position and refreshes views.
 *
 * [other]  SpreadsheetActivity — column sort choice
 *          Sorts spreadsheet data by the given column; the first choice sorts ascending.
 */
public final class DeleteDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final BaseActivity activity;
    public final int position;

    /**
     * mode 0 expects a ChartActivity, any other value a SpreadsheetActivity.
     */
    public DeleteDialogListener(BaseActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ChartActivity act = (ChartActivity) activity;
                // position is an int index, so remove(int) is used; an index out of range throws
                // IndexOutOfBoundsException.
                act.dataItems.remove(this.position);
                act.renderDataList();
                act.renderChart();
                return;
            }
            default: {
                SpreadsheetActivity sheetActivity = (SpreadsheetActivity) activity;
                // Here position is a column index and which is the chosen dialog item. Only item 0
                // sorts ascending.
                sheetActivity.sortByColumn(this.position, which == 0);
                return;
            }
        }
    }
}
