/*
 * Displays a student's courses in a RecyclerView and picks one of two item layouts from the course
 * type given to the constructor. A type of "02" gives the teacher layout for every row, and any
 * other value, including null, gives the class layout. onCreateViewHolder inflates the layout for
 * the view type. onBindViewHolder dispatches on the holder's class to that holder's refreshData,
 * which reads the DataBean at the position from the shared list. The context is captured from the
 * first parent and reused for inflation and image loading.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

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

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 *
 * Desc: 老师课程：02，其它为班级课程
 *       班级课程和老师课程使用的是两种item布局
 */
public class ClassTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Because getItemViewType depends only on type, all rows of one adapter share the same layout.
     */
    private static final int CLASS_VIEW_TYPE = 1;
    private static final int TEACHER_VIEW_TYPE = 2;

    private Context context;
    /**
     * Stored as given and not copied, so changes the caller makes to this list change what binding
     * reads.
     */
    private List<StudentCourseDisplayBean.DataBean> dataBeanList;
    private String type;//课程类型

    public ClassTeacherAdapter(String type, List<StudentCourseDisplayBean.DataBean> dataBeanList) {
        this.type = type;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals accepts null, so a null type gives CLASS_VIEW_TYPE; position is
        // ignored.
        return TextUtils.equals(type, "02") ? TEACHER_VIEW_TYPE : CLASS_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class is left unbound.
        if (holder instanceof ClassViewHolder){
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            classViewHolder.refreshData(classViewHolder,position);
        }else if (holder instanceof TeacherViewHolder){
            TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
            teacherViewHolder.refreshData(teacherViewHolder,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // Taken from the first parent only; TeacherViewHolder also uses it for image loading,
        // which is safe because creation always precedes binding.
        if (context == null) {
            context = parent.getContext();
        }

        //通过判断显示类型，来创建不同的View
        if (viewType == CLASS_VIEW_TYPE) {//班级课程
            View view = LayoutInflater.from(context).inflate(R.layout.item_plain_course_display, parent, false);
            return new ClassViewHolder(view);
        } else {//老师课程：02
            View view = LayoutInflater.from(context).inflate(R.layout.item_one_course_display, parent, false);
            return new TeacherViewHolder(view);
        }
    }

    public  class ClassViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_invite_name)
        TextView tvStuName;
        @BindView(R.id.tv_state_label)
        TextView tvStateLabel;
        @BindView(R.id.tv_charge_type_label)
        TextView tvChargeTypeLabel;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_used_time_label)
        TextView tvUsedTimeLabel;
        @BindView(R.id.tv_used_time)
        TextView tvUsedTime;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public ClassViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; without this call every field stays null and refreshData
            // would throw.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the name, state label, teacher names and used hours for the row at position. An
         * adjust value of "01" takes precedence over usestatus: adjust "01" with usestatus "00"
         * shows 已调出, not 在读.
         */
        public void refreshData(ClassViewHolder viewHolder,  int position) {
            StudentCourseDisplayBean.DataBean dataBean = dataBeanList.get(position);


            // An empty class name clears the view's text.
            if (!TextUtils.isEmpty(dataBean.getClassName())) {
                viewHolder.tvStuName.setText(dataBean.getClassName());//班级名称
            } else {
                viewHolder.tvStuName.setText("");
            }
            // getAdjust() must not be null here, because equals is called on it.
            if (dataBean.getAdjust().equals("01")) {
                viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff4443);
                viewHolder.tvStateLabel.setText("已调出");
            } else {
                // usestatus must be non-null for the String switch. An unlisted code reaches
                // default and leaves the label's text and background unchanged, so a recycled row
                // keeps what it last showed.
                switch (dataBean.getUsestatus()) {
                    // Codes "00" and "01" share the 在读 label and background.
                    case "00":
                    case "01":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_status_01_1aac19);
                        viewHolder.tvStateLabel.setText("在读");
                        break;
                    case "02":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff4443);
                        viewHolder.tvStateLabel.setText("已调出");
                        break;
                    case "03":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                        viewHolder.tvStateLabel.setText("已退费");
                        break;
                        //在读、退费、结课、停课、转课、删除、调出
                    case "04":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                        viewHolder.tvStateLabel.setText("已结课");
                        break;
                    case "05":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_ff9700);
                        viewHolder.tvStateLabel.setText("已停课");
                        break;
                    case "06":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                        viewHolder.tvStateLabel.setText("已转课");
                        break;
                    case "07":
                        viewHolder.tvStateLabel.setBackgroundResource(R.color.course_state_color_cccccc);
                        viewHolder.tvStateLabel.setText("已删除");
                        break;
                    default:
                        break;
                }
            }


            // Each comma in whatever handleString returns becomes 、, so a result of "A,B" is shown
            // as "A、B".
            viewHolder.tvTeacherName.setText(StringUtils.handleString(dataBean.getTname()).replace(",", "、"));//老师名字

            // Double.toString keeps one decimal for whole numbers: 3 shows as "3.0" and 2.5 as
            // "2.5".
            viewHolder.tvUsedTime.setText(Double.toString(dataBean.getExpendcnt()));//已上课时
        }

    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_teacher_label)
        TextView tvTeacherLabel;

        public TeacherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(TeacherViewHolder viewHolder, int position) {
            StudentCourseDisplayBean.DataBean dataBean = dataBeanList.get(position);

            // Uses the adapter's context, which onCreateViewHolder set before any binding
            // happened.
            PicassoUtil.showImage(context, dataBean.getPicurl(), viewHolder.ivTeacher);
            // replaceAll treats "," as a regex, which matches a literal comma, so "A,B" becomes
            // "A、B"; tname must be non-null because it is not passed through handleString here.
            viewHolder.tvTeacherName.setText(dataBean.getTname().replaceAll(",", "、"));
            viewHolder.tvTeacherLabel.setText(dataBean.getLabel());
        }

    }
}
