/*
 * Shows the tea punch-in statistics of a single day as a refreshable list, with a date picker to
 * change the day and a dialog for one entry's detail. The day comes from an optional "ymd" extra
 * in year-month-day form, or else from TimeUtil's current date; getQueryTime joins it for the
 * presenter. onCreate binds the views, reads the date and creates the presenter, then builds the
 * list and loads it. Results come back through the view callbacks, and the success callback
 * refills mDataList, the list the adapter shares.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class TeaPunchInStatisticByDayActivity extends BaseActivity
    implements TeaCenterContact.StatisticByDayView {

  /**
   * The recycler, progress overlay, empty view and refresh layout are all driven by the list
   * callbacks further down.
   */
  @BindView(R.id.rv) RecyclerView mRv;
  @BindView(R.id.pb) ProgressBar mPb;
  @BindView(R.id.tv_no_content) TextView mTvNoContent;
  @BindView(R.id.img_no_content) ImageView mImgNoContent;
  @BindView(R.id.empty_view) RelativeLayout mEmptyView;
  @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rl_pb) RelativeLayout mRlPb;

  /**
   * Assigned only through setPresenter; every later call through it depends on that having
   * happened.
   */
  private TeaCenterContact.StatisticByDayPresenter presenter;

  @BindView(R.id.tv_sort) TextView mTvSort;
  @BindView(R.id.img_back) ImageView mImgBack;
  @BindView(R.id.rl_top) RelativeLayout mRlTop;

  private DatePickerDialog ymdDatePickerDialog;
  String selectedYear, selectedMonth, selectedDay;//当前选中月份
  String currentYear, currentMonth, currentDay;//实际当前月份的年月与天
  private KProgressHUD mHud;
  private TeaStatisticByDayAdapter recAdapter;
  private Dialog mPunchInDetailDialog;
  /**
   * The same instance is handed to the adapter in initRecyclerView and is only cleared and
   * refilled in place, so adapter notifications reflect every change.
   */
  private List<TeaPunchInStatisticDayData.DataBean> mDataList;

  private void initListener() {
    // Row taps in the adapter arrive here with the text for the detail dialog.
    recAdapter.setClickDetailCallback(new TeaStatisticByDayAdapter.ClickDetailCallback() {
      @Override public void showDetailDialog(String place, String time,String content,
              String count) {
        showPunchInDetailDialog(place,time, content,count);
      }
    });
  }

  private void showPunchInDetailDialog(String place, String time,String content,
                                       String count) {
    // Only one detail dialog shows at a time; a tap while one is open is ignored, and each later
    // tap builds a new Dialog and layout.
    if (mPunchInDetailDialog != null && mPunchInDetailDialog.isShowing()) {
      return;
    }
    mPunchInDetailDialog = new Dialog(this, R.style.transdialog);
    View mView = LayoutInflater.from(this).inflate(R.layout.dialog_show_tea_punch_in_detail, null);
    TextView tvTitle = mView.findViewById(R.id.tv_title);
    ImageView ivClose = mView.findViewById(R.id.iv_close);
    TextView tv_date = mView.findViewById(R.id.tv_date);
    TextView tv_internal = mView.findViewById(R.id.tv_internal);
    TextView tv_total_time = mView.findViewById(R.id.tv_total_time);
    LinearLayout ll_alltime = mView.findViewById(R.id.ll_alltime);

    //可滑动
    tv_internal.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv_internal.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

    tvTitle.setText(place);
    tv_date.setText(time);
    tv_internal.setText(content);
    tv_total_time.setText(count);

    // A null or empty count hides the whole total-time row; any other value is shown as given.
    if (TextUtils.isEmpty(count)){
      ll_alltime.setVisibility(View.GONE);
    }

    // 关闭对话框
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener reads the field when it runs, which is the dialog it was built with,
        // because no new dialog can be created while this one shows.
        mPunchInDetailDialog.dismiss();
      }
    });

    mPunchInDetailDialog.setContentView(mView);
    mPunchInDetailDialog.setCanceledOnTouchOutside(true);
    mPunchInDetailDialog.setCancelable(true);
    mPunchInDetailDialog.show();

    // The window attributes are set after show(): the dialog is centred, 235dp wide converted to
    // pixels, and as tall as its content.
    Window dialogWindow = mPunchInDetailDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = ViewUtils.dp2px(this,235);
    dialogWindow.setAttributes(lp);
  }

  /**
   * ymd must use dashes between year, month and day, because initData splits the extra on "-".
   */
  public static void startDayDetailActivity(Context context,String ymd){
    Intent intent = new Intent(context,TeaPunchInStatisticByDayActivity.class);
    intent.putExtra("ymd",ymd);
    context.startActivity(intent);
  }

  @Override
  public void getListDataFail(String msg) {
    if (isViewFinished()) {
      return;
    }
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh(false);
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore(false);
    }
    mRlPb.setVisibility(View.GONE);
    noData();
  }

  @Override public String getQueryTime() {
    // Joins the stored strings unchanged, so with month "05" and day "09" the result ends in
    // "-05-09"; the form depends on where the values came from.
    return selectedYear + "-" + selectedMonth + "-" + selectedDay;
  }

  protected void initData() {
    currentMonth = TimeUtil.getCurrentMon();
    currentYear = TimeUtil.getCurrentYear();
    currentDay = TimeUtil.getCurrentDay();
    // The extra must split into at least three dash-separated parts; fewer throws
    // ArrayIndexOutOfBoundsException before the list is built.
    if (getIntent().getStringExtra("ymd")!=null){
      String [] ymd = getIntent().getStringExtra("ymd").split("-");
      selectedYear = ymd[0];
      selectedMonth = ymd[1];
      selectedDay = ymd[2];
    }else {
      selectedMonth = TimeUtil.getCurrentMon();
      selectedYear = TimeUtil.getCurrentYear();
      selectedDay = TimeUtil.getCurrentDay();
    }
    mDataList = new ArrayList<>();
    //日期选择
    mTvSort.setText(selectedMonth+"月"+selectedDay+"日");

    // The instance is not kept here; the presenter field is filled only via setPresenter, which
    // must have run before initPageAndLoad uses presenter.
    new StatisticByDayPresenterImpl(this);
  }

  public void initRecyclerView() {
    recAdapter = new TeaStatisticByDayAdapter(this,mDataList);
    mRv.setLayoutManager(new LinearLayoutManager(this));
    mRv.setAdapter(recAdapter);

    // The flag is true only when the selected year, month and day all equal today's strings,
    // compared as text, and tells the adapter whether the chosen day is today.
    recAdapter.setDate(selectedMonth + "-" + selectedDay,selectedYear.equals(currentYear)
            && selectedMonth.equals(currentMonth) && selectedDay.equals(currentDay));
    recAdapter.notifyDataSetChanged();

    // Load-more is not offered while the rows do not fill the screen, and the content ignores
    // touches during a refresh.
    mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    mRefreshLayout.setDisableContentWhenRefresh(true);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // A pull resets the no-more-data state before asking again for the first page with
        // loadMore false.
        mRefreshLayout.setNoMoreData(false);
        presenter.getListData(false);
      }
    });
  }

  @Override public boolean isViewFinished() {
    return isFinishing();
  }

  /**
   * Must run after initData, because initRecyclerView reads mDataList and the selected date, and
   * this method calls presenter.
   */
  protected void initPageAndLoad() {
    initRecyclerView();
    initListener();
    presenter.getListData(false);
  }

  @Override public void noData() {
    if (isViewFinished()) {
      return;
    }
    // The empty view follows mDataList, not the last response, so a failure after earlier data
    // keeps the old rows visible.
    mEmptyView.setVisibility(CommonUtil.isListEmpty(mDataList) ? View.VISIBLE : View.GONE);
  }

  @Override public void noMoreData() {
    if (isViewFinished()) {
      return;
    }
    // Sets the no-more-data flag 2000 ms later rather than at once.
    mRefreshLayout.postDelayed(new Runnable() {
      @Override public void run() {
        mRefreshLayout.setNoMoreData(true);
      }
    }, 2000);
  }

  @OnClick({R.id.img_back, R.id.rl_top})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.rl_top:
        showYmdDialog();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tea_punch_in_statistic_by_day);
    ButterKnife.bind(this);
    initData();
    initPageAndLoad();
    presenter.getListData(false);
  }

  @Override public void onGetTotalTeaNum(int num) {
    // Passes the number of rows now in mDataList together with the server's total; recAdapter must
    // already exist, so this relies on initRecyclerView having run.
    recAdapter.setValueString(mDataList.size(), num);
  }

  @Override public void showLoading(boolean needshow) {
    if (isViewFinished()) {
      return;
    }
    // Does nothing while mHud is null.
    if (mHud != null) {
      if (needshow) {
        mHud.show();
      } else {
        mHud.dismiss();
      }
    }
  }

  /**
   * 年月日
   */
  public void showYmdDialog() {
    // Built once and reused, so its bounds and initial selection come from the values at the first
    // opening. The year range runs from the current year minus 5 up to the current year, and month
    // and day are capped by today's month and day. The parseInt calls throw if the selected
    // strings are not numeric.
    if (ymdDatePickerDialog==null){
      ymdDatePickerDialog = new DatePickerDialog.Builder(this)
              .setSelectYear(Integer.parseInt(selectedYear))
              .setMaxYear(Integer.parseInt(currentYear))
              .setMinYear(Integer.parseInt(currentYear)-5)
              .setMaxMonth(Integer.parseInt(CommonUtil.replaceStartZero(currentMonth)))
              .setSelectMonth(Integer.parseInt(CommonUtil.replaceStartZero(selectedMonth)))
              .setMinMonth(1)
              .setMaxDay(Integer.parseInt(CommonUtil.replaceStartZero(currentDay)))
              .setSelectDay(Integer.parseInt(CommonUtil.replaceStartZero(selectedDay)))
              .setMinDay(1)
              .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int[] selectedDate) {
                  String year = "" + selectedDate[0];
                  String month = CommonUtil.handleZero(selectedDate[1] + "");
                  String day = CommonUtil.handleZero(selectedDate[2] + "");
                  ymdDatePickerDialog.dismiss();
                  // Choosing the shown day only closes the picker. The test compares strings, so
                  // it matches only when handleZero yields the same form as the stored values.
                  if (TextUtils.equals(year, selectedYear) && TextUtils.equals(month, selectedMonth) && TextUtils.equals(day,selectedDay)) {
                    return;
                  }
                  selectedYear = year;
                  selectedMonth = month;
                  selectedDay = day;

                  // The old rows are cleared and the adapter's date is updated before autoRefresh.
                  // Its refresh listener then reloads page one using the new getQueryTime.
                  mDataList.clear();
                  recAdapter.setDate(selectedMonth + "-" + selectedDay,selectedYear.equals(currentYear)
                          && selectedMonth.equals(currentMonth) && selectedDay.equals(currentDay));
                  recAdapter.notifyDataSetChanged();

                  mRefreshLayout.autoRefresh();
                  mTvSort.setText(selectedMonth+"月"+selectedDay+"日");
                }

                @Override
                public void onCancel() {
                  ymdDatePickerDialog.cancel();
                }
              })
              .create();
    }
    ymdDatePickerDialog.show();
  }

  @Override
  public void getListDataSuccess(List<TeaPunchInStatisticDayData.DataBean> list, boolean isLoadMore) {
    if (isViewFinished()) {
      return;
    }
    mRlPb.setVisibility(View.GONE);
    // A fresh load replaces the rows and closes the refresh animation, while a load-more appends
    // and closes the footer. A null list adds nothing but still updates the empty view.
    if (!isLoadMore) {
      mDataList.clear();
      recAdapter.notifyDataSetChanged();
      mRefreshLayout.finishRefresh(true);
    } else {
      mRefreshLayout.finishLoadMore(true);
    }

    if (list != null) {
      mDataList.addAll(list);
    }

    recAdapter.notifyDataSetChanged();
    noData();
  }

  /**
   * Stores the presenter that later refresh and load calls go through.
   */
  @Override public void setPresenter(TeaCenterContact.StatisticByDayPresenter presenter) {
    this.presenter = presenter;
  }
}
