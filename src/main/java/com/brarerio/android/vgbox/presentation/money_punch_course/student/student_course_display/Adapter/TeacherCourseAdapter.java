/*
 * Lists the teachers of a student's courses in a RecyclerView, each row with a photo loaded
 * through PicassoUtil, a teacher name and a label from the same DataBean. onCreateViewHolder
 * inflates the row and stores the parent's context, which onBindViewHolder passes to the image
 * loader. Creation always comes before binding, so that context is set by the time it is used. A
 * click on a row reports its position to the OnClickListener.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;

import java.util.ArrayList;

public class TeacherCourseAdapter extends RecyclerView.Adapter<TeacherCourseAdapter.ViewHolder> {

    /**
     * The same list object the caller passed; each element supplies picurl, tname and label for
     * one row.
     */
    ArrayList<StudentCourseDisplayBean.DataBean> dataList;
    private Context context;
    private OnClickListener listener;

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_teacher_label)
        TextView tvTeacherLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public TeacherCourseAdapter(ArrayList<StudentCourseDisplayBean.DataBean> dataList, OnClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null; an empty list yields zero rows.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(TeacherCourseAdapter.ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);

        StudentCourseDisplayBean.DataBean dataBean= dataList.get(position);
        PicassoUtil.showImage(context,dataBean.getPicurl(),holder.ivTeacher);
        holder.tvTeacherName.setText(dataBean.getTname());
        holder.tvTeacherLabel.setText(dataBean.getLabel());
        // The handler is always attached and checks for a null listener when clicked, so clicks
        // are ignored rather than failing when no listener was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public TeacherCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_course_display, parent, false);
        return new TeacherCourseAdapter.ViewHolder(view);
    }

    public interface OnClickListener{
        void onItemClick(int position);
    }
}
