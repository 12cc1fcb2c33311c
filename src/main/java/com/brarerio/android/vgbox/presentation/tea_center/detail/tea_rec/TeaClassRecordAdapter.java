/*
 * Shows a teacher's lesson-consumption records in a list, one row per
 * TeaCourseConsumeRecResponse.DataBean. The adapter itself supplies only the row layout and holder
 * creation. refresh receives the whole list and a position and reads its item from there. It
 * builds the class title from the record's type code and sets the consumed lesson hours. It then
 * shows either a single attendance-status badge (types 02 and 03) or a block of student counts
 * with dividers (every other type).
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class TeaClassRecordAdapter extends BaseRecyclerviewAdapter<TeaCourseConsumeRecResponse.DataBean, TeaClassRecordAdapter.ViewHolder> {
    public TeaClassRecordAdapter(Context context, List<TeaCourseConsumeRecResponse.DataBean> listdata) {
        super(context, listdata);
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_attendance_rec;
    }

    static class ViewHolder extends BaseViewHolder<TeaCourseConsumeRecResponse.DataBean> {
        @BindView(R.id.tv_class_time)
        TextView mTvClassTime;
        @BindView(R.id.tv_class_text)
        TextView mTvClassText;
        @BindView(R.id.tv_attend_time)
        TextView mTvAttendTime;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.view_divider_1)
        View mDivider1;
        @BindView(R.id.tv_leave_num)
        TextView mTvLeaveNum;
        @BindView(R.id.view_divider_2)
        View mDivider2;
        @BindView(R.id.tv_absence_num)
        TextView mTvAbsenceNum;
        @BindView(R.id.tv_attend_status)
        TextView mTvAttendStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.ll_class_stu_info)
        LinearLayout mLlStuInfo;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // ButterKnife.bind fills the @BindView fields from itemView, so it must run before
            // refresh touches any of them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaCourseConsumeRecResponse.DataBean> listdata, int position) {
            super.refresh(listdata, position);
            // position must be a valid index into listdata.
            TeaCourseConsumeRecResponse.DataBean item = listdata.get(position);
            mTvClassTime.setText(TimeUtil.formatTimeTodayOrUppercaseYmd(item.lesdate));
            mTvTime.setText(TimeUtil.InformationTime(item.createtime));
            // item.type must be non-null, because a switch on a null String throws
            // NullPointerException. A code outside 00 to 04 leaves mTvClassText unchanged.
            switch (item.type){
                case "00":
                    mTvClassText.setText(item.claname);
                    break;
                case "01":
                    // Type 01 appends the course name and, when present, the sname in full-width
                    // brackets. For example, claname "A", cilname "C" and sname "S" give "A（C-S）".
                    // With an empty cilname the brackets are left out entirely, even if sname is
                    // set.
                    String text = StringUtils.handleString(item.claname);
                    if(!TextUtils.isEmpty(item.cilname)){
                        text = text.concat("（"+item.cilname);
                        if(!TextUtils.isEmpty(item.sname)){
                            text = text.concat("-"+item.sname);
                        }
                        text = text.concat("）");
                    }
                    mTvClassText.setText(text);
                    break;
                case "02":
                case "03":
                    // Types 02 and 03 join class and course names with a dash. An empty cilname is
                    // replaced by 暂无课程名 (no course name), so claname "A" gives "A-暂无课程名".
                    mTvClassText.setText(item.claname+"-"+(TextUtils.isEmpty(item.cilname) ?  "暂无课程名": item.cilname));
                    break;
                case "04":
                    // For type 04, claname holds comma-separated names. "X,Y,Z" splits into 3
                    // parts and shows "X等3个学员" (X and 3 students). split drops trailing empty
                    // parts, so "X,Y," counts 2.
                    if (item.claname.contains(",")) {
                        String []strings = (item.claname.split(","));
                        mTvClassText.setText(strings[0] + "" + "等" + String.valueOf(strings.length) + "个学员");
                    } else {
                        mTvClassText.setText(item.claname);
                    }
                    break;
            }

            // expendcnt is formatted by CommonUtil.getDoubleString and suffixed with 课时 (lesson
            // hours).
            mTvAttendTime.setText(CommonUtil.getDoubleString(item.expendcnt)+"课时");

            // Both branches set the visibility of every view they control, because holders are
            // reused and may still show an earlier row's state.
            if (TextUtils.equals("02", item.type)||TextUtils.equals("03", item.type)) {
                mTvAttendStatus.setVisibility(View.VISIBLE);
                mLlStuInfo.setVisibility(View.GONE);
                setAttendStatus(mTvAttendStatus,item.attendType);
            }else{
                mLlStuInfo.setVisibility(View.VISIBLE);
                mTvAttendStatus.setVisibility(View.GONE);
                // Each count appears only when it is above zero, labelled 出勤 (attended), 请假
                // (leave) or 未到 (absent).
                int attendNum = item.attend;
                if (attendNum > 0) {
                    mTvAttendNum.setVisibility(View.VISIBLE);
                    mTvAttendNum.setText("出勤" + attendNum);
                } else {
                    mTvAttendNum.setVisibility(View.GONE);
                }

                int leaveNum = item.leavel;
                if (leaveNum > 0) {
                    mTvLeaveNum.setVisibility(View.VISIBLE);
                    mTvLeaveNum.setText("请假" + leaveNum);
                } else {
                    mTvLeaveNum.setVisibility(View.GONE);
                }

                int absenceNum = item.absence;
                if (absenceNum > 0) {
                    mTvAbsenceNum.setVisibility(View.VISIBLE);
                    mTvAbsenceNum.setText("未到" + absenceNum);
                } else {
                    mTvAbsenceNum.setVisibility(View.GONE);
                }

                // Both dividers are reset first and then switched on per pair. Divider 1 shows
                // only when attended and leave are both positive. Divider 2 shows when absent is
                // positive together with either of the other two. For attend 3, leave 0, absence
                // 2, divider 1 stays gone and divider 2 shows.
                mDivider1.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);

                if (attendNum > 0 && leaveNum > 0) {
                    mDivider1.setVisibility(View.VISIBLE);
                }

                if (absenceNum > 0 && leaveNum > 0) {
                    mDivider2.setVisibility(View.VISIBLE);
                }

                if (attendNum > 0 && absenceNum > 0) {
                    mDivider2.setVisibility(View.VISIBLE);
                }
                int stuCnt = item.stuCnt;
                // The student total is always shown in this branch, even when it is zero.
                mTvStuNum.setText("学员"+stuCnt);
            }
        }

        /**
         * Maps an attendance code to a badge. 02 means leave and 03 means absent; any other value,
         * including null, is shown as attended. Each branch sets the background, text colour and
         * label together, so a reused view never mixes styles.
         */
        public void setAttendStatus(final TextView tvStatus, final String status) {
            Context context = itemView.getContext();
            String textStr = "";
            if (TextUtils.equals("02", status)) {
                //请假
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_stroke_ff4443_radius_30));
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                textStr = "请假";
            } else if (TextUtils.equals("03", status)) {
                //未到
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_999999_radius_30));
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                textStr = "未到";
            } else {
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_bg_ffffff_stroke_1797ce_radius_50));
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                textStr = "出勤";
            }
            tvStatus.setText(textStr);
        }
    }
}
