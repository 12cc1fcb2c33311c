/*
 * Shows one row per paid course record for transferring hours out, and lets the user type how many
 * hours to move. Each edit rounds the entry down to a half step and recomputes the refund money
 * for that row. The adapter shares its list of RefundBean.DataBean with the caller and writes
 * changeHour and changeMoney straight into those elements, so the caller reads the user's choices
 * from the same list. Each holder carries two text watchers on the hours field: a fixed one, made
 * in the constructor, that rounds and notifies the OnClickListener, and a per-binding one that
 * updates the data and the money label.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PayRecordsAdapter extends RecyclerView.Adapter<PayRecordsAdapter.ViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<RefundBean.DataBean> dataBeanList;

    /**
     * The list is stored as given, not copied, and the watchers change its elements in place. A
     * null list yields an adapter with no rows.
     */
    public PayRecordsAdapter(List<RefundBean.DataBean> dataBeanList) {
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RefundBean.DataBean dataBean = dataBeanList.get(position);
        // The label is the payment type text followed by one of two things. If paytime is set, it
        // follows in full-width parentheses. If paytime is empty, createtime follows, cut from the
        // yyyy-MM-dd HH:mm:ss pattern down to yyyy-MM-dd.
        holder.mTvOperateTime.setText(CommonUtil.getPaymentType(dataBean.type) + (TextUtils.isEmpty(dataBean.paytime) ? TimeUtil.changeTimePattern(dataBean.createtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") : "（" + dataBean.paytime+"）"));

        //先判断下次数和价格有无
        if (!StringUtils.isEmptyString(dataBean.price) && !StringUtils.isEmptyString(dataBean.hour)) {
            // The unit-price suffix appears only when both price and hour are present and typesign
            // is not "01". Otherwise only the total and its unit are shown.
            if(TextUtils.equals("01",dataBean.typesign)) {
                holder.mTvBuyCourse.setText(dataBean.allhour +  CommonUtil.getChargePattern3(dataBean.typesign));
            }else{
                holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign) + "（" + CommonUtil.getChargeStandard2(dataBean.typesign, dataBean.hour, dataBean.price) + "）");
            }

        } else {
            holder.mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign));
        }
        // Rows with no gifted hours hide the gift line.
        holder.mLlGiveCourse.setVisibility(dataBean.alllargess == 0 ? View.GONE : View.VISIBLE);
        holder.mTvGiveCourse.setText(dataBean.alllargess + CommonUtil.getChargePattern3(dataBean.typesign));
        holder.mTvConsumeCourse.setText(dataBean.consumeHour + CommonUtil.getChargePattern3(dataBean.typesign));
        if(TextUtils.equals("01",dataBean.typesign)) {
            // The text gives the remaining amount and, when gifts exist, how many of them are
            // gifts. "01" uses 次 wording and any other typesign uses 课时 wording.
            holder.mTvChangeableHour.setText(dataBean.surplus + "次" + (dataBean.alllargess > 0 ? "，含" + dataBean.alllargess + "个赠送次数" : ""));
        }else{
            holder.mTvChangeableHour.setText(dataBean.surplus + "课时" + (dataBean.alllargess > 0 ? "，含" + dataBean.alllargess + "个赠送课时" : ""));
        }

        // The filters are replaced on every bind, so a recycled holder gets the filter built from
        // this row's surplus rather than the one from a row it showed before.
        holder.mEtChangeHour.setFilters(new InputFilter[]{new EditInputFilter(dataBean.surplus, 1)});
        // The previous binding's watcher captured an older position. Removing it before setText
        // stops the restored value from being written into that other row's data. The rounding
        // watcher stays attached, so this setText still passes through rounding and onTextChange.
        if (holder.bindWatcher != null) holder.mEtChangeHour.removeTextChangedListener(holder.bindWatcher);
        holder.mEtChangeHour.setText(String.valueOf(dataBean.changeHour));
        // Moves the cursor to the end of the restored value.
        holder.mEtChangeHour.setSelection(holder.mEtChangeHour.getText().length());

        if(TextUtils.equals("01",dataBean.typesign)){
            holder.mTvBuyCourseHint.setText("购买次数");
            holder.mTvGiveCourseHint.setText("赠送次数");
            holder.mChangeableHourHint.setText("可转次数");
            holder.mChangeHourHint.setText("转出次数");
        }else{
            holder.mTvBuyCourseHint.setText("购买课时");
            holder.mTvGiveCourseHint.setText("赠送课时");
            holder.mChangeableHourHint.setText("可转课时");
            holder.mChangeHourHint.setText("转出课时");
        }
        // A new watcher is built on each bind so that it captures this holder and this position.
        // It is attached only after the text has been restored.
        holder.bindWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The value is read from the field itself rather than from s, so it reflects
                // whatever text the field holds when this watcher runs.
                if (!TextUtils.isEmpty(holder.mEtChangeHour.getText().toString().trim())) {

                    double changeHour;
                    try {
                        changeHour = Double.parseDouble(holder.mEtChangeHour.getText().toString().trim());
                        dataBeanList.get(position).changeHour = changeHour;
                        // Gifted hours are moved out first and carry no money. Only the part above
                        // alllargess is priced, using surplusMoney spread over the paid hours.
                        // Example: surplus 10, alllargess 2, surplusMoney 400 and changeHour 6
                        // give (6-2)*400/(10-2) = 200, while changeHour 2 gives 0.
                        if (changeHour == 0 || changeHour <= dataBeanList.get(position).alllargess) {
                            //当实际转为0,或者当前转的赠送课时小于等于有的赠送课时时，转出金额为0
                            dataBeanList.get(position).changeMoney = 0;
                        } else {
                            //但转的课时大于赠送课时时
                            dataBeanList.get(position).changeMoney = (changeHour-dataBeanList.get(position).alllargess)*Double.valueOf(dataBeanList.get(position).surplusMoney)/(dataBeanList.get(position).surplus-dataBeanList.get(position).alllargess);
                        }
                        holder.mTvChangeMoney.setText("¥" + CommonUtil.formatMoney(dataBeanList.get(position).changeMoney));
                    } catch (NumberFormatException e) {

                        // Text that is not a number shows ¥0 but leaves changeHour and changeMoney
                        // as they were, because parsing fails before either is assigned.
                        holder.mTvChangeMoney.setText("¥0");
                    }
                } else {
                    //当没有填时默认转出0课时,转出金额也默认为0;
                    dataBeanList.get(position).changeMoney = 0;
                    holder.mTvChangeMoney.setText("¥0");
                    dataBeanList.get(position).changeHour = 0;
                }
            }
        };
        holder.mEtChangeHour.addTextChangedListener(holder.bindWatcher);

        // The stored money is shown right away, since the watcher was attached after setText and
        // fires only on later edits.
        holder.mTvChangeMoney.setText("¥" + CommonUtil.formatMoney(dataBeanList.get(position).changeMoney));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for every later inflation.
        if (context == null) context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_change_course_pay_records, parent, false);
        // The listener is handed over when the holder is created, so setOnClickListener reaches
        // only holders created after it is called.
        return new ViewHolder(itemView, listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_operate_time)
        TextView mTvOperateTime;
        @BindView(R.id.tv_buy_course)
        TextView mTvBuyCourse;
        @BindView(R.id.tv_give_course)
        TextView mTvGiveCourse;
        @BindView(R.id.ll_give_course)
        LinearLayout mLlGiveCourse;
        @BindView(R.id.tv_consume_course)
        TextView mTvConsumeCourse;
        @BindView(R.id.tv_changeable_hour)
        TextView mTvChangeableHour;
        @BindView(R.id.et_change_hour)
        EditText mEtChangeHour;
        @BindView(R.id.tv_change_money)
        TextView mTvChangeMoney;
        @BindView(R.id.tv_buy_course_hint)
        TextView mTvBuyCourseHint;
        @BindView(R.id.tv_give_course_hint)
        TextView mTvGiveCourseHint;
        @BindView(R.id.tv_changeable_hour_hint)
        TextView mChangeableHourHint;
        @BindView(R.id.tv_change_hour_hint)
        TextView mChangeHourHint;

        OnClickListener listener;

        MyTextWatecher textWatcher;

        /**
         * Holds the current binding's watcher so that the next bind can detach it. It is null
         * until the first bind.
         */
        TextWatcher bindWatcher;

        public ViewHolder(View itemView, OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This watcher is added once in the constructor and never removed across binds, so it
            // runs for every row this holder shows.
            textWatcher = new MyTextWatecher(mEtChangeHour);

            mEtChangeHour.addTextChangedListener(textWatcher);

            this.listener = listener;
        }

        // 将输入值向下取整为 0.5 的倍数，然后通知监听者
        class MyTextWatecher implements TextWatcher{

            EditText editText;

            public MyTextWatecher(EditText editText){
                this.editText = editText;
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher detaches itself first so that the setText below cannot re-enter it.
                // It is re-added at the end even when nothing changes.
                editText.removeTextChangedListener(this);
                if (s != null && s.toString() != null) {
                    String str = s.toString();
                    if (str != null) {
                        str = MoneyUtil.handleStartZero(str);

                        // Text that will not parse leaves a at 1, which is already a multiple of
                        // 0.5, so such input is left alone.
                        double a = 1;

                        try {
                            a = Double.parseDouble(str);
                        } catch (NumberFormatException e) {

                        }
                        double scale = 0.5;
                        // Rounds down to the nearest half. For example, 2.7 gives floor(5.4)*0.5 =
                        // 2.5 and the field is rewritten, while 3 stays 3.0, equals a, and is not
                        // touched.
                        double newCount = Math.floor(a / scale) * scale;
                        if (newCount != a) {
                            editText.setText(newCount + "");
                            editText.setSelection(editText.getText().toString().trim().length());
                        }
                    }
                }

                // The listener is notified on every edit, whether or not rounding changed the
                // text.
                if (listener != null) listener.onTextChange();

                editText.addTextChangedListener(this);

            }
        }

    }

    /**
     * Its single callback fires after any edit to any row's hours field and passes no row or
     * value. Receivers read the results from the shared list.
     */
    public interface OnClickListener {
        void onTextChange();
    }

}
