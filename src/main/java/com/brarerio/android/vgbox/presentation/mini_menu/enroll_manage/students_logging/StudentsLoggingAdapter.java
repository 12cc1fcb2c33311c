/*
 * Fills each row of a RecyclerView list of entered students from an
 * EnrollManageStudentsBean.ListBean. onCreateViewHolder inflates list_item_students_logging, and
 * the ViewHolder binds its fields through ButterKnife. onBindViewHolder then writes the name, age,
 * contact, grade and school, entry method and time into those fields. The constructor stores the
 * list reference as given, so the adapter reads whatever that list holds when rows are bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class StudentsLoggingAdapter extends RecyclerView.Adapter<StudentsLoggingAdapter.ViewHolder> {

    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private Context context;

    public StudentsLoggingAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is accepted and shows no rows, so onBindViewHolder is never reached with a
        // null list.
        if (dataBeanList == null) {
            return 0;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public void onBindViewHolder(StudentsLoggingAdapter.ViewHolder holder, int position) {

        EnrollManageStudentsBean.ListBean dataBean = dataBeanList.get(position);

        holder.tvName.setText(dataBean.getEname());

        // The selected flag is true only when sex equals Constants.SEX_WOMAN; any other value,
        // including null, leaves it false.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(), Constants.SEX_WOMAN));

        // Age precedence: an empty age or "-" falls back to an age computed from the birthday, or
        // "-" without one. An age of "0" with a month value shows months, for example agemonth "5"
        // gives "5个月". Any other age is shown as given, for example "3".
        if (TextUtils.isEmpty(dataBean.getAge()) || TextUtils.equals(dataBean.getAge(), "-")) {
            if (!TextUtils.isEmpty(dataBean.getBirthday())) {
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(dataBean.getBirthday()));
            } else {
                holder.tvAge.setText("-");
            }
        } else if (Integer.valueOf(dataBean.getAge()) == 0 && !TextUtils.isEmpty(dataBean.getAgemonth())) {
            holder.tvAge.setText(dataBean.getAgemonth() + "个月");
        } else {
            holder.tvAge.setText(dataBean.getAge());
        }

        // Contact precedence: phone, then WeChat id, then a WeChat screenshot URL (shown only as a
        // fixed "已截图" label, not the URL), then QQ, and otherwise a "no contact" placeholder.
        if (!TextUtils.isEmpty(dataBean.getPhone())) {
            holder.tvContactWay.setText("电话：" + dataBean.getPhone());
        } else if (!TextUtils.isEmpty(dataBean.getWxnumber())) {
            holder.tvContactWay.setText("微信：" + dataBean.getWxnumber());
        } else if (!TextUtils.isEmpty(dataBean.getWxpicurl())) {
            holder.tvContactWay.setText("微信：已截图");
        } else if (!TextUtils.isEmpty(dataBean.getQqnumber())) {
            holder.tvContactWay.setText("QQ：" + dataBean.getQqnumber());
        } else {
            holder.tvContactWay.setText("暂无联系方式");
        }

        // Grade and school are joined as "grade/school" when both are present, for example "G" and
        // "S" give "G/S". Visibility is set on every branch because recycled holders may still
        // carry GONE or VISIBLE from an earlier row.
        if (!TextUtils.isEmpty(dataBean.getGrade()) && !TextUtils.isEmpty(dataBean.getSchool())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(dataBean.getGrade() + "/" + dataBean.getSchool());
        } else if (!TextUtils.isEmpty(dataBean.getGrade())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(dataBean.getGrade());
        } else if (!TextUtils.isEmpty(dataBean.getSchool())) {
            holder.tvGradeInfo.setVisibility(View.VISIBLE);
            holder.tvGradeInfo.setText(dataBean.getSchool());
        } else {
            holder.tvGradeInfo.setVisibility(View.GONE);
        }

        // Entry type "02" is labelled as a scanned form and is not selected. Every other value,
        // including null, is labelled as manual entry and is selected.
        holder.tvLoggingMethod.setSelected(!TextUtils.equals(dataBean.getEntrytype(), "02"));
        holder.tvLoggingMethod.setText(TextUtils.equals(dataBean.getEntrytype(),"02") ? "扫码填表" : "手动录入");

        holder.tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));

    }

    @Override
    public StudentsLoggingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // The parent is passed for layout params but not attached, since RecyclerView adds the row
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_students_logging, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields in the constructor, so
     * they are set before onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_contact_way)
        TextView tvContactWay;
        @BindView(R.id.tv_grade_info)
        TextView tvGradeInfo;
        @BindView(R.id.tv_logging_method)
        TextView tvLoggingMethod;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
