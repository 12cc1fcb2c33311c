/*
 * Shows one type of a student's notifications in a list with pull-to-refresh, load-more and a
 * drop-down filter by organization, and acts as the view half of StuNotificationContact. initData
 * reads the type and constructs the presenter, and initView then builds both lists and asks the
 * presenter for the filter entries and the first page. The presenter reads its query values
 * through getOrgid, getStids, getType, getFlag and getPhone. It answers through onGetOrgInfoData,
 * onLoadDataSuccess, onLoadFailed and onGetUnReadNums. Tapping an item marks it read on screen,
 * reports that, and opens a detail screen chosen by the item's view type.
 */
package com.brarerio.android.vgbox.presentation.stu_notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RefreshRedCntEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.StuLeaveInfoDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu.StuAdjustCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details.NotificationDetailActivity;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.FilterByOrgAdapter;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.StuNotificationAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuNotificationFragment extends FragmentBase implements
        StuNotificationContact.StuNotificationView {

    @BindView(R.id.tv_select_title)
    TextView mTvSelectTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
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
    LinearLayout mLlSelectOrgLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.view_40_percent)
    View mView40Percent;
    /**
     * Adapter position of the last tapped item, kept so onActivityResult knows which row to remove
     * when the detail screen returns.
     */
    private int selectedPosition;//选中的通知position

    /**
     * Whether the user wants the filter panel open. It can be true while the panel is still
     * hidden, when expandFilter is waiting for filter data; onGetOrgInfoData then makes the panel
     * visible.
     */
    private boolean isExpanded = false;
    private StuNotificationContact.StuNotificationPresenter presenter;
    /**
     * Notification type from the arguments; it picks the item style in the adapter and the query
     * type in getType.
     */
    private int mType;
    /**
     * Null until a filter entry is tapped, then copied from that entry and sent with every later
     * query through getOrgid and getStids. The synthetic all-organizations entry never has
     * setOrgid or setStids called on it.
     */
    private String mOrgid;
    private String mStids;
    StuNotificationAdapter notificationAdapter;
    FilterByOrgAdapter filterAdapter;
    /**
     * Filled in place by onGetOrgInfoData and shown by filterAdapter; index 0 is the
     * all-organizations entry once data has arrived.
     */
    private List<NotificationFilterBean.DataBean> filterBeans;
    /**
     * Created in initData and handed to notificationAdapter; onLoadDataSuccess clears it on
     * refresh and appends to it on load-more.
     */
    List<NotificationBean.DataBean> notificationBeans;
    private KProgressHUD hud;
    /**
     * Set only when the host activity implements NumsChangeListener; otherwise unread-count
     * updates are dropped.
     */
    private NumsChangeListener listener;


    /**
     * onNumChange passes the full unread count from the server, and onNumReduce lowers it by one
     * after an unread item is opened.
     */
    public interface NumsChangeListener {
        void onNumChange(int nums);

        void onNumReduce();
    }

    /**
     * Tapping the header bar toggles the panel, while the cancel button and the dimmed area only
     * close it.
     */
    @OnClick({R.id.rl_org_name_bar, R.id.tv_cancel, R.id.view_40_percent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_org_name_bar:
                if (isExpanded) {
                    foldFilter();
                } else {
                    expandFilter();
                }
                break;
            case R.id.tv_cancel:
            case R.id.view_40_percent:
                //选中之外取消
                foldFilter();
                break;
        }
    }

    /**
     * If no filter entries are loaded yet, it requests them and leaves the panel hidden until
     * onGetOrgInfoData shows it. If that reply is empty or fails, the flag stays true, so the next
     * header tap only folds and a later tap asks again.
     */
    private void expandFilter() {
        if (!isExpanded) {
            isExpanded = true;
            if (CommonUtil.isListEmpty(filterBeans)) {
                presenter.requestOrgFilterInfo();
            } else {
                mLlSelectOrgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when already folded, so the cancel and dimmed-area clicks are harmless when the
     * panel is closed.
     */
    private void foldFilter() {
        if (isExpanded) {
            mLlSelectOrgLayout.setVisibility(View.GONE);
            isExpanded = false;
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores the type under "type". initData reads it back with a default of 0, for which getType
     * returns null.
     */
    public static StuNotificationFragment newInstance(@StuNotificationAdapter.NotificationType int type) {
        Bundle bundle = new Bundle();
        StuNotificationFragment fragment = new StuNotificationFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        notificationBeans = new ArrayList<>();
        // getArguments is null unless arguments were set, as newInstance does, so creating the
        // fragment another way fails here.
        mType = getArguments().getInt("type", 0);
        // The result is discarded; the presenter field is assigned only through setPresenter, and
        // initView and onDestroyView depend on that having happened.
        new StuNotificationPresenterImpl(this);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        hud = HUDUtils.create(getActivity());
        return unbinder;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvEmptyView.setText("暂无提醒");
        hud = HUDUtils.create(getActivity());
        initRecyclerView();
        initFilterView();
        // false asks for the first page, so onLoadDataSuccess replaces the list instead of
        // appending.
        presenter.requestOrgFilterInfo();
        presenter.requestNotificationData(false);

    }

    private void initFilterView() {
        filterBeans = new ArrayList<>();
        filterAdapter = new FilterByOrgAdapter(filterBeans);
        filterAdapter.setOnItemClickListener(new FilterByOrgAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped entry's stids and orgid become the query filter, its name and count
                // fill the header, and the first page is reloaded under the loading dialog before
                // the panel folds.
                mStids = filterBeans.get(position).getStids();
                mOrgid = filterBeans.get(position).getOrgid();
                showLoading(true);
                mTvSelectTitle.setText(filterBeans.get(position).getOname());
                // Appending "" turns the int into text, because setText with an int would treat it
                // as a string resource id.
                mTvCount.setText(filterBeans.get(position).getNotifyNum() + "");
                presenter.requestNotificationData(false);
                foldFilter();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSelectRecyclerView.setLayoutManager(layoutManager);
        mSelectRecyclerView.setAdapter(filterAdapter);
    }


    //初始化recycleView
    private void initRecyclerView() {
        //choose Adapter Type to show view in different style
        //根据通知类型来决定item样式
        notificationAdapter = new StuNotificationAdapter(getActivity(), notificationBeans, mType);
        notificationAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<NotificationBean.DataBean>() {
            @Override
            public void onItemClick(NotificationBean.DataBean item, int position) {
                // Null items are ignored, so neither the read state nor navigation changes.
                if (item == null) {
                    return;
                }
                // A readflg of "00" means unread. The server is told, a RefreshRedCntEvent is
                // posted, the row is set to "01" and redrawn, and the host's count drops by one;
                // read items skip all of this.
                if ("00".equals(item.getReadflg())) {//change read status when click unread notification
                    new OnceRequestBiz().clickNotification(item.getId());
                    EventBus.getDefault().post(new RefreshRedCntEvent());
                    notificationBeans.get(position).setReadflg("01");
                    notificationAdapter.notifyItemChanged(position);
                    if (listener != null) {
                        listener.onNumReduce();
                    }
                }
                // Saved before leaving the screen, because the result comes back later through
                // onActivityResult.
                selectedPosition = position;
                // View type 5 opens the leave detail only when the item has at least one student
                // id; with none, the tap does nothing beyond marking it read. Type 4 opens the
                // course-change detail even without a student id, and every other type opens the
                // generic notification detail.
                if (notificationAdapter.getItemViewType(position) == 5) {//请假提醒
                    if (!CommonUtil.isListEmpty(item.getStid())) {
                        Intent intent = new Intent(getContext(), StuLeaveInfoDetailActivity.class);
                        intent.putExtra("student_id", item.getStid().get(0));
                        intent.putExtra("leave_id", item.getId());
                        intent.putExtra("org_id", item.getOrgid());
                        // The detail screen's result is delivered to onActivityResult.
                        startActivityForResult(intent, RequestCode.STU_ASK_FOR_LEAVE);
                    }
                } else if (notificationAdapter.getItemViewType(position) == 4) {//调课提醒
                    Intent intent = new Intent(getContext(), StuAdjustCourseDetailActivity.class);
                    if (item.getStid() != null && !item.getStid().isEmpty()) {
                        intent.putExtra("student_id", item.getStid().get(0));
                    }
                    intent.putExtra("leave_id", item.getId());
                    intent.putExtra("org_id", item.getOrgid());
                    startActivity(intent);

                } else {
                    NotificationDetailActivity.startActivity(StuNotificationFragment.this, item.getId(), false);
                }
            }
        });
        CommonUtil.initVerticalRecycleView(getActivity(), mRv, false, R.drawable.recycler_view_divider_bg_height_0, R.drawable.recycler_view_divider_bg_height_5);
        mRv.setAdapter(notificationAdapter);
        //激活加载更多模式
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //refresh data
                mSmartRefreshLayout.setNoMoreData(false);
                presenter.requestNotificationData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //load more data
                presenter.requestNotificationData(true);
            }
        });

    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getPhone() {
        // The login name is sent as the phone; this expects a logged-in user bean to be present.
        return UserRepository.getInstance().getUserBean().getLoginname();
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    public String getFlag() {
        // Every query sends the fixed flag "00".
        return "00";
    }

    @Override
    public String getType() {
        // Type 1 maps to "00" and type 2 to "01"; any other type, including the default 0, maps to
        // null.
        switch (mType) {
            case 1:
                return "00";
            case 2:
                return "01";
        }
        return null;
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks check this first because replies can arrive after the activity has gone or
        // started finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noMoreData(boolean noMoreData) {
        if (isViewFinished()) return;
        // true turns off load-more until the next pull-to-refresh clears it again.
        mSmartRefreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK removes the row. For example, with 5 items and
        // selectedPosition 2, the list drops to 4 and the rows from position 2 onward are rebound,
        // so their positions stay correct.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            notificationBeans.remove(selectedPosition);
            notificationAdapter.notifyItemRemoved(selectedPosition);
            notificationAdapter.notifyItemRangeChanged(selectedPosition, notificationBeans.size());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Picks up the host activity as the count listener; other hosts get no count callbacks.
        if (context instanceof NumsChangeListener) {
            this.listener = (NumsChangeListener) context;
        }
    }

    @Override
    public void onGetOrgInfoData(List<NotificationFilterBean.DataBean> beans, int count) {
        if (isViewFinished()) return;
        // A null or empty reply leaves the filter list and the header untouched. Otherwise, a
        // synthetic all-organizations entry carrying the total count is put in front, and the
        // header is reset to it.
        if (beans != null && beans.size() > 0) {
            NotificationFilterBean.DataBean allDataBean = new NotificationFilterBean.DataBean();
            allDataBean.setOname("全部机构");
            allDataBean.setNotifyNum(count);
            mTvSelectTitle.setText("全部机构");
            mTvCount.setText(count + "");
            filterBeans.clear();
            filterBeans.add(allDataBean);
            filterBeans.addAll(beans);
            // The selection is reset to the all entry, matching the header that was just set.
            filterAdapter.setSelectedPosition(0);
            filterAdapter.notifyDataSetChanged();
            // With more than 6 entries, for example 6 organizations plus the all entry, the list
            // is fixed at 240dp so it scrolls. The cast expects a LinearLayout parent, and the
            // height is never reset if a later reply is shorter.
            if (filterBeans.size() > 6) {
                if (mSelectRecyclerView.getLayoutParams() != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSelectRecyclerView.getLayoutParams();
                    layoutParams.height = SizeUtil.dip2px(getActivity(), 240);
                    mSelectRecyclerView.setLayoutParams(layoutParams);
                }
            }
            // Shows the panel the user opened while the data was still loading.
            if (isExpanded) {
                mLlSelectOrgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetUnReadNums(int nums) {
        if (listener != null) {
            listener.onNumChange(nums);
        }
    }

    @Override
    public void onLoadDataSuccess(List<NotificationBean.DataBean> beans, boolean isLoadMore) {
        if (isViewFinished()) return;
        // The initial loading layout is hidden on the first reply, whether it succeeds or fails.
        mLlRefresh.setVisibility(View.GONE);
        // A refresh clears the list before adding to it and a load-more appends; each ends its own
        // spinner.
        if (!isLoadMore) {
            notificationBeans.clear();
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mSmartRefreshLayout.finishLoadMore(true);
        }
        // An empty refresh reply still leaves the list cleared, so setEmptyView shows the empty
        // text.
        if (beans != null && beans.size() > 0) {
            notificationBeans.addAll(beans);
        }
        notificationAdapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void onLoadFailed(String error, boolean isLoadMore) {
        // On failure the current list is kept, and only the spinner stops and the error text is
        // shown.
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        if (!isLoadMore) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastUtil.toastCenter(getActivity(), error);
    }

    @Override
    public void setEmptyView() {
        if (isViewFinished()) return;
        // The empty text is shown for a null or empty list and hidden otherwise.
        if (notificationBeans == null || notificationBeans.size() == 0) {
            mTvEmptyView.setText("暂无提醒");
            mTvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // hud is built in bindViews and again in initView; either instance is replaced by the
        // later one before use.
        if (isViewFinished()) return;
        if (isShow) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void setPresenter(StuNotificationContact.StuNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_stu_notification;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the views.
        presenter.release();
        super.onDestroyView();
    }
}
