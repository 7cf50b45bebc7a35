/*
 * Models a whole sheet: its size, a sparse list holding only the cells that were stored, optional
 * column widths and row heights, and frozen row and column counts. Cells are found and replaced by
 * a linear scan on row and column, so each access costs time in proportion to the number of stored
 * cells. SpreadsheetFileStore saves and loads instances of this class as JSON.
 */
package com.briromex.exceldianzibiaogegongju.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpreadsheetData {
    /**
     * A new sheet gets 50 rows and 20 columns. Because Gson uses the no-argument constructor,
     * stored JSON that omits these keys also keeps these defaults.
     */
    @SerializedName("rows") private int rows = 50;
    @SerializedName("cols") private int cols = 20;
    @SerializedName("cells") private List<CellData> cells = new ArrayList<>();
    @SerializedName("colWidths") private List<Integer> colWidths = new ArrayList<>(); // 列宽
    @SerializedName("rowHeights") private List<Integer> rowHeights = new ArrayList<>(); // 行高
    @SerializedName("frozenRow") private int frozenRow;
    @SerializedName("frozenCol") private int frozenCol;

    public SpreadsheetData() {}

    /**
     * Returns the first stored cell at (r, c), or null when nothing was stored there. r and c are
     * not checked against rows or cols.
     */
    public CellData getCell(int r, int c) {
        for (CellData cd : cells) {
            if (cd.getRow() == r && cd.getCol() == c) return cd;
        }
        return null;
    }

    /**
     * Matches on r and c rather than on data's own fields. An existing entry is replaced in place,
     * which keeps list order; otherwise the cell is appended. Callers should pass a cell whose row
     * and col equal r and c so later getCell calls find it.
     */
    public void setCell(int r, int c, CellData data) {
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getRow() == r && cells.get(i).getCol() == c) {
                cells.set(i, data);
                return;
            }
        }
        cells.add(data);
    }

    /**
     * Returns the live list, so a caller's additions or removals change this sheet directly.
     */
    public List<CellData> getCells() { return cells; }
    public int getRows() { return rows; }
    public int getCols() { return cols; }
    public List<Integer> getColWidths() { return colWidths; }
    public List<Integer> getRowHeights() { return rowHeights; }
    public int getFrozenRow() { return frozenRow; }
    public int getFrozenCol() { return frozenCol; }

    public void setCells(List<CellData> cells) { this.cells = cells; }
    public void setRows(int rows) { this.rows = rows; }
    public void setCols(int cols) { this.cols = cols; }
    public void setColWidths(List<Integer> colWidths) { this.colWidths = colWidths; }
    public void setRowHeights(List<Integer> rowHeights) { this.rowHeights = rowHeights; }
    public void setFrozenRow(int frozenRow) { this.frozenRow = frozenRow; }
    public void setFrozenCol(int frozenCol) { this.frozenCol = frozenCol; }
}
