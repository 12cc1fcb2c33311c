/*
 * Shows a filterable, paged list of students for today, with a header that sums up attendance
 * counts. onCreate builds the filter options, the list and the refresh listener, then asks the
 * presenter for the unfiltered first page. The presenter answers through the View callbacks, which
 * replace or append to dataBeanList, the same list the adapter holds. Every data callback ends in
 * setDataStatus, which hides the loading layout and HUD, stops pull-to-refresh or load-more, and
 * toggles the empty view. The filter popup sets flg and reloads from the first page.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.checked_student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.ListOptionsAdapter;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckedStudentActivity extends BaseActivity implements CheckedStudentContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * Filled only through setPresenter; initData does not keep the presenter it constructs.
     */
    private CheckedStudentContract.Presenter presenter;
    private KProgressHUD mHud;

    private CheckedStudentAdapter adapter;              //学员列表数据适配器
    private List<NoticeBoardStuBean.DataBean> dataBeanList; //学员列表数据
    private ListOptionsAdapter screenAdapter;           //筛选数据适配器
    private List<String> screenList;                    //筛选数据源
    /**
     * Null until a filter is picked. A pull-to-refresh or load-more before that passes null, while
     * the first load in onCreate passes an empty string.
     */
    private String flg;  //筛选类型 "" 全部 "01":出勤 "02":请假 "03" 缺勤

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checked_student);
        unbinder = ButterKnife.bind(this);
        // The loading layout stays visible until the first callback reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // Must run after initData, which supplies the presenter, and after initView, which creates
        // the list that the callbacks fill.
        presenter.getDataList("",false);
    }

    private void initData() {
        new CheckedStudentPresenter(this, this);
        mHud = HUDUtils.create(this);
        screenList = new ArrayList<>();
        // The order matters: popup positions 0 to 3 are mapped to flg in showScreenDialog.
        screenList.add("全部");
        screenList.add("出勤");
        screenList.add("请假");
        screenList.add("缺勤");
        screenAdapter = new ListOptionsAdapter(this,screenList);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getDataList(flg, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDataList(flg, false);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("今日已打卡学员");

        dataBeanList = new ArrayList<>();
        // The cast holds because dataBeanList is created as an ArrayList just above. The adapter
        // shares this same list, so the in-place changes below show up after notifyDataSetChanged.
        adapter = new CheckedStudentAdapter((ArrayList<NoticeBoardStuBean.DataBean>) dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this,12,0));
    }

    @OnClick({R.id.iv_finish, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_right:
                showScreenDialog();
                break;
        }
    }

    @Override
    public void setPresenter(CheckedStudentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardStuBean.DataBean> t, boolean isLoadMore) {
        // Load-more appends. A refresh or a new filter replaces the contents but keeps the same
        // list instance that the adapter holds.
        if (isLoadMore) {
            dataBeanList.addAll(t);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(t);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String error) {
        Debug.log(TAG, error);
        // Earlier rows stay on screen after a failure, and setDataStatus still stops the spinners.
        ToastUtil.toastCenter(this, "获取今日已打卡学员失败");
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noData() {
        // Clears the rows even when a load-more returned nothing, so the empty view appears.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isNoMoreData) {
        // finishLoadMore(delay, success, noMoreData) stops loading after 1 ms and blocks further
        // load-more. Otherwise the block is lifted so the next page can be pulled.
        if (isNoMoreData){
            mSmartRefreshLayout.finishLoadMore(1,true,true);
        }else{
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setNum(int attend, int leave, int absent) {
        StringBuffer buffer = new StringBuffer();
        // Builds the header from today's date. For example, attend 12, leave 1 and absent 3 give
        // the date followed by "：出勤12人，请假1人，未到3人".
        buffer.append(TimeUtil.getDateWithFormater("MM月dd日"))
                .append("：出勤" + String.valueOf(attend) + "人")
                .append("，请假" + String.valueOf(leave) + "人")
                .append("，未到" + String.valueOf(absent) + "人");
        mTvHint.setText(buffer.toString());
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    private void setDataStatus(){
        //隐藏加载中布局
        mLlRefresh.setVisibility(View.GONE);
        //取消加载动画
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        // The empty view is driven by the list the adapter shows, not by the last response.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showScreenDialog() {
        // Tapping the filter icon while the popup is open closes the popup instead.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, mIvRight, screenAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    switch (position){
                        case 0:
                            flg = "";
                            break;
                        case 1:
                            flg = "01";
                            break;
                        case 2:
                            flg = "02";
                            break;
                        case 3:
                            flg = "03";
                            break;
                    }
                    // The HUD shown here is dismissed by setDataStatus when the reload answers.
                    showLoading(true);
                    presenter.getDataList(flg, false);
                }
            }, 120, 200, 12, R.layout.dialog_enroll_manage_priority);
        } else {
            PopUtils.popupWindowDismiss();
        }
    }
}
