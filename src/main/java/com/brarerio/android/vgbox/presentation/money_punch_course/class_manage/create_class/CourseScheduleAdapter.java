/*
 * Shows course schedule beans in a RecyclerView, one row per bean. Each row has a date and time
 * line, a teacher, a classroom, and a repeat description built from the bean's cycle, weekday and
 * end-rule codes. The list given to the constructor is stored as is, not copied. Row clicks are
 * reported by position through an OnClickListener, which must be set before rows are bound to take
 * effect on them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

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
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.CourseScheduleCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 课程列表的适配器
 */
public class CourseScheduleAdapter extends RecyclerView.Adapter<CourseScheduleAdapter.ViewHolder> {

    /**
     * May be null, and then the list shows no rows.
     */
    private List<CourseScheduleCommitBean> dataBeanList;

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflation.
     */
    private Context context;

    private OnClickListener listener;

    public CourseScheduleAdapter(List<CourseScheduleCommitBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for a null list.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied to a final local so the click listener can capture it. The reported position is
        // therefore the one at bind time.
        final int pos = position;
        CourseScheduleCommitBean bean = dataBeanList.get(pos);
        // The date is passed with "yyyy-MM-dd" as its source pattern and "MM月dd日" as its target
        // pattern, then start and end times are joined with a dash.
        holder.mTvTime.setText(TimeUtil.changeTimePattern(bean.exactDate, "yyyy-MM-dd", "MM月dd日") + " " + bean.startTime + "-" + bean.endTime);
        //老师和教室结果
        holder.mTvTeacher.setText(bean.teacherText);

        // Null or empty classroom text shows a fixed placeholder instead.
        holder.mTvAddress.setText(TextUtils.isEmpty(bean.classroomText) ? "暂无教室场地" : bean.classroomText);

        //重复日程不为空
        if (!TextUtils.equals("03", bean.cycle)) {
            // This branch is reached for any cycle other than "03", including null. Cycle "01" or
            // "02" adds a prefix; any other value adds none.
            StringBuilder sb = new StringBuilder();
            if (TextUtils.equals("01", bean.cycle)) {
                sb.append("每");
            } else if (TextUtils.equals("02", bean.cycle)) {
                sb.append("隔周");
            }

            // Weekday codes "2" to "7" map to Monday through Saturday and "1" to Sunday. They are
            // appended in Monday-first order whatever order the input has, each followed by a
            // separator.
            if (bean.week != null && !bean.week.isEmpty()) {
                List<String> weekList = CommonUtil.stringToList(bean.week, ",");
                StringBuilder sbWeek = new StringBuilder();
                if (weekList.contains("2")) {
                    sbWeek.append("周一、");
                }
                if (weekList.contains("3")) {
                    sbWeek.append("周二、");
                }
                if (weekList.contains("4")) {
                    sbWeek.append("周三、");
                }
                if (weekList.contains("5")) {
                    sbWeek.append("周四、");
                }
                if (weekList.contains("6")) {
                    sbWeek.append("周五、");
                }
                if (weekList.contains("7")) {
                    sbWeek.append("周六、");
                }
                if (weekList.contains("1")) {
                    sbWeek.append("周日、");
                }

                // Drops the trailing separator, and appends nothing when no code matched. Example:
                // cycle "01", week codes "4" and "2", rptype "02" and repeatNum 10 give
                // 每周一、周三重复，直到10次后结束.
                if (sbWeek.length() > 0) {
                    sb.append(sbWeek.subSequence(0, sbWeek.length() - 1));
                }
            }

            sb.append("重复，");
            sb.append("直到");
            // rptype "00", "01" and "02" append repeatNum with a week, month or count unit, while
            // "03" appends endDate. Any other value leaves the text ending after 直到.
            if (TextUtils.equals("00", bean.rptype)) {
                sb.append(bean.repeatNum);
                sb.append("周后结束");
            } else if (TextUtils.equals("01", bean.rptype)) {
                sb.append(bean.repeatNum);
                sb.append("个月后结束");
            } else if (TextUtils.equals("02", bean.rptype)) {
                sb.append(bean.repeatNum);
                sb.append("次后结束");
            } else if (TextUtils.equals("03", bean.rptype)) {
                sb.append(bean.endDate);
                sb.append("后结束");
            }
            holder.mTvRepeatSchedule.setText(sb);

            // The second line's text comes from CommonUtil, computed from the whole bean.
            holder.mTvRepeatNum.setText(CommonUtil.getCourseRepeatInfoTxt(bean));
        } else {
            // Cycle "03" shows a fixed "none" text. Emptying the count line also clears text left
            // over from a recycled row.
            holder.mTvRepeatSchedule.setText("无");
            holder.mTvRepeatNum.setText("");
        }

        // The listener is attached only if one is set at bind time, and it reports the captured
        // position.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_schedule, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds the five row text views, which ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_repeat_schedule)
        TextView mTvRepeatSchedule;
        @BindView(R.id.tv_repeat_num)
        TextView mTvRepeatNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row clicks. It receives the adapter position captured when the row was bound.
     */
    public interface OnClickListener {
        /**
         * 条目点击事件
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
