/*
 * Orders row indexes by the cell in one column of the activity's spreadsheetData, for sorting
 * rows. Missing cells and null values count as empty strings.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import com.briromex.exceldianzibiaogegongju.model.CellData;

import java.util.Comparator;

/**
 * 按指定列的单元格值比较行：能解析为数字时按数值比较，否则按字符串比较
 */
public final class CellValueComparator implements Comparator<Integer> {

    public final SpreadsheetActivity activity;
    public final boolean ascending;

    public final int column;


    public CellValueComparator(SpreadsheetActivity activity, int column, boolean ascending) {
        this.activity = activity;
        this.column = column;
        this.ascending = ascending;
    }

    @Override
    public final int compare(Integer r1, Integer r2) {
        CellData c1 = activity.spreadsheetData.getCell(r1, column);
        CellData c2 = activity.spreadsheetData.getCell(r2, column);
        String v1 = c1 != null && c1.getValue() != null ? c1.getValue() : "";
        String v2 = c2 != null && c2.getValue() != null ? c2.getValue() : "";
        // Numeric order applies only when both values parse as doubles. If either fails, both are
        // compared as strings, so "10" against "" is a text comparison. Descending order swaps the
        // arguments instead of negating the result.
        try {
            double n1 = Double.parseDouble(v1);
            double n2 = Double.parseDouble(v2);
            return ascending ? Double.compare(n1, n2) : Double.compare(n2, n1);
        } catch (NumberFormatException e) {
            return ascending ? v1.compareTo(v2) : v2.compareTo(v1);
        }
    }
}
