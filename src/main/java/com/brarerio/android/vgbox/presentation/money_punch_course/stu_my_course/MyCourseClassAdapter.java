/*
 * Shows a course's classes in a RecyclerView in one of two modes, chosen by the type string. For
 * type "02" it shows a single row built from the first class's comma-separated teacher names, with
 * a teacher count. For any other type it shows one row per class, with its name, teachers and an
 * expandable description. ButterKnife fills the ViewHolder's view fields when each holder is
 * built.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class MyCourseClassAdapter extends RecyclerView.Adapter<MyCourseClassAdapter.ViewHolder> {

    private List<MyCourseBean.DataBean.PayListBean.ClassListBean> dataBeanList;
    private Context context;

    /**
     * Set through setType before the list is shown, because it changes both the row count and how
     * each row is bound.
     */
    private String type;

    public MyCourseClassAdapter(
            List<MyCourseBean.DataBean.PayListBean.ClassListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise type "02" gives exactly 1 row, even when the list is
        // empty, and any other type gives one row per class.
        return dataBeanList == null ? 0
                : TextUtils.equals(type,"02")?1:dataBeanList.size();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //type "02" shows a single row summarizing the teachers
        if(TextUtils.equals(type,"02")){
            if(dataBeanList==null||dataBeanList.size()==0){
                holder.mTvClassName.setText("授课导师·0");
                holder.mTvTeacherHint.setVisibility(View.GONE);
                holder.mTvTeacher.setText("暂无教师");
                holder.mTvContent.setVisibility(View.GONE);
            }else{
                MyCourseBean.DataBean.PayListBean.ClassListBean bean = dataBeanList.get(position);

                // The count is the number of comma-separated names, so "A,B,C" gives 3. split
                // drops trailing empty entries, so "A,B," gives 2.
                holder.mTvClassName.setText("授课导师·"+(TextUtils.isEmpty(bean.tname)?"0":bean.tname.split(",").length));
                holder.mTvTeacherHint.setVisibility(View.GONE);
                // Every comma is replaced with 、, so "A,B" displays as "A、B".
                holder.mTvTeacher.setText(TextUtils.isEmpty(bean.tname)?"暂无教师":bean.tname.replaceAll(",","、"));
                holder.mTvContent.setVisibility(View.GONE);
            }
        }else{
            MyCourseBean.DataBean.PayListBean.ClassListBean bean = dataBeanList.get(position);
            holder.mTvClassName.setText(bean.className);
            holder.mTvTeacherHint.setVisibility(View.VISIBLE);
            holder.mTvTeacher.setText(TextUtils.isEmpty(bean.tname)?"暂无教师":bean.tname.replaceAll(",","、"));
            // The hint, the visibility and the text are set again on every bind because holders
            // are reused between rows.
            holder.mTvContent.setHideOpenHint("...展开"," 收起");
            holder.mTvContent.setVisibility(TextUtils.isEmpty(bean.clabackname)?View.GONE:View.VISIBLE);
            holder.mTvContent.setTextContent(bean.clabackname,2);
            // Tapping the description calls setShowAll on that same view.
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mTvContent.setShowAll();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for every later inflation.
        if (context == null) context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_my_course_class,
                parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_teacher_hint)
        TextView mTvTeacherHint;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_content)
        ShowAllTextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
