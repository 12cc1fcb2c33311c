/*
 * Shows teachers in a RecyclerView and tracks at most one selected teacher by uid. Each row loads
 * the avatar, shows the name, draws a non-empty label as a rounded orange badge, and marks the
 * selected row with a selected name and a visible tick. Tapping a row toggles the selection,
 * redraws the whole list and reports the new state to the listener. setSelectedTeacherId lets the
 * owner set or clear the selection from outside.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

import java.util.List;

public class CourseTeacherAdapter extends RecyclerView.Adapter<CourseTeacherAdapter.ViewHolder> {
    /**
     * Held by reference, so the owner can add items to the same list and then call
     * notifyDataSetChanged.
     */
    private List<TeacherMsgBean.DataBean> dataBeanList;
    private Context context;
    private OnClickListener listener;
    /**
     * Null or empty means no teacher is selected.
     */
    private String teacherId;

    public void setSelectedTeacherId(String teacherId) {
        this.teacherId = teacherId;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(View view, int position, boolean isSelected);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public CourseTeacherAdapter(List<TeacherMsgBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the first parent's context, which onBindViewHolder also uses for image loading.
        if(context == null) {
            context = parent.getContext();
        }
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_notification_course_teacher, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TeacherMsgBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.getNapicurl(), holder.ivAvatar);

        holder.tvTeacherName.setText(dataBean.getName());

        if(!TextUtils.isEmpty(dataBean.getLabel())) {
            String text = dataBean.getLabel();
            // A trailing space is added and left outside the span: the label "Coach" becomes
            // "Coach " of length 6, and the span covers indices 0 to 5, which are the five letters
            // only.
            SpannableString spannableString = new SpannableString(text + " ");
            int start = Color.parseColor("#FF9700");
            int end = Color.parseColor("#FF9700");
            spannableString.setSpan(new RoundBackgroundColorSpan(start, end, 2),
                    0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.tvTeacherJob.setText(spannableString);
            holder.tvTeacherJob.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's state.
            holder.tvTeacherJob.setVisibility(View.GONE);
        }

        // TextUtils.equals is true for two nulls, so the isEmpty check keeps rows with a null uid
        // from looking selected when nothing is chosen.
        if(!TextUtils.isEmpty(teacherId) && TextUtils.equals(teacherId, dataBean.getUid())) {
            holder.tvTeacherName.setSelected(true);
            holder.ivTick.setVisibility(View.VISIBLE);
        } else {
            holder.tvTeacherName.setSelected(false);
            holder.ivTick.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The selection is updated before the listener runs, so isSelected describes
                    // the new state. Tapping the selected row sets teacherId to "" and reports
                    // false; tapping any other row makes it the selection and reports true. With
                    // no listener set, taps do nothing.
                    setSelectedTeacherId(TextUtils.equals(dataBean.getUid(), teacherId) ? "" : dataBean.getUid());
                    listener.onItemClick(v, position, !TextUtils.isEmpty(teacherId));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_teacher_job)
        TextView tvTeacherJob;
        @BindView(R.id.iv_tick)
        ImageView ivTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
