/*
 * Shows a paged, pull-to-refresh list of a campaign's visitors with a total count, and opens
 * VisitorDistributionActivity for one visitor's location or for all visitors. bindViews registers
 * with EventBus and constructs the presenter, which must set mPresenter through setPresenter
 * before initData starts the first load. onDestroyView unregisters from the bus. Pull-to-refresh,
 * load-more and a VisitorRefreshEvent all call loadCampaignVisitorsInfo; only load-more passes
 * true. Results arrive through getVisitorsSuccess, getTotalCount, noData, noMoreData and
 * loadComplete. These update the shared mDataList, the empty view, the distribution button and the
 * refresh layout state.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.VisitorDistributionActivity;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.VisitorDistributionBean;
import com.brarerio.android.vgbox.activity.mine.OrgVisitor.VisitorRefreshEvent;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.CampaignVisitorsAdapter;
import com.brarerio.android.vgbox.presentation.campaign_survey.CampaignVisitorsContract;
import com.brarerio.android.vgbox.presentation.campaign_survey.CampaignVisitorsPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CampaignVisitorsFragment extends FragmentBase implements CampaignVisitorsContract.View {
    @BindView(R.id.tv_visitors_count)
    TextView mTvVisitorsCount;

    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_read_record)
    RecyclerView mRvReadRecord;

    @BindView(R.id.iv_visitor_distribution)
    ImageView mIvVisitorDistribution;

    private CampaignVisitorsAdapter mAdapter;

    private CampaignVisitorsContract.Presenter mPresenter;

    /**
     * Rows shown by the adapter. The same instance is handed to the adapter in initData and is
     * afterwards only cleared and refilled.
     */
    private List<CampaignVisitorsBean.ListBean> mDataList;

    private List<CampaignVisitorsBean.ListBean> singleVisitorList;

    private KProgressHUD mHud;

    private String nid;

    /**
     * Campaign title passed to the distribution screen as visitor_title.
     */
    private String camTitle;

    /**
     * Title and campaign id are stored in the argument bundle and read back in initData.
     */
    public static CampaignVisitorsFragment newInstance(String title, String nid) {
        CampaignVisitorsFragment fragment = new CampaignVisitorsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cam_title", title);
        bundle.putString("arg_nid", nid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitors_record;
    }

    @Override
    protected Unbinder bindViews(View view) {
        // Registered here and unregistered in onDestroyView, which keeps each pair balanced.
        // EventBus throws if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
        new CampaignVisitorsPresenter(this);
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        nid = getArguments().getString("arg_nid");
        camTitle = getArguments().getString("cam_title");

        mDataList = new ArrayList<>();
        singleVisitorList = new ArrayList<>();
        mAdapter = new CampaignVisitorsAdapter(getActivity(), mDataList);

        CommonUtil.initVerticalRecycleView(getActivity(), mRvReadRecord, R.drawable.recycler_view_divider_bg_height_1);

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());

        // Hides the last-refresh time line in the pull header.
        classicsHeader.setEnableLastTime(false);

        refreshLayout.setRefreshHeader(classicsHeader);

        mRvReadRecord.setAdapter(mAdapter);

        initPageListener();
        // The HUD is shown before the first request; loadComplete dismisses it if it is still
        // showing.
        showLoading(true);
        // false is the same value onRefresh passes, while onLoadMore passes true.
        mPresenter.loadCampaignVisitorsInfo(false);
    }

    private void initPageListener() {
        mAdapter.setOnItemClickListener(new CampaignVisitorsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onLatLongClick(View view, int position) {

                // Sends a one-element list built from the tapped row's gps and last time as
                // visitor_bean, with visitor_no "00". The distribution screen therefore receives
                // only that visitor's data.
                Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
                intent.putExtra("visitor_title", camTitle);
                intent.putExtra("visitor_no", "00");

                ArrayList<VisitorDistributionBean> list = new ArrayList<>();
                VisitorDistributionBean bean = new VisitorDistributionBean();
                bean.setGps(mDataList.get(position).getGps());
                bean.setLastTime(mDataList.get(position).getLasttime());
                list.add(bean);

                intent.putExtra("visitor_bean", list);

                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //使用刷新控件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadCampaignVisitorsInfo(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadCampaignVisitorsInfo(false);
            }
        });
    }

    @Override
    public String getCampaignId() {
        return nid;
    }

    @Override
    public void getTotalCount(int totalCount) {
        // A reported count of zero falls back to the number of rows loaded so far. For example, 0
        // with 15 rows loaded shows 15, while a nonzero count such as 40 is shown as given. The
        // text reads "N users visited in total".
        if (totalCount == 0) {
            totalCount = mDataList.size();
        }
        mTvVisitorsCount.setText("共" + totalCount + "名用户访问");
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void getVisitorsFail(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getVisitorsSuccess(@NonNull List<CampaignVisitorsBean.ListBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            mDataList.clear();
            refreshLayout.finishRefresh();

        } else {
            refreshLayout.finishRefresh();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // After every successful load, the empty view and distribution button are re-synced to the
        // list size.
        setDataStatus();
    }

    /**
     * With rows present, hides the empty view and shows the distribution button; with no rows,
     * does the reverse. The button can only be tapped while something is listed.
     */
    private void setDataStatus() {
        if (getActivity().isFinishing()) {
            return;
        }
        if (mDataList.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mIvVisitorDistribution.setVisibility(View.VISIBLE);
        } else {
            mIvVisitorDistribution.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Ends both the refresh and load-more animations, whichever gesture started the request, and
     * dismisses the HUD if it is showing.
     */
    @Override
    public void loadComplete() {
        if (getActivity().isFinishing()) {
            return;
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void noData() {
        setDataStatus();
    }

    /**
     * Tells the refresh layout to stop offering load-more. Nothing in this class sets it back to
     * false.
     */
    @Override
    public void noMoreData() {
        refreshLayout.setNoMoreData(true);
    }

    /**
     * Returns the fixed type string "APP" for the view contract.
     */
    @Override
    public String getAppType() {
        return "APP";
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives every BaseEvent posted to the default bus, but only a VisitorRefreshEvent triggers
     * a reload of the first page. No threadMode is given, so EventBus delivers it on the posting
     * thread.
     */
    @Subscribe
    public void onMainThread(BaseEvent event) {
        if (event instanceof VisitorRefreshEvent) {
            mPresenter.loadCampaignVisitorsInfo(false);
        }
    }

    /**
     * Returns true if any row has a non-empty gps value. For example, rows with gps "", "" and one
     * set value give true; all empty gives false.
     */
    private boolean checkGps(){
        boolean ifContainGps = false;
        for(int i = 0;i<mDataList.size();i++){
            if(!StringUtils.isEmptyString(mDataList.get(i).getGps())){
                ifContainGps = true;
            }
        }
        return ifContainGps;
    }

    @OnClick(R.id.iv_visitor_distribution)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visitor_distribution://总访客分布

                // Without any gps data, the screen is not opened and a "no visitor distribution
                // yet" toast appears. With gps data, no row list is sent; the screen receives
                // visitor_no and visitor_type "01" plus the campaign nid.
                if(checkGps()){
                    Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
                    intent.putExtra("visitor_title", camTitle);
                    intent.putExtra("visitor_no", "01");
                    intent.putExtra("visitor_type", "01");
                    intent.putExtra("nid", nid);

                    startActivity(intent);
                }else{
                    ToastUtil.toastCenter(getContext(),"暂无访客分布");
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean visible) {
        // Does nothing once the view is finished. Otherwise the HUD is created on first use and
        // reused.
        if (isViewFinished()) return;
        if (mHud == null) {
            mHud = HUDUtils.create(getActivity());
        }
        if (visible) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(CampaignVisitorsContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
