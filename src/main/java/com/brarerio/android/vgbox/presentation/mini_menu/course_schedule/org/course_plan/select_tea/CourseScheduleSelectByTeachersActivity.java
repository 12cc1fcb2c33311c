/*
 * Shows the teachers that can be used as a schedule filter, lets the user pick several and returns
 * the chosen ids and rows to the calling fragment. onCreate builds the presenter and adapter in
 * initData, wires the listeners and then requests the first load. The presenter reports back
 * through the view methods below, which fill mDataList, a list the adapter shares. Ids selected
 * when the screen opened are reapplied after every successful load, and the selected count drives
 * the confirm button, the counter text and the select-all icon. Deleting a row goes through a
 * confirmation dialog, a pending-delete entry and the presenter before the row is dropped locally.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_tea;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseArrangeSelectTeaAdapter;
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

/**
 * Description :按教师筛选
 */
public class CourseScheduleSelectByTeachersActivity extends BaseActivity implements OrgCourseScheduleContract.CoursePlanSelectTeacherView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rv_common_list)
    RecyclerView mRvTeacherList;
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

    private CourseArrangeSelectTeaAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CourseScheduleTeacherListBean.DataBean> mDataList;
    /**
     * Latest selected count reported by the adapter. It is compared with the size of mDataList to
     * decide the select-all state.
     */
    private int mSelectSize;
    /**
     * Ids that were selected when the screen opened, read from the incoming filter map. It stays
     * null if the map or its entry at key 1 is absent.
     */
    private ArrayList<String> mSelectIds;
    /**
     * 待删除的教师，按发起删除时的位置记录
     */
    private HashMap<Integer, CourseScheduleTeacherListBean.DataBean> mPendingDeletes = new HashMap<>();
    /**
     * Assigned in setPresenter; it must be set before onCreate calls getListData.
     */
    OrgCourseScheduleContract.CoursePlanSelectTeacherPresenter presenter;
    private KProgressHUD hud;

    /**
     * The filter map travels as a Serializable extra. initData reads the teacher condition back
     * out of it under key 1.
     */
    public static void startActivity(FragmentBase fragment, HashMap<Integer, FilterBean> filterDataMap, int req){
        Intent intent = new Intent(fragment.getActivity(),CourseScheduleSelectByTeachersActivity.class);
        intent.putExtra("arg_course_arrange_plan_filter_data",filterDataMap);
        fragment.startActivityForResult(intent,req);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule_select_by);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData must run before initListener, because it creates mAdapter and initListener
        // registers its listeners on it.
        initView();
        initData();
        initListener();
        // The first load replaces the list rather than appending to it.
        presenter.getListData(false);
    }

    private void initView() {
        mTvTitle.setText("按教师教练筛选");
        hud = HUDUtils.create(this);
    }

    private void initListener() {
        mAdapter.setMoreOperationsListener(new CourseArrangeSelectTeaAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(int pos) {
                // pos indexes mDataList directly, so it must follow the adapter's row order.
                CourseScheduleTeacherListBean.DataBean  data  = mDataList.get(pos);
                if (data!=null){

                    DialogUtil.showCommonHintDialog(CourseScheduleSelectByTeachersActivity.this, "提示", "确定要删除该教师吗？",
                            "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    // Keyed by the clicked position, which the presenter hands
                                    // back unchanged to deleteSuccess.
                                    mPendingDeletes.put(pos, data);
                                    presenter.deleteTeacher(pos,data.uid);
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            });
                }
            }

            @Override
            public void onImproveClick(int pos) {
                CourseScheduleTeacherListBean.DataBean  data  = mDataList.get(pos);
                if (data!=null){
                    OptimizeInfoActivity.startActivityTea(CourseScheduleSelectByTeachersActivity.this,data.uid,data.NAME);
                }
            }
        });
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                // Example: with 5 rows, 3 selected leaves the select-all icon off and 5 selected
                // turns it on. With 0 selected the counter is hidden, and confirm and select-all
                // are both turned off.
                mSelectSize = num;
                if (mSelectSize > 0) {
                    mTvConfirm.setSelected(true);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    // The count is wrapped in a font tag and rendered with Html.fromHtml, so only
                    // the number is coloured.
                    String str = "已选<font color='#1797ce'>" + num + "</font>人";
                    mTvSelectNum.setText(Html.fromHtml(str));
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
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The selection is cleared and no-more-data is reset before reloading. The ids in
                // mSelectIds are applied again once the load succeeds.
                mAdapter.removeAllSelected();
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
    }

    private void initData() {
        // the presenter hands itself to this view through setPresenter
        new CoursePlanSelectTeacherPresenterImpl(this);
        // Only key 1 of the filter map is read, and it is cast to FilterCoditionBean. A missing
        // map or entry leaves mSelectIds null, so nothing is preselected.
        HashMap<Integer,FilterBean> data = (HashMap<Integer, FilterBean>) getIntent().getSerializableExtra("arg_course_arrange_plan_filter_data");
        if (data!=null){
            FilterCoditionBean condition = (FilterCoditionBean) data.get(1);
            if (condition!=null){
                mSelectIds =(ArrayList<String>) condition.selectIds;
            }
        }

        // The adapter gets this same list object, so later in-place edits followed by
        // notifyDataSetChanged are enough to redraw it.
        mDataList = new ArrayList<>();
        mAdapter = new CourseArrangeSelectTeaAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvTeacherList, R.drawable.recycler_view_divider_bg_height_0);
        mRvTeacherList.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_finish, R.id.iv_select_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_select_all:
                // The icon's selected state works as a toggle: when selected it clears all
                // selections, otherwise it selects all. The adapter then reports the new count
                // through onSelectDataNumChange.
                if (mIvSelectAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            case R.id.tv_confirm:
                // mTvConfirm is selected only while at least one teacher is selected. Otherwise
                // the screen closes without setting a result.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();
                    // Both the rows and the selected ids are returned. See getFilterData for which
                    // rows are included.
                    intent.putExtra("arg_course_arrange_plan_filter_databeans", (Serializable) getFilterData(mDataList));
                    intent.putStringArrayListExtra("arg_course_arrange_plan_filter_ids", new ArrayList<>(mAdapter.getSelectIDs()));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Converts every row it is given, selected or not, copying uid, NAME and tecphone into id,
     * name and phone. When CommonUtil.isListEmpty reports the input empty, the result is an empty
     * list.
     */
    private List<FilterCoditionBean.DataBean> getFilterData(List<CourseScheduleTeacherListBean.DataBean> mDatas) {
        List<FilterCoditionBean.DataBean> lists = new ArrayList<>();
        if (!CommonUtil.isListEmpty(mDatas)) {
            for (CourseScheduleTeacherListBean.DataBean scheduleBranchBean : mDatas
                    ) {
                FilterCoditionBean.DataBean dataBean = new FilterCoditionBean.DataBean();
                dataBean.id = scheduleBranchBean.uid;
                dataBean.name = scheduleBranchBean.NAME;
                dataBean.phone = scheduleBranchBean.tecphone;
                lists.add(dataBean);
            }
        }
        return lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK triggers a refresh, whatever the request code.
        if (RESULT_OK==resultCode){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()){
            return;
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getListDataSuccess(List<CourseScheduleTeacherListBean.DataBean> data, boolean isLoadMore) {
        if (isViewFinished()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // A load-more appends. A normal load clears mDataList first, so the rows are replaced.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(data)) {
            mDataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // The preselected ids are applied after the adapter is notified, and this happens on every
        // successful load.
        if (!CommonUtil.isListEmpty(mSelectIds)) {
            mAdapter.setSelectIds(new LinkedHashSet<>(mSelectIds));
        }
        // Updates the empty view from the final contents of the list.
        noData();
    }

    @Override
    public void getListDataFail(String message) {
        if (isViewFinished()){
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // Only the refresh or load-more that is in progress is finished, and it is marked as
        // failed.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore(false);
        }
        noData();
        ToastUtil.toastCenter(this,message);
    }

    @Override
    public boolean isViewFinished() {
        // The view counts as finished as soon as finishing begins, so callbacks that arrive during
        // teardown are ignored.
        return isFinishing();
    }

    @Override
    public String getCourseId() {
        return null;
    }

    @Override
    public void noData() {
        if (isViewFinished()){
            return;
        }
        mTvNoContent.setText("暂无教师");
        // The empty view is shown only when mDataList has no rows.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList)?View.VISIBLE:View.GONE);
    }

    @Override
    public void noMoreData() {
        //不处理
    }

    @Override
    public void deleteSuccess(int pos) {

        // Read before the list shrinks, so an all-selected state can be restored over the
        // remaining rows.
        boolean isAllSelect = mIvSelectAll.isSelected();
        // The row recorded when the delete was requested is located again by id, so a refresh
        // in between cannot make the position point at another row.
        CourseScheduleTeacherListBean.DataBean deleted = mPendingDeletes.remove(pos);
        // If no pending entry exists for pos, nothing is removed, but the list is still redrawn
        // and the success toast is still shown.
        if (deleted != null) {
            // The deleted teacher is removed from the adapter's selected ids as well as from the
            // list.
            mAdapter.removeSelectId(deleted.uid);
            for (int i = 0; i < mDataList.size(); i++) {
                // Ids are compared as strings, and only the first row with an equal uid is
                // removed.
                if (mDataList.get(i) != null && String.valueOf(deleted.uid).equals(String.valueOf(mDataList.get(i).uid))) {
                    mDataList.remove(i);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if(isAllSelect){
            mAdapter.setSelectAll();
        }

        ToastUtil.toastCenter(this,"删除成功");
    }

    @Override
    public void deleteFailed(String message) {
        ToastUtil.toastCenter(this,message);
    }
}
