/*
 * Shows an organization's leave and class-adjustment records in a refreshable, paged list that can
 * be filtered by record type and sorted by newest or by class time. The fragment is the view side
 * of an OrgLeaveAdjustContract presenter. User actions change mSelectType or mTimeFlag and call
 * refreshData, and the fragment exposes those values through getType and getTimeFlag. Results come
 * back through getListDataSuccess, getListDataFail, noData and noMoreData, and setDataStatus then
 * settles the loading, empty and filter-bar views. A fixed four-entry type list backs the filter
 * popup, and its counts are filled in from getTypeListSuccess.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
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
import com.brarerio.android.vgbox.bean.LeaveAdjustListBean;
import com.brarerio.android.vgbox.bean.LeaveTypeBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OrgLeaveAdjustAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.SelectLeaveAdjustPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.InputLeaveDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*
请假调课(机构)
 */
public class LeaveAdjustFragment extends FragmentBase implements OrgLeaveAdjustContract.GetLeaveAdjustListView{

    @BindView(R.id.tv_apply_num)
    TextView mTvApplyNum;//申请提示消息
    @BindView(R.id.ll_leave_apply)
    LinearLayout mLlLeaveApply;//请假申请栏
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;//筛选的类型
    @BindView(R.id.tv_sort_by_latest)
    TextView mTvSortByLatest;//按最新排序
    @BindView(R.id.tv_sort_by_last)
    TextView mTvSortByLast;//按上课时间排序
    /**
     * Anchor for the type popup; setDataStatus hides it together with the filter bar when the list
     * is empty and no type is chosen.
     */
    @BindView(R.id.v_pop_target_view)
    View mVPopTargetView;//pop移动到的view
    /**
     * Hidden on every setDataStatus call and never shown in this class.
     */
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;//异常提示
    @BindView(R.id.ll_select_type_layout)
    LinearLayout mLlSelectTypeLayout;
    @BindView(R.id.rv_leave_apply)
    RecyclerView mRvLeaveApply;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_002)
    int grayColor;


    /**
     * Created once in initData and only cleared or appended to afterwards, so each change must be
     * followed by mAdapter.notifyDataSetChanged.
     */
    private List<LeaveAdjustListBean.DataBean> mDataList;
    /**
     * Positions are fixed by mockData: 0 is all (""), 1 is "01", 2 is "00", 3 is "02".
     * getTypeListSuccess writes counts by these indexes, so reordering the entries breaks the
     * count mapping.
     */
    private List<LeaveTypeBean.DataBean> mTypeList;
    private KProgressHUD mHud;
    private OrgLeaveAdjustAdapter mAdapter;
    /**
     * Changed only by the two sort buttons and exposed to the presenter through getTimeFlag.
     */
    private String mTimeFlag = "00";//00为最新,01为上课最后

    private SelectLeaveAdjustPopAdapter mLeaveTypePopAdapter;
    /**
     * Null until the first popup pick and "" after picking 全部; setDataStatus uses
     * TextUtils.isEmpty, so it treats both as no filter.
     */
    private String mSelectType;//所选的类型
    /**
     * Set after the first getTypeListSuccess, so later taps open the popup at once with the cached
     * counts instead of fetching again.
     */
    private boolean mTypeLoadFlag;//是否加载了类型

    private OrgLeaveAdjustContract.GetLeaveAdjustListPresenter mPresenter;


    @OnClick({R.id.ll_leave_apply,R.id.tv_select_type,R.id.tv_sort_by_latest,R.id.tv_sort_by_last,R.id.ll_input_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_leave_apply:
                startActivityForResult(new Intent(getActivity(), LeaveApplyListActivity.class),RequestCode.HANDLE_LEAVE_APPLY);
                break;
            case R.id.tv_select_type:
                // The first tap fetches counts and shows a loading HUD; getTypeListSuccess then
                // opens the popup.
                if(mTypeLoadFlag){
                    showSelectTypePop();
                }else{
                    showLoading(true);
                    mPresenter.getTypeList();
                }
                break;
            case R.id.tv_sort_by_latest:
                // Tapping the sort that is already selected returns early, so it does not reload.
                // The selected state of the two buttons doubles as the current sort.
                if(mTvSortByLatest.isSelected()){
                    return;
                }
                mTvSortByLatest.setSelected(true);
                mTvSortByLast.setSelected(false);
                mTimeFlag = "00";
                showLoading(true);
                refreshData();
                break;
            case R.id.tv_sort_by_last:
                if(mTvSortByLast.isSelected()){
                    return;
                }
                mTvSortByLast.setSelected(true);
                mTvSortByLatest.setSelected(false);
                mTimeFlag = "01";
                showLoading(true);
                refreshData();
                break;
            case R.id.ll_input_leave:
                Intent intent = new Intent(getActivity(), InputLeaveDetailActivity.class);
                startActivityForResult(intent,RequestCode.INPUT_LEAVE);
                break;
            default:
                break;
        }
    }

    public static LeaveAdjustFragment newInstance() {
        LeaveAdjustFragment fragment = new LeaveAdjustFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_adjust;
    }

    @Nullable
    @Override
    protected Unbinder createUnbinder(View view) {
        return ButterKnife.bind(this,view);
    }

    /**
     * Order matters here: the adapter must exist before initPageListener attaches its item
     * listener, and mTypeList must exist before showSelectTypePop can build the popup adapter from
     * it.
     */
    @Override
    protected void initData() {
        mHud = HUDUtils.create(getActivity());
        mTvSortByLatest.setSelected(true);
        mDataList = new ArrayList<>();
        mAdapter = new OrgLeaveAdjustAdapter(getActivity(),mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(),mRvLeaveApply,false, R.drawable.recycler_view_divider_bg_height_10);
        mRvLeaveApply.setAdapter(mAdapter);

        mockData();

        mAdapter.notifyDataSetChanged();

        initPageListener();

        // The presenter object is not kept here. mPresenter is assigned only in setPresenter, and
        // the getListData call below needs it to have been assigned during this construction.
        new LeaveAdjustListPresenter(this);
        mPresenter.getListData(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initPageListener(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes true so getListDataSuccess appends the next page instead of replacing the
                // list.
                mPresenter.getListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<LeaveAdjustListBean.DataBean>() {
            @Override
            public void onItemClick(LeaveAdjustListBean.DataBean data, int pos) {
                // The record's id, type, stid and flg go to the detail screen. Its RESULT_OK
                // return triggers refreshData in onActivityResult.
                Intent i = new Intent(getActivity(), OrgAdjustCourseDetailActivity.class);
                i.putExtra("arg_course_id",data.id);
                i.putExtra("view_type",data.type);
                i.putExtra("arg_stid",data.stid);
                i.putExtra("arg_common_flag",data.flg);
                startActivityForResult(i,RequestCode.ADJUST_COURSE_SCHEDULE_DETAIL);
            }
        });
    }

    private void mockData(){
        mTypeList = new ArrayList<>();

        LeaveTypeBean.DataBean dataBean = new LeaveTypeBean.DataBean();
        dataBean.type = "";
        dataBean.typeText = "全部";

        LeaveTypeBean.DataBean dataBean1 = new LeaveTypeBean.DataBean();
        dataBean1.type = "01";
        dataBean1.typeText = "调课记录";

        LeaveTypeBean.DataBean dataBean2 = new LeaveTypeBean.DataBean();
        dataBean2.type = "00";
        dataBean2.typeText = "请假记录";

        LeaveTypeBean.DataBean dataBean3 = new LeaveTypeBean.DataBean();
        dataBean3.type = "02";
        dataBean3.typeText = "因请假产生调课";

        mTypeList.add(dataBean);
        mTypeList.add(dataBean1);
        mTypeList.add(dataBean2);
        mTypeList.add(dataBean3);
    }

    /**
     * Runs after every list response, success or failure. It dismisses the HUD, ends both refresh
     * and load-more animations, and switches between the list and the empty view.
     */
    private void setDataStatus(){
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if(mDataList.size()>0){
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.GONE);
            mLlSelectTypeLayout.setVisibility(View.VISIBLE);
            mVPopTargetView.setVisibility(View.VISIBLE);
        }else{
            mRefreshLayout.setBackgroundColor(grayColor);
            mTvEmptyView.setVisibility(View.VISIBLE);
            // With a type filter active, the filter bar stays visible on an empty result so the
            // user can pick another type; with no filter it is hidden.
            if(TextUtils.isEmpty(mSelectType)){
                mLlSelectTypeLayout.setVisibility(View.GONE);
                mVPopTargetView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts as a toggle: if a popup is already showing it is dismissed, otherwise the popup is
     * shown. The adapter is built once and reused, so it keeps the counts written into mTypeList.
     */
    private void showSelectTypePop(){
        if(mLeaveTypePopAdapter==null){
            mLeaveTypePopAdapter = new SelectLeaveAdjustPopAdapter(getActivity(),mTypeList);
        }
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mVPopTargetView, mLeaveTypePopAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    PopUtils.updatePopupWindow(i);
                    PopUtils.popupWindowDismiss();
                    // The 全部 entry is shown as 全部类型, and mSelectType becomes "" for it.
                    if(TextUtils.equals("全部",mTypeList.get(i).typeText)){
                        mTvSelectType.setText("全部类型");
                    }else{
                        mTvSelectType.setText(mTypeList.get(i).typeText);
                    }
                    mSelectType = mTypeList.get(i).type;
                    showLoading(true);
                    refreshData();
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * Empties the list and reuses setDataStatus, which shows the empty view.
     */
    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled; a cancelled screen causes no reload.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {
                case RequestCode.HANDLE_LEAVE_APPLY://返回的新申请的过来的数据
                    if(data!=null){
                        // A missing count defaults to 0, which hides the apply bar in
                        // setLeaveApplyCount.
                        setLeaveApplyCount(data.getIntExtra("arg_common_count",0));
                    }
                    refreshData();
                    break;
                case RequestCode.ADJUST_COURSE_SCHEDULE_DETAIL:
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setPresenter(OrgLeaveAdjustContract.GetLeaveAdjustListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<LeaveAdjustListBean.DataBean> list, boolean loadMore) {
        // A refresh replaces the list, while load-more appends. For example, 10 rows followed by a
        // load-more page of 5 gives 15 rows.
        if(!loadMore){
            mDataList.clear();
            mDataList.addAll(list);
        }else{
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @Override
    public boolean isViewFinished() {
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public String getType() {
        return mSelectType;
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }

    @Override
    public void getTypeListSuccess(LeaveTypeBean bean) {
        // The total goes to the 全部 entry, and each returned type is matched to its fixed slot. For
        // example, an entry with type "00" and num 3 sets mTypeList.get(2).num to 3. Unknown types
        // are ignored.
        if(bean!=null&&bean.data!=null&&bean.data.size()>0){
            mTypeList.get(0).num = bean.totalNum;
            for(int i=0;i<bean.data.size();i++){
                if(TextUtils.equals("01",bean.data.get(i).type)){
                    mTypeList.get(1).num = bean.data.get(i).num;
                }else if(TextUtils.equals("00",bean.data.get(i).type)){
                    mTypeList.get(2).num = bean.data.get(i).num;
                }else if(TextUtils.equals("02",bean.data.get(i).type)){
                    mTypeList.get(3).num = bean.data.get(i).num;
                }
            }
        }

        // The flag is set even when bean is null or empty, so in that case the counts are not
        // fetched again on later taps.
        showSelectTypePop();
        mTypeLoadFlag = true;
    }

    @Override
    public void getTypeListFail(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @Override
    public void noMoreData() {
        // The response may arrive after the view is unbound or detached, so the refresh layout is
        // only touched while both are still present.
        if(getActivity()!=null&&mRefreshLayout!=null){
            // Ends load-more and marks the list as having no more data; refreshData clears that
            // mark with setNoMoreData(false).
            mRefreshLayout.finishLoadMore(1,true,true);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skipped when the activity is gone or finishing, and before initData has created the HUD.
        if(!isViewFinished()&& mHud !=null){
            if(isShow){
                mHud.show();
            }else{
                mHud.dismiss();
            }
        }
    }

    /**
     * Always reloads the first page with the current type and sort.
     */
    public void refreshData(){
        if(isViewFinished())return;

        // Re-enables load-more that noMoreData may have switched off, since a new first page can
        // have further pages.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    /**
     * A positive count shows the apply bar with the number, for example 3 shows "3"; zero or a
     * negative count hides the bar.
     */
    public void setLeaveApplyCount(int count){
        if(count>0){
            mLlLeaveApply.setVisibility(View.VISIBLE);
            mTvApplyNum.setText(String.valueOf(count));
        }else{
            mLlLeaveApply.setVisibility(View.GONE);
        }
    }
}
