/*
 * Shows the student's organisations in a RecyclerView whose adapter shares mListData.
 * StuOrgListViewModel delivers each load as a BaseResult on one LiveData. The observer replaces
 * the list on success, shows the message on failure, and ends a pull-to-refresh with the success
 * flag. The views are built before the view model, so the adapter and refresh layout already exist
 * when results arrive. A network load follows the cache request, a pull asks the network again,
 * and a tapped row opens its organisation through OrgMainPageBiz.
 */
package com.brarerio.android.vgbox.activity.main.stu_org_list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A student's whole list of organisations, opened from the "全部" entry of the home page's org
 * row. The cached list shows first, then the server's; a tap opens the organisation's page.
 */
public class StuOrgListActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private StuOrgListAdapter adapter;
    private List<MyOrgsBean.DataBean> mListData;
    private OrgMainPageBiz orgMainPageBiz;
    private StuOrgListViewModel viewModel;

    /**
     * The intent carries no extras; the screen needs none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StuOrgListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_recommend);
        // Must run before initViewModel, because the observer uses the adapter, the list and the
        // refresh layout created here.
        initView();
        initViewModel();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的机构");
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        orgMainPageBiz = new OrgMainPageBiz(this);
        mListData = new ArrayList<>();
        // The adapter is given the same list instance, so the observer's clear and addAll followed
        // by notifyDataSetChanged are enough to update it.
        adapter = new StuOrgListAdapter(this, mListData);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        CommonUtil.initVerticalRecycleView(this, rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<MyOrgsBean.DataBean>() {
            @Override
            public void onItemClick(MyOrgsBean.DataBean data, int position) {
                orgMainPageBiz.go2OrgMainPage(data.getOrgid(), data.getOname(), data.getLogosurl());
            }
        });
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // The whole list comes in one request, so there is no next page to load.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // viewModel is assigned only in initViewModel, but this listener fires on a pull,
                // after onCreate has finished.
                viewModel.getData();
            }
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StuOrgListViewModel.class);
        addBaseObserver(viewModel);
        viewModel.getListLiveData().observe(this, new Observer<BaseResult<MyOrgsBean>>() {
            @Override
            public void onChanged(@Nullable BaseResult<MyOrgsBean> result) {
                // A null value carries nothing to show, so the current list is left as it is.
                if (result == null) {
                    return;
                }
                // Only a load started by a pull has a refresh running; results from the cache or
                // the first load arrive without one.
                if (mSmartRefreshLayout.isRefreshing()) {
                    // Passing the flag ends the refresh in its failed state when the load failed.
                    mSmartRefreshLayout.finishRefresh(result.isSuccess);
                }
                // On failure the list shown so far is kept.
                if (!result.isSuccess) {
                    ToastUtil.toastCenter(StuOrgListActivity.this, result.message);
                    return;
                }
                // A successful result with no data empties the list instead of keeping the old
                // rows.
                mListData.clear();
                if (result.data != null && result.data.getData() != null) {
                    mListData.addAll(result.data.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Both results arrive on the same LiveData, and each successful one replaces the list, so
        // the last result delivered is what remains on screen.
        viewModel.getCache();
        viewModel.getData();
    }
}
