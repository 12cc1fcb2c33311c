/*
 * Shows one student's attendance record: a header card for the selected student, an optional strip
 * for switching between several student identities, a collapsible course summary, and a two-page
 * pager with list and calendar views of attendance. The activity acts as the view for a presenter
 * that it creates in initData and receives through setPresenter. Control runs from onCreate to
 * loadData, whose result arrives in onGetAllStuInfoSuccess; that method builds the fragments,
 * pager and listeners and then calls loadStuInfo. loadStuInfo asks the presenter for course and
 * class data, which comes back in onGetStuInfoSuccess. The current student, organisation and class
 * ids live in fields that the getters expose and that both the student strip and the class picker
 * result overwrite.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter.StuCourseListAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.AttendanceRecDetailFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode.AttendanceRecBottomDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode.CalendarAttendanceRecFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode.ListModeAttendanceRecFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder.StuCourseListViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the presenter's view contract, the calendar fragment's click callback lands here as
 * onItemSelect, which opens the bottom dialog for one attendance entry.
 */
public class StuAttendanceRecordActivity extends BaseActivity implements StuAttendanceRecContact.StuAttendanceRecView, CalendarAttendanceRecFragment.OnCalendarClickCallBack {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_more_arrow)
    View mIvMoreArrow;
    @BindView(R.id.tv_list_mode)
    TextView mTvListMode;
    @BindView(R.id.tv_calendar_mode)
    TextView mTvCalendarMode;
    @BindView(R.id.rb_list_mode)
    RadioButton mRbListMode;
    @BindView(R.id.rb_calendar_mode)
    RadioButton mRbCalendarMode;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.ll_expend_course)
    LinearLayout mLlExpendCourse;
    @BindView(R.id.tv_expend_course)
    TextView mTvExpendCourse;
    @BindView(R.id.rl_course_bar)
    RelativeLayout mRlCourseBar;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_card)
    LinearLayout mLlCard;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.rv_stu_identity)
    RecyclerView mRvStuIdentity;
    @BindView(R.id.rv_classes_list)
    RecyclerView mRvClassesList;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_course_data)
    LinearLayout mLlCourseData;
    @BindView(R.id.rl_stu_identity)
    RelativeLayout mRlStuIds;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.tv_sort_by_new_time)
    TextView mTvSortByNewTime;
    @BindView(R.id.tv_sort_by_old_time)
    TextView mTvSortByOldTime;
    @BindView(R.id.rl_white_title)
    RelativeLayout mRlWhiteTitle;
    @BindView(R.id.ll_select_title)
    LinearLayout mLlSelectTitle;
    @BindView(R.id.fl_attendance_record)
    FrameLayout mFlAttendanceRecord;
    @BindColor(R.color.weilai_color_003)
    int blueColor;

    /**
     * Assigned only by setPresenter; every data request in this class goes through it, so it must
     * be set before loadData runs.
     */
    private StuAttendanceRecContact.StuAttendanceRecPresenter stuDetailPresenter;
    com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectStuInfoAdapter selectStuAdapter;
    @BindColor(R.color.weilai_color_104)
    int grayColor;
    /**
     * The same list instance is handed to selectStuAdapter in initStuRecyclerView.
     * onGetAllStuInfoSuccess later refills it in place with clear and addAll, which lets the
     * adapter see the new items.
     */
    List<OrgRelationStuInfo.StdInfoBean> stdInfoList;
    private AttendanceRecBottomDialog attendanceRecBottomDialog;
    private CalendarAttendanceRecFragment calendarAttendanceRecFragment;
    private ListModeAttendanceRecFragment listModeAttendanceRecFragment;

    private static final int PERCENTAGE_TO_ANIMATE = 80;

    /**
     * Class-picker data fetched once by the presenter and reused, so later taps on ll_select open
     * the picker without a new request.
     */
    private AllOrgClassInfo mAllOrgClassInfo;
    private String mSelectedClass;
    /**
     * The class id or ids of the current selection. loadStuInfo tests it for a comma, so it can
     * hold several ids joined together.
     */
    private String mCurClaid;
    private String mOrgid;
    private String stid;
    private String mSystid;
    private String mStPhone;
    private String mOrgName;


    /**
     * True while the blue select title is visible and false once the white title has replaced it
     * on scroll. It keeps the swap animation from running again on every offset change.
     */
    private boolean mIsTitleShown = true;
    /**
     * Total scroll range of the app bar, read lazily on the first offset callback and used as the
     * divisor for the scroll percentage.
     */
    private int mMaxScrollSize;

    private OrgRelationStuInfo.StdInfoBean mStuInfo;

    private StuCourseListViewHolder stuCourseListViewHolder;
    private StuCourseListAdapter stuCourseListAdapter;

    private KProgressHUD hud;

    /**
     * 课程列表
     */
    private List<AttendanceRecStuInfo.DataBean.CostListBean> courseList;

    /**
     * A one-element list holding the first course, used to fill the collapsed single-row course
     * view in showCourseList.
     */
    private List<AttendanceRecStuInfo.DataBean.CostListBean> firstBean;

    private List<AttendanceRecStuInfo.DataBean.ClassesListBean> mClassInfoList;

    /**
     * Tracks whether the full course list or the single first course is shown; changed only by
     * expandCourseBar.
     */
    private boolean isExpand = false;

    /**
     * Set so that showLoading ignores its very first call.
     */
    private boolean isFirst = true;

    private boolean isEndClass;
    /**
     * Index 0 is the list-mode fragment and index 1 the calendar fragment. Both the pager and the
     * sort and refresh code depend on this order. It is null until initFragments runs and again
     * after onDestroy.
     */
    private ArrayList<AttendanceRecDetailFragment> fragmentList;
    private static final int COLOR_WHITE = R.color.weilai_color_001;
    private static final int COLOR_BLUE = R.color.weilai_color_003;
    /**
     * Starts at -1 so the first setCurrentPage(0) is not skipped by the same-page guard.
     */
    private int curPos = -1;

    /**
     * Swaps between the full course RecyclerView and the single-row course view and updates the
     * toggle label. Collapsed, the label shows the course count, e.g. 3 courses gives "3门课程".
     * courseList is created in initData, so the size read is never on null.
     */
    private void expandCourseBar(boolean isExpand) {
        if (isExpand) {
            mRvClassesList.setVisibility(View.VISIBLE);
            mLlCourseData.setVisibility(View.GONE);

            // The adapter holds the same courseList instance, so it is redrawn from the current
            // contents each time the bar is toggled.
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

    /**
     * These getters return the current selection fields. The values change in loadStuInfo, in
     * onGetAllStuInfoSuccess and after a class is picked.
     */
    @Override
    public String getClaid() {
        return mCurClaid;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getStPhone() {
        return mStPhone;
    }

    @Override
    public String getStid() {
        return stid;
    }

    @Override
    public String getSystid() {
        return mSystid;
    }

    /**
     * Lets callbacks tell whether the activity is closing before they touch views.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RequestCode.REQUEST_CODE_PUNCH_IN_COURSE) {
            // Reloads the course and class summary. The loop below then refreshes both attendance
            // fragments.
            stuDetailPresenter.requestData();
            if (fragmentList != null) {
                // fragmentList may be null if the result arrives before initFragments or after
                // onDestroy. If it exists it always holds two entries, so indexes 0 and 1 are
                // within range.
                if (fragmentList.get(0) != null)
                    fragmentList.get(0).refreshData();
                if (fragmentList.get(1) != null)
                    fragmentList.get(1).refreshData();

            }
            // Marks this screen's own result as OK, so whatever started it can tell that
            // attendance changed.
            setResult(RESULT_OK);
        }
        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_CLASS) {
            // The extras are read without a null check on data. For a RESULT_OK from the class
            // picker, the picker is expected to supply them.
            mSelectedClass = data.getStringExtra("class_name");
            mCurClaid = data.getStringExtra("class_id");
            stid = data.getStringExtra("student_id");
            mOrgid = data.getStringExtra("org_id");
            mOrgName = data.getStringExtra("org_name");

            mTvOrgName.setText(mOrgName);
            mTvClassList.setText(mSelectedClass);
            mTvClassList.setTextColor(blueColor);

            // With an empty class id, the labels are updated but no reload is made.
            if (!StringUtils.isEmptyString(mCurClaid)) {
                updateClassAndCourse();
                updateFragmentData();
            }
        }
    }


    /**
     * Wraps the current student id in a one-element JSON array. Gson turns a list holding "s1"
     * into ["s1"].
     */
    private String getStidsJson() {
        List<String> stids = new ArrayList<>();
        stids.add(stid);

        Gson g = new Gson();
        return g.toJson(stids);
    }

    @OnClick({R.id.iv_finish, R.id.iv_more_arrow, R.id.ll_expend_course, R.id.tv_list_mode, R.id.tv_calendar_mode, R.id.img_back, R.id.rb_calendar_mode, R.id.rb_list_mode, R.id.ll_select, R.id.tv_sort_by_new_time, R.id.tv_sort_by_old_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more_arrow:
                // Scrolls the identity strip three items past the last one fully visible, clamped
                // to the last index. With the last visible item at 2 and 4 items, 2 + 3 = 5 is
                // clamped to 3.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvStuIdentity.getLayoutManager();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (stdInfoList.size() > lastVisibleItemPosition) {
                    int moveItem = lastVisibleItemPosition + 3;
                    if (moveItem > selectStuAdapter.getItemCount() - 1) {
                        moveItem = selectStuAdapter.getItemCount() - 1;
                    }
                    mRvStuIdentity.smoothScrollToPosition(moveItem);
                }
                break;

            case R.id.ll_expend_course:
                if (!isExpand) {
                    expandCourseBar(true);

                } else {
                    expandCourseBar(false);
                }
                break;

            case R.id.tv_list_mode:
            case R.id.rb_list_mode:
                setCurrentPage(0);
                break;
            case R.id.tv_calendar_mode:
            case R.id.rb_calendar_mode:
                setCurrentPage(1);
                break;
            case R.id.ll_select:
                expandCourseBar(false);
                // The first tap fetches the class data, and onGetStuOrgClassesDataSuccess opens
                // the picker. Later taps use the cached copy directly. The course bar is collapsed
                // first in both cases.
                if (mAllOrgClassInfo == null)
                    stuDetailPresenter.getStuOrgClassesData();
                else {
                    SelectStuOrgClassActivity.startActivityForResult(StuAttendanceRecordActivity.this, mAllOrgClassInfo, getClaid(), getOrgid(), RequestCode.SELECT_CLASS);
                }
                break;

            case R.id.tv_sort_by_new_time:
                // Each sort text toggles the shared sort state only in its own condition, which
                // stops a tap on the already active order from flipping it back.
                if (mTvSortByNewTime.isSelected()) {
                    setSortStatus();
                }
                break;
            case R.id.tv_sort_by_old_time:
                if (!mTvSortByOldTime.isSelected()) {
                    setSortStatus();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_003, true);
        setContentView(R.layout.activity_stu_attendance_record);
        ButterKnife.bind(this);
        hud = HUDUtils.create(this);

        initData();

        attendanceRecBottomDialog = new AttendanceRecBottomDialog(this);

        initStuRecyclerView();
        initRecyclerView();

        // Only the student list is requested here. The pager and fragments are built later, once
        // that list arrives.
        loadData();
    }

    private void loadData() {
        stuDetailPresenter.getStuAllIndentiesInfo();
    }

    /**
     * The adapter receives the courseList instance created in initData, so it must run after
     * initData.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvClassesList.setLayoutManager(linearLayoutManager);
        stuCourseListAdapter = new StuCourseListAdapter(this, courseList);
        mRvClassesList.setAdapter(stuCourseListAdapter);

    }

    /**
     * A horizontal strip of student identities that snaps items to the start edge.
     */
    private void initStuRecyclerView() {

        //重写自己的linearLayoutManager，减缓滚动速度 ！
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Sets the scroll speed at 150 ms per inch. At 480 dpi that is 150 / 480 =
                        // 0.3125 ms per pixel, slower than the library default.
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvStuIdentity.setNestedScrollingEnabled(false);
        mRvStuIdentity.setLayoutManager(linearLayoutManager);
        selectStuAdapter = new com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.
                SelectStuInfoAdapter(this, stdInfoList);
        mRvStuIdentity.setAdapter(selectStuAdapter);

        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, true);

        snapHelper.attachToRecyclerView(mRvStuIdentity);

    }

    /**
     * Called once, after initFragments, because the adapter reads fragmentList directly.
     */
    private void initViewpager() {

        // getCount returns 0 when fragmentList is null, e.g. after onDestroy, so the pager shows
        // no pages instead of reading a missing list.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        // Keeps both pages in memory, so switching between list and calendar does not rebuild the
        // other fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping routes through the same method as the mode buttons, so the radio buttons
                // and bold labels follow the visible page.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Shows the list page first and sets the mode controls to match, since curPos starts at
        // -1.
        setCurrentPage(0);

    }

    /**
     * Syncs pager, radio buttons and labels to page 0 (list) or 1 (calendar). The early return,
     * together with the current-item check, stops the loop between setCurrentItem and
     * onPageSelected.
     */
    private void setCurrentPage(int curPos) {
        if (curPos == this.curPos) return;
        this.curPos = curPos;
        if (mViewPager.getCurrentItem() != this.curPos) {
            mViewPager.setCurrentItem(this.curPos);
        }

        mRbListMode.setChecked(this.curPos == 0);
        mTvListMode.setTypeface(this.curPos == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvListMode.setSelected(this.curPos == 0);
        mRbCalendarMode.setChecked(this.curPos == 1);
        mTvCalendarMode.setSelected(this.curPos == 1);
        mTvCalendarMode.setTypeface(this.curPos == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the list lets the null checks in onActivityResult, setSortStatus and the pager
        // adapter skip work once the activity is gone.
        fragmentList = null;
    }


    @Override
    public void onGetAllStuInfoFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onGetAllStuInfoSuccess(List<OrgRelationStuInfo.StdInfoBean> list) {
        // The response can arrive after the user has left, when views and fragments should not be
        // built.
        if (isFinishing()) {
            return;
        }

        // An empty or null list stops here, before the fragments, pager or listeners are created,
        // so the screen stays as laid out.
        if (list != null && list.size() > 0) {
            stdInfoList.clear();
            stdInfoList.addAll(list);
            selectStuAdapter.setSelceted(0);
            selectStuAdapter.notifyDataSetChanged();
            // The identity strip is hidden for one student. The more-arrow appears only when more
            // than three identities exist.
            if (stdInfoList.size() == 1) {
                mRlStuIds.setVisibility(View.GONE);
            } else {
                mRlStuIds.setVisibility(View.VISIBLE);
            }
            if (stdInfoList.size() > 3) {
                mIvMoreArrow.setVisibility(View.VISIBLE);
            } else {
                mIvMoreArrow.setVisibility(View.GONE);
            }

            // The first student becomes the current one, and its ids are copied so initFragments
            // can read them through the getters.
            mStuInfo = list.get(0);
            mSystid = mStuInfo.getSystid();
            stid = mStuInfo.getStids();
            mOrgid = mStuInfo.getOrgid();
        } else {
            return;
        }

        // Fragments must exist before initViewpager, and loadStuInfo ends in updateFragmentData,
        // which calls into both fragments. The order of these calls therefore matters.
        initBotttomView();
        initFragments();

        mLlSortByCreateTime.setSelected(false);
        initViewpager();
        initListener();
        loadStuInfo();
    }

    @Override
    public void onGetStuInfoFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Fills the class names, the unread or organisation badge and the course summary for the
     * current student. Nulls at any level end the update quietly.
     */
    @Override
    public void onGetStuInfoSuccess(AttendanceRecStuInfo attendanceRecStuInfo) {
        if (isFinishing()) {
            return;
        }
        if (attendanceRecStuInfo == null) {
            return;
        }
        AttendanceRecStuInfo.DataBean dataBean = attendanceRecStuInfo.getData();
        if (dataBean == null) {
            return;
        }
        // A positive unread count is shown in the selected style. Otherwise the badge falls back
        // to the student's organisation count.
        if (dataBean.getUnReadNews() > 0) {
            mTvSelect.setText("" + dataBean.getUnReadNews());
            mTvSelect.setSelected(true);
        } else {
            mTvSelect.setText("" + mStuInfo.getOrgCnt());
            mTvSelect.setSelected(false);
        }
        mClassInfoList = dataBean.getClassesList();

        handleClassList();

        // Refilled in place because the course adapter holds this same list.
        courseList.clear();
        courseList.addAll(dataBean.getCostList());
        if (courseList != null && courseList.size() > 0) {
            // The full list is hidden again after new data, so the collapsed single-course row is
            // what shows first.
            firstBean = new ArrayList<>();
            firstBean.add(courseList.get(0));
            stuCourseListAdapter.notifyDataSetChanged();
            mRvClassesList.setVisibility(View.GONE);
        }

        // stuCourseListViewHolder was created in loadStuInfo, which always precedes this response
        // because it is what sends the request.
        showCourseList();

        mRlPb.setVisibility(View.GONE);

    }

    /**
     * Ignores a second response once data is cached, so the picker opens only once per fetch.
     */
    @Override
    public void onGetStuOrgClassesDataSuccess(AllOrgClassInfo allOrgClassInfo) {
        if (mAllOrgClassInfo != null) {
            return;
        }
        if (allOrgClassInfo != null) {
            mAllOrgClassInfo = allOrgClassInfo;

            SelectStuOrgClassActivity.startActivityForResult(StuAttendanceRecordActivity.this, mAllOrgClassInfo, getClaid(), getOrgid(), RequestCode.SELECT_CLASS);
        }
    }

    @Override
    public void onGetStuOrgClassesDataFailed(String error) {
        ToastUtil.toastCenter(this, error);
    }

    /**
     * Dismisses any showing dialog, shows it again, and then reloads it for the tapped entry with
     * the current student, class, organisation and sort order.
     */
    @Override
    public void onItemSelect(String orderId) {
        if (attendanceRecBottomDialog == null)
            return;
        if (attendanceRecBottomDialog.isShowing()) {
            attendanceRecBottomDialog.dismiss();
        }
        attendanceRecBottomDialog.show();
        // The last argument is the inverse of the sort row's selected state, the same flag that
        // setSortStatus gives the fragments.
        attendanceRecBottomDialog.refresh(getStid(), orderId, getStPhone(), mCurClaid, mOrgid, !mLlSortByCreateTime.isSelected());
    }

    /**
     * Shows or hides the progress HUD, except for the first call, which is dropped entirely. That
     * first request is covered by the rl_pb panel instead.
     */
    @Override
    public void showLoading(boolean show) {
        if (isFinishing())
            return;
        if (isFirst) {
            isFirst = false;
            return;
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }

    }

    @Override
    public void setPresenter(StuAttendanceRecContact.StuAttendanceRecPresenter presenter) {
        stuDetailPresenter = presenter;
    }

    /**
     * Starts the screen with no extras; all ids are loaded by the presenter after launch.
     */
    public static void startAcitivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StuAttendanceRecordActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        stdInfoList = new ArrayList<>();
        courseList = new ArrayList<>();
        // The presenter object is not kept here. stuDetailPresenter is set only when setPresenter
        // is called.
        new StuAttendanceRecPresenterImpl(this);
    }

    /**
     * Both fragments start from the same student and organisation ids. The list fragment is added
     * first to match page 0 and the list-mode controls.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        StuAttendanceResponse.DataBean dataBean = new StuAttendanceResponse.DataBean();
        dataBean.setStid(getStid());
        dataBean.setOrgid(getOrgid());
        calendarAttendanceRecFragment = CalendarAttendanceRecFragment.newInstance(dataBean);
        listModeAttendanceRecFragment = ListModeAttendanceRecFragment.newInstance(dataBean);
        fragmentList.add(listModeAttendanceRecFragment);
        fragmentList.add(calendarAttendanceRecFragment);
    }

    private void initListener() {

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private int lastOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The percentage is |offset| * 100 / range. With a 400 px range and an offset of
                // -320, it gives 80, which reaches the threshold.
                if (mMaxScrollSize == 0)
                    mMaxScrollSize = appBarLayout.getTotalScrollRange();

                if (lastOffset == 0) {
                    lastOffset = verticalOffset;
                }
                lastOffset = verticalOffset;
                int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                        / mMaxScrollSize;

                Debug.log(TAG, "percentage:" + currentScrollPercentage);
                // At or beyond 80% the blue select title fades out, the white title fades in and
                // the status bar turns white. mIsTitleShown makes this run once per crossing.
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

                // Below 80% the swap is reversed and the status bar goes back to blue.
                if (currentScrollPercentage < PERCENTAGE_TO_ANIMATE) {
                    if (!mIsTitleShown) {
                        mIsTitleShown = true;
                        mLlSelectTitle.animate().alpha(1f).setDuration(100).start();
                        mRlWhiteTitle.animate().alpha(0).start();
                        mRlWhiteTitle.setVisibility(View.GONE);
                        mLlSelectTitle.setVisibility(View.VISIBLE);
                        setStatusBarColor(COLOR_BLUE, true);
                    }
                }

            }
        });

        selectStuAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgRelationStuInfo.StdInfoBean>() {
            @Override
            public void onItemClick(OrgRelationStuInfo.StdInfoBean stdInfoBean, int pos) {
                // Tapping the student who is already current does nothing, so the same data is not
                // reloaded.
                if (mStuInfo.getStids().equals(stdInfoBean.getStids()))
                    return;

                mStuInfo = stdInfoBean;
                selectStuAdapter.removeAllSelected();
                selectStuAdapter.setSelceted(pos);

                // The course bar is collapsed before reloading, so the expanded list does not show
                // the previous student's courses.
                if (isExpand)
                    expandCourseBar(false);
                loadStuInfo();
                // Grays the class text, which turns blue again only after a class is picked in the
                // selection screen.
                mTvClassList.setTextColor(grayColor);

            }
        });

    }

    private void initBotttomView() {

    }

    /**
     * Makes mStuInfo the current selection. It copies its ids into the fields the getters return,
     * fills the header card, and then reloads courses and both fragments.
     */
    private void loadStuInfo() {
        mSystid = mStuInfo.getSystid();
        stid = mStuInfo.getStids();
        mOrgid = mStuInfo.getOrgid();
        mCurClaid = mStuInfo.getClaids();
        mTvName.setText(mStuInfo.getStname());
        PicassoUtil.showImage(this, mStuInfo.getPicurl(), mIvAvatar);
        mTvAge.setText(StringUtils.isEmptyString(mStuInfo.getAge()) ? "-" : mStuInfo.getAge());
        String sex = mStuInfo.getSex();
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        }

        mLlCard.setVisibility(View.VISIBLE);
        mTvName.setText(mStuInfo.getStname());
        PicassoUtil.showImage(this, mStuInfo.getPicurl(), mIvAvatar);
        mTvOrgName.setText(mStuInfo.getOname());
        // The organisation and class selector is hidden when the student has at most one
        // organisation and a single or empty class id, i.e. one with no comma. Otherwise it shows
        // with the organisation count.
        if (mStuInfo.getOrgCnt() <= 1 && (TextUtils.isEmpty(mCurClaid) || !mCurClaid.contains(","))) {
            mLlSelect.setVisibility(View.GONE);
        } else {
            mTvSelect.setText(mStuInfo.getOrgCnt() + "");
            mLlSelect.setVisibility(View.VISIBLE);
        }
        // A new holder bound to the collapsed course row is created for each student;
        // showCourseList fills it once courses arrive.
        stuCourseListViewHolder = new StuCourseListViewHolder(mLlCourseData, null);

        // The course bar stays hidden until onGetStuInfoSuccess decides whether there are courses
        // to show.
        mRlCourseBar.setVisibility(View.GONE);
        mRlPb.setVisibility(View.GONE);
        // Needs initFragments to have run, because updateFragmentData calls both fragment fields
        // directly.
        updateClassAndCourse();
        updateFragmentData();

    }

    /**
     * Joins class names with "、", e.g. classes A and B give "A、B". A null list shows "暂无班级"
     * instead.
     */
    private void handleClassList() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mClassInfoList == null) {
            mTvClassList.setText("暂无班级");
            return;
        }
        for (int i = 0; i < mClassInfoList.size(); i++) {
            if (mClassInfoList.get(i) != null) {
                stringBuilder.append(mClassInfoList.get(i).getClaname());
                if (i != mClassInfoList.size() - 1) {
                    stringBuilder.append("、");
                }
            }
        }
        mTvClassList.setText(stringBuilder.toString());

    }

    private void setSortStatus() {
        // Flips the shared sort state, then passes its inverse to both fragments as their sort
        // flag and reloads them.
        mLlSortByCreateTime.setSelected(!mLlSortByCreateTime.isSelected());

        if (fragmentList != null && fragmentList.get(0) != null) {
            fragmentList.get(0).setSortflg(!mLlSortByCreateTime.isSelected());
            fragmentList.get(0).refreshData();
        }
        if (fragmentList != null && fragmentList.get(1) != null) {
            fragmentList.get(1).setSortflg(!mLlSortByCreateTime.isSelected());
            fragmentList.get(1).refreshData();
        }
    }

    /**
     * Only asks the presenter to reload; the result comes back through onGetStuInfoSuccess.
     */
    private void updateClassAndCourse() {
        stuDetailPresenter.requestData();

    }

    /**
     * Gives both fragments a new DataBean with the current student and organisation, then
     * refreshes each one.
     */
    private void updateFragmentData() {
        StuAttendanceResponse.DataBean dataBean = new StuAttendanceResponse.DataBean();
        dataBean.setStid(getStid());
        dataBean.setOrgid(getOrgid());
        calendarAttendanceRecFragment.updateData(dataBean);
        listModeAttendanceRecFragment.updateData(dataBean);
        calendarAttendanceRecFragment.refreshData();
        listModeAttendanceRecFragment.refreshData();
    }


    /**
     * With no courses the bar is hidden. Otherwise the first course fills the collapsed row, and
     * the expand toggle appears only when there are two or more courses.
     */
    private void showCourseList() {
        if (courseList == null || courseList.size() == 0) {
            mRlCourseBar.setVisibility(View.GONE);
            return;
        }
        mRlCourseBar.setVisibility(View.VISIBLE);
        stuCourseListViewHolder.refresh(firstBean, 0);
        if (courseList.size() == 1) {
            mLlExpendCourse.setVisibility(View.GONE);
        } else {
            mLlExpendCourse.setVisibility(View.VISIBLE);
            mTvExpendCourse.setText(courseList.size() + "门课程");
        }


    }

    /**
     * Always returns "00", the value this screen reports through the view contract.
     */
    @Override
    public String getflg() {
        return "00";
    }
}
