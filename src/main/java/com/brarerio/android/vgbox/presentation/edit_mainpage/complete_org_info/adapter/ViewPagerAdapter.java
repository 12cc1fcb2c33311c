/*
 * Serves a list of fragments to a ViewPager, one page per entry in list order. The list is stored
 * as passed in, and each position indexes it directly.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

  List<BaseFragment> fragments;

  public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
