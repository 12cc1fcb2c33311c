/*
 * Shows a paged list of growth records in a RecyclerView inside a SmartRefreshLayout. Loading,
 * refreshing and paging are handed to NorGrowthRecPresenter, which reports back through the
 * INorGrowthRecView callbacks at the end of the class. onCreate binds the views, then runs
 * initView, initData and initListener in that order, because the listeners use the adapter and
 * presenter that initData creates. Each callback returns early once the activity is finishing,
 * replaces or extends the shared mDataList, dismisses the progress HUD and updates the empty view.
 * Tapping a row opens NormalRecordDetailActivity only once audio recording permission is granted.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.Visitable;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.NorGrowthRecContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.NorGrowthRecPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalGrowthRecordActivity extends BaseActivity implements NorGrowthRecContact.INorGrowthRecView{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_growth_record)
    RecyclerView mRvGrowthRecord;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    private Context mContext;
    /**
     * Backing list handed to the adapter; the callbacks change it in place and then notify the
     * adapter, so it must stay the same list object.
     */
    private List<Visitable> mDataList;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * True until the first onResume. That resume calls loadData, and every later resume calls
     * getGrowthRecList(false) instead.
     */
    private boolean ifFirstIn=true;
    private NorGrowthRecPresenter presenter;
    private KProgressHUD progressHUD;
    /**
     * Taken from the "count" extra and shown in the title until getAllDataSize or noData
     * overwrites it.
     */
    private String count;
    private int recordSize;
    Unbinder unbinder;

    private void initData() {
        presenter=new NorGrowthRecPresenter(this);
        mDataList = new ArrayList<>();
        // The adapter receives mDataList itself, the same list that the view callbacks later fill.
        mMultiTypeAdapter = new MultiTypeAdapter(mDataList,mContext,"NorGrowRecTypeFactoryForList");
        mRvGrowthRecord.setAdapter(mMultiTypeAdapter);

    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag so that load-more can fire again after a refresh,
                // even if an earlier page reported the end.
                refreshLayout.setNoMoreData(false);
                presenter.pullToRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        mMultiTypeAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without RECORD_AUDIO permission, a tap only sends the request with code 1 and
                // does not open the detail screen, so the row must be tapped again after granting.
                if (ContextCompat.checkSelfPermission(NormalGrowthRecordActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    //先申请权限
                    ActivityCompat.requestPermissions(NormalGrowthRecordActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    Intent intent = new Intent();
                    // The row goes into the extra as a Serializable, so the element at position
                    // must implement Serializable or this cast throws.
                    intent.putExtra("recordDetail",(Serializable) mDataList.get(position));
                    intent.setClass(mContext, NormalRecordDetailActivity.class);
                    startActivity(intent);
                    ((NorGrowthRecordListBean.GrowthRecordBean)mDataList.get(position)).setNewcnt(0);
                    mMultiTypeAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });
    }


    private void initView() {
        progressHUD= HUDUtils.create(this);
        // If the extra is absent, string concatenation renders the count as the text null.
        count = getIntent().getStringExtra("count");
        mTitle.setText("历史消息("+count+")");
        mTvSave.setVisibility(View.GONE);
        mRvGrowthRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hides the empty-view text once mDataList holds at least one row; with zero rows its
     * visibility is left unchanged.
     */
    private void setDataStatus() {
        if(mDataList.size()>0){
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_record);
        unbinder=ButterKnife.bind(this);
        mContext=this;
        initView();
        initData();
        initListener();
        // The HUD is shown after the first request is issued; whichever callback arrives dismisses
        // it.
        presenter.loadData();
        progressHUD.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which is why the later callbacks check isFinishing() before
        // they touch views.
        unbinder.unbind();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.img_back){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ifFirstIn){
            presenter.loadData();
            ifFirstIn = false;
        }else{
            presenter.getGrowthRecList(false);
        }
    }

    @Override
    public void getNorGrowthRecFail(String msg) {
        if (isFinishing()) return;
        Debug.log(TAG,"getNorGrowthRecFail:"+msg);
        if(progressHUD!=null){
            progressHUD.dismiss();
        }
        setDataStatus();
    }

    @Override
    public void getNorGrowthRecSuccess(List<NorGrowthRecordListBean.GrowthRecordBean> list, final boolean refresh) {
        if (isFinishing()) return;
        // With refresh true, the page replaces the list; otherwise it is appended. For example, 10
        // existing rows plus a page of 10 gives 20.
        if (refresh) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mMultiTypeAdapter.notifyDataSetChanged();
        mRvGrowthRecord.setVisibility(View.VISIBLE);
        if(!isFinishing()){
            if(progressHUD!=null){
                progressHUD.dismiss();
            }
        }
        setDataStatus();
    }

    @Override
    public void noData() {
        if (isFinishing()) return;
        // Forces the title count to 0 and hides the list, but the rows in mDataList are left in
        // place.
        mTitle.setText("历史消息(0)");
        if(mRvGrowthRecord!=null){
            mRvGrowthRecord.setVisibility(View.GONE);
        }
        if(!isFinishing()){
            if(progressHUD!=null){
                progressHUD.dismiss();
            }
        }
        setDataStatus();
    }

    @Override
    public void loadComplete() {
        if (isFinishing()) return;
        // Ends both the refresh and the load-more animations, so one callback works whichever of
        // the two started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(progressHUD!=null){
            progressHUD.dismiss();
        }
        setDataStatus();
    }

    @Override
    public void setNoMore(boolean noMore) {
        if (isFinishing()) return;
        mRefreshLayout.setNoMoreData(noMore);
        setDataStatus();
    }

    @Override
    public void getAllDataSize(int size) {
        if (isFinishing()) return;
        if(mTitle!=null){
            // Replaces the intent's count in the title with the total reported by the presenter.
            mTitle.setText("历史消息("+size+")");
        }
    }
}
