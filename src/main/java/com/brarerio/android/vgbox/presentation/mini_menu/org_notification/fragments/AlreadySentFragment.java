/*
 * Lists the organisation's sent notifications with a sort-by-time toggle and a type filter, and
 * acts as the view for OrgNotificationPresenter. setUpPage builds the presenter, list and adapter,
 * then requests the first page. The presenter replies through onRecordsSuccess, noData and
 * onError, and each of these ends in setDataStatus, which stops every loading indicator and shows
 * or hides the empty text. timeFlag and noticeType hold the current query and are sent with every
 * request: refresh, load more, sort, filter and reset. Opening a row starts
 * NotificationDetailActivity with request code 4, and an OK result removes that row locally and
 * lowers the count shown by the host activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details.NotificationDetailActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/*用于显示已发送列表的fragment*/
public class AlreadySentFragment extends FragmentBase implements OrgNotificationContract.NotificationRecordsView {

    @BindView(R.id.tv_sort_by_time)
    TextView tvSortByTime;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout llSortByTime;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private AlreadySentAdapter adapter;
    /**
     * The same list instance the adapter reads. Change it here, then call a notify method.
     */
    private List<NotificationBean.DataBean> dataBeanList;
    /**
     * Popup labels. Their order must match the position cases in showSelectedDialog that turn each
     * label into a type code.
     */
    private List<String> mTypeList;
    /**
     * The popup's list adapter. refreshAlready resets its selection to the first entry.
     */
    private StudyOrgListAdapter selectedAdapter;

    private OrgNotificationContract.Presenter presenter;
    private String timeFlag;//排序方式标志
    /**
     * Starts as null, so the first request and any refresh before a filter is picked send null.
     * Afterwards "" means all types.
     */
    private String noticeType;//通知类型
    /**
     * Shown before a reload the user starts, and dismissed in setDataStatus.
     */
    private KProgressHUD mHud;

