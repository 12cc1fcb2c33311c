/*
 * Shows a student's attendance records as a list, one row per record in the list passed to the
 * constructor. onCreateViewHolder inflates a row and caches the Context that onBindViewHolder
 * later uses for colors. onBindViewHolder fills each row from its record: getTimeDate turns the
 * lesson date into a relative or short label, the record's type code and course fields choose the
 * labels and what is visible, and row taps go to the listener given to setOnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records;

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
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class AttendanceRecordsAdapter extends RecyclerView.Adapter<AttendanceRecordsAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, not copied; null counts as an empty list.
     */
    private List<PunchInRecStuResponse.DataBean> dataBeanList;
    private Context context;
    private BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean> onItemClickListener;

    public AttendanceRecordsAdapter(List<PunchInRecStuResponse.DataBean> punchInRecStuResponseList) {
        dataBeanList = punchInRecStuResponseList;
    }

    /**
     * Labels a yyyy-MM-dd date by its millisecond distance from TimeUtil's reference time. A
     * distance in [-86400000, 0) gives 昨天 and one in [0, 86400000) gives 今天. Otherwise it shows
     * month and day when the year matches the current year, and year, month and day when it does
     * not. For example, a distance of exactly 86400000 fails both day checks and falls through to
     * the year comparison.
     */
    private String getTimeDate(String classTime) {
        // 86400000L milliseconds = one day
        long distanceDay = TimeUtil.getDistanceMillisecond(classTime, TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
        if (0 > distanceDay && distanceDay >= -86400000L) {
            return "昨天";
        } else if (86400000L > distanceDay && 0 <= distanceDay) {
            return "今天";
        } else if (TimeUtil.changeTimePattern(classTime, "yyyy-MM-dd", "yyyy").compareTo(TimeUtil.getCurrentYear()) == 0) {
            return TimeUtil.changeTimePattern(classTime, "yyyy-MM-dd", "M月d日");
        } else {
            return TimeUtil.changeTimePattern(classTime, "yyyy-MM-dd", "yyyy年M月d日");
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PunchInRecStuResponse.DataBean bean = dataBeanList.get(position);

        // lesdate must hold a date and a time separated by a space; a null value or one with no
        // space throws here, and the catch shows 未知时间 instead.
        try {
            String[] times = bean.lesdate.split(" ");
            holder.mTvTime.setText(getTimeDate(times[0]) + " " + times[1]);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvTime.setText("未知时间");
        }
        // Type 04 and an empty stdid both get color 116 and a fixed message; only the remaining
        // case builds a class and course name.
        if (TextUtils.equals(bean.type, "04")) {
            holder.mTvClassCourse.setText("不选择任何课程包");
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color.weilai_color_116));
        } else if (TextUtils.isEmpty(bean.stdid)) {
            holder.mTvClassCourse.setText("暂未购买课程");
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color.weilai_color_116));
        } else {
            if (TextUtils.isEmpty(bean.className)) {
                if (!TextUtils.isEmpty(bean.cilname)) {
                    holder.mTvClassCourse.setText(bean.cilname + (TextUtils.isEmpty(bean.sname) ? "" : "-" + bean.sname));
                } else {
                    holder.mTvClassCourse.setText("未分班");
                }
            } else {
                // With className A, cilname B and sname C this reads A(B-C). With cilname empty it
                // is just A, so sname is dropped whenever cilname is empty.
                holder.mTvClassCourse.setText(bean.className + (TextUtils.isEmpty(bean.cilname) ? "" : "(" + bean.cilname + (TextUtils.isEmpty(bean.sname) ? "" : "-" + bean.sname) + ")"));
            }
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
        holder.mTvTeacher.setText(bean.teaName);
        // INVISIBLE rather than GONE keeps the space for the divider and address when there is no
        // classroom.
        holder.mViewDivider.setVisibility(TextUtils.isEmpty(bean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setVisibility(TextUtils.isEmpty(bean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setText(bean.classroom);
        // Each type code shows at most one of the three status labels; any other code hides all
        // three.
        holder.mTvAbsence.setVisibility(TextUtils.equals(bean.type, "03") ? View.VISIBLE : View.GONE);
        holder.mTvLeave.setVisibility(TextUtils.equals(bean.type, "02") ? View.VISIBLE : View.GONE);
        holder.mTvAttend.setVisibility(TextUtils.equals(bean.type, "01") || TextUtils.equals(bean.type, "04") ? View.VISIBLE : View.GONE);
        if (TextUtils.equals(bean.type, "04")) {
            holder.mTvConsume.setText("仅记录考勤信息，不扣减课时");
        } else if (TextUtils.isEmpty(bean.stdid)) {
            holder.mTvConsume.setText("仅记录考勤信息，不扣减课时");
        } else {
            holder.mTvConsume.setText("扣减课时：" + CommonUtil.getDoubleString(bean.expendcnt));
        }
        holder.mTvUpdateTime.setText(TimeUtil.InformationTime(bean.createtime));
        holder.mTvBackup.setVisibility(TextUtils.isEmpty(bean.backup) ? View.GONE : View.VISIBLE);
        // The text and click handler are set on every bind because recycled holders keep whatever
        // the previous record left on them.
        holder.mTvBackup.setTextContent("附言：" + bean.backup, 3);
        holder.mTvBackup.setHideOpenHint("...展开", " 收起");
        holder.mTvBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mTvBackup.setShowAll();
            }
        });
        // getAdapterPosition is read at tap time, so the reported position follows later
        // insertions or removals rather than the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken once from the first parent and reused for inflation and for the
        // color lookups in onBindViewHolder.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_all_attendance_records, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class_course)
        TextView mTvClassCourse;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_attend)
        TextView mTvAttend;
        @BindView(R.id.tv_leave)
        TextView mTvLeave;
        @BindView(R.id.tv_absence)
        TextView mTvAbsence;
        @BindView(R.id.tv_consume)
        TextView mTvConsume;
        @BindView(R.id.tv_update_time)
        TextView mTvUpdateTime;
        @BindView(R.id.tv_backup)
        ShowAllTextView mTvBackup;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching generated
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
