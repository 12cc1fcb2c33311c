/*
 * Lets the user pick one charge option from a list passed in the launching intent and returns the
 * choice as the activity result. Options are split into three groups by typesign: the schedule
 * group, shown as one row built from its first entry, and the class-hour and time groups, each
 * shown through its own ChargePatternAdapter. The incoming current choice is ticked on open. Any
 * tap updates the ticks, stores the chosen bean under CHARGE_PATTERN_DATA with RESULT_OK and
 * closes, while the finish button closes without a result.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;

public class SetChargePatternActivity extends BaseActivity {

    /**
     * Intent extra keys shared with the caller: the option list going in, and the current or
     * chosen option going in and coming back out.
     */
    public static final String CHARGE_PATTERN_DATA="charge_pattern_data";
    public static final String CHARGE_PATTERN_LIST="charge_pattern_list";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_on_schedule)
    TextView mTvOnSchedule;
    @BindView(R.id.iv_tick_on_schedule)
    ImageView mIvTickOnSchedule;
    @BindView(R.id.rl_on_schedule)
    RelativeLayout mRlOnSchedule;
    @BindView(R.id.ll_on_schedule)
    LinearLayout mLlOnSchedule;
    @BindView(R.id.rv_on_class_hour)
    RecyclerView mRvOnClassHour;
    @BindView(R.id.ll_on_class_hour)
    LinearLayout mLlOnClassHour;
    @BindView(R.id.rv_on_time)
    RecyclerView mRvOnTime;
    @BindView(R.id.ll_on_time)
    LinearLayout mLlOnTime;

    private ChargePatternAdapter mOnClassHourAdapter;
    private ChargePatternAdapter mOnTimeAdapter;

    private List<CourseModeBean> mChargePatternList;
    private List<CourseModeBean> mOnScheduleList;
    private List<CourseModeBean> mOnClassHourList;
    private List<CourseModeBean> mOnTimeList;

    /**
     * Holds the incoming selection, then whatever the user taps; save returns this value.
     */
    private CourseModeBean mChargePatternData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_charge_pattern);
        unbinder = ButterKnife.bind(this);

        // getIntentData toggles section views, so it needs the bound views, and initListener needs
        // the adapters created in initView, so this order must hold.
        getIntentData();
        initView();
        initListener();
    }

    private void getIntentData() {
        // Both extras are read as Serializable; a missing list leaves all three group lists null,
        // which hides every section.
        mChargePatternList = (List<CourseModeBean>) getIntent().getSerializableExtra(CHARGE_PATTERN_LIST);
        mChargePatternData = (CourseModeBean) getIntent().getSerializableExtra(CHARGE_PATTERN_DATA);

        // Split the patterns into per-schedule, per-class-hour and per-time groups
        if (mChargePatternList != null) {
            mOnScheduleList = new ArrayList<>();
            mOnClassHourList = new ArrayList<>();
            mOnTimeList = new ArrayList<>();
            for (int i = 0; i < mChargePatternList.size(); i++) {
                // Schedule is tested before class-hour, so an item matching both goes to the
                // schedule group; anything matching neither lands in the time group.
                if (CommonUtil.isOnSchedule(mChargePatternList.get(i).typesign)) {
                    mOnScheduleList.add(mChargePatternList.get(i));
                } else if (CommonUtil.isOnHour(mChargePatternList.get(i).typesign)) {
                    mOnClassHourList.add(mChargePatternList.get(i));
                } else {
                    mOnTimeList.add(mChargePatternList.get(i));
                }
            }
        }
        // A section is shown only when its group has at least one item.
        mLlOnSchedule.setVisibility(mOnScheduleList != null && mOnScheduleList.size() > 0 ? View.VISIBLE : View.GONE);
        mLlOnClassHour.setVisibility(mOnClassHourList != null && mOnClassHourList.size() > 0 ? View.VISIBLE : View.GONE);
        mLlOnTime.setVisibility(mOnTimeList != null && mOnTimeList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mOnClassHourAdapter.setOnClickListener(new ChargePatternAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears the schedule tick and the other list's selection so the ticks reflect the
                // new choice before it is returned.
                mRlOnSchedule.setSelected(false);
                mIvTickOnSchedule.setVisibility(View.GONE);
                mOnClassHourAdapter.setSelectCilid(mOnClassHourList.get(position).cilid);
                mOnTimeAdapter.setSelectCilid("");
                mChargePatternData = mOnClassHourList.get(position);
                save();
            }
        });

        mOnTimeAdapter.setOnClickListener(new ChargePatternAdapter.OnClickListener() {
            @Override
            public void onItemClick(int positon) {
                mRlOnSchedule.setSelected(false);
                mIvTickOnSchedule.setVisibility(View.GONE);
                mOnClassHourAdapter.setSelectCilid("");
                mOnTimeAdapter.setSelectCilid(mOnTimeList.get(positon).cilid);
                mChargePatternData = mOnTimeList.get(positon);
                save();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("收费模式");
        if (mOnScheduleList != null && mOnScheduleList.size() > 0) {
            // The schedule row displays only the first schedule item, and tapping it returns that
            // same item, so later schedule items are not shown or chosen.
            mTvOnSchedule.setText(CommonUtil.getChargeStandard2(mOnScheduleList.get(0).typesign, mOnScheduleList.get(0).hour, mOnScheduleList.get(0).money));
        }

        // Adapters get a non-null list even when the intent carried no option list.
        if (mOnClassHourList == null) {
            mOnClassHourList = new ArrayList<>();
        }
        mOnClassHourAdapter = new ChargePatternAdapter(mOnClassHourList);
        mRvOnClassHour.setLayoutManager(new LinearLayoutManager(this));
        mRvOnClassHour.setAdapter(mOnClassHourAdapter);
        mRvOnClassHour.addItemDecoration(new DividerDecoration(this, 12, 0));

        if (mOnTimeList == null) {
            mOnTimeList = new ArrayList<>();
        }
        mOnTimeAdapter = new ChargePatternAdapter(mOnTimeList);
        mRvOnTime.setLayoutManager(new LinearLayoutManager(this));
        mRvOnTime.setAdapter(mOnTimeAdapter);
        mRvOnTime.addItemDecoration(new DividerDecoration(this, 12, 0));

        // With no incoming selection nothing is ticked initially.
        if (mChargePatternData == null) {
            return;
        }

        // Uses the same typesign tests in the same order as the grouping, so the tick is placed in
        // the group the item was sorted into, matched by its cilid.
        if (CommonUtil.isOnSchedule(mChargePatternData.typesign)) {
            mRlOnSchedule.setSelected(true);
            mIvTickOnSchedule.setVisibility(View.VISIBLE);
        } else if (CommonUtil.isOnHour(mChargePatternData.typesign)) {
            mOnClassHourAdapter.setSelectCilid(mChargePatternData.cilid);
        } else {
            mOnTimeAdapter.setSelectCilid(mChargePatternData.cilid);
        }
    }

    /**
     * Hands the chosen bean back to the caller and closes; it runs on every selection, so there is
     * no separate confirm step.
     */
    private void save() {
        Intent intent = new Intent();
        intent.putExtra(CHARGE_PATTERN_DATA, mChargePatternData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_finish, R.id.rl_on_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Closing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();

                break;
            case R.id.rl_on_schedule:
                mRlOnSchedule.setSelected(true);
                mIvTickOnSchedule.setVisibility(View.VISIBLE);
                mOnClassHourAdapter.setSelectCilid("");
                mOnTimeAdapter.setSelectCilid("");
                mChargePatternData = mOnScheduleList.get(0);
                save();

                break;
        }
    }
}
