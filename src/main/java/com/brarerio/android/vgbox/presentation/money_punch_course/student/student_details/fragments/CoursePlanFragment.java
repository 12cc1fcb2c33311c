/*
 * Shows a student's upcoming course plan in a pull-to-refresh list and starts adjustment actions
 * from its rows. initPage reads the arguments, creates the presenter and the activity-scoped
 * AdjustCourseInfoViewModel, builds the adapter, wires the listeners and requests the first page.
 * The presenter answers through the CoursePlanView callbacks, which replace or append rows. Those
 * callbacks then call setDataStatus to close the spinners and toggle the empty view. Row taps,
 * dialogs and activity results push changes through the view model, whose LiveData streams report
 * stids, refresh requests and class-time change results back here.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.DoAdjustActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsPresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info.AdjustCourseInfoDialog;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info.AdjustCourseInfoViewModel;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling.HistoryCourseSchedulingActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanFragment extends FragmentBase implements StudentDetailsContract.CoursePlanView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private StudentDetailsContract.Presenter presenter;
    /**
     * The same list instance is given to the adapter in initPageView and is only cleared or
     * appended to afterwards, so the adapter always reads the current rows.
     */
    private List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList;
    private CoursePlanAdapter mAdapter;
    private String mComeFrom;
    private String mSystid;
    private String mStid;
    /**
     * Set only by the view model's getStids stream. While it is empty, a row tap does nothing
     * beyond storing the ctid.
     */
    private String stids;
    private KProgressHUD mHud;
    private AdjustCourseInfoViewModel viewModel;
    private DialogMultiSelect dialogMultiSelect;

    /**
     * Reads the keys that newInstance puts into the arguments bundle.
     */
    private void getIntentData() {
        mComeFrom = getArguments().getString("come_from");
        mSystid = getArguments().getString("systid");
        mStid = getArguments().getString("stid");
    }

    /**
     * The view model comes from the hosting activity's ViewModelProviders scope, so anything in
     * that activity asking for AdjustCourseInfoViewModel shares this instance and the systid and
     * stid set here. This must run after getIntentData, or null ids would be stored.
     */
    private void initPageData() {
        presenter = new StudentDetailsPresenter(getContext());
        viewModel = ViewModelProviders.of(getActivity()).get(AdjustCourseInfoViewModel.class);
        viewModel.setSystid(mSystid);
        viewModel.setStid(mStid);

        ((StudentDetailsPresenter) presenter).setView(this);
        mHud = HUDUtils.create(getContext());
    }

    /**
     * Needs mAdapter from initPageView and viewModel from initPageData; called before either, it
     * would throw a NullPointerException.
     */
    private void initPageListener() {
        // Load-more passes true, so getListDataSuccess appends the page. Refresh passes false, so
        // getListDataSuccess replaces the rows.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getStudentCoursePlan(true, mComeFrom, mSystid, mStid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getStudentCoursePlan(false, mComeFrom, mSystid, mStid);
            }
        });

        mAdapter.setOnItemClickListener(new CoursePlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StudentDataBean.StudentCoursePlanBean.DataBean dataBean, int pos) {
                // The ctid is stored on every tap, before any check, so later view model calls act
                // on the last tapped lesson.
                viewModel.setCtid(dataBean.ctid);
                // Code "02" rows fetch the adjustment records for sdcid and open
                // AdjustCourseInfoDialog tagged with that sdcid. The context and isViewFinished
                // checks keep the dialog off a detached or finishing screen.
                if(TextUtils.equals(dataBean.adjust,"02")&&getContext()!=null&&!isViewFinished()&&!TextUtils.isEmpty(stids)){
                    presenter.getAdjustRecList(dataBean.sdcid);
                    AdjustCourseInfoDialog.newInstance(dataBean.lid).show(getFragmentManager(), dataBean.sdcid);
                }
                // Code "00" rows open the two-option dialog when oneforone is "01". Otherwise they
                // go straight to DoAdjustActivity, whose OK result triggers a refresh in
                // onActivityResult.
                if(!TextUtils.isEmpty(stids) && TextUtils.equals(dataBean.adjust, "00")) {
                    if(TextUtils.equals("01",dataBean.oneforone)){
                        showMoreDialog(dataBean);
                    }else{
                        DoAdjustActivity.start(CoursePlanFragment.this, dataBean.ctid, stids, RequestCode.HANDLE_COURSE_ADJUST);
                    }
                }
            }
        });

        // autoRefresh starts the refresh animation and fires onRefresh, so this reloads the list
        // the same way a pull does.
        viewModel.getRefreshData().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mSmartRefreshLayout.autoRefresh();
            }
        });
        viewModel.getStids().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                stids = s;
            }
        });

        // Receives the result of the changeClassTable call made in onActivityResult. The HUD shown
        // there is dismissed here whether the call succeeded or not. A null response yields a
        // failure toast with no message text.
        viewModel.getChangeClassData().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(@Nullable ResponseData responseData) {
                mHud.dismiss();
                if (responseData != null && responseData.isSucceed()) {
                    ToastUtil.toastCenter(getActivity(), "操作成功");
                } else {
                    ToastUtil.toastCenter(getActivity(), "操作失败，" + (responseData == null ? "" : responseData.errmsg));
                }
            }
        });
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        mAdapter = new CoursePlanAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    public static CoursePlanFragment newInstance(String comeFrom, String systid, String stid) {
        Bundle args = new Bundle();
        args.putString("come_from", comeFrom);
        args.putString("systid", systid);
        args.putString("stid", stid);
        CoursePlanFragment fragment = new CoursePlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_plan_stu;
    }




    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * The order matters: arguments, then presenter and view model, then adapter, then listeners,
     * then the first non-appending load.
     */
    @Override
    protected void initPage() {
        super.initPage();
        getIntentData();
        initPageData();
        initPageView();
        initPageListener();
        presenter.getStudentCoursePlan(false, mComeFrom, mSystid, mStid);
    }

    @Override
    public void showLoading(boolean loading) {
    }

    /**
     * Empties the list and runs setDataStatus, so the empty view shows and any spinner stops.
     */
    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    /**
     * When no more pages exist, the load-more is finished after a 1 ms delay, marked successful,
     * with the no-more-data flag set. Otherwise the flag is cleared so pulling up can load again.
     */
    @Override
    public void isNoMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * isLoad false replaces the rows and true appends a page. For example, 10 rows plus a 10-row
     * page gives 20, while a refresh returning 10 rows leaves 10.
     */
    @Override
    public void getListDataSuccess(List<StudentDataBean.StudentCoursePlanBean.DataBean> list, boolean isLoad) {
        if (!isLoad) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * Casts the host to StudentDetailsActivity, so this fragment must be attached to one.
     */
    @Override
    public void setTotalNum(int totalNum) {
        ((StudentDetailsActivity) getActivity()).setCoursePlanNum(totalNum);
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
        // A failed reload clears the list. A failed load-more keeps the rows already shown.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        setDataStatus();
    }

    /**
     * Runs after every load outcome. It dismisses the HUD, ends whichever of refresh and load-more
     * is active, and shows the empty view only when no rows remain.
     */
    private void setDataStatus() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful adjustment from DoAdjustActivity reloads the list through autoRefresh.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.HANDLE_COURSE_ADJUST) {
            mSmartRefreshLayout.autoRefresh();
        }
        // showMoreDialog stored the lesson's current time in the view model before launching, so
        // an unchanged class_time sends no request. Otherwise the HUD is shown, the new time is
        // stored and changeClassTable is called. The answer arrives in the getChangeClassData
        // observer.
        if (requestCode == RequestCode.SET_CLASS_TIME && resultCode == Activity.RESULT_OK) {
            String cdate = data.getStringExtra("class_time");
            if (TextUtils.equals(cdate, viewModel.getClassTime())) {
                return;
            }
            mHud.show();
            viewModel.setClassTime(cdate);
            viewModel.changeClassTable();
        }


    }


    /**
     * Opens the history screen with the student's name from the hosting StudentDetailsActivity and
     * the same come_from, systid and stid this fragment was created with.
     */
    @OnClick(R.id.tv_history_course_plan)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), HistoryCourseSchedulingActivity.class);
        intent.putExtra("student_name", ((StudentDetailsActivity)getActivity()).getStuName());
        intent.putExtra("come_from", mComeFrom);
        intent.putExtra("systid", mSystid);
        intent.putExtra("stid", mStid);
        startActivity(intent);
    }

    /**
     * Lets the host reload the list. It clears the no-more-data state first, so load-more works
     * again after an earlier end of list. Once the activity is gone, it does nothing.
     */
    public void refresh() {
        if (isViewFinished()) {
            return;
        }
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getStudentCoursePlan(false, mComeFrom, mSystid, mStid);
    }

    @Override
    public void setPresenter(StudentDetailsContract.Presenter presenter) {

    }
    /**
     * Offers two actions for a lesson whose oneforone is "01". The chosen label picks the branch,
     * and the dialog is dismissed after either choice.
     */
    private void showMoreDialog(
            final StudentDataBean.StudentCoursePlanBean.DataBean bean) {
        List<String> items = new ArrayList<>();
        items.add("调整上课时间");
        items.add("调至其他排课");
        if (items.isEmpty()) {
            ToastUtil.toastCenter(getActivity(), "暂无可操作项");
            return;
        }
        final String[] data = items.toArray(new String[items.size()]);
        dialogMultiSelect =
                new DialogMultiSelect(
                        getActivity(),
                        data,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String s = data[i];
                                switch (s) {
                                    case "调至其他排课":
                                        DoAdjustActivity.start(CoursePlanFragment.this, bean.ctid, stids, RequestCode.HANDLE_COURSE_ADJUST);
                                        break;
                                    case "调整上课时间":
                                        Intent intent = new Intent(getActivity(), SetCourseScheduleClassTimeActivity.class);
                                        // Builds the time as exactdate, a space, then
                                        // starttime-endtime. It stores that string so
                                        // onActivityResult can tell whether the user changed it.
                                        String cdate = bean.exactdate + " " + bean.starttime + "-" + bean.endtime;
                                        intent.putExtra("class_time", cdate);
                                        viewModel.setClassTime(cdate);
                                        startActivityForResult(intent, RequestCode.SET_CLASS_TIME);
                                        break;
                                }
                                dialogMultiSelect.dismiss();
                            }
                        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
}
