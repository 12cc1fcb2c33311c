/*
 * Shows a draft list in a pull-to-refresh RecyclerView, with a type filter popup and a sort
 * toggle. setUpViews builds the presenter, list and listeners in a fixed order, then asks the
 * presenter for the first page. The presenter answers through the DraftsView callbacks
 * (onDraftsSuccess, noData, onError, delete results), and each of them ends in setDataStatus. The
 * state shared by every query is noticeType and timeFlag, which the refresh, load-more, filter and
 * sort actions all pass on. Tapping a draft opens it for editing, and a long press asks before
 * deleting it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:草稿箱界面
 */
public class DraftsFragment extends FragmentBase implements OrgNotificationContract.DraftsView {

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
    /**
     * Built in initRecyclerView over dataBeanList, so it must exist before initPageListener
     * registers click callbacks on it.
     */
    private DraftsAdapter adapter;
    /**
     * Handed to the adapter and changed in place; every change here is followed by a notify call
     * so rows and positions stay in step.
     */
    private List<NotificationBean.DataBean> dataBeanList;
    private OrgNotificationContract.Presenter presenter;
    private KProgressHUD mHud;
    private List<String> mTypeList;
    /**
     * Draft count mirrored to the hosting activity; set through setDraftsNum and lowered by one on
     * each successful delete.
     */
    private int draftsNum;



    /**
     * Filter code sent with every query; set from the popup position in showSelectedDialog and
     * reset to "" by refreshDrafts.
     */
    private String noticeType;//通知类型
    /**
     * Toggles between "00" and "01" in onViewClicked; starts and resets to "00".
     */
    private String timeFlag;//时间排序标志位
    /**
     * Backs the type popup; its positions index both mTypeList and the switch in
     * showSelectedDialog.
     */
    private StudyOrgListAdapter selectedAdapter;



    public static final String DRAFT_TYPE = "draft_type";//草稿类型

    /**
     * Set as the from-type on every bean built by getCommitBeanFromDraft.
     */
    public static final String SEND_DRAFT = "01";//发送草稿
    public static final String UPDATE_DRAFT = "02";//更新草稿

    public static final String DRAFT_ID = "draft_id";//草稿id

    /**
     * Creates the presenter, the HUD and the type list. It must run before initRecyclerView and
     * initPageListener, which use them.
     */
    private void initPageData() {

        // Starts at "00" to match llSortByTime being selected in setUpViews.
        timeFlag = "00";
        presenter = new OrgNotificationPresenter(getContext());
        ((OrgNotificationPresenter) presenter).setView(this);

        mHud = HUDUtils.create(getContext());
        mTypeList = new ArrayList<>();
        // Order matters: the index of each label is the popup position mapped to a filter code in
        // showSelectedDialog.
        mTypeList.add("全部类型");
        mTypeList.add("上课提醒");
        mTypeList.add("缴费续费");
        mTypeList.add("考试通知");
        mTypeList.add("放假通知");
        mTypeList.add("活动通知");
        mTypeList.add("自定义提醒");
        selectedAdapter = new StudyOrgListAdapter(mTypeList, getContext(), "");
    }

