/*
 * Lists the class-table entries of one teacher punch record, one row each with a time, a course or
 * student summary, and an attendance status. A row shows the course text when there is one.
 * Otherwise it shows the student names and, after layout, uses the measured width to decide
 * whether to add a headcount. If neither is present, it shows a fixed placeholder. Status reads as
 * attended when status equals "01" or at least one student is confirmed. The context for inflation
 * and dp conversion comes from the first parent in onCreateViewHolder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class TeacherCourseAdapter extends RecyclerView.Adapter<TeacherCourseAdapter.ViewHolder> {
    private List<NoticeBoardTeaPunchBean.DataBean.ClasstableInfoBean> dataBeanList;
    private Context context;

    public TeacherCourseAdapter(List<NoticeBoardTeaPunchBean.DataBean.ClasstableInfoBean> data) {
        dataBeanList = data;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The first row gets no top margin and every later row gets 4dp, so spacing appears only
        // between rows. The params are set on each bind because holders are reused.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = ViewUtils.dp2px(context, position == 0 ? 0 : 4);
        holder.itemView.setLayoutParams(params);

        final NoticeBoardTeaPunchBean.DataBean.ClasstableInfoBean dataBean = dataBeanList.get(position);
        holder.mTvTime.setText(dataBean.classtime);
        // A fresh tag marks this bind. A pre-draw callback left from an earlier bind of the same
        // reused holder compares tags and does nothing when they differ.
        holder.mTvCourse.setTag(new Object());
        if (!TextUtils.isEmpty(dataBean.classtext)) {
            // 有课程数据的按课程显示
            holder.mTvCourse.setMaxWidth(ViewUtils.dp2px(context, 100));
            holder.mTvCourse.setText(dataBean.classtext);
            // Cleared because a reused holder may still show a headcount from an earlier student
            // row.
            holder.mTvStuNum.setText("");
        } else if (!TextUtils.isEmpty(dataBean.studentText)) {
            // 没有课程有学生数据的按学生显示
            String studentNames = dataBean.studentText.replaceAll(",", "、");
            holder.mTvCourse.setText(studentNames);
            holder.mTvCourse.setMaxWidth(ViewUtils.dp2px(context, 80));

            final ViewTreeObserver viewTreeObserver = holder.mTvCourse.getViewTreeObserver();
            final Object bindTag = holder.mTvCourse.getTag();
            // The text's width is known only after layout, so the headcount decision waits for the
            // next pre-draw pass.
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 移除绘制监听
                    ViewTreeObserver currentObserver = holder.mTvCourse.getViewTreeObserver();
                    if (currentObserver.isAlive()) {
                        currentObserver.removeOnPreDrawListener(this);
                    }
                    if (holder.mTvCourse.getTag() != bindTag) {
                        return true;
                    }
                    // Example: for "a,b,c", if the text fills the 80dp cap, the measured width
                    // reaches 80dp and the view shows 等3人. If the names fit in less space, no
                    // count is shown.
                    if (holder.mTvCourse.getMeasuredWidth() >= ViewUtils.dp2px(context, 80)) {
                        String[] names = dataBean.studentText.split(",");
                        holder.mTvStuNum.setText("等" + String.valueOf(names.length) + "人");
                    } else {
                        holder.mTvStuNum.setText("");
                    }
                    return true;
                }
            });
        } else {
            // 课程和学生数据都为空默认显示
            holder.mTvCourse.setText("暂无排课对象");
            holder.mTvStuNum.setText("");
        }
        // Either condition is enough. Example: status other than "01" with confirmStdCnt 2 still
        // shows as attended.
        holder.mTvStatus.setText(TextUtils.equals(dataBean.status, "01") || dataBean.confirmStdCnt > 0 ? "已出勤" : "未打卡");
        // The selected state uses the same condition as the text, so the two always stay in step.
        holder.mTvStatus.setSelected(TextUtils.equals(dataBean.status, "01") || dataBean.confirmStdCnt > 0);
    }

    @Override
    public TeacherCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tea_attendance_course, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course)
        TextView mTvCourse;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
