/*
 * Shows the paged list of class records for one class and lets the user add a record, open one for
 * editing, and share the class's record page. onCreate builds the adapter, reads the intent
 * extras, wires the listeners and asks the list presenter for the first page. The presenter
 * answers through getListDataSuccess, noData, noMoreData or getListDataFail, and all of these
 * except noMoreData end in setDataStatus. Pull to refresh and the create or edit results reload
 * page one with isMore false, which replaces mDataList, while load-more passes true and appends.
 * Header counters start from intent extras and are only raised locally after a successful create,
 * and mSendRecordFlag makes back navigation return RESULT_OK once anything here has changed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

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
import com.brarerio.android.vgbox.presentation.home.AppBarStateChangeListener;
import com.brarerio.android.vgbox.presentation.home.class_record.single_detail.ClassRecordSingleDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.ClassRecordClass1V1Presenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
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
 * Acts as the view for two presenters: the list presenter, assigned through setPresenter, and the
 * time-limit presenter, assigned through setSpecialPresenter, which is used only to open the share
 * dialog.
 */
public class ClassRecordDetailActivity extends BaseActivity
        implements OrgClassImageClassContract.GetListModuleByClassView,
        GetTimeLimitContract.GetTimeLimitInvalidView<GetTimeLimitContract.GetTimeLimitInvalidPresenter> {
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.tv_send_teacher_count)
    TextView mTvSendTeacherCount;
    @BindView(R.id.tv_student_count)
    TextView mTvStudentCount;
    @BindView(R.id.ll_student_count)
    LinearLayout mLlStudentCount;
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;
    @BindView(R.id.fl_send_comment_record)
    FrameLayout mFlSendCommentRecord;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * The app bar listener switches between these colours: a blue bar with white text when
     * expanded, and a white bar with black text and a gray divider when collapsed.
     */
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    private KProgressHUD mHud;
    /**
     * Cached in onCreate so the app bar listener can recolour the status bar and change its system
     * UI flags on every state change.
     */
    Window window;
    View decorView;
    /**
     * Kept so onResume can tell a dialog from an earlier share to dismiss its loading state; each
     * share replaces it with a new instance.
     */
    private NewsShareDialog newsShareDialog;
    /**
     * Intent extra keys for the header counters. ALL_STUDENT_COUNT feeds the displayed student
     * count and the empty-class guard, while STUDENT_COUNT is the step added to the record count
     * after each created record.
     */
    public static final String ALL_STUDENT_COUNT = "all_student_count";
    public static final String RECORD_COUNT = "record_count";
    public static final String TEACHER_COUNT = "teacher_count";
    public static final String STUDENT_COUNT = "student_count";
    private int mStudentCount;
    private int mAllStudentCount;
    private String mOneForOne;
    private OrgClassImageClassContract.GetListModuleByClassPresenter mPresenter;
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private OrgClassImageListModuleAdapter mAdapter;
    private String mClassId;
    private String mStudentId;
    /**
     * Set once a record is created here or edited from here, so that onBackPressed reports
     * RESULT_OK to the caller.
     */
    private boolean mSendRecordFlag;
    private GetTimeLimitContract.GetTimeLimitInvalidPresenter mGetTimeLimitPresenter;
    private String mInvalid;
    /**
     * Running record total shown in the header. It starts from RECORD_COUNT and is only raised in
     * onActivityResult; it is never recomputed from the loaded list.
     */
    private int mInitRecordCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = this.getWindow();
        decorView = window.getDecorView();
        // Drawing system bar backgrounds with the translucent flag cleared lets setStatusBarColor
        // take effect; that method exists only from Lollipop on, which is why it sits behind the
        // version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setContentView(R.layout.activity_org_class_image_class_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Order matters: initView creates mAdapter and mDataList, which initData (setOneforone)
        // and initListener both use, and mPresenter must be set through setPresenter before the
        // first load below.
        initView();
        initData();
        initListener();
        // false requests the first page and replaces any rows already in the list.
        mPresenter.getOrgClassImageListModuleByClass(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is null until the first share, so before then the call is skipped.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    private void initListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Every state other than COLLAPSED falls into the else branch and gets the blue
                // look. COLLAPSED switches to a white bar with a light status bar, so the status
                // icons turn dark and stay readable.
                if (state == State.COLLAPSED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(whiteColor);
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    mTvPageTitle.setTextColor(blackColor);
                    mRlTopBar.setBackgroundColor(whiteColor);
                    mIvFinish.setImageResource(R.mipmap.back_black);
                    mVDivider.setBackgroundColor(grayColor);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(blueColor);
                        // 0 clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status icons turn light
                        // again against the blue bar.
                        decorView.setSystemUiVisibility(0 | 0);
                    }
                    mTvPageTitle.setTextColor(whiteColor);
                    mRlTopBar.setBackgroundColor(blueColor);
                    mIvFinish.setImageResource(R.mipmap.back_white);
                    mVDivider.setBackgroundColor(blueColor);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data state set by noMoreData lets load-more work again once
                // the list restarts at page one.
                refreshLayout.setNoMoreData(false);
                mPresenter.getOrgClassImageListModuleByClass(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page, and getListDataSuccess then appends the rows
                // instead of clearing the list first.
                mPresenter.getOrgClassImageListModuleByClass(true);
            }
        });
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mFlSendCommentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateClassRecordActivity();
            }
        });
        mAdapter.setOnItemClickListener(new OrgClassImageListModuleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, String imgAdd, String imgDel, String loveCount, String loveMark,
                                    String momentId, String typeTip, String createTime) {
                // Only typeTip and createTime are passed on. The UPDATE_CLASS_IMAGE request code
                // routes a RESULT_OK back into the reload branch of onActivityResult.
                ClassRecordSingleDetailActivity.startActivityForResult(ClassRecordDetailActivity.this,
                        typeTip, createTime, RequestCode.UPDATE_CLASS_IMAGE);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onNoWeekOrMonthDataClick() {
                // Tapping the empty week or month placeholder goes through the same empty-class
                // guard as the add button.
                toCreateClassRecordActivity();
            }
        });
        mIvDoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs at least one loaded record. The time-limit request then opens the
                // share dialog from its success callback and from its fail callback alike.
                if (mDataList.size() > 0) {
                    mGetTimeLimitPresenter.getTimeLimitInvalid();
                } else {
                    ToastUtil.toastCenter(ClassRecordDetailActivity.this, "暂无课堂记录");
                }
            }
        });
    }

    private void initData() {
        // Apart from the counter constants, extras are read by literal keys. Missing int extras
        // default to 0, and missing strings stay null.
        mClassId = getIntent().getStringExtra("class_id");
        mStudentId = getIntent().getStringExtra("student_id");
        mStudentCount = getIntent().getIntExtra(STUDENT_COUNT, 0);
        mAllStudentCount = getIntent().getIntExtra(ALL_STUDENT_COUNT, 0);
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_class_name"))) {
            mTvClassName.setText(getIntent().getStringExtra("arg_class_name"));
        }

        mOneForOne = getIntent().getStringExtra("arg_common_flag");
        // "01" marks a one-for-one class: the student counter is hidden and the single tag is
        // shown instead. toCreateClassRecordActivity later reads the tag's visibility to skip the
        // empty-class check.
        if ("01".equals(mOneForOne)) {
            mLlStudentCount.setVisibility(View.GONE);
            mTvSingleTag.setVisibility(View.VISIBLE);
        } else {
            mLlStudentCount.setVisibility(View.VISIBLE);
            mTvSingleTag.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(mOneForOne)) {
            mAdapter.setOneforone(mOneForOne);
        }
        mTvStudentCount.setText(String.valueOf(mAllStudentCount));
        mInitRecordCount = getIntent().getIntExtra(RECORD_COUNT, 0);
        mTvRecordCount.setText(String.valueOf(mInitRecordCount));
        mTvSendTeacherCount.setText(String.valueOf(getIntent().getIntExtra(TEACHER_COUNT, 0)));
        // Neither instance is stored here; mPresenter and mGetTimeLimitPresenter are assigned only
        // in setPresenter and setSpecialPresenter.
        new ClassRecordClass1V1Presenter(this);
        new GetTimeLimitPresenter(this);
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        mTvPageTitle.setText("课堂记录");
        mTvAdd.setText("添加课堂记录");
        mTvEmptyView.setText("暂无课堂记录");
        mDataList = new ArrayList<>();
        // mDataList is never reassigned after this point, only cleared and appended to, and every
        // change is followed by notifyDataSetChanged on this adapter.
        mAdapter = new OrgClassImageListModuleAdapter(this, (ArrayList<ClassImageListModuleBean.DataBean>) mDataList, 3);
        CommonUtil.initVerticalRecycleView(this, mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15, R.drawable.recycler_view_divider_bg_height_6);
        mRvRecord.setAdapter(mAdapter);
    }

    /**
     * Common end of every list response. It hides the HUD and the ll_refresh view, stops both the
     * refresh and the load-more spinners, and shows the empty text only when no rows remain.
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

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        if (isViewFinished() && mHud != null) return;
        if (pullToRefresh) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> list, boolean isMore) {
        if (!isMore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String failMsg) {
        setDataStatus();
        ToastUtil.toastCenter(this, failMsg);
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(OrgClassImageClassContract.GetListModuleByClassPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code comes from toCreateClassRecordActivity. Teacher count only
        // moves from 0 to 1. Record count grows by mStudentCount: 12 records in a class of 3
        // becomes 15. If STUDENT_COUNT was absent it stays unchanged.
        if (resultCode == RESULT_OK && requestCode == RequestCode.COMMIT_HOMEWORK_CODE) {
            //成功创建课堂记录
            if (TextUtils.equals("0", mTvSendTeacherCount.getText())) {
                mTvSendTeacherCount.setText("1");
            }
            mInitRecordCount += mStudentCount;
            mTvRecordCount.setText(String.valueOf(mInitRecordCount));
            mSendRecordFlag = true;
            mRefreshLayout.setNoMoreData(false);
            mPresenter.getOrgClassImageListModuleByClass(false);
        }
        // Coming back from the single-record screen after an edit reloads page one but leaves the
        // header counters untouched.
        if (resultCode == RESULT_OK && requestCode == RequestCode.UPDATE_CLASS_IMAGE) {
            mSendRecordFlag = true;
            mRefreshLayout.setNoMoreData(false);
            mPresenter.getOrgClassImageListModuleByClass(false);
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only if a record was created or edited; otherwise none is set, and the
        // caller sees the default RESULT_CANCELED.
        if (mSendRecordFlag) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void toCreateClassRecordActivity() {
        // An ordinary class with no students cannot get a record, but a one-for-one class passes
        // even when ALL_STUDENT_COUNT is 0. For example, mAllStudentCount 0 with flag "01" opens
        // the create screen, while the same count with no flag shows the toast.
        if (mAllStudentCount == 0 && mTvSingleTag.getVisibility() != View.VISIBLE) {
            ToastUtil.toastCenter(this, "该班级暂无学员");
            return;
        }
        // COMMIT_HOMEWORK_CODE is the code that onActivityResult matches to raise the counters and
        // reload.
        CreateClassRecordActivity.start(this, mClassId, getIntent().getStringExtra("arg_class_name"),
                RequestCode.COMMIT_HOMEWORK_CODE);
    }

    @Override
    public void setSpecialPresenter(GetTimeLimitContract.GetTimeLimitInvalidPresenter
                                            presenter) {
        this.mGetTimeLimitPresenter = presenter;
    }

    @Override
    public void getTimeLimitInvalidSuccess(String invalid) {
        mInvalid = invalid;
        // The dialog is built the same way whether the time-limit call succeeds or fails; only
        // success keeps the returned value.
        newsShareDialog = NewsShareDialog.newInstance(getShareBean());
        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    @Override
    public void getTimeLimitInvalidFail(String failCode) {
        newsShareDialog = NewsShareDialog.newInstance(getShareBean());
        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    /**
     * Builds the share payload, using the first loaded record where possible. The title is the
     * class name (empty if the extra is absent) followed by the org name in full-width
     * parentheses. Content text and image come from the first ListBean of the first DataBean, and
     * a fixed text is used when its content is empty.
     */
    private ShareBean getShareBean() {
        ShareBean shardBean = new ShareBean();

        String imgUrl = null;
        String title = null;
        String contentText = "点击查看详情";

        // Image fallback order: the first entry of contentpicsurl, then the first entry of
        // contentpicurl, then the org picture, then the fixed default below. For contentpicsurl
        // "a.jpg,b.jpg" the image is a.jpg.
        imgUrl = UserRepository.getInstance().getOrgPicUrl();
        //分享标题和内容
        String className = getIntent().getStringExtra("arg_class_name");
        if (className == null) {
            className = "";
        }
        title = className + "的成长轨迹" + "（" + UserRepository.getInstance().getCurrentOName() + "）";
        if (mDataList != null && mDataList.size() > 0) {
            ClassImageListModuleBean.DataBean dateBean = mDataList.get(0);
            // Only the first DataBean's first ListBean is looked at, so later records never affect
            // the share text or image.
            if (dateBean != null && !CommonUtil.isListEmpty(dateBean.getList())) {
                ClassImageListModuleBean.DataBean.ListBean listBean = dateBean.getList().get(0);
                if (!StringUtils.isEmptyString(listBean.getContent())) {
                    contentText = listBean.getContent();
                }
                String contentpicsurl = null;

                contentpicsurl = listBean.getContentpicsurl();
                String contentpicurl = null;

                contentpicurl = listBean.getContentpicurl();
                if (!StringUtils.isEmptyString(contentpicsurl)) {
                    imgUrl = contentpicsurl.split(",")[0];
                } else if (!StringUtils.isEmptyString(contentpicurl)) {
                    imgUrl = contentpicurl.split(",")[0];
                }
            }
        }
        if (StringUtils.isEmptyString(imgUrl)) {
            imgUrl = "http://static.cdn.example/matter/logoWE17.jpg";
        }

        shardBean.setContentText(contentText);
        shardBean.setImageUrl(imgUrl);
        shardBean.setTitle(title);

        // The page URL is a query built from the class, student, user, phone, role, org and rbiid
        // values, with flg, pageNo, nums, size, type and classflg held constant. The same string
        // becomes url, titleUrl and siteUrl.
        String fixedUrl = "https://www.share.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html?";
        String flg = "02";
        String pageNo = "1";
        String stid = mStudentId;
        String uid = UserRepository.getInstance().getUid();
        String phone = StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname());
        String roleId = StringUtils.handleString(UserRepository.getInstance().getRoleid());
        String orgId = UserRepository.getInstance().getCurrentOId() + "";
        String classId = mClassId;
        String temp = "0";
        String temp2 = "10000";
        String type = "02,09";
        String classFlg = "01";
        String rbiid = UserRepository.getInstance().getRbiid();
        String url = fixedUrl + "flg=" + flg + "&pageNo=" + pageNo + "&claid=" + classId + "&stid" + "=" + stid + "&uid" + "=" +
                uid + "&phone" + "=" + phone + "&roleid" + "=" + roleId + "&orgid" + "=" + orgId + "&nums=" + temp + "&size" + "=" + temp2 + "&type=" + type + "&rbiid" + "=" + rbiid + "&classflg" + "=" + classFlg;
        Debug.log(TAG, "url:" + url);
        shardBean.setUrl(url);
        shardBean.setTitleUrl(url);
        shardBean.setSiteUrl(url);
        return shardBean;
    }
}
