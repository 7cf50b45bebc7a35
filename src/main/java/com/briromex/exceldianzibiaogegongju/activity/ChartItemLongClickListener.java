/*
 * Opens a two-button dialog when a chart entry is long-pressed, showing the entry's label in the
 * message. The positive button passes the stored list position to DeleteDialogListener in mode 0,
 * which removes that entry from the activity's dataItems and redraws the list and chart.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * OnLongClickListener for a chart data entry.
 *
 * Shows a delete confirmation dialog for the entry.
 */
public final class ChartItemLongClickListener implements View.OnLongClickListener {

    public final ChartActivity activity;
    public final ChartEntry entry;
    public final int position;

    public ChartItemLongClickListener(ChartActivity activity, ChartEntry entry, int position) {
        this.activity = activity;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ChartActivity act = this.activity;
        new AlertDialog.Builder(act)
                .setTitle("\u5220\u9664\u6570\u636e")
                .setMessage("\u786e\u5b9a\u5220\u9664 \"" + this.entry.label + "\" ?")
                .setPositiveButton("\u5220\u9664", new DeleteDialogListener(act, this.position, 0))
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
