/*
 * Shows course records as list rows: course kind, name, optional label and subject, three
 * charge-standard lines, counts of classes, teachers and rooms, and an optional arrow.
 * onCreateViewHolder inflates the row and the holder binds its views; onBindViewHolder then fills
 * every view from the record at that position. Binding sets both visibility and text on each pass,
 * so a recycled row keeps nothing from its previous record. setEditFlg and setOnClickListener only
 * store state that binding reads, so they affect rows bound after the call.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so a caller that changes the list must notify the adapter; a
     * null list counts as empty in getItemCount.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent passed to onCreateViewHolder and reused for every later
     * inflation.
     */
    private Context context;
    private OnClickListener listener;
    /**
     * When true, rows show the arrow and, if a listener is set, tapping the arrow reports the row
     * position.
     */
    private boolean editFlag;

    public CourseAdapter(List<NewCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setEditFlg(boolean flg) {
        this.editFlag = flg;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the row whose arrow was tapped; only arrow taps are reported, not
     * taps elsewhere on the row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewCourseBean.DataBean dataBean = dataBeanList.get(position);

        // Type "02" marks the row selected and labels it 一对一 (one-to-one); any other value, null
        // included, gives an unselected row labelled 班课 (class course).
        holder.itemView.setSelected(TextUtils.equals(dataBean.type, "02"));

        holder.mTvCourseType.setText(TextUtils.equals(dataBean.type, "02") ? "一对一" : "班课");
        holder.mTvCourseName.setText(dataBean.cilname);

        // Label and subject are hidden when their text is null or empty.
        holder.mTvCourseLabel.setVisibility(TextUtils.isEmpty(dataBean.coursename) ? View.GONE : View.VISIBLE);
        holder.mTvCourseLabel.setText(dataBean.coursename);

        holder.mLlSubject.setVisibility(TextUtils.isEmpty(dataBean.sname) ? View.GONE : View.VISIBLE);
        holder.mTvSubject.setText(dataBean.sname);

        //收费标准
        StringBuffer sbOnClassHour = new StringBuffer();
        StringBuffer sbOnSchedule = new StringBuffer();
        StringBuffer sbOnTime = new StringBuffer();
        // Each courseInfo entry goes to one of three groups by typesign: "03" and "05" to the
        // schedule line, "04" to the class-hour line, any other value, null included, to the time
        // line. Each entry adds its getChargeStandard text plus a slash; two "04" entries with
        // texts A and B give "A/B/" here and "A/B" after trimming.
        if(dataBean.courseInfo != null){
            for(int i = 0; i < dataBean.courseInfo.size(); i++){
                if(TextUtils.equals(dataBean.courseInfo.get(i).typesign, "05") ||
                        TextUtils.equals(dataBean.courseInfo.get(i).typesign, "03")){
                    sbOnSchedule.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
                }else if(TextUtils.equals(dataBean.courseInfo.get(i).typesign, "04")){
                    sbOnClassHour.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
                }else {
                    sbOnTime.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
                }
            }
        }
        // 去掉末尾多余的分隔符
        if(sbOnClassHour.length() > 0){
            sbOnClassHour.deleteCharAt(sbOnClassHour.length() -1);
        }
        if(sbOnSchedule.length() > 0){
            sbOnSchedule.deleteCharAt(sbOnSchedule.length() -1);
        }
        if(sbOnTime.length() > 0){
            sbOnTime.deleteCharAt(sbOnTime.length() -1);
        }

        // A group with no entries hides its whole row.
        holder.mLlOnClassHour.setVisibility(sbOnClassHour.length() > 0 ? View.VISIBLE : View.GONE);
        holder.mTvOnClassHour.setText(sbOnClassHour.toString());
        holder.mLlOnSchedule.setVisibility(sbOnSchedule.length() > 0 ? View.VISIBLE : View.GONE);
        holder.mTvOnSchedule.setText(sbOnSchedule.toString());
        holder.mLlOnTime.setVisibility(sbOnTime.length() > 0 ? View.VISIBLE : View.GONE);
        holder.mTvOnTime.setText(sbOnTime.toString());

        //班级 教师 场所
        holder.mLlClass.setVisibility(dataBean.classCnt > 0 ? View.VISIBLE : View.GONE);
        holder.mTvClassNum.setText(String.valueOf(dataBean.classCnt));
        holder.mLlTeacher.setVisibility(dataBean.teaCnt > 0 ? View.VISIBLE : View.GONE);
        holder.mTvTeacherNum.setText(String.valueOf(dataBean.teaCnt));
        holder.mLlAddress.setVisibility(dataBean.classroomCnt > 0 ? View.VISIBLE : View.GONE);
        holder.mTvAddressNum.setText(String.valueOf(dataBean.classroomCnt));
        // The outer block is hidden only when all three counts are exactly zero; otherwise it
        // stays visible and each inner row is shown or hidden by its own count.
        holder.mLlClassTeacherAddress.setVisibility(dataBean.classCnt == 0 && dataBean.teaCnt == 0
                && dataBean.classroomCnt == 0 ? View.GONE : View.VISIBLE);

        //是否可编辑
        if(editFlag){
            holder.mIvArrow.setVisibility(View.VISIBLE);
            if(listener != null){
                holder.mIvArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            }
        }else{
            holder.mIvArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_course, parent, false);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_label)
        TextView mTvCourseLabel;
        @BindView(R.id.tv_course_stop)
        TextView mTvCourseStop;
        @BindView(R.id.tv_subject)
        TextView mTvSubject;
        @BindView(R.id.ll_subject)
        LinearLayout mLlSubject;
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
        @BindView(R.id.ll_charge_standard)
        LinearLayout mLlChargeStandard;
        @BindView(R.id.tv_class_num)
        TextView mTvClassNum;
        @BindView(R.id.ll_class)
        LinearLayout mLlClass;
        @BindView(R.id.tv_teacher_num)
        TextView mTvTeacherNum;
        @BindView(R.id.ll_teacher)
        LinearLayout mLlTeacher;
        @BindView(R.id.tv_address_num)
        TextView mTvAddressNum;
        @BindView(R.id.ll_class_teacher_address)
        LinearLayout mLlClassTeacherAddress;
        @BindView(R.id.ll_address)
        LinearLayout mLlAddress;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
