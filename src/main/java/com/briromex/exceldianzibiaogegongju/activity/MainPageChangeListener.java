package com.briromex.exceldianzibiaogegongju.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.brivatec.gremorelib.outmanager.StepProcessor;

/**
 * OnPageChangeCallback that routes page swipes to the corresponding tab
 * and tracks via StepProcessor.stepHomeChangeTab.
 */
public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Tab colors are updated before the tab change is passed to StepProcessor. Both use the same
     * zero-based page index.
     */
    @Override
    public void onPageSelected(int position) {
        this.activity.updateTabColors(position);
        StepProcessor.stepHomeChangeTab(this.activity, position);
    }
}
