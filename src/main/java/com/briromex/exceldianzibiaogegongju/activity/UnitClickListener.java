package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;

import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

import app.ads.AdEventHandler;

/**
 * 单位转换页面返回与交换按钮的点击处理
 */
public final class UnitClickListener implements View.OnClickListener {

    public final int index;

    public final UnitConverterActivity activity;

    public UnitClickListener(UnitConverterActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 closes the activity. Any other index, such as the swap button's 1, shows the
        // "unit_swap" reward ad and leaves the follow-up to AdEventHandler; nothing is swapped
        // here.
        switch (index) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                OutRewardAdProcessor.showRewardAd(activity, "unit_swap", new AdEventHandler(14, activity));
                break;
            }
        }
    }
}
