/*
 * Fills formal sign-up list rows from EnrollManageStudentsBean.ListBean items and reports row taps
 * through an optional OnClickListener. The list is held by reference; the owner changes it in
 * place and then calls notifyDataSetChanged. onCreateViewHolder inflates a row, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then turns each bean's raw fields into
 * display text: age or months, a label for the entry type, a formatted sign-up time, a course and
 * an amount.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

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

public class FormalSignUpAdapter extends RecyclerView.Adapter<FormalSignUpAdapter.ViewHolder> {
    /**
     * Stored as given by the constructor, so changes the caller makes to this list appear after
     * the next notify.
     */
    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private Context context;
    private OnClickListener listener;

    public FormalSignUpAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of a crash.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EnrollManageStudentsBean.ListBean dataBean = dataBeanList.get(position);
        holder.tvName.setText(dataBean.getEname());
        // Selected when sex equals Constants.SEX_WOMAN, so the row's selector drawable can style
        // the gender block.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(), Constants.SEX_WOMAN));
        // An age that is empty or "-" falls back to computing the age from the birthday, and shows
        // "-" when there is no birthday either.
        if (TextUtils.isEmpty(dataBean.getAge()) || TextUtils.equals(dataBean.getAge(), "-")) {
            if (!TextUtils.isEmpty(dataBean.getBirthday())) {
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(dataBean.getBirthday()));
            } else {
                holder.tvAge.setText("-");
            }
        } else {
            // Age must parse as an integer here. For example, age "0" with agemonth "5" shows
            // "5个月", while age "3" shows "3".
            if (Integer.valueOf(dataBean.getAge()) == 0 && !TextUtils.isEmpty(dataBean.getAgemonth())) {
                holder.tvAge.setText(dataBean.getAgemonth() + "个月");
            } else {
                holder.tvAge.setText(dataBean.getAge());
            }
        }

        // Entry types "01" to "05" each map to a source label; null or any other code shows the
        // fallback label "其他来源".
        if (TextUtils.equals(dataBean.getEntrytype(), "01")) {
            holder.tvComeFrom.setText("来自手动录入");
        } else if (TextUtils.equals(dataBean.getEntrytype(), "02")) {
            holder.tvComeFrom.setText("来自扫码填表");
        } else if (TextUtils.equals(dataBean.getEntrytype(), "03")) {
            holder.tvComeFrom.setText("来自预约咨询");
        } else if (TextUtils.equals(dataBean.getEntrytype(), "04")) {
            holder.tvComeFrom.setText("来自招生报名");
        } else if (TextUtils.equals(dataBean.getEntrytype(), "05")) {
            holder.tvComeFrom.setText("来自拼团活动");
        } else {
            holder.tvComeFrom.setText("其他来源");
        }

        holder.tvTeacherName.setText(dataBean.getFollowname());
        // A present signuptime is reformatted from the yyyy-MM-dd pattern to M月d日; an empty one
        // shows a placeholder text.
        holder.tvSignUpTime.setText(TextUtils.isEmpty(dataBean.getSignuptime()) ? "暂无报名日期" : TimeUtil.changeTimePattern(dataBean.getSignuptime(), "yyyy-MM-dd", "M月d日"));
        holder.tvCourse.setText(TextUtils.isEmpty(dataBean.getSignupclaname()) ? "暂无报名课程" : dataBean.getSignupclaname());
        // The amount is shown after a fullwidth yen sign, converted with String.valueOf.
        holder.tvMoney.setText("￥"+String.valueOf(dataBean.getSignupmoney()));
        // The listener field is read at click time, so a listener set after binding still works;
        // position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflate.
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.list_item_formal_sign_up, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_sign_up_time)
        TextView tvSignUpTime;
        @BindView(R.id.ll_sign_up_time)
        LinearLayout llSignUpTime;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.ll_sign_up_course)
        LinearLayout llSignUpCourse;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_sign_up_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_come_from)
        TextView tvComeFrom;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);
    }

}
