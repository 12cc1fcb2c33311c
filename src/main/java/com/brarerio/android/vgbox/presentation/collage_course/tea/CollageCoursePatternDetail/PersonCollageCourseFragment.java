/*
 * Shows a paged, pull-to-refresh list of group-course member orders filtered by a two-digit status
 * code, and lets an org manager refund or price the rows in status "03". A presenter created in
 * initData fetches pages and per-status counts, reads its parameters back through the getters
 * here, and answers through the view callbacks. Both adapters render the same mDataList: mAdapter
 * serves most filters, and filter "03" swaps in mFailAdapter, whose selection count drives the
 * bottom bar. Refund and price actions store the confirmed bill, arid and status in fields before
 * calling the presenter, and each success runs refreshList.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.brarerio.android.vgbox.bean.GroupStatusBean;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.FailedGroupMemberListInFragmentAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PersonCollageCourseStatusAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseFragment;
import com.brarerio.android.vgbox.presentation.collage_course.tea.OneStatusMemberOrderInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CollageCourseConfirmDialog;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 拼团课老师端-个人拼团
 */
public class PersonCollageCourseFragment extends FragmentBase implements PersonCollageCourseContract.GetPersonCollageCourseStatusView {
    @BindView(R.id.rv_people_collage_course)
    RecyclerView mRvCourseStatus;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hint)
    TextView mTvHandleHint;
    /**
     * Shown together with mTvHandleHint only when the filter is "03" and the current user is an
     * org manager.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    /**
     * The selected state of mTvRates and mTvRefund marks them as active, and it is true only while
     * mFailAdapter reports at least one selected row.
     */
    @BindView(R.id.tv_rates)
    TextView mTvRates;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private String mOrgId;
    private String mK12;
    /**
     * Single list instance shared by both adapters and read by position in the click handlers, so
     * whichever adapter is attached must be notified after it changes.
     */
    private List<PersonCollageCourseStatusBean.DataBean> mDataList;
    private PersonCollageCourseStatusAdapter mAdapter;
    private FailedGroupMemberListInFragmentAdapter mFailAdapter;
    private PersonCollageCourseContract.GetOneCollageCourseStatusPresenter mPresenter;
    /**
     * Cleared and refilled with five status entries on every count response, then handed to the
     * parent fragment.
     */
    public List<GroupStatusBean> mPersonStatusList = new ArrayList<>();
    /**
     * Current filter code, where getSelectedPosition maps "0n" to position n of the five entries
     * built in getGroupStatusSuccess, so "00" is all types and "03" is the not-grouped status.
     */
    private String mSelectStatus = "00";
    private KProgressHUD mHud;
    //处理拼团状态
    private String mHandleGroupStatus;
    /**
     * mArid, mBillId, mMsgFlag and mHandleGroupStatus hold the last confirmed selection and are
     * exposed to the presenter through their getters.
     */
    private String mArid;
    /**
     * Becomes "00" when the user chose to send a message in the confirm dialog and "01" otherwise.
     */
    private String mMsgFlag = "00";
    private String mBillId;
    /**
     * Last selection count reported by mFailAdapter.
     */
    private int mSelectSize;
    private String nId;

    //查询下标位置
    private int getSelectedPosition(String groupstatus) {
        // The result comes from mSelectStatus alone: "02" gives 2, and "00" or any unlisted code
        // gives 0.
        int selectedPositin = 0;
        if (!TextUtils.equals("00", mSelectStatus)) {
            if (TextUtils.equals("01", mSelectStatus)){
                selectedPositin = 1;
            }else if (TextUtils.equals("02", mSelectStatus)){
                selectedPositin = 2;
            }else if (TextUtils.equals("03", mSelectStatus)){
                selectedPositin = 3;
            }else if (TextUtils.equals("04", mSelectStatus)){
                selectedPositin = 4;
            }
        }
        return selectedPositin;
    }

    /**
     * Must run after both adapters and refreshLayout exist, because it registers callbacks on all
     * three.
     */
    private void initPageListener() {
        //打电话
        mAdapter.setOnItemClickListener(new PersonCollageCourseStatusAdapter.OnItemClickListener() {
            @Override
            public void onCallPhoneClick(View view, String phone) {
                DialogUtil.showCallDialog(getActivity(), getActivity(), phone, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {

                    }
                });
            }

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDataList directly, which matches the row because each
                // adapter renders that same list.
                String arid = mDataList.get(position).getArid();
                Intent intent = new Intent(getActivity(), OneStatusMemberOrderInfoActivity.class);
                intent.putExtra("arg_collage_course_group_id",arid);
                intent.putExtra("arg_if_org_k12",mK12);
                // Request code 17055 is matched in onActivityResult, where RESULT_OK reloads the
                // list.
                startActivityForResult(intent,17055);
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from the first page and also clears any row selection.
                refreshList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, which getListDataSuccess appends rather than replacing
                // the list.
                mPresenter.getPersonCollageCourseStatus(true);
            }
        });
        //第二个adapter 选中数量变更
        mFailAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int count) {
                mSelectSize = count;
                int canSelectALLCount = mFailAdapter.getCanSelectAllCount();
                if (mSelectSize > 0) {
                    //已选并集合大于0 按钮事件可点击
                    mTvRates.setSelected(true);
                    mTvRefund.setSelected(true);
                    mTvNum.setVisibility(View.VISIBLE);
                    // Builds text like "已选3人" with the count in the accent color, rendered through
                    // Html.fromHtml.
                    String selectNum = "已选<font color='#1797ce'>" + count + "</font>人";
                    mTvNum.setText(Html.fromHtml(selectNum));
                    // Check-all turns on only when every selectable row is chosen: with 3
                    // selectable rows, 2 selected leaves it off and 3 turns it on.
                    if (canSelectALLCount>mSelectSize){
                        mCkAll.setSelected(false);
                    }else { mCkAll.setSelected(true);}


                    mTvNum.setVisibility(View.VISIBLE);
                    mTvRates.setVisibility(View.VISIBLE);
                } else {
                    //未选中 则按钮不可点击
                    mTvRates.setSelected(false);
                    mTvRefund.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                    mTvNum.setVisibility(View.GONE);
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }
            }
        });
        mFailAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PersonCollageCourseStatusBean.DataBean>() {
            @Override
            public void onItemClick(PersonCollageCourseStatusBean.DataBean model, int position) {
                // Same navigation as the other adapter, resolved by position in the shared list.
                String arid = mDataList.get(position).getArid();
                Intent intent = new Intent(getActivity(), OneStatusMemberOrderInfoActivity.class);
                intent.putExtra("arg_collage_course_group_id",arid);
                intent.putExtra("arg_if_org_k12",mK12);
                startActivityForResult(intent,17055);
            }

        });

        mFailAdapter.setOnCallPhoneClickListener(new FailedGroupMemberListInFragmentAdapter.OnCallPhoneClickListener() {
            @Override
            public void onCallPhoneClick(View view, String mobile) {
                DialogUtil.showCallDialog(getActivity(), getActivity(), mobile, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {

                    }
                });
            }
        });
    }

    public static PersonCollageCourseFragment newInstance(String nid, String orgId, String k12) {

        Bundle args = new Bundle();
        PersonCollageCourseFragment fragment = new PersonCollageCourseFragment();
        // Arguments are stored under the keys that initData reads back, so they survive fragment
        // recreation.
        args.putString("arg_nid",nid );
        args.putString("arg_org_id",orgId);
        args.putString("arg_if_org_k12",k12);
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataStatus() {
        // The list shows only when it is non-empty. The hint and bottom bar also need filter "03"
        // and an org-manager user, and they are hidden whenever the list is empty.
        if (mDataList.size() > 0) {
            mRvCourseStatus.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            if (TextUtils.equals("03",mSelectStatus)&& UserRepository.getInstance().isOrgManager()){
                mTvHandleHint.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.VISIBLE);
            }else {
                mTvHandleHint.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.GONE);
            }
        } else {
            mRvCourseStatus.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvHandleHint.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void collageCourseRefundFail(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void collageCourseRefundSuccess() {
        // After a successful refund, the HUD is relabeled and shown, and the first page is
        // reloaded with selections cleared.
        ToastUtil.toastCenter(getContext(),"退款成功");
        mHud.setLabel("正在加载");
        showLoading(true);
        refreshList();
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Keys match those written in newInstance, and getArguments() must be non-null, so the
        // fragment has to be created through newInstance.
        nId = (String) getArguments().get("arg_nid");
        mOrgId = (String) getArguments().get("arg_org_id");
        mK12 = (String) getArguments().get("arg_if_org_k12");
        // Created before any showLoading call below, since showLoading uses it directly.
        mHud = HUDUtils.create(getActivity());
        // The mPresenter calls below rely on this presenter registering itself through
        // setPresenter, the only place mPresenter is assigned.
        new PersonCollageCoursePresenter(this);
        mDataList = new ArrayList<>();
        // Both adapters wrap the same mDataList instance, so clearing or appending it affects
        // whichever adapter is attached.
        mAdapter = new PersonCollageCourseStatusAdapter(mDataList,mOrgId,mK12);
        mFailAdapter = new FailedGroupMemberListInFragmentAdapter(getContext(), mDataList,mOrgId);
        mRvCourseStatus.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts on mAdapter, and getListDataSuccess switches to mFailAdapter when the filter is
        // "03".
        mRvCourseStatus.setAdapter(mAdapter);
        mRvCourseStatus.addItemDecoration(new DividerDecoration(getContext(), 67, 0));
        initPageListener();
        // The first load is a fresh page, not load-more.
        mPresenter.getPersonCollageCourseStatus(false);
        showLoading(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_collage_course;
    }


    @Override
    public String getArId() {
        return mArid;
    }

    @Override
    public String getBillId() {
        return mBillId;
    }

    @Override
    public void getGroupStatusSuccess(PersonCollageCourseStatusBean.EveryStatusSizeBean everystatus) {
        //计算出各个状态默认值 最小为0
        if (everystatus == null) {
            everystatus = new PersonCollageCourseStatusBean.EveryStatusSizeBean();
            everystatus.setGrouped(0);
            everystatus.setGrouping(0);
            everystatus.setUngroup(0);
            everystatus.setAllgroup(0);
            everystatus.setCancelnum(0);
        }
        GroupStatusBean mGroupStatusBean1 = new GroupStatusBean();
        GroupStatusBean mGroupStatusBean2 = new GroupStatusBean();
        GroupStatusBean mGroupStatusBean3 = new GroupStatusBean();
        GroupStatusBean mGroupStatusBean4 = new GroupStatusBean();
        GroupStatusBean mGroupStatusBean5 = new GroupStatusBean();
        // Emptied and refilled in place, so the parent always receives the same list instance.
        if (!mPersonStatusList.isEmpty()) {
            mPersonStatusList.clear();
        }

        mGroupStatusBean1.setGroupStatus("全部类型");
        mGroupStatusBean1.setGroupCount(everystatus.getAllgroup() + "人");
        mGroupStatusBean1.setCount(everystatus.getAllgroup());
        mPersonStatusList.add(mGroupStatusBean1);

        mGroupStatusBean2.setGroupStatus("购买成功");
        mGroupStatusBean2.setGroupCount(everystatus.getGrouped() + "人");
        mGroupStatusBean2.setCount(everystatus.getGrouped());
        mPersonStatusList.add(mGroupStatusBean2);

        mGroupStatusBean3.setGroupStatus("拼团中");
        mGroupStatusBean3.setGroupCount(everystatus.getGrouping() + "人");
        mGroupStatusBean3.setCount(everystatus.getGrouping());
        mPersonStatusList.add(mGroupStatusBean3);

        mGroupStatusBean4.setGroupStatus("未成团");
        mGroupStatusBean4.setGroupCount(everystatus.getUngroup() + "人");
        mGroupStatusBean4.setCount(everystatus.getUngroup());
        // Only the not-grouped entry also carries an unhandled count, equal to its total; 4
        // members give "4人", count 4 and unhandled 4.
        mGroupStatusBean4.setUnHandleCount(everystatus.getUngroup());
        mPersonStatusList.add(mGroupStatusBean4);

        mGroupStatusBean5.setGroupStatus("已退款");
        mGroupStatusBean5.setGroupCount(everystatus.getCancelnum() + "人");
        mGroupStatusBean5.setCount(everystatus.getCancelnum());
        mPersonStatusList.add(mGroupStatusBean5);

        // The cast assumes the parent is a CollageCourseFragment, and any other parent type throws
        // ClassCastException.
        CollageCourseFragment parentFragment = (CollageCourseFragment) getParentFragment();
        if (parentFragment != null) {
            // Counts reach the parent only while this page is user-visible, passed with index 1.
            if (getUserVisibleHint()) {
                parentFragment.setGroupStatus(mPersonStatusList,1);
            }
        }
    }


    @Override
    public String getHandleGroupStatus() {
        return mHandleGroupStatus;
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
        // refreshLayout is null-checked in case views are already unbound. Both finish calls
        // report failure so that whichever indicator is running stops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public String getMsgFlag() {
        return mMsgFlag;
    }

    @Override
    public String getNId() {
        return nId;
    }

    @Override
    public String getSelectStatus() {
        return mSelectStatus;
    }

    @Override
    public void giveGroupPriceFail(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void giveGroupPriceSuccess() {
        ToastUtil.toastCenter(getContext(),"处理成功");
        mHud.setLabel("正在加载");
        showLoading(true);
        refreshList();
    }

    @Override
    public boolean isViewFinished() {
        // Also true once the fragment is detached, since getActivity() then returns null, and
        // showLoading uses this to leave the HUD alone.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Empties the shared list, and setDataStatus then shows the empty view and hides the
        // bottom bar.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        mRvCourseStatus.setVisibility(View.GONE);
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) {
            return;
        }
        // Finishes loading after 300 ms as a success and marks no more data, which stays set until
        // refreshList calls setNoMoreData(false).
        refreshLayout.finishLoadMore(300,true,true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17055 && resultCode == Activity.RESULT_OK){
            refreshList();
        }
    }

    @OnClick({R.id.ck_all,R.id.tv_rates, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                // Null means nothing is selected. Otherwise index 0 is the bill id, 1 the arid and
                // 2 the group status, and they are copied to fields only after the user confirms.
                String[] selected = mFailAdapter.getSelectedBillIdAndArid();
                if (selected != null){
                    CollageCourseConfirmDialog collageCourseConfirmDialog = new CollageCourseConfirmDialog(getContext(), 0, new CollageCourseConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirm(boolean isSendMessage) {
                            mHud.setLabel("正在退款");
                            showLoading(true);
                            mBillId = selected[0];
                            mArid = selected[1];
                            // Fields are set before the presenter call because the getters are the
                            // only way the view hands these values to it.
                            mMsgFlag = isSendMessage ? "00" : "01";
                            //退款
                            mHandleGroupStatus = selected[2];
                            mPresenter.collageCourseRefund();
                        }
                    });
                    collageCourseConfirmDialog.show();
                }else {
                    ToastUtil.toastCenter(getActivity(),"请选择要处理的学员");
                }
                break;
            case R.id.tv_rates://老师给价
                String[] s1 = mFailAdapter.getSelectedBillIdAndArid();
                if (s1 != null){
                    // Same flow as refund, but with dialog mode 1 and giveGroupPrice in place of
                    // collageCourseRefund.
                    CollageCourseConfirmDialog mDialog = new CollageCourseConfirmDialog(getContext(),1,new CollageCourseConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirm(boolean isSendMessage) {
                            mHud.setLabel("正在处理");
                            showLoading(true);
                            mBillId = s1[0];
                            mArid = s1[1];
                            mMsgFlag = isSendMessage ? "00" : "01";
                            //老师给价
                            mHandleGroupStatus = s1[2];
                            mPresenter.giveGroupPrice();
                        }
                    });
                    mDialog.show();
                }else {
                    ToastUtil.toastCenter(getActivity(),"请选择要处理的学员");
                }
                break;
            case R.id.ck_all:
                // Toggles on the current check-all state: if it is selected, all rows are cleared;
                // otherwise all rows are selected.
                if (mCkAll.isSelected()){
                    //全不选
                    mFailAdapter.removeAllSelected();
                }else {
                    mFailAdapter.setSelectAll();
                }
                break;
        }
    }

    public void refreshList() {
        //listview页数重置
        refreshLayout.setNoMoreData(false);
        mFailAdapter.removeAllSelected();
        //button初始化
        mCkAll.setSelected(false);
        // Does not show the HUD itself, so callers such as the success callbacks show it first.
        mPresenter.getPersonCollageCourseStatus(false);
    }

    @Override
    public void setPresenter(PersonCollageCourseContract.GetOneCollageCourseStatusPresenter presenter) {
        mPresenter = presenter;
    }

    public void screenGroupStatus(String groupstatus) {
        this.mSelectStatus = groupstatus;
        // Bottom bar visibility follows the new filter at once, before its data arrives.
        if (TextUtils.equals("03",mSelectStatus)&& UserRepository.getInstance().isOrgManager()){
            mTvHandleHint.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
        }else {
            mTvHandleHint.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.GONE);
        }
        showLoading(true);
        // Reloads from the first page, and the presenter obtains the new code through
        // getSelectStatus.
        mPresenter.getPersonCollageCourseStatus(false);
    }


    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()){
            return;
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }

    }

    @Override
    public void getListDataSuccess(List<PersonCollageCourseStatusBean.DataBean> model, boolean isLoadMore) {
        // A fresh load replaces the list and ends the refresh spinner, while load-more keeps the
        // existing rows and appends.
        if (!isLoadMore) {
            mDataList.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        mDataList.addAll(model);
        // Rows are added before this check, but adapter and visibility updates are skipped once
        // the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) {
            return;
        }
        if (mDataList.size() > 0) {
            if (TextUtils.equals("03", mSelectStatus)) {
                //判断当前适配器
                if (!(mRvCourseStatus.getAdapter() instanceof FailedGroupMemberListInFragmentAdapter)) {
                    mRvCourseStatus.setAdapter(mFailAdapter);
                }
                mFailAdapter.notifyDataSetChanged();
            } else {
                if (!(mRvCourseStatus.getAdapter() instanceof PersonCollageCourseStatusAdapter)) {
                    mRvCourseStatus.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) {
            return;
        }
        setDataStatus();
    }

}
