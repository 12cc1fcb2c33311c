/*
 * Shows class summaries in a RecyclerView, one card per entry, and reports taps on a card to a
 * listener. onCreateViewHolder inflates the row layout, and the holder binds its five views
 * through ButterKnife. onBindViewHolder then fills those views from the entry at that position.
 * The adapter keeps the same list object passed to its constructor, so the caller changes that
 * list and notifies the adapter itself. Register a click listener before rows are bound, or those
 * rows get no click handler.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

import java.util.List;

public class ClassImageClassListAdapter extends RecyclerView.Adapter<ClassImageClassListAdapter.ClassImageClassListAdapterHolder> {
    private List<ClassImageClassListBean.DataBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ClassImageClassListAdapter(Context context, List<ClassImageClassListBean.DataBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDataList = datas;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ClassImageClassListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassImageClassListAdapterHolder(mInflater.inflate(R.layout.item_class_image_class_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassImageClassListAdapterHolder holder, int position) {
        // The first row uses the drawable with only its bottom corners rounded; every other row
        // uses the one with all corners rounded.
        holder.itemView.setBackground(mContext.getResources().getDrawable(position == 0 ? R.drawable.shape_rectangle_bg_ffffff_bottom_radius_10 : R.drawable.shape_rectangle_bg_ffffff_radius_10));
        final ClassImageClassListBean.DataBean dataBean = mDataList.get(position);

        if (!StringUtils.isEmptyString(dataBean.getClaname())) {
            holder.mTvClassName.setText(dataBean.getClaname());
        } else {
            // The name is reset to empty rather than skipped, because a recycled holder would
            // otherwise still show the previous row's name.
            holder.mTvClassName.setText("");
        }

        if (!StringUtils.isEmptyString(dataBean.getLasttime())) {
            holder.mTvLatestSendTime.setText(TimeUtil.InformationTime(dataBean.getLasttime()));
        } else {
            holder.mTvLatestSendTime.setText("暂未发送课堂影像");
        }

        // A unit suffix is appended to each count, so a record count of 12 shows as 12 followed by
        // that suffix.
        holder.mTvSendTotalRecordCount.setText(dataBean.getRemarks() + "条");
        holder.mTvSendTotalTeacherCount.setText(dataBean.getSumteacher() + "人");
        holder.mHrcvRecordSurvey.setStatus(dataBean.getMonthSum());

        // The handler captures this row's entry. A tap reports the class id, name, record count,
        // teacher count and student count of the entry most recently bound to this holder.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, dataBean.getClaid(), dataBean.getClaname(), dataBean.getRemarks(), dataBean.getSumteacher(), dataBean.getStudents());
                }
            });
        }
    }

    class ClassImageClassListAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;

        @BindView(R.id.hrcv_record_survey)
        HistoryRecordCountView mHrcvRecordSurvey;

        @BindView(R.id.tv_latest_send_time)
        TextView mTvLatestSendTime;

        @BindView(R.id.tv_send_total_record_count)
        TextView mTvSendTotalRecordCount;

        @BindView(R.id.tv_send_total_teacher_count)
        TextView mTvSendTotalTeacherCount;

        public ClassImageClassListAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * 条目点击
         */
        void onItemClick(View view, String classId, String className, int countNum, int teacherNum, int studentNum);

        /**
         * 条目长按
         */
        void onItemLongClick(View view, int position);
    }
}
