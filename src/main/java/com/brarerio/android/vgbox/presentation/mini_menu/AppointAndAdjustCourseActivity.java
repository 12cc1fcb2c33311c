/*
 * Screen with two tabs in a ViewPager. Page 0 holds the leave and adjustment list; page 1 holds
 * the appointed course records. Two header rows act as tab buttons and show which page is
 * selected. The top-count presenter fetches counts on create and again on every resume. The result
 * fills the first tab's badge and total, and the badge count is also passed to the first fragment.
 * Because that handling casts mFragmentList.get(0), initData must build the fragment list before
 * the first count request goes out.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.AppointedCourseRecordFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.GetTopCountInfoPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.LeaveAdjustFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointAndAdjustCourseActivity extends BaseActivity implements OrgCourseScheduleContract.GetTopCountInfoView, OnFragmentDataChangeCallback {


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_leave_adjust)
    RelativeLayout mRlLeaveAdjust;
    @BindView(R.id.tv_leave_adjust_red_num)
    TextView mTvLeaveAdjustRedNum;
    @BindView(R.id.tv_leave_adjust_num)
    TextView mTvLeaveAdjustNum;
    @BindView(R.id.rl_appointed_course_record)
    RelativeLayout mRlAppointedCourseRecord;
    @BindView(R.id.tv_appointed_course_record_num)
    TextView mTvAppointedCourseRecordNum;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Assigned only in setPresenter, which the GetTopCountInfoPresenter constructor is expected to
     * call.
     */
    private OrgCourseScheduleContract.GetTopCountInfoPresenter mPresenter;

    /**
     * Index 0 must stay LeaveAdjustFragment, because getTopNumberSuccess and onDataChange cast
     * that entry.
     */
    public List<Fragment> mFragmentList;

    private void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(LeaveAdjustFragment.newInstance());
        mFragmentList.add(AppointedCourseRecordFragment.newInstance());

        //保留除当前页外的所有页面，切换时不被销毁
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return mFragmentList.get(arg0);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // FragmentPagerAdapter may return a fragment restored by the FragmentManager
                // instead of the one from getItem. Storing it keeps the list pointing at the
                // fragment actually attached, so later casts and refreshData reach the visible
                // instance.
                mFragmentList.set(position, fragment);
                return fragment;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A popup opened on one page is closed before the other page is shown.
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
                setOnPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(0);
        // Selecting item 0 on a fresh pager does not fire onPageSelected, so the header highlight
        // for the first page is set here directly.
        setOnPageSelected(0);
    }


    @Override
    protected String getCacheKey() {
        return "appQueryLeaveAndAdjust" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.GetTopCountInfoPresenter presenter) {
        this.mPresenter = presenter;
    }

    private void initView() {
        mTvTitle.setText("约课调课");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);

        setContentView(R.layout.activity_course_appointment_adjustment);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initView();
        initData();

        new GetTopCountInfoPresenter(this);
        // Needs mPresenter, which the constructor call above must already have set.
        mPresenter.getTopNumber("01");
    }

    @OnClick({R.id.iv_finish, R.id.rl_leave_adjust, R.id.rl_appointed_course_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_leave_adjust:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_appointed_course_record:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void setOnPageSelected(int position) {
        // Exactly one header row is selected at a time, matching the page index.
        mRlLeaveAdjust.setSelected(position == 0);
        mRlAppointedCourseRecord.setSelected(position == 1);
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void getTopNumberSuccess(CourseTopCountInfo info) {
        // For example, 0 hides the badge, 7 shows "7", and 150 shows "99".
        if (info.leaveRedCnt > 0) {
            mTvLeaveAdjustRedNum.setVisibility(View.VISIBLE);
            if (info.leaveRedCnt > 99) {
                mTvLeaveAdjustRedNum.setText("99");
            } else {
                mTvLeaveAdjustRedNum.setText(String.valueOf(info.leaveRedCnt));
            }

        } else {
            mTvLeaveAdjustRedNum.setVisibility(View.GONE);
        }
        ((LeaveAdjustFragment) (mFragmentList.get(0))).setLeaveApplyCount(info.leaveRedCnt);
        mTvLeaveAdjustNum.setText(String.valueOf(info.leaveCnt));
    }

    @Override
    public void getTopNumberFail(String msg) {
        Debug.log(TAG, "getTopNumberFail:" + msg);
    }

    @Override
    public void onResult(boolean isSucceed, String msg) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onDataChange() {
        // A refresh request that arrives while the activity is finishing is ignored.
        if (isViewFinished()) {
            return;
        }
        ((LeaveAdjustFragment) (mFragmentList.get(0))).refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Counts are refetched on each return to the screen. The first launch therefore requests
        // them twice, once in onCreate and once here.
        mPresenter.getTopNumber("01");
    }
}
