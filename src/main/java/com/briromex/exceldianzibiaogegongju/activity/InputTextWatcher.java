/*
 * Reacts to each finished edit in a text field of one of three activities, chosen by mode. Mode 0
 * filters stored spreadsheet files by name, and mode 1 writes the text into the selected
 * spreadsheet cell, evaluating it when it starts with '=', then refreshes the table. Any other
 * mode reruns the unit conversion. Only afterTextChanged does any work, so every keystroke runs
 * the full update.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;

import app.ads.AdEventHandler;

import java.util.ArrayList;

/**
 * Shared TextWatcher with different update behaviors depending on the caller site.
 *
 * [mode=0] FileSearchActivity — real-time search filtering
 *
 * [mode=1] SpreadsheetActivity — real-time cell value + formula update
 *
 * [other]  UnitConverterActivity — trigger conversion on input change
 */
public final class InputTextWatcher implements TextWatcher {

    /**
     * Set once in the constructor, it also decides which BaseActivity subclass activity is cast
     * to.
     */
    public final int mode;
    public final BaseActivity activity;

    public InputTextWatcher(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.mode != 0) {
            if (this.mode != 1) {
                ((UnitConverterActivity) this.activity).convert();
                return;
            }
            SpreadsheetActivity act = (SpreadsheetActivity) this.activity;
            // A negative row or column means no cell is selected, so typing changes no data.
            if (act.selectedRow < 0 || act.selectedCol < 0) {
                return;
            }
            String value = s.toString();
            CellData cell = act.spreadsheetData.getCell(act.selectedRow, act.selectedCol);
            // A missing cell is created holding the typed text and stored, so the first keystroke
            // in an empty cell creates it.
            if (cell == null) {
                cell = new CellData(act.selectedRow, act.selectedCol, value);
                act.spreadsheetData.setCell(act.selectedRow, act.selectedCol, cell);
            }
            if (value.startsWith("=")) {
                // The formula keeps the text as typed, '=' included, while the value gets the
                // computed result below.
                cell.setFormula(value);
                AdEventHandler evaluator = act.formulaEvaluator;
                // Dropping '=', trimming and upper-casing lets "= sum(a1:a3)" become "SUM(A1:A3)"
                // and match the SUM( prefix.
                String formula = value.substring(1).trim().toUpperCase();
                // An exception from any branch leaves this default in place, and text matching no
                // listed prefix goes to evaluateFormula.
                String result = "#ERROR";
                try {
                    if (formula.startsWith("SUM(")) {
                        double[] values = evaluator.rangeValues(AdEventHandler.extractArgs(formula));
                        double sum = 0.0d;
                        for (double v : values) {
                            sum += v;
                        }
                        // Rounded to two decimals: a sum of 3.14159 shows 3.14, and a large sum is not
                        // clamped to the long range. MAX and MIN below are not rounded.
                        result = String.valueOf(Math.floor(sum * 100.0d + 0.5d) / 100.0d);
                    } else if (formula.startsWith("AVERAGE(")) {
                        double[] values = evaluator.rangeValues(AdEventHandler.extractArgs(formula));
                        // With no values AVERAGE shows 0.0 rather than dividing by zero.
                        if (values.length != 0) {
                            double sum = 0.0d;
                            for (double v : values) {
                                sum += v;
                            }
                            result = String.valueOf(Math.floor((sum / values.length) * 100.0d + 0.5d) / 100.0d);
                        } else {
                            result = String.valueOf(0.0d);
                        }
                    } else if (formula.startsWith("MAX(")) {
                        // MAX and MIN start from the far ends of the double range, so with no
                        // values MAX shows -Double.MAX_VALUE and MIN shows Double.MAX_VALUE.
                        double max = -Double.MAX_VALUE;
                        for (double v : evaluator.rangeValues(AdEventHandler.extractArgs(formula))) {
                            if (v > max) {
                                max = v;
                            }
                        }
                        result = String.valueOf(max);
                    } else if (formula.startsWith("MIN(")) {
                        double min = Double.MAX_VALUE;
                        for (double v : evaluator.rangeValues(AdEventHandler.extractArgs(formula))) {
                            if (v < min) {
                                min = v;
                            }
                        }
                        result = String.valueOf(min);
                    } else if (formula.startsWith("COUNT(")) {
                        // COUNT shows how many numbers rangeValues returned, as an int.
                        result = String.valueOf(evaluator.rangeValues(AdEventHandler.extractArgs(formula)).length);
                    } else if (formula.startsWith("IF(")) {
                        result = evaluator.evaluateCondition(formula);
                    } else {
                        result = evaluator.evaluateFormula(formula);
                    }
                } catch (Exception e) {
                }
                cell.setValue(result);
            } else {
                // Plain text clears any earlier formula, so the cell keeps only the typed value.
                cell.setFormula(null);
                cell.setValue(value);
            }
            // The table is redrawn after every edit, formula or not.
            act.refreshTable();
            return;
        }
        FileSearchActivity searchActivity = (FileSearchActivity) this.activity;
        String query = s.toString();
        // An empty query shows an empty list and hides the empty-state view.
        if (query.isEmpty()) {
            searchActivity.adapter.setFiles(new ArrayList<>());
            searchActivity.emptyView.setVisibility(View.GONE);
            return;
        }
        // The match is a case-insensitive substring test on each file name, with results kept in
        // store order.
        SpreadsheetFileStore store = SpreadsheetFileStore.getInstance(searchActivity);
        ArrayList<SpreadsheetFile> matches = new ArrayList<>();
        for (SpreadsheetFile file : store.getFileList()) {
            if (file.getName().toLowerCase().contains(query.toLowerCase())) {
                matches.add(file);
            }
        }
        searchActivity.adapter.setFiles(matches);
        // The empty view appears only when a non-empty query matches no file.
        searchActivity.emptyView.setVisibility(!matches.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
