/*
 * Lists classes for a student to pick from and keeps the chosen rows as adapter positions in
 * selectList. In multiple-choice mode, the default, a tap forwarded to addSelectPosition toggles
 * one position and redraws that row. In single-choice mode it replaces the whole selection and
 * redraws all rows. onBindViewHolder reads selectList and isMultipleChoice to draw the checkbox,
 * border and name color. When the "exists" tag shows, a posted step caps the class-name width
 * after layout so the tag still fits.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {

    private Context context;
    private OnClickListener listener;
    /**
     * Kept by reference; a null list shows no rows.
     */
    private List<ClassStuPayBean.DataBean> dataBeanList;

    /**
     * Only affects rows bound after a change, because setMultipleChoice neither clears selectList
     * nor notifies the adapter.
     */
    private boolean isMultipleChoice = true;

    /**
     * Holds positions, not items, so it refers to rows by index in dataBeanList.
     */
    private List<Integer> selectList = new ArrayList<>();

    public ClassAdapter(List<ClassStuPayBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    private void applyClassNameMaxWidth(int position, ViewHolder holder) {
        // Runs later through post(). By then the holder may have been rebound to another row, so
        // the cap is applied only if it still shows the same position.
        if (position == holder.getAdapterPosition()) {
            // leave 50dp of the row for the "exists" tag
            int nameWidth = holder.mLlClassName.getMeasuredWidth() - SizeUtil.dip2px(context, 50);
            // A width of zero or less, such as before the layout is measured, removes the cap
            // instead of setting a useless maximum.
            if (nameWidth > 0) {
                holder.mTvClassName.setMaxWidth(nameWidth);
            } else {
                holder.mTvClassName.setMaxWidth(Integer.MAX_VALUE);
            }
        }
    }

    public void addSelectPosition(int position) {
        if (isMultipleChoice) {
            if (selectList.contains(position)) {
                // The cast makes List.remove(Object) remove the value. remove(int) would treat it
                // as an index: with selectList [5], remove(5) would throw instead of removing 5.
                selectList.remove(((Integer) position));
            } else {
                selectList.add(position);
            }
            notifyItemChanged(position);
        } else {
            selectList.clear();
            selectList.add(position);
            // A full refresh is needed because the row that was selected before may be anywhere
            // and must lose its highlight.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Returns the live list, so changes the caller makes affect the adapter.
     */
    public List<Integer> getSelectList() {
        return selectList;
    }

    public void setMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference without notifying; the caller must refresh the adapter to show the
     * new selection.
     */
    public void setSelectList(List<Integer> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ClassStuPayBean.DataBean itemData = dataBeanList.get(position);

        holder.mTvClassName.setText(itemData.claname);

        // Only "01" shows the tag. Otherwise the max width is reset at once, because a recycled
        // holder may still have the cap from an earlier row.
        if ("01".equals(itemData.isExists)) {
            holder.mTvIsExists.setVisibility(View.VISIBLE);
            holder.mLlClassName.post(() -> applyClassNameMaxWidth(position, holder));
        } else {
            holder.mTvIsExists.setVisibility(View.GONE);
            holder.mTvClassName.setMaxWidth(Integer.MAX_VALUE);
        }

        holder.mTvBindCourse.setText(itemData.cilname);
        holder.mLlOnClassHour.setVisibility(TextUtils.isEmpty(itemData.classhour) ? View.GONE : View.VISIBLE);
        holder.mTvOnClassHour.setText(itemData.classhour);
        holder.mLlOnSchedule.setVisibility(TextUtils.isEmpty(itemData.phase) ? View.GONE : View.VISIBLE);
        holder.mTvOnSchedule.setText(itemData.phase);
        holder.mLlOnTime.setVisibility(TextUtils.isEmpty(itemData.time) ? View.GONE : View.VISIBLE);
        holder.mTvOnTime.setText(itemData.time);
        holder.mTvClassStartTime.setText(TextUtils.isEmpty(itemData.opentime) ? "暂无开课时间" : itemData.opentime);
        holder.mTvClassEndTime.setText(TextUtils.isEmpty(itemData.classendtime) ? "暂无结课时间" : itemData.classendtime);

        // These two rows are always hidden here, whatever the data.
        holder.mLlClassScheduleStarted.setVisibility(View.GONE);
        holder.mLlNextClassTime.setVisibility(View.GONE);


        // The checkbox shows only in multiple-choice mode, yet selected rows still get the
        // highlighted border in single-choice mode.
        holder.mIvCk.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
        // Both branches set the background, checkbox state and name color, so recycled rows don't
        // keep another row's selection look.
        if (selectList.contains(position)) {
            holder.mRlParentLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_ffffff_stroke_1797ce_ff9700_radius_10));
            holder.mIvCk.setSelected(true);
            holder.mTvClassName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else {
            holder.mRlParentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_bg_ffffff_stroke_e5e5e5_radius_10));
            holder.mIvCk.setSelected(false);
            holder.mTvClassName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }


        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the row is tapped, so it follows moves after
                    // binding. It is RecyclerView.NO_POSITION (-1) if the holder is no longer tied
                    // to a row.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's Context is cached and later used in onBindViewHolder for colors and
        // drawables.
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_set_class, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills every annotated field from the row's view tree when the holder is
     * created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.ll_course_name)
        LinearLayout mLlClassName;
        @BindView(R.id.tv_course_name)
        TextView mTvClassName;
        @BindView(R.id.tv_is_exists)
        TextView mTvIsExists;
        @BindView(R.id.tv_bind_course)
        TextView mTvBindCourse;
        @BindView(R.id.tv_on_class_hour)
        TextView mTvOnClassHour;
        @BindView(R.id.ll_on_class_hour)
        LinearLayout mLlOnClassHour;
        @BindView(R.id.tv_on_schedule)
        TextView mTvOnSchedule;
        @BindView(R.id.ll_on_schedule)
        LinearLayout mLlOnSchedule;
        @BindView(R.id.tv_on_time)
        TextView mTvOnTime;
        @BindView(R.id.ll_on_time)
        LinearLayout mLlOnTime;
        @BindView(R.id.tv_class_start_time)
        TextView mTvClassStartTime;
        @BindView(R.id.tv_class_end_time)
        TextView mTvClassEndTime;
        @BindView(R.id.ll_class_schedule_started)
        LinearLayout mLlClassScheduleStarted;
        @BindView(R.id.tv_class_schedule_started)
        TextView mTvClassScheduleStarted;
        @BindView(R.id.ll_next_class_time)
        LinearLayout mLlNextClassTime;
        @BindView(R.id.tv_next_class_time)
        TextView mTvNextClassTime;
        @BindView(R.id.rl_parent_layout)
        RelativeLayout mRlParentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped row's current adapter position.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
