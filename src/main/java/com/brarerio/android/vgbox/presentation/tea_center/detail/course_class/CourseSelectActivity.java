/*
 * Lets the user pick one course from a paged, refreshable list and returns it to the caller.
 * onCreate binds views, builds the presenter, sets up the list and its listeners, then requests
 * the first page. The presenter answers through getListDataSuccess, getListDataFail, noMoreData
 * and noData, and each of these ends in setDataStatus, which stops the spinners and toggles the
 * empty view. Tapping a row returns that record under COURSE_DATA with RESULT_OK and finishes;
 * tv_save returns RESULT_OK with an empty intent. A sort dialog changes the sort label and
 * sortFlg.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseSelectActivity extends BaseActivity implements TeaCenterContact.SelectCourseView{

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.top_divider_line)
    View mViewDivider;
    @BindView(R.id.tv_save)
    TextView mTvNoChoose;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * initData must run before the first getListData call in onCreate, or this is still null.
     */
    private TeaCenterContact.SelectCoursePresenter presenter;
    /**
     * The same list instance is shared with the adapter, so results are added to it and cleared
     * from it in place, never replaced.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    private BindCourseAdapter adapter;
    public static final String COURSE_TYPE = "course_type";
    /**
     * Key under which the chosen record is returned to the caller as a Serializable extra.
     */
    public static final String COURSE_DATA = "course_data";
    public static final String COURSE_ID = "course_id";
    private KProgressHUD mHud;
    private String mCourseId;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Starts at "03", matching the 按最近操作排序 option; choosing the other option sets "00".
     */
    private String sortFlg = "03";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_select);
        unbinder = ButterKnife.bind(this);
        // The refresh placeholder stays visible until the first response reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        // initView must run before initListener, which attaches a click listener to the adapter
        // created there.
        initView();
        initListener();
        presenter.getListData(false);
    }

    private void initData() {
        // 构造时通过 setPresenter 回传 presenter
        new SelectCoursePresenterImpl(this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("选择课程");
        mViewDivider.setBackgroundColor(Color.WHITE);
        mTvNoChoose.setVisibility(View.GONE);
        mRlTopBar.setVisibility(View.GONE);
        dataBeanList = new ArrayList<>();
        adapter = new BindCourseAdapter(dataBeanList);
        adapter.setCourseId(mCourseId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getListData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getListData(true);
            }
        });

        adapter.setOnClickListener(new BindCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // setResult is called before finish so the caller receives the chosen record.
                mCourseId = dataBeanList.get(position).courseid;
                adapter.setCourseId(mCourseId);
                Intent intent = new Intent();
                intent.putExtra(COURSE_DATA, (Serializable) dataBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Shared final step of every response path: it hides the placeholder and HUD, ends whichever
     * of refresh or load-more is running, and shows the empty view only when no rows remain.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        if (dataBeanList == null || dataBeanList.size() <= 0) {
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListDataSuccess(List<NewCourseBean.DataBean> dataBeanList, boolean isLoadMore) {
        // A refresh replaces the rows and a load-more appends; with 10 rows shown, a page of 10
        // arriving with isLoadMore true leaves 20.
        if (!isLoadMore) {
            this.dataBeanList.clear();
        }
        this.dataBeanList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        // Failure clears the rows on a refresh, so the empty view appears; a load-more keeps them.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
        }
        adapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends load-more after a 1 ms delay, marked successful with no more data, so further pulls
        // request no more pages.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        // Leaves the rows untouched; the empty view appears only if the list is already empty.
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public String getUid() {
        // The user id comes from the launching intent under "arg_uid"; it is null if the caller
        // did not set that extra.
        return getIntent().getStringExtra("arg_uid");
    }

    @Override
    public void setPresenter(TeaCenterContact.SelectCoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Back finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_sort, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
        }
    }

    /**
     * 排序
     */
    private void showSortDialog() {
        String[] names = new String[]{
                "按最近操作排序",
                "按创建时间排序"

        };

        // Each option gets weilai_color_003 when it matches the current sort label and
        // weilai_color_101 otherwise; the second entry gives the same mapping with its test
        // negated.
        int[] colors = new int[]{
                TextUtils.equals(mTvSort.getText(), "按最近操作排序") ? R.color.weilai_color_003 :
                        R.color.weilai_color_101,
                !TextUtils.equals(mTvSort.getText(), "按创建时间排序") ? R.color.weilai_color_101 :
                        R.color.weilai_color_003
        };

        dialogMultiSelect = new DialogMultiSelect(this, names, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // Picking the option already shown only closes the dialog, leaving sortFlg
                        // unchanged.
                        if(TextUtils.equals(mTvSort.getText(),"按最近操作排序")){
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按最近操作排序");
                        sortFlg = "03";
                        break;
                    case 1:
                        if(TextUtils.equals(mTvSort.getText(),"按创建时间排序")){
                            dialogMultiSelect.dismiss();
                            return;
                        }
                        mTvSort.setText("按创建时间排序");
                        sortFlg = "00";
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
}
