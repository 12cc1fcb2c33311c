/*
 * Shows the stock change history of one commodity, whose id comes from the launching intent under
 * COMMODITY_ID. onCreate binds the views, builds the presenter and progress HUD, sets up the list,
 * installs pull-to-refresh and then requests the data; each pull-down repeats the same request.
 * The presenter answers through onSuccess or onFail, and both end in setDataStatus, which hides
 * the loading placeholder, the HUD and the refresh spinner. The adapter holds the same dataBean
 * object as this activity, so results are copied into that object rather than replacing it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

public class InventoryChangeActivity extends BaseActivity implements
        InventoryChangeContract.View {

    /**
     * Intent extra key for the commodity id. Callers must put a String here, because getIntentData
     * reads it with getStringExtra.
     */
    public static final String COMMODITY_ID="commodity_id";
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
     * Null if the extra was absent. It is still sent as the request parameter on every load and
     * refresh.
     */
    private String id;

    private InventoryChangeContract.Presenter presenter;
    private InventoryChangeAdapter mAdapter;
    /**
     * Shared by reference with mAdapter. Reassigning this field would leave the adapter drawing
     * the old object.
     */
    private EShopBean.InventoryChangeBean dataBean;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_change);
        unbinder = ButterKnife.bind(this);
        // The loading placeholder stays visible until the first response, success or failure,
        // when setDataStatus hides it.
        mLlRefresh.setVisibility(android.view.View.VISIBLE);

        // Order matters: the id must be read and the presenter built in initData before
        // presenter.getData runs at the end of onCreate.
        getIntentData();
        initData();
        initView();
        initListener();
        presenter.getData(id);

    }



    private void getIntentData() {
        Intent intent = getIntent();
        id = intent.getStringExtra(COMMODITY_ID);
    }

    private void initData() {
        presenter = new InventoryChangePresenter(this,this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the whole history for the same id. setDataStatus then stops the
                // spinner when the answer arrives.
                presenter.getData(id);
            }
        });
    }


    private void initView() {
        mTvTitle.setText("库存变动");

        //adapter中只添加了一个header
        dataBean = new EShopBean.InventoryChangeBean();
        mAdapter = new InventoryChangeAdapter(dataBean);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this,12,0));
        // Marks the list as having no further pages, because the full history arrives in one
        // response.
        mSmartRefreshLayout.setNoMoreData(true);
    }
    /**
     * Called after every response, success or failure. Each step checks state first, so it can run
     * whether the load started from onCreate or from a pull-down.
     */
    private void setDataStatus(){
        mLlRefresh.setVisibility(android.view.View.GONE);
        //数据加载中弹框关闭
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        //刷新框关闭
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(EShopBean.InventoryChangeBean inventoryChangeBean) {
        // Fields are copied into the shared instance so the adapter sees them on
        // notifyDataSetChanged.
        this.dataBean.product = inventoryChangeBean.product;
        this.dataBean.data = inventoryChangeBean.data;
        mAdapter.notifyDataSetChanged();
        // The title shows the record count, for example five records give "库存变动·5".
        mTvTitle.setText("库存变动·"+inventoryChangeBean.data.size());
        setDataStatus();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.toastCenter(this,msg);
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before each callback, so responses that arrive after finish()
        // are dropped.
        return isFinishing();
    }

}
