/*
 * Shows one teacher's class records: a collapsing header filled from the launching Intent's
 * extras, above a paged list. onCreate binds views, builds the list, reads the extras and creates
 * the presenter, then wires listeners and requests the first page. Pull-to-refresh reloads from
 * the start and load-more appends. Results arrive through getListDataSuccess, noData, noMoreData
 * or getListDataFail, and all but noMoreData end in setDataStatus. An app bar listener swaps the
 * top bar and status bar between a blue and a white scheme as the header collapses and expands.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.presentation.home.AppBarStateChangeListener;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.OrgClassImageListModuleAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.OrgClassImageTeacherContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassRecordByTeacherDetailActivity extends BaseActivity implements OrgClassImageTeacherContract.GetListModuleByTeacherView {
    /**
     * Intent extra keys for the header; the uid and class names are read under the literal keys
     * "arg_uid" and "arg_class_name" instead.
     */
    public static final String TEACHER_LABEL = "teacher_label";
    public static final String TEACHER_AVATAR = "teacher_avatar";
    public static final String TEACHER_NAME = "teacher_name";
    public static final String RECORD_COUNT ="record_count" ;
    public static final String STUDENT_COUNT ="student_count" ;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_avatar)
    RadiusEdgeImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.tv_stu_count)
    TextView mTvStuCount;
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
     * Assigned only through setPresenter; onCreate uses it right after initData creates
     * ClassRecordTeacherPresenter, so that presenter must call setPresenter while being
     * constructed.
     */
    private OrgClassImageTeacherContract.GetListModuleByTeacherPresenter mPresenter;

    private OrgClassImageListModuleAdapter mAdapter;
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private String mUId;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    private KProgressHUD mHud;
    Window window;
    View decorView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        window = this.getWindow();
        decorView = window.getDecorView();
        // These flags let setStatusBarColor take effect; on Lollipop and later the bar starts in
        // the expanded header's blue with the light-status-bar flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(0);
        }
        // The layout must be set before ButterKnife.bind looks up its views; the second bind's
        // result is the one kept in unbinder.
        setContentView(R.layout.activity_org_class_image_teacher_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // Order matters: initView creates mDataList and the adapter before any result can arrive,
        // and initData creates the presenter before initListener and the first request use
        // mPresenter.
        initView();
        initData();
        initListener();
        mPresenter.getOrgClassImageListModuleByTeacher(false);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // COLLAPSED gives a white bar, black title, dark back icon, gray divider and light status
        // bar; any other state, expanded or in between, restores the blue scheme.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        window.setStatusBarColor(whiteColor);
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    //折叠状态

                    mTvPageTitle.setTextColor(blackColor);
                    mRlTopBar.setBackgroundColor(whiteColor);
                    mIvFinish.setImageResource(R.mipmap.back_black);
                    mVDivider.setBackgroundColor(grayColor);

                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        window.setStatusBarColor(blueColor);

                        decorView.setSystemUiVisibility(0);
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
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag lets load-more fire again after the last page was
                // reached.
                refreshlayout.setNoMoreData(false);
                mPresenter.getOrgClassImageListModuleByTeacher(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getOrgClassImageListModuleByTeacher(true);
            }
        });
    }

    private void initData() {

        // Header extras are optional: a missing name keeps the layout's text, a missing label
        // hides its view, and a missing count shows 0.
        mUId = getIntent().getStringExtra("arg_uid");

        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra(TEACHER_AVATAR), mIvAvatar, R.mipmap.teachers);

        if (!StringUtils.isEmptyString(getIntent().getStringExtra(TEACHER_NAME))) {
            mTvName.setText(getIntent().getStringExtra(TEACHER_NAME));
        }

        if (!StringUtils.isEmptyString(getIntent().getStringExtra(TEACHER_LABEL))) {
            mTvTeaLabel.setText(getIntent().getStringExtra(TEACHER_LABEL));
        }else {
            mTvTeaLabel.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_class_name"))) {
            // Comma-separated class names are shown with the enumeration comma, e.g. "A,B" becomes
            // "A、B".
            mTvClassList.setText(getIntent().getStringExtra("arg_class_name").replace(",","、"));
        }

        mTvRecordCount.setText(String.valueOf(getIntent().getIntExtra(RECORD_COUNT,0)));
        mTvStuCount.setText(String.valueOf(getIntent().getIntExtra(STUDENT_COUNT,0)));

        new ClassRecordTeacherPresenter(this);
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        mTvPageTitle.setText("课堂记录");
        mDataList = new ArrayList<>();
        // mDataList is never reassigned after this; it is only cleared or added to before each
        // notifyDataSetChanged.
        mAdapter = new OrgClassImageListModuleAdapter(this, mDataList, 2);

        CommonUtil.initVerticalRecycleView(this, mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15,
                R.drawable.recycler_view_divider_bg_height_6);
        mRvRecord.setAdapter(mAdapter);
    }

    /**
     * Shared end of list results: dismisses loading, hides the refresh block and stops both
     * refresh and load-more animations. The empty view shows only when the list holds nothing.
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
    public void getListDataFail(String err) {
        setDataStatus();
        ToastUtil.toastCenter(this, err);
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> list, boolean isLoadMore) {
        if(!isLoadMore){
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public String getUId() {
        return mUId;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(OrgClassImageTeacherContract.GetListModuleByTeacherPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishLoadMore(1,true,true);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if(isViewFinished() && mHud != null){
            return;
        }

        if(show) {
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }
}
