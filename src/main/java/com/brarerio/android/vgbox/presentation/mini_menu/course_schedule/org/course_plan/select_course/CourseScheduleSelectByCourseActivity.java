/*
 * Shows a list of courses as a filter step for the course schedule, lets the user tick several of
 * them, and hands the choice back to the caller as an activity result. onCreate binds the views,
 * builds the adapter over mDataList, wires the listeners and asks the presenter for the list. Each
 * successful load refills mDataList in place and re-applies the ids that were selected before this
 * screen opened. Deleting a course goes through a confirm dialog and the presenter, and the row is
 * parked in mPendingDeletes until deleteSuccess removes it by id.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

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
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseArrangeSelectCourseAdapter;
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

/**
 * 使用过滤器 =》按课程筛选
 */
public class CourseScheduleSelectByCourseActivity extends BaseActivity implements OrgCourseScheduleContract.CoursePlanSelectCourseView {
    /**
     * These views are filled by ButterKnife in onCreate and cleared again by the binding's unbind.
     */
    @BindView(R.id.tv_hint)
    TextView mTvHint;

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

    /**
     * Created in initView; showLoading depends on it, so initView has to run before any loading
     * callback.
     */
    private KProgressHUD hud;

    private CourseArrangeSelectCourseAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so loads clear and refill it in place rather
     * than replacing it.
     */
    private List<CourseScheduleCourseListBean.DataBean> mDataList;

    /**
     * Assigned only through setPresenter.
     */
    OrgCourseScheduleContract.CoursePlanSelectCoursePresenter presenter;

    /**
     * Last selection count reported by the adapter.
     */
    private int mSelectSize;
    /**
     * 默认选择的数据
     */
    private ArrayList<String> mSelectIds;
    /**
     * 待删除的课程，按发起删除时的位置记录
     */
    private HashMap<Integer, CourseScheduleCourseListBean.DataBean> mPendingDeletes = new HashMap<>();

