/*
 * Shows one month's punch-in statistics for the user id passed in the arguments, with a year/month
 * picker and pull-to-refresh. When the view is created, initData sets both the selected and the
 * maximum year and month to the current ones and creates the presenter, which hands itself back
 * through setPresenter. initView then builds the list, and the first getMonthData request is sent.
 * The presenter reads the month back through getQueryTime and reports through getListDataSuccess,
 * getListDataFail, noData, noMoreData and showLoading, each of which returns early once the
 * fragment has lost its context or activity. Picking a different month stores it and calls
 * autoRefresh, whose listener requests data again.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TabNumInterface;
import com.brarerio.android.vgbox.presentation.tea_center.statistic.StatisticByMonthPresenterImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;
import com.brarerio.android.vgbox.widget.dateTimePicker.YMDatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class TeaPunchInFragment extends Fragment implements TeaCenterContact.StatisticByMonthView {
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    private Context context;
    private TabNumInterface tabNumInterface;
    /**
     * year and month hold the current selection as strings; months chosen in the picker are zero
     * padded, so 3 is stored as "03". maxYear and maxMonth cap the picker.
     */
    String year;
    String maxYear;
    String month;
    String maxMonth;
    private YMDatePickerDialog ymDatePickerDialog;
    private TeaPunchInRecAdapter recAdapter;
    private List<TeaPunchInStatisticMonthData.DataBean> mDataList;
    private Unbinder unbinder;
    private KProgressHUD mHud;
    private TeaCenterContact.StatisticByMonthPresenter presenter;

    /**
     * The uid is stored under "arg_uid" and read back by onViewCreated and by the refresh listener
     * for every request.
     */
    public static TeaPunchInFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("arg_uid", uid);
        TeaPunchInFragment fragment = new TeaPunchInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_tea_punch_in_statistic, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so later presenter callbacks must not reach
        // them.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: it creates the presenter and sets year and month, which
        // initView's title and the request on the next lines both need.
        initData();
        initView();
        // Relies on the fragment being created through newInstance; otherwise getArguments()
        // returns null.
        presenter.getMonthData(getArguments().getString("arg_uid"));
    }

    protected void initView() {
        mTvSort.setText(year + "年" + month + "月");
        mHud = HUDUtils.create(getActivity());
        initRecyclerView();
    }

    @Override
    public void getListDataFail(String msg) {
        // Returns early once the fragment is detached or its view is gone, because the view fields
        // may already be cleared.
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        // Ends whichever refresh or load-more animation is running, marked as failed.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        mRlPb.setVisibility(View.GONE);
        // The list is not changed on failure, so noData shows the empty view only if no rows were
        // loaded before.
        noData();
    }

    @Override
    public String getQueryTime() {
        // Hyphen-joined year and month of the latest selection, for example "2023-03" when year is
        // "2023" and month is "03".
        return year + "-" + month;
    }

    /**
     * 初始化所需数据
     */
    protected void initData() {
        // This list is handed to the adapter and then changed in place, so it must not be replaced
        // with a new list.
        mDataList = new ArrayList<>();
        maxMonth = TimeUtil.getCurrentMon();
        maxYear = TimeUtil.getCurrentYear();
        month = TimeUtil.getCurrentMon();
        year = TimeUtil.getCurrentYear();

        // the presenter registers itself through setPresenter
        new StatisticByMonthPresenterImpl(this);
    }

    public void initRecyclerView() {
        recAdapter = new TeaPunchInRecAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(context, mRv, 12);
        mRv.setAdapter(recAdapter);
        // With load-more off, data is fetched only by the first request and by pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // Adds a 100dp footer gap, converted to pixels, below the list.
        mRv.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100)));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that noMoreData may have set on an earlier request.
                mRefreshLayout.setNoMoreData(false);
                presenter.getMonthData(getArguments().getString("arg_uid"));
            }
        });
    }

    @Override
    public boolean isViewFinished() {
        // Unlike the other guards, this one does not check getView().
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        if (tabNumInterface != null) {
            // Reports the current row count to the host activity, but only when the host
            // implements TabNumInterface.
            tabNumInterface.onNumUpdate(4, mDataList.size());
        }
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        // The flag is set 2000 ms later; the null check covers the case where the view was unbound
        // during the delay.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host does not have to implement TabNumInterface; if it does not, count updates are
        // skipped.
        if (context instanceof TabNumInterface) {
            tabNumInterface = (TabNumInterface) context;
        }
    }

    @OnClick({R.id.tv_sort, R.id.fl_type})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
            case R.id.fl_type:
                showYmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) {
            return;
        }
        if (mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    public void showYmDialog() {
        // The dialog is built once and reused. Its limits are fixed at that point: the maximum is
        // the current year and month, the minimum year is five less than the maximum, and the
        // minimum month is 1.
        if (ymDatePickerDialog == null) {
            ymDatePickerDialog = new YMDatePickerDialog.Builder(context)
                    .setSelectYear(Integer.parseInt(year))
                    .setMaxYear(Integer.parseInt(maxYear))
                    .setMinYear(Integer.parseInt(maxYear) - 5)
                    .setMaxMonth(Integer.parseInt(CommonUtil.replaceStartZero(maxMonth)))
                    .setSelectMonth(Integer.parseInt(CommonUtil.replaceStartZero(month)))
                    .setMinMonth(1)
                    .setOnDateSelectedListener(new YMDatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int[] dates) {
                            String yearNew = dates[0] + "";
                            // Pads single-digit months, so 3 becomes "03", to match the stored
                            // month string format.
                            String monthNew = dates[1] < 10 ? "0" + dates[1] : (dates[1] + "");
                            ymDatePickerDialog.dismiss();
                            // Picking the month that is already selected does nothing and does not
                            // reload.
                            if (TextUtils.equals(yearNew, year) && TextUtils.equals(monthNew, month)) {
                                return;
                            }
                            year = yearNew;
                            month = monthNew;
                            mTvSort.setText(year + "年" + month + "月");
                            // autoRefresh fires the refresh listener, which requests data again;
                            // getQueryTime now returns the new month.
                            mRefreshLayout.autoRefresh();

                        }

                        @Override
                        public void onCancel() {
                            ymDatePickerDialog.cancel();
                        }
                    }).create();
        }
        ymDatePickerDialog.show();
    }

    @Override
    public void getListDataSuccess(List<TeaPunchInStatisticMonthData.DataBean> list, boolean isMore) {
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // When isMore is false this is a fresh load: old rows are cleared and the refresh is
        // finished. Otherwise the load-more is finished and the new rows are appended.
        if (!isMore) {
            mDataList.clear();
            recAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        // A null list is treated as empty; the adapter is still notified and the empty view is
        // updated.
        if (list != null) {
            mDataList.addAll(list);
        }
        recAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getAllTeaNum(int all) {
    }

    @Override
    public void setPresenter(TeaCenterContact.StatisticByMonthPresenter presenter) {
        this.presenter = presenter;
    }
}
