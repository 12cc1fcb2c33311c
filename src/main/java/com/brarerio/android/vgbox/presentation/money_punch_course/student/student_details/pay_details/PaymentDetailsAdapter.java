/*
 * Shows a student's payment records in a RecyclerView, one row per DataBean. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder whose view fields are filled through
 * ButterKnife. onBindViewHolder then writes one record into those views, picking the labels, money
 * sign, colour and which sections show from the record's type, typesign and disposal codes. The
 * adapter holds the list given to its constructor and the Context taken from the first parent it
 * inflates into. An optional OnClickListener, read at bind time, reports the tapped row's adapter
 * position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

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
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PaymentDetailsAdapter extends RecyclerView.Adapter<PaymentDetailsAdapter.ViewHolder> {

    /**
     * Held as passed, not copied. A null list counts as zero rows in getItemCount, so
     * onBindViewHolder is never asked for a row of it.
     */
    private List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList;
    /**
     * Set in onCreateViewHolder from the first parent; onBindViewHolder reads it for colours,
     * relying on RecyclerView creating a holder before binding one.
     */
    private Context context;
    /**
     * Read only when a row is bound, so a listener set after rows are already bound reaches those
     * rows only once they are bound again.
     */
    private OnClickListener listener;

    public PaymentDetailsAdapter(List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;

    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentBean.PaymentDetailsBean.DataBean dataBean = dataBeanList.get(position);
        holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.createtime));
        // An empty ttname gives empty text rather than the "经办" suffix on its own.
        holder.mTvHandlePerson.setText(TextUtils.isEmpty(dataBean.ttname) ? "" : (dataBean.ttname + "经办"));
        // Types 03 and 06 use colour 101 and a minus sign; every other type uses colour 117 and a
        // plus sign. A negative actualmoney keeps its own sign with no prefix, so type 03 with 50
        // shows "-" + formatMoney(50), while -20 of any type shows formatMoney(-20).
        holder.mTvMoney.setTextColor(context.getResources().getColor((TextUtils.equals(dataBean.type, "03")|| TextUtils.equals(dataBean.type, "06")) ? R.color.weilai_color_101 : R.color.weilai_color_117));
        if (dataBean.actualmoney >= 0) {
            if (TextUtils.equals(dataBean.type, "03")|| TextUtils.equals(dataBean.type, "06")) {
                holder.mTvMoney.setText("-" + CommonUtil.formatMoney(dataBean.actualmoney));
            } else {
                holder.mTvMoney.setText("+" + CommonUtil.formatMoney(dataBean.actualmoney));
            }
        } else {
            holder.mTvMoney.setText(CommonUtil.formatMoney(dataBean.actualmoney));
        }
        holder.mTvPayMethod.setText(CommonUtil.getPayMethod(dataBean.pmethod));

        // Each type branch sets the type label, its selected state (true only for 03, 06 and 07),
        // the course hint and the course text. Any unknown type falls back to the labels of type
        // 00 with just the class name.
        if (TextUtils.equals(dataBean.type, "00")) {
            holder.mTvPayType.setText("课程缴费");
            holder.mTvPayType.setSelected(false);
            holder.mTvCourseHint.setText("缴费课程");
            // A charge-standard string is built from typesign, hour and price and appended in
            // full-width brackets when it is non-empty; claname "A" with s "X" gives "A（X）".
            String s = "";
            if (!(StringUtils.isEmptyString(dataBean.hour)
                    || StringUtils.isEmptyString(dataBean.hour))) {
                s = CommonUtil.getChargeStandard2(dataBean.typesign, dataBean.hour, dataBean.price);

            }
            if (!StringUtils.isEmptyString(s)){
                holder.mTvCourse.setText(dataBean.claname + "（" + s + "）");
            }else {
                holder.mTvCourse.setText(dataBean.claname);
            }

        } else if (TextUtils.equals(dataBean.type, "01")) {
            holder.mTvPayType.setText("课程续费");
            holder.mTvPayType.setSelected(false);
            holder.mTvCourseHint.setText("续费课程");
            String  s="";
            if (!(StringUtils.isEmptyString(dataBean.hour)
                    || StringUtils.isEmptyString(dataBean.hour))){
                s = CommonUtil.getChargeStandard2(dataBean.typesign, dataBean.hour, dataBean.price);

            }
            if (!StringUtils.isEmptyString(s)) {
                holder.mTvCourse.setText(dataBean.claname + "（" + s + "）");
            }else {
                holder.mTvCourse.setText(dataBean.claname);
            }
        } else if (TextUtils.equals(dataBean.type, "03")) {
            holder.mTvPayType.setText("课程退费");
            holder.mTvPayType.setSelected(true);
            holder.mTvCourseHint.setText("退费课程");
            // A refund with an empty price shows only the class name. Hourly or scheduled
            // typesigns add the refunded hours with their unit plus courseprice; any other
            // typesign adds only courseprice.
            if (StringUtils.isEmptyString(dataBean.price)) {
                holder.mTvCourse.setText(dataBean.claname);
            } else if (CommonUtil.isOnHour(dataBean.typesign) || CommonUtil.isOnSchedule(dataBean.typesign)) {

                holder.mTvCourse.setText(dataBean.claname +
                        "（退费" + dataBean.hour + CommonUtil.getTypesignUnit(dataBean.typesign) + " " + dataBean.courseprice + "元）");
            } else {
                holder.mTvCourse.setText(dataBean.claname +
                        "（退费" + dataBean.courseprice + "元）");
            }

        } else if (TextUtils.equals(dataBean.type, "05")) {
            holder.mTvPayType.setText("转课补缴费用");
            holder.mTvPayType.setSelected(false);
            holder.mTvCourseHint.setText("转出课程");
            // Types 05, 06 and 07 describe the outgoing course. A positive outputhour adds the
            // hour count, so 3 hours and outputmoney 90 give "（转出3课时，" + getDoubleString(90) +
            // "元）"; otherwise only the money is shown.
            if (dataBean.outputhour > 0) {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + dataBean.outputhour + "课时，" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            } else {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            }

        } else if (TextUtils.equals(dataBean.type, "06")) {
            holder.mTvPayType.setText("转课");
            holder.mTvPayType.setSelected(true);
            holder.mTvCourseHint.setText("转出课程");
            if (dataBean.outputhour > 0) {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + dataBean.outputhour + "课时，" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            } else {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            }
        } else if (TextUtils.equals(dataBean.type, "07")) {
            holder.mTvPayType.setText("转课记录");
            holder.mTvPayType.setSelected(true);
            holder.mTvCourseHint.setText("转出课程");
            if (dataBean.outputhour > 0) {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + dataBean.outputhour + "课时，" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            } else {
                holder.mTvCourse.setText(dataBean.outputclaname +
                        "（转出" + CommonUtil.getDoubleString(dataBean.outputmoney) + "元）");
            }
        } else {
            holder.mTvPayType.setText("课程缴费");
            holder.mTvPayType.setSelected(false);
            holder.mTvCourseHint.setText("缴费课程");
            holder.mTvCourse.setText(dataBean.claname);
        }

        // The incoming-course row is visible only for types 05 and 06. Its text is inputclaname
        // whatever inputhour is.
        holder.mLlCourseChangeIn.setVisibility((TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06")) ? View.VISIBLE : View.GONE);
        if (dataBean.inputhour > 0) {
            holder.mTvCourseChangeIn.setText(dataBean.inputclaname);
        } else {
            holder.mTvCourseChangeIn.setText( dataBean.inputclaname);
        }


        // The purchase-count row is visible only for types 00 and 01, although its text is still
        // set below for every type.
        holder.mLlBuyCount.setVisibility((TextUtils.equals(dataBean.type, "00") || TextUtils.equals(dataBean.type, "01")) ? View.VISIBLE : View.GONE);

        // The gift row is hidden when alllargess is zero or negative.
        holder.mLlLargess.setVisibility( dataBean.alllargess > 0 ? View.VISIBLE : View.GONE);

        // typesign 01 switches the gift and arrears labels from hours to counts; the unit chosen
        // further down follows the same rule.
        if (TextUtils.equals("01", dataBean.typesign)) {
            holder.mTvLargessHint.setText("赠送次数");
            holder.mTvArrearageHint.setText("欠费次数");
        } else {
            holder.mTvLargessHint.setText("赠送课时");
            holder.mTvArrearageHint.setText("欠费课时");
        }
        holder.mTvLargess.setText(CommonUtil.getDoubleString(dataBean.alllargess));
        // For typesign 03 the count is always 1: the total days come from allhour when it is
        // positive, or else from getLastDays(endtime). For other typesigns, a positive purchasenum
        // shows that number with allhour and its charge unit, e.g. 2 with 20 hours gives
        // "2（共20…）"; otherwise the text is plain "1".
        if(TextUtils.equals("03",dataBean.typesign)){
            if(dataBean.allhour>0){
                holder.mTvBuyCount.setText("1（共"+dataBean.allhour+"天）");
            }else {
                holder.mTvBuyCount.setText("1（共"+CommonUtil.getLastDays(dataBean.endtime)+"）");
            }
        }else {
            if (dataBean.purchasenum > 0) {
                holder.mTvBuyCount.setText(dataBean.purchasenum + "（共" + CommonUtil.getDoubleString(dataBean.allhour) + CommonUtil.getChargeUnit(dataBean.typesign) + "）");
            } else {
                holder.mTvBuyCount.setText("1");
            }
        }


        // The arrears row shows only when disposal 01 has a positive deducthour or disposal 02 has
        // a positive clearhour.
        if ((TextUtils.equals(dataBean.disposal, "01") && dataBean.deducthour > 0)
                || (TextUtils.equals(dataBean.disposal, "02") && dataBean.clearhour > 0)) {
            holder.mLlArrearage.setVisibility(View.VISIBLE);
        } else {
            holder.mLlArrearage.setVisibility(View.GONE);
        }

        String unit;
        if (TextUtils.equals("01", dataBean.typesign)) {
            unit = "次数";
        } else {
            unit = "课时";
        }

        // The text is set even when the row is hidden. Disposal 01 describes deducthour as
        // deducted automatically; any other disposal describes clearhour as cleared. The amount is
        // hours × everycost, so 2 hours at 45 gives ￥90.
        if (TextUtils.equals(dataBean.disposal, "01")) {

            holder.mTvArrearage.setText(CommonUtil.getDoubleString(dataBean.deducthour) + unit + "（￥" + CommonUtil.getDoubleString(dataBean.deducthour * dataBean.everycost) + "）自动抵扣");
        } else {
            holder.mTvArrearage.setText(CommonUtil.getDoubleString(dataBean.clearhour) + unit + "（￥" + CommonUtil.getDoubleString(dataBean.clearhour * dataBean.everycost) + "）忽略清零");
        }

        // The explains and backup views are hidden when empty, but their text is set every time,
        // so a recycled row never keeps the previous record's text.
        holder.mLlExplains.setVisibility(TextUtils.isEmpty(dataBean.explains) ? View.GONE : View.VISIBLE);
        holder.mTvExplains.setText(dataBean.explains);

        holder.mLlHandleDate.setVisibility(TextUtils.isEmpty(dataBean.handletime) ? View.GONE : View.VISIBLE);
        // When handletime is empty the row is hidden, but its text still falls back to createtime
        // cut from "yyyy-MM-dd HH:mm:ss" down to "yyyy-MM-dd".
        holder.mTvHandleDate.setText(TextUtils.isEmpty(dataBean.handletime) ? TimeUtil.changeTimePattern(dataBean.createtime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") : dataBean.handletime);

        holder.mTvBackup.setVisibility(TextUtils.isEmpty(dataBean.backup) ? View.GONE : View.VISIBLE);
        holder.mTvBackup.setText(dataBean.backup);

        // When claname, inputclaname and outputclaname are all empty, the course text built above
        // is replaced with a placeholder; otherwise the same text is written back.
        String text = holder.mTvCourse.getText().toString();
        if (StringUtils.isEmptyString(dataBean.claname) && StringUtils.isEmptyString(dataBean.inputclaname) &&
                StringUtils.isEmptyString(dataBean.outputclaname) ){
            holder.mTvCourse.setText("暂无课程名");
        }else {
            holder.mTvCourse.setText(text);
        }
        // A new click listener is created on each bind. getAdapterPosition gives the row's
        // position at click time, not at bind time, and RecyclerView reports NO_POSITION (-1)
        // while the row is being removed.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept; later calls reuse it for inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_payment_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor and throws if any id is missing from
     * list_item_payment_details. The adapter then uses them without null checks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_handle_person)
        TextView mTvHandlePerson;
        @BindView(R.id.tv_pay_type)
        TextView mTvPayType;
        @BindView(R.id.ll_pay_type)
        LinearLayout mLlPayType;
        @BindView(R.id.tv_course_hint)
        TextView mTvCourseHint;
        @BindView(R.id.tv_course)
        TextView mTvCourse;
        @BindView(R.id.ll_course)
        LinearLayout mLlCourse;
        @BindView(R.id.tv_course_change_in_hint)
        TextView mTvCourseChangeInHint;
        @BindView(R.id.tv_course_change_in)
        TextView mTvCourseChangeIn;
        @BindView(R.id.ll_course_change_in)
        LinearLayout mLlCourseChangeIn;
        @BindView(R.id.tv_buy_count)
        TextView mTvBuyCount;
        @BindView(R.id.ll_buy_count)
        LinearLayout mLlBuyCount;
        @BindView(R.id.tv_arrearage)
        TextView mTvArrearage;
        @BindView(R.id.tv_arrearage_hint)
        TextView mTvArrearageHint;
        @BindView(R.id.ll_arrearage)
        LinearLayout mLlArrearage;
        @BindView(R.id.ll_largess)
        LinearLayout mLlLargess;
        @BindView(R.id.tv_largess)
        TextView mTvLargess;
        @BindView(R.id.tv_largess_hint)
        TextView mTvLargessHint;
        @BindView(R.id.ll_explains)
        LinearLayout mLlExplains;
        @BindView(R.id.tv_explains)
        TextView mTvExplains;
        @BindView(R.id.tv_handle_date)
        TextView mTvHandleDate;
        @BindView(R.id.ll_handle_date)
        LinearLayout mLlHandleDate;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_pay_method)
        TextView mTvPayMethod;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which can be -1 if the row is being
     * removed.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
