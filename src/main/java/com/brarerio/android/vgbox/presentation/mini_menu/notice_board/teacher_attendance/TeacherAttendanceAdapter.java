/*
 * Shows one row per NoticeBoardTeaBean.DataBean in a RecyclerView: a photo, the name, an optional
 * label, the class time, the course text, a "ctnum/tpnum" count and a check-attendance view. The
 * list given to the constructor is stored by reference, not copied. Taps on the check-attendance
 * view go to an OnClickListener that receives the row position. That listener has to be set before
 * rows are bound, because binding attaches the click handler only when a listener is present. The
 * Context used for inflation and image loading comes from the first parent seen in
 * onCreateViewHolder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class TeacherAttendanceAdapter extends RecyclerView.Adapter<TeacherAttendanceAdapter.ViewHolder> {
    private List<NoticeBoardTeaBean.DataBean> dataBeanList;
    /**
     * Set lazily in onCreateViewHolder. RecyclerView creates a holder before binding it, so the
     * field is filled by the time onBindViewHolder uses it.
     */
    private Context context;
    private TeacherAttendanceAdapter.OnClickListener listener;

    public TeacherAttendanceAdapter(List<NoticeBoardTeaBean.DataBean> data) {
        dataBeanList = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(TeacherAttendanceAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final TeacherAttendanceAdapter.ViewHolder holder, final int position) {
        NoticeBoardTeaBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.name);
        // A null or empty label hides the view, so the row leaves no gap. Visibility is set on
        // every bind because holders are reused.
        holder.mTvJob.setVisibility(TextUtils.isEmpty(dataBean.label) ? View.GONE : View.VISIBLE);
        holder.mTvJob.setText(dataBean.label);
        holder.mTvTime.setText(dataBean.classtime);
        holder.mTvCourse.setText(dataBean.ciltext);
        // Example: ctnum 3 and tpnum 5 display as "3/5".
        holder.mTvScheduledAndCheckedNum.setText(String.valueOf(dataBean.ctnum) + "/" + String.valueOf(dataBean.tpnum));
        if (listener != null) {
            holder.mTvCheckAttendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when the row was bound, and it is passed to
                    // onPunchClockClick as is.
                    listener.onPunchClockClick(position);
                }
            });
        }

    }

    @Override
    public TeacherAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; later calls reuse it.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the row XML's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher_attendance, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RadiusEdgeImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course)
        TextView mTvCourse;
        @BindView(R.id.tv_check_attendance)
        TextView mTvCheckAttendance;
        @BindView(R.id.tv_scheduled_and_checked_num)
        TextView mTvScheduledAndCheckedNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose check-attendance view was tapped.
     */
    public interface OnClickListener {
        void onPunchClockClick(int position);
    }
}
