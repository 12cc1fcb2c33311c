/*
 * Shows a class's timeline of image and comment records under a collapsing app bar, with
 * pull-to-refresh and paged loading driven by a list presenter through the contract callbacks.
 * onCreate colours the status bar, binds views, runs initView, initData and initListener in that
 * order, then requests the first page. Intent extras supply the class id, student id, counts,
 * class name and a mode flag that decides whether adding a record opens a single-student form or a
 * student selection screen. A successful add or edit raises the shown counts, reloads from the
 * first page and makes the back press return RESULT_OK. Sharing first calls a second presenter,
 * then builds the share content from the first loaded record.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.presentation.home.AppBarStateChangeListener;
import com.brarerio.android.vgbox.presentation.home.tea_review.single_detail.TeaReviewSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.OrgClassImageClass1V1Presenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.GetTimeLimitContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.GetTimeLimitPresenter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two contracts: the paged class record list and the time-limit check that
 * comes before the share dialog.
 */
public class OrgClassImageClassDetailActivity extends BaseActivity implements OrgClassImageClassContract.GetListModuleByClassView, GetTimeLimitContract.GetTimeLimitInvalidView<GetTimeLimitContract.GetTimeLimitInvalidPresenter> {

    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.v_divider)
    View mVDivider;
    /**
     * These four colours are swapped between the top bar, title, divider and status bar when the
     * app bar collapses or expands.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.ll_student_count)
    LinearLayout mLlStudentCount;
    @BindView(R.id.tv_student_count)
    TextView mTvStudentCount;
    @BindView(R.id.tv_send_teacher_count)
    TextView mTvSendTeacherCount;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_send_comment_record)
    FrameLayout mFlSendCommentRecord;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;


    /**
     * Created in initView; showLoading uses it to show or dismiss the progress indicator.
     */
    private KProgressHUD mHud;

    /**
     * Assigned only through setPresenter; onCreate and the refresh, load-more and result handlers
     * all call it, so it must be set before onCreate asks for the first page.
     */
    private OrgClassImageClassContract.GetListModuleByClassPresenter mPresenter;

    private String mClassId;
    private String mStudentId;
    private String mOneForOne;
    /**
     * Record count shown in the header; it starts from the RECORD_COUNT extra and is raised
     * locally after each successful add instead of being fetched again.
     */
    private int mInitRecordCount;
    /**
     * Per-add increment for the record count; this differs from mAllStudentCount, which is only
     * displayed.
     */
    private int mStudentCount;
    private int mAllStudentCount;
    /**
     * Set after any successful add or edit, so that onBackPressed reports RESULT_OK to the caller.
     */
    private boolean mSendRecordFlag;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private OrgClassImageListModuleAdapter mAdapter;
    /**
     * Intent extra keys for the counts read in initData.
     */
    public static final String STUDENT_COUNT = "student_count";
    public static final String ALL_STUDENT_COUNT = "all_student_count";
    public static final String RECORD_COUNT = "record_count";
    public static final String TEACHER_COUNT = "teacher_count";

    private GetTimeLimitContract.GetTimeLimitInvalidPresenter mGetTimeLimitPresenter;
    private String mInvalid;

    private NewsShareDialog newsShareDialog;
    /**
     * Kept as fields because the app bar listener recolours the status bar long after onCreate;
     * they must be assigned before initListener runs.
     */
    Window statusBarWindow;
    View decorView;

    /**
     * Builds the share payload: the title comes from the class name extra plus the current org
     * name, and the text and image come from the first record of the first group when one exists.
     */
    private ShareBean getShareBean() {
        ShareBean bean = new ShareBean();
        String imgUrl = UserRepository.getInstance().getOrgPicUrl();
        String title = getIntent().getStringExtra("arg_class_name") + "的成长轨迹（" + UserRepository.getInstance().getCurrentOName() + "）";
        String text = "点击查看详情";

        // The text and image defaults stay in place when the list is empty or the first group has
        // no records.
        if (mDataList != null && mDataList.size() > 0) {
            ClassImageListModuleBean.DataBean sncourserListBean = mDataList.get(0);

            if (sncourserListBean != null && !CommonUtil.isListEmpty(sncourserListBean.getList())) {
                ClassImageListModuleBean.DataBean.ListBean listBean = sncourserListBean.getList().get(0);
                if (!StringUtils.isEmptyString(listBean.getContent())) {
                    text = listBean.getContent();
                }
                // The multi-picture field is checked first; e.g. "a.jpg,b.jpg" gives "a.jpg", and
                // the single-picture field is used only when that field is empty.
                String contentpicsurl = listBean.getContentpicsurl();
                String contentpicurl = listBean.getContentpicurl();
                if (!StringUtils.isEmptyString(contentpicsurl)) {
                    imgUrl = contentpicsurl.split(",")[0];
                } else if (!StringUtils.isEmptyString(contentpicurl)) {
                    imgUrl = contentpicurl.split(",")[0];
                }
            }
        }
        // Falls back to a fixed image when neither the org picture nor any record picture gave a
        // URL.
        if (StringUtils.isEmptyString(imgUrl)) {
            imgUrl = "http://static.media-host.example/matter/logoWE17.jpg";
        }
        bean.setContentText(text);
        bean.setImageUrl(imgUrl);
        bean.setTitle(title);
        String claid = mClassId;
        String stids = mStudentId;
        String uid = UserRepository.getInstance().getUid();
        String phone = StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname());
        String roleid = StringUtils.handleString(UserRepository.getInstance().getRoleid());
        String orgid = UserRepository.getInstance().getCurrentOId() + "";

        // The share link joins the class, student, user, role, org and rbiid values straight into
        // the query string; all three URL fields of the bean get the same link.
        String url = "https://www.share-host.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html?" +
                "flg=02&pageNo=1&claid=" + claid + "&stid=" + stids + "&uid=" + uid + "&phone=" + phone +
                "&roleid=" + roleid + "&orgid=" + orgid + "&nums=0&size=10000&type=02,09" + "&rbiid=" + UserRepository.getInstance().getRbiid() + "&classflg=01";
        Debug.log(d, "url:" + url);

        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);

        return bean;
    }

    /**
     * Reads the intent extras into fields and header views. It needs mAdapter from initView, and
     * it creates both presenters, which the later calls in onCreate depend on.
     */
    private void initData() {
        mClassId = getIntent().getStringExtra("class_id");
        mStudentId = getIntent().getStringExtra("student_id");
        mStudentCount = getIntent().getIntExtra(STUDENT_COUNT, 0);
        mAllStudentCount = getIntent().getIntExtra(ALL_STUDENT_COUNT, 0);
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_class_name"))) {
            mTvClassName.setText(getIntent().getStringExtra("arg_class_name"));
        }

        mOneForOne = getIntent().getStringExtra("arg_common_flag");

        // In "01" mode the student count row is hidden and the single tag is shown; any other
        // value, including null, shows the count row instead.
        if ("01".equals(mOneForOne)) {
            mTvEmptyView.setText("暂无课堂影像·评语");
            mLlStudentCount.setVisibility(View.GONE);
            mTvSingleTag.setVisibility(View.VISIBLE);
        } else {
            mLlStudentCount.setVisibility(View.VISIBLE);
            mTvSingleTag.setVisibility(View.GONE);
        }

        // The adapter gets the flag only when it is non-empty; otherwise its own default stays.
        if (!StringUtils.isEmptyString(mOneForOne)) {
            mAdapter.setOneforone(mOneForOne);
        }
        // The header shows the all-students count, while student_count is kept only for raising
        // the record count after an add.
        mTvStudentCount.setText(String.valueOf(mAllStudentCount));
        mInitRecordCount = getIntent().getIntExtra(RECORD_COUNT, 0);
        mTvRecordCount.setText(String.valueOf(mInitRecordCount));
        mTvSendTeacherCount.setText(String.valueOf(getIntent().getIntExtra(TEACHER_COUNT, 0)));


        // Neither instance is stored here; the fields are filled only through setPresenter and
        // setSpecialPresenter.
        new OrgClassImageClass1V1Presenter(this);

        new GetTimeLimitPresenter(this);
    }

    private void initListener() {
        // Collapsed gives a white bar with a black title, back icon and dark status bar icons;
        // every other state restores the blue bar with white elements.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    // 折叠状态
                    //实现沉浸式状态栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        statusBarWindow.setStatusBarColor(whiteColor);
                        // The light status bar flag switches the status bar icons to dark so they
                        // show on white; passing 0 in the else branch clears it again.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    mTvPageTitle.setTextColor(blackColor);
                    mRlTopBar.setBackgroundColor(whiteColor);

                    mIvFinish.setImageResource(R.mipmap.back_black);

                    mVDivider.setBackgroundColor(grayColor);
                } else {
                    //实现沉浸式状态栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        statusBarWindow.setStatusBarColor(blueColor);
                        decorView.setSystemUiVisibility(0);
                    }
                    // 展开状态
                    mTvPageTitle.setTextColor(whiteColor);
                    mRlTopBar.setBackgroundColor(blueColor);
                    mIvFinish.setImageResource(R.mipmap.back_white);
                    mVDivider.setBackgroundColor(blueColor);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh clears any earlier "no more data" state so paging can work
                // again, then reloads from the first page.
                refreshlayout.setNoMoreData(false);
                mPresenter.getOrgClassImageListModuleByClass(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true tells the presenter to fetch the next page, which
                // getListDataSuccess then appends.
                mPresenter.getOrgClassImageListModuleByClass(true);
            }
        });

        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both branches use COMMIT_HOMEWORK_CODE, so onActivityResult handles either screen's
        // result the same way.
        mFlSendCommentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this mode passes the student id, because the record targets that single
                // student; the other mode lets the user pick students on the next screen.
                if ("01".equals(mOneForOne)) {//一对一添加
                    Intent intent = new Intent(OrgClassImageClassDetailActivity.this, CreateCommentRecordActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", mClassId);
                    intent.putExtra("arg_claid", mClassId);
                    intent.putExtra("student_id", mStudentId);
                    intent.putExtra("arg_stids", mStudentId);
                    intent.putExtra("arg_one_for_one", mOneForOne);
                    intent.putExtra("arg_show_type", "page_type_class_image");
                    intent.putExtra("page_title", "添加影像·评语");
                    startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                } else {
                    Intent intent = new Intent(OrgClassImageClassDetailActivity.this, ClassImageSelectStuActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", mClassId);
                    intent.putExtra("arg_claid", mClassId);
                    intent.putExtra("view_type", "00");
                    intent.putExtra("arg_show_type", "00");
                    intent.putExtra("page_title", "添加影像·评语");
                    startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                }
            }
        });

        // Only stuImName from the clicked item is passed on; the other callback arguments are
        // ignored here.
        mAdapter.setOnItemClickListener(new OrgClassImageListModuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String studentId, String note, String type, String stuJobId, String stuJobPic, String stuImName, String stuName) {
                // UPDATE_CLASS_IMAGE makes onActivityResult reload the list without changing the
                // header counts.
                TeaReviewSingleDetailActivity.startActivityForResult(OrgClassImageClassDetailActivity.this, stuImName, RequestCode.UPDATE_CLASS_IMAGE);
            }

            @Override
            public void onItemLongClick(View view, int stuStatus) {

            }

            @Override
            public void onNoWeekOrMonthDataClick() {
                // Follows the same two paths as the send button, but these intents do not set
                // arg_show_type.
                if ("01".equals(mOneForOne)) {//一对一添加

                    Intent intent = new Intent(OrgClassImageClassDetailActivity.this, CreateCommentRecordActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", mClassId);
                    intent.putExtra("arg_claid", mClassId);
                    intent.putExtra("student_id", mStudentId);
                    intent.putExtra("arg_stids", mStudentId);
                    intent.putExtra("arg_one_for_one", mOneForOne);
                    intent.putExtra("page_title", "添加影像·评语");
                    startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                } else {
                    Intent intent = new Intent(OrgClassImageClassDetailActivity.this, ClassImageSelectStuActivity.class);
                    intent.putExtra("comment_type", "02");
                    intent.putExtra("class_id", mClassId);
                    intent.putExtra("arg_claid", mClassId);
                    intent.putExtra("view_type", "00");
                    intent.putExtra("page_title", "添加影像·评语");
                    startActivityForResult(intent, RequestCode.COMMIT_HOMEWORK_CODE);
                }
            }

        });

        mIvDoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty list a toast appears and nothing is requested; otherwise the
                // time-limit result opens the share dialog.
                if (mDataList.size() > 0) {
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                } else {
                    ToastUtil.toastCenter(OrgClassImageClassDetailActivity.this, "暂无任何成长轨迹(课堂影像·评语)");
                }
            }
        });
    }

    /**
     * Must run before initData, which calls mAdapter.setOneforone, and before initListener, which
     * registers on the adapter.
     */
    private void initView() {
        mHud = HUDUtils.create(this);
        mDataList = new ArrayList<>();
        mAdapter = new OrgClassImageListModuleAdapter(this, mDataList, 1);
        // The two drawables are the divider backgrounds for the vertical list.
        CommonUtil.initVerticalRecycleView(this, mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15, R.drawable.recycler_view_divider_bg_height_6);
        mRvRecord.setAdapter(mAdapter);
    }

    /**
     * Shared end step for every list result: it hides the loading views, stops both refresh
     * animations and shows the empty text only while the list has no items.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the class_id extra; it stays null until initData has run.
     */
    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public void getListDataFail(String errorMsg) {
        // On failure the list is left as it was, so earlier items stay visible and the empty text
        // appears only if nothing was loaded before.
        setDataStatus();
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void getTimeLimitInvalidFail(String msg) {

        // A failed check still opens the share dialog with the same content, so sharing does not
        // depend on this request succeeding.
        ShareBean shareBean = getShareBean();
        newsShareDialog = NewsShareDialog.newInstance(shareBean);

        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    @Override
    public void getTimeLimitInvalidSuccess(String invalid) {
        // The returned value is stored before the dialog is built; the share content is the same
        // as on failure.
        this.mInvalid = invalid;
        ShareBean shareBean = getShareBean();
        newsShareDialog = NewsShareDialog.newInstance(shareBean);

        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void noData() {
        // Clears the items in place so the adapter shows an empty list and setDataStatus shows the
        // empty text.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // Finishes load-more after 1 ms as a success with the no-more-data flag set; further
            // load-more is blocked until a refresh or a result handler calls setNoMoreData(false).
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After an add, a teacher count of "0" becomes "1" and the record count rises by
        // student_count, e.g. 12 records with 5 students become 17, then the list reloads from the
        // first page.
        if (resultCode == RESULT_OK && requestCode == RequestCode.COMMIT_HOMEWORK_CODE) {
            if (TextUtils.equals("0", mTvSendTeacherCount.getText())) {
                mTvSendTeacherCount.setText("1");
            }
            mInitRecordCount += mStudentCount;
            mTvRecordCount.setText(String.valueOf(mInitRecordCount));
            mSendRecordFlag = true;

            mRefreshLayout.setNoMoreData(false);
            mPresenter.getOrgClassImageListModuleByClass(false);
        }
        // After an edit from the detail screen, only the list is reloaded and the return flag is
        // set; the counts stay as they are.
        if (resultCode == RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            mSendRecordFlag = true;
            mRefreshLayout.setNoMoreData(false);
            mPresenter.getOrgClassImageListModuleByClass(false);
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set just before the default back handling finishes the activity; the back
        // icon also goes through this method.
        if (mSendRecordFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusBarWindow = getWindow();
        decorView = statusBarWindow.getDecorView();
        // Drawing the system bar background and clearing translucent status are both needed for
        // setStatusBarColor to take effect.
        statusBarWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 表示该Window管理着规划状态栏背景
        statusBarWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarWindow.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(0);
        }


        setContentView(R.layout.activity_org_class_image_class_detail);
        // Views must be bound before initView and initData touch them; the unbinder comes from the
        // second bind call.
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // The first page is requested only after the listeners and presenters exist, so its
        // callbacks find the adapter and the refresh layout ready.
        mPresenter.getOrgClassImageListModuleByClass(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from a share target, the dialog (if one was ever created) is told to drop
        // its loading state.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // Does nothing only when the activity is finishing and the HUD exists; otherwise it shows
        // or dismisses the HUD.
        if (isViewFinished() && mHud != null) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> dataBeanList, boolean isLoadMore) {
        // A first-page or refresh result replaces the items, while a load-more result is appended
        // to the ones already shown.
        if (!isLoadMore) {
            mDataList.clear();
        }
        mDataList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(OrgClassImageClassContract.GetListModuleByClassPresenter presenter) {
        // Supplies the list presenter that onCreate and the refresh, load-more and result handlers
        // call.
        this.mPresenter = presenter;
    }

    @Override
    public void setSpecialPresenter(GetTimeLimitContract.GetTimeLimitInvalidPresenter presenter) {
        // Supplies the presenter that the share button calls to start the time-limit check.
        this.mGetTimeLimitPresenter = presenter;
    }
}
