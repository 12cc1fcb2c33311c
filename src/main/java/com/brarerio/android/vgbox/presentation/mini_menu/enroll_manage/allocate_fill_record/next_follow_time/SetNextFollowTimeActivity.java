/*
 * Lets the user pick the next follow-up date, either from six preset offsets or from a date
 * picker, and returns it to the caller. It reads the previous date and preset label from the
 * launching intent, then preselects the matching preset row or shows the date as a custom one. As
 * the user changes the choice, it keeps nextFollowTime and nextFollowTimeHint in step. Choosing a
 * preset clears the custom date text, and picking a custom date clears the preset selection, so at
 * most one choice is shown. The right top-bar button returns both values with RESULT_OK; the left
 * one closes without setting a result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.next_follow_time;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SetNextFollowTimeActivity extends BaseActivity {
    /**
     * These extra keys are used both to read the incoming values and to return the chosen ones in
     * save.
     */
    public static final String NEXT_FOLLOW_TIME = "next_follow_time";
    public static final String NEXT_FOLLOW_TIME_HINT = "next_follow_time_hint";
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;

    private List<String> stringList;
    private NextFollowTimeAdapter adapter;
    private String nextFollowTime;//保存下次跟进时间
    /**
     * Holds the label of the chosen preset, or is empty when the date came from the dialog or
     * nothing is chosen.
     */
    private String nextFollowTimeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_next_follow_time);
        unbinder= ButterKnife.bind(this);
        // Order matters. The intent values and stringList must exist before initView builds the
        // adapter and preselects a row, and initListener needs the adapter that initView creates.
        getIntentData();
        initData();
        initView();
        initListener();
    }

    private void getIntentData() {
        nextFollowTimeHint=getIntent().getStringExtra(NEXT_FOLLOW_TIME_HINT);
        nextFollowTime=getIntent().getStringExtra(NEXT_FOLLOW_TIME);
    }

    private void initListener() {
        adapter.setOnClickListener(new NextFollowTimeAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isSelected) {
                if (isSelected)
                {
                    nextFollowTimeHint=stringList.get(position);
                    // position indexes stringList, so cases 0 to 5 follow the label order set in
                    // initData: 3, 7 and 15 days, then 1, 3 and 6 months, each added to the time
                    // from TimeUtil.getBuryPointTime.
                    switch (position)
                    {
                        case 0:
                            nextFollowTime= TimeUtil.addTimeday(TimeUtil.getTime(TimeUtil.getBuryPointTime()),3);
                            break;
                        case 1:
                            nextFollowTime= TimeUtil.addTimeday(TimeUtil.getTime(TimeUtil.getBuryPointTime()),7);
                            break;
                        case 2:
                            nextFollowTime= TimeUtil.addTimeday(TimeUtil.getTime(TimeUtil.getBuryPointTime()),15);
                            break;
                        case 3:
                            nextFollowTime= TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.getBuryPointTime()),1);
                            break;
                        case 4:
                            nextFollowTime= TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.getBuryPointTime()),3);
                            break;
                        case 5:
                            nextFollowTime= TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.getBuryPointTime()),6);
                            break;
                    }
                    // Clears the custom date so that only the preset shows as chosen.
                    tvCustomTime.setText("");
                }
                else
                {
                    // Deselecting the active preset leaves no date at all, so save then returns
                    // two empty strings.
                    nextFollowTime="";
                    nextFollowTimeHint="";
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("下次跟进时间");
        btnTopBarRight.setText("确定");
        btnTopBarRight.setSelected(true);
        adapter=new NextFollowTimeAdapter(stringList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (!TextUtils.isEmpty(nextFollowTimeHint))
        {
            // indexOf returns -1 for a label that is not in the list, and then no row is selected.
            adapter.setSelectedPosition(stringList.indexOf(nextFollowTimeHint));
        }
        else if (!TextUtils.isEmpty(nextFollowTime)) {
            // The incoming date is shown as a custom date only when no preset label was passed.
            tvCustomTime.setText(nextFollowTime);
        }
    }

    private void initData() {
        stringList=new ArrayList<>();

        // The order of these labels must match the cases in initListener.
        stringList.add("3天后");
        stringList.add("7天后");
        stringList.add("15天后");
        stringList.add("一个月后");
        stringList.add("三个月后");
        stringList.add("半年后");
    }

    @OnClick({R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.rl_custom_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
               save();
                break;
            case R.id.rl_custom_time:
                showNextFollowTimeDialog();
                break;
        }
    }

    /**
     * Returns whatever the two fields hold. They can be null if the intent lacked them and the
     * user changed nothing.
     */
    private void save() {
        Intent intent=new Intent();
        intent.putExtra(NEXT_FOLLOW_TIME,nextFollowTime);
        intent.putExtra(NEXT_FOLLOW_TIME_HINT,nextFollowTimeHint);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void showNextFollowTimeDialog() {

        // The dialog opens at the shown custom date, or else at the TimeUtil.getBuryPointTime
        // value. Either text must have at least three dash-separated integer parts (year, month,
        // day), or the parsing below throws.
        String selectTime = TextUtils.isEmpty(tvCustomTime.getText()) ? TimeUtil.getBuryPointTime() : tvCustomTime.getText().toString();

        String[] times = selectTime.split("-");

        int year = Integer.valueOf(times[0]);
        int month = Integer.valueOf(times[1]);
        int day = Integer.valueOf(times[2]);

      // The selectable range runs from today up to December 31 of the current year plus three, so
      // past dates cannot be picked.
      new DatePickerDialog.Builder(this)
              .setSelectYear(year)
              .setSelectMonth(month)
              .setSelectDay(day)
              .setMaxYear(Integer.valueOf(TimeUtil.getCurrentYear())+3)
              .setMaxMonth(12)
              .setMaxDay(31)
              .setMinYear(Integer.valueOf(TimeUtil.getCurrentYear()))
              .setMinMonth(Integer.valueOf(TimeUtil.getCurrentMon()))
              .setMinDay(Integer.valueOf(TimeUtil.getCurrentDay()))
              .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                  @Override
                  public void onDateSelected(int[] date) {
                      // handleZero pads month and day to two digits, so month 3 and day 7 become
                      // 03 and 07.
                      tvCustomTime.setText(date[0]+"-"+handleZero(date[1]+"")+"-"+handleZero(date[2]+""));
                      nextFollowTimeHint="";
                      nextFollowTime=tvCustomTime.getText().toString();
                      // Removes the preset tick so the custom date is the only choice.
                      adapter.setSelectedPosition(-1);
                  }

                  @Override
                  public void onCancel() {

                  }
              })
              .create().show();
    }
    /**
     * Prefixes a zero to any single-character string other than "0": "5" becomes "05", while "12"
     * and "0" stay unchanged.
     */
    private String handleZero(String str) {
        StringBuffer sb = new StringBuffer();
        if (str.length() == 1 && !str.equals("0")) {
            sb.append("0");
        }
        sb.append(str);
        return sb.toString();
    }
}
