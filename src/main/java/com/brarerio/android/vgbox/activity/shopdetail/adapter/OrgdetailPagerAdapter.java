/*
 * A single-page pager whose one page is a HomePageFragment. Each getItem call creates a new
 * instance. FragmentPagerAdapter calls it only when that page's fragment isn't already in the
 * FragmentManager.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.home_page.HomePageFragment;

public class OrgdetailPagerAdapter extends FragmentPagerAdapter {
    public OrgdetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomePageFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
