/*
 * Shows one student's attendance detail: a header card (name, age, avatar, classes, purchased
 * courses) above a two-page pager with a calendar view and a list view of attendance. The student
 * bean arrives as an intent extra from startAcitivity, and onCreate builds the presenter and then
 * asks it for data. The presenter answers through onGetStuInfoSuccess or onGetStuInfoFailed, which
 * fill the card. Class selection and single-student punch-in go out through
 * startActivityForResult, and onActivityResult reloads the presenter and pushes the new class id
 * or a refresh into the fragments. The fragments live in fragmentList, with the calendar at index
 * 0 and the list at index 1.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassNameActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter.StuCourseListAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode.AttendanceRecBottom;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode.AttendanceRecBottomDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode.CalendarAttendanceRecFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode.ListModeAttendanceRecFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.StuCourseListViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, which supplies claid, stid and phone. It also receives the
 * calendar fragment's date clicks and the bottom dialog's dismiss event.
 */
public class AttendanceRecByStuActivity extends BaseActivity implements OrderByStuContact.StuDetailView,
        CalendarAttendanceRecFragment.OnCalendarClickCallBack,
        AttendanceRecBottom.OnDismissListener {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.rl_white_title)
    RelativeLayout mRlWhiteTitle;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.ll_select_title)
    LinearLayout mLlSelectTitle;
    @BindView(R.id.rl_bule_title)
    RelativeLayout mRlBuleTitle;
    @BindView(R.id.fl_attendance_record)
    FrameLayout mFlAttendanceRecord;
    @BindView(R.id.ll_expend_course)
    LinearLayout mLlExpendCourse;
    @BindView(R.id.tv_expend_course)
    TextView mTvExpendCourse;
    @BindView(R.id.rv_classes_list)
    RecyclerView mRvClassesList;
    @BindView(R.id.ll_course_data)
    LinearLayout mLlCourseData;
    @BindView(R.id.rl_course_bar)
    RelativeLayout mRlCourseBar;
    @BindView(R.id.ll_card)
    LinearLayout mLlCard;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_punch_card)
    LinearLayout mLlPunchInCard;
    @BindView(R.id.tv_select)
    TextView mTvSelect;

    private StuCourseListAdapter stuCourseListAdapter;
    private StuCourseListViewHolder stuCourseListViewHolder;
    @BindView(R.id.tv_sort_by_new_time)
    TextView mTvSortByNewTime;
    @BindView(R.id.tv_sort_by_old_time)
    TextView mTvSortByOldTime;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;

    /**
     * True while the blue select title is showing. The scroll listener flips it so each show/hide
     * transition runs once per threshold crossing, not on every offset event.
     */
    private boolean mIsTitleShown = true;
    /**
     * Zero means the app bar's scroll range has not been read yet. The first offset callback
     * caches it.
     */
    private int mMaxScrollSize;
    private static final int PERCENTAGE_TO_ANIMATE = 99;
    private static final int COLOR_WHITE = R.color.weilai_color_001;
    private static final int COLOR_BLUE = R.color.weilai_color_003;
    private OrderByStuContact.StuDetailPresenter stuDetailPresenter;
    /**
     * Student passed in by startAcitivity. It feeds the header before the server reply and is
     * reused for the bottom dialog's stid and phone.
     */
    private StuAttendanceResponse.DataBean mStuInfo;
    private String mStPhone;
    private String stid;
    /**
     * Index 0 is the calendar fragment and index 1 the list fragment; every caller relies on this
     * order. It is set to null in onDestroy.
     */
    private ArrayList<AttendanceRecDetailFragment> fragmentList;
    /**
     * The same list instance is given to the adapter in initRecyclerView. It is cleared and
     * refilled in place, so the adapter sees new data after notifyDataSetChanged.
     */
    private List<AttendanceRecStuInfo.DataBean.CostListBean> courseList;
    private boolean isExpand = false;
    private List<AttendanceRecStuInfo.DataBean.ClassesListBean> mClassInfoList;
    /**
     * Stays null until a class is picked in SelectClassNameActivity. It is exposed through
     * getClaid and passed to the bottom dialog.
     */
    private String mCurClaid;
    private String mSelectedClass;
    @BindView(R.id.rb_list_mode)
    RadioButton mRbListMode;
    @BindView(R.id.rb_calendar_mode)
    RadioButton mRbCalendarMode;
    @BindView(R.id.tv_list_mode)
    TextView mTvListMode;
    @BindView(R.id.tv_calendar_mode)
    TextView mTvCalendarMode;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    /**
     * Starts at -1 so the first setCurrentPage(0) is not swallowed by the same-position check.
     */
    private int curPos = -1;
    private boolean isEndClass;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    /**
     * A one-element list holding only the first course, shown by the collapsed holder.
     */
    private List<AttendanceRecStuInfo.DataBean.CostListBean> firstBean;
    private AttendanceRecBottomDialog attendanceRecBottomDialog;

    /**
     * Does nothing when stuInfo is null. Otherwise the bean goes under "mStuInfo", which initData
     * reads back, and the caller gets the result under REQUEST_CODE.
     */
    public static void startAcitivity(Activity activity, StuAttendanceResponse.DataBean stuInfo, int REQUEST_CODE) {
        if (stuInfo == null) return;
        Intent intent = new Intent();
        intent.putExtra("mStuInfo", stuInfo);
        intent.setClass(activity, AttendanceRecByStuActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(COLOR_BLUE, true);
        setContentView(R.layout.activity_attendance_rec_by_stu);
        ButterKnife.bind(this);
        // initData must run before loadData, because it creates the presenter and courseList.
        // courseList must exist before initRecyclerView hands it to the adapter. The dialog is
        // created before any date click can reach onItemSelect.
        initData();
        attendanceRecBottomDialog = new AttendanceRecBottomDialog(this);
        loadData();
        initRecyclerView();
        initFragments();
        mLlSortByCreateTime.setSelected(false);
        initViewpager();
        initListener();
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int lastOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once and cached.
                if (mMaxScrollSize == 0)
                    mMaxScrollSize = appBarLayout.getTotalScrollRange();

                // Gives the collapsed share as an integer percentage. For example, with a range of
                // 400 an offset of -396 gives 99 and collapses the header, while -395 gives 98
                // (integer division) and leaves it expanded.
                int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                        / mMaxScrollSize;


                // On collapse, shows the white title, hides the select title and switches the
                // status bar to white.
                if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE) {
                    if (mIsTitleShown) {
                        mIsTitleShown = false;
                        mRlWhiteTitle.setVisibility(View.VISIBLE);
                        mLlSelectTitle.animate().alpha(0).start();
                        mRlWhiteTitle.animate().setDuration(200).alpha(1).start();
                        mRlWhiteTitle.setVisibility(View.VISIBLE);
                        mLlSelectTitle.setVisibility(View.GONE);
                        setStatusBarColor(COLOR_WHITE, false);
                    }
                }

                // On expand, restores the select title and the blue status bar.
                if (currentScrollPercentage < PERCENTAGE_TO_ANIMATE) {
                    if (!mIsTitleShown) {
                        mIsTitleShown = true;
                        mLlSelectTitle.animate().alpha(1).setDuration(100).start();
                        mRlWhiteTitle.animate().alpha(0).start();
                        mRlWhiteTitle.setVisibility(View.GONE);
                        mLlSelectTitle.setVisibility(View.VISIBLE);
                        setStatusBarColor(COLOR_BLUE, true);
                    }
                }
            }
        });
    }

    private void initViewpager() {
        // Returns the prebuilt instances from fragmentList instead of creating pages on demand.
        // getCount reports zero while the list is null.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Marks the calendar tab as the starting page. This works because curPos is still -1.
        setCurrentPage(0);
    }

    private void initData() {
        // Relies on the extra that startAcitivity puts in. That extra is filled with the bean
        // before setContentView-bound views are used below.
        mStuInfo = (StuAttendanceResponse.DataBean) getIntent().getSerializableExtra("mStuInfo");
        stid = mStuInfo.getStid();
        mStPhone = mStuInfo.getStphone();

        mTvName.setText(mStuInfo.getStname());
        mTvCourseName.setText(mStuInfo.getClaname());
        // A status of "01" marks an ended class. loadData then hides the punch-in button.
        isEndClass = "01".equals(mStuInfo.getStstatus());
        PicassoUtil.showImage(this, mStuInfo.getPicurl(), mIvAvatar);
        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        // the presenter hands itself back through setPresenter
        new StuDetailPresenterImpl(this);
        courseList = new ArrayList<>();

        // Wraps the single-course row that is shown while the course list is collapsed.
        stuCourseListViewHolder = new StuCourseListViewHolder(mLlCourseData, null);
    }

    @Override
    public void setPresenter(OrderByStuContact.StuDetailPresenter presenter) {
        this.stuDetailPresenter = presenter;
    }

    private void loadData() {
        // Runs again after a class is selected, so the presenter re-reads getClaid and reloads the
        // header.
        if (isEndClass){//废班不显示打卡按钮
            mLlPunchInCard.setVisibility(View.GONE);
        }
        stuDetailPresenter.requestData();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvClassesList.setLayoutManager(linearLayoutManager);
        stuCourseListAdapter = new StuCourseListAdapter(this, courseList);
        mRvClassesList.setAdapter(stuCourseListAdapter);
    }

    private void initFragments() {
        fragmentList = new ArrayList<>();

        // Insertion order fixes the indexes used in setSortStatus, onDismiss and onActivityResult.
        fragmentList.add(CalendarAttendanceRecFragment.newInstance(mStuInfo));
        fragmentList.add(ListModeAttendanceRecFragment.newInstance(mStuInfo));
    }
    @OnClick({R.id.img_back, R.id.iv_finish, R.id.ll_expend_course,
            R.id.ll_punch_card, R.id.rb_list_mode, R.id.rb_calendar_mode,
            R.id.tv_list_mode, R.id.tv_calendar_mode, R.id.tv_sort_by_new_time
            , R.id.tv_sort_by_old_time, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_expend_course:
                // Toggles between the full course list and the single first course.
                if (!isExpand) {
                    expandCourseBar(true);
                } else {
                    expandCourseBar(false);
                }
                break;
            case R.id.ll_punch_card:
                // Sends a JSON array containing only this student's stid.
                doSinglePunchIn(getStidsJson());
                break;
            case R.id.rb_calendar_mode:
            case R.id.tv_calendar_mode:
                setCurrentPage(0);
                break;
            case R.id.rb_list_mode:
            case R.id.tv_list_mode:
                setCurrentPage(1);
                break;
            case R.id.tv_select:
                onSelcetClass();
                break;
            // The sort controls only toggle when the opposite order is active. setSelected on the
            // container also sets its child views, so with the container unselected neither child
            // is selected: tapping "old" flips the order, tapping "new" does nothing. With the
            // container selected it is the reverse.
            case R.id.tv_sort_by_new_time:
                if (mTvSortByNewTime.isSelected())
                    setSortStatus();
                break;
            case R.id.tv_sort_by_old_time:
                if (!mTvSortByOldTime.isSelected())
                    setSortStatus();
                break;

        }
    }

    private void onSelcetClass() {
        // With one class or none there is nothing to choose from, so the picker is not opened.
        if (mClassInfoList.size() <= 1) return;
        StringBuilder sb = new StringBuilder();
        ArrayList<String> names = new ArrayList<>();
        for (AttendanceRecStuInfo.DataBean.ClassesListBean vo : mClassInfoList) {
            // Builds a comma-terminated id string in the same order as names. For example, ids 11
            // and 12 give "11,12,".
            sb.append(vo.getClaid()).append(",");
            names.add(vo.getClaname());
        }

        Intent intent = new Intent(this, SelectClassNameActivity.class);
        intent.putStringArrayListExtra("arg_class_name", names);
        intent.putExtra("arg_claid", sb.toString());
        // Passes the current choice so the picker can mark it.
        intent.putExtra("selected_class", mSelectedClass);
        intent.putExtra("selected_class_id", mCurClaid);
        startActivityForResult(intent, RequestCode.SELECT_CLASS);
    }

    private void setSortStatus() {
        // The container's selected state is the sort state. Each fragment receives the opposite of
        // it as its sort flag, so the unselected default gives true.
        mLlSortByCreateTime.setSelected(!mLlSortByCreateTime.isSelected());
        if (fragmentList != null && fragmentList.get(0) != null) {
            fragmentList.get(0).setSortflg(!mLlSortByCreateTime.isSelected());
        }

        // Only the list page is refreshed here. The calendar fragment just stores the flag, and
        // onItemSelect passes the same flag to the dialog.
        if (fragmentList != null && fragmentList.get(1) != null) {
            fragmentList.get(1).setSortflg(!mLlSortByCreateTime.isSelected());
            fragmentList.get(1).refreshData();
        }
    }

    private void setCurrentPage(int position) {
        // Breaks the loop with onPageSelected. setCurrentItem below fires that listener, which
        // calls back here with the same position and returns at once.
        if (position == curPos) return;
        curPos = position;

        // Moves the pager only when the change came from a tab tap. A swipe has already moved it.
        if (mViewPager.getCurrentItem() != curPos) {
            mViewPager.setCurrentItem(curPos);
        }

        // Each mode's radio button, text selection and bold typeface follow curPos, so exactly one
        // mode looks active.
        mRbCalendarMode.setChecked(curPos == 0);
        mTvCalendarMode.setSelected(curPos == 0);
        mTvCalendarMode.setTypeface(curPos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));

        mRbListMode.setChecked(curPos == 1);
        mTvListMode.setTypeface(curPos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvListMode.setSelected(curPos == 1);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks that check fragmentList for null skip their work once the activity is
        // destroyed.
        fragmentList = null;
    }

    @Override
    public String getClaid() {
        return mCurClaid;
    }

    @Override
    public String getStid() {
        return stid;
    }

    @Override
    public String getStPhone() {
        return mStPhone;
    }

    @Override
    public void onItemSelect(String date) {
        // Dismissing and showing again makes each date click reopen the dialog before refresh
        // loads that date. The refresh uses the selected class and the same sort flag the
        // fragments get.
        if (attendanceRecBottomDialog == null) return;
        if (attendanceRecBottomDialog.isShowing()) attendanceRecBottomDialog.dismiss();
        attendanceRecBottomDialog.show();
        attendanceRecBottomDialog.refresh(mStuInfo.getStid(),
                date, mStuInfo.getStphone(), mCurClaid,
                null, !mLlSortByCreateTime.isSelected());

    }

    /**
     * Same launch as the Activity overload, but started from the fragment, so the result goes back
     * to that fragment's onActivityResult.
     */
    public static void startAcitivity(FragmentBase activity, StuAttendanceResponse.DataBean stuInfo, int REQUEST_CODE) {
        if (stuInfo == null) return;
        Intent intent = new Intent();
        intent.putExtra("mStuInfo", stuInfo);
        intent.setClass(activity.getActivity(), AttendanceRecByStuActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onGetStuInfoSuccess(AttendanceRecStuInfo info) {

        // Ignores replies that arrive while the activity is closing, and empty replies.
        if (isFinishing()) return;
        if (info == null) return;
        AttendanceRecStuInfo.DataBean data = info.getData();
        if (data == null) return;
        // Server values replace the name and avatar that initData took from the intent bean.
        mTvName.setText(data.getStname());
        PicassoUtil.showImage(this, data.getPicurl(), mIvAvatar);
        // Shows "-" for an empty age. The sex maps to the age view's selected state: a woman
        // selects it, a man clears it, and any other value leaves it unchanged.
        mTvAge.setText(data.getAge().isEmpty() ? "-" : data.getAge());

        String sex = data.getSex();
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        }

        //加载完成
        mLlCard.setVisibility(View.VISIBLE);
        mRlPb.setVisibility(View.GONE);

        mClassInfoList = data.getClassesList();
        handleClassList();

        // Refills the shared list in place. firstBean is rebuilt only when there are courses;
        // showCourseList hides the course bar when the list is empty.
        courseList.clear();
        courseList.addAll(data.getCostList());
        if (courseList != null && courseList.size() > 0) {
            firstBean = new ArrayList<>();
            firstBean.add(courseList.get(0));
            stuCourseListAdapter.notifyDataSetChanged();
            // Each successful load ends with the course list collapsed.
            expandCourseBar(false);
        }
        showCourseList();
    }


    /**
     * A null list shows the no-class text and hides the selector. A single class also hides the
     * selector. The names are otherwise joined with "、", so two classes A and B display as "A、B".
     */
    private void handleClassList() {
        StringBuilder sb = new StringBuilder();
        if (mClassInfoList==null){
            mTvSelect.setVisibility(View.GONE);
            mTvClassList.setText("暂无班级");
            return;
        }
        if (mClassInfoList.size() == 1) {
            mTvSelect.setVisibility(View.GONE);
        }

        for (int i = 0; i < mClassInfoList.size(); i++) {
            sb.append(mClassInfoList.get(i).getClaname());
            if (i != mClassInfoList.size() - 1) {
                sb.append("、");
            }
        }

        mTvClassList.setText(sb.toString());
    }

    @Override
    public void onDismiss() {
        if (fragmentList != null && fragmentList.get(0) != null) {
            ((CalendarAttendanceRecFragment) fragmentList.get(0)).expand();
        }
    }

    @Override
    public void onGetStuInfoFailed(String msg) {
        if (isFinishing()) return;
        mLlCard.setVisibility(View.VISIBLE);
        mRlPb.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful punch-in, reloads the header and both pages. setResult(RESULT_OK)
        // then tells this activity's caller that attendance changed.
        if (resultCode == RESULT_OK && requestCode == RequestCode.REQUEST_CODE_PUNCH_IN_COURSE) {
            stuDetailPresenter.requestData();

            if (fragmentList != null) {
                if (fragmentList.get(0) != null) {
                    fragmentList.get(0).refreshData();
                }
                if (fragmentList.get(1) != null) {
                    fragmentList.get(1).refreshData();
                }
            }

            setResult(RESULT_OK);

        }
        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_CLASS) {
            // The picker returns the chosen name and id, which replace the current selection and
            // the class text.
            mSelectedClass = data.getStringExtra("selected_class");
            mCurClaid = data.getStringExtra("selected_class_id");
            if (TextUtils.equals("全部班级", mSelectedClass)) {
                mTvClassList.setText(mSelectedClass.replace(",", "、"));
            } else {
                mTvClassList.setText(mSelectedClass);
            }

            // An empty id stops here, so nothing is reloaded. Otherwise the header reloads with
            // the new claid, and the list page gets the new id and refreshes.
            if (StringUtils.isEmptyString(mCurClaid)) return;
            loadData();
            fragmentList.get(1).setClaid(mCurClaid);
            fragmentList.get(1).refreshData();
        }
    }

    private void showCourseList() {
        // Hides the course bar when there are no courses. Otherwise the holder shows the first
        // course at position 0.
        if (courseList == null || courseList.size() == 0) {
            mRlCourseBar.setVisibility(View.GONE);
        } else {
            mRlCourseBar.setVisibility(View.VISIBLE);

            stuCourseListViewHolder.refresh(firstBean, 0);
            // The expand toggle appears only with two or more courses and is labelled with the
            // count. For example, 3 courses give "3门课程".
            if (courseList.size() == 1) {
                mLlExpendCourse.setVisibility(View.GONE);
            } else {
                mLlExpendCourse.setVisibility(View.VISIBLE);
                mTvExpendCourse.setText(courseList.size() + "门课程");
            }
        }

    }

    private void expandCourseBar(boolean isExpand) {
        // Expanded mode shows the full RecyclerView, hides the single-course row and labels the
        // toggle "收起". Collapsed mode reverses this and shows the course count again. isExpand
        // records the state that onClick toggles on.
        if (isExpand) {
            mRvClassesList.setVisibility(View.VISIBLE);
            mLlCourseData.setVisibility(View.GONE);
            stuCourseListAdapter.notifyDataSetChanged();
            this.isExpand = true;
            mTvExpendCourse.setText("收起");
            mTvExpendCourse.setSelected(true);
        } else {
            mLlCourseData.setVisibility(View.VISIBLE);
            mRvClassesList.setVisibility(View.GONE);
            stuCourseListAdapter.notifyDataSetChanged();
            this.isExpand = false;

            mTvExpendCourse.setText(courseList.size() + "门课程");
            mTvExpendCourse.setSelected(false);
        }
    }

    private void doSinglePunchIn(String stidsJson) {
        // The result comes back under REQUEST_CODE_PUNCH_IN_COURSE and is handled in
        // onActivityResult. The class text is passed through StringUtils.handleString first.
        SinglePunchInActivity.startSinglePunchInActivity(this, stidsJson, "12", StringUtils.handleString(mTvClassList.getText().toString()),
                false, 0, null, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    /**
     * Gson turns the one-element list into a JSON array. For example, stid 42 becomes ["42"].
     */
    private String getStidsJson() {
        List<String> tmpList = new ArrayList<>();
        tmpList.add(stid);
        return new Gson().toJson(tmpList);
    }
}
