/*
 * Dispatches the spreadsheet toolbar buttons by actionType: 0 closes the screen, 1 and 2 undo and
 * redo, 3 opens the actions menu, 4 and 5 toggle bold and italic on the selection, and 6, 7 and
 * higher set alignment 0, 1 and 2. Undo and redo keep whole sheet snapshots as JSON strings on two
 * stacks and swap the activity's data object and evaluator together.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;

import app.ads.AdEventHandler;

public final class SpreadsheetToolbarClickListener implements View.OnClickListener {
    public final int actionType;
    public final SpreadsheetActivity activity;

    public SpreadsheetToolbarClickListener(SpreadsheetActivity spreadsheetActivity, int actionType) {
        this.actionType = actionType;
        this.activity = spreadsheetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpreadsheetActivity spreadsheetActivity = this.activity;
        switch (this.actionType) {
            case 0:
                spreadsheetActivity.finish();
                return;
            case 1:
                // An empty stack only shows a message and leaves the data untouched.
                if (spreadsheetActivity.undoStack.isEmpty()) {
                    Toast.makeText(spreadsheetActivity, "\u6ca1\u6709\u53ef\u64a4\u9500\u7684\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = spreadsheetActivity.gson;
                    // The current sheet must go onto redoStack before it is replaced, or redo
                    // would have nothing to return to.
                    spreadsheetActivity.redoStack.push(gson.toJson(spreadsheetActivity.spreadsheetData));
                    spreadsheetActivity.spreadsheetData = gson.fromJson(spreadsheetActivity.undoStack.pop(), SpreadsheetData.class);
                    // formulaEvaluator is rebuilt around the new object with code 15, because
                    // spreadsheetData was replaced rather than mutated.
                    spreadsheetActivity.formulaEvaluator = new AdEventHandler(15, spreadsheetActivity.spreadsheetData);
                    spreadsheetActivity.refreshTable();
                }
                return;
            case 2:
                if (spreadsheetActivity.redoStack.isEmpty()) {
                    Toast.makeText(spreadsheetActivity, "\u6ca1\u6709\u53ef\u91cd\u505a\u7684\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = spreadsheetActivity.gson;
                    // Mirror of undo: the current sheet goes onto undoStack before the redo
                    // snapshot replaces it, and the evaluator is rebuilt the same way.
                    spreadsheetActivity.undoStack.push(gson.toJson(spreadsheetActivity.spreadsheetData));
                    spreadsheetActivity.spreadsheetData = gson.fromJson(spreadsheetActivity.redoStack.pop(), SpreadsheetData.class);
                    spreadsheetActivity.formulaEvaluator = new AdEventHandler(15, spreadsheetActivity.spreadsheetData);
                    spreadsheetActivity.refreshTable();
                }
                return;
            case 3:
                // This item order fixes the indexes that SpreadsheetMenuClickListener mode 0
                // switches on; changing one means changing the other.
                new AlertDialog.Builder(spreadsheetActivity).setTitle("\u66f4\u591a\u64cd\u4f5c").setItems(new String[]{"\u4fdd\u5b58", "\u5bfc\u51fa\u4e3aCSV", "\u6392\u5e8f", "\u7b5b\u9009", "\u67e5\u627e\u66ff\u6362", "\u91cd\u547d\u540d"}, new SpreadsheetMenuClickListener(spreadsheetActivity, 0)).show();
                return;
            case 4:
                // Acting needs selectedRow >= 0, so a column header selection, which sets it to
                // -1, is ignored; a row header selection passes.
                if (spreadsheetActivity.selectedRow >= 0) {
                    // The snapshot is pushed before any cell changes, so undo restores the state
                    // before the toggle.
                    spreadsheetActivity.pushUndoState();
                    for (CellData boldCell : spreadsheetActivity.selectedCells()) {
                        // Each cell is flipped on its own, so a mix of bold and plain cells stays
                        // mixed with the styles swapped.
                        boldCell.setBold(!boldCell.isBold());
                    }
                    spreadsheetActivity.refreshTable();
                }
                return;
            case 5:
                if (spreadsheetActivity.selectedRow >= 0) {
                    spreadsheetActivity.pushUndoState();
                    for (CellData italicCell : spreadsheetActivity.selectedCells()) {
                        italicCell.setItalic(!italicCell.isItalic());
                    }
                    spreadsheetActivity.refreshTable();
                }
                return;
            case 6:
                // setAlignment receives 0, 1 or 2; any actionType above 7 falls to the default and
                // gives 2.
                spreadsheetActivity.setAlignment(0);
                return;
            case 7:
                spreadsheetActivity.setAlignment(1);
                return;
            default:
                spreadsheetActivity.setAlignment(2);
                return;
        }
    }
}
