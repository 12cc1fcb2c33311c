/*
 * Shows a paged list of class image notices with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped item. The presenter fetches pages and calls back getListDataSuccess,
 * getListDataFail or noData. Each of these changes dataBeanList, the same list the adapter reads,
 * then calls setDataStatus. setDataStatus stops the refresh or load animation and toggles the
 * empty view. A refresh replaces the list contents, while a load-more appends to them.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OneClassImageDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassImageNoticeActivity extends BaseActivity implements ClassImageNoticeContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * This is the same list instance given to the adapter in initView. It must be changed in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<OrgClassImageNoticeBean.DataBean> dataBeanList;
    private ClassImageNoticeAdapter mAdapter;
    /**
     * Filled only by setPresenter, so initData has to run before the first getNoticeList call in
     * onCreate.
     */
    private ClassImageNoticeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_image_notice);
        unbinder = ButterKnife.bind(this);
        // The loading layout stays visible until setDataStatus hides it after the first result or
        // failure.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // The first load is a refresh, so it clears any previous contents rather than appending.
        presenter.getNoticeList(false);
    }

    private void initData() {
        // The instance is not stored here; the activity receives it only through setPresenter.
        new ClassImageNoticePresenter(this, this);
    }

    private void initView() {
        mTvTitle.setText("消息通知");
        dataBeanList = new ArrayList<>();
        mAdapter = new ClassImageNoticeAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 55, 0));
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getNoticeList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getNoticeList(false);
            }
        });
        mAdapter.setOnClickListener(new ClassImageNoticeAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // An unread item ("00") is marked "01" in memory and its row is redrawn, so the
                // adapter hides its red dot before the detail screen opens.
                if (TextUtils.equals(dataBeanList.get(position).readflg, "00")){
                    dataBeanList.get(position).readflg = "01";
                    mAdapter.notifyItemChanged(position);
                }
                Intent intent = new Intent(ClassImageNoticeActivity.this, OneClassImageDetailActivity.class);
                // The detail screen receives the item's recid and a fixed record type of "09".
                intent.putExtra("arg_record_id", dataBeanList.get(position).recid);
                intent.putExtra("arg_record_type", "09");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every exit through back, whether from the finish icon or the system
        // back key.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void getListDataSuccess(List<OrgClassImageNoticeBean.DataBean> dataList, boolean isLoadMore) {
        // A refresh clears the list first, while a load-more appends. For example, 20 rows
        // followed by a refresh returning 20 gives 20 rows, and a load-more returning 5 then gives
        // 25.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        // A failure outside load more empties the whole list and shows the empty view; a load-more
        // failure keeps the pages already shown.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(this, errorMsg);
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isLastPage) {
        // On the last page, load-more finishes as a success after 1 ms and is marked as having no
        // more data. Otherwise setNoMoreData(false) turns load-more back on, for example after a
        // refresh following an exhausted list.
        if (isLastPage) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(ClassImageNoticeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * setDataStatus runs after every result path. It finishes whichever animation is active, so a
     * refresh and a load-more need no separate handling here.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view is shown exactly when no rows remain, including after a failed refresh
        // cleared the list.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);

    }

}
