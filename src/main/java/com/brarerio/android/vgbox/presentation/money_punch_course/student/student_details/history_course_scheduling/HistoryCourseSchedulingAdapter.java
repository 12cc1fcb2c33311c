/*
 * Shows past course-plan entries in a RecyclerView, one row per bean in the list given to the
 * constructor. onCreateViewHolder inflates a row, and its ViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder then fills those views from the bean at that position: it formats
 * the date and time, counts the named people, and hides the classroom area when no classroom is
 * set.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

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
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class HistoryCourseSchedulingAdapter extends RecyclerView.Adapter<HistoryCourseSchedulingAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; a null list yields zero rows through getItemCount.
     */
    private List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList;
    private Context context;

    public HistoryCourseSchedulingAdapter(List<StudentDataBean.StudentCoursePlanBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    private String getTimeDate(String time) {
        long timeDiff = TimeUtil.getDistanceMillisecond(time, TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
        if (timeDiff < 0) {
            return TimeUtil.changeTimePattern(time, "yyyy-MM-dd", "MM-dd");
        }
        if (timeDiff == 0) {
            return "今天";
        }
        if (timeDiff <= 86400000L) {
            return "明天";
        }
        return TimeUtil.changeTimePattern(time, "yyyy-MM-dd", "MM-dd");
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentDataBean.StudentCoursePlanBean.DataBean bean = dataBeanList.get(position);

        if (!StringUtils.isEmptyString(bean.exactdate)) {
            // With an exact date present, the row reads as the formatted date followed by
            // "start-end". Without one, it shows a fixed "no planned time yet" text.
            String timeDate = TimeUtil.getTodayOrDateNoMinute(bean.exactdate,"yyyy-MM-dd");
            holder.mTvTime.setText(timeDate + " " + bean.starttime + "-" + bean.endtime);
        } else {
            holder.mTvTime.setText("暂无计划时间");
        }
        holder.mTvObjects.setText(bean.name);
        // Names are joined by "、", so "A、B、C" splits into 3 parts and the count view reads "等3人".
        // A single name with no separator leaves the count view empty.
        if(!TextUtils.isEmpty(bean.name) && bean.name.contains("、"))
        {
            holder.mTvObjectsNum.setText("等" + bean.name.split("、").length+"人");
        }else {
            holder.mTvObjectsNum.setText("");
        }
        holder.mTvTeacher.setText(bean.teaName);
        // Divider and classroom follow one rule: both become INVISIBLE when classroom is empty,
        // which keeps their space so the row layout does not shift.
        holder.mViewDivider.setVisibility(TextUtils.isEmpty(bean.classroom)?View.INVISIBLE:View.VISIBLE);
        holder.mTvClassRoom.setVisibility(!TextUtils.isEmpty(bean.classroom)?View.VISIBLE:View.INVISIBLE);
        holder.mTvClassRoom.setText(bean.classroom);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent seen and reused for every later inflation.
        if (context == null)
            context = parent.getContext();
        // Passing false keeps the row detached, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_history_course_scheduling, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_objects)
        TextView mTvObjects;
        @BindView(R.id.tv_objects_num)
        TextView mTvObjectsNum;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_class_room)
        TextView mTvClassRoom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
