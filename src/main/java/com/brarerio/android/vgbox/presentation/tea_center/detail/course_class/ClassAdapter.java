/*
 * Binds a list of one-to-one class records to rows that show the class name, its bound course,
 * student and teacher counts, schedule progress and next class time. Rows whose status code is
 * "01" show the finish marker and turn every text gray. Other rows use black text, with the
 * schedule in red when nothing is scheduled. An edit flag, set through setEditFlg, shows a
 * down-arrow on each row, and a click on it is reported to the registered listener as the row
 * position.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {

    /**
     * The list is used by reference, so a caller that changes it must notify the adapter itself.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;
    private Context context;
    private boolean editFlg;
    private OnClickListener listener;

    public ClassAdapter(List<ClassOneToOneBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and shows no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 是否为可编辑状态
     */
    public void setEditFlg(boolean editFlg) {
        this.editFlg = editFlg;
        // Every row is rebound so that arrow visibility follows the new flag at once.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ClassOneToOneBean.DataBean dataBean = dataBeanList.get(position);

        holder.mTvClassName.setText(dataBean.className);
        holder.mTvFinishCourse.setVisibility(TextUtils.equals(dataBean.ststatus, "01") ? View.VISIBLE : View.GONE);
        holder.mTvBindCourse.setText(dataBean.cilname);
        // For example, stdCnt 3 and teaCnt 2 render as "3人/2人".
        holder.mTvStuTea.setText(dataBean.stdCnt + "人/" + dataBean.teaCnt + "人");
        // A count of zero or below shows the no-schedule text; otherwise, classtableCnt 10 with
        // attendclassCnt 4 shows "10/4".
        if(dataBean.classtableCnt<=0){
            holder.mTvSchedule.setText("暂无排课");
        }else{
            holder.mTvSchedule.setText(dataBean.classtableCnt + "/" + dataBean.attendclassCnt);
        }
        // The row is hidden when no next time is given, and the time is formatted through TimeUtil
        // with the pattern shown only when one is present.
        holder.mLlNextClassTime.setVisibility(TextUtils.isEmpty(dataBean.nextClaTime) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.nextClaTime)) {
            holder.mTvNextClassTime.setText(TimeUtil.getTodayOrDate(dataBean.nextClaTime,"yyyy-MM-dd HH:mm"));
        }

        // Every colour is set in both branches because a recycled holder still carries the colours
        // of the row it showed before.
        if (TextUtils.equals(dataBean.ststatus, "01")) {
            holder.mTvClassName.setTextColor(holder.mGrayColor);
            holder.mTvBindCourse.setTextColor(holder.mGrayColor);
            holder.mTvStuTea.setTextColor(holder.mGrayColor);
            holder.mTvSchedule.setTextColor(holder.mGrayColor);
            holder.mTvNextClassTime.setTextColor(holder.mGrayColor);
        } else {
            holder.mTvClassName.setTextColor(holder.mBlackColor);
            holder.mTvBindCourse.setTextColor(holder.mBlackColor);
            holder.mTvStuTea.setTextColor(holder.mBlackColor);
            // Red marks an active class with no scheduled lessons, the same case that shows the
            // no-schedule text.
            holder.mTvSchedule.setTextColor(dataBean.classtableCnt>0 ? holder.mBlackColor : holder.mRedColor);
            holder.mTvNextClassTime.setTextColor(holder.mBlackColor);
        }

        // A click listener is attached only in edit mode and only if one was registered before
        // binding. The position it reports is the one this bind call received.
        if (editFlg) {
            holder.mIvArrowDown.setVisibility(View.VISIBLE);
            if (listener != null) {
                holder.mIvArrowDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            }
        } else {
            holder.mIvArrowDown.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The first parent's context is cached and reused for all later inflations.
        if (context == null) {
            context = parent.getContext();
        }
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tea_class_list, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Its annotated fields are filled by ClassAdapter$ViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
        @BindView(R.id.tv_bind_course)
        TextView mTvBindCourse;
        @BindView(R.id.ll_bind_course)
        LinearLayout mLlBindCourse;
        @BindView(R.id.tv_stu_tea)
        TextView mTvStuTea;
        @BindView(R.id.ll_stu_tea)
        LinearLayout mLlStuTea;
        @BindView(R.id.tv_schedule)
        TextView mTvSchedule;
        @BindView(R.id.ll_schedule)
        LinearLayout mLlSchedule;
        @BindView(R.id.tv_next_class_time)
        TextView mTvNextClassTime;
        @BindView(R.id.ll_next_class_time)
        LinearLayout mLlNextClassTime;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;


        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;
        @BindColor(R.color.weilai_color_112)
        int mRedColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose arrow was clicked.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
