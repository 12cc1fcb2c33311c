/*
 * Shows one month of face-scan records for one person on a calendar, with a bottom row that
 * describes the selected day. init reads the extras written by start, sets the starting month and
 * day, and asks the view model for that month. displayMonthData turns each returned day into a
 * calendar mark and a lookup entry stored under the same key. The arrow clicks fetch the
 * neighbouring month, scroll the calendar and retitle before the reply lands, and the reply
 * retitles again. onDateSelected fills the bottom row from the lookup, and tapping that row opens
 * the day view when the arrow is visible.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.MonthFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordHelper;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details.DayFaceRecordDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MonthFaceRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.calendar_month_face_record_details)
    CalendarView calendarView;
    @BindView(R.id.iv_month_face_record_details_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_month_face_record_details_name)
    TextView tvName;
    @BindView(R.id.iv_month_face_record_details_last_day)
    ImageView ivLastDay;
    @BindView(R.id.iv_month_face_record_details_date)
    TextView tvTitleDate;
    @BindView(R.id.iv_month_face_record_details_next_day)
    ImageView ivNextDay;
    @BindView(R.id.tv_month_face_record_details_bottom_date)
    TextView tvBottomDate;
    @BindView(R.id.tv_month_face_record_details_bottom_consume)
    TextView tvBottomConsume;
    @BindView(R.id.tv_month_face_record_details_bottom_des)
    TextView tvBottomDes;
    @BindView(R.id.iv_month_face_record_details_bottom_arrow)
    ImageView ivBottomArrow;

    private MonthFaceRecordDetailsViewModel viewModel;
    /**
     * Marks handed to the calendar, keyed by Calendar.toString(). responseMap uses the same keys
     * so a selected day can find its raw record. Both maps are cleared and refilled on each
     * successful reply.
     */
    private Map<String, Calendar> calendarMap = new HashMap<>();
    private Map<String, MonthFaceRecordDetailsResponse.Data> responseMap = new HashMap<>();
    /**
     * Month last requested or received. updateTitle overwrites it, and the arrow buttons derive
     * the previous or next month from it. The initial value stays only when no usable date extra
     * arrives.
     */
    private String curMonth = "202001";

    private String uid;
    private String systid;//被操作人id
    private String studentName;
    private String avatarUrl;
    private String utype;

    /**
     * Each part appears only when its count is above zero, and the two parts are joined by a slash
     * only when both appear. For example, faceCnt 2 with expendcnt 1.5 gives 刷脸2次/扣减…课时, where the
     * middle comes from CommonUtil.getDoubleString. Zero for both counts gives an empty string.
     */
    private String generateBottomConsume(MonthFaceRecordDetailsResponse.Data data) {
        if (data == null) return "";
        String facCnt = "";
        String expendcnt = "";

        if (data.faceCnt > 0) {
            facCnt = "刷脸" + data.faceCnt + "次";
        }
        if (data.expendcnt > 0) {
            expendcnt += "扣减";
            expendcnt += CommonUtil.getDoubleString(data.expendcnt);
            expendcnt += "课时";
        }
        if (!TextUtils.isEmpty(facCnt) && !TextUtils.isEmpty(expendcnt)) {
            return facCnt + "/" + expendcnt;
        } else {
            return facCnt + expendcnt;
        }
    }

    /**
     * A null or empty time or address becomes empty, so the result can be just the two spaces.
     */
    private String generateBottomDes(MonthFaceRecordDetailsResponse.Data.LastFaceInfo lastFaceInfo) {
        if (lastFaceInfo == null) return "";
        String time = TextUtils.isEmpty(lastFaceInfo.punchtime) ? "" : lastFaceInfo.punchtime;
        String addr = TextUtils.isEmpty(lastFaceInfo.address) ? "" : lastFaceInfo.address;
        return time + "  " + addr;
    }

    /**
     * An illegal date yields a bare Calendar with no fields set. Callers avoid this by checking
     * the date first.
     */
    private Calendar getSchemeCalendar(String date, int color, String text) {
        Calendar calendar = new Calendar();
        if (TimeUtil.isLegalDate(date, "yyyy-MM-dd")) {
            String[] list = date.split("-");
            calendar.setYear(Integer.parseInt(list[0]));
            calendar.setMonth(Integer.parseInt(list[1]));
            calendar.setDay(Integer.parseInt(list[2]));
            calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
            calendar.setScheme(text);
        }
        return calendar;
    }

    /**
     * The loading dialog is dismissed on both outcomes. A success always carries non-null data,
     * because the view model turns a null payload into a failure, so response.data.curMonth below
     * needs no check.
     */
    private void displayMonthData(BaseResult<MonthFaceRecordDetailsResponse> response) {
        loadingDialog.dismiss();

        if (response.isSuccess) {

            calendarMap.clear();
            responseMap.clear();

            if (response.data != null && !CommonUtil.isListEmpty(response.data.data)) {
                for (int i = 0; i < response.data.data.size(); i++) {
                    MonthFaceRecordDetailsResponse.Data data = response.data.data.get(i);
                    // Days whose date fails the yyyy-MM-dd check are dropped, so they get neither
                    // a mark nor a bottom-row entry.
                    if (!TimeUtil.isLegalDate(data.date, "yyyy-MM-dd")) {
                        continue;
                    }
                    Calendar calendar;
                    // A day with deducted class hours shows the hours as its mark; otherwise it
                    // shows the scan count. Today's mark is white, and other days use a fixed
                    // colour for each kind.
                    if (data.expendcnt > 0) {
                        //扣课时
                        calendar = getSchemeCalendar(data.date,
                                TimeUtil.isToday(data.date) ? Color.WHITE : 0xFF1797CE,
                                CommonUtil.getDoubleString(data.expendcnt) + "课时");
                    } else {
                        //刷脸
                        calendar = getSchemeCalendar(data.date,
                                TimeUtil.isToday(data.date) ? Color.WHITE : 0xFF666666,
                                data.faceCnt + "次");
                    }

                    // Both maps share this key so onDateSelected, which looks up the selected
                    // day's toString(), finds this record. A repeated date replaces the earlier
                    // entry.
                    calendarMap.put(calendar.toString(), calendar);
                    responseMap.put(calendar.toString(), data);
                }
            }
            // On failure this branch is skipped, so the previous marks stay in place.
            calendarView.setSchemeDate(calendarMap);
            updateTitle(response.data.curMonth);
        } else {
            ToastUtil.toastCenter(this, response.message);
        }
    }

    private void init() {
        // The date extra is expected as yyyy-MM-dd. Its first seven characters become the month,
        // and only ten or more characters also move the calendar to that day. A null or shorter
        // value keeps the default month.
        String date = getIntent().getStringExtra("date");
        if (date != null && date.length() > 7)
            curMonth = date.substring(0, 7);
        uid = getIntent().getStringExtra("uid");
        systid = getIntent().getStringExtra("systid");
        studentName = getIntent().getStringExtra("studentName");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        utype = getIntent().getStringExtra("utype");
        // Swiping is turned off so that month changes go only through the arrow handlers, which
        // keep curMonth, the title and the fetch in step.
        calendarView.setMonthViewScrollable(false);

        //date: yyyy-MM-dd
        if (date != null && date.length() >= 10) {
            String[] dateArray = date.split("-");
            int year = Integer.parseInt(dateArray[0]);
            int month = Integer.parseInt(dateArray[1]);
            int day = Integer.parseInt(dateArray[2]);
            calendarView.scrollToCalendar(year, month, day);
        }
        // This runs after the scroll so its onDateSelected reads the day just scrolled to.
        // responseMap is still empty here, so the bottom row shows the no-record text until data
        // arrives.
        updateTitle(curMonth);
        tvName.setText(studentName);
        PicassoUtil.showImageWithDefault(this, avatarUrl, ivAvatar, FaceRecordHelper.getDefaultAvatarByUtype(utype));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                onDateSelected(calendar);
            }
        });

        viewModel = ViewModelProviders.of(this).get(MonthFaceRecordDetailsViewModel.class);
        viewModel.getLiveData().observe(this, response -> {
            displayMonthData(response);
        });
        loadingDialog.show();
        viewModel.refresh(curMonth, systid);
    }

    /**
     * With a record, the date gets a separator followed by the consumption text; without one, only
     * the date is shown. The arrow, and with it the tap that opens the day view, appears only when
     * the day had at least one scan.
     */
    private void onDateSelected(Calendar calendar) {
        String date = calendar.getMonth() + "月" + calendar.getDay() + "日";
        String key = calendar.toString();
        MonthFaceRecordDetailsResponse.Data data = responseMap.get(key);
        if (data != null) {
            tvBottomDate.setText(date + " · ");
            tvBottomConsume.setText(generateBottomConsume(data));
        } else {
            tvBottomDate.setText(date);
            tvBottomConsume.setText("");
        }

        if (data != null && data.faceCnt > 0) {
            ivBottomArrow.setVisibility(View.VISIBLE);
            tvBottomDes.setText(generateBottomDes(data.lastFaceInfo));
        } else {
            ivBottomArrow.setVisibility(View.GONE);
            tvBottomDes.setText("当日暂无刷脸记录");
        }
    }

    public static void start(Context context, String date, String uid, String systid, String studentName, String avatarUrl, String utype) {
        Intent intent = new Intent(context, MonthFaceRecordDetailsActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("uid", uid);
        intent.putExtra("systid", systid);
        intent.putExtra("studentName", studentName);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("utype", utype);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_month_face_record_details_avatar, R.id.tv_month_face_record_details_name,
            R.id.iv_month_face_record_details_last_day, R.id.iv_month_face_record_details_date, R.id.iv_month_face_record_details_next_day,
            R.id.iv_month_face_record_details_back, R.id.cl_month_face_record_details_bottom
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_month_face_record_details_avatar://头像
            case R.id.tv_month_face_record_details_name:
                toStudentDetail();
                break;
            case R.id.iv_month_face_record_details_last_day:
                loadingDialog.show();
                // The second argument picks the direction, 0 for the previous month here and 1 for
                // the next below. The title set here is set again by displayMonthData from the
                // month the view model stamps on the result.
                String lastMonth = TimeUtil.getLastOrNextMonth(curMonth, 0);
                viewModel.refresh(lastMonth, systid);
                calendarView.scrollToPre();
                updateTitle(lastMonth);
                break;
            case R.id.iv_month_face_record_details_next_day:
                // Moving past the current month is refused with a toast, which matches updateTitle
                // leaving the next arrow unselected.
                if (TimeUtil.isThisMonth(curMonth)) {
                    ToastUtil.toastCenter(this, "当月已是最新");
                } else {
                    loadingDialog.show();
                    String nextMonth = TimeUtil.getLastOrNextMonth(curMonth, 1);
                    viewModel.refresh(nextMonth, systid);
                    calendarView.scrollToNext();
                    updateTitle(nextMonth);
                }
                break;
            case R.id.iv_month_face_record_details_back:
                onBackPressed();
                break;
            case R.id.cl_month_face_record_details_bottom:
                // This acts only when onDateSelected showed the arrow, meaning the selected day
                // has scans. The selected day's string is read as yyyyMMdd and reformatted to
                // yyyy-MM-dd for the day view, which also gets the current organisation id.
                if (ivBottomArrow.getVisibility() == View.VISIBLE) {
                    String date = TimeUtil.getDateWithDifferentPattern("yyyyMMdd", "yyyy-MM-dd",
                            calendarView.getSelectedCalendar().toString());
                    String orgid = UserRepository.getInstance().currentOrgid();
                    DayFaceRecordDetailsActivity.start(this, date, uid, orgid, systid, studentName, avatarUrl, utype);
                }
                break;
            default:
                break;
        }
    }

    private void toStudentDetail() {
        FaceRecordHelper.toStudentDetails(this,systid);
    }

    /**
     * Stores the month and shows it as year and month. The previous arrow is always selected, and
     * the next arrow only before the current month. The bottom row is then refreshed for the
     * selected day.
     */
    private void updateTitle(String date) {
        curMonth = date;
        tvTitleDate.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM", "yyyy年M月", date));
        ivLastDay.setSelected(true);
        ivNextDay.setSelected(!TimeUtil.isThisMonth(date));
        onDateSelected(calendarView.getSelectedCalendar());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_001, false);
        setContentView(R.layout.activity_month_face_record_details);
        // Views must be bound before init, which uses them straight away.
        unbinder = ButterKnife.bind(this);
        init();
    }
}
