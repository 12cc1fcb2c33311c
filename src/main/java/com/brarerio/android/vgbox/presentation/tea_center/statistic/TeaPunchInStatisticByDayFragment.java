/*
 * Shows one day's tea punch-in statistics in a refreshable list, with a date label that opens a
 * picker limited to the last five years up to today. onViewCreated reads the chosen date from the
 * "ymd" argument or today, creates the presenter, sets up the list and asks the presenter for
 * data. The presenter reads the date back through getQueryTime and answers through the view
 * callbacks, which fill mDataList, end the refresh or load-more state and toggle the empty view.
 * mDataList is shared with the adapter, so each change to it is followed by notifyDataSetChanged.
 * A row's detail callback opens a centered dialog with the full entry.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class TeaPunchInStatisticByDayFragment extends Fragment implements TeaCenterContact.StatisticByDayView {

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
     * Created in initData and handed by reference to the adapter; a first-page result replaces its
     * contents and a load-more result appends to them.
     */
    private List<TeaPunchInStatisticDayData.DataBean> mDataList;
    private TeaStatisticByDayAdapter recAdapter;
    private Unbinder unbinder;
    private TeaCenterContact.StatisticByDayPresenter presenter;
    /**
     * The current* fields hold today's date and the selected* fields hold the shown date, all as
     * strings. The equals checks for the adapter's flag match only when both use the same
     * zero-padding.
     */
    String currentYear;
    String currentMonth;
    String currentDay;
    String selectedYear;
    String selectedMonth;
    String selectedDay;
    private DatePickerDialog ymdDatePickerDialog;
    private Dialog mPunchInDetailDialog;
    private KProgressHUD mHud;
    /**
     * Set in onAttach; the callbacks treat a null here as a sign the fragment is not attached.
     */
    private Context context;


    private void initListener() {
        // Uses recAdapter, so it must run after initRecyclerView.
        recAdapter.setClickDetailCallback(new TeaStatisticByDayAdapter.ClickDetailCallback() {
            @Override
            public void showDetailDialog(String nickName, String date, String content, String teaNum) {
                showPunchInDetailDialog(nickName, date, content, teaNum);
            }
        });
    }


    /**
     * initData reads this argument and splits it on "-", so it must have the form year-month-day,
     * such as "yyyy-MM-dd".
     */
    public static TeaPunchInStatisticByDayFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("ymd", param1);
        TeaPunchInStatisticByDayFragment fragment = new TeaPunchInStatisticByDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPunchInDetailDialog(String nickName, String date, String content, String teaNum) {
        // Ignores a tap while a detail dialog is already open or when the host is finishing;
        // otherwise it builds a new dialog each time.
        if (mPunchInDetailDialog != null && mPunchInDetailDialog.isShowing()) return;
        if (ContextUtils.isContextFinishing(context)) return;

        mPunchInDetailDialog = new Dialog(context, R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_show_tea_punch_in_detail, null);

        TextView title = (TextView) v.findViewById(R.id.tv_title);
        ImageView close = (ImageView) v.findViewById(R.id.iv_close);
        TextView time = (TextView) v.findViewById(R.id.tv_date);
        TextView internal = (TextView) v.findViewById(R.id.tv_internal);
        TextView teaNumTv = (TextView) v.findViewById(R.id.tv_total_time);
        LinearLayout mTimeroot = (LinearLayout) v.findViewById(R.id.ll_alltime);

        // Lets long content scroll inside its TextView instead of growing the dialog.
        internal.setMovementMethod(ScrollingMovementMethod.getInstance());
        title.setText(nickName);
        time.setText(date);
        internal.setText(content);
        teaNumTv.setText(teaNum);

        // An empty or null tea count hides the whole total row rather than showing a blank value.
        if(TextUtils.isEmpty(teaNum)){
            mTimeroot.setVisibility(View.GONE);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPunchInDetailDialog.dismiss();
            }
        });

        mPunchInDetailDialog.setContentView(v);
        mPunchInDetailDialog.setCanceledOnTouchOutside(true);
        mPunchInDetailDialog.setCancelable(true);
        mPunchInDetailDialog.show();

        // The window attributes are changed after show: the dialog is centered, its height wraps
        // the content, and 235 dp is converted to pixels for the device density to set its width.
        Window window = mPunchInDetailDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewUtils.dp2px(context, 235.0F);
        window.setAttributes(params);
    }

    /**
     * Needs initData to have run first, because initRecyclerView uses mDataList and the selected
     * date strings. The HUD created here is the one showLoading toggles.
     */
    protected void initViewsAndLoadData() {
        mHud = HUDUtils.create(getActivity());
        initRecyclerView();
        initListener();
        // The presenter field is set only through setPresenter, so it must be assigned before this
        // call.
        presenter.getListData(false);
    }

    @Override
    public void getListDataFail(String msg) {
        // Ignored once detached. Otherwise both a pending refresh and a pending load-more are
        // closed as failed, so neither indicator keeps spinning.
        if(context == null || getActivity() == null) return;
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
    public String getQueryTime() {
        // The presenter uses this string for its query. The parts are joined as stored, so their
        // padding is whatever initData or the picker gave them.
        return selectedYear + "-" + selectedMonth + "-" + selectedDay;
    }

    protected void initData() {
        currentMonth = TimeUtil.getCurrentMon();
        currentYear = TimeUtil.getCurrentYear();
        currentDay = TimeUtil.getCurrentDay();
        // When arguments are present, the "ymd" string must split into at least three parts. Fewer
        // parts throw ArrayIndexOutOfBoundsException, and a missing key gives a null string and a
        // NullPointerException on split.
        if (getArguments() != null) {
            String parameter = getArguments().getString("ymd");
            String[] ymd = parameter.split("-");
            selectedYear = ymd[0];
            selectedMonth = ymd[1];
            selectedDay = ymd[2];
        } else {
            selectedMonth = TimeUtil.getCurrentMon();
            selectedYear = TimeUtil.getCurrentYear();
            selectedDay = TimeUtil.getCurrentDay();
        }

        mDataList = new ArrayList<>();

        // 默认的
        mTvSort.setText(selectedYear + "年" + selectedMonth + "月" + selectedDay + "日");
        // The presenter is constructed with this view, and the returned object is not kept here.
        // The presenter field is filled only if setPresenter is called for it.
        new StatisticByDayPresenterImpl(this);
    }

    public void initRecyclerView() {
        recAdapter = new TeaStatisticByDayAdapter(getActivity(), mDataList);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.setAdapter(recAdapter);
        // The adapter gets month-day as its label. The flag is true only when the selected day
        // string equals today's day string and the selected year and month are the current ones.
        String timeStamp = selectedMonth + "-" + selectedDay;
        recAdapter.setDate(timeStamp, selectedYear.equals(currentYear) && selectedMonth.equals(currentMonth)
                && selectedDay.equals(currentDay));
        recAdapter.notifyDataSetChanged();

        // Load-more stays off while the list does not fill the screen, and the content ignores
        // touches during a refresh.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so load-more works again after the list is
                // reloaded.
                mRefreshLayout.setNoMoreData(false);
                presenter.getListData(false);
            }
        });
        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The true argument marks the result as a page that getListDataSuccess appends.
                presenter.getListData(true);
            }
        });
    }


    @Override
    public boolean isViewFinished() {
        // True when the fragment is not attached or the host activity is finishing; used to skip
        // UI work after the screen is gone.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noData() {
        if(isViewFinished()) return;
        // The empty view is visible exactly when the list is empty after the latest change.
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {
        if(context == null || getActivity() == null) return;
        // The no-more-data footer is set after 2000 ms. The null check covers the views being
        // unbound in the meantime, because unbind sets mRefreshLayout to null.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }, 2000L);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.fl_type, R.id.tv_sort})
    public void onClick(View v) {
        // The date label and the type frame both open the same date picker.
        switch (v.getId()) {
            case R.id.fl_type:
            case R.id.tv_sort:
                showYmdDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_tea_punch_in_statistic, container, false);
        // Keeps the unbinder so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetTotalTeaNum(int num) {
        // Passes the number of loaded rows, together with the total tea number, to the adapter.
        recAdapter.setValueString(mDataList.size(), num);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViewsAndLoadData();
        // initViewsAndLoadData has already requested the first page, so this call issues a second
        // getListData(false) request.
        presenter.getListData(false);
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isViewFinished()) return;
        // mHud is null until initViewsAndLoadData runs, so earlier calls do nothing.
        if (mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    public void showYmdDialog() {
        // The picker is built once and reused, so its limits and first selection come from the
        // values at first creation. Years run from five before the current year up to the current
        // year, and months and days run from 1 up to today's month and day.
        if (ymdDatePickerDialog == null
        ) {
            ymdDatePickerDialog = new DatePickerDialog.Builder(context)
                    .setSelectYear(Integer.parseInt(selectedYear)).setMaxYear(Integer.parseInt(currentYear))
                    .setMinYear(Integer.parseInt(currentYear) - 5)
                    .setMaxMonth(Integer.parseInt(CommonUtil.replaceStartZero(currentMonth)))
                    .setSelectMonth(Integer.parseInt(CommonUtil.replaceStartZero(selectedMonth))).setMinMonth(1)
                    .setMaxDay(Integer.parseInt(CommonUtil.replaceStartZero(currentDay)))
                    .setSelectDay(Integer.parseInt(CommonUtil.replaceStartZero(selectedDay))).setMinDay(1)
                    .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                        @Override
                        public void onCancel() {
                            ymdDatePickerDialog.cancel();
                        }

                        @Override
                        public void onDateSelected(int[] date) {
                            String year = date[0] + "";
                            // Month and day go through handleZero before the string comparison
                            // below, so a picked date matches the stored one only when that
                            // formatting agrees with it.
                            String month = CommonUtil.handleZero(date[1] + "");
                            String day = CommonUtil.handleZero(date[2] + "");
                            ymdDatePickerDialog.dismiss();
                            // Picking the date already shown only closes the picker, with no
                            // reload.
                            if (TextUtils.equals(year, selectedYear) && TextUtils.equals(month, selectedMonth)
                                    && TextUtils.equals(day, selectedDay))
                                return;
                            selectedYear = year;
                            selectedMonth = month;
                            selectedDay = day;
                            // The old rows are dropped and the adapter is relabelled before
                            // autoRefresh starts a refresh. The refresh listener then reloads the
                            // first page for the new date.
                            mDataList.clear();
                            String timeStamp = selectedMonth + "-" + selectedDay;
                            recAdapter.setDate(timeStamp, selectedYear.equals(currentYear)
                                    && selectedMonth.equals(currentMonth) && selectedDay.equals(currentDay));
                            recAdapter.notifyDataSetChanged();
                            mRefreshLayout.autoRefresh();
                            mTvSort.setText(selectedYear + "年" + selectedMonth + "月" + selectedDay + "日");
                        }
                    }).create();
        }
        ymdDatePickerDialog.show();
    }


    @Override
    public void getListDataSuccess(List<TeaPunchInStatisticDayData.DataBean> list, boolean isLoadMore) {
        // Results that arrive after the fragment detaches are dropped.
        if (context == null || getActivity() == null) return;
        mRlPb.setVisibility(View.GONE);
        // A first-page result empties the list and closes the refresh indicator; a load-more
        // result closes the load-more indicator and is appended.
        if (!isLoadMore) {
            mDataList.clear();
            recAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        // A null list adds nothing, so a null first page leaves the list empty and the empty view
        // shown.
        if (list != null) {
            mDataList.addAll(list);
        }
        recAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void setPresenter(TeaCenterContact.StatisticByDayPresenter presenter) {
        this.presenter = presenter;
    }
}
