/*
 * Shows a refreshable list of classes to pick from and hands the picks back to the caller as the
 * activity result. onCreate wires the views, builds the adapter over mDataList and asks the
 * presenter for the first load. The presenter answers through getListDataSuccess/Fail,
 * deleteSuccess/Failed and showLoading. The adapter keeps the selection and reports the selected
 * count to onSelectDataNumChange, which drives the confirm button, the counter text and the
 * select-all icon. A delete is confirmed in a dialog and recorded in mPendingDeletes by position,
 * then removed by id once the presenter reports success.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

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
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseArrangeSelectClassAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterCoditionBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CourseScheduleSelectByClassActivity extends BaseActivity implements
    OrgCourseScheduleContract.CoursePlanSelectClassView {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.rv_common_list)
    RecyclerView   mRvSelectClass;
    @BindView(R.id.iv_select_all)
    ImageView      mIvSelectAll;
    @BindView(R.id.tv_select_num)
    TextView       mTvSelectNum;
    @BindView(R.id.tv_confirm)
    TextView       mTvConfirm;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Last selected count reported by the adapter, compared with mDataList.size() to decide
     * whether select-all shows as on.
     */
    private int mSelectSize;

    /**
     * Extra key startActivity uses to pass the caller's filter map.
     */
    private static final String ARG_GATHER_PLAN_FILTER_DATA = "arg_course_arrange_plan_filter_data";

    private CourseArrangeSelectClassAdapter     mAdapter;
    /**
     * The same list object is handed to the adapter constructor, and this class only changes it in
     * place (clear, addAll, remove) and then calls notifyDataSetChanged.
     */
    private List<CourseScheduleClassListBean.DataBean> mDataList;

    /**
     * When non-empty, getListDataSuccess applies these ids to the adapter again after each load.
     */
    private ArrayList<String> mSelectIds;
    /**
     * 待删除的班级，按发起删除时的位置记录
     */
    private HashMap<Integer, CourseScheduleClassListBean.DataBean> mPendingDeletes = new HashMap<>();

    /**
     * Assigned only in setPresenter; every load and delete call goes through it.
     */
    private OrgCourseScheduleContract.CoursePlanSelectClassPresenter presenter;

    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule_select_by);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Order matters: initListener registers on mAdapter, which initData creates, and the first
        // load needs presenter assigned by then.
        initView();
        initData();
        initListener();

        // The first load counts as a refresh (isLoadMore false), so getListDataSuccess clears the
        // list before filling it.
        presenter.getListData(false);
    }

    private void initView() {
        mTvTitle.setText("按班级筛选");
        mTvHint.setText("请选择想要查看的班级排课信息");
        hud = HUDUtils.create(this);
    }

    private void initData() {
        // The new object is not stored here; the presenter field is only set via setPresenter.
        new CoursePlanSelectClassPresenterImpl(this);

        mDataList = new ArrayList<>();
        mAdapter = new CourseArrangeSelectClassAdapter(this, (ArrayList) mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvSelectClass, R.drawable
            .recycler_view_divider_bg_height_0);
        mRvSelectClass.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setMoreOperationsListener(new CourseArrangeSelectClassAdapter
            .MoreOperationsListener() {
            @Override
            public void onDeleteClick(int position) {
                // Rejects a position past the end of the current list, which can happen if the
                // list changed after the row was drawn.
                if (position >= mDataList.size()) {
                    return;
                }
                if (mDataList.get(position) == null) {
                    return;
                }
                DialogUtil.showCommonHintDialog(CourseScheduleSelectByClassActivity.this, "提示",
                    "确定要删除该班级吗？", "取消", "确定", new int[]{0, 0, 0, R.color
                        .weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // The row is read again when the user confirms, so it reflects the
                            // list at that moment.
                            CourseScheduleClassListBean.DataBean data =
                                mDataList.get(position);
                            // The same position comes back to deleteSuccess as the key that finds
                            // this row.
                            mPendingDeletes.put(position, data);
                            presenter.deleteClass(data.claid, position);
                        }
                    });
            }

            @Override
            public void onImproveClick(int position) {
                if (position >= mDataList.size()) {
                    return;
                }
                if (mDataList.get(position) == null) {
                    return;
                }

                CourseScheduleClassListBean.DataBean data =
                    mDataList.get(position);
                // When this screen returns RESULT_OK, onActivityResult triggers a refresh so the
                // updated class info is shown.
                CompleteClassInfoActivity.startActivity(CourseScheduleSelectByClassActivity.this, data.claname, data.claid, data.lid, RequestCode.COMPLETE_CLASS_INFO);
            }
        });
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                // Skips view updates once the activity is finishing.
                if (isViewFinished()) {
                    return;
                }
                mSelectSize = size;
                if (mSelectSize > 0) {
                    mTvConfirm.setSelected(true);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    // The count is drawn in blue inside the label; with size 3 the label reads the
                    // selected text with a blue 3.
                    String percentageText = "已选<font color='#1797ce'>" + size + "</font>个班级";
                    mTvSelectNum.setText(Html.fromHtml(percentageText));

                    // Select-all shows as on only when every loaded row is selected: 5 rows with 4
                    // selected is off, 5 rows with 5 selected is on.
                    if (mDataList.size() > mSelectSize) {
                        mIvSelectAll.setSelected(false);
                    } else {
                        mIvSelectAll.setSelected(true);
                    }
                } else {
                    // With nothing selected the confirm button is off, so tapping it finishes
                    // without a result.
                    mTvConfirm.setSelected(false);
                    mTvSelectNum.setVisibility(View.GONE);
                    mIvSelectAll.setSelected(false);
                }
            }
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshLayout.setNoMoreData(false);
                // Selections are cleared before the reload, since the reload replaces every row.
                mAdapter.removeAllSelected();
                presenter.getListData(false);
            }
        });
    }

    /**
     * Maps each class to a filter entry (id and name) in list order; when isListEmpty reports the
     * input empty, an empty list is returned.
     */
    private List<FilterCoditionBean.DataBean> getFilterData(List<CourseScheduleClassListBean.DataBean> list) {
        List<FilterCoditionBean.DataBean> beanList = new ArrayList<>();
        if (!CommonUtil.isListEmpty(list)) {
            for (CourseScheduleClassListBean.DataBean data :
                    list) {
                FilterCoditionBean.DataBean bean = new FilterCoditionBean.DataBean();
                bean.id = data.claid;
                bean.name = data.claname;
                beanList.add(bean);
            }
        }
        return beanList;
    }

    /**
     * Opens this screen for a result from a fragment, so the answer arrives in that fragment's
     * onActivityResult with requestCode.
     */
    public static void startActivity(FragmentBase fragment, HashMap<Integer, FilterBean> filterBeanHashMap, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CourseScheduleSelectByClassActivity.class);
        intent.putExtra(ARG_GATHER_PLAN_FILTER_DATA, filterBeanHashMap);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.iv_finish, R.id.iv_select_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_select_all: {
                // The icon's selected state, kept in sync by onSelectDataNumChange, decides
                // whether this tap clears or selects all rows.
                if (mIvSelectAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            }
            case R.id.tv_confirm: {
                // A result is set only when something is selected; otherwise finish leaves the
                // default RESULT_CANCELED.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();
                    // The id and name list covers every loaded class, not only the selected ones;
                    // the selected ids go in the second extra.
                    intent.putExtra("arg_course_arrange_plan_filter_databeans", (Serializable) getFilterData(mDataList));
                    intent.putStringArrayListExtra("arg_course_arrange_plan_filter_ids",
                            new ArrayList<>(mAdapter.getSelectIDs()));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result, whatever the request code, starts a visible refresh, which runs onRefresh
        // and reloads from the start.
        if (RESULT_OK == resultCode) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean isViewFinished() {
        // True once finishing; each presenter callback checks it before touching views.
        return this.isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinished()) {
            return;
        }
        if (isLoading) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CourseScheduleClassListBean.DataBean> dataBeans, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // A load-more appends to the list, while a refresh clears it first so old rows don't
        // remain.
        if(isLoadMore){
            mRefreshLayout.finishLoadMore();
        }else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(dataBeans)) {
            mDataList.addAll(dataBeans);
        }
        mAdapter.notifyDataSetChanged();
        // Selected ids are applied after the notify so they match the new rows.
        if (!CommonUtil.isListEmpty(mSelectIds)) {
            LinkedHashSet<String> selectIds = new LinkedHashSet<>(mSelectIds);
            mAdapter.setSelectIds(selectIds);
        }
        // Updates the empty view for the list as it now stands.
        noData();
    }

    @Override
    public void getListDataFail(String error) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // Ends whichever animation is running and marks it failed.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        // The list is left unchanged on failure, so the empty view reflects the data loaded
        // earlier.
        noData();
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void deleteSuccess(int position) {
        // Select-all is read before the list shrinks so it can be applied again to the remaining
        // rows.
        boolean isSelected = mIvSelectAll.isSelected();
        // The row recorded when the delete was requested is located again by id, so a refresh
        // in between cannot make the position point at another row.
        CourseScheduleClassListBean.DataBean deleted = mPendingDeletes.remove(position);
        // With nothing recorded for this position, the list stays as it was but is still redrawn.
        if (deleted != null) {
            mAdapter.removeSelectId(deleted.claid);
            for (int i = 0; i < mDataList.size(); i++) {
                // Comparing the String.valueOf forms matches ids whatever claid's declared type;
                // only the first matching row is removed.
                if (mDataList.get(i) != null && String.valueOf(deleted.claid).equals(String.valueOf(mDataList.get(i).claid))) {
                    mDataList.remove(i);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Reselecting all keeps the select-all state after the row count drops.
        if (isSelected) {
            mAdapter.setSelectAll();
        }
    }

    @Override
    public void deleteFailed(String msg) {
        // On failure the row and its pending entry stay as they are.
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        if (this.isViewFinished()) {
            return;
        }
        mTvNoContent.setText("暂无班级");
        // The empty view is visible only while no class is loaded.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectClassPresenter presenter) {
        this.presenter = presenter;
    }
}