    private void initPageListener() {
        //监听下拉刷新和加载更多
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true makes onDraftsSuccess append the page instead of replacing the
                // list.
                presenter.getNotificationDrafts(noticeType, timeFlag, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getNotificationDrafts(noticeType, timeFlag, false);
            }
        });
        adapter.setOnClickListener(new DraftsAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes dataBeanList directly, which holds only because
                // every list change is mirrored by a notify call.
                NotificationCommitBean bean = getCommitBeanFromDraft(dataBeanList.get(position));
                Intent intent = new Intent(getActivity(), CreateNotificationActivity.class);
                intent.putExtra("arg_org_notice_bean", bean);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConcernDialog(getContext(), "是否删除此条草稿？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        mHud.show();
                        // The position is sent along so the presenter can hand it back to
                        // onSuccessDelete, which removes that same row.
                        presenter.deleteNotificationDraft(position, dataBeanList.get(position).getId());
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });
    }


    /**
     * 获取草稿箱里面的信息
     */
    private NotificationCommitBean getCommitBeanFromDraft(NotificationBean.DataBean data) {
        // Copies a server draft into the bean the editor screen takes, field by field.
        NotificationCommitBean bean = new NotificationCommitBean();
        bean.setFromType(SEND_DRAFT);
        bean.setId(data.getId());
        bean.setNoticeType(data.getType());
        // Only drafts of type "10", "03", "04" or "06" carry a custom title; for any other type
        // the title is not copied.
        if (TextUtils.equals(data.getType(), "10")
                || TextUtils.equals(data.getType(), "03")
                || TextUtils.equals(data.getType(), "04")
                || TextUtils.equals(data.getType(), "06")) {
            bean.setCustomTitle(data.getTitle());
        }
        // The content arrives as a JSON string; when it is null or empty no content is set on the
        // bean.
        if (!TextUtils.isEmpty(data.getContent())) {
            // The anonymous TypeToken subclass keeps the generic target type for Gson at runtime.
            bean.setContent(new Gson().fromJson(data.getContent(), new TypeToken<NotificationCommitBean.NotificationContentBean>() {
            }.getType()));
        }
        bean.setReceiverFlag(data.getSendobject());
        bean.setSendTimeType(data.getSendtimetype());
        bean.setRegularlySendTime(data.getSendtime());
        bean.setMsgSync(data.getMsgsync());
        // Type "03" stores the start and end times as furlough times; every other type stores them
        // as class times.
        if (TextUtils.equals(data.getType(), "03")) {
            bean.setFurloughStartTime(data.getStarttime());
            bean.setFurloughEndTime(data.getEndtime());
        } else {
            bean.setClassStartTime(data.getStarttime());
            bean.setClassEndTime(data.getEndtime());

        }
        bean.setCourseId(data.getCilid());
        bean.setCourseName(data.getClaname());
        bean.setTeacherId(data.getTid());
        bean.setTeacherName(data.getTname());
        bean.setClassAddress(data.getClassroom());
        bean.setRenewalReason(data.getRenewreason());

        bean.setDiscountsAbstract(data.getDiscountexplain());
        bean.setSendStIds(data.getSendstids());
        bean.setSendStNames(data.getSendstnames());
        bean.setSendClaIds(data.getSendclaids());
        bean.setSendClaNames(data.getSendclanames());
        bean.setSendObjJson(data.getSendobjinfo());
        bean.setAlias(data.getAlias());
        bean.setMsgSyncPhone(data.getSendphones());
        return bean;
    }


    private void initRecyclerView() {
        dataBeanList = new ArrayList<>();
        adapter = new DraftsAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Registers the list divider; the numeric arguments are passed straight to
        // DividerDecoration.
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 67, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_org_notification;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        // This strip stays visible until the first result or error reaches setDataStatus, which
        // hides it.
        llRefresh.setVisibility(View.VISIBLE);
        tvSortByTime.setText("编辑时间");
        llSortByTime.setSelected(true);
        // The order is required: initRecyclerView needs nothing from initPageData, but
        // initPageListener needs both the adapter and the presenter.
        initPageData();
        initRecyclerView();
        initPageListener();
        // noticeType has not been assigned yet, so the first query carries whatever the field
        // holds by default.
        presenter.getNotificationDrafts(noticeType,timeFlag,false);

    }


    //没有数据
    @Override
    public void noData() {
        // Empties the list and pushes a count of zero to the activity through setDraftsNum before
        // the empty text is shown.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDraftsNum(0);
        setDataStatus();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 草稿箱通知列表获取成功
     */
    @Override
    public void onDraftsSuccess(List<NotificationBean.DataBean> dataBeans, boolean isLoadMore) {
        // On load-more the page is appended; on refresh or a new query the old rows are dropped
        // first.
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
    public void onError(String errorMessage) {
        // The rows already shown are kept; only the loading indicators are stopped before the
        // message is shown.
        setDataStatus();
        ToastUtil.toastCenter(getContext(),errorMessage);
    }


    //删除草稿箱信息失败
    @Override
    public void onFailDelete(String errorMessage) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // The server message is not shown; the user always sees the same fixed text.
        ToastUtil.toastCenter(getContext(),"删除草稿失败，请重试");
    }


    //删除的操作
    @Override
    public void onSuccessDelete(int postion) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // Remove, notify, then rebind the remaining rows so that later click positions match the
        // shorter list, then decrement draftsNum and push it to the activity, which must be an
        // OrgNotificationActivity.
        dataBeanList.remove(postion);
        adapter.notifyItemRemoved(postion);
        adapter.notifyItemRangeChanged(postion, dataBeanList.size());
        ((OrgNotificationActivity) getActivity()).setDraftsNum(--draftsNum);
        setDataStatus();

    }


    @Override
    public void onSuccessDeleteAfterCommit() {
        // After a draft is committed and removed, the whole list is reloaded with the default
        // filter and sort.
        refreshDrafts();
    }

    @OnClick({R.id.tv_select_type, R.id.ll_sort_by_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_type:
                showSelectedDialog();
                break;
            case R.id.ll_sort_by_time:
                // The selected state is read from the old flag before toggling: with "00" the view
                // is deselected and the flag becomes "01"; with "01" it is selected again and the
                // flag becomes "00".
                llSortByTime.setSelected(TextUtils.equals(timeFlag, "01"));
                timeFlag = TextUtils.equals(timeFlag, "00") ? "01" : "00";
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getNotificationDrafts(noticeType, timeFlag, false);
                break;
        }
    }

    //刷新草稿
    public void refreshDrafts(){
        // Puts the popup, filter label and sort toggle back to their defaults so the UI matches
        // the query sent below.
        selectedAdapter.setSelectedPosition(0);
        noticeType = "";
        tvSelectType.setText("全部类型");
        timeFlag = "00";
        llSortByTime.setSelected(true);
        mHud.setLabel("正在加载");
        mHud.show();
        presenter.getNotificationDrafts(noticeType, timeFlag, false);
    }

    @Override
    public void setDraftsNum(int draftsNum) {

        // The next line assumes the hosting activity is an OrgNotificationActivity and would fail
        // with a cast error otherwise.
        this.draftsNum = draftsNum;
        ((OrgNotificationActivity) getActivity()).setDraftsNum(this.draftsNum);
    }


    //设置没有更多数据
    @Override
    public void setNoMoreData(boolean noMoreData) {
        if(noMoreData) {
            // Ends the load-more after 1 ms as successful and marks that no more pages exist;
            // otherwise only clears the no-more-data mark.
            smartRefreshLayout.finishLoadMore(1, true, noMoreData);
        }else{
            smartRefreshLayout.setNoMoreData(noMoreData);
        }
    }

    /**
     * Shared finish step for every result path: it hides the first-load strip, dismisses the HUD,
     * stops both refresh animations and chooses between the list and the empty text.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) mHud.dismiss();
        if (smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh();
        if (smartRefreshLayout.isLoading()) smartRefreshLayout.finishLoadMore();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setText("暂无草稿");
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showSelectedDialog() {
        // A second tap on the filter closes an open popup instead of opening another.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null, rlTopBar, selectedAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The popup selection is updated before it closes, so it shows this position
                    // when it is next opened.
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    tvSelectType.setText(mTypeList.get(position));
                    switch (position) {
                        case 0:
                            noticeType = "";
                            break;
                        case 1:
                            noticeType = "00";
                            break;
                        case 2:
                            // This position sends two codes joined by a comma in one filter value.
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
                        // Out-of-range positions leave noticeType unchanged but still send a
                        // query.
                        default:
                            break;
                    }
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getNotificationDrafts(noticeType, timeFlag, false);

                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

}
