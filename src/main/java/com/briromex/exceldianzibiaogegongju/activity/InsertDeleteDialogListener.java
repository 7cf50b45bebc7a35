/*
 * Applies the chosen item of the cell menu for one (row, col). Choice 3 removes the cells that
 * CellPositionPredicate matches, 4 inserts a row and 5 inserts a column, and other choices do
 * nothing here. Each edit calls pushUndoState before changing spreadsheetData and refreshTable
 * after it.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;

import com.briromex.exceldianzibiaogegongju.model.CellData;

/**
 * 处理单元格操作菜单的选择
 */
public final class InsertDeleteDialogListener implements DialogInterface.OnClickListener {

    public final SpreadsheetActivity activity;
    public final int row;
    public final int col;

    public InsertDeleteDialogListener(SpreadsheetActivity activity, int row, int col) {
        this.activity = activity;
        this.row = row;
        this.col = col;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 3:
                activity.pushUndoState();
                activity.spreadsheetData.getCells().removeIf(new CellPositionPredicate(row, col));
                activity.refreshTable();
                break;
            case 4:
                activity.pushUndoState();
                for (CellData cell : activity.spreadsheetData.getCells()) {
                    // Inserting at row shifts that row and everything below it down by one, then
                    // the row count grows by one. With row 2, a cell at row 2 moves to 3 and row 1
                    // stays.
                    if (cell.getRow() >= row) cell.setRow(cell.getRow() + 1);
                }
                activity.spreadsheetData.setRows(activity.spreadsheetData.getRows() + 1);
                activity.refreshTable();
                break;
            case 5:
                activity.pushUndoState();
                for (CellData cell : activity.spreadsheetData.getCells()) {
                    // Columns shift the same way: cells at col or to its right move one column
                    // right.
                    if (cell.getCol() >= col) cell.setCol(cell.getCol() + 1);
                }
                activity.spreadsheetData.setCols(activity.spreadsheetData.getCols() + 1);
                activity.refreshTable();
                break;
        }
    }
}
