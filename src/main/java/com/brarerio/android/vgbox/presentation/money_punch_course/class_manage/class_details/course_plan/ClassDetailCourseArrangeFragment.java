/*
 * Shows a paged, pull-to-refresh list of course-plan entries for one class, identified by the
 * claid argument, and acts as the view side of ClassDetailCoursePlanListPresenter. initComponents
 * builds the adapter and listeners, creates the presenter (which hands itself back through
 * setPresenter) and asks for the first page; pull-to-refresh and load-more call the presenter
 * again with false or true. The presenter answers through getListDataSuccess, getListDataFail,
 * noData, noMoreData and onTotalRows, and each list answer ends in setDataStatus, which stops the
 * refresh spinners and toggles the empty view. The adapter and this fragment share mDataList, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.OrgCourseArrangePlanAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseDetailAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailCourseArrangeFragment extends FragmentBase implements ClassDetailContact.GetClassDetailCoursePlanListView {

    @BindView(R.id.rv_course_arrange_list)
    RecyclerView mRvCourseArrangeList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_002)
    int grayColor;

    private KProgressHUD mHud;
    private OrgCourseArrangePlanAdapter mAdapter;
    /**
     * Handed to the adapter by reference and changed in place, so the adapter only shows new
     * contents after notifyDataSetChanged.
     */
    private List<OrgCoursePlanListBean.ClassTableListBean> mDataList;

    private ClassDetailContact.GetClassDetailCoursePlanListPresenter mPresenter;

    /**
     * The claid is stored under "arg_claid", the same key getClaid reads back, so both must change
     * together.
     */
    public static ClassDetailCourseArrangeFragment newInstance(String claid) {
        ClassDetailCourseArrangeFragment fragment = new ClassDetailCourseArrangeFragment();
        Bundle args = new Bundle();
        args.putString("arg_claid", claid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getClaid() {
        // Returns null when no arguments were set; the presenter then sends no request and calls
        // nothing back, because TextUtils.isEmpty(null) is true.
        if (getArguments() != null) {
            return getArguments().getString("arg_claid");
        }

        return null;
    }

    @Override
    public String getType() {
        // Sent as the type request parameter and also appended to the cache key, so this list and
        // the history screen ("01") keep separate cached first pages.
        return "00";
    }

    @Override
    public void onTotalRows(int totalRows) {
        // The presenter reports the count from a network callback, which can arrive after the host
        // activity is gone.
        if (isViewFinished()) return;

        // The count is pushed only when the host is ClassDetailActivity; under any other host it
        // is dropped.
        if(this.getActivity() instanceof ClassDetailActivity){
            ((ClassDetailActivity)this.getActivity()).updateCourseArrangeCount(totalRows);
        }
    }

    @Override
    protected void initComponents() {
        mHud = HUDUtils.create(getActivity());

        // The list and adapter must exist before initPageListener, which attaches listeners to
        // mAdapter.
        mDataList = new ArrayList<>();
        mAdapter = new OrgCourseArrangePlanAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleView(getActivity(), mRvCourseArrangeList, true,
                R.drawable.recycler_view_divider_bg_height_0_5, 12, 0);

        mRvCourseArrangeList.setAdapter(mAdapter);

        // Adds footer spacing of 100dp, converted to pixels for the current screen.
        RecyclerView.ItemDecoration footviewDecoration = new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100));
        mRvCourseArrangeList.addItemDecoration(footviewDecoration);
        mAdapter.setClassDetailFlag("00");
        mAdapter.setClassImageFlag("00");

        // Must run after mAdapter is created, because it attaches the item click listener to it.
        initPageListener();

        // the presenter registers itself through setPresenter
        new ClassDetailCoursePlanListPresenter(this);
        // false asks for a fresh first page, which replaces the list rather than appending to it.
        mPresenter.getListData(false);
    }

    private void initPageListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks the presenter for the next page; its items are appended to mDataList.
                mPresenter.getListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<OrgCoursePlanListBean.ClassTableListBean>() {
            @Override
            public void onItemClick(OrgCoursePlanListBean.ClassTableListBean classTableListBean, int position) {
                // Only rows whose viewType is "00" open the detail screen; taps on other rows do
                // nothing.
                if (TextUtils.equals("00", classTableListBean.viewType)) {
                    // The fragment itself is passed in, so a result from that screen can come back
                    // through this fragment's onActivityResult.
                    CourseDetailAndPunchInActivity.startClassPuchInActivity(ClassDetailCourseArrangeFragment.this,
                            classTableListBean.ctid);
                }
            }
        });
    }

    /**
     * 取消刷新和加载更多状态，将在收到响应后调用
     * 设置数据为空时的缺省值显示。
     * 设置加载框的消失
     */
    private void setDataStatus() {
        // Runs after every list answer, success or failure, so the HUD and both spinners never
        // stay active after a response.
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The empty view follows the whole accumulated list, not the size of the last response.
        if (mDataList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        // Called by the presenter when page 1 comes back empty or failed, so stale rows from an
        // earlier load are removed.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        if (getActivity() != null && mRefreshLayout != null) {
            // Finishes load-more after a 300 ms delay, as a success, and marks that there is no
            // more data, which blocks further load-more until refreshData clears the flag.
            mRefreshLayout.finishLoadMore(300, true, true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_detail_course_arrange;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);

    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished() && mHud != null) return;

        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<OrgCoursePlanListBean.ClassTableListBean> dataList, boolean isLoadMore) {
        // An empty or null result leaves mDataList untouched; for example, with 30 rows shown, a
        // refresh returning [] keeps them here, and they are cleared only when the presenter then
        // calls noData for page 1.
        if (!CommonUtil.isListEmpty(dataList)) {
            if (!isLoadMore) {
                // A refresh, including the cached first page shown before the network answer,
                // replaces the list; a load-more appends to it.
                mDataList.clear();
                mDataList.addAll(dataList);
            } else {
                mDataList.addAll(dataList);
            }
        }

        mAdapter.notifyDataSetChanged();
        setDataStatus();

    }

    @Override
    public void getListDataFail(String errorMsg) {
        // Rows already shown are kept on failure; only the spinners and empty view are updated
        // before the message is shown.
        setDataStatus();
        ToastUtil.toastCenter(getActivity(), errorMsg);
    }

    @Override
    public void setPresenter(ClassDetailContact.GetClassDetailCoursePlanListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // The list reloads only after an OK result from one of these three request codes; any
            // other result leaves it as it is.
            if (RequestCode.COURSE_SCHEDULE_DETAIL == requestCode || RequestCode.ADD_OR_EDIT_COURSE == requestCode || RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode) {
                // The HUD is dismissed again by setDataStatus once the reload answers.
                showLoading(true);
                refreshData();
            }
        }
    }

    public void refreshData() {
        // Returns early when the host is finishing, the views are unbound, or initComponents has
        // not yet created the presenter.
        if (isViewFinished() || mRefreshLayout == null || mPresenter == null)
            return;

        // Clears the no-more-data flag that noMoreData set, so load-more works again after a
        // reload.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    @OnClick({R.id.tv_history_course_arrange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history_course_arrange:
                Intent intent = new Intent(getActivity(), HistoryCourseArrangeActivity.class);
                // Passes the claid under "arg_claid", the extra that
                // HistoryCourseArrangeActivity.getClaid reads.
                intent.putExtra("arg_claid", getClaid());
                startActivity(intent);
                break;
        }
    }

}
