/*
 * Renders recycle-bin student entries as rows over a list that RecycleBinActivity owns and
 * changes, calling notifyDataSetChanged after each change. onCreateViewHolder inflates the row
 * layout with the parent's context, which is cached on first use, and the ViewHolder binds its
 * views by id. onBindViewHolder fills each row from one bean, choosing among fallbacks for age,
 * contact and grade/school. It resets every visibility it may change, because rows are recycled.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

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
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.ViewHolder> {

    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private Context context;

    public RecycleBinAdapter(List<EnrollManageStudentsBean.ListBean> list) {
        dataBeanList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnrollManageStudentsBean.ListBean bean = dataBeanList.get(position);

        holder.tvName.setText(bean.getEname());
        // Set on every bind, so a recycled row never keeps the previous entry's gender state.
        holder.llGenderAge.setSelected(TextUtils.equals(bean.getSex(), Constants.SEX_WOMAN));

        //年龄
        if (TextUtils.isEmpty(bean.getAge()) || TextUtils.equals(bean.getAge(), "-")) {
            // Age is empty or "-": fall back to a value computed from the birthday, otherwise show
            // "-".
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(bean.getBirthday()));
            } else {
                holder.tvAge.setText("-");
            }
        } else {
            // An age of 0 with a month count shows months instead: age "0" with agemonth "7" gives
            // "7个月", while age "5" shows "5".
            if (Integer.valueOf(bean.getAge()) == 0 && !TextUtils.isEmpty(bean.getAgemonth())) {
                holder.tvAge.setText(bean.getAgemonth() + "个月");
            } else {
                holder.tvAge.setText(bean.getAge());
            }
        }

        //联系方式
        if (!TextUtils.isEmpty(bean.getPhone())) {
            // Contact priority is phone, then WeChat number, then a WeChat screenshot marker, then
            // QQ, otherwise a no-contact text; only the first one present is shown.
            holder.tvContactWay.setText("电话：" + bean.getPhone());
        } else if (!TextUtils.isEmpty(bean.getWxnumber())) {
            holder.tvContactWay.setText("微信：" + bean.getWxnumber());
        } else if (!TextUtils.isEmpty(bean.getWxpicurl())) {
            holder.tvContactWay.setText("微信：已截图");
        } else if (!TextUtils.isEmpty(bean.getQqnumber())) {
            holder.tvContactWay.setText("QQ：" + bean.getQqnumber());
        } else {
            holder.tvContactWay.setText("暂无联系方式");
        }

        //年级/学校
        holder.tvGradeInfo.setVisibility(View.VISIBLE);
        // Visibility was reset to visible just above because a recycled row may have hidden it;
        // when both are present they are joined as grade "/" school, e.g. G and S give "G/S".
        if (!TextUtils.isEmpty(bean.getGrade()) && !TextUtils.isEmpty(bean.getSchool())) {
            holder.tvGradeInfo.setText(bean.getGrade() + "/" + bean.getSchool());
        } else if (!TextUtils.isEmpty(bean.getGrade())) {
            holder.tvGradeInfo.setText(bean.getGrade());
        } else if (!TextUtils.isEmpty(bean.getSchool())) {
            holder.tvGradeInfo.setText(bean.getSchool());
        } else {
            holder.tvGradeInfo.setVisibility(View.GONE);
        }

        //操作人
        holder.tvTeacher.setText(StringUtils.isEmptyString(bean.getUpdatename()) ? "暂无操作人" : bean.getUpdatename());

        //时间
        holder.tvTime.setText("·" + TimeUtil.InformationTime(bean.getUpdatetime()));

        //删除原因
        holder.tvContent.setVisibility(TextUtils.isEmpty(bean.getDelreason()) ? View.GONE : View.VISIBLE);
        // Visibility was set on the line above from the same delreason, so an empty reason hides
        // the view instead of leaving a blank line.
        holder.tvContent.setText(bean.getDelreason());
    }

    @Override
    public RecycleBinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the first parent and reused for all later inflations.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_recycle_bin, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_contact_way)
        TextView tvContactWay;
        @BindView(R.id.tv_grade_info)
        TextView tvGradeInfo;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
