/*
 * A RecyclerView adapter that renders attendance records. Each row shows the name, time range,
 * teacher, class and package text, remaining balance, status, consumed count and a collapsible
 * note. onBindViewHolder builds these texts from the bean. It puts a "·" separator in front of a
 * piece only when the text views filled before it are non-empty, so the order of the set-text
 * steps matters. The context is captured in onCreateViewHolder and then used in onBindViewHolder
 * for colours. Row clicks reach the OnClickListener only for records whose removeflg is "00".
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class ClockedStuAdapter extends RecyclerView.Adapter<ClockedStuAdapter.ViewHolder> {

    private List<NoticeBoardStuBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public ClockedStuAdapter(List<NoticeBoardStuBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder reads it for colours, which
     * works because a holder is always created before it is bound.
     */
    private Context context;

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NoticeBoardStuBean.DataBean bean = dataBeanList.get(position);
        holder.mTvName.setText(bean.stname);
        holder.mTvTime.setText(bean.starttime + "-" + bean.endtime);
        // The teacher text falls back from tname to uText, then to a fixed placeholder.
        if (!TextUtils.isEmpty(bean.tname)) {
            holder.mTvTeacherName.setText(bean.tname);
        } else if (!TextUtils.isEmpty(bean.uText)) {
            holder.mTvTeacherName.setText(bean.uText);
        } else {
            holder.mTvTeacherName.setText("暂无授课教师");
        }
        // The class text is set first because the course and remaining texts test it when choosing
        // their separators.
        holder.mTvClassInfo.setText(TextUtils.isEmpty(bean.classtext) ? "" : bean.classtext);

        // The package name is used only when it is non-empty and not one of the two listed values;
        // otherwise claname is used. For example, class "A", package "P", a non-empty altercilid
        // and coursename "C" give "·P(C)". The course name is included depending on altercilid,
        // not on coursename.
        if (!TextUtils.isEmpty(bean.paymentpackagename)&&
                !TextUtils.equals(bean.paymentpackagename,"未缴费")&&
                !TextUtils.equals(bean.paymentpackagename,"仅记录出勤")) {
            holder.mTvCourseInfo.setText(TextUtils.isEmpty(bean.paymentpackagename) ? "" : ((TextUtils.isEmpty(holder.mTvClassInfo.getText())) ? "" : "·") + bean.paymentpackagename
                            + (TextUtils.isEmpty(bean.altercilid) ? "" : ("(" + bean.coursename + ")")));
        } else {
            // A claname of "-" counts as empty.
            if(TextUtils.isEmpty(bean.claname)||TextUtils.equals(bean.claname,"-")){
                holder.mTvCourseInfo.setText("");
            }else{
                holder.mTvCourseInfo.setText(TextUtils.isEmpty(bean.claname) ? "" : ((TextUtils.isEmpty(holder.mTvClassInfo.getText())) ? "" : "·") + bean.claname);
            }
        }

        // Built as HTML so the red font tags take effect when Html.fromHtml parses it below.
        StringBuffer remindBuffer=new StringBuffer();
        // Type "04" is checked first, so its text wins over any typesign.
        if (TextUtils.equals(bean.type,"04")){
            remindBuffer.append((TextUtils.isEmpty(holder.mTvClassInfo.getText())&& TextUtils.isEmpty(holder.mTvCourseInfo.getText())) ? "" : "·")
                    .append("不选择任何课程包");
        } else if (TextUtils.isEmpty(bean.typesign)) {
            remindBuffer.append((TextUtils.isEmpty(holder.mTvClassInfo.getText())&& TextUtils.isEmpty(holder.mTvCourseInfo.getText())) ? "" : "·")
                    .append("<font color='#ff4443'>暂未购买课程</font>");
        } else if (bean.remaininghours<0&&CommonUtil.isContainTimeAttend(bean.typesign)){

            // A negative balance for a time-based package is shown in red, and its trailing ".0"
            // is kept, for example "-2.0".
            remindBuffer.append(" (剩余<font color='#ff4443'>"+String.valueOf(bean.remaininghours)+"</font>"+CommonUtil.getCourseChargeMode(bean.typesign)+")");

        } else if (CommonUtil.isContainTimeAttend(bean.typesign)) {
            // The trailing ".0" is stripped, so 5.0 shows as "5" while 5.5 stays "5.5".
            remindBuffer.append(" (剩余" + String.valueOf(bean.remaininghours).replaceAll("\\.0$","") + CommonUtil.getCourseChargeMode(bean.typesign) + ")");
        }else if (!TextUtils.isEmpty(bean.payEndtime)){
            // The days from getOutOfDateDays are clamped to 0 when negative. If typesign is set
            // but not time-based and payEndtime is empty, the buffer stays empty.
            remindBuffer.append(" (剩余"+
                    (TimeUtil.getOutOfDateDays(bean.payEndtime)>=0?TimeUtil.getOutOfDateDays(bean.payEndtime):0)+"天)");
        }

        holder.mTvRemainCourse.setText(Html.fromHtml(remindBuffer.toString()));
        // Any type other than "01", "02" or "03", including "04", shows the same status text and
        // colour as "01".
        if (TextUtils.equals(bean.type, "01")) {
            holder.mTvStatus.setText("出勤");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else if (TextUtils.equals(bean.type, "02")) {
            holder.mTvStatus.setText("请假");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else if (TextUtils.equals(bean.type, "03")) {
            holder.mTvStatus.setText("未到");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        } else {
            holder.mTvStatus.setText("出勤");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }

        // For a time-based package the consumed count is shown with its hint; any other package
        // hides both. Type "04" or an empty typesign shows a fixed message instead. Visibility is
        // set in every branch because holders are recycled.
        if (!TextUtils.equals(bean.type, "04") && !TextUtils.isEmpty(bean.typesign) && CommonUtil.isContainTimeAttend(bean.typesign)) {
            holder.mTvCourseConsumeNum.setText(String.valueOf(bean.expendcnt));
            holder.mTvCourseConsumeHint.setVisibility(View.VISIBLE);

        }else if (!TextUtils.equals(bean.type, "04") && !TextUtils.isEmpty(bean.typesign) && !CommonUtil.isContainTimeAttend(bean.typesign)) {
            holder.mTvCourseConsumeNum.setText("");
            holder.mTvCourseConsumeHint.setVisibility(View.GONE);
        } else {
            holder.mTvCourseConsumeNum.setText("仅记录考勤信息，不扣减课时");
            holder.mTvCourseConsumeHint.setVisibility(View.GONE);
        }

        holder.mTvContent.setHideOpenHint("...展开", " 收起");
        // The note view is hidden when back is empty.
        holder.mTvContent.setVisibility(TextUtils.isEmpty(bean.back) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setTextContent(bean.back, 3);
        holder.mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap expands the full note text.
                holder.mTvContent.setShowAll();
            }
        });

        // The arrow appears under the same removeflg "00" condition that makes the row clickable
        // below.
        holder.mIvArrow.setVisibility(TextUtils.equals(bean.removeflg, "00") ? View.VISIBLE : View.GONE);
        // A click handler is installed only if a listener was set before this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(bean.removeflg, "00")) {
                        // Passes the position captured when the row was bound.
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent seen and kept after that.
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_clocked_stu, parent, false);
        return new ViewHolder(view);
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_class_info)
        TextView mTvClassInfo;
        @BindView(R.id.tv_course_info)
        TextView mTvCourseInfo;
        @BindView(R.id.tv_remain_course)
        TextView mTvRemainCourse;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_course_consume_hint)
        TextView mTvCourseConsumeHint;
        @BindView(R.id.tv_course_consume_num)
        TextView mTvCourseConsumeNum;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.tv_content)
        ShowAllTextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
