/*
 * Shows the user's own group-buy orders as a pull-to-refresh, paged list. onCreate binds the views
 * and creates the presenter. It then sets up the HUD, the adapter and the listeners in that order,
 * and requests the first page. The presenter replies through the GetMineCollageCoursesView
 * callbacks, which replace or append rows in mDataList. Tapping a row opens its detail screen, and
 * a successful result there triggers a reload.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.MineCollageCourseAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团页面
 *
 */
public class MineCollageCourseActivity extends BaseActivity implements CollageCourseStuContract.GetMineCollageCoursesView{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_mine_collage_course)
    RecyclerView mRvCollageCourse;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private KProgressHUD mHud;

    /**
     * Created with the field, so the adapter built in initData always receives a non-null list.
     */
    private List<MineCollageCoursesBean.DataBean> mDataList = new ArrayList<>();

    private MineCollageCourseAdapter mAdapter;

    private CollageCourseStuContract.GetMineCollageCoursesPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collage_course);
        unbinder = ButterKnife.bind(this);
        // The first page is requested at the end of onCreate through mPresenter, which only
        // setPresenter assigns, so this construction must deliver the presenter before then.
        new CollageCourseStuPresenter(this);

        // initView creates mHud and initData creates mAdapter. Both must run before initListener
        // and showLoading use them.
        initView();

        initData();

        initListener();

        showLoading(true);
        mPresenter.getMineCollageCourses(false);
    }

    private void initView() {
        mTvTitle.setText("拼团");

        mHud = KProgressHUD.create(this);
    }

    private void initData() {

        mAdapter = new MineCollageCourseAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvCollageCourse, R.drawable.recycler_view_divider_bg_height_0);
        mRvCollageCourse.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new MineCollageCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MineCollageCourseActivity.this, OneCollageCourseDetailActivity.class);
                // The row bean is cast to Serializable to travel as an intent extra; the cast
                // throws ClassCastException if the type is not Serializable.
                intent.putExtra("arg_mine_collage_course_datebean", (Serializable) mDataList.get(position));
                // CANCEL_COURSE_ORDER_CODE lets onActivityResult reload the list when the detail
                // screen reports success.
                startActivityForResult(intent, RequestCode.CANCEL_COURSE_ORDER_CODE);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the no-more-data mark so that loading more can work again, then
                // fetches page one with b false.
                mRefreshLayout.setNoMoreData(false);
                mPresenter.getMineCollageCourses(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // b true asks for the next page, which getListDataSuccess appends.
                mPresenter.getMineCollageCourses(true);
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean b) {
        if (isViewFinished()) {
            return;
        }
        if (b) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<MineCollageCoursesBean.DataBean> list, boolean b) {
        // b false replaces the list, as on a refresh or first load. b true appends a page and ends
        // the load-more spinner.
        if (!b) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String s) {
        // On failure the rows stay as they were, and both spinners are stopped, because either
        // kind of request may have failed.
        setDataStatus();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        ToastUtil.toastCenter(this, s);
    }

    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void noMoreData() {
        if(mRefreshLayout != null) {
            // Finishes the load-more animation after 1 ms as successful and marks that there is no
            // more data, so further pulls do not request pages.
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    private void setDataStatus() {
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == RequestCode.CANCEL_COURSE_ORDER_CODE) {
            // autoRefresh starts the refresh animation, and the explicit call fetches the first
            // page again.
            mRefreshLayout.autoRefresh();
            mPresenter.getMineCollageCourses(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (mHud != null) {
            mHud.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(CollageCourseStuContract.GetMineCollageCoursesPresenter presenter) {
        this.mPresenter = presenter;
    }
}
