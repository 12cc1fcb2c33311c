/*
 * Shows an org manager the members of a failed group order as a pull-to-refresh, paged list, and
 * lets them select members and either grant the group price or refund them. onCreate binds views,
 * reads the intent extras into fields, registers listeners and asks the presenter for the first
 * page. The presenter answers through getListDataSuccess, noData or getListDataFail. Rows are
 * gathered in mSaveList, active before cancelled, then marked in getAdapterData and copied into
 * mDataList, which the adapter shows. The action buttons store bill id, arid, message flag and
 * status in fields exposed by getters, then call the presenter. Success ends the activity with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.FailedGroupMemberListAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CollageCourseConfirmDialog;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已失败的单状态成员列表
 */
public class FailedGroupMemberListActivity extends BaseActivity implements CollageCourseTeaContract.FailedGroupMemberListView {

    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //刷新控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //列表
    @BindView(R.id.rv_group_members)
    RecyclerView mRvGroupMembers;
    //提示
    @BindView(R.id.tv_hint)
    TextView mTvHandleHint;
    //全选
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    //已选人数
    @BindView(R.id.tv_num)
    TextView mTvNum;
    //给予拼团价
    @BindView(R.id.tv_rates)
    TextView mTvRates;
    //退款
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    //底部菜单
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    /**
     * Progress HUD, created in initView; its label is changed before each action.
     */
    private KProgressHUD mHud;
    private String groupId;
    private CollageCourseTeaContract.FailedGroupMemberListPresenter mPresenter;
    /**
     * List the adapter displays; it is refilled from mSaveList, never appended to directly.
     */
    private List<OneStatusMemberListBean.DataBean> mDataList;
    private FailedGroupMemberListAdapter mAdapter;
    private int mSelectSize;
    /**
     * Starts as the status extra, but each confirmed action overwrites it with the status of the
     * selected rows.
     */
    private String mGroupStatus;
    private String resumeSize;
    private String prescription;
    private String mUpdateTime;
    private String mEndTime;
    private String mOrgId;
    /**
     * Every row loaded since the last full refresh, ordered active before cancelled;
     * getAdapterData marks these rows in place.
     */
    private List<OneStatusMemberListBean.DataBean> mSaveList = new ArrayList<>();
    private String mBillId;
    private String mArid;
    /**
     * Message flag for the next action: "00" when the dialog's send option was chosen, "01"
     * otherwise.
     */
    private String mMsgFlag = "00";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_group_status_list);
        ButterKnife.bind(this);
        new CollageCourseTeaPresenter(this);
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();

        showLoading(true);
        mPresenter.getFailedGroupMemberList(false);
    }

    /**
     * 获取适配器数据
     */
    private void getAdapterData() {
        // The marks are recomputed over the whole list on every load, so rows from earlier pages
        // are marked again after a load more.
        boolean flagStatus = false;
        boolean flagCancel = false;
        //标记首个有效成员和首个取消成员
        for (int i = 0; i < mSaveList.size(); i++) {
            // Example: active A, active B, cancelled C, cancelled D gives A group "00", B group
            // "01", C cancel "00", D cancel "01". A row counts as cancelled when its group status
            // is "05" or its cancel flag is "02".
            if (!flagCancel) {

                if (TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                        || TextUtils.equals("02", mSaveList.get(i).getCancelflg())) {

                    mSaveList.get(i).setFirstCancelStatus("00");
                    flagCancel = true;

                } else {
                    if (!flagStatus) {
                        mSaveList.get(i).setFirstGroupStatus("00");
                        flagStatus = true;
                    } else {
                        mSaveList.get(i).setFirstGroupStatus("01");
                    }
                }

            } else  {
                // Once a cancelled row is seen, later rows only get "01", except that the first
                // active row after it still gets the group "00" mark.
                if (flagStatus) {

                    if (TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                            || TextUtils.equals("02", mSaveList.get(i).getCancelflg())) {

                        mSaveList.get(i).setFirstCancelStatus("01");

                    } else {
                        mSaveList.get(i).setFirstGroupStatus("01");
                    }

                } else {
                    if (!TextUtils.equals("05", mSaveList.get(i).getGroupstatus())
                            && TextUtils.equals("00", mSaveList.get(i).getCancelflg())) {
                        mSaveList.get(i).setFirstGroupStatus("00");
                        flagStatus = true;
                    } else {
                        // flagCancel is already true in this branch, so these rows get the "01"
                        // cancel mark.
                        if (!flagCancel) {
                            mSaveList.get(i).setFirstCancelStatus("00");
                            flagCancel = true;
                        } else {
                            mSaveList.get(i).setFirstCancelStatus("01");
                        }
                    }
                }
            }
        }

        mDataList.clear();
        mDataList.addAll(mSaveList);
        mAdapter.notifyDataSetChanged();

        // The bottom action bar needs at least one selectable row and a user who is an org
        // manager.
        if (mAdapter.getCanSelectAllCount() > 0 && UserRepository.getInstance().isOrgManager()) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }

        setDataStatus();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The row click passes each member's arid under this same key, so the key names an id, not
        // only a group.
        groupId = getIntent().getStringExtra("arg_collage_course_group_id");
        mGroupStatus = getIntent().getStringExtra("arg_collage_course_group_status");
        resumeSize = getIntent().getStringExtra("arg_collage_course_group_resume_size");
        prescription = getIntent().getStringExtra("arg_collage_course_group_prescription");
        mUpdateTime = getIntent().getStringExtra("arg_collage_course_group_update_time");
        mEndTime = getIntent().getStringExtra("arg_course_end_time");
        mOrgId = getIntent().getStringExtra("arg_org_id");

        mDataList = new ArrayList<>();
        String noGroupHint = "超出拼团时效，拼团失败";
        // The adapter is built only when a status extra is present. Status "03", "04" and "06"
        // pick their own failure text; any other code keeps the time-limit text.
        if (!StringUtils.isEmptyString(mGroupStatus)) {
            if (TextUtils.equals("03", mGroupStatus)) {
                noGroupHint = "拼团活动已过期，拼团失败";
            } else if (TextUtils.equals("04", mGroupStatus)) {
                noGroupHint = "拼团活动已满团，拼团失败";
            } else if (TextUtils.equals("06", mGroupStatus)) {
                noGroupHint = "机构关闭拼团活动，拼团失败";
            }
            mAdapter = new FailedGroupMemberListAdapter(this, mDataList, mUpdateTime, noGroupHint, mOrgId);
        }

        CommonUtil.initVerticalRecycleView(this, mRvGroupMembers, R.drawable.recycler_view_divider_bg_height_0);
        mRvGroupMembers.setAdapter(mAdapter);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FailedGroupMemberListActivity.this, OneStatusMemberOrderInfoActivity.class);
                intent.putExtra("arg_collage_course_group_id", mDataList.get(position).getArid());
                // Request code 17055 is matched in onActivityResult, which reloads the list when
                // the detail screen returns RESULT_OK.
                startActivityForResult(intent, 17055);
                // Rebinds only this row with a named payload instead of rebinding the whole list.
                mAdapter.notifyItemChanged(position, "payloads_group_member_list");
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        mAdapter.setOnCallPhoneClickListener(new FailedGroupMemberListAdapter.OnCallPhoneClickListener() {
            @Override
            public void onCallPhoneClick(View view, String phone) {
                DialogUtil.showCallDialog(FailedGroupMemberListActivity.this, FailedGroupMemberListActivity.this, phone, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {
                    }
                });
            }
        });
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                // The select-all icon is checked only when every selectable row is selected.
                // Example: with 3 selectable rows, 2 selected leaves it unchecked and 3 checks it.
                mSelectSize = selectDataNum;

                int canSelectAllCount = mAdapter.getCanSelectAllCount();

                //有选项被选中
                if (mSelectSize > 0) {
                    mTvRates.setSelected(true);
                    mTvRefund.setSelected(true);
                    mTvNum.setVisibility(View.VISIBLE);
                    // Shows the count in blue through HTML, e.g. 2 gives "已选2人" with the 2
                    // colored.
                    String textNum = "已选<font color='#1797ce'>" + selectDataNum + "</font>人";
                    mTvNum.setText(Html.fromHtml(textNum));
                    if (canSelectAllCount > mSelectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvRates.setVisibility(View.VISIBLE);
                } else {
                    mTvRates.setSelected(false);
                    mTvRefund.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                    mTvNum.setVisibility(View.GONE);
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing true keeps the rows already shown, so getListDataSuccess appends the new
                // page.
                mPresenter.getFailedGroupMemberList(true);
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mTvTitle.setText("拼团详情");
        mHud = KProgressHUD.create(this);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Clears any earlier no-more-data state so load more works again after a reload, then
        // drops the selection so no stale rows stay selected.
        refreshLayout.setNoMoreData(false);
        mAdapter.removeAllSelected();
        mCkAll.setSelected(false);
        mPresenter.getFailedGroupMemberList(false);
    }

    /**
     * 根据数据，设置页面状态
     */
    private void setDataStatus() {
        // An empty list hides both the hint and the action bar, whatever the user's role.
        if (mDataList.size() > 0) {
            mTvHandleHint.setVisibility(View.VISIBLE);
            if (mAdapter.getCanSelectAllCount() > 0 && UserRepository.getInstance().isOrgManager()) {
                mRlBottom.setVisibility(View.VISIBLE);
            } else {
                mRlBottom.setVisibility(View.GONE);
            }
        } else {
            mTvHandleHint.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void giveGroupPriceSuccess() {
        ToastUtil.toastCenter(this, "处理成功");
        // RESULT_OK tells the opening screen that members were handled.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void giveGroupPriceFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void collageCourseRefundSuccess() {
        ToastUtil.toastCenter(this, "退款成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void collageCourseRefundFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getGroupStatus() {
        return mGroupStatus;
    }

    @Override
    public void getListDataFail(String msg) {
        // Stops both spinners, since the failure may come from a refresh or from a load more.
        setDataStatus();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getBillId() {
        return mBillId;
    }

    @Override
    public String getArId() {
        return mArid;
    }

    @Override
    public String getMsgFlag() {
        return mMsgFlag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noData() {
        // Only the displayed list is cleared here; mSaveList is left untouched, and only the
        // refresh spinner is stopped.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
        refreshLayout.finishRefresh();
    }

    @Override
    public void noMoreData() {
        // Stops further load-more requests until refreshList resets the flag.
        refreshLayout.setNoMoreData(true);
    }


    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is finishing.
        if (isViewFinished()) return;
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<OneStatusMemberListBean.DataBean> dataList, boolean loadMore) {
        // A first page or refresh replaces both lists, while a load more keeps them and adds to
        // the end.
        if (!loadMore) {
            refreshLayout.finishRefresh();
            mDataList.clear();
            mSaveList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Two passes keep server order inside each group. Example: x "00", y "02", z "00" is
        // stored as x, z, y. Rows whose group status is "05" but whose flag is not "02" stay in
        // the first pass.
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.equals("02", dataList.get(i).getCancelflg())) {
                mSaveList.add(dataList.get(i));
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals("02", dataList.get(i).getCancelflg())) {
                mSaveList.add(dataList.get(i));
            }
        }
        getAdapterData();
    }

    @Override
    public void setPresenter(CollageCourseTeaContract.FailedGroupMemberListPresenter presenter) {
        mPresenter = presenter;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情界面返回
        if (requestCode == 17055 && resultCode == RESULT_OK) {
            refreshList();
        }
    }

    @OnClick({R.id.iv_finish, R.id.ck_all, R.id.tv_rates, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ck_all:
                // The icon's selected state decides the toggle; the selection listener then
                // updates the icon.
                if (mCkAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            case R.id.tv_rates: {
                // A null result means nothing is selected. Otherwise index 0 is the bill id, 1 the
                // arid and 2 the group status.
                String[] param = mAdapter.getSelectedBillIdAndArid();
                if (param != null) {
                    CollageCourseConfirmDialog confirmDialog = new CollageCourseConfirmDialog(this, 1, new CollageCourseConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirm(boolean selectSend) {
                            mHud.setLabel("正在处理");
                            showLoading(true);
                            // The values are stored before the presenter call so that getBillId,
                            // getArId, getMsgFlag and getGroupStatus return them.
                            mBillId = param[0];
                            mArid = param[1];
                            mMsgFlag = selectSend ? "00" : "01";
                            mGroupStatus = param[2];
                            mPresenter.giveGroupPrice();
                        }
                    });
                    confirmDialog.show();
                } else {
                    ToastUtil.toastCenter(this, "请选择要处理的学员");
                }
                break;
            }
            case R.id.tv_refund: {
                String[] param2 = mAdapter.getSelectedBillIdAndArid();
                if (param2 != null) {
                    // Dialog type 0 is used for refund and type 1 for the group price; the rest of
                    // this branch mirrors the rates case.
                    CollageCourseConfirmDialog confirmDialog = new CollageCourseConfirmDialog(this, 0, new CollageCourseConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirm(boolean selectSend) {
                            mHud.setLabel("正在退款");
                            showLoading(true);
                            mBillId = param2[0];
                            mArid = param2[1];
                            mMsgFlag = selectSend ? "00" : "01";
                            mGroupStatus = param2[2];
                            mPresenter.collageCourseRefund();
                        }
                    });
                    confirmDialog.show();
                } else {
                    ToastUtil.toastCenter(this, "请选择要处理的学员");
                }
                break;
            }
            default:
                break;
        }
    }

}
