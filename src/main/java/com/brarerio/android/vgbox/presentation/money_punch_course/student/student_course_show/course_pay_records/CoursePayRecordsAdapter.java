/*
 * Shows a student's course payment records in a RecyclerView, one row per PaymentBean data entry,
 * held by reference from the constructor. onBindViewHolder reads mType for the first row's margin
 * and the expiry state, and attaches the valid-time click only if a listener is already set, so
 * setType and setOnClickListener belong before rows are bound. The Context is taken from the
 * parent in onCreateViewHolder, which RecyclerView runs before binding a holder; binding then uses
 * it for dp conversion and colours.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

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

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CoursePayRecordsAdapter extends RecyclerView.Adapter<CoursePayRecordsAdapter.ViewHolder>{
    private List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList;
    /**
     * Scratch value recomputed for each row in onBindViewHolder; it carries no state between rows.
     */
    private boolean outTimeFlag = false;
    /**
     * Null until the first onCreateViewHolder call.
     */
    private Context context;
    private OnClickListener listener;

    private String mType;

    public interface OnClickListener{
        /**
         * Receives the adapter position and the text currently shown in the valid-time view.
         */
        void onValidTimeClick(int position, String time);
    }

    public CoursePayRecordsAdapter(List<PaymentBean.PaymentDetailsBean.DataBean> dataBeanList){
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public void setType(String type){
        mType = type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only row 0 gets a 10dp top margin, and only when mType is "01"; every other bind resets
        // it to 0 because holders are recycled and would otherwise keep an old margin.
        params.topMargin = TextUtils.equals(mType,"01") && position == 0 ? ViewUtils.dp2px(context, 10.0F) : 0;
        holder.itemView.setLayoutParams(params);

        final PaymentBean.PaymentDetailsBean.DataBean mData = dataBeanList.get(position);
        // A row counts as expired when mType is "02", or when TimeUtil's comparison of today and
        // endtime, both as yyyy-MM-dd, returns true.
        outTimeFlag = TextUtils.equals(mType,"02") || TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), mData.endtime, "yyyy-MM-dd");
        // Title is the payment type name plus a date in full-width brackets: paytime when present,
        // otherwise createtime cut from yyyy-MM-dd HH:mm:ss down to yyyy-MM-dd.
        holder.mTvTypeTime.setText(CommonUtil.getPaymentType(mData.type) + (TextUtils.isEmpty(mData.paytime) ? ("（" + TimeUtil.changeTimePattern(mData.createtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "）") : ("（" + mData.paytime + "）")));
        // The charge standard is appended in brackets only when CommonUtil returns a nonempty
        // string for it.
        if(!StringUtils.isEmptyString(CommonUtil.getChargeStandard3(mData.typesign, mData.hour, mData.price, String.valueOf(mData.allhour)))){
            holder.mTvBuyHour.setText(mData.allhour + CommonUtil.getChargePattern3(mData.typesign) + "（" + CommonUtil.getChargeStandard3(mData.typesign, mData.hour, mData.price, String.valueOf(mData.allhour)) + "）");
        }else{
            holder.mTvBuyHour.setText(mData.allhour + CommonUtil.getChargePattern3(mData.typesign));
        }
        // The gift row is hidden when alllargess is 0, though its text is still set.
        holder.mLlGiveHour.setVisibility(mData.alllargess == 0 ? View.GONE : View.VISIBLE);
        holder.mTvGiveHour.setText(mData.alllargess + CommonUtil.getChargePattern3(mData.typesign));
        holder.mLlDiscount.setVisibility(TextUtils.isEmpty(mData.discountType) ? View.GONE : View.VISIBLE);
        // Cleared first so a recycled holder shows no previous amount when neither branch below
        // writes one.
        holder.mTvDiscount.setText("");
        if(!TextUtils.isEmpty(mData.discountType)){
            // Type "00" shows reducemoney as is; any other type shows
            // courseprice*(100-discount)/100, e.g. courseprice 200 and discount 80 give 40.
            if(TextUtils.equals(mData.discountType,"00")){
                if(mData.reducemoney > 0){
                    holder.mTvDiscount.setText("¥" + mData.reducemoney);
                }
            }else{
                if(mData.discount > 0){
                    holder.mTvDiscount.setText("¥" + CommonUtil.getDoubleString((mData.courseprice * (100-mData.discount)/(double)100)));
                }
            }
        }
        // Labels switch between the expired ("过期") and remaining ("剩余") wording; the colours below
        // switch on the same flag.
        holder.mTvRemainHourHint.setText(outTimeFlag ? "过期课时" : "剩余课时");
        holder.mTvRemainHour.setTextColor(context.getResources().getColor(outTimeFlag ? R.color.weilai_color_112 : R.color.weilai_color_101));
        // lasthour and alllargess are added as numbers before the unit is appended, so 5 and 2
        // show as 7.
        holder.mTvRemainHour.setText(mData.lasthour + mData.alllargess + CommonUtil.getChargePattern3(mData.typesign));
        holder.mTvRemainMoneyHint.setText(outTimeFlag ? "过期金额" : "剩余金额");
        holder.mTvRemainMoney.setTextColor(context.getResources().getColor(outTimeFlag ? R.color.weilai_color_112 : R.color.weilai_color_101));
        // While no hours are used (allhour equals lasthour) and lasthour plus largess is nonzero,
        // the amount paid is shown; otherwise remaining hours times unit cost, e.g. 4 hours at 50
        // gives ￥200.
        if( mData.allhour == mData.lasthour && mData.lasthour + mData.largess != 0){
            holder.mTvRemainMoney.setText("￥" + CommonUtil.formartDouble(mData.actualmoney));
        }else {
            holder.mTvRemainMoney.setText("￥" + CommonUtil.formartDouble(mData.lasthour * mData.everycost));
        }
        holder.mTvValidTime.setTextColor(context.getResources().getColor(outTimeFlag ? R.color.weilai_color_112 : R.color.weilai_color_101));
        // A nonempty settingEndTime takes precedence over endtime.
        holder.mTvValidTime.setText(TextUtils.isEmpty(mData.settingEndTime) ? mData.endtime : mData.settingEndTime);
        if (!StringUtils.isEmptyString(holder.mTvValidTime.getText().toString())) {
            holder.mIvDeletePhone.setVisibility(View.GONE);
        } else {
            holder.mIvDeletePhone.setVisibility(View.GONE);
        }
        // mData is captured for this bind; the click blanks its settingEndTime and redraws every
        // row, so the row falls back to endtime.
        holder.mIvDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空有效期
                mData.settingEndTime = "";
                notifyDataSetChanged();
                holder.mTvValidTime.setText("");
            }
        });
        if(listener != null){
            holder.mTvValidTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at bind time together with the date text shown
                    // at click time.
                    listener.onValidTimeClick(position, holder.mTvValidTime.getText().toString());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context of the first parent is kept for all later binds.
        if(context == null){
            context = parent.getContext();
        }
        // attachToRoot is false so RecyclerView adds the row itself; this gives the
        // RecyclerView.LayoutParams that onBindViewHolder casts to.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_pay_records, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match the ids in the row
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_time)
        TextView mTvTypeTime;
        @BindView(R.id.tv_buy_hour)
        TextView mTvBuyHour;
        @BindView(R.id.tv_give_hour)
        TextView mTvGiveHour;
        @BindView(R.id.ll_give_hour)
        LinearLayout mLlGiveHour;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.ll_discount)
        LinearLayout mLlDiscount;
        @BindView(R.id.tv_remain_hour_hint)
        TextView mTvRemainHourHint;
        @BindView(R.id.tv_remain_hour)
        TextView mTvRemainHour;
        @BindView(R.id.tv_remain_money_hint)
        TextView mTvRemainMoneyHint;
        @BindView(R.id.tv_remain_money)
        TextView mTvRemainMoney;
        @BindView(R.id.tv_valid_time)
        TextView mTvValidTime;
        @BindView(R.id.delete_phone)
        ImageView mIvDeletePhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
