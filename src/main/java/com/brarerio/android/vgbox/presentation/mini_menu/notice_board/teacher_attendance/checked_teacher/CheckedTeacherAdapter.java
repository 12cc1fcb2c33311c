/*
 * A RecyclerView adapter that renders one attendance row per teacher entry from a list it shares
 * with the activity. onCreateViewHolder inflates the row layout and binds the holder's fields.
 * onBindViewHolder copies one entry into those views: avatar, name, optional label, class time,
 * course text, a count pair, a colored status word and optional remarks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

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

public class CheckedTeacherAdapter extends RecyclerView.Adapter<CheckedTeacherAdapter.ViewHolder> {
    /**
     * Taken from the first parent in onCreateViewHolder. onBindViewHolder depends on it, which
     * works because RecyclerView creates a holder before binding it.
     */
    private Context context;
    /**
     * Shared by reference with the activity, so changes there only appear after
     * notifyDataSetChanged.
     */
    private List<NoticeBoardTeaBean.DataBean> dataBeanList;

    public CheckedTeacherAdapter(List<NoticeBoardTeaBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoticeBoardTeaBean.DataBean dataBean = dataBeanList.get(position);

        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.name);

        // An empty or null label hides the view, so the row does not keep a blank gap.
        holder.mTvJob.setVisibility(TextUtils.isEmpty(dataBean.label) ? View.GONE : View.VISIBLE);
        holder.mTvJob.setText(dataBean.label);
        holder.mTvTime.setText(dataBean.classtime);
        holder.mTvCourse.setText(dataBean.ciltext);

        // Shown as ctnum/tpnum, for example 3/4 when ctnum is 3 and tpnum is 4.
        holder.mTvScheduledAndCheckedNum.setText(String.valueOf(dataBean.ctnum) + "/" + String.valueOf(dataBean.tpnum));
        // Only "00" and "01" are matched explicitly. Any other value, including null, falls
        // through to the third status and its color.
        if (TextUtils.equals(dataBean.type, "00")) {//00 -出勤，01 -请假，02 -缺勤
            holder.mTvStatus.setText("出勤");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else if (TextUtils.equals(dataBean.type, "01")) {
            holder.mTvStatus.setText("请假");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else {
            holder.mTvStatus.setText("未到");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_1115));
        }

        // The remarks line is hidden when it is empty, in the same way as the label.
        holder.mTvContent.setVisibility(TextUtils.isEmpty(dataBean.remarks) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setText(dataBean.remarks);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_checked_teacher, parent, false);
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
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_scheduled_and_checked_num)
        TextView mTvScheduledAndCheckedNum;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view, so the holder is ready before its
            // first bind.
            ButterKnife.bind(this,itemView);
        }
    }
}
