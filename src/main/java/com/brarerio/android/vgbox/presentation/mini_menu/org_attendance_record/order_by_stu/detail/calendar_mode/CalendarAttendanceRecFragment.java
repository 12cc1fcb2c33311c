/*
 * Shows one student's attendance history on a month/week calendar and reports dates the user taps
 * to its host. onAttach reads the student ids from the "stuInfo" argument that newInstance stores,
 * and initData asks the presenter for the dates that have records. onGetHasRecDateSuccess turns
 * the returned list into per-day scheme marks, tracks the earliest and latest record dates, and
 * then scrolls the calendar through setSortflg. The header TextViews step between months or return
 * to today, and onAppbarChange expands the calendar or slides the month pager according to a
 * scroll distance passed in from outside.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HasRecDateResponse;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.AttendanceRecDetailFragment;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarAttendanceRecFragment extends AttendanceRecDetailFragment
        implements OrderByStuContact.StuTodayPunchInRecView {
    private static final String TAG = "CalendarAttendanceRecFragment";
    @BindView(R.id.tv_last_month)
    TextView mTvLastMonth;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    private View view;
    private WeekViewPager mWeekPager;
    MonthViewPager monthViewPager;
    int scrollPosition;

    private Context context;

    private int calendarHeight = SizeUtil.dip2px(getActivity(), 70), calendarLayoutOldHeight;
    private boolean isShowCalendarTabTitle;

    /**
     * Scheme marks keyed by the record date with its hyphens removed (yyyy-MM-dd gives yyyyMMdd);
     * rebuilt from scratch on each successful load and handed whole to setSchemeDate.
     */
    private Map<String, Calendar> map;

    /**
     * Earliest and latest record dates seen, as yyyy-MM-dd strings compared lexicographically,
     * which matches date order while every part is zero-padded; setSortflg scrolls to one of them,
     * and both become null when an empty list arrives.
     */
    private String minDate, maxDate;

    private String mClaid;
    private String mStid;
    private String mStPhone;
    private String mOrgid;
    /**
     * Sort direction remembered between loads: true scrolls to the latest record, false to the
     * earliest; initData starts it at true.
     */
    private boolean mIsReserve;

    private OrderByStuContact.StuTodayPunchInRecPresenter stuTodayPunchInRecPresenter;
    private int mMonthViewheight;
    private float mMonthY;
    private OnCalendarClickCallBack onCalendarClickCallBack;
    private int dialogHeight = SizeUtil.dip2px(getActivity(), 240);

    /**
     * Stores the student record under "stuInfo"; onAttach reads it back, so creating the fragment
     * any other way leaves getArguments() null there.
     */
    public static CalendarAttendanceRecFragment newInstance(StuAttendanceResponse.DataBean dataBean) {

        Bundle args = new Bundle();

        CalendarAttendanceRecFragment fragment = new CalendarAttendanceRecFragment();
        args.putSerializable("stuInfo", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        calendarHeight = SizeUtil.dip2px(getActivity(), 70);
        new StuTodayPunchInRecPresenterImpl(this);
        // stuTodayPunchInRecPresenter is assigned only in setPresenter, so it must already be set
        // when this line runs.
        stuTodayPunchInRecPresenter.requestData();
        map = new HashMap<>();
        mIsReserve = true;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {

        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        super.initViews();
        monthViewPager = mCalendarLayout.findViewById(R.id.vp_month);
        mWeekPager = mCalendarLayout.findViewById(R.id.vp_week);
        // Shows today's date as yyyy-MM-dd, with handleZero padding a one-digit month and day.
        mTvDate.setText(mCalendarView.getCurYear() + "-" + handleZero("" + mCalendarView.getCurMonth()) + "-" + handleZero("" + mCalendarView.getCurDay()));

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mTvDate.setText(calendar.getYear() + "-" + handleZero("" + calendar.getMonth()) + "-" + handleZero("" + calendar.getDay()));

                // Selections with isClick false update the label only; the host is told about a
                // date only when isClick is true, and it receives the label's yyyy-MM-dd text.
                if(onCalendarClickCallBack != null && isClick){
                    onCalendarClickCallBack.onItemSelect(mTvDate.getText().toString());
                }
            }
        });
        calendarLayoutOldHeight = mCalendarLayout.getLayoutParams().height;
        mMonthViewheight = monthViewPager.getLayoutParams().height;
        mMonthY = monthViewPager.getY();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_calendar_attendance_rec;
    }

    /**
     * Does nothing while mCalendarLayout is null, that is, before the views are bound or after
     * they are released.
     */
    public void expand() {
        if (mCalendarLayout == null) return;
        mCalendarLayout.expand(100);
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getStPhone() {
        return mStPhone;
    }

    @Override
    public String getStid() {
        return mStid;
    }


    @Override
    public void setClaid(String claid) {
        this.mClaid = claid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host receives date taps only if it implements OnCalendarClickCallBack; otherwise the
        // callback stays null and onCalendarSelect skips it.
        if(context instanceof OnCalendarClickCallBack){
            onCalendarClickCallBack = (OnCalendarClickCallBack) context;
        }
        // Loads stid, phone and orgid from the "stuInfo" argument; mClaid is not set here and
        // arrives only through setClaid.
        updateData((StuAttendanceResponse.DataBean) getArguments().getSerializable("stuInfo"));
    }

    @OnClick({R.id.tv_last_month, R.id.tv_date, R.id.tv_next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last_month:// 上个月
                mCalendarView.scrollToPre(true);
                break;
            case R.id.tv_date:
                // Tapping the date label jumps back to today.
                mCalendarView.scrollToCurrent(true);
                break;
            case R.id.tv_next_month:// 下个月
                mCalendarView.scrollToNext(true);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onGetStuInfoFailed(String errMsg) {
        Debug.log(TAG, errMsg);
    }

    @Override
    public void onGetHasRecDateSuccess(HasRecDateResponse hasRecDateResponse) {
        // A null response leaves the previous marks in place, but setSortflg still runs with the
        // stored min and max dates.
        if (hasRecDateResponse != null) {
            // Clearing first means dates missing from the new list lose their marks when the map
            // is passed to setSchemeDate.
            map.clear();
            if (hasRecDateResponse.list != null) {
                addAttendOrLeaveData(hasRecDateResponse.list);
            }
            mCalendarView.setSchemeDate(map);
            mCalendarLayout.showCalendarView();
        }
        setSortflg(mIsReserve);
    }

    @Override
    public void refreshData() {
        // Repeats the request that initData makes, with the same presenter and the ids currently
        // held.
        stuTodayPunchInRecPresenter.requestData();
    }

    /**
     * 添加每日出勤、请假、缺勤人数
     */
    private void addAttendOrLeaveData(List<HasRecDateResponse.ListBean> list) {
        // An empty list resets both bounds, so setSortflg then scrolls to today when the direction
        // is latest-first, or stays put when it is earliest-first.
        if (CommonUtil.isListEmpty(list)) {
            minDate = null;
            maxDate = null;
        } else {
            // Only the first entry is compared for the minimum and only the last for the maximum,
            // so the list must arrive in ascending date order; bounds from earlier loads are kept
            // unless the new list widens them.
            if (minDate == null || minDate.compareTo(list.get(0).data) > 0) {
                minDate = list.get(0).data;
            }
            if (maxDate == null || maxDate.compareTo(list.get(list.size() - 1).data) < 0) {
                maxDate = list.get(list.size() - 1).data;
            }
        }
        for (HasRecDateResponse.ListBean bean : list) {
            if (bean != null && bean.data != null) {
                String[] split = bean.data.split("-");
                // A NumberFormatException from any part skips just this entry, and the loop
                // continues with the next one.
                try {
                    int year = Integer.parseInt(split[0]);
                    // Strips a leading zero before parsing, for example "05" becomes 5; the map
                    // key below still uses the original padded parts.
                    int month = split[1].startsWith("0") ? Integer.parseInt(split[1].replace("0", "")) : Integer.parseInt(split[1]);
                    int day = split[2].startsWith("0") ? Integer.parseInt(split[2].replace("0", "")) : Integer.parseInt(split[2]);
                    map.put(split[0] + split[1] + split[2], getSchemeCalendar(year, month, day, bean.attendCnt, bean.leaveCnt, bean.absenceCnt));
                } catch (NumberFormatException e) {
                }

            }
        }
    }

    /**
     * 添加出勤日期
     *
     * @param hisAttend
     */
    private void addAttendOrLeaveData(List<String> hisAttend,boolean isAttend) {
        if (CommonUtil.isListEmpty(hisAttend)) {
            minDate = null;
            maxDate = null;
        } else {
            if (minDate == null || minDate.compareTo(hisAttend.get(0)) > 0) {
                minDate = hisAttend.get(0);
            }
            if (maxDate == null || maxDate.compareTo(hisAttend.get(hisAttend.size() - 1)) < 0) {
                maxDate = hisAttend.get(hisAttend.size() - 1);
            }
        }
        for (String date : hisAttend) {
            if (date != null) {
                String[] split = date.split("-");
                try {
                    int year = Integer.parseInt(split[0]);
                    int month = split[1].startsWith("0") ? Integer.parseInt(split[1].replace("0", "")) : Integer.parseInt(split[1]);
                    int day = split[2].startsWith("0") ? Integer.parseInt(split[2].replace("0", "")) : Integer.parseInt(split[2]);
                    map.put(split[0] + split[1] + split[2], getSchemeCalendar(year, month, day, isAttend));
                } catch (NumberFormatException e) {
                }

            }
        }
    }

    /**
     * Scrolls to the latest record date when isReserve is true, or to today if there is none. When
     * isReserve is false it scrolls to the earliest record date, or stays put if there is none.
     * Stored dates that cannot be parsed are ignored.
     */
    @Override
    public void setSortflg(boolean isReserve) {
        // Stored before any early return, so the next onGetHasRecDateSuccess applies the same
        // direction again.
        mIsReserve = isReserve;
        try {
            String[] dates =null;
            if (!isReserve) {
                if(minDate == null){
                    return;
                }
                dates = minDate.split("-");
            } else {
                if(maxDate == null){
                    mCalendarView.scrollToCurrent(true);
                    return;
                }
                dates = maxDate.split("-");
            }
            int year = Integer.parseInt(dates[0]);
            int month = dates[1].startsWith("0") ? Integer.parseInt(dates[1].replace("0", "")) : Integer.parseInt(dates[1]);
            int day = dates[2].startsWith("0") ? Integer.parseInt(dates[2].replace("0", "")) : Integer.parseInt(dates[2]);
            mCalendarView.scrollToCalendar(year, month, day, true);

        } catch (NumberFormatException |IndexOutOfBoundsException e) {
        }
    }

    /**
     * 设置数据
     *
     * @param data
     */
    @Override
    public void updateData(StuAttendanceResponse.DataBean data) {
        // A null bean keeps the ids from the previous call.
        if (data != null) {
            mStid = data.getStid();
            mStPhone = data.getStphone();
            mOrgid = data.getOrgid();
        }
    }

    /**
     * Maps an outside scroll distance to calendar state. Above 70 the layout is expanded.
     * Otherwise, an already expanded layout with isExpand set has its month pager slid by
     * moveMonthView. When mCalendarLayout is null the method returns without changing any view.
     */
    public void onAppbarChange(int scrollDistance, boolean isExpand) {

        /*切换原生的Calendarview的显示状态*/
        if (scrollDistance > 70) {
            isShowCalendarTabTitle = true;
        } else {
            isShowCalendarTabTitle = false;
        }
        if (mCalendarLayout == null) {
            return;
        }
        if (isShowCalendarTabTitle) {
            mCalendarLayout.expand(100);
        } else if(mCalendarLayout.isExpand() && isExpand){
            moveMonthView();
        }
        mCalendarLayout.showCalendarView();
    }

    @Override
    public void setPresenter(OrderByStuContact.StuTodayPunchInRecPresenter presenter) {
        this.stuTodayPunchInRecPresenter = presenter;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, boolean isSuccess) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor(isSuccess ? "#ff4443" : "#000000"));
        return calendar;
    }

    /**
     * Encodes the three counts as one comma-separated scheme string in attend, leave, absence
     * order; for example, 3, 1 and 0 give "3,1,0".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int attendCnt, int leaveCnt, int absenceCnt) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(attendCnt + "," + leaveCnt + "," + absenceCnt);
        return calendar;
    }

    /**
     * Pads a single character other than "0" with a leading zero: "5" gives "05", while "12" and
     * "0" come back unchanged.
     */
    private String handleZero(String targetStr) {
        StringBuffer buffer = new StringBuffer();
        if (targetStr.length() == 1 && !targetStr.equals("0")) {
            buffer.append("0");
        }
        buffer.append(targetStr);
        return buffer.toString();
    }

    public void onSelectSortFlg() {

    }

    private void moveMonthView() {

        // The row count is the week number of the date shown in mTvDate, as
        // TimeUtil.getWeekFromDayInMonth reports it, minus one; week 3 gives 2 rows of 70 dp, a
        // translation of -140 dp.
        ViewPropertyAnimator animate = monthViewPager.animate();
        //向上平移周数乘每行高度
        animate.setDuration(150)
                .translationY(-SizeUtil.dip2px(getActivity(),70) * (TimeUtil.getWeekFromDayInMonth(mTvDate.getText().toString()) - 1)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).start();
    }


  /**
   * Returns the 1-based week row of the date within its month on a Sunday-first grid: (day + first
   * weekday - 1) / 7 + 1, so in a month starting on Wednesday (3), day 5 gives 7 / 7 + 1 = 2.
   */
  static  int getWeekOfMonth(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(calendar.getYear(),calendar.getMonth()-1,1);
        int week = getFirstWeekdayOfMonth(calendar);
        return (calendar.getDay() + week - 1) / 7 + 1;
    }

  /**
   * Returns the weekday of the month's first day as 0 for Sunday through 6 for Saturday; the month
   * is lowered by one because java.util.Calendar months start at zero.
   */
  static  int getFirstWeekdayOfMonth(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(calendar.getYear(),calendar.getMonth()-1,1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Implemented by the host context to receive a tapped date as yyyy-MM-dd text.
     */
    public interface OnCalendarClickCallBack{
        void onItemSelect(String date);
    }

}
