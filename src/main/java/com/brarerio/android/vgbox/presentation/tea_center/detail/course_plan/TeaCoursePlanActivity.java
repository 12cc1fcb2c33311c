/*
 * Screen listing a teacher's past course plans, with pull-to-refresh and paged load-more. onCreate
 * reads the uid, creates the presenter, builds the list and adapter, wires the refresh listener
 * and requests the first page. The presenter answers through getListDataSuccess, getListDataFail
 * and noMoreData. Each success or failure ends in noData, which hides the HUD, stops any refresh
 * or load-more animation and switches the empty text. One list instance is shared with the adapter
 * and is only changed in place.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.brarerio.android.vgbox.bean.TeaCoursePlanResponse;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeaCoursePlanActivity extends BaseActivity implements TeaCenterContact.TeaCoursePlanView{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private TeaCoursePlanAdapter mAdapter;
    /**
     * The adapter holds this same instance, so it must be cleared and refilled, never reassigned,
     * or the adapter would keep showing the old rows.
     */
    private List<TeaCoursePlanResponse.DataBean> mListdata;
    private TeaCenterContact.TeaCoursePlanPresenter presenter;
    private String mUid;
    private KProgressHUD mHud;

    @Override
    public String getUid() {
        // Null when the activity was started without the "arg_uid" extra.
        return mUid;
    }

    @Override
    public String getType() {
        // 01=历史排课
        return "01";
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaCoursePlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onTotalRowsUpdate(int totalCount) {

    }

    @Override
    public void getListDataSuccess(List<TeaCoursePlanResponse.DataBean> list, boolean isLoadMore) {
        if (!isLoadMore){
            mListdata.clear();
        }
        mListdata.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Also called on success so the refresh or load-more animation ends and the empty text
        // matches the new list.
        noData();
    }

    @Override
    public void getListDataFail(String errormsg) {
        // A failed refresh clears every page shown so far, so the empty text appears; a failed
        // load-more keeps the rows already shown.
        ToastUtil.toastCenter(this, errormsg);
        // isLoading is true only during a load-more, so this tells the two failing requests apart.
        if (!mSmartRefreshLayout.isLoading()) {
            mListdata.clear();
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void noData() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty text shows when the list is null or has no rows, and hides otherwise.
        mTvEmptyView.setVisibility(mListdata != null && mListdata.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        // Stops load-more from firing again until refresh resets the flag.
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_plan_history);
        ButterKnife.bind(this);
        // The order matters: the uid is read before the presenter exists, and the list and adapter
        // exist before refresh, because the callbacks write into them.
        getIntentData();
        initData();
        initView();
        initListener();
        refresh();
    }

    /**
     * The extra keys here must match the ones read in getIntentData and initView.
     */
    public static void startTeaCoursePlanActivity(String uid, String teacher_name, Context mContext) {
        Intent intent = new Intent(mContext, TeaCoursePlanActivity.class);
        intent.putExtra("arg_uid",uid);
        intent.putExtra("teacher_name",teacher_name);
        mContext.startActivity(intent);
    }

    private void getIntentData() {
        mUid = getIntent().getStringExtra("arg_uid");
    }

    private void initData() {
        // the presenter hands itself back through setPresenter
        new TeaCoursePlanPresenterImpl(this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        String teacher_name = getIntent().getStringExtra("teacher_name");
        // A missing teacher_name extra is concatenated as the text "null".
        mTvTitle.setText("历史排课（" + teacher_name + "）");
        mListdata = new ArrayList<>();
        mAdapter = new TeaCoursePlanAdapter(this, mListdata);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // True makes the result append to the rows already shown.
                presenter.getListData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Cleared first so a refresh after the last page lets load-more work again.
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        // Only the back view has a case; any other id falls through to default and does nothing.
        switch (view.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
                default:
                    break;
        }
    }
}
