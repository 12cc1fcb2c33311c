/*
 * Binds a list of lesson-consumption records to rows of item_course_checktwo. Each row shows the
 * lesson date, then picks one of two layouts from the record's type. Type "00", which is also used
 * when the type is empty, shows a bold "-¥" cost, the consumed amount with a unit taken from the
 * course's typesign, and an optional subcourse. Any other type shows only an attendance label. The
 * last position gets the footer view type, which hides the divider line.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.util.SpannableUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消课记录的适配器
 */
public class CourseChecktwoAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and to read the text-size dimensions applied while binding.
     */
    private Context context;
    /**
     * The course the records belong to; only its typesign is read, and that one value chooses the
     * unit shown after the consumed count in every row.
     */
    private CourseListBean.DataBean dataBean;

    /**
     * Caches a row's views. The divider is shown or hidden once here from the view type;
     * RecyclerView pools holders by view type, so a holder keeps that choice whenever it is
     * rebound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView customLessonView;
        TextView attendanceView;
        TextView timeView;
        RelativeLayout contentLayout;
        LinearLayout linesLayout;
        TextView subcourseView;
        View lineView;
        View rootView;

        ViewHolder(View view, int viewType) {
            super(view);
            rootView = view;
            lineView = view.findViewById(R.id.view_line);
            linesLayout = (LinearLayout) view.findViewById(R.id.ll_lines);
            titleView = (TextView) view.findViewById(R.id.title);
            customLessonView = (TextView) view.findViewById(R.id.custom_lession);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            attendanceView = (TextView) view.findViewById(R.id.tv_change_monkey);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
            subcourseView = (TextView) view.findViewById(R.id.tv_subcourse);
            if (viewType == TYPE_NOMAL) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * View types returned by getItemViewType: TYPE_FOOT marks the last row and TYPE_NOMAL every
     * other row.
     */
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_FOOT = 1;
    private List<CourseCheckListBean.DataBean> list = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, replacing the field initializer,
     * so later changes to that list appear once the caller notifies the adapter.
     */
    public CourseChecktwoAdapter(List<CourseCheckListBean.DataBean> dataBeanList, Context context,
                                 CourseListBean.DataBean dataBean) {
        list = dataBeanList;
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_checktwo, null);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder mHolder = (ViewHolder) holder;
        String time = list.get(position).getLesdate();
        // Concatenation turns a null cost into the text "null" rather than null, so the "00"
        // branch checks the raw cost against null before showing it.
        String money = "" + list.get(position).getCost();
        String typesign = dataBean.getTypesign();
        String attendanceType = list.get(position).getType();
        String subcourse = list.get(position).getSubcourse();
        // A missing type is treated as "00", the consumption layout.
        if (StringUtils.isEmptyString(attendanceType)) {
            attendanceType = "00";
        }
        String expendcnt = "" + list.get(position).getExpendcnt();

        if (!StringUtils.isEmptyString(time)) {
            // Only a 19-character value is reformatted to "yy-MM-dd HH:mm" through TimeUtil. Any
            // other non-empty value is shown as it is, and an empty value leaves whatever text the
            // recycled view already had.
            if (time.length() == 19) {
                mHolder.timeView.setText(TimeUtil.getDateWithString(time, "yy-MM-dd HH:mm"));
            } else {
                mHolder.timeView.setText(time);
            }
        }

        //利用是否选择考勤选择消课填写内容
        if (!"00".equals(attendanceType)) {
            // Attendance rows hide the consumption and subcourse views that a recycled "00" row
            // may have left visible.
            mHolder.customLessonView.setVisibility(View.GONE);
            mHolder.subcourseView.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(money)) {
                // Size and typeface are reset here because the "00" branch enlarges and bolds the
                // same view.
                mHolder.attendanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                        .getDimensionPixelOffset(R.dimen.text_size_3));
                mHolder.attendanceView.setTypeface(Typeface.DEFAULT);
                // Each case sets both the enabled and the selected flag so none survives from a
                // previous binding. "03" (absent) is enabled, "01" (present) is disabled, and any
                // other type, shown as leave, is disabled and selected.
                if ("03".equals(attendanceType)) {
                    mHolder.attendanceView.setEnabled(true);
                    mHolder.attendanceView.setSelected(false);
                    mHolder.attendanceView.setText("缺勤");
                } else if ("01".equals(attendanceType)) {
                    mHolder.attendanceView.setEnabled(false);
                    mHolder.attendanceView.setSelected(false);
                    mHolder.attendanceView.setText("出勤");
                } else {
                    mHolder.attendanceView.setSelected(true);
                    mHolder.attendanceView.setEnabled(false);
                    mHolder.attendanceView.setText("请假");
                }
            }
        } else {
            mHolder.attendanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelOffset(R.dimen.text_size_6));
            mHolder.attendanceView.setTypeface(Typeface.DEFAULT_BOLD);
            mHolder.customLessonView.setVisibility(View.VISIBLE);
            // Example: a cost of "150" shows "-¥150", while a null cost clears the text.
            String cost = list.get(position).getCost();
            if (cost != null && !StringUtils.isEmptyString(money)) {
                mHolder.attendanceView.setText("-¥" + money);
            } else {
                mHolder.attendanceView.setText("");
            }
            if (!StringUtils.isEmptyString(expendcnt)) {
                // Appends a unit chosen by typesign: "00" lesson hours, "01" times, "21" days, and
                // no unit for anything else. For example, expendcnt 2 with typesign "01" gives
                // "课时消耗：2次".
                StringBuffer s = new StringBuffer();
                s.append("" + expendcnt);
                if ("00".equals(typesign)) {
                    s.append("课时");
                } else if ("01".equals(typesign)) {
                    s.append("次");
                } else if ("21".equals(typesign)) {
                    s.append("天");
                }
                String content = "课时消耗：" + s;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                // SpannableUtils colours the two parts that make up content: the label black and
                // the count with its unit blue.
                mHolder.customLessonView.setText(SpannableUtils.getDiffColorSpan(builder,
                        new String[]{"课时消耗：", s.toString()}, new int[]{Color.BLACK, new Color()
                                .parseColor("#1797ce")}));
            }
            if (!StringUtils.isEmptyString(subcourse)) {
                mHolder.subcourseView.setVisibility(View.VISIBLE);
                mHolder.subcourseView.setText(subcourse);
            } else {
                mHolder.subcourseView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, so with 3 items position 2 is TYPE_FOOT. For an empty
        // list no position equals size - 1, and getItemCount returns 0 anyway.
        return position == list.size() - 1 ? TYPE_FOOT : TYPE_NOMAL;
    }

}
