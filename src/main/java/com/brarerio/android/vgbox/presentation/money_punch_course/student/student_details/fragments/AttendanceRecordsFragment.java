/*
 * Shows the current student's attendance records in a pull-to-refresh list and opens either the
 * full record list or a single record for editing. Three ids arrive through the arguments set by
 * newInstance, and every request passes them unchanged to getStudentAttendanceRecords, with a flag
 * that separates a refresh from a load-more. The presenter answers through the
 * AttendanceRecordsView callbacks. These rewrite dataBeanList, the list instance shared with the
 * adapter, then end the HUD and pull states and toggle the empty view. When a launched screen
 * returns RESULT_OK, the list reloads and the host is told through OnFragmentDataChangeCallback.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.StuAttendanceDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsPresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordsFragment extends FragmentBase implements
        StudentDetailsContract.AttendanceRecordsView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_all_attendance_records)
    TextView mTvAllAttendanceRec;

    /**
     * mComeFrom, mSystid and mStid are read once from the arguments and reused unchanged for every
     * request and for the all-records screen.
     */
    private String mComeFrom;
    private String mSystid;
    private String mStid;
    private StudentDetailsContract.Presenter presenter;
    /**
     * The one list instance handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<PunchInRecStuResponse.DataBean> dataBeanList;
    private AttendanceRecordsAdapter mAdapter;
    /**
     * Shown only before the reload in onActivityResult; setDataStatus dismisses it when any reply
     * arrives.
     */
    private KProgressHUD mHud;
    /**
     * Null unless the host activity implements OnFragmentDataChangeCallback.
     */
    private OnFragmentDataChangeCallback onDataChangeCallback;


    private void getIntentData() {
        // The keys must match those written by newInstance, and the fragment must be created
        // through it so that getArguments() is not null.
        mComeFrom = getArguments().getString("come_from");
        mSystid = getArguments().getString("systid");
        mStid = getArguments().getString("stid");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attendance_records;
    }

    @Override
    @Nullable
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * Order matters. The ids are read first and the presenter and hud are created next. initPageView
     * builds mAdapter before initPageListener uses it, and only then is the first page requested.
     */
    @Override
    protected void initPage() {
        super.initPage();
        getIntentData();
        initPageData();
        initPageView();
        initPageListener();
        presenter.getStudentAttendanceRecords(false, mComeFrom, mSystid, mStid);
    }

    private void initPageData() {
        // The presenter is created here instead of arriving through setPresenter, and it gets this
        // fragment as its view.
        presenter = new StudentDetailsPresenter(getContext());
        ((StudentDetailsPresenter) presenter).setView(this);
        mHud = HUDUtils.create(getContext());
    }

    private void initPageListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean>() {
            @Override
            public void onItemClick(PunchInRecStuResponse.DataBean item, int position) {
                // Uses the same request code as the all-records screen, so both paths reach the
                // same reload in onActivityResult.
                StuAttendanceDetailActivity.startActivity(AttendanceRecordsFragment.this, item, 2, RequestCode.EDIT_STUDENT_INFO_CODE);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh passes false so the reply replaces the list; a load-more passes true
                // so the reply is appended.
                AttendanceRecordsFragment.this.presenter.getStudentAttendanceRecords(false, mComeFrom, mSystid, mStid);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                AttendanceRecordsFragment.this.presenter.getStudentAttendanceRecords(true, mComeFrom, mSystid, mStid);
            }
        });
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        mAdapter = new AttendanceRecordsAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
    }

    /**
     * Stores the three ids under the keys that getIntentData reads.
     */
    public static AttendanceRecordsFragment newInstance(String comeFrom, String systid, String stid) {
        Bundle args = new Bundle();
        args.putString("come_from", comeFrom);
        args.putString("systid", systid);
        args.putString("stid", stid);

        AttendanceRecordsFragment fragment = new AttendanceRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(StudentDetailsContract.Presenter presenter) {

    }

    @Override
    public void showLoading(boolean requestActive) {

    }

    @Override
    public void setTotalNum(int totalNum) {
        if (isViewFinished()) return;
    }

    @Override
    public void getListDataSuccess(List<PunchInRecStuResponse.DataBean> dataBeanList, boolean isLoadMore) {
        // A refresh reply replaces the contents, and a load-more reply is added after the rows
        // already shown. With 10 rows, a load-more of 10 gives 20, while a refresh of 10 leaves
        // 10.
        if (!isLoadMore) {
            this.dataBeanList.clear();
        }
        this.dataBeanList.addAll(dataBeanList);
        // Needed because the adapter holds this same list and is not told of changes any other
        // way.
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String errorMsg) {
        ToastUtil.toastCenter(getContext(), errorMsg);
        // A failure empties the list after the toast, so the empty view shows instead of old rows.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void noData() {
        // An empty reply clears the list so that the empty view shows.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void isNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends loading after 1
            // ms and shows the no-more-data state. The else branch resets that state so load-more
            // works again.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Runs after every reply, so the HUD and any running pull action end whether the request
     * succeeded or not. The empty view shows exactly when the list has no rows.
     */
    private void setDataStatus() {
        if (mHud.isShowing())
            mHud.dismiss();
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();

        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isViewFinished() {
        // True once the host activity is gone or closing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @OnClick(R.id.tv_all_attendance_records)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), AttendanceRecordsActivity.class);
        // The host must be StudentDetailsActivity, or this cast fails.
        intent.putExtra("student_name", ((StudentDetailsActivity) getActivity()).getStuName());
        intent.putExtra("come_from", mComeFrom);
        intent.putExtra("systid", mSystid);
        intent.putExtra("stid", mStid);
        startActivityForResult(intent, RequestCode.EDIT_STUDENT_INFO_CODE);
    }

    public void setAllPunchNum(int size) {
        // With size 7, the label reads 全部考勤(7).
        mTvAllAttendanceRec.setText("全部考勤(" + size + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launched screens use EDIT_STUDENT_INFO_CODE, and only a RESULT_OK return triggers
        // the reload from the first page.
        if (requestCode == RequestCode.EDIT_STUDENT_INFO_CODE && resultCode == Activity.RESULT_OK) {
            mHud.show();
            presenter.getStudentAttendanceRecords(false, mComeFrom, mSystid, mStid);
            // Tells the host to refresh its own data, which needs a host that implements
            // OnFragmentDataChangeCallback.
            onDataChangeCallback.onDataChange();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // instanceof is already false for null, so a host without the interface leaves the
        // callback unset.
        if (context != null && context instanceof OnFragmentDataChangeCallback) {
            onDataChangeCallback = (OnFragmentDataChangeCallback) context;
        }
    }
}
