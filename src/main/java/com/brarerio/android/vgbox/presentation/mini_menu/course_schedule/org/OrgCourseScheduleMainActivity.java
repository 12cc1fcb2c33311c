/*
 * Hosts four schedule pages in a ViewPager (course plan, leave adjustment, appointed course record
 * and attendance confirmation) under a tab row whose selected state follows the current page. A
 * GetTopCountInfoPresenter fetches the header counts. Its callback getTopNumberSuccess writes the
 * totals and red badges and forwards the earliest plan date and the leave count to fragments
 * looked up by fixed index in mFragmentList. A settings dialog picks a punch-in mode, which is
 * sent to the presenter and, on success, saved to preferences before the plan page updates its
 * hint. Child fragments call onDataChange to make the plan, leave and attendance pages reload.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm.AttendConfirmFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.CourseArrangePlanFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.LeaveAdjustFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课表页面
 */
public class OrgCourseScheduleMainActivity extends BaseActivity implements OrgCourseScheduleContract.GetTopCountInfoView, OnFragmentDataChangeCallback {

    @BindView(R.id.rl_course_arrange_plan)
    RelativeLayout mRlCourseArrangePlan;

    @BindView(R.id.tv_course_arrange_plan_num)
    TextView mTvCourseArrangePlanNum;

    @BindView(R.id.rl_leave_adjust)
    RelativeLayout mRlLeaveAdjust;

    @BindView(R.id.tv_leave_adjust_num)
    TextView mTvLeaveAdjustNum;

    @BindView(R.id.tv_leave_adjust_red_num)
    TextView mTvLeaveAdjustRedNum;

    @BindView(R.id.rl_appointed_course_record)
    RelativeLayout mRlAppointedCourseRecord;

    @BindView(R.id.tv_appointed_course_record_num)
    TextView mTvAppointedCourseRecordNum;

    @BindView(R.id.rl_attend_confirm)
    RelativeLayout mRlAttendConfirm;

    @BindView(R.id.tv_attend_confirm_num)
    TextView mTvAttendConfirmNum;

    @BindView(R.id.tv_attend_confirm_red_num)
    TextView mTvAttendConfirmRedNum;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The order is fixed at index 0 plan, 1 leave adjustment, 2 appointed record and 3 attendance
     * confirmation, and the casts in this class and the tab indices in onClick and
     * setOnPageSelected depend on it.
     */
    public List<Fragment> mFragmentList; //四个页面的集合

    /**
     * Assigned only in setPresenter.
     */
    private OrgCourseScheduleContract.GetTopCountInfoPresenter mPresenter;

    @Override
    protected String getCacheKeys() {
        // Builds three cache keys, each ending with the current user's cache suffix, and joins
        // them with commas into a single string.
        String claTableKey = "appGetClassTableList" + UserRepository.getInstance().getCacheKeySuffix();
        String leaveKey = "appQueryLeaveAndAdjust" + UserRepository.getInstance().getCacheKeySuffix();
        String attendKey = "appConfirmAttendance" + UserRepository.getInstance().getCacheKeySuffix();
        return claTableKey + "," + leaveKey + "," + attendKey;
    }

    @Override
    public void getTopNumberFail(String msg) {
        Debug.log(TAG,"getTopNumberFail:"+msg);
    }

    @Override
    public void getTopNumberSuccess(CourseTopCountInfo courseTopCountInfo) {
        //排课计划最早日期
        if(courseTopCountInfo.earLatDate!=null&& !TextUtils.isEmpty(courseTopCountInfo.earLatDate.earliestdate)){
            // initData always places a CourseArrangePlanFragment at index 0, so this cast holds.
            CourseArrangePlanFragment fragment = (CourseArrangePlanFragment) mFragmentList.get(0);
            fragment.setEarlyestDate(courseTopCountInfo.earLatDate.earliestdate);
        }

        //排课计划总数
        mTvCourseArrangePlanNum.setText(String.valueOf(courseTopCountInfo.classtableCnt));

        //请假调整申请总数
        if (courseTopCountInfo.leaveRedCnt > 0) {
            mTvLeaveAdjustRedNum.setVisibility(View.VISIBLE);
            if (courseTopCountInfo.leaveRedCnt > 99) {
                mTvLeaveAdjustRedNum.setText("99");
            } else {
                mTvLeaveAdjustRedNum.setText(String.valueOf(courseTopCountInfo.leaveRedCnt));
            }
        } else {
            mTvLeaveAdjustRedNum.setVisibility(View.GONE);
        }

        LeaveAdjustFragment leaveAdjustFragment = (LeaveAdjustFragment) mFragmentList.get(1);
        // The leave fragment receives the raw red count, not the capped badge text.
        leaveAdjustFragment.setLeaveApplyCount(courseTopCountInfo.leaveRedCnt);
        mTvLeaveAdjustNum.setText(String.valueOf(courseTopCountInfo.leaveCnt));

        //出勤确认未读总数
        if (courseTopCountInfo.attendRedCnt > 0) {
            mTvAttendConfirmRedNum.setVisibility(View.VISIBLE);
            if (courseTopCountInfo.attendRedCnt > 99) {
                mTvAttendConfirmRedNum.setText("99");
            } else {
                mTvAttendConfirmRedNum.setText(String.valueOf(courseTopCountInfo.attendRedCnt));
            }
        } else {
            mTvAttendConfirmRedNum.setVisibility(View.GONE);
        }
        mTvAttendConfirmNum.setText(String.valueOf(courseTopCountInfo.attendCnt));
    }

