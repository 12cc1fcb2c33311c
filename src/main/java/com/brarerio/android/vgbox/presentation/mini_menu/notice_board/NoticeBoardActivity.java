/*
 * Drives a daily dashboard screen: a header with summary cards for course schedule, renewal
 * reminders, backlog items and teacher attendance, above a three-page pager of sign-in,
 * have-lesson and checking-in lists. onCreate binds views, creates the presenter and loading HUD,
 * builds the pager, then asks the presenter for class lists, card numbers and backlog data. The
 * presenter answers through the View callbacks, which fill the cards or hand class data to the
 * pager fragments and dismiss the HUD. Page selection, the fragment lesson-count callback and
 * mHaslessonNum together decide when the bottom punch-in bar shows. Returning from the schedule,
 * renewal or backlog screens with RESULT_OK shows the HUD and reloads only the affected data.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.bean.NoticeBoardNumBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.BacklogActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments.CheckingInFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments.HaveLessonFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments.SignInFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.renewal_notice.RenewalNoticeFragmentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.TeacherAttendanceActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule.TodayCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.IHudProgressLoadingCallback;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：今日看板
 */

public class NoticeBoardActivity extends BaseActivity implements NoticeBoardContract.View,
                                                                 HaveLessonFragment.OnFragmentDateCallback,
                                                                 IHudProgressLoadingCallback {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_sign_in)
    RelativeLayout mRlSignIn;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.rl_have_lesson)
    RelativeLayout mRlHaveLesson;
    @BindView(R.id.tv_have_lesson)
    TextView mTvHaveLesson;
    @BindView(R.id.rl_checking_in)
    RelativeLayout mRlCheckingIn;
    @BindView(R.id.tv_checking_in)
    TextView mTvCheckingIn;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_punch_in)
    TextView mTvPunchIn;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.tv_backlog_notice_num)
    TextView      mTvBacklogNoticeNum;
    @BindView(R.id.tv_backlog_event_num)
    TextView      mTvBacklogEventNum;
    @BindView(R.id.tv_teacher_num)
    TextView      mTvTeacherNum;
    @BindView(R.id.tv_attended_num)
    TextView      mTvTeaAttendedNum;
    @BindView(R.id.pb_teacher_attendance)
    ProgressBar   mPbTeacherAttendance;
    @BindView(R.id.tv_course_num)
    TextView      mTvCourseNum;
    @BindView(R.id.tv_finish_class_num)
    TextView      mTvFinishClassNum;
    @BindView(R.id.pb_course_schedule)
    ProgressBar   mPbCourseSchedule;
    @BindView(R.id.tv_renewal_notice_num)
    TextView      mTvRenewalNoticeNum;
    @BindView(R.id.tv_renewal_stu_num)
    TextView      mTvRenewalStuNum;

    /**
     * Request codes passed to startActivityForResult; onActivityResult routes on them, so each
     * must stay distinct from the other two.
     */
    private static final int TODAY_COURSE_SCHEDULE_CODE = 2;

    private static final int RENEWAL_CODE       = 3;
    private static final int BACKLOG_CODE       = 4;
    /**
     * Page indices must match the order fragments are added in initViewPager, because the
     * callbacks cast mFragmentList entries by these positions.
     */
    private static final int SIGN_IN_PAGE       = 0;
    private static final int HAVE_LESSON_PAGE   = 1;
    private static final int CHECKING_IN_PAGE   = 2;

    /**
     * Holds the pager's fragments in page order; instantiateItem keeps each slot pointing at the
     * instance actually attached.
     */
    private List<Fragment>        mFragmentList;

    /**
     * Lesson count last reported by HaveLessonFragment; stays 0 until onHasLessonNumsChange runs,
     * which keeps the bottom bar hidden.
     */
    private int mHaslessonNum = 0;

    private NoticeBoardContract.Presenter mPresenter;

    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, initData creates mPresenter before the calls
        // below use it, and initViewPager fills mFragmentList before any presenter callback casts
        // its entries.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initViewPager();
        mPresenter.getClassList();
        mPresenter.getNoticeBoardNum();
        mPresenter.getBackLogEvent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter is given this activity both in its constructor and through setView.
        mPresenter = new NoticeBoardPresenter(this);
        ((NoticeBoardPresenter) mPresenter).setView(this);
        // One HUD is reused; requests show it and setDataStatus or showloading dismiss it.
        mHud = HUDUtils.create(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        //设置标题
        mTvTitle.setText("今日看板  (" + TimeUtil.changeTimePattern(TimeUtil.getBuryPointTime
                (), "yyyy-MM-dd", "MM月dd日") + ")");

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Three fixed pages: index 0 sign-in, 1 have-lesson, 2 checking-in.
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(new SignInFragment());
        mFragmentList.add(new HaveLessonFragment());
        mFragmentList.add(new CheckingInFragment());
        //使之与页面数一致，ViewPager一个页面不填充会重新加载
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Returns 0 for a null list so the adapter shows no pages instead of throwing.
                return mFragmentList == null ? 0 : mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns null for an empty list; with the three fixed pages this branch is not
                // reached in normal use.
                return mFragmentList == null || mFragmentList.size() == 0 ? null : mFragmentList
                        .get(
                                position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The manager may hand back a restored fragment, so the list keeps the attached one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Replacing the list entry means refreshData and the class-list callbacks reach
                // the fragment on screen, not a fresh unattached copy.
                mFragmentList.set(position, fragment);
                return fragment;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and the bottom bar in step with swipes as well as tab
                // clicks.
                setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The explicit setOnPageSelected(0) below sets the initial tab and bar state without
        // depending on the listener firing for page 0.
        mViewPager.setCurrentItem(0);
        //初始化底部UI
        setOnPageSelected(0);
    }

    /**
     * Dismisses only when showing, so a callback arriving with no visible HUD does nothing.
     */
    private void setDataStatus() {
        //隐藏loading框
        if (mHud.isShowing())
            mHud.dismiss();
    }

    /**
     * ViewPager选中页面
     */
    private void setOnPageSelected(int position) {
        //签到
        mRlSignIn.setSelected(position == SIGN_IN_PAGE);
        // Each tab is selected and drawn with fake bold text only when its page index equals
        // position; the other two are cleared.
        mTvSignIn.getPaint().setFakeBoldText(position == SIGN_IN_PAGE);
        //有课
        mRlHaveLesson.setSelected(position == HAVE_LESSON_PAGE);
        mTvHaveLesson.getPaint().setFakeBoldText(position == HAVE_LESSON_PAGE);
        // The bar shows only on page 1 and only if a lesson count above 0 was reported, e.g.
        // position 1 with mHaslessonNum 0 keeps it GONE.
        mRlBottomBar.setVisibility(mHaslessonNum >0&&position == HAVE_LESSON_PAGE ? View
                .VISIBLE : View
                .GONE);
        //考勤
        mRlCheckingIn.setSelected(position == CHECKING_IN_PAGE);
        mTvCheckingIn.getPaint().setFakeBoldText(position == CHECKING_IN_PAGE);
    }

    /**
     * Returns the bound view itself, so changes made through it show on this screen.
     */
    public RelativeLayout getBottomBarLayout() {
        return mRlBottomBar;
    }

    public TextView getPunchInView() {
        return mTvPunchIn;
    }

    public LinearLayout getSelectAllLayout() {
        return mLlSelectAll;
    }

    public TextView getSelectNumView() {
        return mTvSelectNum;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the activity is finishing.
        return isFinishing();
    }

    @OnClick({R.id.iv_finish, R.id.card_teacher_attendance, R.id.card_course_schedule,
              R.id.card_renewal_notice, R.id.rl_sign_in, R.id.rl_have_lesson, R.id
                      .rl_checking_in, R.id.card_backlog})
    public void onViewClicked(View view) {
        // Tab clicks only move the pager; the onPageSelected listener then updates the tab state.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_sign_in:
                mViewPager.setCurrentItem(SIGN_IN_PAGE);
                break;
            case R.id.rl_have_lesson:
                mViewPager.setCurrentItem(HAVE_LESSON_PAGE);
                break;
            case R.id.rl_checking_in:
                mViewPager.setCurrentItem(CHECKING_IN_PAGE);
                break;
            case R.id.card_teacher_attendance:
                // Started without a request code, so returning from it triggers no refresh here.
                startActivity(new Intent(this, TeacherAttendanceActivity.class));
                break;
            case R.id.card_course_schedule:
                startActivityForResult(new Intent(this, TodayCourseScheduleActivity.class),
                        TODAY_COURSE_SCHEDULE_CODE);
                break;
            case R.id.card_renewal_notice:
                // Renewal and backlog screens open only when isOverClassHeaderTeacher is true;
                // otherwise a no-permission toast is shown.
                if (UserRepository.getInstance().isOverClassHeaderTeacher()){
                    startActivityForResult(new Intent(this, RenewalNoticeFragmentActivity.class),
                            RENEWAL_CODE);
                }else{
                    ToastUtil.toastCenter(this,"普通教师暂无权限");
                }
                break;
            case R.id.card_backlog:
                if (UserRepository.getInstance().isOverClassHeaderTeacher()){
                    startActivityForResult(new Intent(this, BacklogActivity.class),
                            BACKLOG_CODE);
                }else{
                    ToastUtil.toastCenter(this,"普通教师暂无权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including back navigation, leaves the data as it was.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Each case shows the HUD first; the matching presenter callback later calls
                // setDataStatus to hide it.
                case TODAY_COURSE_SCHEDULE_CODE:
                    //显示loading框
                    mHud.show();
                    //如果成功，刷新今日数据
                    refreshData();
                    break;
                case RENEWAL_CODE:
                    mHud.show();
                    // Renewal changes affect only the card numbers, so only those are reloaded.
                    mPresenter.getNoticeBoardNum();
                    break;
                case BACKLOG_CODE:
                    mHud.show();
                    // Backlog changes reload only the backlog card.
                    mPresenter.getBackLogEvent();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        //更新头部信息
        mPresenter.getNoticeBoardNum();
      //更新列表
        ((HaveLessonFragment) mFragmentList.get(HAVE_LESSON_PAGE)).refreshData();
        ((CheckingInFragment) mFragmentList.get(CHECKING_IN_PAGE)).refreshData();
    }

    /*************接口回调**************/
    @Override
    public void onFailNum(String message) {
        //首页卡片请求数据失败
        Debug.log(d, message);
        ToastUtil.toastCenter(this, "查询首页卡片数字出错，" + message);
        setDataStatus();
    }

    /**
     * 查询看板卡片数字成功
     */
    @Override
    public void onSuccessNum(NoticeBoardNumBean.DataBean statisticsData) {
        //赋值给 今日看板首页板块
        //1.今日课表内容
        mPbCourseSchedule.setMax(statisticsData.classTableNum);
        // Progress max is the total course count and progress the finished count, e.g. 8 and 3
        // fill the bar three-eighths.
        mPbCourseSchedule.setProgress(statisticsData.finishClassTableNum);
        mTvCourseNum.setText(String.valueOf(statisticsData.classTableNum));
        mTvFinishClassNum.setText("打卡结束 "+String.valueOf(statisticsData.finishClassTableNum));
        //续费通知
        mTvRenewalNoticeNum.setVisibility(statisticsData.unremindedCnt>0? View.VISIBLE:View
                .GONE);
        mTvRenewalNoticeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,statisticsData.unremindedCnt
                >99?10:12);
        mTvRenewalNoticeNum.setText(statisticsData.unremindedCnt>99?"99+":String.valueOf(statisticsData.unremindedCnt));
        // Only one reminder line is shown: the first positive count in the order arrears, overdue,
        // exhausted, soon-expiring; e.g. arrears 0 and overdue 3 shows the overdue line with 3.
        if (statisticsData.arrearsCnt > 0){
            mTvRenewalStuNum.setText("已欠费学员 "+(statisticsData.arrearsCnt>99?"99+":String.valueOf(statisticsData.arrearsCnt)));
        }else if (statisticsData.overdueCnt > 0){
            mTvRenewalStuNum.setText( "已过期学员 "+(statisticsData.overdueCnt>99?"99+":String.valueOf(statisticsData.overdueCnt)));
        }else if(statisticsData.exhaustCnt > 0 ){
            mTvRenewalStuNum.setText( "课时用完学员 "+(statisticsData.exhaustCnt>99?"99+":String.valueOf(statisticsData.exhaustCnt)));
        }else if (statisticsData.willExpireCnt >0){
            mTvRenewalStuNum.setText( "即将到期学员 "+(statisticsData.willExpireCnt>99?"99+":String.valueOf(statisticsData.willExpireCnt)));
        }else{
            mTvRenewalStuNum.setText("暂无提醒");
        }
        // Same max and progress scheme as the course bar, using teacher total and attended count.
        mPbTeacherAttendance.setMax(statisticsData.teanum);
        mPbTeacherAttendance.setProgress(statisticsData.tpnum);
        mTvTeacherNum.setText(String.valueOf(statisticsData.teanum));
        mTvTeaAttendedNum.setText("已考勤 "+String.valueOf(statisticsData.tpnum));
        //查询成功数据后结束
        setDataStatus();
    }

    /**
     * The same class list feeds both list fragments, cast by their fixed page indices.
     */
    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> itemList) {
        ((HaveLessonFragment) mFragmentList.get(HAVE_LESSON_PAGE)).initClassData(itemList);
        ((CheckingInFragment) mFragmentList.get(CHECKING_IN_PAGE)).initClassData(itemList);
    }

    @Override
    public void onFailClasssList(String message) {
        ((HaveLessonFragment) mFragmentList.get(HAVE_LESSON_PAGE)).initClassData(null);
        ((CheckingInFragment) mFragmentList.get(CHECKING_IN_PAGE)).initClassData(null);
        ToastUtil.toastCenter(NoticeBoardActivity.this, message);
    }

    @Override
    public void onSuccessBacklog(NoticeBoardBacklogListBean.DataBean mData) {
        // Same badge rule as the renewal card: hidden at 0, 99+ at 10 sp above 99.
        mTvBacklogNoticeNum.setVisibility(mData.totalNum>0? View.VISIBLE:View
                .GONE);
        mTvBacklogNoticeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,mData.totalNum
                >99?10:12);
        mTvBacklogNoticeNum.setText(mData.totalNum>99?"99+":String.valueOf(mData.totalNum));
        // The first positive count wins, in the order unassigned-class students, unscheduled
        // students, teacher info, student info, pay count, class count; all zero shows the
        // no-backlog text.
        if (mData.stuNoClassCnt >0){
            mTvBacklogEventNum.setText("待分班学员 "+(mData.stuNoClassCnt>99?"99+":String.valueOf(mData.stuNoClassCnt)));
        }else if (mData.stuTodayNoClaCnt > 0){
            mTvBacklogEventNum.setText("未排课学员 "+(mData.stuTodayNoClaCnt>99?"99+":String.valueOf(mData.stuTodayNoClaCnt)));
        }else if (mData.teaInfoCnt > 0){
            mTvBacklogEventNum.setText("待完善教师 "+(mData.teaInfoCnt>99?"99+":String.valueOf(mData.teaInfoCnt)));
        }else if (mData.stuInfoCnt > 0){
            mTvBacklogEventNum.setText("待完善学员"+(mData.stuInfoCnt>99?"99+":String.valueOf(mData.stuInfoCnt)));
        }else if (mData.payCnt > 0){
            mTvBacklogEventNum.setText("待完善课程"+(mData.payCnt>99?"99+":String.valueOf(mData.payCnt)));
        }else if (mData.classCnt > 0){
            mTvBacklogEventNum.setText("待完善课程"+(mData.classCnt>99?"99+":String.valueOf(mData.classCnt)));
        }else{
            mTvBacklogEventNum.setText("暂无待办事件");
        }

        // Hides the HUD started by onActivityResult or any other shower.
        setDataStatus();
    }

    @Override
    public void onFailBacklog(String message) {
        //待办事件请求数据失败
        Debug.log(d, message);
        setDataStatus();
    }

    //根据显示的页数统计数字
    @Override
    public void onHasLessonNumsChange(int pager, int lessonNums, int hasLessonNums) {
        // Only reports for page 1 are handled; other pager values are ignored.
        if (pager == 1) {
            setHaveLessonNum(lessonNums);
            // Stored so later swipes back to page 1 can decide the bar from setOnPageSelected.
            mHaslessonNum = hasLessonNums;
            int currentItem = mViewPager.getCurrentItem();
            // The bar is changed immediately only while page 1 is on screen; both counts must be
            // nonzero, e.g. lessonNums 4 and hasLessonNums 0 hides it.
            if (currentItem == 1) {
                //只有存在课程列表，并且存在有效签到课程时才会显示底部按钮栏
                mRlBottomBar.setVisibility(lessonNums != 0 && hasLessonNums != 0 ? View
                        .VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 设置 今日签到 数字
     */
    public void setSignInNum(int lessonNum) {
        // The tab label is rebuilt from a fixed prefix plus the count each call.
        mTvSignIn.setText("今日签到·" + lessonNum);
    }

    /**
     * 设置 有课 数字
     */
    public void setHaveLessonNum(int lessonNum) {
        mTvHaveLesson.setText("今日有课·" + lessonNum);
    }

    /**
     * 设置 今日考勤 数字
     */
    public void setCheckingInNum(int num) {
        mTvCheckingIn.setText("今日考勤·" + num);
    }

    /**
     * 设置ViewPager显示页面
     */
    public void setViewPagerPage(int index) {
        // Selecting a page this way also fires onPageSelected, updating tabs and the bar.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void showloading(boolean isShow) {
        // Does nothing once the activity is finishing or before the HUD exists, so late callbacks
        // do not show a dialog on a closing screen.
        if (!isViewFinished() && mHud != null) {
            if (isShow)
                mHud.show();
            else
                mHud.dismiss();
        }
    }
}
