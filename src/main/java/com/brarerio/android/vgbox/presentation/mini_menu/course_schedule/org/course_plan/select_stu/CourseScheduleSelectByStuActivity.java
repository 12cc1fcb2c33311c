/*
 * Shows a pageable, pull-to-refresh list of students that the user can tick, delete or open for
 * editing, and hands the result back to the calling fragment as a filter. onCreate binds the
 * views, creates the presenter (which hands itself back through setPresenter), installs the
 * listeners and asks for the first page. The presenter answers through getListDataSuccess,
 * getListDataFail, noData, noMoreData, deleteSuccess or deleteFailed. mDataList is shared by
 * reference with the adapter, so each change to it is followed by notifyDataSetChanged. Selection
 * lives in the adapter, and the select-all icon and confirm button mirror it through the
 * selected-count callback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_stu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseArrangeSelectStuAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterCoditionBean;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea.OptimizeInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class CourseScheduleSelectByStuActivity extends BaseActivity implements OrgCourseScheduleContract.CoursePlanSelectStuView {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.rv_common_list)
    RecyclerView mRvStuList;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last selected count reported by the adapter; compared with mDataList's size to decide
     * whether the select-all icon is lit.
     */
    private int mSelectSize;

    /**
     * Backing list handed by reference to the adapter: cleared and refilled on refresh, appended
     * to on load more, and shrunk by deleteSuccess.
     */
    private ArrayList<SelectRemindStuList.DataBean> mDataList;
    private CourseArrangeSelectStuAdapter mAdapter;
    private ArrayList<String> mSelectIds;
    /**
     * 待删除的学员，按发起删除时的位置记录
     */
    private HashMap<Integer, SelectRemindStuList.DataBean> mPendingDeletes = new HashMap<>();

    /**
     * Progress dialog created in initView with a deleting label; showLoading shows and hides it.
     */
    private KProgressHUD hud;

    /**
     * Stays null until the presenter's constructor in initData calls setPresenter, so initData
     * must run before any presenter call.
     */
    OrgCourseScheduleContract.CoursePlanSelectStuPresenter presenter;


    /**
     * 过滤器的数据结构
     * @param source 原始数据
     * @return 过滤类型的数据
     */
    private List<FilterCoditionBean.DataBean> getFilterData(List<SelectRemindStuList.DataBean> source) {
        // Copies id, name and phone of each row into a filter bean, keeping the source order; a
        // null or empty source gives an empty list rather than null.
        List<FilterCoditionBean.DataBean> rt = new ArrayList<>();
        if (!CommonUtil.isListEmpty(source)) {
            for (SelectRemindStuList.DataBean dataBean : source) {
                FilterCoditionBean.DataBean fb = new FilterCoditionBean.DataBean();
                fb.id = dataBean.getStid();
                fb.name = dataBean.getStname();
                fb.phone = dataBean.getSendphone();
                rt.add(fb);
            }
        }
        return rt;
    }


    private void initData() {
        // 构造时通过 setPresenter 回传给本页面
        new CourseScheduleSelectStuPresenterImpl(this);

        mDataList = new ArrayList<>();
        // The adapter keeps this same list instance, so later edits to mDataList show up after a
        // notify without passing the list again.
        mAdapter = new CourseArrangeSelectStuAdapter(this,mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvStuList, R.drawable.recycler_view_divider_bg_height_0);
        mRvStuList.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setMoreOperationsListener(new CourseArrangeSelectStuAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The row is read when the delete icon is tapped and captured for the dialog, so
                // confirming acts on that row even if the list changes while the dialog is open.
                final SelectRemindStuList.DataBean dataBean = mDataList.get(position);
                if (dataBean != null) {
                    DialogUtil.showCommonHintDialog(CourseScheduleSelectByStuActivity.this, "提示", "确定要删除该学员吗？",
                            "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003},
                            new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    // Recorded before the request so deleteSuccess can find the
                                    // row by its id when the presenter echoes the position back.
                                    mPendingDeletes.put(position, dataBean);
                                    presenter.deleteStu(position,dataBean.getStid(),
                                            dataBean.getClaid(), dataBean.getUid(), dataBean.getStphone());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }
            }

            @Override
            public void onImproveClick(int position) {
                SelectRemindStuList.DataBean dataBean = mDataList.get(position);
                if (dataBean != null) {
                    // A phone of "-" is sent as an empty string; because "" + null gives "null", a
                    // null phone does not match and is passed on unchanged.
                    OptimizeInfoActivity.startActivityStu(CourseScheduleSelectByStuActivity.this,
                            dataBean.getStid(), dataBean.getStname(), ("" + dataBean.getStphone()).equals("-") ?
                            "" : dataBean.getStphone(), dataBean.getSex());
                }
            }
        });

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                // Drives the footer from the adapter's count. Example with 10 rows: 10 selected
                // lights select-all, 9 leaves it off, and 0 disables confirm and hides the count.
                mSelectSize = selectDataNum;
                if (mSelectSize > 0) {
                    mTvConfirm.setSelected(true);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    String hintInfo = "已选<font color='#1797ce'>" + selectDataNum + "</font>人";
                    mTvSelectNum.setText(Html.fromHtml(hintInfo));
                    if (mDataList.size() > mSelectSize) {
                        mIvSelectAll.setSelected(false);
                    } else {
                        mIvSelectAll.setSelected(true);
                    }
                } else {
                    mTvConfirm.setSelected(false);
                    mTvSelectNum.setVisibility(View.GONE);
                    mIvSelectAll.setSelected(false);
                }
            }
        });


        // Pull-down reloads from the first page and pull-up fetches the next page; both go through
        // presenter.getListData.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state so pull-up works again after a reload.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getListData(true);
            }
        });

    }

    private void initView() {
        mTvTitle.setText("按学员筛选");
        mTvHint.setText("请选择想要查看的学员排课信息");

        // Built once here; it must exist before showLoading can be called.
        hud = HUDUtils.create(this, "正在删除");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule_select_by);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();

        // First load; it clears the list and ends any refresh when it succeeds.
        presenter.getListData(false);
    }

    /**
     * The caller's fragment receives this activity's result in its own onActivityResult under the
     * given request code.
     */
    public static void startActivity(FragmentBase fragmentBase, HashMap<Integer, FilterBean> filterBeanHashMap, int requestCode) {
        Intent intent = new Intent(fragmentBase.getActivity(), CourseScheduleSelectByStuActivity.class);
        intent.putExtra("arg_course_arrange_plan_filter_data", filterBeanHashMap);
        fragmentBase.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Triggers the refresh animation and, with it, the onRefresh listener, so the list
            // reloads from the first page.
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_select_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_select_all:
                // The icon's selected state is kept in step by onSelectDataNumChange, so it
                // decides whether this tap clears or selects every row.
                if (mIvSelectAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            case R.id.tv_confirm:
                // Confirm is selected only while at least one row is ticked; otherwise the screen
                // just closes.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();

                    // Every loaded row is converted; which of them were chosen travels separately
                    // in the id list.
                    List<FilterCoditionBean.DataBean> filterDatabeans = getFilterData(mDataList);
                    intent.putExtra("arg_course_arrange_plan_filter_databeans", (Serializable) filterDatabeans);
                    intent.putStringArrayListExtra("arg_course_arrange_plan_filter_ids", new ArrayList<>(mAdapter.getSelectIDs()));

                    setResult(Activity.RESULT_OK, intent);
                }
                // Reached in both cases; without setResult the caller gets RESULT_CANCELED and no
                // data.
                finish();
                break;
        }
    }

    @Override
    public void showLoading(boolean status) {
        // Skips UI work once the activity is finishing, since the presenter's callback may arrive
        // late.
        if (isViewFinished()) {
            return;
        }
        if (status) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getListDataSuccess(List<SelectRemindStuList.DataBean> list, boolean loadMore) {
        if (isViewFinished()) {
            return;
        }
        // Hides the full-screen progress layout that covers the list until the first response.
        mRlPb.setVisibility(View.GONE);

        // Load more appends to what is shown, while a refresh first clears the list so page one
        // replaces it.
        if (loadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }

        // An empty page leaves the empty view as it was, so a view that noData has made visible
        // stays visible.
        if (!CommonUtil.isListEmpty(list)) {
            mDataList.addAll(list);
            mEmptyView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        if (!CommonUtil.isListEmpty(mSelectIds)) {
            mAdapter.setSelectIds(new LinkedHashSet<>(mSelectIds));
        }
        // If everything was selected before this page arrived, the newly added rows are selected
        // too, keeping the all-selected state across pages.
        if (mIvSelectAll.isSelected()) {
            mAdapter.setSelectAll();
        }
    }

    @Override
    public void getListDataFail(String error) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // Ends only whichever animation is running and marks it as failed.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh(false);
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore(false);

        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mTvNoContent.setText("暂无学员");
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        // Ends the load with a 1 ms delay, as successful, and marks the footer as having no more
        // data so pull-up stops asking.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void deleteSuccess(int position) {

        //记录删除前的全选状态,以免删除后丢失

        boolean isAllSelected = mIvSelectAll.isSelected();
        // The row recorded when the delete was requested is located again by id, so a refresh
        // in between cannot make the position point at another row.
        SelectRemindStuList.DataBean deleted = mPendingDeletes.remove(position);
        // No pending entry for this position leaves the list unchanged, though it is still
        // redrawn.
        if (deleted != null) {
            mAdapter.removeSelectId(deleted.getStid());
            for (int i = 0; i < mDataList.size(); i++) {
                // Compares string forms of the ids so a null id gives "null" instead of throwing;
                // only the first matching row is removed.
                if (mDataList.get(i) != null && String.valueOf(deleted.getStid()).equals(String.valueOf(mDataList.get(i).getStid()))) {
                    mDataList.remove(i);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        // Removing a row changes the count, so an all-selected state is applied again to the
        // remaining rows.
        if (isAllSelected){
            mAdapter.setSelectAll();
        }
    }

    @Override
    public void deleteFailed(String msg) {
        ToastUtil.toastCenter(this,msg);

    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectStuPresenter presenter) {
        // Called from the presenter's constructor during initData.
        this.presenter = presenter;
    }
}
