/*
 * Lists check-in records for students, with pull-to-refresh, paging and a filter by class.
 * initAndLoadData creates the presenter, the adapter over the shared dataBeanList and the
 * listeners, then asks the presenter for the first page. The presenter answers through the
 * CheckingInView callbacks, which fill or clear dataBeanList and call notifyDataSetChanged.
 * setDataStatus then ends any refresh and updates the empty view. Tapping a row turns its record
 * into a punch-in request and opens RechangePunchInInfoActivity; an OK result makes the host
 * activity reload.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.RechangePunchInInfoActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardContract;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main.IHudProgressLoadingCallback;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckingInFragment extends FragmentBase implements NoticeBoardContract.CheckingInView {

    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.tv_screen_type)
    TextView mTvScreenType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    /**
     * Set only when the host context implements the interface. Several methods call it without a
     * null check, so the host must implement it.
     */
    private IHudProgressLoadingCallback iHudProgressLoadingCallback;
    private NoticeBoardContract.Presenter presenter;
    /**
     * The filter passed on every list request. It is null before any pick, "" for all classes,
     * "-1" for the one-to-one entry, or else a class id.
     */
    private String classId;
    /**
     * The menu labels and the class records behind them. Label i, for i of 2 or more, belongs to
     * classDataList entry i - 2.
     */
    private List<String> mClassList;
    private List<ClassInfoBean.DataBean> classDataList;
    private StudyOrgListAdapter classAdapter;
    /**
     * The same list instance is handed to mAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    private CheckingInAdapter mAdapter;

    /**
     * Copies a list record into the item passed to the edit screen, with a PunchInRequestBean as
     * its punch-in package. punchInType picks which record field supplies the attend type: "01"
     * uses attendType and "02" uses type. Any other value sets neither the attend type nor
     * expendcnt.
     */
    private PunchInDataResponse.StuListBean getPunchInDataResponse(NoticeBoardStuBean.DataBean bean, String punchInType) {
        PunchInDataResponse.StuListBean item = new PunchInDataResponse.StuListBean();
        PunchInRequestBean request = new PunchInRequestBean();
        request.setStids(bean.stid);
        request.setClaid(bean.claid);

        if (TextUtils.equals(punchInType, "01")) {
            // A negative count is sent as 1, so -1 becomes 1. A count of 0 or more passes through
            // unchanged.
            request.setExpendcnt(bean.expendcnt < 0 ? 1 : bean.expendcnt);
            request.setAttendType(bean.attendType);
            request.setBack(bean.content);
            // When the chosen attend type is "04", no payment id, stdid or end time is copied.
            if (!"04".equals(bean.attendType)) {
                request.setPaymentid(bean.paymentid);
                // stdid falls back to removeStdid when it is empty.
                request.setStdid(TextUtils.isEmpty(bean.stdid) ? bean.removeStdid : bean.stdid);
                request.setEndtime(bean.endtime);
            }
        } else if (TextUtils.equals(punchInType, "02")) {
            request.setExpendcnt(bean.expendcnt);
            request.setAttendType(bean.type);
            if (!"04".equals(bean.type)) {
                request.setPaymentid(bean.paymentid);
                request.setStdid(TextUtils.isEmpty(bean.stdid) ? bean.removeStdid : bean.stdid);
                request.setEndtime(bean.endtime);
            }

        }
        // These setters run after the branch. So setBack(bean.back) replaces the content set in
        // the "01" branch, and setEndtime(payEndtime) replaces the endtime set in either branch.
        request.setBackupCode(bean.paymentpackagename);
        if (!TextUtils.isEmpty(bean.altercilid)) {//调课内容
            request.setSelectCourseName(bean.coursename);
            request.setAltercilid(bean.altercilid);
        }
        request.setBack(bean.back);
        request.setTypesign(bean.typesign);
        request.setLasthour(String.valueOf(bean.remaininghours));
        request.setEndtime(bean.payEndtime);
        request.setAttendOnly(bean.isNoSelectCourse);
        request.setCilid(bean.cilid);
        request.setCilname(bean.claname);
        request.setClaname(bean.claname);

        item.setBack(bean.back);
        item.setPunchInPkg(request);
        item.setStname(bean.stname);
        item.setStid(bean.stid);
        item.setPkgSize(bean.pkSize);
        item.setClaid(bean.claid);
        item.setPicurl(bean.picurl);
        item.setExpendcnt(bean.expendcnt);
        return item;
    }

    private void initPageData() {
        // The presenter reports back to this fragment as its view. setPresenter below is empty, so
        // this is the only link between them.
        presenter = new NoticeBoardPresenter(getContext());
        ((NoticeBoardPresenter) presenter).setView(this);
    }

    private void initPageListener() {
        // Load-more asks for the next page with the current classId, while refresh asks again from
        // the start.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getCheckingInList(true, classId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getCheckingInList(false, classId);
            }
        });
        mAdapter.setOnClickListener(new CheckingInAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps a subject id to its subject name for the edit screen. It holds at most one
                // entry, and none when subjectid is empty.
                HashMap mTeachersMap = new HashMap<>();
                NoticeBoardStuBean.DataBean bean = dataBeanList.get(position);
                if (!TextUtils.isEmpty(bean.subjectid)) {
                    mTeachersMap.put(bean.subjectid, bean.sname);
                }
                // Passes type "02". The start time is today's date in yyyy-MM-dd form, a space,
                // then the record's starttime. The result comes back in onActivityResult under
                // CHANGE_PUNCH_IN_INFO.
                RechangePunchInInfoActivity.startFromCourseConfirmActivity(CheckingInFragment.this, getPunchInDataResponse(bean, "02"),
                        TimeUtil.getDateWithFormater("yyyy-MM-dd") + " " + bean.starttime, bean.tname, bean.tuid,
                        bean.tphone, bean.ctid, bean.removeStdid, bean.removeSthid, bean.courseid, mTeachersMap, RequestCode.CHANGE_PUNCH_IN_INFO);
            }
        });
    }

    private void initPageView() {
        // The class filter stays disabled until initClassData receives a non-null list.
        mTvScreenType.setEnabled(false);
        dataBeanList = new ArrayList<>();
        mAdapter = new CheckingInAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Closes the loading hud and whichever of refresh or load-more is running, then shows the
     * empty view when the list has no rows.
     */
    private void setDataStatus() {
        iHudProgressLoadingCallback.showloading(false);
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on the filter toggles the popup: it opens when none is showing and is dismissed
     * otherwise.
     */
    private void showClassDialog() {
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(getActivity(), null,
                    mRlTopBar, classAdapter, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            PopUtils.updatePopupWindow(i);
                            PopUtils.popupWindowDismiss();
                            // The position maps to classId: 0 gives "", 1 gives "-1", and 3, for
                            // example, gives classDataList.get(1).getClaid().
                            if (i == 0) {
                                classId = "";
                            } else if (i == 1) {
                                classId = "-1";
                            } else if (i > 0) {
                                classId = classDataList.get(i - 2).getClaid();
                            }
                            // A new pick reloads with isLoadMore false, as a refresh does.
                            iHudProgressLoadingCallback.showloading(true);
                            presenter.getCheckingInList(false, classId);
                        }
                    });
        } else {
            PopUtils.popupWindowDismiss();
        }

    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_checking_in;
    }

    /**
     * The order matters here. initPageView creates mAdapter, which initPageListener then uses. The first
     * load runs before any class is picked, so classId is still null.
     */
    @Override
    protected void initAndLoadData() {
        super.initAndLoadData();
        initPageData();
        initPageView();
        initPageListener();
        presenter.getCheckingInList(false, classId);
    }

    @Override
    public void getCacheSuccess(List<NoticeBoardStuBean.DataBean> list) {
        // The list is filled in place so mAdapter sees the new rows. Unlike setDataStatus, this
        // touches no loading or refresh state.
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mTvEmptyView.setVisibility(
                dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
        // On failure the old rows are dropped, so the empty view appears after the toast.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    public void initClassData(List<ClassInfoBean.DataBean> list) {
        // A null list leaves the filter disabled and keeps any earlier menu.
        mTvScreenType.setEnabled(list != null);
        if (list == null) {
            return;
        }
        classDataList = new ArrayList<>();
        classDataList.addAll(list);
        mClassList = new ArrayList<>();
        // The two fixed entries take positions 0 and 1, which showClassDialog relies on. With two
        // classes, the menu has four labels.
        mClassList.add("全部班级");
        mClassList.add("一对一学员");
        for (int i = 0; i < classDataList.size(); i++) {
            mClassList.add(classDataList.get(i).getClaname());
        }
        classAdapter = new StudyOrgListAdapter(mClassList, getContext(), "");
    }

    @Override
    public void isNoMoreData(boolean isNoMore) {
        // finishLoadMore(1, true, true) ends loading after 1 ms as a success and marks that there
        // is no more data, so further pulls start no load. Otherwise the no-more flag is reset.
        if (isNoMore) {
            //是否不再触发加载更多事件
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public boolean isViewFinished() {
        // getContext is cast to Activity, so this works only while the fragment is attached to an
        // Activity.
        return ((Activity) getContext()).isFinishing();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload goes through the host activity rather than refreshData here, so the fragment
        // must sit in a NoticeBoardActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.CHANGE_PUNCH_IN_INFO) {
            iHudProgressLoadingCallback.showloading(true);
            ((NoticeBoardActivity) getActivity()).refreshData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IHudProgressLoadingCallback) {
            iHudProgressLoadingCallback = (IHudProgressLoadingCallback) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the RxApiManager entry under this tag, which is built from a fixed name plus the
        // current user's cache suffix.
        RxApiManager.get().cancel("appTodayHavePunchCardStu" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setPresenter(NoticeBoardContract.Presenter presenter) {

    }

    @OnClick(R.id.tv_screen_type)
    public void onViewClicked() {
        showClassDialog();
    }

    /**
     * Reloads the first page with the filter already chosen.
     */
    public void refreshData() {
        presenter.getCheckingInList(false, classId);
    }

    /**
     * Forwards the total count to the host, which must be a NoticeBoardActivity.
     */
    @Override
    public void setTotalNum(int toalNum) {
        ((NoticeBoardActivity) getActivity()).setCheckingInNum(toalNum);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void getListDataSuccess(List<NoticeBoardStuBean.DataBean> resultList, boolean isLoadMore) {
        // A refresh replaces the rows, while a load-more appends resultList after them.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(resultList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }
}
