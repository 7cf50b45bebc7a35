/*
 * Matches a CellData whose row and column equal the ones given, for use wherever a Predicate is
 * taken.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import com.briromex.exceldianzibiaogegongju.model.CellData;

import java.util.function.Predicate;

public final class CellPositionPredicate implements Predicate {
    public final int row;
    public final int col;

    public CellPositionPredicate(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The raw Predicate casts each element, so a non-CellData input throws ClassCastException.
        CellData cellData = (CellData) obj;
        return cellData.getRow() == this.row && cellData.getCol() == this.col;
    }
}
