/*
 * Handles the items of the menu opened by toolbar action 3 in mode 0, and the neutral button of
 * the filter dialog in any other mode. Mode 0 maps the item index to an action: 0 saves and 1
 * exports CSV, each through a reward ad, 2 sorts, 3 builds the filter dialog, 4 opens find and
 * replace, and 5 opens rename. Each dialog it opens passes its result to another listener, which
 * does the work on confirm.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class SpreadsheetMenuClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SpreadsheetActivity activity;

    public SpreadsheetMenuClickListener(SpreadsheetActivity spreadsheetActivity, int mode) {
        this.mode = mode;
        this.activity = spreadsheetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SpreadsheetActivity spreadsheetActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Indexes follow the item order built by SpreadsheetToolbarClickListener action 3;
                // an index above 5 falls through every test and does nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which != 3) {
                                if (which != 4) {
                                    if (which == 5) {
                                        EditText nameInput = new EditText(spreadsheetActivity);
                                        // The dialog starts with the current name, and
                                        // InputDialogListener mode 0 applies the trimmed text on
                                        // confirm.
                                        nameInput.setText(spreadsheetActivity.fileNameView.getText());
                                        new AlertDialog.Builder(spreadsheetActivity).setTitle("\u91cd\u547d\u540d").setView(nameInput).setPositiveButton("\u786e\u5b9a", new InputDialogListener(spreadsheetActivity, nameInput, 0)).setNegativeButton("\u53d6\u6d88", null).show();
                                        break;
                                    }
                                } else {
                                    View dialogView = spreadsheetActivity.getLayoutInflater().inflate(R.layout.dialog_find_replace, null);
                                    EditText findInput = dialogView.findViewById(R.id.etFind);
                                    EditText replaceInput = dialogView.findViewById(R.id.etReplace);
                                    // DataInputDialogListener mode 1 receives both fields when the
                                    // positive button is pressed.
                                    new AlertDialog.Builder(spreadsheetActivity).setTitle("\u67e5\u627e\u4e0e\u66ff\u6362").setView(dialogView).setPositiveButton("\u66ff\u6362\u5168\u90e8", new DataInputDialogListener(spreadsheetActivity, findInput, replaceInput, 1)).setNegativeButton("\u53d6\u6d88", null).show();
                                    break;
                                }
                            } else {
                                // The filter needs selectedCol >= 0; a column header tap sets it,
                                // and so does a cell tap, which filters on that cell's column.
                                int column = spreadsheetActivity.selectedCol;
                                if (column < 0) {
                                    Toast.makeText(spreadsheetActivity, "\u8bf7\u5148\u70b9\u51fb\u5217\u5934\u9009\u62e9\u8981\u7b5b\u9009\u7684\u5217", Toast.LENGTH_SHORT).show();
                                    break;
                                } else {
                                    int rows = spreadsheetActivity.spreadsheetData.getRows();
                                    LinkedHashMap<String, Boolean> distinctValues = new LinkedHashMap<>();
                                    // Row 0 is skipped, so only rows from 1 supply choices; the
                                    // LinkedHashMap drops duplicates and keeps first-seen order,
                                    // so values x, y, x give the choices x, y.
                                    for (int row = 1; row < rows; row++) {
                                        CellData cell = spreadsheetActivity.spreadsheetData.getCell(row, column);
                                        // Null cells, null values and empty values share one
                                        // placeholder label, so they appear as a single choice.
                                        // FilterConfirmListener must use the same label.
                                        String value = (cell == null || cell.getValue() == null || cell.getValue().isEmpty()) ? "(\u7a7a\u767d)" : cell.getValue();
                                        if (!distinctValues.containsKey(value)) {
                                            distinctValues.put(value, Boolean.TRUE);
                                        }
                                    }
                                    // The map is empty only when the sheet has fewer than two
                                    // rows.
                                    if (distinctValues.isEmpty()) {
                                        Toast.makeText(spreadsheetActivity, "\u8be5\u5217\u6ca1\u6709\u6570\u636e\u53ef\u7b5b\u9009", Toast.LENGTH_SHORT).show();
                                        break;
                                    } else {
                                        String[] values = distinctValues.keySet().toArray(new String[0]);
                                        boolean[] checked = new boolean[values.length];
                                        // If an active filter is on this same column, its ticks
                                        // are restored: kept set {x} with choices x, y gives
                                        // checked true, false. Otherwise every choice starts
                                        // ticked, which on confirm clears any filter.
                                        if (spreadsheetActivity.filterValues != null && spreadsheetActivity.filterColumn == column) {
                                            for (int index = 0; index < values.length; index++) {
                                                checked[index] = spreadsheetActivity.filterValues.contains(values[index]);
                                            }
                                        } else {
                                            Arrays.fill(checked, true);
                                        }
                                        // The same checked array goes to CheckedItemsListener,
                                        // which updates it, and to FilterConfirmListener, which
                                        // reads it; the neutral button builds a mode-1 instance of
                                        // this class to clear the filter.
                                        new AlertDialog.Builder(spreadsheetActivity).setTitle("\u7b5b\u9009 - " + SpreadsheetActivity.toColumnLabel(column) + "\u5217").setMultiChoiceItems(values, checked, new CheckedItemsListener(checked)).setPositiveButton("\u786e\u5b9a", new FilterConfirmListener(spreadsheetActivity, values, checked, column)).setNeutralButton("\u6e05\u9664\u7b5b\u9009", new SpreadsheetMenuClickListener(spreadsheetActivity, 1)).setNegativeButton("\u53d6\u6d88", null).show();
                                        break;
                                    }
                                }
                            }
                        } else {
                            // selectedCol is -1 after a row header tap, which leads to the
                            // typed-column dialog.
                            int sortColumn = spreadsheetActivity.selectedCol;
                            if (sortColumn >= 0) {
                                // With a column already selected, DeleteDialogListener mode 1
                                // receives it and the chosen direction.
                                new AlertDialog.Builder(spreadsheetActivity).setTitle("\u6392\u5e8f - " + SpreadsheetActivity.toColumnLabel(sortColumn) + "\u5217").setItems(new String[]{"\u5347\u5e8f", "\u964d\u5e8f"}, new DeleteDialogListener(spreadsheetActivity, sortColumn, 1)).show();
                                break;
                            } else {
                                // Without a selected column, the letter is typed and the two
                                // buttons pick the direction: positive runs InputDialogListener
                                // mode 1 for ascending, negative runs mode 2 for descending.
                                EditText columnInput = new EditText(spreadsheetActivity);
                                columnInput.setHint("\u8f93\u5165\u5217\u53f7\uff08\u5982 A\u3001B\u3001C\uff09");
                                new AlertDialog.Builder(spreadsheetActivity).setTitle("\u6392\u5e8f").setMessage("\u63d0\u793a\uff1a\u70b9\u51fb\u5217\u5934\u53ef\u5feb\u901f\u9009\u62e9\u6392\u5e8f\u5217").setView(columnInput).setPositiveButton("\u5347\u5e8f", new InputDialogListener(spreadsheetActivity, columnInput, 1)).setNegativeButton("\u964d\u5e8f", new InputDialogListener(spreadsheetActivity, columnInput, 2)).show();
                                break;
                            }
                        }
                    } else {
                        // Export runs only through the reward ad call with placement key
                        // sheet_export_csv; ExportRewardCallback mode 1 receives the outcome.
                        OutRewardAdProcessor.showRewardAd(spreadsheetActivity, "sheet_export_csv", new ExportRewardCallback(spreadsheetActivity, 1));
                        break;
                    }
                } else {
                    // Save follows the same path with key sheet_save and ExportRewardCallback mode
                    // 0.
                    OutRewardAdProcessor.showRewardAd(spreadsheetActivity, "sheet_save", new ExportRewardCallback(spreadsheetActivity, 0));
                    break;
                }
                break;
            default:
                // Any other mode is the filter dialog's neutral button, which removes the filter
                // whatever was ticked.
                spreadsheetActivity.clearFilter();
                break;
        }
    }
}
