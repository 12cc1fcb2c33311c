/*
 * Hosts two statistic pages, by day and by month, in a ViewPager and keeps the two tab headers in
 * step with the visible page. onCreate binds the views, then builds the fragment list, then wires
 * the pager. The list must exist before the adapter and the offscreen limit read its size. Tab
 * clicks and page swipes both go through setCurrentPage, which moves the pager and sets each tab's
 * selected state.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;

public class TeaPunchInStatisticActivity extends BaseActivity {

  @BindView(R.id.iv_finish) ImageView mIvFinish;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_by_day) TextView mTvByDay;
  @BindView(R.id.rl_by_day) RelativeLayout mRlByDay;
  @BindView(R.id.tv_by_month) TextView mTvByMonth;
  @BindView(R.id.rl_by_month) RelativeLayout mRlByMonth;
  @BindView(R.id.ll_tab) LinearLayout mLlTab;
  @BindView(R.id.view_pager) ViewPager mViewPager;
  /**
   * Index 0 is the by-day fragment and index 1 the by-month fragment; onClick and setCurrentPage
   * rely on this order.
   */
  private ArrayList<Fragment> fragmentList;
  /**
   * Starts at -1 so that the first setCurrentPage(0) is not skipped by the equality guard.
   */
  private int curPos = -1;


  private void initFragments() {
    fragmentList = new ArrayList<>();
    fragmentList.add(new TeaPunchInStatisticByDayFragment());
    fragmentList.add(new TeaPunchInStatisticByMonthFragment());
  }

  private void initViewpager() {
    mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override public int getCount() {
        return fragmentList.size();
      }

      @Override public Fragment getItem(int position) {
        return fragmentList.get(position);
      }
    });

    // With two fragments the limit is 1, so the page that is not shown stays created and is not
    // rebuilt on every swipe.
    mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        setCurrentPage(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Selects the day tab at start-up; onPageSelected does not fire for the pager's initial item,
    // so the tabs are marked here.
    setCurrentPage(0);
  }

  private void setCurrentPage(int i) {
    // The guard also ends a cycle: setCurrentItem fires onPageSelected, which calls back here with
    // the index already stored in curPos.
    if (i == curPos) {
      return;
    }
    curPos = i;
    if (mViewPager.getCurrentItem() != curPos) {
      mViewPager.setCurrentItem(curPos);
    }
    mRlByDay.setSelected(curPos==0);
    mRlByMonth.setSelected(curPos==1);
  }

  /**
   * Launches the screen without extras; it always opens on the by-day tab.
   */
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, TeaPunchInStatisticActivity.class);
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_tea_punch_in_statistic);
    ButterKnife.bind(this);
    initFragments();
    initViewpager();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @OnClick({R.id.iv_finish, R.id.rl_by_day, R.id.rl_by_month})
  public void onClick(View view) {
    switch (view.getId()) {
      // The back arrow goes through onBackPressed, so it behaves like the system back key.
      case R.id.iv_finish:
        onBackPressed();
        break;
      case R.id.rl_by_day:
        setCurrentPage(0);
        break;
      case R.id.rl_by_month:
        setCurrentPage(1);
        break;
    }
  }
}
