/*
 * RecyclerView adapter for the attendance list: one row per staff record, showing an avatar, a
 * name, an optional label and a nested list of that person's classes. It keeps the list reference
 * it is given rather than copying it. The owning activity therefore changes that same list and
 * calls notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

/**
 * 教工出勤adapter
 */

public class TeaAttendanceAdapter extends RecyclerView.Adapter<TeaAttendanceAdapter.ViewHolder> {
    /**
     * Taken from the first parent in onCreateViewHolder. onBindViewHolder relies on it, which
     * works because a holder is always created before it is bound.
     */
    private Context context;
    private List<NoticeBoardTeaPunchBean.DataBean> dataBeanList;

    public TeaAttendanceAdapter(List<NoticeBoardTeaPunchBean.DataBean> list) {
        this.dataBeanList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoticeBoardTeaPunchBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.name);
        // A null or empty label hides the job view. The text is still set, so a recycled row never
        // shows an old label.
        holder.mTvJob.setVisibility(TextUtils.isEmpty(dataBean.label) ? View.GONE : View.VISIBLE);
        holder.mTvJob.setText(dataBean.label);
        // Each bind creates a new TeacherCourseAdapter and layout manager. A recycled row's inner
        // list is replaced completely rather than updated.
        TeacherCourseAdapter teacherCourseAdapter = new TeacherCourseAdapter(dataBean.classtableInfo);
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.mRecyclerView.setAdapter(teacherCourseAdapter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is cached. Later parents are not checked.
        if(context == null){
              context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tea_attendance, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
