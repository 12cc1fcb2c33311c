/*
 * Shows the nearby-organizations list in a pull-to-refresh layout and opens an organization's main
 * page when a row is tapped. onCreate binds the views, then initView builds the adapter over
 * mListData, initListener routes refresh and load-more gestures to
 * StuOrgRecommendViewModel.getData, and initViewModel subscribes to the view model and starts
 * loading. The list observer only redraws, so rows come from mListData, the same list instance
 * handed to the view model's list LiveData. Page-status updates drive the progress HUD, the end of
 * each gesture and the error toasts through setPageStatus.
 */
package com.brarerio.android.vgbox.activity.stu_nearby_org;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.OrgRecommend.StuOrgRecommendListResponse;
import com.brarerio.android.vgbox.activity.OrgRecommend.StuOrgRecommendViewModel;
import com.brarerio.android.vgbox.activity.OrgRecommend.StuRecommendOrgAdapter;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StuOrgNearbyActivity extends BaseActivity {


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
    /**
     * Shared list instance: the adapter renders it and initViewModel publishes it into the view
     * model's LiveData, so replacing it with a new list would detach the adapter from later data.
     */
    private List<StuOrgRecommendListResponse.DataBean> mListData;
    StuRecommendOrgAdapter adapter;
    private OrgMainPageBiz orgMainPageBiz;
    StuOrgRecommendViewModel viewModel;
    KProgressHUD progressHud;

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_recommend);
        ButterKnife.bind(this);
        // initView must run before initListener, which dereferences adapter; the listeners read
        // viewModel only when a gesture fires, after initViewModel has set it.
        initView();
        initListener();
        initViewModel();
    }


    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh passes false, while the load-more listener below passes true.
                viewModel.getData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                viewModel.getData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<StuOrgRecommendListResponse.DataBean>() {
            @Override
            public void onItemClick(StuOrgRecommendListResponse.DataBean dataBean, int position) {
                // Opens the organization's main page from the tapped row's id and name, with an
                // empty third argument.
                orgMainPageBiz.go2OrgMainPage(dataBean.orgid,dataBean.oname,"");
            }
        });
    }

    private void initView() {
        mTvTitle.setText("周边机构");
        orgMainPageBiz = new OrgMainPageBiz(this);
        mListData = new ArrayList<>();
        adapter = new StuRecommendOrgAdapter(this,mListData);
        CommonUtil.initVerticalRecycleView(this,mRv);
        mRv.setAdapter(adapter);
        progressHud = HUDUtils.create(this);
    }

    private void initViewModel() {
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(StuOrgRecommendViewModel.class);

        viewModel.getListLiveData().observe(this, new Observer<List<StuOrgRecommendListResponse.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<StuOrgRecommendListResponse.DataBean> dataBeans) {
                // The emitted list is ignored; the adapter redraws from mListData.
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getPageStatusLiveData().observe(this, new Observer<PageStatusEntity>() {
            @Override
            public void onChanged(@Nullable PageStatusEntity pageStatusEntity) {
                setPageStatus(pageStatusEntity);
            }
        });
        // Publishes the adapter's own list as the LiveData's value before any load is started.
        viewModel.getListLiveData().setValue(mListData);
        // Cached data is requested first, then a fresh first load with the refresh flag.
        viewModel.getCache();
        viewModel.getData(false);
    }

    /**
     * A null status is ignored. loadFailed and loadFinish both dismiss a showing HUD and end the
     * active gesture, failed with a toast of errorMsg, finished as a success; isLoading shows the
     * HUD that initView created.
     */
    private void setPageStatus(PageStatusEntity pageStatusEntity) {
        if(pageStatusEntity != null){
            switch (pageStatusEntity.status){
                case loadFailed:
                    if(progressHud != null && progressHud.isShowing()){
                        progressHud.dismiss();
                    }
                    setRefreshStatus(false);
                    // The empty-string concatenation yields text even when errorMsg is null, shown
                    // as "null".
                    ToastUtil.toastCenter(StuOrgNearbyActivity.this,"" + pageStatusEntity.errorMsg);
                    break;
                case loadFinish:
                    if(progressHud != null && progressHud.isShowing()){
                        progressHud.dismiss();
                    }
                    if(pageStatusEntity.noNoreData){
                        // Once set, the layout shows its no-more-data state for load-more.
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                    setRefreshStatus(true);
                    break;
                case isLoading:
                    progressHud.show();
                    break;
                default:break;
            }
        }
    }

    /**
     * Ends only the gesture in progress: state Loading finishes load-more, Refreshing finishes
     * refresh, and any other state, such as the first load started from onCreate with no gesture,
     * changes nothing.
     */
    private void setRefreshStatus(boolean isSuccess) {
        if(mSmartRefreshLayout != null){
            if(mSmartRefreshLayout.getState().equals(RefreshState.Loading)){
                mSmartRefreshLayout.finishLoadMore(isSuccess);
            }else if(mSmartRefreshLayout.getState().equals(RefreshState.Refreshing)){
                mSmartRefreshLayout.finishRefresh(isSuccess);
            }
        }
    }
}
