/*
 * Shows a student's courses in a RecyclerView, one row per DataBean, with class name, a coloured
 * status label, teacher name and used count. onCreateViewHolder inflates the row and captures the
 * parent's context the first time. ViewHolder binds its fields by id when it is constructed, and
 * onBindViewHolder fills those fields from the bean at that position. The status label is decided
 * by the adjust code first and the usestatus code second. Row clicks are passed to the
 * OnClickListener as the bound position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;

import java.util.ArrayList;

public class PlainCourseAdapter extends RecyclerView.Adapter<PlainCourseAdapter.ViewHolder> {

    /**
     * Kept as the same list object the caller passed, so the caller's changes show once the
     * adapter is notified.
     */
    ArrayList<StudentCourseDisplayBean.DataBean> dataList;
    private Context context;
    /**
     * May be null; rows bound while it is null get no click handler from onBindViewHolder.
     */
    private OnClickListener listener;

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invite_name)
        TextView tvStuName;
        @BindView(R.id.tv_state_label)
        TextView tvStateLabel;
        @BindView(R.id.tv_charge_type_label)
        TextView tvChargeTypeLabel;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_used_time_label)
        TextView tvUsedTimeLabel;
        @BindView(R.id.tv_used_time)
        TextView tvUsedTime;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public PlainCourseAdapter(ArrayList<StudentCourseDisplayBean.DataBean> dataList, OnClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    /**
     * Affects only rows bound after the call, because the click handler is attached during
     * binding.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null; an empty list yields zero rows.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(PlainCourseAdapter.ViewHolder holder, final int position) {
        // RecyclerView item params extend MarginLayoutParams, so the cast holds, and the same
        // object is set back unchanged.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);

        StudentCourseDisplayBean.DataBean dataBean = dataList.get(position);

        // With an empty class name, the text is cleared.
        if (!TextUtils.isEmpty(dataBean.getClassName())){
            holder.tvStuName.setText(dataBean.getClassName());
        } else {
            holder.tvStuName.setText("");
        }

        // An adjust code of "01" takes priority and gives the same label and background as
        // usestatus "02", whatever usestatus holds; getAdjust must not return null here.
        if (dataBean.getAdjust().equals("01")) {
            //已调出
            holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff4443);
            holder.tvStateLabel.setText("已调出");
        } else {
            // Maps each usestatus code to a label and a colour resource, with 03, 04, 05 and 07
            // sharing one resource. There is no default case, so any other code leaves the label's
            // text and background as they were.
            switch (dataBean.getUsestatus()){
                case "00":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_status_01_1aac19);
                    holder.tvStateLabel.setText("在读");
                    break;
                case "02":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff4443);
                    holder.tvStateLabel.setText("已调出");
                    break;
                case "03":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                    holder.tvStateLabel.setText("已退费");
                    break;
                case "04":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                    holder.tvStateLabel.setText("结课");
                    break;
                case "05":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                    holder.tvStateLabel.setText("停课");
                    break;
                case "06":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff9700);
                    holder.tvStateLabel.setText("已转课");
                    break;
                case "07":
                    holder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                    holder.tvStateLabel.setText("已删除");
                    break;
            }
        }


        holder.tvTeacherName.setText(dataBean.getTname());
        // Double.toString keeps a decimal part, so a count of 3 shows as "3.0" and 1.5 as "1.5".
        holder.tvUsedTime.setText(Double.toString(dataBean.getExpendcnt()));

        if(listener != null){
            // position is fixed at bind time, so if rows are inserted or removed without a rebind,
            // the listener receives the old index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public PlainCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plain_course_display, parent, false);
        return new PlainCourseAdapter.ViewHolder(view);
    }

    /**
     * Receives the adapter position of the clicked row, which is an index into dataList.
     */
    public interface OnClickListener{
        void onItemClick(int position);
    }
}
