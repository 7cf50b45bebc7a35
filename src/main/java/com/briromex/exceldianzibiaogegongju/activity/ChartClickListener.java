/*
 * Handles the chart screen's buttons by a fixed index. Index 0 closes the activity, 1 to 3 switch
 * the chart type shown by ChartActivity, and any other index goes through a reward ad whose
 * outcome AdEventHandler handles with code 13.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;

import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

import app.ads.AdEventHandler;

/**
 * 图表页面按钮的点击处理
 */
public final class ChartClickListener implements View.OnClickListener {

    /**
     * Button index passed at construction. It never changes, so one listener instance serves one
     * button.
     */
    public final int index;

    public final ChartActivity activity;

    public ChartClickListener(ChartActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 1–3 set selectedChartType to 0–2 (bar, line, pie), update the title, then
        // re-render. Any index not listed shows the "chart_add_data" reward ad, and
        // AdEventHandler does the follow-up.
        switch (index) {
            case 0: {
                activity.finish();
                break;
            }
            case 1:
                activity.selectedChartType = 0;
                activity.tvChartTitle.setText("柱状图");
                // renderChart is called last, after the type field and title have already been
                // updated.
                activity.renderChart();
                break;
            case 2:
                activity.selectedChartType = 1;
                activity.tvChartTitle.setText("折线图");
                activity.renderChart();
                break;
            case 3:
                activity.selectedChartType = 2;
                activity.tvChartTitle.setText("饼图");
                activity.renderChart();
                break;
            default: {
                OutRewardAdProcessor.showRewardAd(activity, "chart_add_data", new AdEventHandler(13, activity));
                break;
            }
        }
    }
}
