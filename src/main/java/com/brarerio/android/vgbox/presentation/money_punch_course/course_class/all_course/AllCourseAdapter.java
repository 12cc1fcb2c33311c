/*
 * Turns a list of course records into RecyclerView rows, filling each row's views from one record
 * on every bind and reporting taps by position. The list given to the constructor is read directly
 * on every count and bind, so changes to it appear only after the caller notifies the adapter. The
 * context comes from the first parent at holder creation and serves every bind's resource lookups.
 * A tap listener is attached during binding, so it must be set before rows are bound in order to
 * reach them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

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
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 全部课程列表适配器
 */
public class AllCourseAdapter extends RecyclerView.Adapter<AllCourseAdapter.ViewHolder> {

    /**
     * Cached from the first onCreateViewHolder call. RecyclerView creates a holder before binding
     * it, so this is set by the time onBindViewHolder reads resources.
     */
    private Context context;
    private List<NewCourseBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public AllCourseAdapter(List<NewCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewCourseBean.DataBean item = dataBeanList.get(position);

        // Selected state is true only for type "02". The selector drawables set below pick their
        // colours from this state.
        holder.itemView.setSelected(TextUtils.equals(item.type, "02"));
        holder.mTvCourseType.setText(TextUtils.equals(item.type, "02") ? "\u4e00\u5bf9\u4e00" : "\u73ed\u8bfe");
        // Status "01" gets the fixed grey shape for both the type badge and the row background.
        // Any other status gets a selector that follows the selected state set above.
        holder.mTvCourseType.setBackground(context.getResources().getDrawable("01".equals(item.status) ? R.drawable.shape_rectangle_bg_9b9faf_topleft_bottomright_radius_10 : R.drawable.selector_bg_1797ce_c0974b_topleft_bottomright_radius_10));
        holder.mIvStopLabel.setVisibility("01".equals(item.status) ? View.VISIBLE : View.GONE);//停课标签
        holder.mIvArrow.setVisibility("01".equals(item.status) ? View.GONE : View.VISIBLE);//箭头
        holder.mRlParent.setBackground(context.getResources().getDrawable("01".equals(item.status) ? R.drawable.shape_rectangle_bg_c3c6d3_radius_10 : R.drawable.selector_bg_28b5df_d6bc8b_radius_10));
        holder.mTvCourseName.setText(item.cilname);
        // The label and subject rows hide when their text is null or empty, so blank records leave
        // no gaps.
        holder.mTvCourseLabel.setVisibility(TextUtils.isEmpty(item.coursename) ? View.GONE : View.VISIBLE);
        holder.mTvCourseLabel.setText(item.coursename);
        holder.mLlSubject.setVisibility(TextUtils.isEmpty(item.sname) ? View.GONE : View.VISIBLE);//科目
        holder.mTvSubject.setText(item.sname);

        StringBuffer onClassHourBuffer = new StringBuffer();//课时
        StringBuffer onScheduleBuffer = new StringBuffer();//日程
        StringBuffer onTimeBuffer = new StringBuffer();//时间点
        // Sorts each charge entry by typesign: "03" and "05" go to schedule, "04" to class hour,
        // and anything else (null included) to time. For example, typesigns 03, 04, 05, 01 give
        // schedule "A/C/", class hour "B/" and time "D/", where the letters stand for the
        // formatted charges. courseInfo must not be null here.
        for (int j = 0; j < item.courseInfo.size(); j++) {
            if (TextUtils.equals(item.courseInfo.get(j).typesign, "03") || TextUtils.equals(item.courseInfo.get(j).typesign, "05")) {
                onScheduleBuffer.append(CommonUtil.getChargeStandard(item.courseInfo.get(j).typesign, item.courseInfo.get(j).hour, item.courseInfo.get(j).money) + "/");
            } else if (TextUtils.equals(item.courseInfo.get(j).typesign, "04")) {
                onClassHourBuffer.append(CommonUtil.getChargeStandard(item.courseInfo.get(j).typesign, item.courseInfo.get(j).hour, item.courseInfo.get(j).money) + "/");
            } else {
                onTimeBuffer.append(CommonUtil.getChargeStandard(item.courseInfo.get(j).typesign, item.courseInfo.get(j).hour, item.courseInfo.get(j).money) + "/");
            }
        }

        // Drops the trailing slash each append leaves, so "A/C/" becomes "A/C". The length check
        // skips empty groups, where deleteCharAt would throw.
        if (onClassHourBuffer.length() > 0) {
            onClassHourBuffer.deleteCharAt(onClassHourBuffer.length() - 1);
        }
        if (onScheduleBuffer.length() > 0) {
            onScheduleBuffer.deleteCharAt(onScheduleBuffer.length() - 1);
        }
        if (onTimeBuffer.length() > 0) {
            onTimeBuffer.deleteCharAt(onTimeBuffer.length() - 1);
        }
        holder.mLlOnClassHour.setVisibility(onClassHourBuffer.length() > 0 ? View.VISIBLE : View.GONE);//按课时收费
        holder.mTvOnClassHour.setText(onClassHourBuffer.toString());
        holder.mLlOnSchedule.setVisibility(onScheduleBuffer.length() > 0 ? View.VISIBLE : View.GONE);//按日程收费
        holder.mTvOnSchedule.setText(onScheduleBuffer.toString());
        holder.mLlOnTime.setVisibility(onTimeBuffer.length() > 0 ? View.VISIBLE : View.GONE);//按时间点收费
        holder.mTvOnTime.setText(onTimeBuffer.toString());
        // Each count row and its placeholder are toggled opposite to each other: a count of 3
        // shows the row with the text "3", and zero shows the placeholder.
        holder.mLlClass.setVisibility(item.classCnt > 0 ? View.VISIBLE : View.GONE);//班级
        holder.mLlClassPlaceholder.setVisibility(item.classCnt > 0 ? View.GONE : View.VISIBLE);
        // The hint switches between two fixed texts using the same type check as the selection
        // above.
        holder.mTvClassNumHint.setText(TextUtils.equals(item.type, "02") ? "\u5728\u8bfb\u5b66\u5458" : "\u5f00\u8bfe\u73ed\u7ea7");
        holder.mTvClassNum.setText(String.valueOf(item.classCnt));
        holder.mLlTeacher.setVisibility(item.teaCnt > 0 ? View.VISIBLE : View.GONE);//老师
        holder.mLlTeacherPlaceholder.setVisibility(item.teaCnt > 0 ? View.GONE : View.VISIBLE);
        holder.mTvTeacherNum.setText(String.valueOf(item.teaCnt));
        holder.mLlAddress.setVisibility(item.classroomCnt > 0 ? View.VISIBLE : View.GONE);//上课地点
        holder.mLlAddressPlaceholder.setVisibility(item.classroomCnt > 0 ? View.GONE : View.VISIBLE);
        holder.mTvAddressNum.setText(String.valueOf(item.classroomCnt));
        // Hides only when all three counts are zero. With classCnt 2 and the other two at 0, it
        // stays visible and shows the class row plus the teacher and address placeholders.
        holder.mLlClassTeacherAddress.setVisibility(item.classCnt == 0 && item.teaCnt == 0 && item.classroomCnt == 0 ? View.GONE : View.VISIBLE);//显示班级老师地点

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position this row had when it was bound.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Inflates against parent without attaching it, so RecyclerView adds the row itself while
        // the layout params still come from the parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_all_course, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * ButterKnife fills the fields from the ids in their annotations. The fields are
     * package-visible so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.iv_label)
        ImageView mIvStopLabel;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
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
        @BindView(R.id.tv_class_num_hint)
        TextView mTvClassNumHint;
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
        @BindView(R.id.ll_class_placeholder)
        LinearLayout mLlClassPlaceholder;
        @BindView(R.id.ll_teacher_placeholder)
        LinearLayout mLlTeacherPlaceholder;
        @BindView(R.id.ll_address_placeholder)
        LinearLayout mLlAddressPlaceholder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all annotated fields here, so a view missing from the row layout throws at
            // construction.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
