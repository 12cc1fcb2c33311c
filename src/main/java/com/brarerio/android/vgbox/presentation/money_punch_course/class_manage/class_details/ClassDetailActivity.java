/*
 * Runs the detail screen for one class: a header filled from a presenter-loaded detail record,
 * plus a ViewPager of five tab fragments for the student list, schedule plan, attendance, class
 * images with comments, and after-class work. onCreate binds the views and sets the title from the
 * intent. initData builds the presenter and the fragments, then the detail is requested.
 * getClassDetailSuccess stores the record and loadClassInfo draws the header. setOnPageSelected
 * tracks the current tab and which floating buttons show. Results from launched screens refresh
 * the matching fragment and pass RESULT_OK back to the caller. The more menu copies the class,
 * ends it or reopens it through the presenter, whose callbacks reload the detail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.after_class.ClassAfterClassFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec.ClassDetailAttendRecordFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan.ClassDetailCourseArrangeFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.growth_rec.ClassDetailClassImageFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info.ClassDataActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.ClassDetailStudentListFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CopyClassActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:班级详情
 */
public class ClassDetailActivity extends BaseActivity implements ClassDetailContact.ClassMainView,
        ClassDetailStudentListFragment.StuPageFragmentInterface {


    /**
     * Page indices into mFragmentList. They must match the add order in initData, because tab
     * clicks, setOnPageSelected and the refresh calls all assume page 0 is the student list, page
     * 1 the schedule, and so on up to page 4.
     */
    public static final int Position_XueYuanLieBiao = 0; //学员列表
    public static final int Position_PaiKeJiHua = 1;  //排课计划
    public static final int Position_KaoQinJiLu = 2;  //考勤记录
    public static final int Position_DianPingXueYuan = 3; //点评学员
    public static final int Position_KeHouLianXi = 4; //课后练习


    /**
     * Top-bar back and more icons and the title; onOffsetChanged swaps them between a white set
     * and a dark set as the app bar expands or collapses.
     */
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_page_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bind_course)
    TextView mTvBindCourse; //绑定课程
    @BindView(R.id.tv_course_teachers)
    TextView mTvCourseTeachers;
    @BindView(R.id.tv_course_start_time)
    TextView mTvCourseStartTime;
    @BindView(R.id.tv_course_end_time)
    TextView mTvCourseEndTime;
    @BindView(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;
    @BindView(R.id.tv_show_all_detail)
    TextView mTvShowAllDetail;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    /**
     * Count badges under each tab label; they are only written through the public update*Count
     * setters further down.
     */
    @BindView(R.id.tv_student_list_count)
    TextView mTvStudentListCount;
    @BindView(R.id.tv_course_arrange_count)
    TextView mTvCourseArrangeCount;
    @BindView(R.id.tv_attend_record_count)
    TextView mTvAttendRecordCount;
    @BindView(R.id.tv_class_image_count)
    TextView mTvClassImageCount;
    @BindView(R.id.tv_homework_count)
    TextView mTvHomeworkCount;

    @BindView(R.id.vp_module)
    ViewPager mViewPager;
    @BindView(R.id.ll_student_list)
    LinearLayout mLlStudentList;
    @BindView(R.id.ll_attend_record)
    LinearLayout mLlAttendRecord;
    @BindView(R.id.ll_course_arrange)
    LinearLayout mLlCourseArrange;
    @BindView(R.id.ll_class_image)
    LinearLayout mLlClassImage;
    @BindView(R.id.ll_homework)
    LinearLayout mLlHomework;

    /**
     * Floating buttons. The add-schedule one appears only on the schedule tab under the permission
     * and closure rules in setOnPageSelected, and the add-comment one only on the class-image tab.
     */
    @BindView(R.id.fl_add_course_schedule)
    FrameLayout mFlAddCourseSchedule;
    @BindView(R.id.fl_add_comment_record)
    FrameLayout mFlAddComment;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.scrollView)
    CoordinatorLayout mScrollView;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;

    //选择学员的布局
    @BindView(R.id.fl_select_stu_container)
    FrameLayout mFlSelectStuContainer;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    /**
     * Student selection bottom bar. It is handed to the student list fragment in
     * onStuPageFragmentCreateFinish and shown only on tab 0 while showStuBottom is true.
     */
    @BindView(R.id.fl_stu_layout)
    TopShadowLayout mFlStuLayout;


    /**
     * Last detail payload received. It stays null until the first successful load, and a later
     * response without data keeps the previous value.
     */
    private ClassDetailBean.DataBean mClassDetailBean;

    /**
     * Class id from the arg_claid extra; it is given to every fragment and returned to the
     * presenter through getClaid.
     */
    private String claid;
    private String mTid;
    /**
     * Student ids reported by the student list fragment through onGetStuListSystids; while this is
     * null, the copy-class menu item does nothing.
     */
    private String systids; //学员列表systids

    /**
     * Index of the selected tab, written only by setOnPageSelected and read when the detail or the
     * bottom-bar flag arrives later.
     */
    private int curPos;

    /**
     * Latest flag from onShowBottom, kept so setOnPageSelected can bring the bar back when the
     * user returns to tab 0.
     */
    private boolean showStuBottom;
    private boolean fromCopyClass; //是否是从复制建班流程过来的
    /**
     * Set by setPresenter while ClassMainPresenterImpl is constructed in initData. So initData
     * must run before the getClassDetailInfo call in onCreate.
     */
    ClassDetailContact.ClassMainPresenter classMainPresenter;

    /**
     * The five page fragments, kept in the Position_* order and returned as-is by the pager
     * adapter.
     */
    public List<Fragment> mFragmentList;
    private ClassDetailStudentListFragment studentListFragment;
    private ClassDetailCourseArrangeFragment courseArrangeFragment;
    private ClassDetailAttendRecordFragment attendRecordFragment;
    private ClassDetailClassImageFragment classImageFragment;
    private ClassAfterClassFragment afterClassFragment;

    /**
     * Opens the screen for a result from an Activity. A null systid starts nothing, and the two
     * extras are read back in initView and initData.
     */
    public static void startClassDetailActivity(Activity context, String systid, String claname, int requestCode) {
        if (systid == null) return;
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("arg_claid", systid);
        intent.putExtra("class_name", claname);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch started from a Fragment, so by the Android contract the result is delivered to
     * that fragment's onActivityResult.
     */
    public static void startClassDetailActivity(String systid, String claname, Fragment context, int requestCode) {
        if (systid == null) return;
        Intent intent = new Intent(context.getActivity(), ClassDetailActivity.class);
        intent.putExtra("arg_claid", systid);
        intent.putExtra("class_name", claname);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen without waiting for a result and sets arg_common_flag to true, which
     * initData reads into fromCopyClass.
     */
    public static void copyClassSuccessActivity(Activity context, String systid, String claname) {
        if (systid == null) return;
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("arg_claid", systid);
        intent.putExtra("class_name", claname);
        intent.putExtra("arg_common_flag", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_class_detail);
        // Binding must follow setContentView, or the @BindView fields would have no views to
        // attach to.
        ButterKnife.bind(this);

        // initData must come before the detail request because it creates the presenter that the
        // request uses; initView only needs the bound title view.
        initView();
        initData();
        initListener();
        classMainPresenter.getClassDetailInfo();
    }

    private void initData() {
        // the presenter registers itself through setPresenter
        new ClassMainPresenterImpl(this);

        // Both launch helpers refuse a null systid, so when started through them claid is
        // non-null.
        claid = getIntent().getStringExtra("arg_claid");
        fromCopyClass = getIntent().getBooleanExtra("arg_common_flag", false);

        mFragmentList = new ArrayList<>();
        studentListFragment = ClassDetailStudentListFragment.newInstance(claid);
        courseArrangeFragment = ClassDetailCourseArrangeFragment.newInstance(claid);
        attendRecordFragment = ClassDetailAttendRecordFragment.newInstance(claid, getIntent().getStringExtra("class_name"));
        classImageFragment = ClassDetailClassImageFragment.newInstance(claid);
        afterClassFragment = ClassAfterClassFragment.newInstance(claid);
        mFragmentList.add(studentListFragment);
        mFragmentList.add(courseArrangeFragment);
        mFragmentList.add(attendRecordFragment);
        mFragmentList.add(classImageFragment);
        mFragmentList.add(afterClassFragment);

        // A limit of size minus 1 (5 − 1 = 4) keeps all five pages alive at once, so
        // onActivityResult can call refreshData on a tab that is not on screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        // The adapter hands out the prebuilt instances rather than creating pages, which keeps the
        // fields such as courseArrangeFragment pointing at the live pages.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Closes any shared popup before switching, so a menu opened on one tab does not
                // stay over another.
                if (PopUtils.isPopupWindowShowing()) {
                    PopUtils.popupWindowDismiss();
                }
                setOnPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On a fresh pager already at 0, setCurrentItem(0) does not fire onPageSelected, so
        // setOnPageSelected is called directly to set the initial tab state.
        mViewPager.setCurrentItem(Position_XueYuanLieBiao);
        setOnPageSelected(Position_XueYuanLieBiao);
    }

    private void initView() {
        mTvTitle.setText(getIntent().getStringExtra("class_name"));

    }

    private void initListener() {
        // An offset of 0 means fully expanded. hasSetFoldView makes each style swap happen once
        // per transition. Example: offset 0 applies the white style and sets the flag to true, −40
        // applies the dark style and clears it, and −90 changes nothing.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) == 0) {
                    if (!hasSetFoldView) {
                        hasSetFoldView = true;
                        mIvFinish.setImageResource(R.mipmap.back_white);
                        mTvTitle.setTextColor(Color.WHITE);
                        mIvMore.setImageResource(R.mipmap.more_ico_white);
                        mRlTopBar.setBackgroundColor(ContextCompat.getColor(ClassDetailActivity.this, R.color.weilai_color_003));
                        setStatusBarColor(R.color.weilai_color_003, true);
                    }
                } else {
                    if (hasSetFoldView) {
                        hasSetFoldView = false;
                        mIvFinish.setImageResource(R.mipmap.back_black);
                        mTvTitle.setTextColor(Color.parseColor("#333333"));
                        mIvMore.setImageResource(R.mipmap.more_ico);
                        mRlTopBar.setBackgroundColor(ContextCompat.getColor(ClassDetailActivity.this, R.color.weilai_color_001));
                        setStatusBarColor(R.color.weilai_color_001, false);
                    }
                }
            }
        });
    }

    /**
     * True while the expanded white style is applied; it starts false, so the first offset of 0
     * applies that style.
     */
    private boolean hasSetFoldView;

    /**
     * One handler for every clickable id listed; tab rows only move the pager, and onPageSelected
     * then updates the tab state.
     */
    @OnClick({R.id.iv_finish, R.id.tv_show_all_detail, R.id.ll_student_list, R.id.ll_course_arrange, R.id.ll_attend_record, R.id.ll_class_image, R.id.ll_homework, R.id.iv_more, R.id.fl_add_course_schedule, R.id.fl_add_comment_record, R.id.ck_all, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_student_list:
                mViewPager.setCurrentItem(Position_XueYuanLieBiao);
                break;
            case R.id.ll_course_arrange:
                mViewPager.setCurrentItem(Position_PaiKeJiHua);
                break;
            case R.id.ll_attend_record:
                mViewPager.setCurrentItem(Position_KaoQinJiLu);
                break;
            case R.id.ll_class_image:
                mViewPager.setCurrentItem(Position_DianPingXueYuan);
                break;
            case R.id.ll_homework:
                mViewPager.setCurrentItem(Position_KeHouLianXi);
                break;
            case R.id.tv_show_all_detail:
                ClassDataActivity.startClassInfoActivity(ClassDetailActivity.this, claid, RequestCode.EDIT_CLASS);
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            // Sends the loaded detail's name, course id and expendcnt to the scheduling screen;
            // its result comes back as ADD_OR_EDIT_COURSE.
            case R.id.fl_add_course_schedule:
                //添加排课
                AddOrEditCourseScheduleActivity.start(ClassDetailActivity.this, getClaid(), mClassDetailBean.claname, mClassDetailBean.courseid,
                        mClassDetailBean.expendcnt, RequestCode.ADD_OR_EDIT_COURSE);
                break;
            case R.id.fl_add_comment_record:
                //点评学员
                if (mClassDetailBean == null) break;
                // Comments need at least one student; with stdNum 0 only a toast is shown. The
                // result returns as COMMIT_HOMEWORK_CODE and refreshes the image tab.
                if (mClassDetailBean.stdNum > 0) {
                    Intent intent = new Intent(ClassDetailActivity.this, ClassImageSelectStuActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", getClaid());
                    intent.putExtra("arg_claid", getClaid());
                    intent.putExtra("view_type", "00");
                    intent.putExtra("page_title", "添加影像·评语");
                    startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                } else {
                    ToastUtil.toastCenter(this, "暂无学员，无法发送课堂影像");
                }
                break;
            // The checkbox and its label share one action; the checkbox's current selected state
            // is passed so the fragment can toggle from it.
            case R.id.ck_all:
            case R.id.tv_all:
                studentListFragment.selectAll(mCkAll.isSelected());
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen changes nothing; the empty-list guard
        // covers a result arriving before the fragments exist.
        if (Activity.RESULT_OK == resultCode) {
            if (CommonUtil.isListEmpty(mFragmentList)) return;

            // Any schedule change refreshes the schedule tab; ADD_OR_EDIT_COURSE also matches the
            // block further down, which marks the result OK.
            if (RequestCode.COURSE_SCHEDULE_DETAIL == requestCode
                    || RequestCode.ADD_OR_EDIT_COURSE == requestCode
                    || RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode) {
                courseArrangeFragment.refreshData();
            }

            // If the info screen reports a deletion through arg_delete_flg, its data is forwarded
            // and this screen closes. Otherwise the caller is told something changed, and the
            // header and schedule reload.
            if (RequestCode.EDIT_CLASS == requestCode) {
                //修改班级信息
                if (data != null && data.getBooleanExtra("arg_delete_flg", false)) {
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    //获取最新的班级详情
                    classMainPresenter.getClassDetailInfo();
                    //更新排课计划
                    courseArrangeFragment.refreshData();
                }
            }

            if (RequestCode.ADD_OR_EDIT_COURSE == requestCode) {
                courseArrangeFragment.refreshData();
                setResult(RESULT_OK);
            }

            // A newly added image or comment appears only after the image tab reloads.
            if (RequestCode.COMMIT_HOMEWORK_CODE == requestCode) {
                classImageFragment.refreshData();
            }

            // After a class is copied, this screen closes and passes OK up so the caller can
            // reload its class list.
            if (RequestCode.COPY_CLASS == requestCode) {
                //复制建班成功
                setResult(RESULT_OK);
                finish();
            }

        }
    }


    @Override
    public String getClaid() {
        return claid;
    }


    /**
     * Reports whether the Activity is finishing; showLoading uses it to leave the progress
     * indicator alone on a closing screen.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    /**
     * progressHud comes from BaseActivity and is null-checked before it is shown or dismissed.
     */
    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinished()) return;
        if (progressHud != null) {
            if (isLoading) {
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * A null bean or a missing data field keeps the previous detail, yet loadClassInfo still runs
     * and redraws from whatever is stored.
     */
    @Override
    public void getClassDetailSuccess(ClassDetailBean bean) {
        //班级详情
        if (bean != null && bean.data != null) {
            mClassDetailBean = bean.data;
        }
        loadClassInfo();
    }

    /**
     * 展示班级详情
     */
    private void loadClassInfo() {
        // Does nothing before the first detail arrives; an empty text field leaves its view with
        // the layout's text.
        if (mClassDetailBean != null) {
            mTid = mClassDetailBean.tid;
            studentListFragment.setClassData(mClassDetailBean);
            mTvTitle.setText(mClassDetailBean.claname);
            if (!TextUtils.isEmpty(mClassDetailBean.cilname)) {
                mTvBindCourse.setText(mClassDetailBean.cilname);//绑定的课程
            }
            if (!TextUtils.isEmpty(mClassDetailBean.tnames)) {
                // Teacher names come comma-separated and are shown with the Chinese list mark, for
                // example "A,B" becomes "A、B".
                mTvCourseTeachers.setText(mClassDetailBean.tnames.replace(",", "、"));  //任课老师
            }
            if (!TextUtils.isEmpty(mClassDetailBean.opentime)) {
                mTvCourseStartTime.setText(mClassDetailBean.opentime); //开课时间
            }
            if (!TextUtils.isEmpty(mClassDetailBean.classendtime)) {
                mTvCourseEndTime.setText(mClassDetailBean.classendtime);  //结课时间
            }

            // The date row is hidden unless both the start and the end time are present.
            if (TextUtils.isEmpty(mClassDetailBean.opentime) || TextUtils.isEmpty(mClassDetailBean.classendtime)) {
                mLlStartEndTime.setVisibility(View.GONE);
            } else mLlStartEndTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mClassDetailBean.claforname)) {
                mTvBack.setText(mClassDetailBean.claforname);
                mTvBack.setVisibility(View.VISIBLE);
            } else mTvBack.setVisibility(View.GONE);

            // The detail may arrive after the schedule tab was chosen, so the add button is
            // checked again with the same rule setOnPageSelected uses.
            if (curPos == Position_PaiKeJiHua) {
                mFlAddCourseSchedule.setVisibility(
                        UserRepository.getInstance().isOverClassHeaderTeacher()
                                && mClassDetailBean != null
                                && !TextUtils.equals("01", mClassDetailBean.closureflg)
                                ? View.VISIBLE : View.GONE);
            }
        }

    }


    /**
     * Records the tab, highlights only its row, and shows each floating control only for its own
     * tab.
     */
    private void setOnPageSelected(int pos) {
        curPos = pos;
        mLlStudentList.setSelected(pos == Position_XueYuanLieBiao);
        mLlAttendRecord.setSelected(pos == Position_KaoQinJiLu);
        mLlCourseArrange.setSelected(pos == Position_PaiKeJiHua);
        mLlClassImage.setSelected(pos == Position_DianPingXueYuan);
        mLlHomework.setSelected(pos == Position_KeHouLianXi);
        // The student bar needs both tab 0 and a prior request from the fragment through
        // onShowBottom.
        mFlStuLayout.setVisibility(pos == 0 && showStuBottom ? View.VISIBLE : View.GONE);
        // The add-schedule button needs tab 1, header-teacher permission, a loaded detail, and a
        // closureflg other than "01".
        mFlAddCourseSchedule.setVisibility(pos == Position_PaiKeJiHua
                && UserRepository.getInstance().isOverClassHeaderTeacher()
                && mClassDetailBean != null
                && !TextUtils.equals("01", mClassDetailBean.closureflg)
                ? View.VISIBLE : View.GONE);
        mFlAddComment.setVisibility(pos == Position_DianPingXueYuan ? View.VISIBLE : View.GONE);

    }

    /**
     * Public badge setters; each shows the count as plain decimal text.
     */
    public void updateStudentListCount(int count) {
        mTvStudentListCount.setText(String.valueOf(count));
    }

    public void updateCourseArrangeCount(int count) {
        mTvCourseArrangeCount.setText(String.valueOf(count));
    }

    public void updateAttendRecordCount(int count) {
        mTvAttendRecordCount.setText(String.valueOf(count));
    }

    public void updateClassImageCount(int count) {
        mTvClassImageCount.setText(String.valueOf(count));
    }

    public void updateHomeworkCount(int count) {
        mTvHomeworkCount.setText(String.valueOf(count));
    }


    /**
     * Stores the ids that the copy-class menu item passes to CopyClassActivity.
     */
    @Override
    public void onGetStuListSystids(String systids) {
        this.systids = systids;
    }

    @Override
    public void setPresenter(ClassDetailContact.ClassMainPresenter presenter) {
        this.classMainPresenter = presenter;
    }


    /**
     * Always remembers the flag, but changes visibility right away only on the student tab; other
     * tabs pick it up later in setOnPageSelected.
     */
    @Override
    public void onShowBottom(boolean show) {
        showStuBottom = show;
        if (curPos == Position_XueYuanLieBiao)
            mFlStuLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the shared bottom bar to the student list once that fragment signals it has finished
     * creating.
     */
    @Override
    public void onStuPageFragmentCreateFinish() {
        studentListFragment.initSelectStuLayout(mFlStuLayout);
    }

    private DialogMultiSelect dialogMultiSelect;

    /**
     * Header teachers get three items and other users get one, so the click position maps as 0
     * chat, 1 copy, 2 end or reopen.
     */
    private void showMoreDialog() {
        if (mClassDetailBean == null && UserRepository.getInstance().isOverClassHeaderTeacher()) return;
        // The third label depends on closureflg: with "01" it offers to reopen the class,
        // otherwise to end it.
        String[] labels = UserRepository.getInstance().isOverClassHeaderTeacher() ? new String[]{"发起班级聊天", "复制建班", "01".equals(mClassDetailBean.closureflg) ? "改为开课" : "结课"} : new String[]{"发起班级聊天"};
        int[] color = {R.color.weilai_color_101, R.color.weilai_color_101, R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(this, labels, color, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        ToastUtil.toastCenter(ClassDetailActivity.this, "敬请期待");
                        break;
                    // Copying requires the student ids to be loaded and a course to be bound;
                    // without a course a toast explains it.
                    case 1:
                        if (systids != null) {
                            if (TextUtils.isEmpty(mClassDetailBean.courseid)) {
                                //课程关联为空
                                ToastUtil.toastCenter(ClassDetailActivity.this, "该班级未绑定课程，无法复制新建");
                                // Returning here skips the dismiss at the end of the listener, so
                                // the menu stays open behind the toast.
                                return;
                            } else {
                                CopyClassActivity.startCopyClassActivity(ClassDetailActivity.this, mClassDetailBean, systids, RequestCode.COPY_CLASS);
                            }
                        }
                        break;
                    // When closureflg is "01", a confirm dialog leads to openCourse; otherwise the
                    // end-course dialog's choice leads to doEndCourse.
                    case 2:
                        if (TextUtils.isEmpty(mClassDetailBean.courseid)) {
                            //课程关联为空
                            ToastUtil.toastCenter(ClassDetailActivity.this, "该班级未绑定课程，无法结课");
                            return;
                        } else {
                            if ("01".equals(mClassDetailBean.closureflg)) {
                                DialogUtil.showCommonHintDialog(ClassDetailActivity.this, "提示",
                                        "确定要将班级状态改为开课中吗?", "取消", "确定", null, new DialogUtil.CommonHintCallBack() {
                                            @Override
                                            public void onLeftClick() {
                                            }

                                            @Override
                                            public void onRightClick() {
                                                openCourse(mClassDetailBean.claid);
                                            }
                                        });
                            } else {
                                DialogUtil.showClassEndCourseDialog(ClassDetailActivity.this, new DialogUtil.OnSelectItemCallback() {
                                    @Override
                                    public void onSelectValue(String value) {
                                        // A choice of "00" makes needCheck true, which doEndCourse
                                        // sends to the presenter as "01"; any other value sends
                                        // "00".
                                        boolean needCheck = value.equals("00");
                                        doEndCourse(needCheck,mClassDetailBean.claid);
                                    }
                                });
                            }

                        }
                        break;
                }
                // Runs after every case that breaks, closing the menu once the action has started.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * Labels the progress indicator and then starts the request; the outcome arrives through
     * onEndCourseSuccess or onEndCourseFailed.
     */
    private void doEndCourse(boolean needCheck, String claid) {
        progressHud.setLabel("正在结课");
        classMainPresenter.endCourse(claid, needCheck ? "01" : "00");
    }

    /**
     * Same pattern for reopening; the outcome arrives through onOpenCourseSuccess or
     * onOpenCourseFailed.
     */
    private void openCourse(String claid) {
        progressHud.setLabel("正在改为开课");
        classMainPresenter.openCourse(claid);
    }

    @Override
    public void onEndCourseFailed(String errMessage) {
        ToastUtil.toastCenter(this, "结课失败：" + errMessage);
    }

    /**
     * Reloads the detail so closureflg, the add-schedule button and the menu label reflect the new
     * state, and marks the result OK for the caller.
     */
    @Override
    public void onEndCourseSuccess() {
        //结课成功
        classMainPresenter.getClassDetailInfo();
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "结课成功");
    }

    @Override
    public void onOpenCourseFailed(String errMessage) {
        ToastUtil.toastCenter(this, errMessage);
    }

    /**
     * Same refresh and result as after ending a course, so the caller sees the status change.
     */
    @Override
    public void onOpenCourseSuccess() {
        //改为开课成功
        classMainPresenter.getClassDetailInfo();
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "开课成功");
    }
}
