/*
 * Shows a list of strings, one TextView per row, drawing each item's text unchanged.
 * PayCourseAdapter feeds it subject names split from a course's sname field and lays them out
 * horizontally.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class CourseSubjectAdapter extends RecyclerView.Adapter<CourseSubjectAdapter.ViewHolder> {

    /**
     * A null list yields zero items.
     */
    private List<String> dataBeanList;
    private Context context;

    public CourseSubjectAdapter(List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(CourseSubjectAdapter.ViewHolder holder, final int position) {
        holder.mTvSubject.setText(dataBeanList.get(position));
    }

    @Override
    public CourseSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context comes from the first parent seen and is reused for later rows.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_course_subject_stu_pay_or_renewal, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView mTvSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
