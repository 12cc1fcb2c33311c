/*
 * Shows leave applications in a pull-to-refresh list that has a class filter and two sort buttons.
 * onCreate binds the views, builds the adapter and listeners, and creates LeaveApplyListPresenter,
 * which stores itself back through setPresenter. Only then does it request the first page. The
 * presenter reads the filters through getClassId, getFlag and getTimeFlag. It answers through
 * getListDataSuccess, getListDataFail, noData and noMoreData, which all update mDataList in place
 * and end the refresh state through setDataStatus. Tapping a row opens HandleLeaveApplyActivity,
 * and its OK result either reloads this list or closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.LeaveApplyListAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveApplyListActivity extends BaseActivity implements OrgLeaveAdjustContract.GetLeaveApplyListView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_select_class)
    TextView mTvSelectClass;

    @BindView(R.id.tv_sort_by_latest)
    TextView mTvSortByLatest;

    @BindView(R.id.tv_sort_by_last)
    TextView mTvSortByLast;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.rv_leave_apply)
    RecyclerView mRvLeaveApply;

    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.v_pop_target_view)
    View mVPopTargetView;

    private KProgressHUD mHud;
    private OrgLeaveAdjustContract.GetLeaveApplyListPresenter mPresenter;
    /**
     * The same list instance is given to the adapter. It is cleared and refilled, never replaced,
     * so notifyDataSetChanged is enough to redraw the rows.
     */
    private List<LeaveApplyListBean.DataBean> mDataList;
    private LeaveApplyListAdapter mAdapter;
    /**
     * Null until the first successful class fetch. After that, taps on the class selector reuse it
     * without a new request.
     */
    private List<OrgClassSimpleData.DataBean> mClassList;
    private SelectClassPopAdapter mClassAdapter;

    /**
     * Null when the prepended entry with a null class id is chosen, and at start.
     */
    private String mClassId;
    /**
     * "00" goes with the latest-sort button and "01" with the other. The presenter reads it
     * through getTimeFlag.
     */
    private String mTimeFlag = "00";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply_list);
        ButterKnife.bind(this);
        this.unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        // the presenter registers itself through setPresenter
        new LeaveApplyListPresenter(this);
        // The presenter field is set by now only because the constructor above called
        // setPresenter.
        mPresenter.getListData(false);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each sort button sets mTimeFlag to "00" or "01" before reloading.
                refreshList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not reset the no-more-data state; only refreshList does.
                mPresenter.getListData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<LeaveApplyListBean.DataBean>() {
            @Override
            public void onItemClick(LeaveApplyListBean.DataBean o, int position) {
                // The request code is matched again in onActivityResult to decide whether to
                // reload.
                Intent intent = new Intent(LeaveApplyListActivity.this, HandleLeaveApplyActivity.class);
                intent.putExtra("student_id", o.stid);
                intent.putExtra("leave_id", o.lid);
                intent.putExtra("arg_course_id", o.ctid);
                intent.putExtra("arg_common_flag", o.flg);
                startActivityForResult(intent, RequestCode.HANDLE_LEAVE_APPLY);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("请假申请");
        mHud = HUDUtils.create(this);
        // Selected at start to match the initial mTimeFlag of "00".
        mTvSortByLatest.setSelected(true);
        mDataList = new ArrayList<>();
        // The cast holds because mDataList was created as an ArrayList on the line above.
        mAdapter = new LeaveApplyListAdapter(this, (ArrayList<LeaveApplyListBean.DataBean>) mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvLeaveApply, R.drawable.recycler_view_divider_bg_height_10, R.drawable.recycler_view_divider_bg_height_10);
        mRvLeaveApply.setAdapter(mAdapter);

    }

    @Override
    public void getClassListFail(String msg) {
        showLoading(false);
        ToastUtil.toastCenter(this, "获取班级信息失败：" + msg);
    }

    @Override
    public void getClassListSuccess(List<OrgClassSimpleData.DataBean> list) {
        showLoading(false);
        // A null or empty list leaves mClassList null, so the next tap fetches the classes again.
        if (list != null && list.size() > 0) {
            OrgClassSimpleData.DataBean allClass = new OrgClassSimpleData.DataBean();
            allClass.setClaid(null);
            allClass.setClaname("全部班级");
            allClass.setClasstext("全部班级");
            // The received list is changed in place. The new entry has a null class id, so
            // choosing it clears the class filter.
            list.add(0, allClass);
            mClassList = list;
            // Entries with empty class text get a fallback label. Index 0 already has text, so
            // only server entries can change here.
            for (int i = 0; i < mClassList.size(); i++) {
                if (TextUtils.isEmpty(mClassList.get(i).getClasstext())) {
                    mClassList.get(i).setClasstext("按学员排课");
                }
            }
            showSelectClassPop();
        } else {
            ToastUtil.toastCenter(this, "暂无可选班级");
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_select_class, R.id.tv_sort_by_latest, R.id.tv_sort_by_last})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_select_class:
                // When the classes are not loaded yet, the pop-up opens later from
                // getClassListSuccess.
                if (mClassList != null) {
                    showSelectClassPop();
                } else {
                    showLoading(true);
                    mPresenter.getClassList();
                }
                break;
            case R.id.tv_sort_by_latest:
                // Tapping the sort that is already selected returns early and sends no request.
                if (mTvSortByLatest.isSelected()){
                    return;
                }
                mTvSortByLatest.setSelected(true);
                mTvSortByLast.setSelected(false);
                mTimeFlag = "00";
                setSortStatus();
                break;
            case R.id.tv_sort_by_last:
                if (mTvSortByLast.isSelected()){
                    return;
                }
                mTvSortByLast.setSelected(true);
                mTvSortByLatest.setSelected(false);
                mTimeFlag = "01";
                setSortStatus();
                break;
        }
    }

    /**
     * Reloads from the first page with the new mTimeFlag. Unlike refreshList, it does not reset
     * the no-more-data state.
     */
    private void setSortStatus() {
        showLoading(true);
        mPresenter.getListData(false);
    }

    private void showSelectClassPop() {


        // Built once over mClassList, which is only set while it is still null.
        if (mClassAdapter == null) {
            mClassAdapter = new SelectClassPopAdapter(this, mClassList);
        }
        // The selector works as a toggle: a tap while the pop-up is showing only closes it.
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        } else {
            PopUtils.showSelectClassPopupWindow(this, mVPopTargetView, mClassAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // pos indexes mClassList directly. Position 0 is the prepended entry, so it
                    // sets mClassId to null.
                    PopUtils.updatePopupWindow(pos);
                    PopUtils.popupWindowDismiss();
                    mTvSelectClass.setText(mClassList.get(pos).getClasstext());
                    mClassId = mClassList.get(pos).getClaid();
                    showLoading(true);
                    refreshList();
                }
            });
        }
    }

    @Override
    public void getListDataFail(String error) {
        setDataStatus();
        ToastUtil.toastCenter(this, error);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started. The empty view
     * depends only on mDataList, so a failed load-more keeps the rows already shown.
     */
    private void setDataStatus() {
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void noData() {
        // Clears the rows so the empty view shows in setDataStatus.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null) {
            // In SmartRefreshLayout this means a 1 ms delay, success, and no more data, which
            // blocks further load-more until setNoMoreData(false).
            mRefreshLayout.finishLoadMore(1, true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK result is passed up first. With more than one row the list reloads; with zero or
        // one row the screen closes.
        if (resultCode == RESULT_OK && requestCode == RequestCode.HANDLE_LEAVE_APPLY) {
            setResult(RESULT_OK);
            if (mDataList != null && mDataList.size() > 1) {
                refreshList();
            }else {
                finish();
            }


        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sends back the number of rows now loaded, under "arg_common_count".
        intent.putExtra("arg_common_count", mDataList.size());
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    public void refreshList() {
        // Resetting the no-more-data state lets load-more work again after a reload.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    @Override
    public void showLoading(boolean show) {
        // The HUD is not touched once the activity is finishing.
        if (!isViewFinished()) {
            if (mHud != null) {
                if (show) {
                    mHud.show();
                } else {
                    mHud.dismiss();
                }
            }
        }

    }

    @Override
    public void getListDataSuccess(List<LeaveApplyListBean.DataBean> data, boolean isLoadMore) {
        // A refresh replaces the rows; a load-more appends the new page after them.
        if (!isLoadMore) {
            mDataList.clear();
            mDataList.addAll(data);
        } else {
            mDataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(OrgLeaveAdjustContract.GetLeaveApplyListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected String getCacheKey() {
        // The same prefix and suffix scheme as the presenter's key, with a different prefix.
        String key = "appLeaveListByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        return key;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public String getFlag() {
        // Always "00", whatever sort is selected; the sort travels separately in getTimeFlag.
        return "00";
    }

    @Override
    public String getTimeFlag() {
        return mTimeFlag;
    }
}
