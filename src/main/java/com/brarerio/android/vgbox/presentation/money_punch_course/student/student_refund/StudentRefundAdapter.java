/*
 * Fills a RecyclerView list of refund records, one row per RefundBean.DataBean, and passes taps on
 * a row's refund button to an OnClickListener with that row's position. onCreateViewHolder
 * inflates the row layout and keeps the parent's Context, which onBindViewHolder later uses for
 * drawables. onBindViewHolder picks labels and value formats from the record's typesign code,
 * shows or hides optional rows, and formats the money fields. The list given to the constructor is
 * the one read on every count and bind.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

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
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StudentRefundAdapter extends RecyclerView.Adapter<StudentRefundAdapter.ViewHolder> {

    /**
     * Taken lazily from the first parent in onCreateViewHolder, and null until a holder has been
     * created.
     */
    private Context context;

    /**
     * Kept as passed, not copied. A null list is allowed and counts as empty.
     */
    private List<RefundBean.DataBean> dataBeanList;

    /**
     * Optional. When it is unset, binding attaches no click handler to the refund button.
     */
    private OnClickListener listener;

    public interface OnClickListener{
        void onRefundClick(int position);
    }

    public StudentRefundAdapter(List<RefundBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RefundBean.DataBean dataBean = dataBeanList.get(position);
        // The row title is the payment type text followed by one of two values. If paytime is set,
        // it appears in full-width parentheses. If paytime is empty, createtime is reformatted
        // from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", which drops the time part.
        holder.mTvOperateTime.setText(CommonUtil.getPaymentType(dataBean.type) + (TextUtils.isEmpty(dataBean.paytime) ? TimeUtil.changeTimePattern(dataBean.createtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") : "（" + dataBean.paytime + "）"));

        // typesign chooses the labels and the purchased amount text. Any code not tested here
        // falls through to the final else branch.
        if(TextUtils.equals(dataBean.typesign, "05")){

            holder.mTvBuyCourseHint.setText("购买课时");
            // Shows one period with its price and the total allhour count.
            holder.mTvBuyCourse.setText("1期（" + CommonUtil.getDoubleString(dataBean.courseprice) + "元，含" + dataBean.allhour + "课时）");

            holder.mTvConsumeCourseHint.setText("已用课时");

            holder.mTvRemainCourseHint.setText("剩余课时");

        }else if(TextUtils.equals(dataBean.typesign, "04")
                || TextUtils.equals(dataBean.typesign, "00")){

            holder.mTvBuyCourseHint.setText("购买课时");
            // The charge standard may come back empty. In that case the parenthesised part is left
            // out, and the text is just allhour plus the unit from getChargePattern3.
            String courseMoney = CommonUtil.getChargeStandard3(dataBean.typesign, dataBean.hour, dataBean.price, String.valueOf(dataBean.allhour));
            if(!StringUtils.isEmptyString(courseMoney)) {
                holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign) + "（" + courseMoney + "）");
            }else{
                holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign));
            }

            holder.mTvConsumeCourseHint.setText("已用课时");

            holder.mTvRemainCourseHint.setText("剩余课时");

        }else if(TextUtils.equals(dataBean.typesign, "01")){

            holder.mTvBuyCourseHint.setText("购买次数");

            String courseMoney = CommonUtil.getChargeStandard3(dataBean.typesign, dataBean.hour, dataBean.price, String.valueOf(dataBean.allhour));
            if(!StringUtils.isEmptyString(courseMoney)) {
                holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign) + "（" + courseMoney + "）");
            }else{
                holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign));
            }

            holder.mTvConsumeCourseHint.setText("已用次数");

            holder.mTvRemainCourseHint.setText("剩余次数");

        }else{

            holder.mTvBuyCourseHint.setText("购买时长");
            // buyDay is rounded to a whole number by DecimalFormat("0"). Unlike the branches
            // above, the charge standard is wrapped in parentheses here without an emptiness
            // check.
            holder.mTvBuyCourse.setText(new DecimalFormat("0").format(dataBean.buyDay) + CommonUtil.getChargePattern4(dataBean.typesign) + "（" + CommonUtil.getChargeStandard3(dataBean.typesign, dataBean.hour, dataBean.price, String.valueOf(dataBean.allhour)) + "）");

            holder.mTvConsumeCourseHint.setText("已用时长");

            holder.mTvRemainCourseHint.setText("剩余天数");

        }

        // The gift row is hidden when alllargess is zero, but its text is still set, so a reused
        // holder never keeps another row's value.
        holder.mLlGiveCourse.setVisibility(dataBean.alllargess == 0 ? View.GONE : View.VISIBLE);
        holder.mTvGiveCourse.setText(dataBean.alllargess + CommonUtil.getChargePattern3(dataBean.typesign));

        holder.mLlDiscount.setVisibility(TextUtils.isEmpty(dataBean.discountType) ? View.GONE : View.VISIBLE);
        // Cleared first because holders are reused. If the discount value below is not positive,
        // nothing sets the text, and an earlier row's amount would otherwise remain.
        holder.mTvDiscount.setText("");
        if(!TextUtils.isEmpty(dataBean.discountType)) {
            // Code "00" shows reducemoney as a fixed amount. Any other non-empty discountType is
            // treated as a percentage and shown as the amount saved; for example, courseprice 200
            // with discount 80 gives 200 * (100 - 80) / 100 = 40.
            if (TextUtils.equals(dataBean.discountType, "00")) {
                //减金额
                if (dataBean.reducemoney > 0) {
                    holder.mTvDiscount.setText("¥" + dataBean.reducemoney);
                }
            } else {
                //打折
                if (dataBean.discount > 0) {
                    holder.mTvDiscount.setText("¥" + CommonUtil.getDoubleString(dataBean.courseprice * (100 - dataBean.discount) / 100));
                }
            }
        }

        // The validity row is hidden when endtime is empty, but the texts below are still set.
        // When isOnTime holds, the value is starttime to endtime; otherwise it is endtime alone.
        holder.mLlPeriodValidity.setVisibility(TextUtils.isEmpty(dataBean.endtime) ? View.GONE : View.VISIBLE);
        if(CommonUtil.isOnTime(dataBean.typesign)){
            holder.mTvPeriodValidityHint.setText("有效期　");
            holder.mTvPeriodValidity.setText(dataBean.starttime + "至" + dataBean.endtime);
        }else{
            holder.mTvPeriodValidityHint.setText("有效期至");
            holder.mTvPeriodValidity.setText(dataBean.endtime);
        }

        // For these four codes, the used and remaining amounts are rounded to whole numbers by
        // DecimalFormat("0"), which rounds half to even (2.5 gives "2", 3.7 gives "4"). Other
        // codes concatenate the values unchanged.
        if(TextUtils.equals(dataBean.typesign, "03")
                || TextUtils.equals(dataBean.typesign, "21")
                || TextUtils.equals(dataBean.typesign, "22")
                || TextUtils.equals(dataBean.typesign, "24")) {
            holder.mTvConsumeCourse.setText(new DecimalFormat("0").format(dataBean.consumeHour) + CommonUtil.getChargePattern3(dataBean.typesign));
            holder.mTvRemainCourse.setText(new DecimalFormat("0").format(dataBean.surplus) + CommonUtil.getChargePattern3(dataBean.typesign));
        }else{
            holder.mTvConsumeCourse.setText(dataBean.consumeHour + CommonUtil.getChargePattern3(dataBean.typesign));
            holder.mTvRemainCourse.setText(dataBean.surplus + CommonUtil.getChargePattern3(dataBean.typesign));
        }

        // consumeMoney must be a numeric string and surplusMoney numeric or empty, because
        // Double.valueOf throws NumberFormatException otherwise. An empty balance shows as zero.
        holder.mTvConsumeTuition.setText("￥" + CommonUtil.formatMoney(Double.valueOf(dataBean.consumeMoney)));
        holder.mTvRemainBalance.setText("￥" + CommonUtil.formatMoney(TextUtils.isEmpty(dataBean.surplusMoney) ? 0d : Double.valueOf(dataBean.surplusMoney)));

        // The refund button gets the first background and is enabled only when surplusMoney is
        // non-empty and parses above zero; "0" or an empty value disables it. context is already
        // set here because RecyclerView calls onCreateViewHolder for a holder before binding it.
        holder.mTvRefund.setBackground(context.getResources().getDrawable(!TextUtils.isEmpty(dataBean.surplusMoney) && Double.valueOf(dataBean.surplusMoney) > 0 ? R.drawable.bg_116_angle_2 : R.drawable.bg_007_angle_2));
        holder.mTvRefund.setEnabled(!TextUtils.isEmpty(dataBean.surplusMoney) && Double.valueOf(dataBean.surplusMoney) > 0 ? true : false);

        // The click handler reports the position captured at bind time, not the holder's current
        // adapter position.
        if(listener != null){
            holder.mTvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRefundClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept, and it is reused for all later rows.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_student_refund, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_operate_time)
        TextView mTvOperateTime;
        @BindView(R.id.tv_buy_course_hint)
        TextView mTvBuyCourseHint;
        @BindView(R.id.tv_buy_course)
        TextView mTvBuyCourse;
        @BindView(R.id.ll_buy_course)
        LinearLayout mLlBuyCourse;
        @BindView(R.id.tv_give_course)
        TextView mTvGiveCourse;
        @BindView(R.id.ll_give_course)
        LinearLayout mLlGiveCourse;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.ll_discount)
        LinearLayout mLlDiscount;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.ll_period_validity)
        LinearLayout mLlPeriodValidity;
        @BindView(R.id.tv_period_validity_hint)
        TextView mTvPeriodValidityHint;
        @BindView(R.id.tv_consume_course_hint)
        TextView mTvConsumeCourseHint;
        @BindView(R.id.tv_consume_course)
        TextView mTvConsumeCourse;
        @BindView(R.id.ll_consume_course)
        LinearLayout mLlConsumeCourse;
        @BindView(R.id.tv_consume_tuition)
        TextView mTvConsumeTuition;
        @BindView(R.id.ll_consume_tuition)
        LinearLayout mLlConsumeTuition;
        @BindView(R.id.tv_remain_course_hint)
        TextView mTvRemainCourseHint;
        @BindView(R.id.tv_remain_course)
        TextView mTvRemainCourse;
        @BindView(R.id.ll_remain_course)
        LinearLayout mLlRemainCourse;
        @BindView(R.id.tv_remain_balance)
        TextView mTvRemainBalance;
        @BindView(R.id.ll_remain_balance)
        LinearLayout mLlRemainBalance;
        @BindView(R.id.tv_refund)
        TextView mTvRefund;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
