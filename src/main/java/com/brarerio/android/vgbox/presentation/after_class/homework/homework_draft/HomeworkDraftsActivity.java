/*
 * Shows the user's homework drafts in a paged, pull-to-refresh list and returns the tapped draft
 * to the caller with RESULT_OK. presenter is only assigned in setPresenter, so the presenter
 * created in onCreate must call it back before getDraftsList runs at the end of onCreate. List
 * loads, list failures and delete failures all end in setDataStatus. It hides the first-load
 * indicator and the HUD, stops the refresh and load-more animations, and shows the empty text when
 * no rows remain. A long press asks for confirmation, deletes that draft and then reloads the
 * first page.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_draft;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业草稿箱: a tapped draft goes back to the homework editor under "draft_bean".
 */
public class HomeworkDraftsActivity extends BaseActivity implements HomeworkDraftsContract.View {

    /**
     * Extra key under which the picked DataBean is put in the result intent.
     */
    public final static String DRAFT_BEAN = "draft_bean";

    private HomeworkDraftsContract.Presenter presenter;
    private HomeworkDraftsAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; replacing the list object would leave the adapter showing
     * the old one.
     */
    private List<HomeworkDraftsBean.DataBean> dataBeanList = new ArrayList<>();
    private KProgressHUD mHud;

    private TextView mTvEmptyView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mLlRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_drafts);
        TextView tvTitle = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mLlRefresh = findViewById(R.id.ll_refresh);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("草稿箱");
        // The first-load indicator stays visible until the first result reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        mHud = HUDUtils.create(this);
        // The instance is not kept in this method; the presenter field is filled through
        // setPresenter.
        new HomeworkDraftsPresenter(this);

        mAdapter = new HomeworkDraftsAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new HomeworkDraftsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // position indexes dataBeanList directly, since the adapter shows that same list
                // in order.
                intent.putExtra(DRAFT_BEAN, dataBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(final int position) {
                DialogUtil.showConcernDialog(HomeworkDraftsActivity.this, "是否删除此条草稿？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        // The HUD stays up through the delete. On success the reload's
                        // setDataStatus dismisses it, and on failure onDeleteFail does.
                        mHud.show();
                        presenter.deleteDraft(dataBeanList.get(position).id);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page, which is appended; false reloads from the first
                // page and replaces the rows.
                presenter.getDraftsList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDraftsList(false);
            }
        });
        presenter.getDraftsList(false);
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
        // The empty text appears after any load that leaves the list empty, including a first load
        // that failed.
        mTvEmptyView.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(HomeworkDraftsContract.Presenter presenter) {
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
    public void getListDataSuccess(List<HomeworkDraftsBean.DataBean> data, boolean loadMore) {
        // A refresh replaces the rows and a load-more appends to them; for example, 10 rows plus a
        // 10-row page gives 20.
        if (!loadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String error) {
        ToastUtil.toastCenter(this, error);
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
    public void noMoreData(boolean noMore) {
        if (noMore) {
            // When true, load-more finishes after 1 ms as successful with no more data, which
            // stops further paging. When false, that state is reset so paging can resume.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.toastCenter(this, "删除成功");
        // The row is not removed locally; instead the first page is reloaded, and that reload also
        // dismisses the HUD.
        presenter.getDraftsList(false);
    }

    @Override
    public void onDeleteFail(String error) {
        ToastUtil.toastCenter(this, error);
        setDataStatus();
    }
}