    @Override
    public boolean isViewFinished() {
        // onDataChange also uses this to skip refreshing once finishing has begun.
        return isFinishing();
    }

    @OnClick({R.id.rl_course_arrange_plan, R.id.rl_leave_adjust, R.id.rl_appointed_course_record, R.id.rl_attend_confirm,
    R.id.iv_finish,R.id.iv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_course_arrange_plan:
                // These tab indices match the mFragmentList order, and the page-change listener
                // then updates the tab highlights.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_leave_adjust:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_appointed_course_record:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rl_attend_confirm:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_setting:
                // The chosen value goes straight to the presenter, and the result is handled in
                // onResult.
                DialogUtil.showPunchInModeSelectDialog(this, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String value) {
                        mPresenter.setPunchInMode(value);
                    }
                });
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule_main);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        // mPresenter is assigned only in setPresenter, so the getTopNumber call on the next line
        // relies on this constructor having passed itself to setPresenter; initData runs first so
        // that mFragmentList exists if the success callback arrives at once.
        new GetTopCountInfoPresenter(this);
        mPresenter.getTopNumber("00");
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        // After the activity is recreated, FragmentPagerAdapter reuses the fragments already held
        // by the fragment manager under its switcher tags instead of calling getItem, so the list
        // must hold those same instances, or the casts and refresh calls would reach fragments
        // that are never shown.
        CourseArrangePlanFragment courseArrangePlanFragment = findPagerFragment(0) != null ? (CourseArrangePlanFragment) findPagerFragment(0) : CourseArrangePlanFragment.newInstance();
        mFragmentList.add(courseArrangePlanFragment);
        LeaveAdjustFragment leaveAdjustFragment = findPagerFragment(1) != null ? (LeaveAdjustFragment) findPagerFragment(1) : LeaveAdjustFragment.newInstance();
        mFragmentList.add(leaveAdjustFragment);
        AppointedCourseRecordFragment appointedCourseRecordFragment = findPagerFragment(2) != null ? (AppointedCourseRecordFragment) findPagerFragment(2) : AppointedCourseRecordFragment.newInstance();
        mFragmentList.add(appointedCourseRecordFragment);
        AttendConfirmFragment attendConfirmFragment = findPagerFragment(3) != null ? (AttendConfirmFragment) findPagerFragment(3) : AttendConfirmFragment.newInstance();
        mFragmentList.add(attendConfirmFragment);
        //设置页面缓存个数
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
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
        //页面改变监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any popup opened through PopUtils is closed so that it does not stay over the
                // newly shown page.
                if(PopUtils.isPopupWindowShowing()){
                    PopUtils.popupWindowDismiss();
                }
                //选择不同的页面
                setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setCurrentItem(0);
        // The highlight is set directly, so the first tab is selected whether or not the listener
        // fires for the initial page.
        setOnPageSelected(0);
    }

    private void initView() {
        mTvTitle.setText("排课打卡");
    }

    private Fragment findPagerFragment(int position) {
        // Rebuilds the tag FragmentPagerAdapter gives its fragments from the pager's view id and
        // the position, e.g. "android:switcher:<id>:2" for the third page.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }


    /**
     * 设置页面选中的状态改变
     *
     * @param position
     */
    private void setOnPageSelected(int position) {
        // For any position from 0 to 3, exactly one tab ends up selected.
        mRlCourseArrangePlan.setSelected(position == 0 ? true : false);
        mRlLeaveAdjust.setSelected(position == 1 ? true : false);
        mRlAppointedCourseRecord.setSelected(position == 2 ? true : false);
        mRlAttendConfirm.setSelected(position == 3 ? true : false);
    }

    @Override
    public void onDataChange() {
        // Stops the fragments from being called while the activity is finishing.
        if(isViewFinished()){
            return;
        }
        //刷新排课计划中的课程记录
        CourseArrangePlanFragment courseArrangePlanFragment = (CourseArrangePlanFragment) mFragmentList.get(0);
        courseArrangePlanFragment.refreshData();
        //刷新请假调整的记录
        LeaveAdjustFragment leaveAdjustFragment = (LeaveAdjustFragment) mFragmentList.get(1);
        leaveAdjustFragment.refreshData();
        //刷新出勤确认中的记录
        AttendConfirmFragment attendConfirmFragment = (AttendConfirmFragment) mFragmentList.get(3);
        attendConfirmFragment.refreshData();
    }

    @Override
    public void onResult(boolean isSuccess,String msg) {
        if(isSuccess){
            // msg is stored as the mode value, and the plan fragment is then told to refresh its
            // punch-in hint.
            PreferenceUtil.put("PunchInMode",msg);
            ToastUtil.toastCenter(this,"设置成功");
            if (mFragmentList != null && mFragmentList.get(0)!=null){
                CourseArrangePlanFragment fragment = (CourseArrangePlanFragment) mFragmentList.get(0);
                fragment.setPunchInDataHint();
            }
        }else{
            ToastUtil.toastCenter(this,"设置失败");
        }
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.GetTopCountInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
    }

}
