/*
 * Hosts a screen with a title bar, two tab headers and a ViewPager whose pages come from
 * mFragmentList, which initData fills with one course-plan fragment. onCreate binds the views,
 * sets up the pager and tab highlighting, and only then creates GetTopCountInfoPresenter with this
 * activity as its view. The header counts arrive in getTopNumberSuccess or getTopNumberFail, and a
 * punch-in mode result arrives in onResult. Those callbacks and onDataChange pass work on to the
 * page at index 0 by casting it to CourseArrangePlanFragment, so that index must keep holding that
 * type.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.GetTopCountInfoPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm.AttendConfirmFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.CourseArrangePlanFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*排课打卡*/

public class CourseArrangeAndPunchInActivity extends BaseActivity implements OrgCourseScheduleContract.GetTopCountInfoView, OnFragmentDataChangeCallback {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_click_hint)
    LinearLayout mLlClickHint;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.rl_course_arrange_plan)
    RelativeLayout mRlCourseArrangePlan;
    @BindView(R.id.tv_course_arrange_plan_num)
    TextView mTvCourseArrangePlanNum;
    @BindView(R.id.rl_attend_confirm)
    RelativeLayout mRlAttendConfirm;
    @BindView(R.id.tv_attend_confirm_red_num)
    TextView mTvAttendConfirmRedNum;
    @BindView(R.id.tv_attend_confirm_num)
    TextView mTvAttendConfirmNum;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Pages in tab order. Index 0 is cast to CourseArrangePlanFragment in several callbacks, and
     * index 1, when present, is the attendance page that loadAttendRecord looks for.
     */
    public List<Fragment> mFragmentList;
    /**
     * Assigned only in setPresenter and used when a punch-in mode is picked in the dialog.
     */
    private OrgCourseScheduleContract.GetTopCountInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_course_schedule);
        ButterKnife.bind(this);
        // The returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        // The presenter is created last because getTopNumberSuccess reads both mFragmentList and
        // the bound count views, so both must already exist.
        new GetTopCountInfoPresenter(this);
    }

    private void initView() {
        mTvTitle.setText("排课打卡");
        mIvSetting.setVisibility(View.GONE);
        mLlClickHint.setVisibility(View.GONE);
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(CourseArrangePlanFragment.newInstance());
        // With one page this is 0, which ViewPager raises to its minimum of 1. With two pages it
        // would be 1, which keeps both pages alive.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        // The adapter reads mFragmentList on every call, so its count and items follow the list as
        // it is at that moment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //隐藏打卡设置提示框
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
                // Keeps the tab header highlight in step with swipes as well as with taps.
                setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mViewPager.setCurrentItem(0);
        // The highlight is set directly rather than waiting for the listener, so the first tab
        // header shows as selected from the start.
        setOnPageSelected(0);
    }

    /**
     * Selects at most one header: 0 highlights the course-plan header, 1 highlights the attendance
     * header, and any other value highlights neither.
     */
    private void setOnPageSelected(int position) {
        mRlCourseArrangePlan.setSelected(position == 0);
        mRlAttendConfirm.setSelected(position == 1);
    }

    @OnClick({R.id.iv_finish, R.id.rl_course_arrange_plan, R.id.rl_attend_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_setting:
                // The hint is dismissed for good by clearing the PUNCH_MODE_HINT preference before
                // the dialog opens.
                if (mLlClickHint.getVisibility() == View.VISIBLE) {
                    PreferenceUtil.put(Constants.PUNCH_MODE_HINT, "");
                    mLlClickHint.setVisibility(View.GONE);
                }
                DialogUtil.showPunchInModeSelectDialog(this, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String value) {
                        // The chosen mode is passed on to the presenter unchanged.
                        mPresenter.setPunchInMode(value);
                    }
                });
                break;
            case R.id.ll_click_hint:
                PreferenceUtil.put(Constants.PUNCH_MODE_HINT, "");
                mLlClickHint.setVisibility(View.GONE);
                break;
            case R.id.rl_course_arrange_plan:
                // Only the page changes here; the page listener then calls setOnPageSelected to
                // move the header highlight.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_attend_confirm:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected String getCacheKeys() {
        // Each key is a request name followed by the current user's suffix. With suffix S, the
        // result is
        // "appQueryCntByOrgidS,appGetClassTableListS,appCountClassTableGroupByDateS,appConfirmAttendanceS".
        String getTopNumber = "appQueryCntByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        String getCourseArrangePlanListData = "appGetClassTableList" + UserRepository.getInstance().getCacheKeySuffix();//排课计划
        String getCourseArrangePlanDateRed = "appCountClassTableGroupByDate" + UserRepository.getInstance().getCacheKeySuffix();//排课计划,获取日期小红点
        String getAttendConfirmListData = "appConfirmAttendance" + UserRepository.getInstance().getCacheKeySuffix();//出勤确认
        String keys = getTopNumber + "," + getCourseArrangePlanListData + "," + getCourseArrangePlanDateRed + "," + getAttendConfirmListData;
        return keys;
    }

    @Override
    public void getTopNumberSuccess(CourseTopCountInfo info) {
        // The earliest date goes to the course-plan page only when the nested object exists and
        // the string is non-empty. Otherwise the page keeps whatever it had.
        if (info.earLatDate != null && !TextUtils.isEmpty(info.earLatDate.earliestdate)) {
            ((CourseArrangePlanFragment) mFragmentList.get(0)).setEarlyestDate(info.earLatDate.earliestdate);
        }

        mTvCourseArrangePlanNum.setText(String.valueOf(info.classtableCnt));
        // The badge caps its text at "99": a count of 150 shows "99", 7 shows "7", and 0 or a
        // negative count hides the badge.
        if (info.attendRedCnt > 0) {
            mTvAttendConfirmRedNum.setVisibility(View.VISIBLE);
            int attendRedCnt = info.attendRedCnt;
            if (attendRedCnt > 99) {
                mTvAttendConfirmRedNum.setText("99");
            } else {
                mTvAttendConfirmRedNum.setText(String.valueOf(attendRedCnt));
            }
        } else {
            mTvAttendConfirmRedNum.setVisibility(View.GONE);
        }
        mTvAttendConfirmNum.setText(String.valueOf(info.attendCnt));
    }

    @Override
    public void getTopNumberFail(String msg) {
        // On failure the error is only logged, and the header counts keep their previous text.
        Debug.log(TAG, "getTopNumberFail:" + msg);
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.GetTopCountInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean flag) {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter check whether the screen is closing; this becomes true once finish
        // has been called.
        return isFinishing();
    }

    public void loadAttendRecord() {
        // Acts only when there are exactly two pages and the second is an AttendConfirmFragment.
        // With the single page that initData adds, it does nothing.
        if (mFragmentList != null && mFragmentList.size() == 2) {
            if (mFragmentList.get(1) instanceof AttendConfirmFragment) {
                ((AttendConfirmFragment) mFragmentList.get(1)).loadPageData();
            }
        }
    }

    @Override
    public void onDataChange() {
        // Skips the refresh once the activity is finishing, so a late callback does not touch the
        // page.
        if (isViewFinished()) {
            return;
        }
        ((CourseArrangePlanFragment) mFragmentList.get(0)).refreshData();
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            // On success the chosen mode is stored under "PunchInMode" before the course-plan page
            // is asked to refresh its punch-in hint, so the page can read the new value.
            PreferenceUtil.put("PunchInMode", result);
            ToastUtil.toastCenter(this, "设置成功");
            if (mFragmentList != null && mFragmentList.get(0) != null) {
                ((CourseArrangePlanFragment) mFragmentList.get(0)).setPunchInDataHint();
            }
        } else {
            ToastUtil.toastCenter(this, "设置失败");
        }
    }
}
