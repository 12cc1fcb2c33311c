/*
 * Shows one teacher's detail page: a header filled from Intent extras and a pull-to-refresh list
 * of that teacher's class image modules. initView creates the progress HUD, the backing list and
 * the adapter. initData reads the extras and builds the presenter. initListener wires the back
 * button, the app bar colour switch and the refresh and load-more callbacks. Only after these
 * three does onCreate ask for the first page. mPresenter is assigned only through setPresenter, so
 * the presenter built in initData must call it before that first request. Results come back
 * through getListDataSuccess, getListDataFail, noData and noMoreData. Each of these except
 * noMoreData ends in setDataStatus.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

public class OrgClassImageTeacherDetailActivity extends BaseActivity implements OrgClassImageTeacherContract.GetListModuleByTeacherView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.iv_avatar)
    RadiusEdgeImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_class_list)
    TextView mTvClassList;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.tv_stu_count)
    TextView mTvStuCount;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;

    /**
     * Extra keys the caller uses for the header values. The teacher id and class names are read
     * under the literal keys "arg_uid" and "arg_class_name" instead.
     */
    public static final String TEACHER_AVATAR = "teacher_avatar";
    public static final String TEACHER_NAME = "teacher_name";
    public static final String TEACHER_LABEL = "teacher_label";
    public static final String RECORD_COUNT = "record_count";
    public static final String STUDENT_COUNT = "student_count";

    Window window;
    View decorView;

    private OrgClassImageTeacherContract.GetListModuleByTeacherPresenter mPresenter;
    private OrgClassImageListModuleAdapter mAdapter;
    private List<ClassImageListModuleBean.DataBean> mDataList;
    private String mUId;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        decorView = window.getDecorView();
        // Lets the window paint the status bar itself. On Lollipop and later the bar is blue, and
        // visibility flags are reset to 0 so its icons stay light, matching the expanded app bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(0);
        }

        setContentView(R.layout.activity_org_class_image_teacher_detail);
        ButterKnife.bind(this);
        unbinder=ButterKnife.bind(this);

        // The order matters. initView must create mDataList, mAdapter and mHud before any result
        // callback uses them, and initData must create the presenter before the load below calls
        // it.
        initView();
        initData();
        initListener();

        mPresenter.getOrgClassImageListModuleByTeacher(false);
    }

    private void initData() {
        mUId = getIntent().getStringExtra("arg_uid");
        PicassoUtil.showImageWithDefault(this, getIntent().getStringExtra(TEACHER_AVATAR), mIvAvatar, R.mipmap.teachers);
        if(!StringUtils.isEmptyString(getIntent().getStringExtra(TEACHER_NAME))) {
            mTvName.setText(getIntent().getStringExtra(TEACHER_NAME));
        }

        if(!StringUtils.isEmptyString(getIntent().getStringExtra(TEACHER_LABEL))) {
            mTvTeaLabel.setText(getIntent().getStringExtra(TEACHER_LABEL));
        } else {
            mTvTeaLabel.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_class_name"))) {
            // Class names arrive comma-separated and are shown with "、" between them, for example
            // "A,B" becomes "A、B".
            mTvClassList.setText(getIntent().getStringExtra("arg_class_name").replace(",", "、"));
        }

        // A missing count extra shows as 0.
        mTvRecordCount.setText(String.valueOf(getIntent().getIntExtra(RECORD_COUNT, 0)));
        mTvStuCount.setText(String.valueOf(getIntent().getIntExtra(STUDENT_COUNT, 0)));

        new OrgClassImageTeacherPresenter(this);
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When collapsed, the top bar turns white with dark text, a black back icon and a grey
        // divider. In any other state it is blue with a white icon. The light status bar flag
        // needs Android M, so on Lollipop and Marshmallow the difference is that below M the
        // status bar keeps its current colour on collapse.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        window.setStatusBarColor(whiteColor);
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    mTvPageTitle.setTextColor(blackColor);
                    mRlTopBar.setBackgroundColor(whiteColor);
                    mIvFinish.setImageResource(R.mipmap.back_black);
                    mVDivider.setBackgroundColor(grayColor);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
                // Clears the no-more-data state left by noMoreData, so load-more works again after
                // a refresh.
                refreshlayout.setNoMoreData(false);
                mPresenter.getOrgClassImageListModuleByTeacher(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true makes the presenter fetch the next portion, and getListDataSuccess appends
                // it.
                mPresenter.getOrgClassImageListModuleByTeacher(true);
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        mDataList = new ArrayList<>();
        mAdapter = new OrgClassImageListModuleAdapter(this, mDataList, 2);
        // Sets up a vertical list with the two divider drawables passed in. The adapter is
        // attached after this setup.
        CommonUtil.initVerticalRecycleView(this, mRvRecord, true, R.drawable.recycler_view_divider_bg_height_15, R.drawable.recycler_view_divider_bg_height_6);
        mRvRecord.setAdapter(mAdapter);
    }

    /**
     * Shared ending for every finished load. It hides the HUD and the ll_refresh view, stops both
     * the refresh and load-more indicators, and shows the empty text only when the list has no
     * rows.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        }else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Skips showing or dismissing the HUD while the activity is finishing.
        if (isViewFinished() && mHud != null) {
            return;
        }
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassImageListModuleBean.DataBean> listData, boolean loadMore) {
        // A refresh replaces the rows and load-more appends to them. For example, 10 rows plus a
        // load-more page of 5 gives 15 rows, while a refresh returning 5 gives 5 rows.
        if (!loadMore) {
            mDataList.clear();
        }
        mDataList.addAll(listData);
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public String getUId() {
        return mUId;
    }

    @Override
    public void getListDataFail(String msg) {
        // Keeps the rows already shown and reports the message in a centred toast.
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noData() {
        // Empties the list so that setDataStatus shows the empty text.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // Uses SmartRefreshLayout's delay, success and noMoreData arguments: it ends load-more
            // after 1 ms as successful and marks that nothing more can be loaded. The onRefresh
            // listener resets this mark.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    public void setPresenter(OrgClassImageTeacherContract.GetListModuleByTeacherPresenter presenter) {
        mPresenter = presenter;
    }

}
