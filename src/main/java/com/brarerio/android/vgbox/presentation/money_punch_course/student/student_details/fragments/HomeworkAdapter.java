/*
 * Binds homework entries to rows of item_student_homework and passes row taps to an optional
 * listener by position. The adapter keeps a reference to the list it was given, not a copy, so the
 * owner must call a notify method after changing that list.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentDataBean;

import java.util.ArrayList;

/**
 * The student's homework, one row each: title, teacher, time, and a mark on the examples
 * (sample "00"). The list is the fragment's own, changed in place.
 */
public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.ViewHolder> {

    private ArrayList<StudentDataBean.StudentHomeworkBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public HomeworkAdapter(ArrayList<StudentDataBean.StudentHomeworkBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StudentDataBean.StudentHomeworkBean.DataBean dataBean = dataBeanList.get(position);
        holder.tvTitle.setText(dataBean.title);
        holder.tvName.setText(dataBean.name);
        holder.tvTime.setText(dataBean.createtime);
        // The mark is set both ways because row views are reused; without the GONE branch, a
        // recycled row could keep another item's mark.
        holder.tvSample.setVisibility(TextUtils.equals(dataBean.sample, "00") ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvSample;

        /**
         * The four text views are looked up once here and reused on every bind of this row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_homework_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_homework_teacher);
            tvTime = (TextView) itemView.findViewById(R.id.tv_homework_time);
            tvSample = (TextView) itemView.findViewById(R.id.tv_homework_sample);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
