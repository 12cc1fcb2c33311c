/*
 * Shows today's teacher check-in list with a summary line, pull-to-refresh, load-more paging and a
 * status filter. onCreate binds the views, creates the presenter, builds the list and the filter
 * options, then asks for the first unfiltered page. The presenter reports back through
 * getListDataSuccess, getListDataFail, noData, setNum and noMoreData. Each list outcome ends in
 * setDataStatus, which stops every spinner and toggles the empty view. The filter popup and the
 * refresh listener share the type field, so refreshing and paging keep whatever status filter was
 * last picked.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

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
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments.ListOptionsAdapter;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日已打卡教工
 */
public class CheckedTeacherActivity extends BaseActivity implements CheckedTeacherContract.View {

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * The adapter reads this same list instance. It is only cleared and refilled in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<NoticeBoardTeaBean.DataBean> dataBeanList;
    private CheckedTeacherAdapter adapter;

    private CheckedTeacherContract.Presenter presenter;
    private KProgressHUD mHud;

    /**
     * The order of these options must match the position switch in showScreenDialog. Position 0
     * clears the filter, and positions 1 to 3 map to the three type codes.
     */
    private List<String> screenList;
    private ListOptionsAdapter screenAdapter;


    private String type;//00 -出勤，01 -请假，02 -缺勤

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checked_teacher);
        // Binding must come first, because every later init step touches the bound views.
        unbinder = ButterKnife.bind(this);
        // This stays visible until the first response arrives; setDataStatus hides it again.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // presenter is assigned only in setPresenter, so this call relies on the presenter built
        // in initData having already handed itself back. The empty type means no filter, and false
        // starts from the first page.
        presenter.getDataList("", false);
    }

    private void initData() {
        // The instance is not stored here; the activity receives it through setPresenter.
        new CheckedTeacherPresenter(this, this);
        mHud = HUDUtils.create(this);
        screenList = new ArrayList<>();
        screenList.add("全部");
        screenList.add("出勤");
        screenList.add("请假");
        screenList.add("缺勤");
        screenAdapter = new ListOptionsAdapter(this, screenList);
    }


    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // type is still null if no filter has been chosen. The presenter treats null the
                // same as empty and sends no type parameter.
                presenter.getDataList(type, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDataList(type, false);
            }
        });
    }


    private void initView() {
        mTvTitle.setText("今日已打卡教工");
        dataBeanList = new ArrayList<>();
        adapter = new CheckedTeacherAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }


    /**
     * This is the shared finish step for success, failure and empty results. It stops both the HUD
     * and whichever SmartRefreshLayout gesture is running, so a stuck spinner means a path skipped
     * this call.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // An empty list after a load, for example a filter with no matches, shows the empty text.
        mTvEmptyView.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_finish, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_right://筛选
                showScreenDialog();
                break;
        }
    }

    private void showScreenDialog() {
        // The icon acts as a toggle: a second tap while the popup is open only closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, mIvRight, screenAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();

                    // Positions follow the screenList order. For example, picking position 2 sets
                    // type to "01", and position 0 sets it to "", which removes the filter.
                    switch (position) {
                        case 0:
                            type = "";
                            break;
                        case 1:
                            type = "00";
                            break;
                        case 2:
                            type = "01";
                            break;
                        case 3:
                            type = "02";
                            break;
                    }
                    // A filter change always reloads from the first page (isLoadMore false), so
                    // the new results replace the list instead of being appended to it.
                    mHud.show();
                    presenter.getDataList(type, false);
                }
            }, 120, 200, 12, R.layout.dialog_enroll_manage_priority);
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void setPresenter(CheckedTeacherContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<NoticeBoardTeaBean.DataBean> dataBeanList, boolean isLoadMore) {
        // Load-more appends the new page. Any other load replaces the whole list, in place, to
        // keep the adapter's reference valid.
        if (isLoadMore) {
            this.dataBeanList.addAll(dataBeanList);
        } else {
            this.dataBeanList.clear();
            this.dataBeanList.addAll(dataBeanList);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        Debug.log(TAG, errorMsg);
        // The server or network message is appended to the toast. Rows already shown are kept.
        ToastUtil.toastCenter(this, "获取教工出勤列表失败" + errorMsg);
        setDataStatus();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before using any callback, so a response that arrives after
        // finish() is dropped.
        return isFinishing();
    }

    @Override
    public void noData() {
        // Clears the rows so that setDataStatus shows the empty view.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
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
    public void setNum(int attend, int forleave, int notarrive) {
        // With attend 5, forleave 1 and notarrive 2, the hint reads today's date as MM月dd日, then
        // the three counts in that order, each followed by 人.
        StringBuffer buffer = new StringBuffer();
        buffer.append(TimeUtil.getDateWithFormater("MM月dd日")).append("：")
                .append("出勤" + String.valueOf(attend) + "人，")
                .append("请假" + String.valueOf(forleave) + "人，")
                .append("未到" + String.valueOf(notarrive) + "人");

        mTvHint.setText(buffer.toString());
    }

    @Override
    public void noMoreData() {
    }

    @Override
    public void noMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            // finishLoadMore(delay, success, noMoreData) ends loading after 1 ms and marks the
            // list as fully loaded, which blocks further load-more. The false branch re-enables
            // load-more, for example after a filter change.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

}
