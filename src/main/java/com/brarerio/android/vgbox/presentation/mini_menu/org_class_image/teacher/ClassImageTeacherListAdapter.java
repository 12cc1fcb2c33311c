/*
 * Shows one row per teacher in a RecyclerView and reports row taps back to the screen that hosts
 * it. Rows are inflated from a single layout, and the holder's fields are filled by ButterKnife
 * when the holder is built. onBindViewHolder then copies one DataBean into the row: avatar, name,
 * optional label, last send time, send and student counts, and a monthly summary. A click listener
 * is attached only if one was set before the row is bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class ClassImageTeacherListAdapter extends RecyclerView.Adapter<ClassImageTeacherListAdapter.ClassImageTeacherListAdapterHolder>{
    private LayoutInflater mInflater;
    private List<ClassImageTeacherListBean.DataBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, not copied. The caller can change it and then call a notify
     * method to refresh the rows.
     */
    public ClassImageTeacherListAdapter(Context context, List<ClassImageTeacherListBean.DataBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because size() is called on it directly.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ClassImageTeacherListAdapterHolder holder, int position) {
        // Row 0 gets the drawable with only the bottom corners rounded. Every other row gets the
        // drawable with all four corners rounded.
        holder.itemView.setBackground(position == 0 ?
                mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_ffffff_bottom_radius_10):
                mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_ffffff_radius_10));
        final ClassImageTeacherListBean.DataBean dataBean = mDataList.get(position);
        PicassoUtil.showImageWithDefault(mContext, dataBean.getPicurl(), holder.mIvAvatar, R.mipmap.teachers);
        // When the name is empty, the text is set to "" so that a recycled row does not keep the
        // previous teacher's name.
        if (!StringUtils.isEmptyString(dataBean.getName())) {
            holder.mTvTeaName.setText(dataBean.getName());
        } else {
            holder.mTvTeaName.setText("");
        }

        // Visibility is set in both branches because recycled rows may still carry the state of
        // another teacher.
        if (!StringUtils.isEmptyString(dataBean.getLabel())) {
            holder.mTvTeaLabel.setText(dataBean.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTeaLabel.setVisibility(View.GONE);
        }

        // With a last send time, the hint prefix is shown and the time is formatted by
        // TimeUtil.InformationTime. Without one, the hint is cleared and a fixed placeholder
        // message fills the time field.
        if (!StringUtils.isEmptyString(dataBean.getLasttime())) {
            holder.mTvLatestSendTimeHint.setText("最近：");
            holder.mTvLatestSendTime.setText(TimeUtil.InformationTime(dataBean.getLasttime()));
        } else {
            holder.mTvLatestSendTimeHint.setText("");
            holder.mTvLatestSendTime.setText("暂未发送课堂影像");
        }

        // Both counts are ints, so they are converted with String.valueOf. Passing a bare int to
        // setText would be read as a string resource id.
        holder.mTvRecordCount.setText(String.valueOf(dataBean.getSumSend()));
        holder.mTvStuCount.setText(String.valueOf(dataBean.getSumStudent()));

        holder.mHrcvRecordSurvey.setStatus(dataBean.getMonthSum());

        // A listener set after a row is bound has no effect on that row until the row is bound
        // again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's data is passed on as values captured from this bean. The
                    // receiver does not need the list or the position.
                    mOnItemClickListener.onItemClick(v, dataBean.getUid(), dataBean.getPicurl(),
                            dataBean.getName(), dataBean.getLabel(), dataBean.getClanames(),
                            dataBean.getSumSend(), dataBean.getSumStudent());
                }
            });
        }

    }

    @Override
    public ClassImageTeacherListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassImageTeacherListAdapterHolder(mInflater.inflate(R.layout.item_class_image_teacher_page, parent, false));
    }

    class ClassImageTeacherListAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RadiusEdgeImageView mIvAvatar;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_tea_label)
        TextView mTvTeaLabel;
        @BindView(R.id.tv_latest_send_time_hint)
        TextView mTvLatestSendTimeHint;
        @BindView(R.id.tv_latest_send_time)
        TextView mTvLatestSendTime;
        @BindView(R.id.tv_record_count)
        TextView mTvRecordCount;
        @BindView(R.id.tv_stu_count)
        TextView mTvStuCount;
        @BindView(R.id.hrcv_record_survey)
        HistoryRecordCountView mHrcvRecordSurvey;

        public ClassImageTeacherListAdapterHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the holder's ViewBinding class. A required view
            // missing from item_class_image_teacher_page makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click events carry the row's teacher fields: id, avatar URL, name, label, class names, and
     * the two counts.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String uid, String picUrl, String teacherName, String label, String clanames, int sumSave, int sumStudent);
        void onItemLongClick(View view, int position);
    }

}
