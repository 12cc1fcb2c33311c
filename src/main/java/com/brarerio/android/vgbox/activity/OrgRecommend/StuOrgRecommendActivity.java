/*
 * Shows a paged list of recommended organisations with pull-to-refresh and load-more, and passes a
 * tapped row's orgid and oname to OrgMainPageBiz. Gestures call the ViewModel, whose list LiveData
 * is handed this activity's own list, the same instance the adapter draws from, so a list change
 * only needs notifyDataSetChanged. The page status LiveData drives a progress HUD, the layout's
 * finish calls and its no-more-data state, and shows failures as a toast.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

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
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StuOrgRecommendActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    KProgressHUD progressHud;
    StuRecommendOrgAdapter adapter;
    private List<StuOrgRecommendListResponse.DataBean> mListData;
    private OrgMainPageBiz orgMainPageBiz;
    StuOrgRecommendViewModel viewModel;
    /**
     * Only the back icon is wired here, and it acts like the system Back key.
     */
    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_recommend);
        ButterKnife.bind(this);
        // initView must run before initListener, which registers a click listener on the adapter
        // that initView creates; the ViewModel comes last so its first results find the views and
        // adapter ready.
        initView();
        initListener();
        initViewModel();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads page 1 and replaces the list.
                viewModel.getData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pull-up requests the next page and appends it.
                viewModel.getData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StuOrgRecommendListResponse.DataBean>() {
            @Override
            public void onItemClick(StuOrgRecommendListResponse.DataBean data, int position) {
                orgMainPageBiz.go2OrgMainPage(data.orgid, data.oname, "");
            }
        });

    }

    private void initView() {
        mTvTitle.setText("机构推荐");
        orgMainPageBiz = new OrgMainPageBiz(this);
        mListData = new ArrayList<>();
        // The adapter keeps this list, and the ViewModel is later handed the same instance.
        adapter = new StuRecommendOrgAdapter(this, mListData);
        CommonUtil.initVerticalRecycleView(this, mRv);
        mRv.setAdapter(adapter);
        progressHud = HUDUtils.create(this);

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StuOrgRecommendViewModel.class);
        viewModel.getListLiveData().observe(this, new Observer<List<StuOrgRecommendListResponse.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<StuOrgRecommendListResponse.DataBean> dataBeans) {
                // The changed list is the adapter's own, so a full redraw is enough and the
                // argument goes unused.
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getPageStatusLiveData().observe(this, new Observer<PageStatusEntity>() {
            @Override
            public void onChanged(@Nullable PageStatusEntity pageStatusEntity) {
                setPageStatus(pageStatusEntity);
            }
        });
        // Must precede getCache and getData: with a null value the first page would become the
        // response's own list, which the adapter never sees.
        viewModel.getListLiveData().setValue(mListData);
        // Cached rows, if any, fill the list first; the request in getData replaces them with page
        // 1 once it succeeds.
        viewModel.getCache();
        viewModel.getData(false);
    }

    private void setPageStatus(PageStatusEntity entity) {
        if (entity == null) {
            return;
        }
        switch (entity.status) {
            case isLoading:
                // 下拉刷新和加载更多确保不重复弹Hud
                if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
                    // The HUD therefore shows only for loads not started by a gesture, such as the
                    // initial request from initViewModel.
                    progressHud.show();
                }
                break;
            case loadFinish:
                if (progressHud != null && progressHud.isShowing()) {
                    progressHud.dismiss();
                }
                if (entity.noNoreData) {
                    // Switched on here, and back off when a later page reports more data.
                    mSmartRefreshLayout.setNoMoreData(true);
                } else {
                    mSmartRefreshLayout.setNoMoreData(false);
                }
                // Ends the active refresh or load-more animation as a success.
                setRefreshStatus(true);
                break;
            case loadFailed:
                if (progressHud != null && progressHud.isShowing()) {
                    progressHud.dismiss();
                }
                setRefreshStatus(false);
                // Prefixing "" makes the argument a String even when errorMsg is null.
                ToastUtil.toastCenter(this, "" + entity.errorMsg);
                break;
        }
    }

    /**
     * 根据加载状态停止刷新或者加载
     *
     * @param isSuccess 是否加载成功
     */
    private void setRefreshStatus(boolean isSuccess) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // Load-more is checked first; when neither gesture is active, as after the HUD-driven
        // first load, nothing is finished.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore(isSuccess);
        } else if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh(isSuccess);
        }
    }
}