    /**
     * The last count passed to setRecordsNum. onActivityResult lowers it locally after a row is
     * removed.
     */
    private int recordsNum;
    /**
     * onActivityResult reads this to decide which row to remove.
     */
    private int selectedPosition;//记录点击条目的位置


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_org_notification;
    }

    @Nullable
    @Override
    protected Unbinder bindButterKnife(View rootView) {
        return ButterKnife.bind(this,rootView);
    }

    @Override
    protected void setUpPage() {
        super.setUpPage();
        // This stays visible until the first presenter callback reaches setDataStatus.
        llRefresh.setVisibility(View.VISIBLE);
        tvSortByTime.setText("发送时间");
        // The selected state stands for timeFlag "00". The sort toggle keeps the two in step.
        llSortByTime.setSelected(true);
        // initPageData must run first because it creates the presenter, and initRecyclerView must come
        // before initPageListener because the listener is set on the adapter.
        initPageData();
        initRecyclerView();
        initPageListener();
        // The first load sends a null type and the "00" order, and it does not show the HUD.
        presenter.getNotificationRecords(noticeType,timeFlag,false);
    }

    private void initPageData() {
        timeFlag = "00";
        // The presenter must have this fragment set as its view before any request is made,
        // because results come back through the view callbacks.
        presenter = new OrgNotificationPresenter(getContext());
        ((OrgNotificationPresenter) presenter).setView(this);

        mHud = HUDUtils.create(getContext());

        mTypeList = new ArrayList<>();
        mTypeList.add("全部类型");
        mTypeList.add("上课提醒");
        mTypeList.add("缴费续费");
        mTypeList.add("考试通知");
        mTypeList.add("放假通知");
        mTypeList.add("活动通知");
        mTypeList.add("自定义提醒");
        selectedAdapter = new StudyOrgListAdapter(mTypeList,getContext(),"");
    }

    private void initPageListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true makes onRecordsSuccess append the next page. The refresh below passes
                // false, which replaces the list.
                presenter.getNotificationRecords(noticeType,timeFlag,true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getNotificationRecords(noticeType,timeFlag,false);
            }
        });

        adapter.setOnClickListener(new AlreadySentAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
                Intent intent = new Intent(getActivity(),NotificationDetailActivity.class);
                //传递通知id用于标识
                intent.putExtra("notice_id",dataBeanList.get(position).getId());
                intent.putExtra("org_identity",true);
                // Request code 4 is the one onActivityResult checks.
                startActivityForResult(intent, 4);
            }
        });
    }

    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        // The cast holds because dataBeanList was just created as an ArrayList.
        adapter = new AlreadySentAdapter((ArrayList<NotificationBean.DataBean>) dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 67, 0));
    }

    @Override
    public void onRecordsSuccess(List<NotificationBean.DataBean> dataBean, boolean isLoadMore) {
        // A load-more result is appended, while any other result replaces the list. Either way one
        // full notify redraws the rows.
        if (isLoadMore) {
            dataBeanList.addAll(dataBean);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(dataBean);
        }
        adapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void noData() {
        // An empty answer clears the rows and reports a count of 0 to the host before the status
        // update.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setRecordsNum(0);
        setDataStatus();
    }

    @Override
    public void onError(String error) {
        // On error the list is left unchanged. Only the indicators are stopped and the message is
        // shown.
        setDataStatus();
        ToastUtil.toastCenter(getContext(),error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4 is handled, and it drops the selected row without asking
        // the server again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                // selectedPosition is an int, so remove(int) removes by index rather than by
                // value.
                dataBeanList.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                // The following rows are rebound so their click listeners capture updated
                // positions. For example, after row 2 of 5 is removed, the former rows 3 and 4
                // rebind as 2 and 3.
                adapter.notifyItemRangeChanged(selectedPosition,dataBeanList.size());
                // The prefix decrement updates the field before the call, so a count of 5 becomes
                // 4, which is passed on and stored again.
                setRecordsNum(--recordsNum);
                setDataStatus();
            }
        }
    }

    private void setDataStatus() {
        // llRefresh hides after any callback, whether the load succeeded or failed.
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // The empty text shows only when the list has no rows.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setText("设置排课计划，进行考勤打卡\n可自动发送上课提醒或考勤记录");
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_sort_by_time, R.id.tv_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_type:
                //点击选择框
                showSelectedDialog();
                break;
            case R.id.ll_sort_by_time:
                // The selected state is computed from the old flag. "00" gives not selected and
                // then the flag becomes "01", while "01" gives selected and the flag becomes "00".
                llSortByTime.setSelected(TextUtils.equals(timeFlag, "01"));
                timeFlag = TextUtils.equals(timeFlag, "00") ? "01" : "00";
                mHud.show();
                presenter.getNotificationRecords(noticeType,timeFlag,false);
                break;
            default:
                break;
        }
    }

    private void showSelectedDialog() {
        // Tapping the selector again while the popup is showing closes it instead of opening a
        // second one.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, rlTopBar, selectedAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();

                    tvSelectType.setText(mTypeList.get(position));
                    // Positions follow mTypeList. Position 2 sends "01,05" so that both renewal
                    // codes are listed, and any position outside 0–6 leaves noticeType as it was.
                    switch(position) {
                        case 0:
                            //全部类型
                            noticeType = "";
                            break;
                        case 1:
                            //上课提醒
                            noticeType = "00";
                            break;
                        case 2:
                            //缴费续费
                            noticeType = "01,05";
                            break;
                        case 3:
                            //考试通知
                            noticeType = "04";
                            break;
                        case 4:
                            //放假通知
                            noticeType = "03";
                            break;
                        case 5:
                            //活动通知
                            noticeType = "06";
                            break;
                        case 6:
                            //自定义提醒
                            noticeType = "10";
                            break;
                    }
                    mHud.show();
                    presenter.getNotificationRecords(noticeType,timeFlag,false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    //重置筛选条件并刷新数据
    public void refreshAlready(){
        // Resets the type filter to all types and the order to "00", matching the first load, then
        // reloads with the HUD showing.
        selectedAdapter.setSelectedPosition(0);
        noticeType = "";
        tvSelectType.setText("全部类型");
        timeFlag = "00";
        llSortByTime.setSelected(true);
        mHud.show();
        presenter.getNotificationRecords(noticeType,timeFlag,false);
    }

    @Override
    public void setNoMoreData(boolean noData) {
        if (noData) {
            // In SmartRefreshLayout this ends the load after a 1 ms delay, marks it successful and
            // disables further load-more.
            smartRefreshLayout.finishLoadMore(1,true,noData);
        } else {
            // Clearing the no-more state lets load-more work again after a refresh that returned a
            // full page.
            smartRefreshLayout.setNoMoreData(noData);
        }
    }

    @Override
    public void setRecordsNum(int recordsNum) {
        // The host must be OrgNotificationActivity, because the cast on the next line throws
        // ClassCastException for any other activity.
        this.recordsNum = recordsNum;
        ((OrgNotificationActivity) getActivity()).setAlreadySentNum(recordsNum);
    }

}
