/*
 * Renders attendance rows in a RecyclerView from a list of CourseCheckListBean.DataBean held by
 * reference, so edits to the caller's list show once the caller notifies. Each row shows the class
 * name, the course name with backupCode as fallback, the lesson date, and an icon chosen by type.
 * A deduction and cost line appears only for attendtypesign "00" or "01". The first row uses the
 * head layout and the last row hides its foot lines. context is taken from the first parent in
 * onCreateViewHolder and read again in onBindViewHolder for a colour lookup.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class NewCourseCheckAdapter extends RecyclerView.Adapter<NewCourseCheckAdapter.ViewHolder> {

    private List<CourseCheckListBean.DataBean> dataBeanList;
    /**
     * Set lazily in onCreateViewHolder; binding relies on it, which holds because a holder is
     * created before it is bound.
     */
    private Context context;

    public NewCourseCheckAdapter(List<CourseCheckListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CourseCheckListBean.DataBean dataBean = dataBeanList.get(position);

        String lesdate = dataBean.getLesdate();

        //班级名称
        if (!StringUtils.isEmptyString(dataBean.getClassName())){
            viewHolder.classNameText.setVisibility(View.VISIBLE);
            viewHolder.classNameText.setText(dataBean.getClassName());
        }else {
            viewHolder.classNameText.setVisibility(View.GONE);
        }

        //课程名称
        if(!StringUtils.isEmptyString(dataBean.getClaname())){
            viewHolder.titleText.setText(dataBean.getClaname());
        }else {
            // backupCode is only the fallback when claname is empty.
            if(!StringUtils.isEmptyString(dataBean.getBackupCode())){
                viewHolder.titleText.setText(dataBean.getBackupCode());
            }
        }

        //考勤时间
        if (!StringUtils.isEmptyString(lesdate)){
            // Only a 19-character value goes through TimeUtil with pattern yy-MM-dd HH:mm; any
            // other length is shown unchanged.
            if(lesdate.length() == 19){
                viewHolder.timeText.setText(TimeUtil.getDateWithString(lesdate, "yy-MM-dd HH:mm"));
            }else{
                viewHolder.timeText.setText(lesdate);
            }
        }

        String typesign = dataBean.getAttendtypesign();

        // TextUtils.equals is null-safe, so a missing attendtypesign takes the else branch.
        if(TextUtils.equals(typesign,"00") || TextUtils.equals(typesign,"01")){
            viewHolder.deductText.setVisibility(View.VISIBLE);
            // The deducted count is formatted through CommonUtil.getDoubleString.
            viewHolder.deductText.setText("课时扣减" + CommonUtil.getDoubleString(dataBean.getExpendcnt()));

            dataBean.getCost().trim().replaceAll(",", "");

            viewHolder.moneyText.setVisibility(View.VISIBLE);
            // The cost is shown as returned with a leading minus, e.g. "30" becomes "-30".
            viewHolder.moneyText.setText("-" + dataBean.getCost());
            viewHolder.moneyText.setTextColor(context.getResources().getColor(R.color.weilai_color_102));
        }else {
            // INVISIBLE keeps the deduction's space in the row, while GONE removes the money view
            // entirely.
            viewHolder.deductText.setVisibility(View.INVISIBLE);
            viewHolder.moneyText.setVisibility(View.GONE);
        }

        String type = dataBean.getType();

        // "01" and "04" share the attendance icon, "02" gets the leave icon, and every other
        // value, including null, gets the absence icon.
        if (TextUtils.equals(type, "01") || TextUtils.equals(type, "04")) {
            viewHolder.checkTypeIcon.setImageResource(R.mipmap.label_attendance);
        } else if (TextUtils.equals(type, "02")) {
            //请假
            viewHolder.checkTypeIcon.setImageResource(R.mipmap.label_leave);
        } else {
            viewHolder.checkTypeIcon.setImageResource(R.mipmap.label_absence);
        }

        // In a one-item list position 0 is both first and last, so that row shows the head layout
        // with both foot lines hidden.
        if(position == dataBeanList.size()-1){
            viewHolder.normalFootLine.setVisibility(View.GONE);
            viewHolder.headFootLine.setVisibility(View.GONE);
        }else {
            viewHolder.normalFootLine.setVisibility(View.VISIBLE);
            viewHolder.headFootLine.setVisibility(View.VISIBLE);
        }

        if(position == 0){
            viewHolder.headLayout.setVisibility(View.VISIBLE);
            viewHolder.normalLayout.setVisibility(View.GONE);
        }else {
            viewHolder.headLayout.setVisibility(View.GONE);
            viewHolder.normalLayout.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_check, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView classNameText;
        TextView moneyText;
        TextView timeText;
        ImageView checkTypeIcon;
        TextView deductText;
        TextView titleText;
        View headFootLine;
        LinearLayout headLayout;
        View normalFootLine;
        LinearLayout normalLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            classNameText = itemView.findViewById(R.id.tv_class_name);
            moneyText = itemView.findViewById(R.id.tv_course_money);
            timeText = itemView.findViewById(R.id.tv_time);
            checkTypeIcon = itemView.findViewById(R.id.img_check_type);
            deductText = itemView.findViewById(R.id.tv_course_deduct);
            titleText = itemView.findViewById(R.id.title);
            headFootLine = itemView.findViewById(R.id.line_head_foot);
            headLayout = itemView.findViewById(R.id.ll_line_head);
            normalFootLine = itemView.findViewById(R.id.line_normal_foot);
            normalLayout = itemView.findViewById(R.id.ll_line_normal);

        }
    }
}
