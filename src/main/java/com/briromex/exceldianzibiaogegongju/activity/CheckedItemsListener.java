/*
 * Records each multi-choice tick into the array it was given.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;

public final class CheckedItemsListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checked;

    public CheckedItemsListener(boolean[] checked) {
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        // The array is the one FilterConfirmListener later reads, so each tick is seen there on
        // confirm; which indexes it directly.
        this.checked[which] = isChecked;
    }
}
