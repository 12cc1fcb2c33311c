package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.stu_notification.StuNotificationFragment;
import com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments.StuPayOrRenewalFragment;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;

/**
 * Student-side payment screen: page 0 handles pay or renewal and page 1 shows notifications.
 */
public class StuPaymentNotificationActivity extends BaseActivity
    implements StuNotificationFragment.NumsChangeListener {
  @BindView(R.id.iv_finish)
  ImageView mIvFinish;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.tv_pay_or_nenewal)
  TextView mTvPayAndRenewal;
  @BindView(R.id.tv_num)
  TextView mTvNum;
  @BindView(R.id.fl_notification)
  FrameLayout mFlNotification;

  private int curPos = 0;

  private ArrayList<FragmentBase> fragmentList;
  private StuPayOrRenewalFragment stuPayOrRenewalFragment;
  private StuNotificationFragment notificationFragment;
  /**
   * Count passed in as "arg_data"; it is 0 when the activity is started without it.
   */
  private int defaultNum;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stu_payment_notification);
    ButterKnife.bind(this);
    // Read before initFragments, which shows it on the badge.
    defaultNum = getIntent().getIntExtra("arg_data", 0);
    initFragments();
    initViewpager();
    // A positive count opens the notifications page first; otherwise the payment page opens.
    if (getIntent().getIntExtra("arg_data", 0) > 0) {
      setDefaultPage(1);
    } else {

      setDefaultPage(0);
    }
  }

  private void initFragments() {
    mTvPayAndRenewal.setSelected(true);
    fragmentList = new ArrayList<>();
    notificationFragment = StuNotificationFragment.newInstance(2);

    fragmentList.add(StuPayOrRenewalFragment.newInstance());
    fragmentList.add(notificationFragment);
    // mTvNum is already bound, so the badge can be set before the pager exists.
    onNumChange(defaultNum);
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
    // Equals the page count, 2, which keeps both pages created.
    mViewPager.setOffscreenPageLimit(fragmentList.size());
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        setCurrentPage(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * There is no early return, so the tab state is refreshed on every call, including page 0 at
   * start-up. Re-entry from onPageSelected stops at the getCurrentItem check.
   */
  private void setCurrentPage(int pos) {
    PopUtils.popupWindowDismiss();
    curPos = pos;
    if (mViewPager.getCurrentItem() != curPos) {
      mViewPager.setCurrentItem(curPos);
    }
    mTvPayAndRenewal.setSelected(curPos == 0);
    mFlNotification.setSelected(curPos == 1);
  }

  private void setDefaultPage(int id) {
    // onPageSelected fires only when the item changes, so setCurrentPage is also called directly
    // to cover page 0.
    mViewPager.setCurrentItem(id);
    setCurrentPage(id);
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, StuPaymentNotificationActivity.class);
    context.startActivity(intent);
  }

  /**
   * A newsNum above 0 opens on the notifications page with that badge count.
   */
  public static void startActivity(Context context, int newsNum) {
    Intent intent = new Intent(context, StuPaymentNotificationActivity.class);
    intent.putExtra("arg_data", newsNum);
    context.startActivity(intent);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({ R.id.iv_finish, R.id.fl_notification, R.id.tv_pay_or_nenewal }) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.iv_finish:
        onBackPressed();
        break;
      case R.id.fl_notification:
        setCurrentPage(1);
        break;
      case R.id.tv_pay_or_nenewal:
        setCurrentPage(0);
        break;
    }
  }

  /**
   * Same badge rules as the schedule screen but without a cap: 0 or less hides it, 1 to 9 shows at
   * 12sp, and 10 and up at 11sp, so 150 shows "150".
   */
  @Override public void onNumChange(int num) {
    if (num > 0) {
      if (num > 9) {
        mTvNum.setTextSize(11);
      } else {
        mTvNum.setTextSize(12);
      }
      mTvNum.setText(num + "");
      mTvNum.setVisibility(View.VISIBLE);
    } else {
      mTvNum.setVisibility(View.GONE);
    }
  }

  /**
   * Reads the shown text; a non-number is ignored and leaves the badge as it was.
   */
  @Override public void onNumReduce() {
    try {
      int num = Integer.valueOf(mTvNum.getText().toString());
      num -= 1;
      onNumChange(num);
    } catch (NumberFormatException e) {
    }
  }
}
