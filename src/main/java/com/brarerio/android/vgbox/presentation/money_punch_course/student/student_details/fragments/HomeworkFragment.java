/*
 * Shows one student's homework as a paged list inside a pull-to-refresh layout, and opens a detail
 * screen when a row is tapped. startLoading reads the three arguments stored by newInstance,
 * builds the presenter and HUD, creates the list and adapter, attaches the listeners, then asks
 * for the first page. The presenter answers through the HomeworkView callbacks. These replace or
 * extend dataBeanList, which is the same list the adapter holds, then notify the adapter and call
 * setDataStatus to stop spinners and toggle the empty view. Pull-to-refresh and a RESULT_OK return
 * from the homework detail screen both reload from the first page.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details.HomeworkExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsPresenter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFragment extends FragmentBase implements StudentDetailsContract.HomeworkView{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private HomeworkAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so the callbacks change it in place and then
     * notify. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<StudentDataBean.StudentHomeworkBean.DataBean> dataBeanList;

    private String mStid;
    private String mSystid;
    private String mComeFrom;
    private KProgressHUD mHud;
    private StudentDetailsContract.Presenter presenter;
    /**
     * Used only for HomeworkDetailsActivity. The example screen is started without a result, so
     * coming back from it never reloads the list.
     */
    private static final int DETAILS_CODE = 1;

    /**
     * Stores the origin tag and both ids under the keys getIntentData reads back. All three are
     * passed unchanged to every presenter request.
     */
    public static HomeworkFragment newInstance(String comeFrom, String systid,String stid) {
        Bundle args = new Bundle();
        args.putString("come_from", comeFrom);
        args.putString("systid", systid);
        args.putString("stid", stid);
        HomeworkFragment fragment = new HomeworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getIntentData() {
        mComeFrom = getArguments().getString("come_from");
        mSystid = getArguments().getString("systid");
        mStid = getArguments().getString("stid");
    }

    private void initPageData() {
        presenter = new StudentDetailsPresenter(getContext());
        ((StudentDetailsPresenter) presenter).setView(this);
        mHud = HUDUtils.create(getContext());
    }

    private void initPageListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The boolean comes back as loadMore: true appends the next page, while the
                // refresh below passes false so the list is replaced.
                presenter.getStudentHomework(true, mComeFrom, mSystid, mStid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getStudentHomework(false, mComeFrom, mSystid, mStid);
            }
        });
        mAdapter.setOnClickListener(new HomeworkAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows whose sample equals "00" open the example screen with a bean copied from
                // the row. Every other value opens the regular detail screen by id.
                // TextUtils.equals returns false for a null sample instead of throwing, so such
                // rows take the else branch.
                if(TextUtils.equals(dataBeanList.get(position).sample,"00")){
                    StudentDataBean.StudentHomeworkBean.DataBean dataBean = dataBeanList.get(position);
                    AfterClassListBean.DataBean bean = new AfterClassListBean.DataBean();
                    // Each text field passes through StringUtils.handleString before copying,
                    // while content below is copied as is.
                    bean.createtime = StringUtils.handleString(dataBean.createtime);
                    bean.name = StringUtils.handleString(dataBean.name);
                    bean.picurl = StringUtils.handleString(dataBean.homeworkpicurl);
                    bean.id = StringUtils.handleString(dataBean.id);
                    bean.title = StringUtils.handleString(dataBean.title);;
                    bean.isExampleFlg = true;
                    bean.content = dataBean.content;
                    Intent intent = new Intent(getContext(), HomeworkExampleDetailsActivity.class);
                    intent.putExtra("example_bean", bean);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), HomeworkDetailsActivity.class);
                    intent.putExtra("homework_id", dataBeanList.get(position).id);
                    // Started for a result so that onActivityResult can reload the list when this
                    // screen reports RESULT_OK.
                    startActivityForResult(intent, DETAILS_CODE);
                }
            }
        });
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        // The cast works because this is the ArrayList just created. Later clears and additions
        // show up in the list once notifyDataSetChanged runs.
        mAdapter = new HomeworkAdapter((ArrayList<StudentDataBean.StudentHomeworkBean.DataBean>) dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Runs at the end of every data outcome. It dismisses the HUD, ends whichever refresh or
     * load-more is running, and shows the empty view only when the list has no rows, for example 0
     * rows after noData.
     */
    private void setDataStatus() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh();
        }
        if(mSmartRefreshLayout.isLoading()){
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList!=null && dataBeanList.size()>0? View.GONE:View.VISIBLE);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    /**
     * Runs all setup in order. The arguments must be read before the presenter is called, and
     * initPageView must run before initPageListener because the item-click listener is set on the mAdapter
     * created there.
     */
    @Override
    protected void startLoading() {
        super.startLoading();

        getIntentData();
        initPageData();
        initPageView();
        initPageListener();
        presenter.getStudentHomework(false, mComeFrom, mSystid, mStid);
    }

    /**
     * Intentionally empty, because the presenter is created and wired in initPageData.
     */
    @Override
    public void setPresenter(StudentDetailsContract.Presenter presenter) {

    }

    @Override
    public boolean isViewFinished() {
        // True once the fragment is detached, so there is no activity, or once its activity is
        // finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void getListDataSuccess(List<StudentDataBean.StudentHomeworkBean.DataBean> list, boolean loadMore) {
        // A refresh drops the old rows first. For example, 10 rows followed by a load-more of 10
        // gives 20, but a refresh of 10 gives 10.
        if(!loadMore){
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
        // isLoading is still true here because setDataStatus has not run yet. A failed load-more
        // therefore keeps earlier pages, while a failed first load or refresh empties the list and
        // shows the empty view.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        setDataStatus();
    }

    @Override
    public void showLoading(boolean isShow) {
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void isNoMoreData(boolean isNoMore) {
        if(isNoMore){
            // Ends the load-more and marks that no further data exists, so the footer stops
            // offering more. Passing false below clears that mark, so paging can resume after a
            // refresh.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        }else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setTotalNum(int totleNum) {
        ((StudentDetailsActivity) getActivity()).setHomeworkNum(totleNum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the homework detail screen triggers a reload. The HUD shown here
        // is dismissed by setDataStatus when the presenter answers.
        if (resultCode == Activity.RESULT_OK && requestCode == DETAILS_CODE) {
            mHud.show();
            presenter.getStudentHomework(false, mComeFrom, mSystid, mStid);
        }
    }
}
