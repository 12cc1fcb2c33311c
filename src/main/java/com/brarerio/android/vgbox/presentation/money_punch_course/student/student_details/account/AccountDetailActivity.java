/*
 * Shows a paged list of account records for one student, identified by the "systid" intent extra,
 * with pull-to-refresh, load-more and a type filter. onCreate binds views, reads the extra, gets
 * the StuAccountViewModel, builds the list and filter adapters, registers listeners, and then
 * fires the first query. The observer uses both mDataList and viewModel, so it must be registered
 * after initData and initView. Every query passes mType and mSystid to queryStuAccountList, and
 * each result comes back through the observed LiveData, which either replaces or appends to
 * mDataList.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.bean.StuAccountListResponse;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Created once in initView and passed to the adapter; updates clear or append to this same
     * list and then notify the adapter, rather than assigning a new list.
     */
    private List<StuAccountListResponse.StuAccountDetailBean> mDataList;
    private StuAccountDetailAdapter mAdapter;

    StuAccountViewModel viewModel;

    private String mSystid;
    /**
     * Current filter code sent with every query: "" for the first popup entry, "00" or "01" for
     * the other two.
     */
    private String mType;
    private StudyOrgListAdapter screenAdapter;
    private List<String> mTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_account_detail);
        ButterKnife.bind(this);

        getIntentData();
        initData();
        initView();
        initListener();

        // The first load is not a load-more (false), so a successful result replaces the list
        // contents.
        viewModel.showLoading(true);
        viewModel.queryStuAccountList(false, mType, mSystid);
    }

    private void getIntentData() {
        mSystid = getIntent().getStringExtra("systid");
        // Starts as "", the same code that position 0 of the filter popup produces, so the first
        // load is unfiltered.
        mType = "";
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(StuAccountViewModel.class);
        addBaseObserver(viewModel);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true marks the result as a load-more page, so the observer appends it
                // instead of clearing.
                viewModel.queryStuAccountList(true, mType, mSystid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新时重新允许上拉加载
                mSmartRefreshLayout.setEnableLoadMore(true);
                // A refresh queries with false so the observer clears the list before adding the
                // first page again.
                viewModel.queryStuAccountList(false, mType, mSystid);
            }
        });

        viewModel.getStuAccountDetailResult().observe(this, new Observer<BaseListResult<List<StuAccountListResponse.StuAccountDetailBean>>>() {
            @Override
            public void onChanged(@Nullable BaseListResult<List<StuAccountListResponse.StuAccountDetailBean>> result) {
                // A null result returns early, so a running refresh or load-more indicator is not
                // finished in that case.
                if (result == null) {
                    return;
                }
                if (result.isSuccess) {
                    // The result's noMoreData flag stops further load-more until a refresh turns
                    // it back on.
                    mSmartRefreshLayout.setNoMoreData(result.noMoreData);
                    // Example: a first page of 20 rows followed by a load-more page of 20 gives 40
                    // rows; a refresh or a filter change clears the list and leaves only the new
                    // page.
                    if (!result.isLoadMore) {
                        mDataList.clear();
                    }
                    if (result.listData != null) {
                        mDataList.addAll(result.listData);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Evaluated only after a successful result, so a failed query leaves both the
                    // list and the empty view as they were.
                    mTvEmptyView.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.toastCenter(AccountDetailActivity.this, result.message);
                }
                // Finishes whichever gesture is running, passing the success flag; loads started
                // by a filter change or by onCreate are not gestures, so both checks are skipped
                // for them.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh(result.isSuccess);
                }
                if (mSmartRefreshLayout.isLoading()) {
                    mSmartRefreshLayout.finishLoadMore(result.isSuccess);
                }
            }
        });
    }

    private void initView() {
        mDataList = new ArrayList<>();
        mAdapter = new StuAccountDetailAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));

        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("充值");
        mTypeList.add("消耗");
        // Positions 0, 1 and 2 in this label list are the ones mapped to filter codes in
        // showScreenTypeDialog.
        screenAdapter = new StudyOrgListAdapter(mTypeList, this, "");
    }

    private void showScreenTypeDialog() {
        // Tapping tv_type while the popup is open closes it instead of opening a second one.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, mRlTitleBar, screenAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    PopUtils.updatePopupWindow(i);
                    PopUtils.popupWindowDismiss();
                    String type = "";
                    // Maps the position to a code: 0 gives "", 1 gives "00", and any other
                    // position gives "01"; for example, tapping position 2 sends "01".
                    if (i == 0) {
                        type = "";
                    } else if (i == 1) {
                        type = "00";
                    } else {
                        type = "01";
                    }

                    // tv_type is marked selected only while a filter other than the first entry is
                    // active.
                    mTvType.setSelected(i > 0);
                    mTvType.setText(mTypeList.get(i));
                    // Queries again only when the code actually changes; picking the active entry
                    // just updates the label and closes the popup.
                    if (!TextUtils.equals(mType, type)) {
                        mType = type;
                        viewModel.showLoading(true);
                        viewModel.queryStuAccountList(false, mType, mSystid);
                    }
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    public static void start(Context context, String systid) {
        // A null or empty id starts nothing, so the activity never runs without a student id.
        if (TextUtils.isEmpty(systid)) {
            return;
        }
        Intent starter = new Intent(context, AccountDetailActivity.class);
        starter.putExtra("systid", systid);
        context.startActivity(starter);
    }

    @OnClick({R.id.img_back, R.id.tv_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_type:
                showScreenTypeDialog();
                break;
            default:
                break;
        }
    }
}
