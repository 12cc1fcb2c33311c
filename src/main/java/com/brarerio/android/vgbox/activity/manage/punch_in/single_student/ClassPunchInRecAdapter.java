/*
 * Shows a student's recent punch-in records as a RecyclerView list, one row per
 * StuRecentRec.DataBean. The constructor keeps the caller's list and resolves three status colours
 * once. onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills in the attendance status, course name and lesson time
 * from the bean at that position, and hides the divider on the final row. A null list is shown as
 * an empty list.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.single_student;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuRecentRec;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ClassPunchInRecAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy, and it may be null.
     */
    private List<StuRecentRec.DataBean> beans;

    private final SimpleDateFormat dateFormat;
    private final Calendar calendar;
    private final String curYear;
    /**
     * Resolved once here so each bind only reuses the colour ints.
     */
    private final int red;
    private final int grey;
    private final int blue;

    public ClassPunchInRecAdapter(Context context, List<StuRecentRec.DataBean> beans) {
        this.beans = beans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        calendar = Calendar.getInstance();
        curYear = TimeUtil.getNowDateTime("yyyy");
        red = ContextCompat.getColor(context, R.color.weilai_color_106);
        grey = ContextCompat.getColor(context, R.color.weilai_color_105);
        blue = ContextCompat.getColor(context, R.color.weilai_color_003);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the beans.get call below, since an empty or null list reports zero.
        if (getItemCount() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final StuRecentRec.DataBean bean = beans.get(position);
            String lesdate = bean.getLesdate();//上课时间
            String type = bean.getType();
            String claname = bean.getClaname();//课程名称
            // The last row hides its divider but keeps its space (INVISIBLE, not GONE). Every
            // other row resets it to visible, because recycled holders keep their old state.
            if (position == getItemCount() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // Type "02" shows the leave label in red and "03" the absent label in grey. Any other
            // value, null included, shows the attended label in blue.
            viewHolder.mTvAttendStatus.setText("02".equals(type) ? "请假" : "03".equals(type) ? "未到" : "出勤");
            viewHolder.mTvAttendStatus.setTextColor("02".equals(type) ? red : ("03".equals(type) ? grey : blue));
            // A missing course name gets a placeholder saying only attendance was recorded.
            if (StringUtil.isEmpty(claname)) {
                viewHolder.mTvCourseName.setText("仅记录出勤");
            } else {
                viewHolder.mTvCourseName.setText(claname);
            }
            // The lesson date is shown as the raw string from the bean, with no reformatting. An
            // empty value shows a placeholder instead.
            if (StringUtil.isEmpty(lesdate)) {
                viewHolder.mTvTime.setText("暂无打卡时间");
            } else {
                viewHolder.mTvTime.setText(lesdate);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required because RecyclerView adds the row view to the
        // parent itself.
        View view = inflater.inflate(R.layout.item_stu_recent_punch_in_record, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_line)
        View line;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;

        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from this row view, so they are usable as soon as
            // the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

}
