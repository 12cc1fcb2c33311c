/*
 * Shows one flat list built from a single HourDeductionResponse, in three sections: scheduled
 * classes from classTableList, manual deductions from deductHourList, and one add row when
 * payCountInfo.payCount is positive. getItemCount stores each section's size in size1, size2 and
 * size3. onBindViewHolder maps a position to a section by comparing it against those stored sizes,
 * so it relies on getItemCount having run after the latest response was set. Each bind first hides
 * every view of the recycled row, then shows only what that section needs. Tapping a class row's
 * punch button or the add row opens SinglePunchInActivity with the student id as a JSON array.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class HourDeductionAdapter extends RecyclerView.Adapter<HourDeductionAdapter.ItemViewHolder> {

    /**
     * Used for inflating rows and for starting SinglePunchInActivity. addPunchIn casts it to
     * Activity, so it must be one when the add row is tapped.
     */
    private Context context;
    /**
     * The whole data set for all three sections. It may be null, which gives an empty list, and
     * refreshData replaces it.
     */
    private HourDeductionResponse response;

    /**
     * Cached section sizes: size1 is the number of class rows, size2 the number of manual
     * deductions, and size3 is 0 or 1 for the add row. getItemCount recomputes them on every call,
     * and onBindViewHolder reads them.
     */
    private int size1 = 0;
    private int size2 = 0;
    private int size3 = 0;

    public HourDeductionAdapter(Context context, HourDeductionResponse response) {
        this.context = context;
        this.response = response;
    }

    /**
     * Opens single-student punch-in for a scheduled class. The stid is wrapped in a one-element
     * list and serialized by Gson, so an id abc becomes the JSON text ["abc"]. The start moment
     * passed is exactdate and starttime joined by a space.
     */
    private void startPunchIn(HourDeductionResponse.ClassTable response, View view) {
        List<String> stidList = new ArrayList<>();
        stidList.add(response.stid);

        String json = new Gson().toJson(stidList);

        SinglePunchInActivity.startSinglePunchInActivity(context, json, response.exactdate + " " + response.starttime, response.teaId,
                response.tname, response.teaPhone, response.ctid, response.courseid, "01", false);
    }

    /**
     * Opens punch-in for the add row using payCountInfo. It returns without doing anything when
     * response or payCountInfo is null or the stid is empty, so a tap on the add row does nothing
     * in those cases. The stid is sent as a one-element JSON array, and payCount is passed as the
     * count.
     */
    private void addPunchIn(View viewv) {
        if (response == null) return;

        HourDeductionResponse.PayCountInfo info = response.payCountInfo;
        if (info == null || TextUtils.isEmpty(info.stid)) return;

        List<String> stidList = new ArrayList<>();
        stidList.add(response.payCountInfo.stid);

        String json = new Gson().toJson(stidList);
        int count = response != null && response.payCountInfo != null ? response.payCountInfo.payCount : 0;

        SinglePunchInActivity.startSinglePunchInActivity((Activity) context, json, "11",
                "", true, count, "01", 0);
    }

    /**
     * Builds a day prefix for row times from response.userFaceInfo.starttime. The first ten
     * characters are tested as today, yesterday or the day before, and a match gives the Chinese
     * word for that day plus a space; no match gives an empty string. A null response, a missing
     * userFaceInfo, or a start time of ten characters or fewer also gives an empty prefix, so the
     * row time shows alone.
     */
    private String getDateDes() {
        if (response == null || response.userFaceInfo == null) return "";

        String starttime = response.userFaceInfo.starttime;
        if (starttime == null || starttime.length() <= 10) {
            return "";
        }

        String date = response.userFaceInfo.starttime.substring(0, 10);
        if (TimeUtil.isToday(date)) return "今天 ";
        if (TimeUtil.isYesterday(date)) return "昨天 ";
        if (TimeUtil.isTheDayBeforeYesterday(date)) return "前天 ";
        return "";
    }

    /**
     * Rows are recycled, so every bind starts from this all-hidden state; otherwise views left
     * over from another section could still show. Time, class, teacher, classroom, the first line,
     * consume and ago become INVISIBLE and keep their space in the layout, while the rest become
     * GONE and take no space.
     */
    private void hideAllView(ItemViewHolder holder) {
        holder.tvHeader.setVisibility(View.GONE);
        holder.clContent.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.INVISIBLE);
        holder.tvClass.setVisibility(View.INVISIBLE);
        holder.tvTeacher.setVisibility(View.INVISIBLE);
        holder.viewLine1.setVisibility(View.INVISIBLE);
        holder.tvClassroom.setVisibility(View.INVISIBLE);
        holder.tvConsume.setVisibility(View.INVISIBLE);
        holder.tvAgo.setVisibility(View.INVISIBLE);
        holder.tvPunch.setVisibility(View.GONE);
        holder.tvAttendance.setVisibility(View.GONE);
        holder.tvPlan.setVisibility(View.GONE);
        holder.tvRemark.setVisibility(View.GONE);
        holder.viewLine2.setVisibility(View.GONE);
        holder.tvAdd.setVisibility(View.GONE);
        holder.viewBlock.setVisibility(View.GONE);
    }

    /**
     * Also refreshes size1, size2 and size3 as a side effect. The add row counts only when
     * payCount is above zero; a payCount of 0 or less leaves size3 at 0.
     */
    @Override
    public int getItemCount() {
        size1 = 0;
        size2 = 0;
        size3 = 0;

        if (response != null && response.classTableList != null) {
            size1 = response.classTableList.size();
        }

        if (response != null && response.deductHourList != null) {
            size2 = response.deductHourList.size();
        }

        if (response != null && response.payCountInfo != null && response.payCountInfo.payCount > 0) {
            size3 = 1;
        }

        return size1 + size2 + size3;
    }

    /**
     * Swaps in a new response and redraws every row. The sizes are recomputed when RecyclerView
     * next asks for the item count.
     */
    public void refreshData(HourDeductionResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    /**
     * Works with p = position + 1, a one-based index, against the cached sizes. Example with size1
     * = 2, size2 = 3 and size3 = 1: positions 0 and 1 give p 1 and 2 and are class rows. Positions
     * 2 to 4 give p 3 to 5 and map to deductHourList indices 0 to 2. Position 5 gives p 6 and
     * falls through to the add row.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int p = position + 1;
        if (p <= size1) {
            hideAllView(holder);
            HourDeductionResponse.ClassTable table = response.classTableList.get(position);

            // Only the first row of this section shows the header, here the course schedule title.
            if (position == 0) {
                holder.tvHeader.setText("课程安排");
                holder.tvHeader.setVisibility(View.VISIBLE);
            }
            holder.clContent.setVisibility(View.VISIBLE);

            // Shown as start-end, for example 09:00-10:30, after any day prefix.
            String time = table.starttime + "-" + table.endtime;
            holder.tvTime.setText(getDateDes() + time);
            holder.tvTime.setVisibility(View.VISIBLE);

            holder.tvClass.setText(table.claname);
            holder.tvClass.setVisibility(View.VISIBLE);

            holder.tvTeacher.setText(table.tname);
            holder.tvTeacher.setVisibility(View.VISIBLE);

            // The classroom and the divider before it appear only when a classroom is given;
            // otherwise both stay INVISIBLE from hideAllView.
            if (!TextUtils.isEmpty(table.classroom)) {
                holder.tvClassroom.setText(table.classroom);
                holder.viewLine1.setVisibility(View.VISIBLE);
                holder.tvClassroom.setVisibility(View.VISIBLE);
            }

            // When stdhousData is null, status 04 shows the plan label in place of the punch
            // button. Any other status shows the punch button, wired to startPunchIn for this
            // table.
            if (table.stdhousData == null) {
                if ("04".equals(table.status)) {
                    holder.tvPlan.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPunch.setVisibility(View.VISIBLE);
                    holder.tvPunch.setOnClickListener(v -> startPunchIn(table, v));
                }
            } else {
                // The attendance badge is styled per type. A type other than 01, 02 or 03 leaves
                // the badge hidden, but the deducted hours and relative time below still show.
                if ("01".equals(table.stdhousData.type)) {//出勤
                    holder.tvAttendance.setTextColor(Color.parseColor("#1797CE"));
                    holder.tvAttendance.setText("出勤");
                    holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_chuqin);
                    holder.tvAttendance.setVisibility(View.VISIBLE);
                } else if ("02".equals(table.stdhousData.type)) {//请假
                    holder.tvAttendance.setTextColor(Color.parseColor("#FF4443"));
                    holder.tvAttendance.setText("请假");
                    holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_qingjia);
                    holder.tvAttendance.setVisibility(View.VISIBLE);
                } else if ("03".equals(table.stdhousData.type)) {//未到
                    holder.tvAttendance.setTextColor(Color.parseColor("#999999"));
                    holder.tvAttendance.setText("未到");
                    holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_weidao);
                    holder.tvAttendance.setVisibility(View.VISIBLE);
                }

                // expendcnt is formatted by CommonUtil.getDoubleString and placed after the
                // deducted class hours label.
                holder.tvConsume.setText("扣减课时：" + CommonUtil.getDoubleString(table.stdhousData.expendcnt));
                holder.tvConsume.setVisibility(View.VISIBLE);

                holder.tvAgo.setText(TimeUtil.InformationTime(table.stdhousData.createtime));
                holder.tvAgo.setVisibility(View.VISIBLE);
            }

            // The divider below a row shows on every class row except the last, so the section
            // ends without a line.
            if (p != size1) {
                holder.viewLine2.setVisibility(View.VISIBLE);
            }
        } else if (size1 < p && p <= size1 + size2) {
            hideAllView(holder);

            // Turns the overall position into an index within deductHourList by subtracting the
            // class rows that come before it.
            int pos = position - size1;
            HourDeductionResponse.DeductHour deductHour = response.deductHourList.get(pos);
            // Only the first manual deduction shows the manual deduction header.
            if (pos == 0) {
                holder.tvHeader.setText("手动扣减");
                holder.tvHeader.setVisibility(View.VISIBLE);
            }
            holder.clContent.setVisibility(View.VISIBLE);

            // createtime is reformatted from a full date and time to hours and minutes only, so a
            // time part of 14:05:30 shows as 14:05.
            String time = TimeUtil.getDateWithDifferentPattern(
                    "yyyy-MM-dd HH:mm:ss", "HH:mm", deductHour.createtime
            );
            holder.tvTime.setText(getDateDes() + time);
            holder.tvTime.setVisibility(View.VISIBLE);

            holder.tvClass.setText(deductHour.claname);
            holder.tvClass.setVisibility(View.VISIBLE);

            holder.tvTeacher.setText(deductHour.name);
            holder.tvTeacher.setVisibility(View.VISIBLE);

            // Uses the same three badge styles as class rows, keyed on deductHour.type.
            if ("01".equals(deductHour.type)) {//出勤
                holder.tvAttendance.setTextColor(Color.parseColor("#1797CE"));
                holder.tvAttendance.setText("出勤");
                holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_chuqin);
                holder.tvAttendance.setVisibility(View.VISIBLE);
            } else if ("02".equals(deductHour.type)) {//请假
                holder.tvAttendance.setTextColor(Color.parseColor("#FF4443"));
                holder.tvAttendance.setText("请假");
                holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_qingjia);
                holder.tvAttendance.setVisibility(View.VISIBLE);
            } else if ("03".equals(deductHour.type)) {//未到
                holder.tvAttendance.setTextColor(Color.parseColor("#999999"));
                holder.tvAttendance.setText("未到");
                holder.tvAttendance.setBackgroundResource(R.drawable.bg_hour_deduction_weidao);
                holder.tvAttendance.setVisibility(View.VISIBLE);
            }

            holder.tvConsume.setText("扣减课时：" + CommonUtil.getDoubleString(deductHour.expendcnt));
            holder.tvConsume.setVisibility(View.VISIBLE);

            holder.tvAgo.setText(TimeUtil.InformationTime(deductHour.createtime));
            holder.tvAgo.setVisibility(View.VISIBLE);

            // The remark goes into the expandable text view only when the back field is non-empty.
            if (!TextUtils.isEmpty(deductHour.back)) {
                holder.tvRemark.setContent(deductHour.back);
                holder.tvRemark.setVisibility(View.VISIBLE);
            }

            // pos is zero-based, so pos + 1 equals size2 on the last deduction, and that row gets
            // no divider.
            if (pos + 1 != size2) {
                holder.viewLine2.setVisibility(View.VISIBLE);
            }
        } else {
            hideAllView(holder);

            holder.viewLine2.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvAdd.setOnClickListener(v -> addPunchIn(v));
        }

        // The bottom block shows only on the very last row of the whole list. Calling getItemCount
        // here also recomputes the cached sizes.
        holder.viewBlock.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * All three sections share one row layout, and onBindViewHolder decides what each row shows.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_hour_deduction, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields through the matching _ViewBinding
     * class, and the fields are package-visible so that class can assign them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_hour_deduction_header)
        TextView tvHeader;
        @BindView(R.id.cl_item_hour_Deduction)
        ConstraintLayout clContent;
        @BindView(R.id.tv_item_hour_deduction_time)
        TextView tvTime;
        @BindView(R.id.tv_item_hour_deduction_class)
        TextView tvClass;
        @BindView(R.id.tv_item_hour_deduction_teacher)
        TextView tvTeacher;
        @BindView(R.id.view_item_hour_deduction_line1)
        View viewLine1;
        @BindView(R.id.tv_item_hour_deduction_classroom)
        TextView tvClassroom;
        @BindView(R.id.tv_item_hour_deduction_consume)
        TextView tvConsume;
        @BindView(R.id.tv_item_hour_deduction_ago)
        TextView tvAgo;
        @BindView(R.id.tv_item_hour_deduction_punch)
        TextView tvPunch;
        @BindView(R.id.tv_item_hour_deduction_attendance)
        TextView tvAttendance;
        @BindView(R.id.tv_item_hour_deduction_plan)
        TextView tvPlan;
        @BindView(R.id.tv_item_hour_deduction_remark)
        ExpandableTextView tvRemark;
        @BindView(R.id.view_item_hour_deduction_line2)
        View viewLine2;
        @BindView(R.id.tv_item_hour_deduction_add)
        TextView tvAdd;
        @BindView(R.id.view_item_hour_deduction_block)
        View viewBlock;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
