/*
 * Shows the organization's notifications that are waiting to be sent in a pull-to-refresh list.
 * The list can be filtered by a notice type picked from a popup and ordered by a send-time flag
 * that has two states. Every fetch goes through the presenter's getNotificationWaitingSend with
 * the current noticeType and timeFlag. The presenter answers through onRecordsSuccess, noData,
 * onError, setNoMoreData and setRecordsNum, which update the shared dataBeanList, the adapter and
 * the loading and empty state through setDataStatus. Tapping a row opens the detail screen, and
 * the action codes it returns decide whether the list refreshes, drops the row or switches the
 * host's page.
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

/**
 * 待发送通知fragment
 */
public class WaitingSendFragment extends FragmentBase implements OrgNotificationContract.NotificationRecordsView {
    /**
     * Action codes compared against the "waiting_send_detail_type" and "create_type" extras
     * returned to onActivityResult.
     */
    public static final String CANCEL_SEND = "02";//取消发送
    public static final String RE_EDIT = "01";//再次编辑
    public static final String DELETE = "03";//删除

    /**
     * Same text as the literal key read in onActivityResult.
     */
    public static final String WAITING_SEND_DETAIL_TYPE = "waiting_send_detail_type";
    public static final String WAITING_SEND_ID = "waiting_send_id";

    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.ll_sort_by_time)
    LinearLayout llSortByTime;
    @BindView(R.id.tv_sort_by_time)
    TextView tvSortByTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    private OrgNotificationContract.Presenter presenter;
    private WaitingSendAdapter adapter;
    private KProgressHUD mHud;

    private List<NotificationBean.DataBean> dataBeanList;
    /**
     * Last count reported through setRecordsNum; it is decremented locally on a delete so the
     * host's count changes without a refetch.
     */
    private int recordsNum;
    /**
     * Toggled between "00" and "01" by the send-time header; "00" is both the initial value and
     * the reset value.
     */
    private String timeFlag;
    /**
     * Index into dataBeanList at tap time, used to remove that row when the detail screen reports
     * a delete.
     */
    private int selectedPosition;//点击项position

    private StudyOrgListAdapter selectedAdapter;
    private List<String> mTypeList;
    /**
     * Stays null until a type is picked, so the first fetch passes null, while "全部类型" and
     * refreshWaitingSend set it to the empty string.
     */
    private String noticeType;//00、上课提醒 01,05、缴费续费 04、考试通知 03、放假通知 06、活动通知 10、自定义提醒


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_org_notification;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View root) {
        return ButterKnife.bind(this, root);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The loading block is shown only until the first response, when setDataStatus hides it.
        llRefresh.setVisibility(View.VISIBLE);
        tvSortByTime.setText("发送时间");
        // Unselected header corresponds to timeFlag "00".
        llSortByTime.setSelected(false);

        // Order matters: initPageData creates the presenter and HUD, and initRecyclerView creates the
        // adapter that initPageListener attaches to. The first fetch needs all of these.
        initPageData();
        initRecyclerView();
        initPageListener();
        // isLoadMore is false, so onRecordsSuccess replaces the list rather than appending to it.
        presenter.getNotificationWaitingSend(noticeType, timeFlag, false);
    }

    private void initPageData() {
        timeFlag = "00";

        // The view is attached before any fetch so the presenter's callbacks reach this fragment.
        presenter = new OrgNotificationPresenter(getContext());
        ((OrgNotificationPresenter) presenter).setView(this);
        mHud = HUDUtils.create(getContext());

        // Label order must match the position switch in showSelectedDialog; for example, position
        // 2 "缴费续费" maps to "01,05".
        mTypeList = new ArrayList<>();
        mTypeList.add("全部类型");
        mTypeList.add("上课提醒");
        mTypeList.add("缴费续费");
        mTypeList.add("考试通知");
        mTypeList.add("放假通知");
        mTypeList.add("活动通知");
        mTypeList.add("自定义提醒");

        // Popup adapter over mTypeList; refreshWaitingSend resets its selection to position 0.
        selectedAdapter = new StudyOrgListAdapter(mTypeList, getContext(), "");
    }

    private void initPageListener() {
        // Pull-down reloads the first page and replaces the rows, while pull-up passes true so the
        // next page is appended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getNotificationWaitingSend(noticeType, timeFlag, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getNotificationWaitingSend(noticeType, timeFlag, false);
            }
        });
        adapter.setOnClickListener(new WaitingSendAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembered so a delete result can remove exactly this row.
                selectedPosition = position;

                Intent intent = new Intent(getActivity(), NotificationDetailActivity.class);
                intent.putExtra("notice_id", dataBeanList.get(position).getId());
                intent.putExtra("org_identity", true);
                // Request code 2 is the only code onActivityResult acts on.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        // The adapter gets the same list instance, so changing dataBeanList and then calling a
        // notify method is what updates the screen; the cast holds because the list was just
        // created as an ArrayList.
        adapter = new WaitingSendAdapter((ArrayList<NotificationBean.DataBean>) dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 67, 0));
    }

    /**
     * Shared finish step after every response: it hides the initial loader, dismisses the HUD,
     * ends whichever refresh or load-more animation is running and shows the empty text when the
     * list is empty.
     */
    private void setDataStatus() {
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

        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else { //数据空状态
            tvEmptyView.setText("暂无提醒");
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and for them data is read without a null check; a cancelled
        // detail screen leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2://待发送
                    String detailType = data.getStringExtra("waiting_send_detail_type");
                    // For a re-edit result, create_type decides the next step: cancel-send
                    // refreshes; delete refreshes and moves the host to page 0; re-edit moves the
                    // host to page 2 and refreshes the DraftsFragment at fragmentList index 2.
                    if (TextUtils.equals(detailType, RE_EDIT)) {//再次编辑
                        String createType = data.getStringExtra("create_type");
                        if (TextUtils.equals(createType, CANCEL_SEND)) {
                            refreshWaitingSend();
                        } else if (TextUtils.equals(createType, DELETE)) {
                            refreshWaitingSend();

                            ((OrgNotificationActivity) getActivity()).setCurrentPage(0);
                        } else if (TextUtils.equals(createType, RE_EDIT)) {
                            ((OrgNotificationActivity) getActivity()).setCurrentPage(2);
                            //草稿列表刷新
                            ((DraftsFragment) ((OrgNotificationActivity) getActivity()).fragmentList.get(2)).refreshDrafts();
                        }
                    } else if (TextUtils.equals(detailType, CANCEL_SEND)) {//取消发送
                        // Full refetch, with the type and sort filters reset to their defaults.
                        refreshWaitingSend();
                    } else if (TextUtils.equals(detailType, DELETE)) {//删除
                        // A delete is applied locally without a refetch, and the range change
                        // rebinds the rows after the removed one. For example, removing index 1 of
                        // 4 leaves 3 rows, and rows from index 1 on are rebound. The count is then
                        // pre-decremented before it is passed to the host.
                        dataBeanList.remove(selectedPosition);
                        adapter.notifyItemRemoved(selectedPosition);
                        adapter.notifyItemRangeChanged(selectedPosition, dataBeanList.size());

                        ((OrgNotificationActivity) getActivity()).setWaitingSendNum(--recordsNum);
                        setDataStatus();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_select_type, R.id.ll_sort_by_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_type:
                showSelectedDialog();
                break;
            case R.id.ll_sort_by_time:
                // Selected state is taken from the old flag before it toggles: "00" gives selected
                // and "01", and "01" gives unselected and "00".
                llSortByTime.setSelected(TextUtils.equals(timeFlag, "00"));
                timeFlag = TextUtils.equals(timeFlag, "00") ? "01" : "00";
                // The HUD shown here is dismissed by setDataStatus once the presenter responds.
                mHud.show();
                presenter.getNotificationWaitingSend(noticeType, timeFlag, false);
                break;
            default:
                break;
        }
    }

    private void showSelectedDialog() {
        // Tapping the type label while the popup is open closes it instead of opening another.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, rlTopBar, selectedAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // Position indexes mTypeList, so the shown label and the code chosen below
                    // come from the same index.
                    tvSelectType.setText(mTypeList.get(position));

                    //00、上课提醒 01,05、缴费续费 04、考试通知 03、放假通知 06、活动通知 10、自定义提醒
                    switch (position) {
                        case 0:
                            // "全部类型" sends the empty string.
                            noticeType = "";
                            break;
                        case 1:
                            noticeType = "00";
                            break;
                        case 2:
                            // One filter sends two type codes joined by a comma.
                            noticeType = "01,05";
                            break;
                        case 3:
                            noticeType = "04";
                            break;
                        case 4:
                            noticeType = "03";
                            break;
                        case 5:
                            noticeType = "06";
                            break;
                        case 6:
                            noticeType = "10";
                            break;
                        default:
                            break;
                    }
                    mHud.show();
                    presenter.getNotificationWaitingSend(noticeType, timeFlag, false);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            // With no more pages, load-more is finished after a 1 ms delay as a success and the
            // footer is marked exhausted; otherwise the exhausted flag is cleared so pull-up works
            // again.
            smartRefreshLayout.finishLoadMore(1, true, isNoMoreData);
        } else {
            smartRefreshLayout.setNoMoreData(isNoMoreData);
        }
    }

    @Override
    public void onError(String msg) {
        // Existing rows are kept, but loaders stop and the empty text reflects whatever is still
        // listed.
        setDataStatus();
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void onRecordsSuccess(List<NotificationBean.DataBean> dataBeans, boolean isLoadMore) {
        // Clearing and refilling keeps the same list instance that the adapter holds.
        if (isLoadMore) {
            dataBeanList.addAll(dataBeans);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();

        // Setting the count to 0 also updates the host's waiting-send number.
        setRecordsNum(0);
        setDataStatus();
    }

    /**
     * Resets the popup selection, type, label, sort flag and header to the defaults used at
     * startup, then fetches the first page with the HUD shown.
     */
    public void refreshWaitingSend() {
        //刷新待发送，重置筛选
        selectedAdapter.setSelectedPosition(0);
        noticeType = "";
        tvSelectType.setText("全部类型");
        timeFlag = "00";
        llSortByTime.setSelected(false);

        //刷新列表
        mHud.show();
        presenter.getNotificationWaitingSend(noticeType, timeFlag, false);
    }

    @Override
    public void setRecordsNum(int recordsNum) {
        // Stored so a later delete can decrement it, and forwarded so the host can show it; this
        // assumes the host is OrgNotificationActivity.
        this.recordsNum = recordsNum;

        ((OrgNotificationActivity) getActivity()).setWaitingSendNum(recordsNum);
    }

}
