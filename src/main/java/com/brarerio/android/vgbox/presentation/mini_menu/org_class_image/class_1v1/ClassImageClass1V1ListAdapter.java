/*
 * Shows one row per class entry from a caller-supplied list in a RecyclerView. onCreateViewHolder
 * inflates a row, and the holder's constructor binds its views. onBindViewHolder then fills the
 * row from the DataBean at that position and, if a listener is set, wires a click that reports the
 * entry's fields. The adapter keeps the caller's list by reference, so the caller must notify the
 * adapter after changing it. The listener must be set before rows are bound, because binding is
 * the only place a click handler is attached.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

import java.util.List;

public class ClassImageClass1V1ListAdapter extends RecyclerView.Adapter<ClassImageClass1V1ListAdapter.ClassImageClassListAdapterHolder> {

    private Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<ClassImageClassListBean.DataBean> mDataList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String claId, String stId, String claName,
                         int remarks, int sumTeacher, int students, int stuCount, String oneForOne);
        void onItemLongClick(View view, int postion);
    }

    public ClassImageClass1V1ListAdapter(Context context, List<ClassImageClassListBean.DataBean> data) {
        mInflater = LayoutInflater.from(context);
        mDataList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ClassImageClassListAdapterHolder holder, int position) {
        // Row 0 gets a different background drawable from every other row. Both branches set one,
        // so a recycled view never keeps the previous row's background.
        holder.itemView.setBackground(mContext.getResources().getDrawable(
                position == 0 ? R.drawable.shape_rectangle_bg_ffffff_bottom_radius_10
                : R.drawable.shape_rectangle_bg_ffffff_radius_10));
        ClassImageClassListBean.DataBean dataBean = mDataList.get(position);
        holder.mTvClassName.setText(dataBean.getClaname());
        // Only "01" marks a one-to-one class: it shows the single tag and hides the student count.
        // Any other value, including null, shows the count instead.
        if ("01".equals(dataBean.getOneforone())){
            holder.mTvSingleTag.setVisibility(View.VISIBLE);
            holder.mLlStudentCount.setVisibility(View.GONE);
        } else {
            holder.mTvSingleTag.setVisibility(View.GONE);
            holder.mLlStudentCount.setVisibility(View.VISIBLE);
        }
        // The count text is set even when its layout is hidden, so it is current if a later bind
        // shows it.
        holder.mTvStudentCount.setText(String.valueOf(dataBean.getStucnt()));
        // A null or empty teacher name falls back to a fixed placeholder text.
        if (!StringUtils.isEmptyString(dataBean.getTeaName())){
            holder.mTvTeacherName.setText(dataBean.getTeaName());
        } else {
            holder.mTvTeacherName.setText("暂无导师信息");
        }
        holder.mHrcvRecordSurvey.setStatus(dataBean.getMonthSum());
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures this bind's dataBean, so a click reports the entry last
                    // bound to this row view.
                    mOnItemClickListener.onItemClick(v, dataBean.getClaid(),dataBean.getStid(),
                            dataBean.getClaname(),dataBean.getRemarks(),
                            dataBean.getSumteacher(),dataBean.getStudents(),
                            dataBean.getStucnt(),dataBean.getOneforone());
                }
            });
        }

    }

    @Override
    public ClassImageClassListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, while false leaves attaching the view to
        // RecyclerView.
        return new ClassImageClassListAdapterHolder(mInflater.inflate(R.layout.item_class_image_class_1v1_page, parent, false));
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    class ClassImageClassListAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.ll_student_count)
        LinearLayout mLlStudentCount;
        @BindView(R.id.tv_single_tag)
        TextView mTvSingleTag;
        @BindView(R.id.tv_student_count)
        TextView mTvStudentCount;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.hrcv_record_survey)
        HistoryRecordCountView mHrcvRecordSurvey;

        public ClassImageClassListAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
