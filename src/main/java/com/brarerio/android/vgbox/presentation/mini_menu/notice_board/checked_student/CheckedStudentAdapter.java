/*
 * Renders attendance records from NoticeBoardStuBean.DataBean items as rows of
 * list_item_checked_student. onCreateViewHolder captures a Context from the parent and inflates a
 * row, and the ViewHolder has ButterKnife fill its view fields. onBindViewHolder then fills each
 * row with the avatar, name, time range, teacher, course text, remaining hours, attendance status,
 * hours consumed and an optional remark. The list passed to the constructor is read on every bind,
 * so later changes to it show once the adapter is notified.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.checked_student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class CheckedStudentAdapter extends RecyclerView.Adapter<CheckedStudentAdapter.ViewHolder> {
    /**
     * This stays null until the first onCreateViewHolder. onBindViewHolder relies on RecyclerView
     * creating a holder before it binds one.
     */
    private Context context;
    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    public CheckedStudentAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
        this.dataBeanList=dataBeanList;
    }


    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoticeBoardStuBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.stname);
        // The start and end values are joined with a hyphen as given. A null value prints as the
        // text "null".
        holder.mTvTime.setText(dataBean.starttime+"-"+dataBean.endtime);
        // A fixed placeholder is shown when the record has no teacher name.
        holder.mTvTeacherName.setText(TextUtils.isEmpty(dataBean.tname) ? "暂无授课教师" : dataBean.tname);

        //课程情况
        StringBuffer courseInfo = new StringBuffer();
        StringBuffer remainCourse = new StringBuffer();
        // Builds "classtext·ciltext", with the dot only when both parts are present. For example,
        // "A" and "B" give "A·B", while an empty classtext and "B" give just "B".
        courseInfo.append(TextUtils.isEmpty(dataBean.classtext) ? "" : dataBean.classtext);
        courseInfo.append(TextUtils.isEmpty(dataBean.ciltext) ? "" : (TextUtils.isEmpty(courseInfo) ? "" : "·") + dataBean.ciltext);
        // An empty typesign marks the record as unpaid, shown in red. Its leading dot depends on
        // courseInfo, even though this text goes into a separate view.
        if (TextUtils.isEmpty(dataBean.typesign)){
            remainCourse.append((TextUtils.isEmpty(courseInfo) ? "" : "·")+"<font color='#ff4443'>未缴费</font>");
        }else {
            // A negative balance is wrapped in a red font tag. For example, -2 gives " (剩余" + red
            // "-2" + the unit text from getCourseChargeMode + ")".
            if (dataBean.remaininghours < 0) {
                remainCourse.append(" (剩余<font color='#ff4443'>" + String.valueOf(dataBean.remaininghours) + "</font>" + CommonUtil.getCourseChargeMode(dataBean.typesign) + ")");
            } else {
                remainCourse.append(" (剩余" + String.valueOf(dataBean.remaininghours) + CommonUtil.getCourseChargeMode(dataBean.typesign) + ")");
            }
        }
        // fromHtml interprets the font tags, and it would also interpret any markup already in
        // classtext or ciltext.
        holder.mTvCourseInfo.setText(Html.fromHtml(courseInfo.toString()));
        holder.mTvRemainCourse.setText(Html.fromHtml(remainCourse.toString()));

        //状态
        if (TextUtils.equals(dataBean.type,"01")){
            holder.mTvStatus.setText("出勤");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else if (TextUtils.equals(dataBean.type,"02")){
            holder.mTvStatus.setText("请假");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        }else {
            holder.mTvStatus.setText("未到");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_1115));
        }

        // The consumed count appears only when typesign is non-empty and
        // CommonUtil.isContainTimeAttend accepts it. Otherwise a fixed note replaces it and the
        // hint view is hidden.
        if (!TextUtils.isEmpty(dataBean.typesign) && CommonUtil.isContainTimeAttend(dataBean.typesign)) {
            holder.mTvCourseConsumeNum.setText(String.valueOf(dataBean.expendcnt) + CommonUtil.getCourseChargeMode(dataBean.typesign));
            holder.mTvCourseConsumeHint.setVisibility(View.VISIBLE);
        } else {
            holder.mTvCourseConsumeNum.setText("仅记录考勤信息，不扣减课时");
            holder.mTvCourseConsumeHint.setVisibility(View.GONE);
        }
        // The remark text is still set when hidden, so a recycled row never keeps a previous
        // record's remark.
        holder.mTvContent.setVisibility(TextUtils.isEmpty(dataBean.back) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setText(dataBean.back);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken once from the first parent and reused for later rows and for
        // binding.
        if (context == null) {
            context = parent.getContext();
        }

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_checked_student, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_course_info)
        TextView mTvCourseInfo;
        @BindView(R.id.tv_remain_course)
        TextView mTvRemainCourse;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_course_consume_num)
        TextView mTvCourseConsumeNum;
        @BindView(R.id.tv_course_consume_hint)
        TextView mTvCourseConsumeHint;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        public ViewHolder(View itemView) {
            super(itemView);
            // bind runs that binding class, which fills every field below from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
