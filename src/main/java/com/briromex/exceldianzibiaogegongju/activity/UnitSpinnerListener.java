/*
 * Reruns the unit conversion on the owning UnitConverterActivity whenever a spinner item is
 * selected.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectedListener that triggers unit conversion on selection,
 * with an empty onNothingSelected.
 */
public final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final UnitConverterActivity activity;

    public UnitSpinnerListener(UnitConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.convert();
    }

    /**
     * A cleared selection starts no conversion.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
