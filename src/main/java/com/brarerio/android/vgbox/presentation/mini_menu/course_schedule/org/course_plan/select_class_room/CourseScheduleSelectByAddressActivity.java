/*
 * Shows the classroom list as a multi-select filter, lets the user edit or delete a row through
 * dialogs, and returns the choice to the calling fragment. onCreate binds the views and builds the
 * presenter, which registers itself back through setPresenter. It then builds the adapter and
 * listeners before asking for the list. The presenter reads mAddressId, mName, mSize and mBackUp
 * through the getters, so each dialog callback stores them before calling addClassRoom. A
 * successful add reloads the whole list, while a successful delete removes the row locally. The
 * adapter's selection count drives the confirm button, the count label and the select-all icon.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class_room;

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
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseArrangeSelectClassRoomAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.EditClassAddressDialog;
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

public class CourseScheduleSelectByAddressActivity extends BaseActivity implements
        OrgCourseScheduleContract.CoursePlanSelectClassRoomView {

    @BindView(R.id.rv_common_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;


    OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter presenter;
    private KProgressHUD hud;
    private CourseArrangeSelectClassRoomAdapter mAdapter;
    private List<CourseScheduleAddressListBean.ListBean> mDataList;

    /**
     * Fields for the classroom being edited or deleted. They are read back by the presenter
     * through getCrid, getClassRoomName, getClassRoomSize and getBackUp.
     */
    private String mAddressId;
    private String mName;
    private String mSize;
    private String mBackUp;


    /**
     * 选择数量
     */
    private int mSelectSize;


    private EditClassAddressDialog mEditClassAddressDialog;
    /**
     * When non-empty, these ids are reapplied to the adapter after every list load.
     */
    private ArrayList<String> mSelectIds;
    /**
     * 待删除的教室，按发起删除时的位置记录
     */
    private HashMap<Integer, CourseScheduleAddressListBean.ListBean> mPendingDeletes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_schedule_select_by);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // This must come after initData, because the presenter field is only set once the
        // presenter's constructor calls setPresenter.
        presenter.getListData(false);
    }

    private void initView() {
        mTvTitle.setText("按教室场地筛选");
        mTvHint.setText("请选择想要查看的教室场地排课信息");
        mTvAdd.setVisibility(View.GONE);
        hud = HUDUtils.create(this);
    }

    private void initData() {
        // the presenter registers itself through setPresenter
        new CoursePlanSelectClassRoomPresenterImpl(this);
        mDataList = new ArrayList<>();

        mAdapter = new CourseArrangeSelectClassRoomAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvAddressList, R.drawable.recycler_view_divider_bg_height_0);
        mRvAddressList.setAdapter(mAdapter);

    }

    private void initListener() {
        mAdapter.setMoreOperationsListener(new CourseArrangeSelectClassRoomAdapter.MoreOperationsListener() {
            @Override
            public void onDeleteClick(final int position) {
                // Positions at or past the end of the list are ignored, so no dialog opens for
                // them.
                if (position < mDataList.size()) {
                    CourseScheduleAddressListBean.ListBean bean = mDataList.get(position);
                    // The crid is stored before the dialog opens because deleteClassRoom reads it
                    // through getCrid.
                    mAddressId = bean.crid;

                    DialogUtil.showCommonHintDialog(CourseScheduleSelectByAddressActivity.this, "提示", "确定要删除该教室吗？",
                            "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003},
                            new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    // The bean is recorded before the request so deleteSuccess can
                                    // find the same row by id. A second delete at the same
                                    // position replaces the earlier entry.
                                    mPendingDeletes.put(position, bean);
                                    presenter.deleteClassRoom(position);
                                }
                            });
                }
            }

            @Override
            public void onImproveClick(int position) {
                CourseScheduleAddressListBean.ListBean bean = mDataList.get(position);
                mAddressId = bean.crid;
                mName = bean.classroom;
                // The capacity is turned into text here; getClassRoomSize appends an empty string
                // again when the presenter reads it.
                mSize = bean.capacity + "";
                mBackUp = bean.remark;
                // Tapping while the dialog is open only dismisses it. A new dialog, filled from
                // this row, opens on the next tap.
                if (mEditClassAddressDialog != null && mEditClassAddressDialog.isShowing()) {
                    mEditClassAddressDialog.dismiss();
                } else {
                    mEditClassAddressDialog = new EditClassAddressDialog(CourseScheduleSelectByAddressActivity.this,
                            mAddressId, mName, mSize, mBackUp, new EditClassAddressDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String crid, String classroom, String classroomSize, String backUp) {
                            mAddressId = crid;
                            mName = classroom;
                            mSize = classroomSize;
                            mBackUp = backUp;
                            presenter.addClassRoom();
                        }
                    });
                    mEditClassAddressDialog.show();
                }
            }
        });

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectDataNum) {
                mSelectSize = selectDataNum;
                if (mSelectSize > 0) {
                    mTvConfirm.setSelected(true);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    // The count sits inside a font tag, which Html.fromHtml renders in colour.
                    String selectMsg = "已选<font color='#1797ce'>" + selectDataNum + "</font>个教室场地";
                    mTvSelectNum.setText(Html.fromHtml(selectMsg));
                    // The select-all icon lights up only when the selected count reaches the row
                    // count. For example, 3 of 5 turns it off and 5 of 5 turns it on.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the no-more-data flag and clears every selection before
                // asking for the list again.
                mRefreshLayout.setNoMoreData(false);
                mAdapter.removeAllSelected();
                presenter.getListData(false);
            }
        });
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CoursePlanSelectClassRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean loading) {
        if (isViewFinished()) {
            return;
        }
        if (loading) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CourseScheduleAddressListBean.ListBean> datas, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }

        mRlPb.setVisibility(View.GONE);
        // For a load-more the current rows are kept. Otherwise they are replaced, which is the
        // case for onCreate and refresh since both pass false.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(datas)) {
            mDataList.addAll(datas);
        }
        mAdapter.notifyDataSetChanged();
        // Selections held in mSelectIds survive the reload by being pushed back into the adapter.
        if (!CommonUtil.isListEmpty(mSelectIds)) {

            mAdapter.setSelectIds(new LinkedHashSet<>(mSelectIds));
        }
        // noData hides the progress bar and hint, and shows the empty view only when the list is
        // empty.
        noData();
    }

    @Override
    public void deleteSuccess(int position) {
        // The select-all state is read before the list changes. If every row was selected,
        // setSelectAll can then reselect all remaining rows.
        boolean selectAll = mIvSelectAll.isSelected();
        // The row recorded when the delete was requested is located again by id, so a refresh
        // in between cannot make the position point at another row.
        CourseScheduleAddressListBean.ListBean deleted = mPendingDeletes.remove(position);
        if (deleted != null) {
            mAdapter.removeSelectId(deleted.crid);
            for (int i = 0; i < mDataList.size(); i++) {
                // Both ids are compared as text whatever their type. Only the first matching row
                // is removed.
                if (mDataList.get(i) != null && String.valueOf(deleted.crid).equals(String.valueOf(mDataList.get(i).crid))) {
                    mDataList.remove(i);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (selectAll) {
            mAdapter.setSelectAll();
        }
        // The empty view is shown once the last row is deleted.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addSuccess() {
        if (isViewFinished()) {
            return;
        }
        if (mEditClassAddressDialog != null && mEditClassAddressDialog.isShowing()) {
            mEditClassAddressDialog.dismiss();
        }
        // autoRefresh fires the refresh listener above, so a successful add also clears the
        // selection and reloads the whole list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void deleteFailed(String errMsg) {
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public void addFailed(String errMsg) {
        ToastUtil.toastCenter(this, errMsg);
    }

    /**
     * This only hides the progress bar; the refresh layout's state is left as it is.
     */
    @Override
    public void noMoreData() {
        mRlPb.setVisibility(View.GONE);
    }

    @Override
    public void getListDataFail(String errMsg) {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // Refresh and load-more are finished as failed only if they are actually in progress.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        noData();
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public boolean isViewFinished() {
        // The view counts as finished as soon as the activity is finishing, which is what every
        // presenter callback checks.
        return isFinishing();
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        mTvHint.setVisibility(View.GONE);
        mTvNoContent.setText("暂无教室场地");
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.iv_finish, R.id.iv_select_all, R.id.tv_add, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_select_all:
                // The icon acts as a toggle. Its selected state is kept in step by
                // onSelectDataNumChange.
                if (mIvSelectAll.isSelected()) {
                    mAdapter.removeAllSelected();
                } else {
                    mAdapter.setSelectAll();
                }
                break;
            case R.id.tv_add:
                if (mEditClassAddressDialog != null && mEditClassAddressDialog.isShowing()) {
                    mEditClassAddressDialog.dismiss();
                } else {
                    mEditClassAddressDialog = new EditClassAddressDialog(this, null, null, null, null,
                            new EditClassAddressDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick(String crid, String classroom, String classroomSize, String backUp) {
                                    mAddressId = crid;
                                    mName = classroom;
                                    mSize = classroomSize;
                                    mBackUp = backUp;
                                    presenter.addClassRoom();
                                }
                            });
                    mEditClassAddressDialog.show();
                }
                break;
            case R.id.tv_confirm:
                // A result is set only when at least one row is selected. The activity always
                // finishes, so with nothing selected the caller gets no data.
                if (mTvConfirm.isSelected()) {
                    Intent intent = new Intent();
                    // Id and name pairs go back for every row in the list. The selection itself
                    // travels as the separate id list.
                    intent.putExtra("arg_course_arrange_plan_filter_databeans", (Serializable) getFilterData(mDataList));
                    intent.putStringArrayListExtra("arg_course_arrange_plan_filter_ids", new ArrayList<String>(mAdapter.getSelectIDs()));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Each row becomes a DataBean holding its crid and classroom name. A null or empty input gives
     * an empty list.
     */
    private List<FilterCoditionBean.DataBean> getFilterData(List<CourseScheduleAddressListBean.ListBean> listBeans) {
        List<FilterCoditionBean.DataBean> result = new ArrayList<>();
        if (!CommonUtil.isListEmpty(listBeans)) {
            FilterCoditionBean.DataBean item;
            for (CourseScheduleAddressListBean.ListBean listBean : listBeans
            ) {
                item = new FilterCoditionBean.DataBean();
                item.id = listBean.crid;
                item.name = listBean.classroom;
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The activity starts for a result from the given fragment, with the filter map attached under
     * its extra key.
     */
    public static void startActivity(FragmentBase fromFragment, HashMap<Integer, FilterBean> filterBeanHashMap, int requestCode) {
        Intent intent = new Intent(fromFragment.getActivity(), CourseScheduleSelectByAddressActivity.class);
        intent.putExtra("arg_course_arrange_plan_filter_data", filterBeanHashMap);
        fromFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getBackUp() {
        return mBackUp;
    }

    @Override
    public String getClassRoomName() {
        return mName;
    }

    @Override
    public String getClassRoomSize() {
        // The size is returned as a string, built from whatever was last stored in mSize.
        return mSize + "";
    }

    @Override
    public String getCrid() {
        return mAddressId;
    }

}
