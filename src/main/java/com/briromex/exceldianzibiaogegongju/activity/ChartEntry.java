package com.briromex.exceldianzibiaogegongju.activity;

/**
 * A single data entry in the chart.
 */
public final class ChartEntry {

    public final String label;
    public final double value;

    /**
     * Both fields are final and set only here.
     */
    public ChartEntry(String label, double value) {
        this.label = label;
        this.value = value;
    }
}
