/*
 * Binds a list of course check records into RecyclerView rows, one row per record. Each record's
 * type code picks one of two shapes for the same row. Code "00", which is also used when the type
 * is empty, shows a bold cost deduction, the amount consumed with a unit taken from the shared
 * course's typesign, and an optional sub-course name. Any other code shows a plain attendance
 * status label. The last position gets the footer view type, whose holder hides the divider line.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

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

public class CourseCheckAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Course the records belong to; only its typesign is read, to choose the unit suffix for
     * consumed amounts.
     */
    private CourseListBean.DataBean dataBean;
    private List<CourseCheckListBean.DataBean> list = new ArrayList<>();

    /**
     * View types for rows; the only difference between them is whether the divider line is shown.
     */
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_FOOT = 1;

    /**
     * Keeps the caller's list itself rather than a copy, replacing the field's initial list, so
     * later changes to it appear once the adapter is notified.
     */
    public CourseCheckAdapter(List list, Context context, CourseListBean.DataBean dataBean) {
        this.list = list;
        this.context = context;
        this.dataBean = dataBean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the holder constructor applies the per-type
        // difference.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_check, null);
        ViewHolder viewHolder = new ViewHolder(view, viewType);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String lesdate = list.get(position).getLesdate();

        String cost = list.get(position).getCost() + "";

        String typesign = dataBean.getTypesign();

        String type = list.get(position).getType();

        String subcourse = list.get(position).getSubcourse();

        // An empty type is treated as "00", so such records take the cost-deduction branch below.
        if (StringUtils.isEmptyString(type)) {
            type = "00";
        }

        //添加的课扣消耗值
        String expendCount = list.get(position).getExpendcnt() + "";

        if (!StringUtils.isEmptyString(lesdate)) {
            // 完整的 19 位时间串转成短格式显示
            if (lesdate.length() == 19) {
                viewHolder.timeView.setText(TimeUtil.getDateWithString(lesdate, "yy-MM-dd HH:mm"));
            } else {
                viewHolder.timeView.setText(lesdate);
            }
        }

        if (!"00".equals(type)) {
            // Status rows hide the consumption and sub-course views that a recycled "00" row may
            // have made visible.
            viewHolder.customLesson.setVisibility(View.GONE);
            viewHolder.subcourseView.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(cost)) {
                // Size and typeface are reset here because the "00" branch makes this same view
                // larger and bold, and a recycled holder would keep those settings.
                viewHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_3));
                viewHolder.statusView.setTypeface(Typeface.DEFAULT);
                // Each status sets both enabled and selected, giving three distinct state pairs:
                // "03" (absent) is enabled and unselected, "01" (present) is disabled and
                // unselected, and any other code (leave) is disabled and selected.
                if ("03".equals(type)) {
                    viewHolder.statusView.setEnabled(true);
                    viewHolder.statusView.setSelected(false);
                    viewHolder.statusView.setText("旷课");
                } else if ("01".equals(type)) {
                    viewHolder.statusView.setEnabled(false);
                    viewHolder.statusView.setSelected(false);
                    viewHolder.statusView.setText("出勤");
                } else {
                    viewHolder.statusView.setSelected(true);
                    viewHolder.statusView.setEnabled(false);
                    viewHolder.statusView.setText("请假");
                }
            }
        } else {
            viewHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_6));
            viewHolder.statusView.setTypeface(Typeface.DEFAULT_BOLD);
            // The consumption line is shown only for "00" rows; status rows hide it above.
            viewHolder.customLesson.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(cost)) {
                viewHolder.statusView.setText("-¥" + cost);
            }
            if (!StringUtils.isEmptyString(expendCount)) {

                // Example: expendcnt 2 with typesign "01" builds "2次", shown as "课时消耗：2次" with the
                // label in black and "2次" in the second color; a typesign other than "00", "01" or
                // "21" leaves the bare number.
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + expendCount);
                if ("00".equals(typesign)) {
                    buffer.append("课时");
                } else if ("01".equals(typesign)) {
                    buffer.append("次");
                } else if ("21".equals(typesign)) {
                    buffer.append("天");
                }

                viewHolder.customLesson.setText(SpannableUtils.getDiffColorSpan(new SpannableStringBuilder("课时消耗：" + buffer),
                        new String[]{"课时消耗：", buffer.toString()}, new int[]{Color.BLACK, Color.parseColor("#1797ce")}));
            }

            //小课操作记录展示消耗课程数据之外可展示当时消课选择的小课名称
            if (!StringUtils.isEmptyString(subcourse)){
                viewHolder.subcourseView.setVisibility(View.VISIBLE);
                viewHolder.subcourseView.setText(subcourse);
            } else {
                // Hidden explicitly so a recycled row does not keep an earlier record's sub-course
                // name.
                viewHolder.subcourseView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; a single item is therefore itself the footer, and with
        // an empty list size minus one is -1, which no position matches.
        if (position == (list.size() - 1)) {
            return TYPE_FOOT;
        }
        return TYPE_NOMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView, viewLine;
        LinearLayout linesLayout;
        //title
        TextView title, timeView, statusView, customLesson, subcourseView;
        RelativeLayout contentLayout;

        public ViewHolder(View rootView, int viewType) {
            super(rootView);
            this.rootView = rootView;
            viewLine = rootView.findViewById(R.id.view_line);
            linesLayout = (LinearLayout) rootView.findViewById(R.id.ll_lines);
            title = (TextView) rootView.findViewById(R.id.title);
            customLesson = (TextView) rootView.findViewById(R.id.custom_lession);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            statusView = (TextView) rootView.findViewById(R.id.tv_change_monkey);
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
            subcourseView = (TextView) rootView.findViewById(R.id.tv_subcourse);

            // RecyclerView reuses a holder only for the view type it was created with, so setting
            // the divider once here keeps footer rows without it.
            switch (viewType) {
                case TYPE_NOMAL:
                    viewLine.setVisibility(View.VISIBLE);
                    break;
                case TYPE_FOOT:
                    viewLine.setVisibility(View.GONE);
                    break;
            }

        }
    }

}
