/*
 * Shows a course's teachers in a RecyclerView, one row per teacher with a photo and a name. Rows
 * are inflated from list_item_course_details_teacher and bound with ButterKnife in the ViewHolder.
 * onBindViewHolder fills each row from picurl and teaName of the list entry at that position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.ViewHolder> {
    private Context context;
    private List<NewCourseBean.DataBean.TeaListBean> dataBeanList;

    public TeacherAdapter(List<NewCourseBean.DataBean.TeaListBean> dataBeanList) {
        // The list is kept by reference; later changes made to it by the caller show only after
        // the adapter is notified.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PicassoUtil.showImage(context, dataBeanList.get(position).picurl, holder.mIvHead);
        holder.mTvTeacherName.setText(dataBeanList.get(position).teaName);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent seen and then reused. onBindViewHolder relies
        // on it, which works because RecyclerView creates a holder before binding it.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_course_details_teacher, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RadiusEdgeImageView mIvHead;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
