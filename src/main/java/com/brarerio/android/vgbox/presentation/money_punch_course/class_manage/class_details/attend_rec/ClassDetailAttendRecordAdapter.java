/*
 * Shows a class's attendance records as a list, one row per record. The overrides give the base
 * adapter its holder type and a single row layout. Each holder binds its views in its constructor
 * and fills them in refresh from the record at the given position. A row shows the lesson date,
 * with a coloured today prefix when present, plus the class name, teacher, head counts and update
 * time. Count sections whose value is zero are hidden.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class ClassDetailAttendRecordAdapter extends BaseRecyclerviewAdapter<ClassAttendanceRecListBean.DataBean, BaseViewHolder<ClassAttendanceRecListBean.DataBean>> {


    public ClassDetailAttendRecordAdapter(Context context, List<ClassAttendanceRecListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ClassDetailAttendRecordAdapterHolder createViewHolder2(View view,int viewType) {
        return new ClassDetailAttendRecordAdapterHolder(view,this);
    }

    @Override
    protected int getLayoutId(int type) {
        // The type argument is ignored, so every row uses the same layout.
        return R.layout.item_class_detail_attend_record;
    }



    class ClassDetailAttendRecordAdapterHolder extends BaseViewHolder<ClassAttendanceRecListBean.DataBean> {


        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_course_subject)
        TextView mTvCourseSubject;
        @BindView(R.id.tv_student_count)
        TextView mTvStudentCount;
        @BindView(R.id.tv_attend_count)
        TextView mTvAttendCount;
        @BindView(R.id.tv_leave_count)
        TextView mTvLeaveCount;
        @BindView(R.id.ll_leave)
        LinearLayout mLlLeave;
        @BindView(R.id.tv_absent_count)
        TextView mTvAbsentCount;
        @BindView(R.id.ll_absent)
        LinearLayout mLlAbsent;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.view_divider_1)
        View mDivider1;
        @BindView(R.id.view_divider_2)
        View mDivider2;

        // colour of the "today" prefix, colour of the rest of the date
        int[] spanColors = new int[]{0xFF1797CE, 0xFF333333};

        public ClassDetailAttendRecordAdapterHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

            // Fills the @BindView fields from the row view. refresh relies on these being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<ClassAttendanceRecListBean.DataBean> data, int position) {
            ClassAttendanceRecListBean.DataBean dataBean = data.get(position);


            if(!StringUtils.isEmptyString(dataBean.lesdate)){
                // The formatted date is then checked for the 今天 prefix, which gets its own colour.
                String dateNoYear = TimeUtil.getTodayOrDateNoYear(dataBean.lesdate, null, true, false, true, true);
                if(dateNoYear.contains("今天")){
                   // substring(0,2) takes the first two characters as the prefix and the rest as
                   // the date; they are coloured with spanColors in that order.
                   TextViewUtil.setSpanColorText(new String[]{dateNoYear.substring(0,2), dateNoYear.substring(2, dateNoYear.length())}, spanColors, mTvAttendTime);
                }else {
                    mTvAttendTime.setText(dateNoYear);
                }
            }else {
                // A record with no lesson date shows a placeholder text instead of a formatted
                // date.
                mTvAttendTime.setText("暂无上课时间");
            }

            mTvCourseSubject.setText(dataBean.claname);
            int stdCnt = dataBean.stdCnt;
            // The student count is always shown, even when it is zero.
            mTvStudentCount.setText("学员"+stdCnt);

            int attendCnt = dataBean.attendCnt;
            // Each count section is hidden at zero. Holders are reused across rows, so both
            // branches set visibility explicitly rather than relying on the previous row's state.
            if(attendCnt>0) {
                mTvAttendCount.setVisibility(View.VISIBLE);
                mTvAttendCount.setText("出勤"+attendCnt);
            }else {
                mTvAttendCount.setVisibility(View.GONE);
            }

            int absenceCnt = dataBean.absenceCnt;
            // absenceCnt fills the leave section, and unAttendCnt below fills the absent section.
            if(absenceCnt>0) {
                mLlLeave.setVisibility(View.VISIBLE);
                mTvLeaveCount.setText("请假"+absenceCnt);
            }else {
                mLlLeave.setVisibility(View.GONE);
            }

            int unAttendCnt = dataBean.unAttendCnt;
            if(unAttendCnt>0) {
                mLlAbsent.setVisibility(View.VISIBLE);
                mTvAbsentCount.setText("未到"+unAttendCnt);
            }else {
                mLlAbsent.setVisibility(View.GONE);
            }

            // Divider one follows the attend count, and divider two shows when either the attend
            // or the leave count is non-zero. For example, attend 0 and leave 2 hide the first
            // divider and show the second.
            if(attendCnt==0){
                mDivider1.setVisibility(View.GONE);
            }else {
                mDivider1.setVisibility(View.VISIBLE);
            }

            if(attendCnt==0&& absenceCnt==0){
                mDivider2.setVisibility(View.GONE);
            }else {
                mDivider2.setVisibility(View.VISIBLE);
            }

            // A null or empty teacher name falls back to a placeholder after the label.
            mTvTeaName.setText("授课："+ (TextUtils.isEmpty(dataBean.tname)? "暂无授课教师" : dataBean.tname));

            String s = TimeUtil.InformationTime(dataBean.uptime);
            mTvCreateTime.setText(s);

        }
    }



}
