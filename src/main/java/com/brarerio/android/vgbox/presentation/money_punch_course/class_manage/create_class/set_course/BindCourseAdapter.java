/*
 * Turns a list of course entries into rows that show the course type, name, optional category and
 * subject, charge standards grouped into three texts, and counts of classes, teachers and
 * classrooms. A row whose type is "02" is marked selected and labelled one-to-one; any other type
 * is labelled as a class course. Clicks on a whole row go to an optional listener, which receives
 * the row's current adapter position. Because the listener is read at bind time, it must be set
 * before rows are bound.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class BindCourseAdapter extends RecyclerView.Adapter<BindCourseAdapter.ViewHolder> {

    private Context context;
    /**
     * Keeps the caller's list by reference; a null list is allowed and shows no rows.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    private String mCourseId;

    public BindCourseAdapter(List<NewCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called for a missing list.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setCourseId(String mCourseId) {
        this.mCourseId = mCourseId;
    }

    /**
     * 点击item回调
     */
    public interface OnClickListener {
        /**
         * Receives the adapter position at the moment of the click, which may be
         * RecyclerView.NO_POSITION if the row is being removed.
         */
        void onItemClick(int position);
    }

    private OnClickListener listener;

    /**
     * Rows that were bound before a listener was set get no row handler until they are bound
     * again.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is always within range, because RecyclerView asks only for indexes below
        // getItemCount.
        NewCourseBean.DataBean dataBean = dataBeanList.get(position);

        // TextUtils.equals is null-safe, so a null type is neither selected nor labelled
        // one-to-one.
        holder.itemView.setSelected(TextUtils.equals(dataBean.type, "02"));
        holder.mTvCourseType.setText(TextUtils.equals(dataBean.type, "02") ? "一对一" : "班课");
        holder.mTvCourseName.setText(dataBean.cilname);
        //二级类目
        holder.mTvCourseLabel.setVisibility(TextUtils.isEmpty(dataBean.coursename)
                ? View.GONE : View.VISIBLE);
        holder.mTvCourseLabel.setText(dataBean.coursename);
        //所属学科
        holder.mLlSubject.setVisibility(TextUtils.isEmpty(dataBean.sname)
                ? View.GONE : View.VISIBLE);
        holder.mTvSubject.setText(dataBean.sname);
        // Each buffer collects the text for one group of charge standards, with every entry
        // followed by a "/" separator.
        StringBuffer stringBuffer0 = new StringBuffer();     //课时费标准
        StringBuffer stringBuffer1 = new StringBuffer();     //计次标准
        StringBuffer stringBuffer2 = new StringBuffer();     //计时标准
        if (!CommonUtil.isListEmpty(dataBean.courseInfo)) {
            for (int i = 0; i < dataBean.courseInfo.size(); i++) {
                // typesign "03" or "05" goes to the schedule group and "04" to the class-hour
                // group; anything else, including null, falls into the time group. For example,
                // typesigns 04, 03 and 03 give the text A/ for class-hour and B/C/ for schedule.
                if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "03")
                        || TextUtils.equals(dataBean.courseInfo.get(i).typesign, "05"))
                    stringBuffer1.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
                else if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "04"))
                    stringBuffer0.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
                else
                    stringBuffer2.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,
                            dataBean.courseInfo.get(i).hour, dataBean.courseInfo.get(i).money) + "/");
            }
        }

        // Removes the trailing separator, so B/C/ becomes B/C; the length check skips groups that
        // received no entries.
        if (stringBuffer0.length() > 0)
            stringBuffer0.deleteCharAt(stringBuffer0.length() - 1);
        if (stringBuffer1.length() > 0)
            stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);
        if (stringBuffer2.length() > 0)
            stringBuffer2.deleteCharAt(stringBuffer2.length() - 1);
        //课时费标准
        holder.mLlOnClassHour.setVisibility(stringBuffer0.length() > 0
                ? View.VISIBLE : View.GONE);
        holder.mTvOnClassHour.setText(stringBuffer0.toString());
        //计次标准
        holder.mLlOnSchedule.setVisibility(stringBuffer1.length() > 0 ?
                View.VISIBLE : View.GONE);
        holder.mTvOnSchedule.setText(stringBuffer1.toString());
        //计时标准
        holder.mLlOnTime.setVisibility(stringBuffer2.length() > 0 ?
                View.VISIBLE : View.GONE);
        holder.mTvOnTime.setText(stringBuffer2.toString());

        //班级
        holder.mLlClass.setVisibility(dataBean.classCnt > 0 ?
                View.VISIBLE : View.GONE);
        holder.mLlClassPlaceholder.setVisibility(holder.mLlClass.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
        // For one-to-one courses this counter is labelled as enrolled students; otherwise it is
        // labelled as open classes.
        holder.mTvClassHint.setText(TextUtils.equals(dataBean.type, "02") ? "在读学员" : "开课班级");
        holder.mTvClassNum.setText(String.valueOf(dataBean.classCnt));
        //老师
        holder.mLlTeacher.setVisibility(dataBean.teaCnt > 0 ?
                View.VISIBLE : View.GONE);
        holder.mLlTeacherPlaceholder.setVisibility(holder.mLlTeacher.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
        holder.mTvTeacherNum.setText(String.valueOf(dataBean.teaCnt));
        //地址
        holder.mLlAddress.setVisibility(dataBean.classroomCnt > 0 ?
                View.VISIBLE : View.GONE);
        holder.mLlAddressPlaceholder.setVisibility(holder.mLlAddress.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
        holder.mTvAddressNum.setText(String.valueOf(dataBean.classroomCnt));
        //班级，老师，地方显示
        holder.mLlClassTeacherAddress.setVisibility((dataBean.classCnt == 0 &&
                        dataBean.teaCnt == 0 && dataBean.classroomCnt == 0) ? View.GONE : View.VISIBLE);
        //item整体的点击监听
        if (listener != null) {
            // A fresh listener is attached on every bind, replacing the one left on a recycled
            // holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than capturing the bind-time
                    // position, so rows shifted by later inserts or removals report their current
                    // index.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        //续费的点击事件
        if (TextUtils.equals(dataBean.buyflg, "01")) {
            holder.mTvRenewal.setVisibility(View.VISIBLE);
            holder.mTvRenewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else
            holder.mTvRenewal.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later row.
        if (context == null) {
            context = parent.getContext();
        }
        // Passing the parent supplies layout params, and attachToRoot is false because
        // RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_bind_course, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Every annotated view must exist in list_item_bind_course, or the bind in the constructor
     * throws when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_label)
        TextView mTvCourseLabel;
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
        @BindView(R.id.tv_class_hint)
        TextView mTvClassHint;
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
        @BindView(R.id.ll_address)
        LinearLayout mLlAddress;
        @BindView(R.id.ll_class_teacher_address)
        LinearLayout mLlClassTeacherAddress;
        @BindView(R.id.ll_class_placeholder)
        LinearLayout mLlClassPlaceholder;
        @BindView(R.id.ll_teacher_placeholder)
        LinearLayout mLlTeacherPlaceholder;
        @BindView(R.id.ll_address_placeholder)
        LinearLayout mLlAddressPlaceholder;
        @BindView(R.id.rl_parent_layout)
        RelativeLayout mRlParentLayout;
        @BindView(R.id.tv_renewal)
        TextView mTvRenewal;

        public ViewHolder(View view) {
            super(view);
            // Fills all the annotated fields at once, so they are ready before onBindViewHolder
            // first uses this holder.
            ButterKnife.bind(this, view);
        }
    }
}
