/*
 * Collects one filter for daily summaries (a name, a campus scope or a date range) and hands it to
 * the list presenter of the screen that opened it. The SCREEN_TYPE extra chooses the target: "00"
 * calls the received-summary fragment's static presenter, "01" calls the sent-summary one, and the
 * activity then finishes. Dates come from a picker dialog and are written as zero-padded text into
 * the begin and end views, which save reads back. The picked year, month and day are remembered,
 * so reopening the picker starts from the last choice.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenActivity extends BaseActivity {
    @BindView(R.id.img_arrow) ImageView imgArrow;
    @BindView(R.id.title) TextView mTvTitle;
    @BindView(R.id.tv_save) TextView mTvSave;
    @BindView(R.id.edit_name) EditText etName;
    @BindView(R.id.tv_school) TextView tvSchool;
    @BindView(R.id.ll_school_layout) LinearLayout llSchoolLayout;
    @BindView(R.id.tv_time_begin_date) TextView tvBeginDate;
    @BindView(R.id.tv_time_end_date) TextView tvEndDate;

    @BindView(R.id.ll_school) LinearLayout llSchool;

    private Unbinder unbinder;
    private String mCurYMD;
    public static final String SCREEN_TYPE = "screen_type";
    private String screenType; // 00收到的总结，01发送的总结
    private String selectedTime; // 选择的日期
    /**
     * Zero means nothing has been picked yet; in that case the first dialog seeds all three fields
     * from today's date.
     */
    private int mSelectDay;
    private int mSelectMon;
    private int mSelectYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        screenType = getIntent().getStringExtra(SCREEN_TYPE);
    }

    private void initView(){
        // 设置标题和确认按钮，隐藏校区布局
        mTvTitle.setText("高级筛选");
        mTvSave.setText("确认");
        mTvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
        llSchoolLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base teardown, which nulls the bound view
        // fields.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_time_begin_date, R.id.tv_time_end_date, R.id.ll_school})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Save runs only when at least one of name, school, begin date or end date holds
                // text; save itself then decides which one is used.
                if (!TextUtils.isEmpty(etName.getText().toString().trim())
                        || !TextUtils.isEmpty(tvSchool.getText().toString())
                        || !TextUtils.isEmpty(tvBeginDate.getText().toString())
                        || !TextUtils.isEmpty(tvEndDate.getText().toString())){
                    save();  // 保存
                }
                break;
            case R.id.tv_time_begin_date:
                selectYMDDialog(0);
                break;
            case R.id.tv_time_end_date:
                selectYMDDialog(1);
                break;
            case R.id.ll_school: // 选择校区
                showSchoolDialog();
                break;
            default:
                break;
        }
    }

    private void save(){
        Map<String, String> map = new HashMap<>();
        // 只能选择一个
        if (!TextUtils.isEmpty(etName.getText().toString().trim())){
            map.put("name", etName.getText().toString().trim());
        }else if (!TextUtils.isEmpty(tvSchool.getText().toString())){
            if (tvSchool.getText().toString().equals("全部校区")){
                map.put("flg", "00");
            }else if (tvSchool.getText().toString().equals("单独校区")){
                map.put("flg", "01");
            }
        }else if (!TextUtils.isEmpty(tvBeginDate.getText().toString()) && !TextUtils.isEmpty(tvEndDate.getText().toString())){
            map.put("begintime", tvBeginDate.getText().toString());
            map.put("endtime", tvEndDate.getText().toString());
        }else if (TextUtils.isEmpty(tvBeginDate.getText().toString())){
            ToastUtil.toastCenter(this, "请选择开始时间");
        }else if (TextUtils.isEmpty(tvEndDate.getText().toString())){
            ToastUtil.toastCenter(this, "请选择结束时间");
        }
        // The presenters are reached through static fields of the two fragments, so those
        // fragments must have created them before this screen is confirmed. Passing false asks for
        // page 1 of the filtered list. An unknown screen type leaves the activity open.
        if (map.size()>0){
            if (screenType.equals("00")){
                // 筛选收到的总结
                ReceivedDailySummaryFragment.presenter.screenReceivedSummary(map, false);
                finish();
            }else if (screenType.equals("01")){
                SendDailySummaryFragment.presenter.screenSendSummary(map, false);
                finish();
            }
        }

    }

    // 选择时间
    private void selectYMDDialog(final int type){
        // Splits today's yyyy-MM-dd text into year, month and day. The picker's year range spans
        // ten years on either side of the current year.
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = mCurYMD.split("-");
        int year = Integer.parseInt(split[0]);
        int mon = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        int maxyear = year + 10;
        int minyear = year - 10;
        if (mSelectDay == 0){
            mSelectDay = day;
            mSelectMon = mon;
            mSelectYear = year;
        }

        DatePickerDialog dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxyear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minyear)
                .setMinMonth(mon)
                .setMinDay(day)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Only a three-element array is accepted. Each part is padded, so month 3
                        // and day 7 become "03" and "07". Type 0 fills the begin date and type 1
                        // fills the end date, and both share the remembered selection.
                        if (date != null && date.length == 3) {
                            mSelectYear = date[0];
                            mSelectMon = date[1];
                            mSelectDay = date[2];
                            selectedTime = handleZero(mSelectYear)
                                    + "-" + handleZero(mSelectMon)
                                    + "-" + handleZero(mSelectDay);
                            if (type==0){
                                tvBeginDate.setText(selectedTime);
                            }else if (type==1){
                                tvEndDate.setText(selectedTime);
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dialog.show();
    }

    /**
     * Pads values below 10 with one leading zero: 5 gives "05", while 12 stays "12".
     */
    private String handleZero(int time){
        StringBuffer sb = new StringBuffer();
        if (time < 10){
            sb.append("0"+time);
        }else {
            sb.append(time);
        }
        return sb.toString();
    }

    // 校区
    private void showSchoolDialog(){
        // These two strings are exactly what save compares against to choose flg 00 or 01, so they
        // must match save's checks.
        List<String> list = new ArrayList<>();
        list.add("全部校区");
        list.add("单独校区");
        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvSchool.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }
}
