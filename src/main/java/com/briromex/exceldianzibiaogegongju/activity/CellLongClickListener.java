/*
 * Opens a menu of cell actions on a long press and passes the chosen item index, with this cell's
 * position, to InsertDeleteDialogListener.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CellLongClickListener implements View.OnLongClickListener {
    public final SpreadsheetActivity activity;
    public final int row;
    public final int col;

    public CellLongClickListener(SpreadsheetActivity spreadsheetActivity, int row, int col) {
        this.activity = spreadsheetActivity;
        this.row = row;
        this.col = col;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SpreadsheetActivity spreadsheetActivity = this.activity;
        // InsertDeleteDialogListener gets only the item index, so this array's order decides which
        // action runs.
        new AlertDialog.Builder(spreadsheetActivity).setTitle("\u5355\u5143\u683c\u64cd\u4f5c").setItems(new String[]{"\u590d\u5236", "\u7c98\u8d34", "\u526a\u5207", "\u5220\u9664", "\u63d2\u5165\u884c", "\u63d2\u5165\u5217", "\u5408\u5e76\u5355\u5143\u683c"}, new InsertDeleteDialogListener(spreadsheetActivity, this.row, this.col)).show();
        // Returning true consumes the press, so Android does not also deliver a normal click.
        return true;
    }
}
