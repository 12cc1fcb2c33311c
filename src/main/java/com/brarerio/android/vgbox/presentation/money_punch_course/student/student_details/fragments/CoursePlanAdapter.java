/*
 * Displays a student's course plan as RecyclerView rows and reports taps back to a listener. The
 * adapter keeps the list it was given, so the owner edits that same list and then calls
 * notifyDataSetChanged. Each bind formats the lesson date and fills the class, teacher and room
 * text. It also picks visibility and click targets from the lesson's adjust code. A tap reaches
 * the listener either from the whole row or only from the swap-course text, depending on that
 * code.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentDataBean;

import java.util.List;

public class CoursePlanAdapter extends RecyclerView.Adapter<CoursePlanAdapter.ViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflation.
     */
    private Context context;
    OnItemClickListener itemClickListener;
    private List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList;

    public CoursePlanAdapter(List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Turns a yyyy-MM-dd lesson date into a label, using TimeUtil's millisecond distance between
     * it and TimeUtil.getBuryPointTime(). A negative distance gives the month-day form. Zero gives
     * 今天 (today). Up to 86,400,000 ms (24 × 60 × 60 × 1000) gives 明天 (tomorrow). Further out, a
     * date whose yyyy part differs from TimeUtil.getCurrentYear() gets the year prefixed, and a
     * same-year date gets month-day.
     */
    private String getTimeDate(String exactdate) {
        long longTime = TimeUtil.getDistanceMillisecond(exactdate, TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
        if (longTime < 0) {
            return TimeUtil.changeTimePattern(exactdate, "yyyy-MM-dd", "MM月dd日");
        } else if (longTime == 0) {
            return "今天";
        } else if (longTime <= 24 * 60 * 60 * 1000) {
            return "明天";
        } else if (TimeUtil.changeTimePattern(exactdate, "yyyy-MM-dd", "yyyy").compareTo(TimeUtil.getCurrentYear()) != 0) {
            return TimeUtil.changeTimePattern(exactdate, "yyyy-MM-dd", "yyyy年MM月dd日");
        }
        return TimeUtil.changeTimePattern(exactdate, "yyyy-MM-dd", "MM月dd日");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_plan, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    /**
     * Each branch below sets both the shown and hidden states and both click listeners, because a
     * recycled holder keeps whatever an earlier row left on it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StudentDataBean.StudentCoursePlanBean.DataBean dataBean = dataBeanList.get(position);
        // Hides the separator under the final row only; with five items, position 4 gets GONE and
        // positions 0 to 3 stay VISIBLE.
        holder.mViewBottomLine.setVisibility(position == dataBeanList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.mTvTime.setText(getTimeDate(dataBean.exactdate) + " " + dataBean.starttime + "-" + dataBean.endtime);
        holder.mTvClass.setText(dataBean.name);
        holder.mTvTeacher.setText(dataBean.teaName);
        // INVISIBLE rather than GONE keeps the divider and room text taking space, so rows without
        // a classroom keep the same layout.
        holder.mViewDivider.setVisibility(TextUtils.isEmpty(dataBean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setVisibility(TextUtils.isEmpty(dataBean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setText(dataBean.classroom);
        // The swap-course text is hidden for adjust codes "02" and "01" and shown for any other
        // value, including null.
        holder.mTvSwapCourse.setVisibility(TextUtils.equals(dataBean.adjust, "02") || "01".equals(dataBean.adjust) ? View.GONE : View.VISIBLE);
        if (TextUtils.equals(dataBean.adjust, "02")) {
            holder.mTvStateLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvStateLabel.setVisibility(View.GONE);
        }
        // Only code "00" routes taps through the swap-course text and disables the row itself;
        // every other code makes the whole row tappable instead. Setting the unused listener to
        // null stops a recycled row from firing the previous item's handler.
        if (TextUtils.equals("00", dataBean.adjust)) {
            holder.itemView.setOnClickListener(null);
            holder.mTvSwapCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CoursePlanAdapter.this.itemClickListener != null) {
                        CoursePlanAdapter.this.itemClickListener.onItemClick(dataBean, position);
                    }
                }
            });
        } else {
            holder.mTvSwapCourse.setOnClickListener(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if(CoursePlanAdapter.this.itemClickListener!=null){
                       CoursePlanAdapter.this.itemClickListener.onItemClick(dataBean, position);
                   }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_state_label)
        TextView mTvStateLabel;
        @BindView(R.id.tv_swap_course)
        TextView mTvSwapCourse;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // CoursePlanAdapter$ViewHolder_ViewBinding, so they are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(StudentDataBean.StudentCoursePlanBean.DataBean dataBean, int pos);
    }
}
