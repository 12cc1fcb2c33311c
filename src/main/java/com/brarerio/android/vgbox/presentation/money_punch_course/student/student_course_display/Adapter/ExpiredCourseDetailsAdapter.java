/*
 * Feeds a RecyclerView with one row per entry in a list of integers, inflating the expired-course
 * detail layout for each row. The integer values are never read; only the list's size decides how
 * many rows appear.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;

public class ExpiredCourseDetailsAdapter extends RecyclerView.Adapter {

    ArrayList<Integer> items;
    private Context context;

    static public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ExpiredCourseDetailsAdapter(ArrayList<Integer> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, and the list must not be null.
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the row's own layout params and sets the same object back; no data is bound to the
        // row.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_expired_detail, parent, false);
        return new ViewHolder(view);
    }
}
