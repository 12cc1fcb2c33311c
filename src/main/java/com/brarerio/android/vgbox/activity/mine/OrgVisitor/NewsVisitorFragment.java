package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerItemDecoration;
import com.brarerio.android.vgbox.widget.DragBubbleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows visitors of news items. A collapsible list picks one news item or all news, and the
 * visitor list pages with pull-to-refresh and load-more.
 */
public class NewsVisitorFragment extends FragmentBase implements OrgVisitorContact.View {

    @BindView(R.id.rl_news_list_layout)
    RelativeLayout rlNewsListLayout;
    @BindView(R.id.ll_all_news_layout)
    LinearLayout llAllNewsLayout;
    @BindView(R.id.rl_all_news_bar)
    RelativeLayout rlAllNewsBar;
    @BindView(R.id.news_recycler_view)
    RecyclerView newsRecyclerView;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.iv_visitor_distribution)
    ImageView imgVisitorDistribution;
    @BindView(R.id.tv_news_count)
    TextView tvNewsCount;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_40_percent)
    View underView;
    @BindView(R.id.tv_all_news_title)
    TextView tvAllNewsTitle;
    @BindView(R.id.tv_all_news_count)
    TextView tvAllNewsCount;
    @BindView(R.id.rl_fragment)
    RelativeLayout rlFragment;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.visitor_recycler_view)
    RecyclerView visitorRecyclerView;


    /**
     * Tracks whether llAllNewsLayout is open. Expand and contract do nothing when already in the
     * requested state.
     */
    private boolean isExpanded = false;
    private List<NewsVisitorBean.DataBean> visitorDataBeanList = new ArrayList<>();
    private List<NewsVisitorNewsBean.ListBean> newsDataBeanList = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private VisitorAdapter visitorAdapter;
    private OrgVisitorActivity activity;
    private OrgVisitorPresenter presenter;
    private String nid;
    /**
     * The touch's down Y, compared on release to detect an upward swipe.
     */
    private int previousY;
    private KProgressHUD kProgressHUD;
    private int allNewsVisitorCount;
    /**
     * Server-reported unread count, shown on the activity's bubble. Lowered locally as visitors
     * are opened.
     */
    private int unreadCount;


    /**
     * 收起二级列表
     */
    private void contractNewsLayout() {
        if (isExpanded) {
            AnimatorUtil.heightAnimator(llAllNewsLayout, 350, 0);
            isExpanded = false;
        }
    }

    /**
     * 展开二级列表
     */
    private void expandNewsLayout() {
        if (!isExpanded) {
            // Space below the bar, e.g. fragment 1000px with bar bottom 300px gives 700px. When
            // that is under 450dp, the list is shrunk to fit so it stays on screen.
            int height = rlFragment.getHeight() - rlAllNewsBar.getBottom();
            if (height < ViewUtils.dp2px(getContext(), 450)) {
                ViewGroup.LayoutParams layoutParams = rlNewsListLayout.getLayoutParams();
                layoutParams.height = height;
                rlNewsListLayout.setLayoutParams(layoutParams);
            }
            AnimatorUtil.heightAnimator(llAllNewsLayout, 350, height);
            isExpanded = true;
        }
    }

    private void initPageData() {
        // The cast requires this fragment to be hosted by OrgVisitorActivity. Its bubble view is
        // used for the unread count.
        activity = (OrgVisitorActivity) getActivity();
        kProgressHUD = HUDUtils.create(getContext());
        presenter = new OrgVisitorPresenter(this);

        newsAdapter = new NewsAdapter(newsDataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(linearLayoutManager);
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        visitorAdapter = new VisitorAdapter(visitorDataBeanList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        visitorRecyclerView.setLayoutManager(linearLayoutManager1);
        visitorRecyclerView.setAdapter(visitorAdapter);
        visitorRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        // Load-more runs only on an explicit pull, never automatically at the list end.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    private void initPageListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-data state so paging can resume after a refresh.
                refreshLayout.setNoMoreData(false);
                presenter.getNewsVisitor(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getNewsVisitor(true);
            }
        });
        newsAdapter.setOnItemClickListener(new NewsAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                kProgressHUD.show();
                // nid must be set before the request because the presenter reads it through
                // getNid().
                nid = newsDataBeanList.get(position).getNid();
                tvNewsTitle.setText(newsDataBeanList.get(position).getTitle());
                tvNewsCount.setText(newsDataBeanList.get(position).getCount() + "");
                presenter.getNewsVisitor(false);

                newsAdapter.setSelectedPosition(position);
                selectedAllNews(false);
                contractNewsLayout();
            }
        });
        visitorAdapter.setOnItemClickListener(new VisitorAdapter.onItemClickListener() {
            @Override
            public void onClickLatLong(View view, final int position) {
                if (StringUtils.isEmptyString(visitorDataBeanList.get(position).getGps())
                        || TextUtils.equals(visitorDataBeanList.get(position).getGps(), ",")) {
                    ToastUtil.toastCenter(getActivity(), "未获取到位置");
                } else {
                    Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
                    intent.putExtra("visitor_title", "资讯访客");
                    intent.putExtra("visitor_no", "00");
                    ArrayList<VisitorDistributionBean> dataBean = new ArrayList<>();
                    VisitorDistributionBean bean = new VisitorDistributionBean();
                    bean.setGps(visitorDataBeanList.get(position).getGps());
                    bean.setLastTime(visitorDataBeanList.get(position).getLasttime());
                    dataBean.add(bean);
                    intent.putExtra("visitor_bean", dataBean);
                    startActivity(intent);
                    // A visitor still flagged "00" becomes "01" and is taken off the unread count
                    // once its location is opened.
                    if (TextUtils.equals(visitorDataBeanList.get(position).getReadflg(), "00")) {
                        visitorDataBeanList.get(position).setReadflg("01");
                        visitorAdapter.notifyItemChanged(position);
                        unreadCount -= 1;
                        setUnreadCount();
                    }
                }
            }
        });
        underView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        previousY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        // An upward swipe of more than 150px collapses the list. Returning true
                        // consumes every touch on this view.
                        if (previousY - y > 150) {
                            AnimatorUtil.heightAnimator(llAllNewsLayout, 350, 0);
                            isExpanded = false;
                        }
                        break;
                }
                return true;
            }
        });
        activity.tvReadPointNews.setOnBubbleStateListener(new DragBubbleView.OnBubbleStateListener() {
            @Override
            public void onDismiss() {
                // Dismissing the bubble marks all loaded visitors as read locally.
                for (int i = 0; i < visitorDataBeanList.size(); i++) {
                    if (visitorDataBeanList.get(i).getReadflg().equals("00")) {
                        visitorDataBeanList.get(i).setReadflg("01");
                    }
                }
                visitorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDrag() {

            }

            @Override
            public void onMove() {

            }

            @Override
            public void onRestore() {

            }
        });
    }

    private void selectedAllNews(boolean isSelected) {
        if (isSelected) {
            tvAllNewsTitle.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvAllNewsCount.setTextColor(getResources().getColor(R.color.weilai_color_003));
            newsAdapter.setSelectedPosition(-1);
        } else {
            tvAllNewsTitle.setTextColor(getResources().getColor(R.color.weilai_color_101));
            tvAllNewsCount.setTextColor(getResources().getColor(R.color.weilai_color_101));
        }
    }

    private void setUnreadCount() {
        if (unreadCount > 0) {
            activity.tvReadPointNews.setVisibility(View.VISIBLE);
            // More than 99 shows "99+", e.g. 5 shows "+5". Zero or less hides the badge but keeps
            // its space.
            if (unreadCount > 99) {
                activity.tvReadPointNews.setText("99+");
            } else {
                activity.tvReadPointNews.setText("+" + String.valueOf(unreadCount));
            }
        } else {
            activity.tvReadPointNews.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_visitor;
    }

    @Override
    protected void startLoading() {
        super.startLoading();
        // Adapters and the presenter must exist before listeners are attached to them. The HUD is
        // shown before the requests and dismissed in getNewsVisitorSuccess.
        initPageData();
        initPageListener();
        kProgressHUD.show();
        presenter.getNewsVisitor(false);
        presenter.getNewsVisitorNews();
    }

    @Override
    public void getNewsVisitorNewsSuccess(NewsVisitorNewsBean newsVisitorNewsBean) {
        // Appends without clearing. The news list is requested only once, at start.
        newsDataBeanList.addAll(newsVisitorNewsBean.getList());
        newsAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = rlNewsListLayout.getLayoutParams();
        // Under 9 items, the height follows the count, e.g. 5 items give 40dp × 7 + 20dp = 300dp.
        // Otherwise it is fixed at 450dp and the list scrolls.
        if (newsVisitorNewsBean.getList() != null && newsVisitorNewsBean.getList().size() < 9) {
            //按条数定高度
            layoutParams.height = ViewUtils.dp2px(getContext(), 40) * (newsVisitorNewsBean.getList().size() + 2) + ViewUtils.dp2px(getContext(), 20);
        } else {
            //占屏缩放
            layoutParams.height = ViewUtils.dp2px(getContext(), 450);
        }
        rlNewsListLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void getNewsVisitorSuccess(NewsVisitorBean newsVisitorBean, boolean b) {
        // An empty nid means all news, so only then are the overall totals refreshed.
        if (StringUtils.isEmptyString(nid)) {
            allNewsVisitorCount = newsVisitorBean.getTotalSize();
            tvNewsCount.setText("" + allNewsVisitorCount);
            tvAllNewsCount.setText("" + allNewsVisitorCount);
        }
        // b is true for load-more, which appends. A null page ends paging.
        if (b) {
            if (newsVisitorBean.getData() == null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                visitorDataBeanList.addAll(newsVisitorBean.getData());
                refreshLayout.finishLoadMore();
            }
        } else {
            // A refresh replaces the list and reloads the unread count from the server.
            visitorDataBeanList.clear();
            visitorDataBeanList.addAll(newsVisitorBean.getData());
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            unreadCount = newsVisitorBean.getNewsreadflg();
        }
        if (visitorDataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
            imgVisitorDistribution.setVisibility(View.VISIBLE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
            imgVisitorDistribution.setVisibility(View.GONE);
        }
        visitorAdapter.notifyDataSetChanged();
        setUnreadCount();
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void updateRviscntSuccess(HomePageUpdateRviscntBean bean) {

    }

    @Override
    public void getHomePageVisitorSuccess(HomePageVisitorBean homePageVisitorBean, boolean b) {

    }

    @Override
    public void updateVisgpscntSuccess(HomePageUpdateVisgpscntBean bean) {

    }

    @Override
    public void getGPSSuccess(VisitorGPSBean bean) {

    }

    @Override
    public String getNid() {
        return nid;
    }

    @Override
    public String getStartTime() {
        //资讯无需
        return null;
    }

    @Override
    public String getEndTime() {
        //资讯无需
        return null;
    }

    @OnClick({R.id.iv_visitor_distribution, R.id.rl_all_news_bar2, R.id.rl_all_news_bar, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visitor_distribution:
                Intent intent = new Intent(getContext(), VisitorDistributionActivity.class);
                intent.putExtra("visitor_title", "资讯访客");
                intent.putExtra("visitor_no", "01");
                intent.putExtra("visitor_type", "01");
                intent.putExtra("nid", getNid());
                startActivity(intent);
                break;
            case R.id.rl_all_news_bar:
                if (isExpanded) {
                    contractNewsLayout();
                } else {
                    expandNewsLayout();
                }
                break;
            case R.id.rl_all_news_bar2:
                kProgressHUD.show();
                // Clearing nid switches back to all news. The success callback then refreshes the
                // totals.
                nid = "";
                tvNewsTitle.setText("全部访客");
                tvNewsCount.setText((allNewsVisitorCount + ""));
                presenter.getNewsVisitor(false);
                selectedAllNews(true);
                contractNewsLayout();
                break;
            case R.id.tv_cancel:
                contractNewsLayout();
                break;
        }
    }
}
