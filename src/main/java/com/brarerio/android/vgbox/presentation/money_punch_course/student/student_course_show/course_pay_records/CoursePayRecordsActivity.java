/*
 * Lists a student's payment records for one course in a pull-to-refresh list and lets the user set
 * a new end date on each record before saving the changed ones. onCreate reads the ids and labels
 * from the intent, creates the presenter, builds the list and listeners, then requests the first
 * page. The presenter answers through the contract callbacks, which update the shared row list and
 * end in setDataStatus. Picking a date writes it into a row and enables save. save sends the ids
 * and dates of the rows that were set and, on success, closes the screen with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class CoursePayRecordsActivity extends BaseActivity implements CoursePayRecordsContract.View {

    /**
     * Intent extra keys: TYPE selects the record mode, where "02" shows the stale-dated hint, and
     * COURSE_NAME fills the title after the student name.
     */
    public static final String TYPE = "type";
    public static final String COURSE_NAME = "course_name";
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvSave;
    @BindView(R.id.tv_stale_dated_hint)
    TextView mTvStaleDatedHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private String mType;
    private String stuName;
    private CoursePayRecordsContract.Presenter presenter;
    /**
     * Rows backing the adapter; initView hands this same list instance to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList;
    private CoursePayRecordsAdapter mAdapter;
    private KProgressHUD mHud;
    private String systid;
    private String stid;
    private String courseName;
    private String paymentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pay_records);
        unbinder = ButterKnife.bind(this);

        // The loading layout stays visible until the first setDataStatus call hides it.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters: initData creates the presenter and HUD, initView builds mAdapter, and
        // initListener then attaches to that adapter; swapping these steps leaves fields null when
        // they are used.
        getIntentData();
        initData();
        initView();
        initListener();
        // The first load passes false, the same flag that pull-to-refresh sends.
        presenter.getDataList(false, systid, stid, paymentId);
    }

    private void getIntentData() {
        mType = getIntent().getStringExtra(TYPE);
        stuName = getIntent().getStringExtra("student_name");
        courseName = getIntent().getStringExtra(COURSE_NAME);

        systid = getIntent().getStringExtra("systid");
        stid = getIntent().getStringExtra("stid");
        paymentId = getIntent().getStringExtra("payment_id");
    }

    private void initData() {
        // The presenter registers itself with this view through setPresenter
        new CoursePayRecordsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes true and refresh passes false; getListDataSuccess keeps or
                // clears the current rows according to the flag it receives.
                presenter.getDataList(true, systid, stid, paymentId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getDataList(false, systid, stid, paymentId);
            }
        });
        mAdapter.setOnClickListener(new CoursePayRecordsAdapter.OnClickListener() {
            @Override
            public void onValidTimeClick(int position, String time) {
               showYMDDialog(position, time);
            }
        });
    }

    private void initView() {
        mTvTitle.setText(stuName + "·" + courseName);

        mTvSave.setText("保存");
        // Save stays disabled until a date is chosen in the picker.
        mTvSave.setEnabled(false);

        mTvStaleDatedHint.setVisibility(TextUtils.equals(mType, "02") ? View.VISIBLE : View.GONE);

        dataBeanList = new ArrayList<>();
        mAdapter = new CoursePayRecordsAdapter(dataBeanList);
        mAdapter.setType(mType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            default:
                break;
        }
    }


    private void save() {
        // Builds two parallel comma lists from only the rows whose end time was set in the picker.
        // For example, rows with stdid 5 (set), 7 (unset) and 9 (set) give "5,9" and the two
        // matching dates in the same order. If no row was set, both strings are empty and are
        // still sent.
        StringBuffer stdids = new StringBuffer();
        StringBuffer endTimes = new StringBuffer();
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (!TextUtils.isEmpty(dataBeanList.get(i).settingEndTime)) {
                stdids.append(dataBeanList.get(i).stdid + ",");
                endTimes.append(dataBeanList.get(i).settingEndTime + ",");
            }
        }

        //去掉最后<,>
        if (stdids.length() > 0) {
            stdids.deleteCharAt(stdids.length() - 1);
        }

        if (endTimes.length() > 0) {
            endTimes.deleteCharAt(endTimes.length() - 1);
        }
        // The HUD is dismissed in setDataStatus, which runs from either update callback.
        mHud.show();
        presenter.updatePayEndTime(stdids.toString(), endTimes.toString());
    }

    @Override
    public void getListDataSuccess(List<PaymentBean.PaymentDetailsBean.DataBean> datas, boolean isRefresh) {
        // When isRefresh is false the old rows are dropped; otherwise the new rows are appended
        // after them.
        if (!isRefresh) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(datas);

        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String message) {
        ToastUtil.toastCenter(this, message);
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void isNoMoreData(boolean noData) {
        if (noData) {
            // Ends the load-more after a 1 ms delay, marked as successful and with no more data,
            // so further pulls stop requesting pages; the false branch resets the no-more-data
            // state.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setPresenter(CoursePayRecordsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessEndTime() {
        setDataStatus();
        ToastUtil.toastCenter(this, "保存成功");
        // RESULT_OK tells the caller that end times changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailEndTime(String message) {

        setDataStatus();
        ToastUtil.toastCenter(this, message);
    }

    /**
     * 设置数据状态
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    private void showYMDDialog(final int position , String validTime) {
        // Today is parsed from yyyy-MM-dd into year, month and day; the picker starts on today
        // unless the row already has a time.
        String now = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] nows = now.split("-");
        int begYear = Integer.parseInt(nows[0]);
        int begMonth = Integer.parseInt(nows[1]);
        int begDay = Integer.parseInt(nows[2]);

        int selectYear = begYear, selectMonth = begMonth, selectDay = begDay;
        // validTime must be year, month and day joined by dashes; a shorter or non-numeric value
        // throws while parsing here.
        if (!TextUtils.isEmpty(validTime)) {
            String[] endArray = validTime.split("-");
            selectYear = Integer.parseInt(endArray[0]);
            selectMonth = Integer.parseInt(endArray[1]);
            selectDay = Integer.parseInt(endArray[2]);
        }

        // The selectable range runs from today to the last day of the year three years on; if
        // today falls in year Y, the last day that can be chosen is 31 December of Y+3.
        DatePickerDialog.Builder dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)

                //以当前时间为准，加3年
                .setMaxYear(begYear + 3)
                .setMaxMonth(12)
                .setMaxDay(31)

                //能选择的最小时间
                .setMinYear(begYear)
                .setMinMonth(begMonth)
                .setMinDay(begDay);

        dialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] data) {
                // The chosen date is stored on the row as year-month-day, with month and day
                // passed through CommonUtil.handleZero. The row is then redrawn and save is
                // enabled; nothing is sent until save runs.
                dataBeanList.get(position).settingEndTime = data[0] + "-" + CommonUtil.handleZero("" + data[1]) + "-" + CommonUtil.handleZero("" + data[2]);
                mAdapter.notifyItemChanged(position);
                mTvSave.setSelected(true);
                mTvSave.setEnabled(true);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.create().show();
    }
}
