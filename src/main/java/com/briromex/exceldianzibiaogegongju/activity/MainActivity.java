/*
 * Hosts the three-page home screen, a ViewPager2 linked to a TabLayout whose tabs use custom
 * icon-and-text views. onCreate builds the pager and tabs, then hands StepProcessor.stepInitHome a
 * policy callback. That callback finishes the activity on cancel, opens WebViewActivity with a
 * title and URL for either policy link, or shows an interstitial after agreement. The back,
 * new-intent, stop and destroy lifecycle methods each forward to a matching StepProcessor step.
 * updateTabColors recolors the tabs by position and depends on the custom views set by the
 * mediator.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.briromex.exceldianzibiaogegongju.R;
import com.lezhi.gremoreadlib.AppConfig;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public class MainActivity extends BaseActivity{
    public ViewPager2 viewPager;

    public TabLayout tabLayout;
    /**
     * Indexed by tab position in the mediator, so this array and tabIcons need an entry for every
     * page the adapter reports; otherwise the lookup throws ArrayIndexOutOfBoundsException.
     */
    public final String[] tabTitles = {"首页", "工具", "我的"};

    public final int[] tabIcons = {R.drawable.ic_home, R.drawable.ic_tools, R.drawable.ic_profile};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Setup ViewPager (keep 3 pages offscreen)
        viewPager.setOffscreenPageLimit(3);
        // A limit of 3 keeps up to three pages on each side of the current one, which covers all
        // three tabs, so once built they are not recreated when switching.
        viewPager.setAdapter(new MainPagerAdapter(this));

        // Link TabLayout with ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Inflated with a null parent, so the root layout params from tab_custom_view are
            // ignored and the tab applies its own.
            View customView = LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
            ImageView icon = customView.findViewById(R.id.tabIcon);
            TextView text = customView.findViewById(R.id.tabText);

            icon.setImageResource(tabIcons[position]);
            text.setText(tabTitles[position]);
            tab.setCustomView(customView);
        }).attach();

        // Sync tab selection with viewpager scroll
        viewPager.registerOnPageChangeCallback(new MainPageChangeListener(this));

        // Set initial tab colors
        updateTabColors(0);

        // ===== 隐私弹窗 + 广告相关

        StepProcessor.stepInitHome(this, new IPolicyDialogCallback() {
            @Override
            public void onCancel() {
                // Declining the policy closes the home screen.
                finish();
            }

            @Override
            public void onClickUserPolicy() {
                // 进入用户协议
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                // SplashPolicyDialogCallback sends the same title and url extra pair, so both
                // screens open the web view the same way.
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", AppConfig.getUserUrl());
                startActivity(intent);
            }

            @Override
            public void onClickPrivacyPolicy() {
                // 进入隐私政策
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", AppConfig.getPrivacyUrl());
                startActivity(intent);
            }

            @Override
            public void onSure() {
                // 同意后,展示插屏广告
                OutIntAdProcessor.showTwoIntAd(MainActivity.this, "agree");
            }
        });
    }

    /**
     * super.onBackPressed is not called, so the default finish does not happen here and back
     * behaviour is left entirely to stepHomeBack.
     */
    @Override
    public final void onBackPressed() {
        StepProcessor.stepHomeBack(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StepProcessor.stepHomeIntent(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        StepProcessor.stepStopHome();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StepProcessor.stepDestroyHome();
    }

    /**
     * Loops over every tab, tinting the one at position with R.color.primary and the rest with
     * R.color.tab_unselected, for both icon and text. For example, position 1 gives the tools tab
     * the primary color while home and profile get the unselected color. It is called with 0 in
     * onCreate after attach, so the first tab starts highlighted.
     */
    public final void updateTabColors(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A tab has no custom view if this runs before the mediator attaches, and the check
            // then avoids a NullPointerException.
            if (tab != null && tab.getCustomView() != null) {
                ImageView icon = tab.getCustomView().findViewById(R.id.tabIcon);
                TextView text = tab.getCustomView().findViewById(R.id.tabText);

                if (i == position) {
                    // Selected tab: primary color
                    icon.setColorFilter(getResources().getColor(R.color.primary));
                    text.setTextColor(getResources().getColor(R.color.primary));
                } else {
                    // Unselected tab
                    icon.setColorFilter(getResources().getColor(R.color.tab_unselected));
                    text.setTextColor(getResources().getColor(R.color.tab_unselected));
                }
            }
        }
    }
}
