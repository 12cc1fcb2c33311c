/*
 * Renders the student management list: each row is inflated from list_item_student_list, its views
 * are bound through the ButterKnife-generated holder binding, and onBindViewHolder fills them from
 * the matching StudentListBean.DataBean. Beyond plain text, it builds a readable class list from a
 * comma-separated string, signs and formats the balance, and greys out students that
 * CommonUtil.isHaveGraduation reports as finished. Taps on the row, avatar and the two status tags
 * are forwarded by position to an optional OnClickListener. The data list is kept by reference, so
 * the caller changes it and notifies the adapter.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import java.util.List;

/**
 * Describe：学员管理列表Adapter
 */

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for image loading and
     * drawables in every later bind.
     */
    private Context context;
    /**
     * The caller's list, stored as given; getItemCount treats null as empty, so no bind runs
     * against a null list.
     */
    private List<StudentListBean.DataBean> dataBeanList;
    /**
     * Read at bind time: rows bound while it is null get no click listeners from that bind.
     */
    private OnClickListener listener;

    public StudentListAdapter(List<StudentListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_student_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The adapter position is used directly as the list index, so the list and the adapter's
        // notifications must stay in step.
        StudentListBean.DataBean dataBean = dataBeanList.get(position);

        //加载头像图片
        PicassoUtil.showImage(this.context, dataBean.stpicurl, holder.mIvHead);

        //加载姓名
        holder.mTvName.setText(dataBean.stname + (TextUtils.isEmpty(dataBean.notename) ? "" : ("(" + dataBean.notename + ")")));

        //加载性别和年龄
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));
        holder.mTvAge.setText(dataBean.age);

        //加载班级信息
        String className = "暂未购买课程";
        // clainfo must be non-null here; a non-empty value stays non-empty after the replace, and
        // the split below works on the original text, so empty pieces between commas are kept.
        if (!TextUtils.isEmpty(dataBean.clainfo.replace(",,", ","))) {
            // Example: "(A),,(B)" splits to "(A)", "", "(B)" and ends as A、暂无课程名、B; Java's split
            // drops trailing empty pieces, so "(A)," yields only A.
            String[] classNames = dataBean.clainfo.split(",");
            for (int i = 0; i < classNames.length; i++) {
                // Strips one surrounding pair of parentheses; "()" becomes empty and then takes
                // the placeholder name.
                if (classNames[i].startsWith("(") && classNames[i].endsWith(")")) {
                    classNames[i] = classNames[i].substring(1, classNames[i].length() - 1);
                }

                if (TextUtils.isEmpty(classNames[i])) {
                    classNames[i] = "暂无课程名";
                }
            }
            // Joins the cleaned names with the Chinese enumeration comma into a single label.
            className = CommonUtil.arrayToString(classNames, "、");
        }
        holder.mTvClass.setText(className);

        //cilflg为01时隐藏金额数据、有效期信息
        holder.mLlMoney.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);
        // Both the money and validity rows hide exactly when cilflg equals "01", the same value
        // that shows the unpaid tag for active students.
        holder.mLlPeriodValidity.setVisibility(!TextUtils.isEmpty(dataBean.cilflg) && TextUtils.equals(dataBean.cilflg, "01") ? View.GONE : View.VISIBLE);

        //加载余额和有效期
        if (dataBean.balance == 0) {
            // Zero is written as a fixed string instead of going through formatMoney.
            holder.mTvMoney.setText("余额 \u00A50.00");
        } else if (dataBean.balance > 0) {
            holder.mTvMoney.setText("余额 \u00A5" + CommonUtil.formatMoney(dataBean.balance));
        } else {
            // Negative balances put the minus sign before the yen symbol and format only the
            // magnitude, so -12.5 is passed to formatMoney as 12.5.
            holder.mTvMoney.setText("余额 -\u00A5" + CommonUtil.formatMoney(Math.abs(dataBean.balance)));
        }

        // An empty end time shows the no-validity text instead of an empty date.
        holder.mTvPeriodValidity.setText(TextUtils.isEmpty(dataBean.endtime) ? "暂无有效期" : ("有效至 " + dataBean.endtime));

        //加载考勤数/教学点评数
        holder.mTvClockingInNum.setText("考勤 " + dataBean.punchnum);
        // Both counts are appended after a label and a space.
        holder.mTvRecordNum.setText("点评 " + dataBean.growthnum);

        //根据状态显示是否完成课程标志
        holder.mTvFinishCourse.setVisibility(CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg) ? View.VISIBLE : View.GONE);

        //满足isHaveGraduation的学员在列表中展示为灰色内容
        if (CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg)) {
            // Holders are recycled, so both branches set every colour, background and tag
            // visibility; leaving one out would let a reused row keep the previous student's
            // styling.
            holder.mTvName.setTextColor(holder.mGrayColor);
            holder.mTvClass.setTextColor(holder.mGrayColor);
            // Graduated rows use a fixed grey badge background instead of the gender selector, so
            // the selected state set earlier no longer changes its look.
            holder.mLlGenderAge.setBackground(this.context.getResources().getDrawable(R.drawable.bg_102_angle_2));
            // Graduated students never show the unassigned or unpaid tags, whatever their flags.
            holder.mTvNoClass.setVisibility(View.GONE);
            holder.mTvNoPay.setVisibility(View.GONE);
        } else {
            holder.mTvName.setTextColor(holder.mBlackColor);
            holder.mTvClass.setTextColor(holder.mBlackColor);
            holder.mLlGenderAge.setBackground(this.context.getResources().getDrawable(R.drawable.selector_sex_bg));
            //claflg为01时显示"未分班"，cilflg为01时显示"未收费"
            holder.mTvNoClass.setVisibility(TextUtils.equals(dataBean.claflg, "01") ? View.VISIBLE : View.GONE);
            // Unpaid tag appears only when cilflg is exactly "01".
            holder.mTvNoPay.setVisibility(TextUtils.equals(dataBean.cilflg, "01") ? View.VISIBLE : View.GONE);
        }

        // New listeners are created on each bind and replace those from the holder's earlier bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one used for this bind, so a row has to be
                    // rebound after the list shifts for its taps to point at the right entry.
                    listener.onItemClick(position);
                }
            });

            holder.mTvNoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPayClick(position);
                }
            });

            holder.mTvNoClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClassClick(position);
                }
            });

            holder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAvatarClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, which keeps RecyclerView from ever binding against it.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Affects only rows bound after this call; rows already on screen change once they are
     * rebound.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Field values are filled by the generated binding during ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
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
        @BindView(R.id.tv_record_num)
        TextView mTvRecordNum;
        @BindView(R.id.ll_record_num)
        LinearLayout mLlRecordNum;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;
        @BindView(R.id.tv_no_class)
        TextView mTvNoClass;
        @BindView(R.id.tv_no_pay)
        TextView mTvNoPay;
        @BindView(R.id.fl_type)
        FrameLayout mFlType;

        /**
         * Resolved once per holder so onBindViewHolder can switch text colours without a resource
         * lookup per row.
         */
        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every view field is set before onBindViewHolder
            // first reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every callback receives the bound adapter position, which indexes the list passed to the
     * constructor.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onPayClick(int position);

        void onClassClick(int position);

        void onAvatarClick(int position);
    }
}
