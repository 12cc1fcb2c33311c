/*
 * Shows punch-in statistics for one month as a list, and lets the user switch to another month.
 * When the view is created, it sets the query year and month to the current ones, creates the
 * presenter, sets up the list and the refresh layout, and then asks the presenter for data. The
 * presenter reads the month back through getQueryTime and reports through the success, fail,
 * noData and loading callbacks. Picking a different month in the year-month dialog updates the
 * query fields and starts a pull refresh, which requests the data again. Tapping a row with a
 * non-empty day opens the per-day detail screen.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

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
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.YMDatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class TeaPunchInStatisticByMonthFragment extends Fragment implements TeaCenterContact.StatisticByMonthView {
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

    /**
     * The adapter is built on the same mDataList instance, so the list is changed in place and
     * never replaced.
     */
    private TeaStatisticByMonthAdapter recAdapter;
    private List<TeaPunchInStatisticMonthData.DataBean> mDataList;
    private KProgressHUD mHud;
    private YMDatePickerDialog ymDatePickerDialog;
    private Context context;
    private Unbinder unbinder;
    private TeaCenterContact.StatisticByMonthPresenter presenter;

    /**
     * The query fields hold the month being shown. The current fields keep the values read in
     * initData and bound the picker. Month strings may carry a leading zero, which is stripped
     * before parsing.
     */
    String queryMonth;
    String queryYear;
    String currentMonth;
    String currentYear;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is also a liveness check: the callbacks below return early while it is
        // null.
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initViews, because the views read queryYear and queryMonth and
        // the adapter takes mDataList.
        initData();
        initViews();
        // The first load passes false, so getListDataSuccess replaces the list instead of
        // appending to it.
        presenter.getListData(false);
    }

    protected void initData() {
        mDataList = new ArrayList<>();
        currentMonth = TimeUtil.getCurrentMon();
        currentYear = TimeUtil.getCurrentYear();
        queryMonth = TimeUtil.getCurrentMon();
        queryYear = TimeUtil.getCurrentYear();
        // The presenter field is set only through setPresenter, so the load in onViewCreated
        // depends on this construction having called it.
        new StatisticByMonthPresenterImpl(this);
    }

    protected void initViews() {
        // The label uses the same year-month format that is written again after a month is picked
        // in the dialog.
        mTvSort.setText(queryYear + "年" + queryMonth + "月");
        mHud = HUDUtils.create(getActivity());
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        recAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<TeaPunchInStatisticMonthData.DataBean>() {
            @Override
            public void onItemClick(TeaPunchInStatisticMonthData.DataBean dataBean, int i) {
                // Rows with an empty day are ignored, so only rows tied to a day open the detail
                // screen.
                if (!TextUtils.isEmpty(dataBean.day)) {
                    TeaPunchInStatisticByDayActivity.startDayDetailActivity(getActivity(), dataBean.day);
                }

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_tea_punch_in_statistic, container, false);
        // The unbinder is kept so onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_sort, R.id.fl_type})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the frame and the label fall through to open the same dialog.
            case R.id.fl_type:
            case R.id.tv_sort:
                showYmDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void showYmDialog() {
        // The dialog is built once and reused, so its initial selection and bounds come from the
        // field values at the first opening.
        if (ymDatePickerDialog == null) {
            // The years run from five before the current year up to the current year. Months run
            // from 1 up to the current month, with any leading zero stripped before parsing.
            ymDatePickerDialog = new YMDatePickerDialog.Builder(context)
                    .setSelectYear(Integer.parseInt(queryYear))
                    .setMaxYear(Integer.parseInt(currentYear))
                    .setMinYear(Integer.parseInt(currentYear) - 5)
                    .setMaxMonth(Integer.parseInt(CommonUtil.replaceStartZero(currentMonth)))
                    .setSelectMonth(Integer.parseInt(CommonUtil.replaceStartZero(queryMonth)))
                    .setMinMonth(1)
                    .setOnDateSelectedListener(new YMDatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onCancel() {
                            ymDatePickerDialog.cancel();
                        }

                        @Override
                        public void onDateSelected(int[] ymData) {
                            String year = ymData[0] + "";
                            // Months are padded to two digits, so 7 becomes "07" and 12 stays
                            // "12", matching the format the query string is built from.
                            String month = ymData[1] >= 10 ? ymData[1] + "" : "0" + ymData[1];
                            ymDatePickerDialog.dismiss();
                            // Re-picking the month already shown only closes the dialog, without
                            // reloading.
                            if (TextUtils.equals(year, queryYear) && TextUtils.equals(month, queryMonth)) {
                                return;
                            }
                            queryYear = year;
                            queryMonth = month;
                            mTvSort.setText(queryYear + "年" + queryMonth + "月");
                            // autoRefresh fires the refresh listener set in initRecyclerView,
                            // which requests the data for the new month.
                            mRefreshLayout.autoRefresh();
                        }
                    }).create();
        }
        ymDatePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. This is why the callbacks check getView() before
        // touching them.
        unbinder.unbind();
    }


    @Override
    public boolean isViewFinished() {
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void getListDataSuccess(List<TeaPunchInStatisticMonthData.DataBean> data, boolean isLoadMore) {
        // Results may arrive after the view is gone, so they are dropped in that case.
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // A refresh clears the old rows and then adds the new ones. For example, 3 old rows
        // followed by 5 fetched ends with 5 rows, not 8.
        if (!isLoadMore) {
            mDataList.clear();
            recAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        // Null data leaves the list empty, so noData shows the empty view.
        if (data != null) {
            mDataList.addAll(data);
        }
        recAdapter.notifyDataSetChanged();
        noData();
    }

    public void initRecyclerView() {
        recAdapter = new TeaStatisticByMonthAdapter(getActivity(), mDataList);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(context, mRv, 12);
        mRv.setAdapter(recAdapter);
        // Load-more is off, so this fragment only ever requests with isLoadMore false.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets the no-more-data flag that noMoreData may have set.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });

    }

    /**
     * 没有更多数据
     */
    @Override
    public void noMoreData() {
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        // The flag is set 2000 ms later. By then the view may have been unbound, hence the null
        // check inside.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }, 2000);
    }

    /**
     * 没有全部数据
     */
    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        // The empty view is shown exactly when the list holds no rows, whether after success or
        // after failure.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isShow) {
        // mHud stays null until initViews runs, so calls made before that are ignored.
        if (isViewFinished() || mHud == null) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getAllTeaNum(int num) {
        recAdapter.setAllNum(num);
    }

    @Override
    public String getQueryTime() {
        // Joins year and month with a hyphen, so month "05" gives the year followed by "-05".
        return queryYear + "-" + queryMonth;
    }

    @Override
    public void getListDataFail(String failData) {
        if (context == null || getActivity() == null || getView() == null) {
            return;
        }
        // Only the active animation is finished as failed. The old rows stay, and the empty view
        // reflects them.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
        mRlPb.setVisibility(View.GONE);
        noData();
    }

    @Override
    public void setPresenter(TeaCenterContact.StatisticByMonthPresenter presenter) {
        this.presenter = presenter;
    }
}
