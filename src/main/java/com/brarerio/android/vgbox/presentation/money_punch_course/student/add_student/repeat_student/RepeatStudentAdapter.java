/*
 * Shows a list of students in a RecyclerView, one row per StudentListBean.DataBean. It inflates a
 * row layout and fills a ViewHolder whose views and colors ButterKnife binds. Then it writes each
 * student's name, age, phone, classes, balance, validity and attendance into that row. Rows for
 * students whom CommonUtil.isHaveGraduation marks are drawn in gray, and the others in black. Row
 * taps go to an optional OnClickListener, which must be set before rows are bound.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class RepeatStudentAdapter extends RecyclerView.Adapter<RepeatStudentAdapter.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list appear after the next notify or
     * rebind. A null list shows no rows.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent in onCreateViewHolder and reused by onBindViewHolder for image
     * loading and drawables.
     */
    private Context context;
    private OnClickListener listener;

    public RepeatStudentAdapter(List<StudentListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_repeat_student, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        StudentListBean.DataBean dataBean = dataBeanList.get(position);

        String picurl = dataBean.stpicurl;
        PicassoUtil.showImage(context, picurl, holder.mIvHead);
        // A non-empty note name is added in parentheses, e.g. stname "Li" and notename "Xiao" give
        // "Li(Xiao)"; an empty or null note name leaves just the name.
        holder.mTvName.setText(dataBean.stname + (TextUtils.isEmpty(dataBean.notename) ? "" : "(" + dataBean.notename + ")"));
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_MAN));
        holder.mTvAge.setText(dataBean.age);
        holder.mTvPhone.setText(dataBean.phone + "(" + dataBean.relation + ")");

        String classStr;
        if (TextUtils.isEmpty(dataBean.clainfo)) {
            classStr = "暂未分配班级";
        } else {
            // Splits the comma-separated class list, removes one pair of surrounding parentheses
            // from each entry, and puts placeholder text in place of any entry that ends up empty.
            // Entries are then joined with "、". For example "(A),,B" becomes A, placeholder, B,
            // and "()" becomes the placeholder. String.split drops trailing empty entries, so "A,"
            // yields only A.
            String[] classArray = dataBean.clainfo.split(",");
            for (int m = 0; m < classArray.length; m++) {
                String cilname = classArray[m];
                if (cilname.startsWith("(") && cilname.endsWith(")")) {
                    classArray[m] = cilname.substring(1, cilname.length() - 1);
                }
                if (TextUtils.isEmpty(classArray[m])) {
                    classArray[m] = "暂无课程名";
                }
            }
            classStr = CommonUtil.arrayToString(classArray, "、");
        }
        holder.mTvClass.setText(classStr);

        // The balance and validity rows are hidden only when cilflg is exactly "01"; null, empty
        // or any other value shows both.
        holder.mLlMoney.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mLlPeriodValidity.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setText("余额 ¥" + dataBean.balance);
        // A missing end time shows placeholder text instead of the "valid until" prefix.
        holder.mTvPeriodValidity.setText(TextUtils.isEmpty(dataBean.endtime) ? "暂无有效期" : "有效至 " + dataBean.endtime);
        holder.mTvClockingInNum.setText("考勤 " + dataBean.punchnum);

        // Both branches set the name color, class color and badge background, so a recycled holder
        // never keeps the styling of the student it showed before.
        if (CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg)) {
            holder.mTvName.setTextColor(holder.mGrayColor);
            holder.mTvClass.setTextColor(holder.mGrayColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.bg_102_angle_2));
        } else {
            holder.mTvName.setTextColor(holder.mBlackColor);
            holder.mTvClass.setTextColor(holder.mBlackColor);
            holder.mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));
        }

        // The click handler is attached only when a listener already exists at bind time. It
        // reports the position this row was bound with.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_gender)
        ImageView mIvGender;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.ll_money)
        LinearLayout mLlMoney;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.ll_period_validity)
        LinearLayout mLlPeriodValidity;
        @BindView(R.id.tv_clocking_in_num)
        TextView mTvClockingInNum;
        @BindView(R.id.ll_clocking_in_num)
        LinearLayout mLlClockingInNum;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;

        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
