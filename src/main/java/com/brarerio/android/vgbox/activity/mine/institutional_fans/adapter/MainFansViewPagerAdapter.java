package com.brarerio.android.vgbox.activity.mine.institutional_fans.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.AdverFansListFragment;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.OrgFansListFragment;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.RoundFansListFragment;

/**
 * The three pages of the fans screen, in the order of its headers: all fans, fans from ads and
 * fans from mutual promotion.
 */
public class MainFansViewPagerAdapter extends FragmentPagerAdapter {

    public MainFansViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OrgFansListFragment.newInstance();
            case 1:
                return AdverFansListFragment.newInstance();
            default:
                return RoundFansListFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
