package com.briromex.exceldianzibiaogegongju.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briromex.exceldianzibiaogegongju.fragment.HomeFragment;
import com.briromex.exceldianzibiaogegongju.fragment.ProfileFragment;
import com.briromex.exceldianzibiaogegongju.fragment.ToolsFragment;

/**
 * ViewPager2 adapter for the main container.
 *
 * [1] getItemCount() — returns 3 (Home / Tools / Profile)
 *
 * [2] createFragment(int position) — creates the corresponding Fragment
 *     for each ViewPager2 page:
 *       - position 1: ToolsFragment (tools page)
 *       - position 2: ProfileFragment (profile page)
 *       - otherwise: HomeFragment (home page)
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * A new fragment is built on each call, and FragmentStateAdapter decides when to call. Any
     * position other than 1 or 2, including 0, yields HomeFragment.
     */
    @Override
    public Fragment createFragment(int position) {
        if (position == 1) {
            return new ToolsFragment();
        }
        if (position == 2) {
            return new ProfileFragment();
        }
        return new HomeFragment();
    }

    @Override
    public int getItemCount() {
        // Must agree with the positions handled in createFragment. Any extra page would fall back
        // to HomeFragment.
        return 3;
    }
}
