/*
 * Shows the signed-in user's notification list with pull-to-refresh and paged loading, narrowed by
 * an organisation chosen from a drop-down filter panel. onCreate binds the views, builds both
 * adapters and asks the presenter for the organisation list and the first page at the same time.
 * Results come back through the view callbacks onLoadDataSuccess, onLoadFailed, noMoreData and
 * onGetOrgInfoData, each of which does nothing once the activity is finishing. The chosen
 * organisation lives in mOrgid and mStids and is exposed through getOrgid and getStids, so the
 * filter click stores them before asking for fresh data. isExpanded tracks the panel, and
 * selectedPosition remembers the last opened row so onActivityResult can remove it.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.remind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RefreshRedCntEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details.NotificationDetailActivity;
import com.brarerio.android.vgbox.presentation.stu_notification.StuNotificationContact;
import com.brarerio.android.vgbox.presentation.stu_notification.StuNotificationPresenterImpl;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.FilterByOrgAdapter;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.StuNotificationAdapter;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuNotificationActivity extends BaseActivity implements
        StuNotificationContact.StuNotificationView {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.rl_org_name_bar)
    RelativeLayout mRlOrgNameBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.select_recycler_view)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_select_org_layout)
    LinearLayout mLlSelectOrgLayout;//选择机构的页面
    @BindView(R.id.tv_select_title)
    TextView mTvSelectTitle;//标题 选项
    @BindView(R.id.tv_count)
    TextView mTvCount;//计量
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;//刷新的悬浮层
    @BindView(R.id.view_40_percent)
    View mView40Percent;

    /**
     * Progress overlay shown while a filter change reloads the list, and dismissed in onDestroy if
     * it is still showing.
     */
    private KProgressHUD hud;

    private StuNotificationContact.StuNotificationPresenter presenter;

    /**
     * Backing list of the filter adapter, which keeps this same instance, so onGetOrgInfoData
     * refills it in place rather than replacing it; once data arrives, index 0 is the
     * all-organisations entry.
     */
    private List<NotificationFilterBean.DataBean> filterBeans;
    /**
     * Backing list of the notification adapter, likewise changed only in place so the adapter and
     * this activity always see the same rows.
     */
    List<NotificationBean.DataBean> notificationBeans;
    StuNotificationAdapter notificationAdapter;
    FilterByOrgAdapter filterAdapter;

    /**
     * Current filter; null means all organisations. Set from the tapped entry, and cleared by
     * onGetOrgInfoData when that organisation no longer appears.
     */
    private String mOrgid;
    private String mStids;
    /**
     * True while the panel is meant to be open; expandFilter and foldFilter act only when this
     * changes, so repeated calls do nothing.
     */
    private boolean isExpanded = false;
    /**
     * Adapter position of the last clicked notification, used by onActivityResult to drop that
     * row.
     */
    private int selectedPosition;

    @OnClick({R.id.img_back, R.id.rl_org_name_bar,
            R.id.tv_cancel, R.id.view_40_percent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Tapping the organisation bar makes the panel visible whenever it is gone, then
            // toggles it through foldFilter or expandFilter depending on isExpanded.
            case R.id.rl_org_name_bar:
                if (mLlSelectOrgLayout.getVisibility() == View.GONE) {
                    mLlSelectOrgLayout.setVisibility(View.VISIBLE);
                }
                if (isExpanded) {
                    foldFilter();
                } else {
                    expandFilter();
                }
                break;
            case R.id.tv_cancel:
                foldFilter();
                break;
            // A tap on this view closes the panel, the same as cancel.
            case R.id.view_40_percent:
                foldFilter();
                break;
        }
    }

    /**
     * The panel is shown directly when the filter list has entries. Otherwise org info is requested,
     * and onGetOrgInfoData shows the panel if it is still expanded by then.
     */
    private void expandFilter() {
        if (!isExpanded) {
            isExpanded = true;
            if (filterBeans != null && filterBeans.size() > 0) {
                mLlSelectOrgLayout.setVisibility(View.VISIBLE);
            } else {
                presenter.requestOrgFilterInfo();
            }
        }
    }

    /**
     * Hides the panel and clears isExpanded; nothing happens when it is already folded.
     */
    private void foldFilter() {
        if (isExpanded) {
            mLlSelectOrgLayout.setVisibility(View.GONE);
            isExpanded = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_notification);
        ButterKnife.bind(this);

        // Must exist before initRecyclerView, which hands this list to the adapter.
        notificationBeans = new ArrayList<>();

        mTvEmptyView.setText("暂无提醒");
        hud = HUDUtils.create(this);

        // The returned instance is not kept; the presenter field is assigned only through
        // setPresenter, and the calls below need it set by this point.
        new StuNotificationPresenterImpl(this);

        initRecyclerView();
        initFilterView();

        // false asks for a fresh first page rather than the next one; the filter list arrives
        // separately and fills the title and count.
        presenter.requestOrgFilterInfo();

        presenter.requestNotificationData(false);
    }

    @Override
    protected void onDestroy() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        // Releases the presenter before teardown; callbacks arriving later are still stopped by
        // the isFinishing checks in each view method.
        presenter.release();
        super.onDestroy();
    }

    private void initFilterView() {
        filterBeans = new ArrayList<>();
        filterAdapter = new FilterByOrgAdapter(filterBeans);
        filterAdapter.setOnItemClickListener(new FilterByOrgAdapter.onItemClickListener() {
            @Override
            public void onClick(View v, int postion) {
                // Takes the filter from the tapped entry; for the all-organisations entry at index
                // 0 these come from a bean on which only the name and count were set.
                mStids = filterBeans.get(postion).getStids();
                mOrgid = filterBeans.get(postion).getOrgid();

                // The HUD covers the list during this filtered reload instead of the refresh
                // header.
                showLoading(true);

                mTvSelectTitle.setText(filterBeans.get(postion).getOname());
                mTvCount.setText(filterBeans.get(postion).getNotifyNum() + "");
                presenter.requestNotificationData(false);

                foldFilter();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSelectRecyclerView.setLayoutManager(manager);
        mSelectRecyclerView.setAdapter(filterAdapter);

    }

    private void initRecyclerView() {
        notificationAdapter = new StuNotificationAdapter(this, notificationBeans, 0);
        notificationAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<NotificationBean.DataBean>() {
            @Override
            public void onItemClick(final NotificationBean.DataBean notificationBean, int position) {
                if (notificationBean == null) {
                    return;
                }
                //未读才调接口
                if ("00".equals(notificationBean.getReadflg())) {
                    // "00" marks an unread notification: the click is reported once, a
                    // RefreshRedCntEvent is posted on the default EventBus, and the row is set to
                    // "01" locally so only that row redraws as read without reloading the list.
                    OnceRequestBiz biz = new OnceRequestBiz();
                    biz.clickNotification(notificationBean.getId());

                    EventBus.getDefault().post(new RefreshRedCntEvent());// 红圈标记
                    notificationBeans.get(position).setReadflg("01");
                    notificationAdapter.notifyItemChanged(position);
                }
                // Remembered so onActivityResult can remove this row when a result with RESULT_OK
                // and request code 1 comes back.
                selectedPosition = position;
                NotificationDetailActivity.startActivity(StuNotificationActivity.this, notificationBean.getId(), false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(notificationAdapter);
        mRv.setItemAnimator(new DefaultItemAnimator());

        // Touches on the list are blocked while a refresh or page load runs.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//设置是否在内容不满一页时开启上拉加载功能
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                // false requests the first page, which onLoadDataSuccess uses to replace the list.
                presenter.requestNotificationData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true asks for the next page, which onLoadDataSuccess appends instead of
                // clearing.
                presenter.requestNotificationData(true);
            }
        });
    }

    public static void startactivity(Context context) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StuNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void noMoreData(boolean isLoadmore) {
        if (isFinishing()) return;

        // After the last page, the footer closes after a 1 ms delay, marked successful and with no
        // more data, so further pull-ups are refused until a refresh resets it. In the refresh
        // branch isLoadmore is false, so the else branch clears the no-more-data state.
        if (isLoadmore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(isLoadmore);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onLoadDataSuccess(List<NotificationBean.DataBean> beans, boolean isLoadMore) {
        if (isFinishing()) return;

        mLlRefresh.setVisibility(View.GONE);
        // A refresh replaces the rows and a page load appends them. Example: 10 rows plus a page
        // of 5 give 15; a refresh returning 8 leaves 8. A null or empty page still ends the
        // spinner, and on refresh leaves the list empty so setEmptyView shows the placeholder.
        if (!isLoadMore) {
            notificationBeans.clear();
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mSmartRefreshLayout.finishLoadMore(true);
        }
        if (beans != null && beans.size() > 0) {
            notificationBeans.addAll(beans);
        }
        notificationAdapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void onLoadFailed(String msg, boolean isLoadMore) {
        if (isFinishing()) return;

        // Rows already shown are kept on failure; only the spinner is ended as unsuccessful and
        // the message is toasted.
        mLlRefresh.setVisibility(View.GONE);
        if (!isLoadMore) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onGetOrgInfoData(List<NotificationFilterBean.DataBean> beans, int allcount) {
        if (isFinishing()) return;

        // An empty result leaves the panel untouched. Otherwise an "all organisations" entry
        // holding the total count is placed first, and the current org stays selected if listed.
        if (beans != null && beans.size() > 0) {
            // Example: three organisations with allcount 12 give four entries, index 0 being the
            // all entry showing 12; if mOrgid matches the entry at index 2, that one stays
            // selected.
            NotificationFilterBean.DataBean bean = new NotificationFilterBean.DataBean();
            bean.setOname("全部机构");
            bean.setNotifyNum(allcount);
            filterBeans.clear();
            filterBeans.add(bean);
            filterBeans.addAll(beans);
            int selected = 0;
            // Starts at 1 because index 0 is the all entry; when nothing matches, selected stays
            // 0.
            for (int i = 1; i < filterBeans.size(); i++) {
                if (mOrgid != null && mOrgid.equals(filterBeans.get(i).getOrgid())) {
                    selected = i;
                    break;
                }
            }
            // The previously chosen organisation is no longer listed, so the filter falls back to
            // all and the first page is reloaded without a filter.
            if (selected == 0 && mOrgid != null) {
                mOrgid = null;
                mStids = null;
                presenter.requestNotificationData(false);
            }
            mTvSelectTitle.setText(filterBeans.get(selected).getOname());
            mTvCount.setText(filterBeans.get(selected).getNotifyNum() + "");
            filterAdapter.setSelectedPosition(selected);
            filterAdapter.notifyDataSetChanged();
            // With more than six entries the list height is fixed at 240 dp so it scrolls; with
            // six or fewer its layout height is left as it is.
            if (filterBeans.size() > 6) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSelectRecyclerView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = SizeUtil.dip2px(this, 240);
                    mSelectRecyclerView.setLayoutParams(layoutParams);
                }
            }
            // Completes the opening that expandFilter deferred when the panel is still expanded.
            if (isExpanded) {
                mLlSelectOrgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetUnReadNums(int i) {

    }

    @Override
    public void setEmptyView() {
        if (isFinishing()) return;

        // Also resets the placeholder text to the same wording set in onCreate.
        if (notificationBeans == null || notificationBeans.size() == 0) {
            mTvEmptyView.setText("暂无提醒");
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (isFinishing()) return;

        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public String getPhone() {
        return UserRepository.getInstance().getUserBean().getLoginname();
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getFlag() {
        return null;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the filter counts and removes the row opened last; notifyItemRangeChanged
        // rebinds the rows after it so their positions stay current. Example: removing position 2
        // of 10 rebinds from position 2 over the 9 rows that remain.
        if (resultCode == RESULT_OK && requestCode == 1) {
            presenter.requestOrgFilterInfo();
            notificationBeans.remove(selectedPosition);
            notificationAdapter.notifyItemRemoved(selectedPosition);
            notificationAdapter.notifyItemRangeChanged(selectedPosition, notificationBeans.size());
        }
    }

    @Override
    public boolean isViewFinished() {
        // Reports isFinishing, so a caller can skip work for a closing screen.
        return this.isFinishing();
    }

    @Override
    public void setPresenter(StuNotificationContact.StuNotificationPresenter presenter) {
        this.presenter = presenter;
    }
}
