package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.widget.DividerItemDecoration;
import com.brarerio.android.vgbox.widget.DragBubbleView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

public class HomePageVisitorFragment extends FragmentBase implements OrgVisitorContact.View {

    private static final String TAG = "HomePageVisitorFragment";
    @Nullable
    @BindView(R.id.tv_record_total)
    TextView tvRecordTotal;
    @BindView(R.id.tv_no_visitor)
    TextView tvNoVisitor;
    @Nullable
    @BindView(R.id.iv_visitor_distribution)
    ImageView ivVisitorDistribution;
    @Nullable
    @BindView(R.id.rv_visitors_home_page)
    RecyclerView rvVisitorsHomePage;
    @Nullable
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge ivAvatar;
    @Nullable
    @BindView(R.id.v_unread_point)
    View vUnreadPoint;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tvName;
    @Nullable
    @BindView(R.id.tv_last_login)
    TextView tvPnone;
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    @Nullable
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @Nullable
    @BindView(R.id.tv_lat_long)
    TextView tvLatLong;
    @Nullable
    @BindView(R.id.tv_from_client)
    TextView tvFromClient;
    @Nullable
    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;
    @Nullable
    @BindView(R.id.tv_from_client_hint)
    TextView tvFromClientHint;

    private OrgVisitorPresenter presenter;
    private HomePageAdapter homePageAdapter;
    private List<HomePageVisitorBean.DataBean> homePageDataBeanList = new ArrayList<>();
    private OrgVisitorActivity visitorActivity;
    private int unreadPoint;
    private KProgressHUD kProgressHUD;
    private double mRemarklev = UserRepository.getInstance().getUserBean().getOrgmap().getRemarklev();
    private int mVisgpscnt;
    private int mRviscnt;

    private void initPageData() {
        kProgressHUD = HUDUtils.create(getContext());
        visitorActivity = (OrgVisitorActivity) getActivity();
        presenter = new OrgVisitorPresenter(this);
        homePageAdapter = new HomePageAdapter(homePageDataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvVisitorsHomePage.setLayoutManager(linearLayoutManager);
        rvVisitorsHomePage.setAdapter(homePageAdapter);
        rvVisitorsHomePage.addItemDecoration(new DividerItemDecoration(getContext()));

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableAutoLoadMore(false);

    }

    private void initPageListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                presenter.getHomePageVisitor(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getHomePageVisitor(true);
            }
        });
        homePageAdapter.setOnItemClickListener(new HomePageAdapter.onItemClickListener() {
            @Override
            public void onClickLatLong(View view, int position) {
                presenter.updateVisgpscnt();
                Debug.log(TAG, "机构星级：" +mRemarklev + "访问次数：" + mVisgpscnt);
                Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
                intent.putExtra("visitor_title", "主页访客");
                intent.putExtra("visitor_no", "00");
                List<VisitorDistributionBean> visitorDistributionBeanList = new ArrayList<>();
                VisitorDistributionBean visitorDistributionBean = new VisitorDistributionBean();
                visitorDistributionBean.setGps(homePageDataBeanList.get(position).getSharegps());
                visitorDistributionBean.setLastTime(homePageDataBeanList.get(position).getLasttime());
                visitorDistributionBeanList.add(visitorDistributionBean);
                intent.putExtra("visitor_bean", (ArrayList) visitorDistributionBeanList);
                startActivity(intent);
                //更新未读状态
                if (TextUtils.equals(homePageDataBeanList.get(position).getVisitorstatus(), "00")) {
                    homePageDataBeanList.get(position).setVisitorstatus("01");
                    homePageAdapter.notifyItemChanged(position);
                    unreadPoint--;
                    updateUnreadPoint();
                }
            }
        });

        visitorActivity.tvReadPointHomePage.setOnBubbleStateListener(new DragBubbleView.OnBubbleStateListener() {
            @Override
            public void onDrag() {

            }

            @Override
            public void onMove() {

            }

            @Override
            public void onRestore() {

            }

            @Override
            public void onDismiss() {
                for (int i = 0; i < homePageDataBeanList.size(); i++) {
                    if (homePageDataBeanList.get(i).getVisitorstatus().equals("00")) {
                        homePageDataBeanList.get(i).setVisitorstatus("01");
                    }
                }
                homePageAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initPageView() {
        tvRecordTotal.setVisibility(View.INVISIBLE);
        tvNoVisitor.setVisibility(View.INVISIBLE);
    }

    private void updateUnreadPoint() {
        if (unreadPoint > 0) {
            visitorActivity.tvReadPointHomePage.setVisibility(View.VISIBLE);
            if (unreadPoint > 99) {
                visitorActivity.tvReadPointHomePage.setText("99+");
            } else {
                visitorActivity.tvReadPointHomePage.setText("+" + unreadPoint);
            }
        } else {
            visitorActivity.tvReadPointHomePage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitors_home_page;
    }


    @Override
    protected void initPage() {
        super.initPage();
        initPageData();
        initPageView();
        initPageListener();
        presenter.getHomePageVisitor(false);
        presenter.updateVisgpscnt();
        presenter.updateRviscnt();
    }

    @Override
    public String getNid() {
        return null;
    }

    @Override
    public String getStartTime() {
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }


    @Override
    public void getHomePageVisitorSuccess(HomePageVisitorBean homePageVisitorBean, boolean isLoadMore) {
        tvRecordTotal.setVisibility(View.VISIBLE);
        tvNoVisitor.setVisibility(View.GONE);
        tvRecordTotal.setText("共" + homePageVisitorBean.getTotal() + "位访客");
        if (isLoadMore) {
            if (homePageVisitorBean.getData() == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                homePageDataBeanList.addAll(homePageVisitorBean.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            homePageDataBeanList.clear();
            homePageDataBeanList.addAll(homePageVisitorBean.getData());
            refreshLayout.finishRefresh();
            unreadPoint = homePageVisitorBean.getOrgreadflg();

        }
        if (homePageDataBeanList.size() > 0) {
            tvNoVisitor.setVisibility(View.GONE);
            ivVisitorDistribution.setVisibility(View.VISIBLE);
        } else {
            tvNoVisitor.setVisibility(View.VISIBLE);
            ivVisitorDistribution.setVisibility(View.GONE);
            tvRecordTotal.setVisibility(View.GONE);
        }
        homePageAdapter.notifyDataSetChanged();
        updateUnreadPoint();
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void getGPSSuccess(VisitorGPSBean visitorGPSBean) {

    }

    @Override
    public void getNewsVisitorSuccess(NewsVisitorBean newsVisitorBean, boolean isLoadMore) {

    }

    @Override
    public void getNewsVisitorNewsSuccess(NewsVisitorNewsBean newsVisitorBean) {

    }

    @OnClick(R.id.iv_visitor_distribution)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_visitor_distribution) {
            presenter.updateRviscnt();
            Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
            intent.putExtra("visitor_title", "主页访客");
            intent.putExtra("visitor_no", "01");
            intent.putExtra("visitor_type", "00");
            startActivity(intent);
        }
    }

    @Override
    public void updateVisgpscntSuccess(HomePageUpdateVisgpscntBean homePageUpdateVisgpscntBean) {
        mVisgpscnt = homePageUpdateVisgpscntBean.getVisgpscnt();
    }

    @Override
    public void updateRviscntSuccess(HomePageUpdateRviscntBean homePageUpdateRviscntBean) {
        mRviscnt = homePageUpdateRviscntBean.getRviscnt();
    }
}
