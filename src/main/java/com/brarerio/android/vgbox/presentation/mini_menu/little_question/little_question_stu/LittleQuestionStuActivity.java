/*
 * Shows a student's question banks in a list with pull-to-refresh, paged loading and an optional
 * organization filter. A presenter does all the fetching, and this screen draws whatever the
 * presenter reports back. onCreate wires the views, creates the presenter, then asks for the
 * unfiltered first page and the organization list. When the user picks a filter entry, its orgid
 * is stored and reused by later refresh and load-more requests. Every list callback ends in
 * setDataStatus, which stops the spinners and shows or hides the empty view. Opening an unread
 * item marks it read here and counts it, and that count goes back to the caller as the result when
 * the screen closes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LittleQuestionStuActivity extends BaseActivity implements LittleQuestionStuContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_select_title)
    TextView mTvOrgName;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.img_arrow_down)
    ImageView mImgArrowDown;

    @BindView(R.id.rl_screen_bar)
    RelativeLayout mRlScreenBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * This is the same list instance the adapter holds, so the screen updates by adding to or
     * clearing it and then notifying the adapter.
     */
    private List<LittleQuestionBankStuListBean.DataBean> dataBeanList;
    private LittleQuestionStuAdapter adapter;
    private KProgressHUD mHud;
    private LittleQuestionStuContract.Presenter presenter;
    /**
     * Filter entries in the order the popup shows them: index 0 is the combined entry with an
     * empty orgid, and later indexes are the organizations in server order. It stays null until
     * the organization list first loads with more than one entry.
     */
    private List<ExamSelectBean.DataBean> mScreenDataList;
    private OrgListAdapter orgAdapter;
    /**
     * Number of items switched from unread to read while this screen was open; onBackPressed
     * returns it to the caller.
     */
    private int mClickCount = 0;
    /**
     * Current organization filter: null before any pick, an empty string when the combined entry
     * is chosen. Every refresh and load-more request passes it.
     */
    private String orgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_question_stu);
        unbinder = ButterKnife.bind(this);
        // Stays shown until the first list callback reaches setDataStatus, which hides it.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: initListener attaches to the adapter that initView creates, and the
        // requests below use the presenter field, which is set only through setPresenter.
        initData();
        initView();
        initListener();
        // The first page uses an empty orgid, which matches the combined filter entry.
        presenter.getDataList("",false);
        presenter.getOrgList();
    }

    private void initData() {
        new LittleQuestionStuPresenter(this, this);
        mHud = HUDUtils.create(this);
        
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getDataList(orgid, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getDataList(orgid, false);
            }
        });

        adapter.setOnItemClickListener(new LittleQuestionStuAdapter.onItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Only an unread item ("00") is counted and flipped to "01", so reopening the same
                // item does not count it twice. The change is local and redraws just that row.
                if (TextUtils.equals(dataBeanList.get(position).readflg,"00")){
                    mClickCount++;
                    dataBeanList.get(position).readflg="01";
                    adapter.notifyItemChanged(position);
                }
                Intent intent = new Intent(LittleQuestionStuActivity.this, LittleQuestionDetailsActivity.class);
                intent.putExtra("stu_flg", true);
                intent.putExtra("question_bank_id",dataBeanList.get(position).qbid);
                startActivity(intent);
            }
        });

    }

    private void initView() {
        mTvTitle.setText("e点题库");
        dataBeanList=new ArrayList<>();
        adapter = new LittleQuestionStuAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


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

        // The empty view depends only on the list size after the update, so a failed request over
        // an empty list also shows it.
        mTvEmptyView.setVisibility(dataBeanList==null|| dataBeanList.size()<=0?View.VISIBLE:View.GONE);
    }


    @OnClick({R.id.iv_finish, R.id.rl_screen_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_screen_bar:
                showOrgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Works as a toggle: tapping the bar while the popup is open closes it instead of opening
     * another.
     */
    private void showOrgDialog() {
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, mRlScreenBar, orgAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // position indexes mScreenDataList directly, so position 0 picks the combined
                    // entry and sends an empty orgid.
                    orgid= mScreenDataList.get(position).getOrgid();
                    mTvOrgName.setText(mScreenDataList.get(position).getOname());
                    mTvCount.setText(String.valueOf(mScreenDataList.get(position).getCount()));
                    // setDataStatus dismisses this HUD again once the presenter reports back.
                    mHud.show();
                    presenter.getDataList(orgid,false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        // Every exit path returns RESULT_OK, including the back icon, so the caller always
        // receives the count, which may be zero.
        intent.putExtra("arg_daily_problem_click_count",mClickCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setPresenter(LittleQuestionStuContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<LittleQuestionBankStuListBean.DataBean> dataBeans, boolean loadMore) {
        // Load more appends the new page; otherwise the page replaces everything shown.
        if (loadMore){
            dataBeanList.addAll(dataBeans);
        }else {
            dataBeanList.clear();
            dataBeanList.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorInfo) {
        Debug.log(TAG, errorInfo);
        ToastUtil.toastCenter(this, "获取题库失败," + errorInfo);
        // On failure the existing items are kept; only the spinners and the empty view are
        // settled.
        setDataStatus();
    }

    @Override
    public void onSuccessOrgList(List<ExamSelectBean.DataBean> orgBeans) {
        // With zero or one organization the filter bar is hidden, and mScreenDataList and
        // orgAdapter keep whatever they held before.
        if (orgBeans.size()>1){
            if (mScreenDataList==null){
                mScreenDataList=new ArrayList<>();
            }else {
                mScreenDataList.clear();
            }
            // Example: counts 3 and 5 give a total of 8, and the list becomes combined entry (8),
            // first org (3), second org (5).
            int total=0;

            for (int i = 0; i < orgBeans.size(); i++) {
                total+=orgBeans.get(i).getCount();
            }

            mTvOrgName.setText("全部机构");
            mTvCount.setText(String.valueOf(total));

            ExamSelectBean.DataBean dataBean=new ExamSelectBean.DataBean("",total,"全部机构");
            mScreenDataList.add(dataBean);
            mScreenDataList.addAll(orgBeans);
            orgAdapter = new OrgListAdapter(this, mScreenDataList);

            mRlScreenBar.setEnabled(true);
            mRlScreenBar.setVisibility(View.VISIBLE);
        }else {
            mRlScreenBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailOrgList(String errorInfo) {
        Debug.log(TAG,"获取筛选机构列表失败，"+errorInfo);
        mRlScreenBar.setEnabled(false);
        mRlScreenBar.setVisibility(View.GONE);
    }

    @Override
    public void noMoreData(boolean loadMore) {
        if (loadMore){
            mSmartRefreshLayout.finishLoadMore(1,true,true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
        mSmartRefreshLayout.finishLoadMore(1,true,true);
    }
}
