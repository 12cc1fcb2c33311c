/*
 * Shows the user's notice drafts in a pull-to-refresh list, returns a tapped draft to the calling
 * screen, and deletes a draft after a long-press confirmation. The activity is the view half of a
 * presenter pair: it asks the presenter for pages, and the presenter calls back
 * getListDataSuccess, getListDataFail, noData, noMoreData and the delete results. dataBeanList is
 * shared with the adapter, so each change to it is followed by notifyDataSetChanged. setDataStatus
 * is the common end of every load or failed delete: it closes the HUD and refresh states and
 * toggles the empty view.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知草稿箱页面
 */
public class NoticeDraftsActivity extends BaseActivity implements NoticeDraftsContract.View {

    /**
     * Assigned only in setPresenter. initData keeps no reference to the presenter it builds, so
     * that construction has to lead to setPresenter before onCreate calls getDraftsList.
     */
    private NoticeDraftsContract.Presenter presenter;

    private NoticeDraftsAdapter mAdapter;
    /**
     * The adapter receives this reference only in its constructor. Change the list's contents
     * rather than reassigning the field, or the adapter keeps reading the old list.
     */
    private List<NotificationBean.DataBean> dataBeanList;
    private KProgressHUD mHud;
    /**
     * Intent extra key under which the chosen draft is returned to the caller with RESULT_OK.
     */
    public final static String DRAFT_BEAN = "draft_bean";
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

    @Override
    public void noMoreData() {

    }

    @Override
    protected String getCacheKey() {
        return "appFindNoticeDrafts" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_drafts);
        // Binding has to come before the first use of any @BindView field, such as mLlRefresh on
        // the next line.
        unbinder = ButterKnife.bind(this);
        // Shows the initial loading layout. setDataStatus hides it once the first load finishes or
        // fails.
        mLlRefresh.setVisibility(View.VISIBLE);
        // Order matters. initData builds the presenter and HUD, and initView creates dataBeanList
        // and mAdapter. initListener then attaches to mAdapter, which would still be null if
        // initListener ran first.
        initData();
        initView();
        initListener();
        // Loads the first page. Passing false makes the result replace the list contents instead
        // of appending to them.
        presenter.getDraftsList(false);
    }

    private void initData() {
        new NoticeDraftsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mAdapter.setOnClickListener(new NoticeDraftsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The cast requires NotificationBean.DataBean to be Serializable; otherwise it
                // throws ClassCastException. position is the index captured when the row was
                // bound.
                intent.putExtra(DRAFT_BEAN, (Serializable) dataBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(final int position) {
                DialogUtil.showConcernDialog(NoticeDraftsActivity.this, "\u662f\u5426\u5220\u9664\u6b64\u6761\u8349\u7a3f\uff1f", "\u786e\u8ba4", "\u53d6\u6d88", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // The HUD stays up until setDataStatus dismisses it, either after the
                        // reload that onDeleteSuccess starts or in onDeleteFail.
                        mHud.setLabel("\u6b63\u5728\u5220\u9664");
                        mHud.show();
                        presenter.deleteDraft(dataBeanList.get(position).getId());
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });
        // Pull-down reloads the first page. Pull-up asks for the next page, which
        // getListDataSuccess appends.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getDraftsList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDraftsList(false);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("\u8349\u7a3f\u7bb1");
        // Created here rather than in initData because the adapter on the next line needs it.
        dataBeanList = new ArrayList<>();
        mAdapter = new NoticeDraftsAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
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
    public void getListDataSuccess(List<NotificationBean.DataBean> data, boolean isLoading) {
        // A first load or refresh replaces the rows, and a load-more (isLoading true) appends
        // them. For example, 20 rows shown plus a new page of 20 gives 40.
        if (!isLoading) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String error) {
        // A failed first load or refresh empties the list. A failed load-more keeps the loaded rows.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(this, error);
        setDataStatus();
    }

    /**
     * 设置空页面及关闭加载中状态，刷新状态
     */
    private void setDataStatus() {
        // Only onCreate makes this layout visible, so once hidden here it stays hidden.
        mLlRefresh.setVisibility(View.GONE);
        // Each step checks the current state first, so the method can run after any kind of load
        // or after a failed delete.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view appears only when no rows remain, for example after a refresh that
        // returns nothing or a failed first load.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData(boolean noMore) {
        if (noMore) {
            // Ends the load-more after 1 ms as successful and marks the footer as having no more
            // data, which stops further pull-up loads.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // Re-enables pull-up loading, which is needed after a refresh that follows an earlier
            // last page.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noData() {
        // Clears all rows, then lets setDataStatus show the empty view and close any loading
        // state.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(NoticeDraftsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDeleteFail(String error) {
        ToastUtil.toastCenter(this, error);
        // Only closes the HUD and refresh state; the rows are left as they were.
        setDataStatus();
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.toastCenter(this, "\u5220\u9664\u6210\u529f");
        // Reloads page one so the deleted row disappears. The HUD shown for the delete closes when
        // that reload ends.
        presenter.getDraftsList(false);
    }
}
