/*
 * Shows a student's attendance records as a RecyclerView list, one row per
 * PunchInRecStuResponse.DataBean. The adapter keeps the list reference it was given, so its owner
 * changes that list in place and then calls notifyDataSetChanged. onCreateViewHolder inflates
 * list_item_attendance_records and keeps the parent's Context, which onBindViewHolder needs for
 * colors. onBindViewHolder turns each record's fields into row text, visibility and color, and it
 * passes row taps to the listener set through setOnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class AttendanceRecordsAdapter extends RecyclerView.Adapter<AttendanceRecordsAdapter
        .ViewHolder> {

    /**
     * The same list instance the caller passed in; it is never copied here.
     */
    private List<PunchInRecStuResponse.DataBean> dataBeanList;
    /**
     * Filled from the first parent in onCreateViewHolder and then reused for color lookups.
     */
    private Context context;
    private BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean>
            onItemClickListener;

    public AttendanceRecordsAdapter(List<PunchInRecStuResponse.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(
            BaseRecyclerviewAdapter.OnItemClickListener<PunchInRecStuResponse.DataBean>
                    onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PunchInRecStuResponse.DataBean dataBean = dataBeanList.get(position);

        // Hides the separator under the last row only; with 5 records, only position 4 gets GONE.
        holder.mViewBottomLine.setVisibility(
                position == dataBeanList.size() - 1 ? View.GONE : View.VISIBLE);
        //时间
        try {
            // lesdate is expected as a date, a space, then a time. The date part goes through
            // getTimeDate and the time part is appended unchanged. A null value, or one with no
            // space, throws, and the catch shows the fallback text instead.
            String[] tempArr = dataBean.lesdate.split(" ");
            holder.mTvTime.setText(getTimeDate(tempArr[0]) + " "
                    + tempArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvTime.setText("未知时间");
        }
        //班级和课程
        if (TextUtils.equals(dataBean.type, "04")) {
            holder.mTvClassCourse.setText("不选择任何课程包");
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color
                    .weilai_color_116));
        } else if (TextUtils.isEmpty(dataBean.stdid)) {
            holder.mTvClassCourse.setText("暂未购买课程");
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color
                    .weilai_color_116));
        } else {
            // Without className, the text is cilname alone or cilname-sname; cilname B with sname
            // C gives B-C. With neither name, the not-assigned text is shown.
            if (TextUtils.isEmpty(dataBean.className)) {
                if (!TextUtils.isEmpty(dataBean.cilname)) {
                    holder.mTvClassCourse.setText(dataBean.cilname + (!TextUtils.isEmpty(dataBean.sname) ? "-" + dataBean.sname : ""));
                } else {
                    holder.mTvClassCourse.setText("未分班");
                }
            } else {
                // className A with cilname B and sname C gives A(B-C). A with only B gives A(B),
                // and A alone gives A.
                holder.mTvClassCourse.setText(dataBean.className + (!TextUtils.isEmpty(dataBean.cilname)?("(" + dataBean.cilname + (!TextUtils.isEmpty(dataBean.sname) ? "-" + dataBean.sname : "") + ")"):""));
            }
            holder.mTvClassCourse.setTextColor(context.getResources().getColor(R.color
                    .weilai_color_101));
        }
        //老师
        holder.mTvTeacher.setText(dataBean.teaName);
        //教室
        holder.mViewDivider.setVisibility(
                TextUtils.isEmpty(dataBean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setVisibility(
                TextUtils.isEmpty(dataBean.classroom) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassAddress.setText(dataBean.classroom);
        //考勤信息
        holder.mTvAbsence.setVisibility(
                TextUtils.equals(dataBean.type, "03") ? View.VISIBLE : View.GONE);
        holder.mTvLeave.setVisibility(
                TextUtils.equals(dataBean.type, "02") ? View.VISIBLE : View.GONE);
        holder.mTvAttend.setVisibility(
                TextUtils.equals(dataBean.type, "01") || TextUtils.equals(dataBean.type, "04") ?
                        View.VISIBLE : View.GONE);
        //消耗课时
        if(TextUtils.equals(dataBean.type, "04")) {
            holder.mTvConsume.setText("仅记录考勤信息，不扣减课时");
        } else {
            if(TextUtils.isEmpty(dataBean.stdid)) {
                holder.mTvConsume.setText("仅记录考勤信息，不扣减课时");
            } else {
                holder.mTvConsume.setText("扣减课时：" + CommonUtil.getDoubleString(dataBean.expendcnt));
            }
        }

        //修改时间
        holder.mTvUpdateTime.setText(TimeUtil.InformationTime(dataBean.createtime));
        //备注
        holder.mTvBackup.setVisibility(
                TextUtils.isEmpty(dataBean.backup) ? View.GONE : View.VISIBLE);
        holder.mTvBackup.setTextContent("附言：" + dataBean.backup, 3);
        holder.mTvBackup.setHideOpenHint("...展开", " 收起");

        // Tapping the note expands it through setShowAll. The listener is replaced on each bind,
        // so it always targets this holder's current content.
        holder.mTvBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mTvBackup.setShowAll();
            }
        });

        // Captures this bind's record and position. setOnItemClickListener must have been called
        // before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(dataBean, position);
            }
        });

    }

    /**
     * Labels a yyyy-MM-dd day by the millisecond distance TimeUtil reports between it and
     * TimeUtil.getBuryPointTime(). A distance in (-86,400,000, 0) gives 昨天, one in [0, 86,400,000)
     * gives 今天, and anything else gives the day rewritten as M月d日. So -3,600,000 yields 昨天, while
     * exactly -86,400,000 falls through to the date form.
     */
    private String getTimeDate(String day) {
        final long dMdEms = TimeUtil.getDistanceMillisecond(day, TimeUtil.getBuryPointTime(),
                "yyyy-MM-dd");
        if (dMdEms > -24 * 60 * 60 * 1000 && dMdEms < 0) {
            return "昨天";
        } else if (dMdEms >= 0 && dMdEms < 24 * 60 * 60 * 1000) {
            return "今天";
        } else {
            return TimeUtil.changeTimePattern(day, "yyyy-MM-dd", "M月d日");
        }
    }

    @Override
    public AttendanceRecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Kept from the first parent so that onBindViewHolder can read colors; binding depends on
        // this having run first.
        if (context == null)
            context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .list_item_attendance_records, parent, false));
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class_course)
        TextView mTvClassCourse;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_class_address)
        TextView mTvClassAddress;
        @BindView(R.id.tv_attend)
        TextView mTvAttend;
        @BindView(R.id.tv_leave)
        TextView mTvLeave;
        @BindView(R.id.tv_absence)
        TextView mTvAbsence;
        @BindView(R.id.tv_consume)
        TextView mTvConsume;
        @BindView(R.id.tv_update_time)
        TextView mTvUpdateTime;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;
        @BindView(R.id.tv_backup)
        ShowAllTextView mTvBackup;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
