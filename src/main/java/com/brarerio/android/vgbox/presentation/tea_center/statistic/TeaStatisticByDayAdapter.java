/*
 * Feeds a RecyclerView with one day's teacher punch-in list, topped by a single header row that
 * holds a ring progress view. The host sets the day and whether it is today with setDate, the
 * header counts with setValueString, and a ClickDetailCallback. HeaderViewHolder reads the counts
 * from the adapter. NormalViewHolder turns each bean's comma-separated time string into start-end
 * intervals and a total, and on click passes them with date to the callback. Both holders cast
 * their adapter back to TeaStatisticByDayAdapter to reach this shared state.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticDayData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseHeadViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.PercentTextCircleProgress;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeaStatisticByDayAdapter extends BaseRecyclerviewAdapter<TeaPunchInStatisticDayData.DataBean, ViewHolder<TeaPunchInStatisticDayData.DataBean>> {

    private ClickDetailCallback clickDetailCallback;

    public ClickDetailCallback getClickDetailCallback() {
        return clickDetailCallback;
    }

    public void setClickDetailCallback(ClickDetailCallback clickDetailCallback) {
        this.clickDetailCallback = clickDetailCallback;
    }

    /**
     * allTeaNum is the ring maximum and punchInNum its filled value; both stay 0 until
     * setValueString is called.
     */
    private int allTeaNum, punchInNum;

    private String date;
    /**
     * Chooses the word and colour appended to an interval that has a start but no end; true until
     * setDate changes it.
     */
    private boolean isToday = true;

    /**
     * Only stores the values; rows already bound keep their text until they are rebound.
     */
    public void setDate(String date, boolean isToday) {
        this.date = date;
        this.isToday = isToday;
    }

    public void setValueString(int punchInNum, int allTeaNum) {
        this.punchInNum = punchInNum;
        this.allTeaNum = allTeaNum;
        // Redraws position 0, the header slot, so bindHeadView reads the new counts.
        notifyItemChanged(0);
    }

    public TeaStatisticByDayAdapter(Context context, List<TeaPunchInStatisticDayData.DataBean> items) {
        super(context, items);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        if (isHeadView(viewType)) {
            return new HeaderViewHolder(itemView, this);
        }
        return new NormalViewHolder(itemView, this);
    }

    @Override
    protected List<Integer> getHeadViewLayoutIds() {
        List<Integer> layoutIdList = new ArrayList<>();

        layoutIdList.add(R.layout.item_tea_punch_in_statistic_by_day_header);

        return layoutIdList;
    }

    @Override
    public int getItemCount() {
        // An empty item list, as judged by CommonUtil.isListEmpty, yields no rows, not even the
        // header; otherwise headerCount rows are added to the item count.
        return CommonUtil.isListEmpty(items) ? 0 : items.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_punch_in_statistic_by_day;
    }

    public class NormalViewHolder extends BaseViewHolder<TeaPunchInStatisticDayData.DataBean> {

        @BindView(R.id.iv_head)
        RoundCornerImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time_interval)
        TextView mTvTimeInterval;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_total_time)
        TextView mTvTotalTime;
        @BindView(R.id.tv_uncomplete_time_interval)
        TextView mTvUncompleteTimeInterval;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public NormalViewHolder(View itemView, TeaStatisticByDayAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);

        }

        @Override
        protected void refresh(List<TeaPunchInStatisticDayData.DataBean> list, int position) {

            final TeaPunchInStatisticDayData.DataBean bean = list.get(position);
            PicassoUtil.showImageWithDefault(itemView.getContext(), bean.picurl, mIvHead, R.mipmap.teachers);
            mTvName.setText(bean.name);
            mTvLabel.setText(bean.label);

            // Clears any listener left from a previously bound bean, so a recycled row without
            // times is not clickable.
            itemView.setOnClickListener(null);
            // No times: all three time views are hidden and the row stays unclickable.
            if (TextUtils.isEmpty(bean.time)) {
                mTvTotalTime.setVisibility(View.GONE);
                mTvTimeInterval.setVisibility(View.GONE);
                mTvUncompleteTimeInterval.setVisibility(View.GONE);
            } else {

                String[] timeArray = bean.time.split(",");

                // Guards against strings such as ",", which split to an empty array.
                if (timeArray.length > 0) {
                    // Pair the times as start-end, separating intervals with a full-width semicolon
                    StringBuilder builder = new StringBuilder();
                    // Even indices are starts and get "-", odd ones are ends and get "；". For
                    // "08:00,12:00,13:00" this builds "08:00-12:00；13:00-".
                    for (int i = 0; i < timeArray.length; i++) {
                        builder.append(timeArray[i]);
                        if (i % 2 != 0) {
                            builder.append("；");
                        } else {
                            builder.append("-");
                        }
                    }

                    final String timeInterval;
                    final String total;
                    // A trailing "-" means an odd count of times, so the last interval has no end.
                    // Only the single span view is shown, ending in "现在" if isToday or "未知"
                    // otherwise, and total stays empty.
                    if (builder.toString().endsWith("-")) {

                        String[] timeIntervalArray = {builder.toString(), isToday ? "现在" : "未知"};

                        timeInterval = timeIntervalArray[0] + timeIntervalArray[1];
                        // The first colour applies to the built intervals, the second to the
                        // appended word, and that second colour depends on isToday.
                        int[] colors = {0xff333333, isToday ? 0xff1797ce : 0xffff4443};
                        TextViewUtil.setSpanColorText(timeIntervalArray, colors, mTvUncompleteTimeInterval);
                        mTvUncompleteTimeInterval.setVisibility(View.VISIBLE);
                        total = "";
                        mTvTotalTime.setVisibility(View.GONE);
                        mTvTimeInterval.setVisibility(View.GONE);
                    } else {
                        // An even count always ends with "；", so lastIndexOf finds it;
                        // "08:00,12:00" gives "08:00-12:00".
                        builder.deleteCharAt(builder.lastIndexOf("；"));
                        timeInterval = builder.toString();
                        // The total is computed from the raw time list, not from the built text.
                        total = "共" + TimeUtil.getDistanceTimesString(Arrays.asList(timeArray));
                        mTvTimeInterval.setText(timeInterval);
                        mTvTotalTime.setText(total);
                        mTvUncompleteTimeInterval.setVisibility(View.GONE);
                        mTvTotalTime.setVisibility(View.VISIBLE);
                        mTvTimeInterval.setVisibility(View.VISIBLE);
                    }

                    // getClickDetailCallback() is not null-checked, so a callback must be set
                    // before a timed row is clicked. The name is shortened by
                    // StringUtils.getLongNameString with 6 and "...", and each "；" becomes a line
                    // break for the dialog.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((TeaStatisticByDayAdapter) adapter).getClickDetailCallback().showDetailDialog(
                                    StringUtils.getLongNameString(bean.name, 6, "...")
                                            + "打卡详情",
                                    date,
                                    timeInterval.replace("；", "\n"),
                                    total);
                        }
                    });

                }

            }
        }
    }

    /**
     * Header row that shows allTeaNum and punchInNum from the adapter on its ring view.
     */
    public class HeaderViewHolder extends BaseHeadViewHolder<TeaPunchInStatisticDayData.DataBean> {

        @BindView(R.id.circleView)
        PercentTextCircleProgress textCircleProgress;

        public HeaderViewHolder(View headerView, TeaStatisticByDayAdapter adapter) {
            super(headerView, adapter);
            ButterKnife.bind(this, headerView);
        }

        @Override
        protected void bindHeadView(int position) {
            // Base binding runs first, then the ring gets its maximum before its value.
            super.bindHeadView(position);
            textCircleProgress.setMaxValue(((TeaStatisticByDayAdapter) adapter).allTeaNum);
            textCircleProgress.setValue(((TeaStatisticByDayAdapter) adapter).punchInNum);
        }
    }

    /**
     * Implemented by the host to show a detail dialog. date is the value last passed to setDate,
     * and total is empty for an unfinished interval.
     */
    public interface ClickDetailCallback {
        void showDetailDialog(String name, String date, String intervals, String total);
    }
}
