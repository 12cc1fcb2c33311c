/*
 * Shows a paged list of students waiting to be placed in a class and lets the user assign one or
 * several of them to a class. A row's own allot button targets that student alone, while the save
 * button targets every checked row. In both paths the comma-joined ids and phones go into stids
 * and phone, then the presenter fetches the class list, and the chosen class from the dialog is
 * sent with them to stuAllotClass. Presenter callbacks (the contract's View methods) refresh the
 * list, the selection counter, the empty view and the loading HUD.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_allot_class;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.SelectClassAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class WaitingAllotClassActivity extends BaseActivity implements WaitingAllotClassContract.View {
    @BindView(R.id.tv_title)
    TextView      mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView  mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView      mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Assigned only in setPresenter; initData constructs the presenter and onCreate calls
     * getDataList right after, so the field must already be set by then.
     */
    private WaitingAllotClassContract.Presenter presenter;
    /**
     * Rows passed to the adapter in initView; the positions the adapter reports are used as
     * indices into this list.
     */
    private List<NoticeBoardBacklogDetailsBean.DataBean> dataBeanList;
    private WaitingAllotClassAdapter adapter;
    private KProgressHUD mHud;
    private List<ClassInfoBean.DataBean> classDataList;
    private List<String>    mClassList;
    /**
     * Comma-separated student ids for the pending allot, set by a row click or by save and read
     * when the class dialog is confirmed.
     */
    private String stids;
    private String phone;
    /**
     * Mirrors the select-all toggle; selectAll and onItemClick recompute it from the real
     * selection count.
     */
    private boolean isSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_allot_class);
        unbinder = ButterKnife.bind(this);
        // Stays visible until the first list result, when setDataStatus hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // False requests the first page; getListDataSuccess then replaces the list instead of
        // appending.
        presenter.getDataList(false);
    }

    private void initData() {
        new WaitingAllotClassPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("待分班学员");
        dataBeanList = new ArrayList<>();
        adapter = new WaitingAllotClassAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 44, 0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        adapter.setOnClickListener(new WaitingAllotClassAdapter.OnClickListener() {
            @Override
            public void onAllotClassClick(int adapterPosition) {
                // Uses only this row's id and phone and ignores the checkbox selection, so "1" is
                // passed as the student count.
                stids = dataBeanList.get(adapterPosition).stid;
                phone = dataBeanList.get(adapterPosition).sendphone;
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getClassList("1");
            }

            @Override
            public void onItemClick(int adapterPosition) {
                // With 3 rows loaded and 3 selected this is true and the select-all box shows
                // checked; with 2 of 3 it is false.
                isSelectAll = adapter.getSelectedPosition().size() == dataBeanList.size();
                mLlSelectAll.setSelected(isSelectAll);
                mTvSelectNum.setVisibility(adapter.getSelectedPosition().size() > 0 ? View.VISIBLE : View.GONE);
                // Renders the count in the highlight colour, e.g. 2 selected gives 共2人 with the 2
                // coloured.
                mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + String.valueOf(adapter.getSelectedPosition().size()) + "</font>人"));
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getDataList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDataList(false);
            }
        });
    }

    @Override
    public void setPresenter(WaitingAllotClassContract.Presenter data) {
        this.presenter = data;
    }

    @OnClick({R.id.iv_finish, R.id.ll_select_all, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_select_all:
                isSelectAll = !isSelectAll;
                selectAll(isSelectAll);
                break;
            case R.id.tv_save:
                // Save does nothing but toast when no row is checked.
                if (adapter.getSelectedPosition().size() == 0) {
                    ToastUtil.toastCenter(this, "请先选择待分班学员");
                    return;
                }
                // Must run before getClassList so stids and phone are ready when the class
                // dialog's confirm fires.
                getStids();
                getPhones();
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getClassList(String.valueOf(adapter.getSelectedPosition().size()));
                break;
        }
    }

    /**
     * 获取已选的手机号
     */
    private void getPhones() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getSelectedPosition().size(); i++) {
            // For selected phones a and b this builds "a,b,", and the trailing comma is removed
            // below.
            sb.append(dataBeanList.get(adapter.getSelectedPosition().get(i)).sendphone + ",");
        }
        // Guarded so an empty selection yields an empty string instead of failing on
        // deleteCharAt(-1).
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        phone = sb.toString();

    }

    /**
     * 拼接学员id，逗号分隔
     */
    private void getStids() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getSelectedPosition().size(); i++) {
            sb.append(dataBeanList.get(adapter.getSelectedPosition().get(i)).stid + ",");
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);

        stids = sb.toString();
    }

    private void selectAll(boolean isSelectAll) {
        // Over 35 rows this only warns; the adapter still selects every row.
        if(dataBeanList.size()>35){
            ToastUtil.toastCenter(this,"批量分班最多只能选择35人");
        }
        adapter.selectAll(isSelectAll);
        mTvSelectNum.setVisibility(isSelectAll ? View.VISIBLE : View.GONE);
        mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + (isSelectAll ? String.valueOf(adapter.getSelectedPosition().size()) : "0") + "</font>人"));
        // Derived from the adapter, not the argument: with an empty list, selecting false still
        // gives 0 == 0, so the flag ends up true.
        this.isSelectAll = adapter.getSelectedPosition().size() == dataBeanList.size();
        mLlSelectAll.setSelected(this.isSelectAll);
    }

    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            showLoading(false);
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // The empty view and the bottom bar are mutually exclusive, depending on whether any row
        // is loaded.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示选择班级的弹窗
     */
    private void showClassDialog() {
        // Names are in the same order as classDataList, so the dialog's selected index picks the
        // matching claid.
        SelectClassAdapter selectClassAdapter = new SelectClassAdapter(this, mClassList, false);
        DialogUtil.showClassDialog(this, selectClassAdapter, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                int position = selectClassAdapter.getSelectPosition();
                // A negative position means no class was picked, so confirming leaves the dialog's
                // result unused.
                if (position < 0) {
                    return;
                }
                String claid = classDataList.get(selectClassAdapter.getSelectPosition()).getClaid();
                mHud.setLabel("正在分配班级");
                mHud.show();
                presenter.stuAllotClass(stids, phone, claid);
            }
        });
    }

    @Override
    public void onFailClassList(String error) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "获取班级信息失败");
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> dataList) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // With no classes the dialog is never shown.
        if (dataList == null || dataList.size() == 0) {
            ToastUtil.toastCenter(this, "暂无班级信息");
            return;
        }
        classDataList = new ArrayList<>();
        mClassList = new ArrayList<>();
        classDataList.addAll(dataList);
        for (int i = 0; i < classDataList.size(); i++) {
            mClassList.add(classDataList.get(i).getClaname());
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        showClassDialog();
    }

    @Override
    public void onFailAllot(String error) {
        if (mHud.isShowing()) {
            showLoading(false);
        }
        Debug.log(TAG, error);
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onSuccessAllot() {
        // Marks the result OK for the caller, then reloads the first page, which also clears the
        // selection.
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "分配班级成功");
        presenter.getDataList(false);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void getListDataFail(String error) {
        Debug.log(TAG, error);
        ToastUtil.toastCenter(this, "获取待分班学员失败");
        setDataStatus();
    }

    /**
     * isRefresh is true on the load-more path, so new rows are appended.
     */
    @Override
    public void getListDataSuccess(List<NoticeBoardBacklogDetailsBean.DataBean> list, boolean isRefresh) {
        if (isRefresh) {
            dataBeanList.addAll(list);
            // If select-all was on, reapplying it also checks the newly appended rows.
            if (isSelectAll){
                selectAll(true);
            }else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A first-page reload replaces the rows and resets any selection.
            dataBeanList.clear();
            dataBeanList.addAll(list);
            isSelectAll=false;
            selectAll(false);
        }
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isLoadMore) {
        if (isLoadMore) {
            // Ends load-more with success and marks that no further pages exist; the refresh path
            // instead clears that flag.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean isViewFinished() {
        // True once the activity is finishing, which callers can check before touching views.
        return this.isFinishing();
    }
}
