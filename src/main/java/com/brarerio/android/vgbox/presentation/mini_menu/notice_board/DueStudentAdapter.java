/*
 * Shows a list of student entries in a RecyclerView, one row per DataBean. A row is inflated from
 * a layout and its views are found through ButterKnife. Each bind fills in the avatar, name, time
 * range, teacher, course details and remaining hours, using HTML font tags to colour some text
 * red. A tap on the attendance text is passed to an optional listener together with the row
 * position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class DueStudentAdapter extends RecyclerView.Adapter<DueStudentAdapter.ViewHolder> {

    private Context context;
    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public DueStudentAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before any data is available.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public DueStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused, for inflating rows and for image loading
        // in onBindViewHolder.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_due_student_notice_board, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The divider is hidden on the first row, so lines appear only between rows.
        holder.mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        final NoticeBoardStuBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.stname);
        // For example, a start time of 09:00 and an end time of 10:00 show as "09:00-10:00".
        holder.mTvTime.setText(dataBean.starttime + "-" + dataBean.endtime);
        // An empty or null teacher name is replaced by a fixed placeholder text.
        holder.mTvTeacherName.setText(TextUtils.isEmpty(dataBean.tname) ? "暂无授课教师" : dataBean.tname);
        StringBuffer courseInfo = new StringBuffer();
        StringBuffer remainCourse = new StringBuffer();
        courseInfo.append(TextUtils.isEmpty(dataBean.classtext) ? "" : dataBean.classtext);
        // The middle dot is added only when both parts are present: "A" and "B" give "A·B", and
        // with only "B" the result is "B".
        courseInfo.append(TextUtils.isEmpty(dataBean.ciltext) ? "" : (TextUtils.isEmpty(courseInfo) ? "" : "·") + dataBean.ciltext);
        // An empty typesign shows a red unpaid marker in place of remaining hours. It starts with
        // a dot only when the course info is non-empty.
        if (TextUtils.isEmpty(dataBean.typesign)) {
            remainCourse.append((TextUtils.isEmpty(courseInfo) ? "" : "·") + "<font color='#ff4443'>未缴费</font>");
        } else {
            // A negative balance is wrapped in a red font tag. For example, -2.0 gives " (剩余<font
            // color='#ff4443'>-2.0</font>" followed by the charge-mode text and ")".
            if (dataBean.remaininghours < 0.0) {
                remainCourse.append(" (剩余<font color='#ff4443'>" + dataBean.remaininghours + "</font>" + CommonUtil.getCourseChargeMode(dataBean.typesign) + ")");
            } else {
                remainCourse.append(" (剩余" + dataBean.remaininghours + CommonUtil.getCourseChargeMode(dataBean.typesign) + ")");
            }
        }

        // Html.fromHtml turns the font tags into coloured spans, so plain setText would show the
        // raw tags.
        holder.mTvCourseInfo.setText(Html.fromHtml(courseInfo.toString()));
        holder.mTvRemainCourse.setText(Html.fromHtml(remainCourse.toString()));
        // A click handler is attached only if a listener is already set when the row is bound. It
        // reports the position the row had at bind time.
        if (listener != null) {
            holder.mTvCheckAttendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPunchClockClick(position);
                }
            });
        }
    }

    /**
     * Set this before rows are bound: rows bound earlier get no click handler until they are bound
     * again.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, using ids from the
     * row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_course_info)
        TextView mTvCourseInfo;
        @BindView(R.id.tv_remain_course)
        TextView mTvRemainCourse;
        @BindView(R.id.tv_check_attendance)
        TextView mTvCheckAttendance;
        @BindView(R.id.view_divider)
        View mDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose attendance text was tapped.
     */
    public interface OnClickListener {
        void onPunchClockClick(int position);
    }
}
