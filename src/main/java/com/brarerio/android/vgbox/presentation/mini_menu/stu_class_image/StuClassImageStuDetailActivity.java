/*
 * Shows a student's class-image comment records and lets the user switch among the student
 * identities in a horizontal strip. An identity list fills the strip, and updateUserView copies
 * the chosen identity into the m* fields. loadFragment then builds a ViewPager from those fields,
 * with a big-image page at index 0 and a list page at index 1. setCurrentPage keeps the tabs,
 * radio buttons and pager in step and pushes the current sort flag to the visible page. Class
 * selection, new comment records and sharing open other activities, and onActivityResult applies
 * their results to the fields and pages.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.home.AppBarStateChangeListener;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.BigImageModuleFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.ListModuleFragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.StudentGrowingMemoryActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.SelectStuOrgClassActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectStuInfoAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.gravitysnaphelper.GravitySnapHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's StuInfoView through the on*Success, on*Failed and getter methods
 * below, and implements OnFragmentDataChangeCallback so that onDataChange can reload the list
 * page.
 */
public class StuClassImageStuDetailActivity extends BaseActivity implements OnFragmentDataChangeCallback,
        StuMiniMenuInfoContact.StuInfoView {


    private static final String TAG = "StuClassImageStuDetailA";

    public static final String ARG_STUDENT_STATUS = "arg_student_status";
    @BindView(R.id.rb_big_image_module)
    RadioButton mRbBigImageMode;
    @BindView(R.id.rb_list_module)
    RadioButton mRbListMode;

    @BindView(R.id.tv_module_big_image)
    TextView mTvModuleBigImage;
    @BindView(R.id.tv_module_list)
    TextView mTvModuleList;


    @BindView(R.id.vp_module)
    ViewPager mVpModule;
    @BindView(R.id.fl_send_comment_record)
    FrameLayout mFlSendCommentRecord;
    @BindView(R.id.tv_sort_by_new_time)
    TextView mTvSortByNewTime;
    @BindView(R.id.tv_sort_by_old_time)
    TextView mTvSortByOldTime;
    @BindView(R.id.ll_sort_by_create_time)
    LinearLayout mLlSortByCreateTime;
    @BindView(R.id.rg_change_module)
    RadioGroup mRgChangeModule;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.iv_more_arrow)
    View mIvMoreArrow;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_stu_identity)
    RelativeLayout mRlStuIds;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.rv_stu_identity)
    RecyclerView mRvStuIdentity;
    /**
     * These colors are swapped on the top bar, divider and status bar as the app bar collapses or
     * expands.
     */
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_104)
    int classGreyColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;

    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    /**
     * Sort flag handed to the pager fragments: "00" while the sort layout is unselected, and "01"
     * once setSortStatus selects it.
     */
    private String mTimeFlag = "00";
    private String mRbiid;
    private List<FragmentBase> mFragmentList;
    /**
     * Index of the page that setCurrentPage last applied. The value -1 means none, so the first
     * setCurrentPage(0) is not skipped by its equality check.
     */
    private int curPos = -1;
    /**
     * Set after a record is created or a class image is updated, so that onBackPressed reports
     * RESULT_OK to the caller.
     */
    private boolean mSendRecordFlag;
    private KProgressHUD hud;
    private String mSystid;
    private AllOrgClassInfo.DataBean mCurOrgClassInfo;
    /**
     * Backing list shared with stuInfoAdapter. It is cleared and refilled in place so that the
     * adapter sees the new entries.
     */
    List<OrgRelationStuInfo.StdInfoBean> stuInfoList;
    /**
     * The identity whose fields updateUserView copies into the m* fields. It is replaced on an
     * identity click or when a new list arrives.
     */
    OrgRelationStuInfo.StdInfoBean currentStuInfo;
    SelectStuInfoAdapter stuInfoAdapter;
    String[] stuIdentities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and the status bar color are set before the layout is inflated.
        initStatuBar();
        setContentView(R.layout.activity_stu_class_image_stu_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // stuClassImagePresenter is assigned only in setPresenter, so loadData on the next lines
        // relies on that field being set by this point.
        new StuInfoPresenterImpl(this);
        initView();
        loadData();
        // initListener must follow initView, because it registers a click listener on
        // stuInfoAdapter, which initStuRecyclerView creates.
        initListener();
    }

    /**
     * Of the list callbacks below, getCacheSuccess fills only the strip and header.
     * onGetAllStuInfoSuccess also builds the pager fragments.
     */
    private void loadData() {
        stuClassImagePresenter.getStuAllIndentiesInfo();
    }

    private void initListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When collapsed, the top bar turns white with a black back icon, shows the mode
                // radio group instead of the title and hides the share button. Any other state
                // restores the blue bar.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //toolbar完全折叠情况下的处理要抽屉自动缩小时处理
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Dark status-bar icons need the API 23 light-status-bar flag, hence the M
                        // check here. The other branch needs only API 21 for setStatusBarColor.
                        statusWindow.setStatusBarColor(whiteColor);
                        //将状态栏文字字体颜色改为深色，这样文字是可见的
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    mRgChangeModule.setVisibility(View.VISIBLE);
                    mTvPageTitle.setVisibility(View.GONE);
                    mRlTopBar.setBackgroundColor(whiteColor);
                    mIvFinish.setImageResource(R.mipmap.back_black);
                    mIvDoShare.setVisibility(View.GONE);
                    mVDivider.setBackgroundColor(grayColor);

                } else {
                    //抽屉展开时状态栏处理
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        statusWindow.setStatusBarColor(blueColor);
                        // Clearing the light flag returns the status-bar icons to light on the
                        // blue background.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    mRgChangeModule.setVisibility(View.GONE);
                    mTvPageTitle.setVisibility(View.VISIBLE);
                    mTvPageTitle.setTextColor(whiteColor);
                    mRlTopBar.setBackgroundColor(blueColor);
                    mIvFinish.setImageResource(R.mipmap.back_white);
                    mIvDoShare.setVisibility(View.VISIBLE);
                    mVDivider.setBackgroundColor(blueColor);
                }
            }
        });

        stuInfoAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgRelationStuInfo.StdInfoBean>() {
            @Override
            public void onItemClick(OrgRelationStuInfo.StdInfoBean data, int position) {
                // Tapping the identity already shown does nothing; identities are compared by
                // their stids value.
                if (currentStuInfo.getStids().equals(data.getStids())) return;
                currentStuInfo = data;
                stuInfoAdapter.removeAllSelected();
                stuInfoAdapter.setSelceted(position);
                updateUserView();
                // A new identity gets fresh fragment instances instead of updating the old ones.
                loadFragment();
            }
        });
    }


    @Override
    public void onGetAllStuInfoSuccess(List<OrgRelationStuInfo.StdInfoBean> bean) {
        // When isListEmpty reports the list empty, nothing below runs, so the progress overlay
        // stays visible and the previous identity is kept.
        if (!CommonUtil.isListEmpty(bean)) {
            mRlPb.setVisibility(View.GONE);
            stuInfoList.clear();
            stuInfoList.addAll(bean);
            stuInfoAdapter.setSelceted(0);
            stuInfoAdapter.notifyDataSetChanged();
            // With one identity the switcher row is hidden, and with more than three the more
            // arrow appears. For example, 5 identities show the row and the arrow, while 2 show
            // only the row.
            if(stuInfoList.size() == 1) {
                mRlStuIds.setVisibility(View.GONE);
            } else {
                mRlStuIds.setVisibility(View.VISIBLE);
            }
            if (stuInfoList.size() > 3) {
                mIvMoreArrow.setVisibility(View.VISIBLE);
            } else {
                mIvMoreArrow.setVisibility(View.GONE);
            }
            // The first identity becomes current, matching the selection just marked in the strip,
            // and then the header and pages are built from it.
            currentStuInfo = bean.get(0);
            updateUserView();
            loadFragment();
        }
    }

    @Override
    public void onGetAllStuInfoFailed(String errorMsg) {
        // The failure message is shown as a toast, and the strip and pages keep whatever they
        // already held.
        ToastUtil.toastCenter(this, errorMsg);
    }

    private void updateUserView() {
        // These fields are read by loadFragment, the click handlers and the getters, so this
        // method must run before loadFragment.
        mSystid = currentStuInfo.getSystid();
        mStids = currentStuInfo.getStids();
        mClaids = currentStuInfo.getClaids();
        mCurClassName = currentStuInfo.getClassNames();

        mStudentName = currentStuInfo.getStname();
        mStudentAvatar = currentStuInfo.getPicurl();
        mOrgName = currentStuInfo.getOname();
        mOrgLogo = currentStuInfo.getLogosurl();
        mOrgid = currentStuInfo.getOrgid();
        mRbiid = currentStuInfo.getRbiid();
        String age = currentStuInfo.getAge();
        String sex = currentStuInfo.getSex();

        // The students placeholder image is shown when the avatar URL cannot be loaded.
        PicassoUtil.showImageWithDefault(this, mStudentAvatar, mIvAvatar, R.mipmap.students);

        if (!StringUtils.isEmptyString(mStudentName)) {
            mTvName.setText(mStudentName);
        }

        // Any sex value other than Constants.SEX_MAN, including null, gets the female icon and
        // background.
        mIvGender.setImageResource(TextUtils.equals(Constants.SEX_MAN, sex) ?
                R.mipmap.space_man :
                R.mipmap.space_woman);
        mLlGenderAge.setBackgroundResource(TextUtils.equals(Constants.SEX_MAN, sex) ?
                R.drawable.zts_alter_sex_man :
                R.drawable.shape_ff9bdd_radius_2);
        mTvAge.setText(age);

        if (!StringUtils.isEmptyString(mOrgName)) {
            mTvOrgName.setText(mOrgName);
        }

        // The picker is shown when the student has more than one organization or several
        // comma-joined class ids. For example, orgCnt 1 with claids "12,34" shows the picker
        // labelled "1".
        if(currentStuInfo.getOrgCnt() > 1 || mClaids.contains(",")) {
            mTvSelect.setText(currentStuInfo.getOrgCnt() + "");
            mLlSelect.setVisibility(View.VISIBLE);
        } else {
            mLlSelect.setVisibility(View.GONE);
        }

        // Grey marks class names that come from the identity. A class picked through
        // SelectStuOrgClassActivity is shown in blue instead.
        mTvClassList.setTextColor(classGreyColor);
        mTvClassList.setText(mCurClassName);
        // onGetStuInfoSuccess later rewrites this label from the returned class list.
        loadClassName();
    }

    private void loadClassName() {
        stuClassImagePresenter.getStuClassAndCourseData();
    }

    private void initView() {
        mTvPageTitle.setText("导师点评（课堂影像）");
        // This HUD is the one that showLoading shows and dismisses.
        hud = HUDUtils.create(this);
        initStuRecyclerView();
        // Starting unselected makes the sort layout agree with the default "00" in mTimeFlag.
        mLlSortByCreateTime.setSelected(false);
    }

    private void initStuRecyclerView() {
        stuInfoList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // The value is milliseconds per pixel. At 480 dpi it is 0.3125 ms,
                                // so a 1000 px scroll takes about 313 ms.
                                return 150.0f / displayMetrics.densityDpi;
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With nested scrolling off, the strip does not pass its scroll events to the app bar, so
        // scrolling it does not collapse or expand the header.
        mRvStuIdentity.setNestedScrollingEnabled(false);
        mRvStuIdentity.setLayoutManager(linearLayoutManager);
        stuInfoAdapter = new SelectStuInfoAdapter(this, stuInfoList);
        mRvStuIdentity.setAdapter(stuInfoAdapter);
        // Snapping to the start edge leaves an item aligned at the left after a fling or an arrow
        // scroll.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START, true);
        snapHelper.attachToRecyclerView(mRvStuIdentity);
    }

    /**
     * These getters return the current selection. After a class selection, they return the values
     * SelectStuOrgClassActivity sent back instead of the identity's own values.
     */
    @Override
    public String getStid() {
        return mStids;
    }

    @Override
    public String getClaid() {
        return mClaids;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getStPhone() {
        return null;
    }

    @Override
    public String getflg() {
        // Fixed flag value; unlike the getters around it, it does not depend on the selected
        // identity.
        return "01";
    }

    @Override
    public String getSystid() {
        return mSystid;
    }

    private void loadFragment() {
        // Each call builds new fragments and a new pager adapter, so any state held by the
        // previous pages is dropped.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(BigImageModuleFragment.newInstance(mClaids,
                mStids,
                mStudentName,
                mOrgid,
                currentStuInfo.getLogosurl(),
                mOrgName,
                mRbiid));
        mFragmentList.add(ListModuleFragment.newInstance(mClaids,
                mStids,
                mStudentStatus,
                mStudentName,
                mStudentAvatar,
                mOrgName,
                mOrgid,
                mRbiid));
        // Other code reaches the fragments in this list by index, with 0 for big image and 1 for
        // list, and casts them to those types. The order added above must therefore stay as it is.
        mVpModule.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });

        mVpModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes are routed through setCurrentPage so that the tabs and the sort flag
                // follow the pager.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages this limit is 1, so both pages stay created while either one is shown.
        mVpModule.setOffscreenPageLimit(mFragmentList.size() - 1);

        mTvModuleList.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // curPos is reset so that the new fragments get mTimeFlag and the tab labels are styled
        // even when an earlier identity was already on page 0.
        curPos = -1;
        setCurrentPage(0);
    }

    /**
     * Fields describing the student being shown. updateUserView sets them from currentStuInfo, and
     * a class selection result overwrites some of them.
     */
    private String mStudentName;
    private String mStids;
    private String mClaids;
    private String mOrgName;
    private String mStudentAvatar;
    private String mOrgLogo;
    private String mOrgid;
    /**
     * Status passed to the list page and the record-creation screen; nothing here changes it from
     * "00".
     */
    private String mStudentStatus = "00";
    private List<AttendanceRecStuInfo.DataBean.ClassesListBean> mClassInfoList;
    private String mCurClassName;

    @OnClick({R.id.rb_big_image_module, R.id.rb_list_module,
            R.id.fl_send_comment_record, R.id.iv_do_share, R.id.iv_finish,
            R.id.tv_sort_by_new_time, R.id.tv_sort_by_old_time,
            R.id.ll_select, R.id.tv_module_big_image, R.id.tv_module_list, R.id.iv_more_arrow})
    public void onClick(View view) {
        // Each mode's radio button and text label lead to the same page.
        switch (view.getId()) {
            case R.id.rb_big_image_module:
            case R.id.tv_module_big_image:
                setCurrentPage(0);
                break;
            case R.id.rb_list_module:
            case R.id.tv_module_list:
                setCurrentPage(1);
                break;
            // Opens record creation for a result. A RESULT_OK under COMMIT_HOMEWORK_CODE reloads
            // both pages.
            case R.id.fl_send_comment_record:
                Intent intent = new Intent(this, CreateCommentRecordActivity.class);
                intent.putExtra("student_id", mStids);
                intent.putExtra("page_title", "添加影像·评语");
                intent.putExtra("org_id", mOrgid);
                intent.putExtra("class_id", mClaids);
                intent.putExtra("class_name", mCurClassName);
                intent.putExtra("student_status", mStudentStatus);
                intent.putExtra("comment_type", "03");
                startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                break;
            case R.id.iv_do_share:
                // Sharing needs the fragments, which exist only after loadFragment has run.
                if(mFragmentList == null) return;
                // Share data comes from the big-image page at index 0. When that list is empty, a
                // toast is shown instead.
                if (((BigImageModuleFragment) mFragmentList.get(0)).getShareData().size() > 0) {
                    Intent shareIntent = new Intent(this, StudentGrowingMemoryActivity.class);
                    shareIntent.putExtra("arg_student_avatar", mStudentAvatar);
                    shareIntent.putExtra("arg_student_name", mStudentName);
                    shareIntent.putExtra("arg_org_name", mOrgName);
                    shareIntent.putExtra("arg_org_label", currentStuInfo.getLogosurl());
                    shareIntent.putExtra("arg_org_adress", currentStuInfo.getAddress());
                    shareIntent.putExtra("arg_claid", mClaids);
                    shareIntent.putExtra("arg_stid", mStids);
                    shareIntent.putExtra("arg_org_id", mOrgid);
                    shareIntent.putExtra("arg_rbiid", mRbiid);
                    shareIntent.putExtra("time_flag", mTimeFlag);
                    Bundle bundle = new Bundle();
                    // Because of this cast, the list returned by getShareData must be Serializable
                    // at run time, or a ClassCastException is thrown here.
                    bundle.putSerializable("share_data", (Serializable) ((BigImageModuleFragment) mFragmentList.get(0)).getShareData());
                    shareIntent.putExtras(bundle);
                    startActivity(shareIntent);
                } else {
                    ToastUtil.toastCenter(this, "暂无任何成长轨迹(课堂影像·评语)");
                }
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_sort_by_new_time:
                if (mTvSortByNewTime.isSelected())
                    setSortStatus();
                break;
            case R.id.tv_sort_by_old_time:
                if (!mTvSortByOldTime.isSelected())
                    setSortStatus();
                break;
            case R.id.ll_select:
                // Fetches the organizations and classes; onGetStuOrgClassesDataSuccess opens the
                // picker with them.
                stuClassImagePresenter.getStuOrgClassesData();
                break;
            case R.id.iv_more_arrow:
                // Scrolls the strip three items past the last visible one, clamped to the end.
                // With 6 items and item 2 last visible, the target is 5; with item 4 last visible,
                // the target 7 is clamped to 5.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvStuIdentity.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (stuInfoList.size() > lastCompletelyVisibleItemPosition) {
                    int targetPosition = lastCompletelyVisibleItemPosition + 3;
                    if (targetPosition > stuInfoAdapter.getItemCount() - 1) {
                        targetPosition = stuInfoAdapter.getItemCount() - 1;
                    }
                    mRvStuIdentity.smoothScrollToPosition(targetPosition);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK receives every result first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.COMMIT_HOMEWORK_CODE
                    || requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
                // Remembered so that onBackPressed returns RESULT_OK, and both pages reload to
                // show the new or changed record.
                mSendRecordFlag = true;
                ((ListModuleFragment) mFragmentList.get(1)).refreshData();
                ((BigImageModuleFragment) mFragmentList.get(0)).refreshData();
            }
        }

        // A class selection replaces the ids and names with the returned values, while mRbiid and
        // mOrgLogo keep the identity's values.
        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_CLASS) {
            mCurClassName = data.getStringExtra("class_name");
            mClaids = data.getStringExtra("class_id");
            mStids = data.getStringExtra("student_id");
            mOrgid = data.getStringExtra("org_id");
            mOrgName = data.getStringExtra("org_name");
            mTvOrgName.setText(mOrgName);
            mTvClassList.setText(mCurClassName);
            mTvClassList.setTextColor(blueColor);
            // When no class id is returned, only the labels change and the pages keep their
            // previous selection.
            if (!StringUtils.isEmptyString(mClaids)) {
                loadClassName();
                refreshFragment();
            }

        }
    }

    private void refreshFragment() {
        // Both pages receive the same selection values. This is skipped before any fragments
        // exist.
        if(mFragmentList == null) return;
        ((ListModuleFragment) mFragmentList.get(1)).updateSelectFieds(mClaids, mCurClassName, mStids, mOrgid, mOrgName, mOrgLogo, mRbiid);
        ((BigImageModuleFragment) mFragmentList.get(0)).updateSelectFieds(mClaids, mCurClassName, mStids, mOrgid, mOrgName, mOrgLogo, mRbiid);
    }

    @Override
    public void onBackPressed() {
        // Without this flag, the caller gets the default result and is not told that a record
        // changed.
        if (mSendRecordFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Only the list page at index 1 is reloaded when this callback fires.
     */
    @Override
    public void onDataChange() {
        ((ListModuleFragment) mFragmentList.get(1)).refreshData();
    }

    private void setSortStatus() {
        // The selected state of the sort layout decides the flag: selected gives "01" and
        // unselected gives "00".
        mLlSortByCreateTime.setSelected(!mLlSortByCreateTime.isSelected());
        mTimeFlag = mLlSortByCreateTime.isSelected() ? "01" : "00";
        if(mFragmentList == null) return;
        // Only the visible page gets the new flag here. The other page receives it from
        // setCurrentPage when it is shown.
        if (curPos == 0) {
            ((BigImageModuleFragment) mFragmentList.get(curPos)).updateTimeFlag(mTimeFlag);
        } else {
            ((ListModuleFragment) mFragmentList.get(curPos)).updateTimeFlag(mTimeFlag);
        }

    }

    private void setCurrentPage(int pos) {
        // Calls for the page already shown return early. This also stops the onPageSelected
        // callback raised by setCurrentItem below from reapplying the same page.
        if (pos == curPos) return;
        curPos = pos;
        // setCurrentItem runs only when the pager is elsewhere, so not after a swipe has already
        // moved it.
        if (mVpModule.getCurrentItem() != curPos) {
            mVpModule.setCurrentItem(curPos);
        }
        // Page 0 checks the big-image radio button and bolds its label, while the list page gets
        // the opposite styling. Each page receives mTimeFlag when it becomes visible.
        if (curPos == 0) {
            mRbBigImageMode.setChecked(true);
            mTvModuleBigImage.setSelected(true);
            mTvModuleList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvModuleBigImage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvModuleList.setSelected(false);
            ((BigImageModuleFragment) mFragmentList.get(curPos)).updateTimeFlag(mTimeFlag);
        } else {
            mRbListMode.setChecked(true);
            mTvModuleList.setSelected(true);
            mTvModuleList.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvModuleBigImage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvModuleBigImage.setSelected(false);
            ((ListModuleFragment) mFragmentList.get(curPos)).updateTimeFlag(mTimeFlag);
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // Once the activity is finishing, the HUD is left untouched, so the dialog is never shown
        // over a closing window.
        if (isFinishing()) {
            return;
        }
        if (loading) hud.show();
        else hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Reports the activity as finished as soon as it is finishing, before it is destroyed.
        return isFinishing();
    }

    @Override
    public void getCacheSuccess(List<OrgRelationStuInfo.StdInfoBean> beanList) {
        if (isFinishing()) {
            return;
        }
        // Fills the strip and header the same way as onGetAllStuInfoSuccess but does not call
        // loadFragment, so the pages are not rebuilt from this list.
        if (!CommonUtil.isListEmpty(beanList)) {
            mRlPb.setVisibility(View.GONE);
            stuInfoList.clear();
            stuInfoList.addAll(beanList);
            stuInfoAdapter.setSelceted(0);
            stuInfoAdapter.notifyDataSetChanged();
            if(stuInfoList.size() == 1) {
                mRlStuIds.setVisibility(View.GONE);
            } else {
                mRlStuIds.setVisibility(View.VISIBLE);
            }
            if (stuInfoList.size() > 3) {
                mIvMoreArrow.setVisibility(View.VISIBLE);
            } else {
                mIvMoreArrow.setVisibility(View.GONE);
            }
            currentStuInfo = beanList.get(0);
            updateUserView();
        }
    }

    @Override
    public void onGetStuInfoSuccess(AttendanceRecStuInfo bean) {
        if (isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }

        AttendanceRecStuInfo.DataBean dataBean = bean.getData();
        if(dataBean == null) return;
        // A positive unread count replaces the organization count on the picker badge and marks
        // the badge selected; otherwise the badge shows orgCnt again.
        if (dataBean.getUnReadNews() > 0) {
            mTvSelect.setText(dataBean.getUnReadNews() + "");
            mTvSelect.setSelected(true);
        } else {
            mTvSelect.setText(currentStuInfo.getOrgCnt() + "");
            mTvSelect.setSelected(false);
        }

        mClassInfoList = dataBean.getClassesList();
        handleClassList();

    }

    private void handleClassList() {
        // Joins the class names with "、", so names A, B and C give "A、B、C". Null entries add no
        // name, and a null list shows a placeholder label.
        StringBuilder sbClass = new StringBuilder();
        if (mClassInfoList == null) {
            mTvClassList.setText("暂无班级");
            return;
        }
        for (int i = 0; i < mClassInfoList.size(); i ++) {
            if(mClassInfoList.get(i) != null) {
                sbClass.append(mClassInfoList.get(i).getClaname());
                if(i != mClassInfoList.size() -1) {
                    sbClass.append("、");
                }
            }
        }
        mTvClassList.setText(sbClass.toString());
    }

    @Override
    public void onGetStuInfoFailed(String errorMessage) {

    }

    @Override
    public void setPresenter(StuMiniMenuInfoContact.StuInfoPresenter presenter) {
        // This is the only place the presenter field is set; loadData, loadClassName and the
        // picker click all read it.
        stuClassImagePresenter = presenter;
    }

    private StuMiniMenuInfoContact.StuInfoPresenter stuClassImagePresenter;


    @Override
    public void onGetStuOrgClassesDataSuccess(AllOrgClassInfo bean) {
        // Opens the picker with the current class and organization ids. Its result returns to
        // onActivityResult under SELECT_CLASS.
        if (bean != null) {
            SelectStuOrgClassActivity.startActivityForResult(this,
                    bean,
                    getClaid(),
                    getOrgid(),
                    RequestCode.SELECT_CLASS);
        }
    }

    @Override
    public void onGetStuOrgClassesDataFailed(String errorMsg) {
        // A failed fetch only shows the message, and no picker is opened.
        ToastUtil.toastCenter(this, errorMsg);
    }

    /**
     * Kept in fields for the app bar listener, which recolors the status bar on each collapse or
     * expand.
     */
    Window statusWindow;
    View decorView;
    private void initStatuBar() {
        statusWindow = getWindow();
        decorView = statusWindow.getDecorView();
        //设置标志位，表示处理Status Bar，其处于透明状态
        statusWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消透明状态，标志使得系统可绘制状态栏，颜色由其自身绘制
        statusWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setStatusBarColor needs API 21, so older versions keep the system's default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusWindow.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }



}
