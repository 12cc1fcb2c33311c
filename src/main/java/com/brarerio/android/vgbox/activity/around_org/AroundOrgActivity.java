/*
 * Shows a paged list of nearby organisations with pull-to-refresh and load-more. The activity owns
 * mListData and hands the same list to the adapter and to the ViewModel's list LiveData, so the
 * list observer only has to notify the adapter and toggle the empty and hint views. A second
 * LiveData carries page status, which drives the progress HUD, the refresh layout's finish calls
 * and error toasts. onCreate must keep its order: initView creates the adapter that initListener
 * registers a click listener on, and initViewModel runs last, so listeners exist before the cached
 * and network loads start.
 */
package com.brarerio.android.vgbox.activity.around_org;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AroundOrgActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    AroundOrgViewModel viewModel;
    private List<AroundOrgListResponse.OrgListBean> mListData;
    AroundOrgAdapter adapter;
    private OrgMainPageBiz orgMainPageBiz;
    KProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_org);
        ButterKnife.bind(this);
        initView();
        initListener();
        initViewModel();
    }

    private void initListener() {
        // Load-more is disabled while the list does not fill the screen, so a short first page
        // cannot start a load on its own.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false asks the ViewModel for the first page again, replacing the list.
                viewModel.getData(false);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page, continuing the current list.
                viewModel.getData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AroundOrgListResponse.OrgListBean>() {
            @Override
            public void onItemClick(AroundOrgListResponse.OrgListBean bean, int position) {
                // Opens the organisation's main page using its id and name; the third argument is
                // passed empty.
                orgMainPageBiz.go2OrgMainPage(bean.orgid, bean.oname, "");
            }
        });

    }

    private void initView() {
        mTvTitle.setText("周边机构");
        orgMainPageBiz = new OrgMainPageBiz(this);
        mListData = new ArrayList<>();
        adapter = new AroundOrgAdapter(this, mListData);
        CommonUtil.initVerticalRecycleView(this, mRv);
        mRv.setAdapter(adapter);
        progressHud = HUDUtils.create(this);
    }
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AroundOrgViewModel.class);

        viewModel.getListLiveData().observe(this, new Observer<List<AroundOrgListResponse.OrgListBean>>() {
            @Override
            public void onChanged(@Nullable List<AroundOrgListResponse.OrgListBean> orgListBeans) {
                // The argument is ignored; the adapter already holds mListData, so notifying it is
                // enough once the ViewModel has changed that list.
                adapter.notifyDataSetChanged();
                // The empty view and the hint are exclusive: an empty list shows the empty view,
                // and any rows show the hint.
                mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);
                mTvHint.setVisibility(CommonUtil.isListEmpty(mListData) ? View.GONE : View.VISIBLE);
            }
        });
        viewModel.getPageStatusLiveData().observe(this, new Observer<PageStatusEntity>() {
            @Override
            public void onChanged(@Nullable PageStatusEntity pageStatusEntity) {
                setPageStatus(pageStatusEntity);
            }
        });
        // Seeds the LiveData with the list the adapter displays, so the ViewModel's updates land
        // in the list this screen reads.
        viewModel.getListLiveData().setValue(mListData);
        // Cached results are shown first, then a fresh first-page request replaces them.
        viewModel.getCache();
        viewModel.getData(false);
    }

    private void setPageStatus(PageStatusEntity pageStatusEntity) {
        if (pageStatusEntity != null) {
            switch (pageStatusEntity.status) {
                case isLoading:
                    // The HUD is shown only for loads not started by a pull gesture, such as the
                    // first load, because the refresh layout shows its own indicator during a
                    // gesture.
                    if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading())
                        progressHud.show();
                    break;
                case loadFinish:
                    if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
                    // Marks the end of paging when the status says no more data, which stops
                    // further load-more attempts.
                    mSmartRefreshLayout.setNoMoreData(pageStatusEntity.noNoreData);
                    setRefreshStatus(true);
                    break;
                case loadFailed:
                    if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
                    // Ends whichever gesture is running, marked as failed.
                    setRefreshStatus(false);
                    // Appending an empty string turns a null message into the text "null" rather
                    // than passing null.
                    ToastUtil.toastCenter(this, pageStatusEntity.errorMsg + "");
                    break;
            }
        }
    }

    /**
     * Finishes load-more or refresh, whichever is active. Calling it when neither is running, as
     * after the first load, does nothing.
     */
    private void setRefreshStatus(boolean success) {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore(success);
            } else if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh(success);
            }
        }
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }
}