    /**
     * The empty view shows only when no course is loaded; it is called after both load success and
     * load failure.
     */
    @Override
    public void noData() {
        if (isViewFinished()) return;
        mTvNoContent.setText("暂无课程");
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectCoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing once the activity is finishing, so the HUD is not touched after the screen
     * starts to close.
     */
    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) return;
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }

    }

    private void initView() {
        mTvTitle.setText("按课程筛选");
        mTvHint.setText("请选择想要查看的课程排课信息");

        hud = HUDUtils.create(this);
    }

    /**
     * Reads the filter map given to startActivity, where key 1 holds the course condition;
     * mSelectIds stays null when the map, that entry or its ids are missing.
     */
    private void initData() {
        new CoursePlanSelectCoursePresenterImpl(this);
        //-- 获取已选择的数据
        HashMap<Integer, FilterBean> dataBeanHashMap = (HashMap<Integer, FilterBean>) getIntent().getSerializableExtra("arg_course_arrange_plan_filter_data");
        if (dataBeanHashMap != null) {
            // The entry under key 1 is cast to FilterCoditionBean.
            FilterCoditionBean filterCoditionBean = (FilterCoditionBean) dataBeanHashMap.get(1);
            if (filterCoditionBean != null) {
                //-- 说明这里已选择的id不为null
                if (filterCoditionBean.selectIds != null) {
                    mSelectIds = (ArrayList<String>) filterCoditionBean.selectIds;
                }
            }
        }
        mDataList = new ArrayList<>();
        mAdapter = new CourseArrangeSelectCourseAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvTeacherList, R.drawable.recycler_view_divider_bg_height_0);
        mRvTeacherList.setAdapter(mAdapter);

    }

    /**
     * Needs mAdapter, so it must run after initData.
     */
    private void initListener() {
        mAdapter.setMoreOperationsListener(new CourseArrangeSelectCourseAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The dialog only opens for a position that is still inside the list and holds a
                // row.
                if (position < mDataList.size() && mDataList.get(position) != null) {

                    DialogUtil.showCommonHintDialog(CourseScheduleSelectByCourseActivity.this, "提示", "确定要删除该课程吗？", "取消",
                            "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The row is read again when the user confirms, not when the
                                    // dialog opened.
                                    CourseScheduleCourseListBean.DataBean dataBean = mDataList.get(position);
                                    // Keyed by position, so a second delete at the same position
                                    // replaces the earlier pending entry.
                                    mPendingDeletes.put(position, dataBean);
                                    presenter.deleteCourse(dataBean.cilid, position);
                                }
                            });
                }
            }

            @Override
            public void onImproveClick(int position) {
                CompleteCourseInfoActivity.startActivity(CourseScheduleSelectByCourseActivity.this, mDataList.get(position).cilname,
                        mDataList.get(position).cilid, RequestCode.ADD_OR_EDIT_COURSE);
            }
        });

        // Keeps the bottom bar in step with the selection. Example: with 5 courses and 3 ticked,
        // confirm is enabled, the text reads 已选3个课程 and the select-all icon is off; with 5 of 5 it
        // turns on; with 0, confirm is disabled and the count is hidden.
        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectNum) {
                mSelectSize = selectNum;
                if (mSelectSize > 0) {
                    mTvConfirm.setSelected(true);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    String string = "已选<font color='#1797ce'>" + selectNum + "</font>个课程";
                    mTvSelectNum.setText(Html.fromHtml(string));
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
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Clears any no-more-data state before a fresh first-page load.
                mRefreshLayout.setNoMoreData(false);// 把 ‘没有更多数据’ 重置
                presenter.getListData(false);
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.iv_select_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.iv_select_all:
                // The icon's selected state, kept by onSelectDataNumChange, decides whether this
                // click clears every tick or ticks all rows.
                if (mIvSelectAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            case R.id.tv_confirm:
                // A result is set only while confirm is enabled, which needs at least one tick;
                // the screen closes either way, and otherwise the caller gets the default
                // cancelled result.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();
                    // Carries every loaded course, not only the ticked ones, as id and name pairs.
                    intent.putExtra("arg_course_arrange_plan_filter_databeans", (Serializable) getFilterData(mDataList));
                    intent.putStringArrayListExtra("arg_course_arrange_plan_filter_ids", new ArrayList<>(mAdapter.getSelectIDs()));
                    setResult(RESULT_OK, intent);

                }
                finish();
                break;
        }
    }

    /**
     * Maps each course to a bean holding only its id and name; a null or empty input gives an
     * empty list.
     */
    private List<FilterCoditionBean.DataBean> getFilterData(List<CourseScheduleCourseListBean.DataBean> lists) {
        List<FilterCoditionBean.DataBean> dataBeans = new ArrayList<>();
        if (!CommonUtil.isListEmpty(lists)) {
            for (CourseScheduleCourseListBean.DataBean list : lists) {
                FilterCoditionBean.DataBean bean = new FilterCoditionBean.DataBean();
                bean.id = list.cilid;
                bean.name = list.cilname;
                dataBeans.add(bean);
            }
        }
        return dataBeans;
    }


    /**
     * Order matters: initView creates the HUD, initData creates the presenter and adapter,
     * initListener hooks into that adapter, and the first load starts only once all of these
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule_select_by);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        presenter.getListData(false);
    }

    /**
     * A refresh clears the list before adding rows, while load-more appends. The initial selection
     * is applied again after every success, so those ids are ticked again after each refresh.
     */
    @Override
    public void getListDataSuccess(List<CourseScheduleCourseListBean.DataBean> dataBeans, boolean isLoadMore) {
        if (isViewFinished()) return;
        mRlPb.setVisibility(View.GONE);
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(dataBeans)) {
            mDataList.addAll(dataBeans);
        }
        mAdapter.notifyDataSetChanged();

        //需判断默认的选择数据
        if (!CommonUtil.isListEmpty(mSelectIds)) {
            // The LinkedHashSet drops duplicate ids and keeps their order.
            mAdapter.setSelectIds(new LinkedHashSet<>(mSelectIds));
        }
        noData();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        if (isViewFinished()) return;
        mRlPb.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        noData();
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void deleteSuccess(final int position) {
        // The id is taken from the row recorded when the delete was requested, and the row is
        // located again by id, keeping the selection count consistent with the list.
        CourseScheduleCourseListBean.DataBean deleted = mPendingDeletes.remove(position);
        // Positions with no pending entry are ignored.
        if (deleted == null) return;
        mAdapter.removeSelectId(deleted.cilid);
        for (int i = 0; i < mDataList.size(); i++) {
            // Ids are compared as strings, so the check does not depend on the id's type; only the
            // first matching row is removed.
            if (mDataList.get(i) != null && String.valueOf(deleted.cilid).equals(String.valueOf(mDataList.get(i).cilid))) {
                mDataList.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFailed(String errorMsg) {
        ToastUtil.toastCenter(this, errorMsg);
    }

    /**
     * Started from a fragment, so the result goes back to that fragment's onActivityResult with
     * bizCode as the request code.
     */
    public static void startActivity(FragmentBase fragmentBase, HashMap<Integer, FilterBean> filterDataHashMap, int bizCode) {
        Intent intent = new Intent(fragmentBase.getActivity(), CourseScheduleSelectByCourseActivity.class);
        intent.putExtra("arg_course_arrange_plan_filter_data", filterDataHashMap);
        fragmentBase.startActivityForResult(intent, bizCode);
    }


    /**
     * Any OK result from a screen opened here, such as the course-completion screen, triggers
     * autoRefresh, and the refresh listener then reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //刷新数据
            mRefreshLayout.autoRefresh();
        }
    }
}
