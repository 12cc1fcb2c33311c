/*
 * Shows the students picked for a class renewal as RecyclerView rows and works out each row's
 * price. The base adapter inflates item_renewal_stu_info and gets holders from createViewHolder2,
 * and Butter Knife fills each holder's views. On every refresh the holder writes the name, avatar,
 * charge standard, validity, gift hours, discount and handler text from a RenewalBean. It then
 * calls calculateMoeny, which writes originalPrice and actualmoney back into that same bean, so
 * the list's beans carry the computed totals for later use. Taps on a row's remove area go to the
 * RemoveListener given to setListener.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RenewStuListAdapter extends BaseRecyclerviewAdapter<RenewalBean, RenewStuListAdapter.ViewHolder> {
    /**
     * Set by setListener; while it is null, remove taps do nothing.
     */
    RemoveListener removeListener;

    public RenewStuListAdapter(Context context, List<RenewalBean> lists) {
        super(context, lists);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_renewal_stu_info;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        // Passing this adapter links the holder to it through BaseViewHolder.
        return new ViewHolder(view, this);
    }

    class ViewHolder extends BaseViewHolder<RenewalBean> {
        @BindView(R.id.fl_remove)
        FrameLayout mFlRemove;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_alert)
        ImageView mIvAlert;
        @BindView(R.id.tv_all_hour)
        TextView mTvAllHour;
        @BindView(R.id.tv_mode_num)
        TextView mTvModeNum;
        @BindView(R.id.tv_give)
        TextView mTvGive;
        @BindView(R.id.ll_give)
        LinearLayout mLlGive;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.ll_period_validity)
        LinearLayout mLlPeriodValidity;
        @BindView(R.id.tv_cheap_info)
        TextView mTvCheapInfo;
        @BindView(R.id.ll_money_reduce)
        LinearLayout mLlMoneyReduce;
        @BindView(R.id.tv_agent_name)
        TextView mTvAgentName;
        @BindView(R.id.ll_agent)
        LinearLayout mLlAgent;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;
        @BindView(R.id.bottom)
        View mBottom;

        ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through the generated binding class; this has to run
            // before refresh touches any view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<RenewalBean> dataList, int position) {
            super.refresh(dataList, position);
            RenewalBean bean = dataList.get(position);
            PicassoUtil.showImage(itemView.getContext(), bean.napicurl, mIvHead);
            mTvName.setText(bean.stName);
            // Without a course mode, the mode text, validity and price views are not updated and
            // calculateMoeny is not called.
            if(bean.courseModeBean!=null) {
                mTvModeNum.setText(CommonUtil.getChargeStandard2(bean.courseModeBean.typesign, bean.courseModeBean.hour, bean.courseModeBean.money)+
                        "（购买数量："+bean.buyCount+"）");
                mLlPeriodValidity.setVisibility(View.VISIBLE);
                // Prefixing "" turns typesign into a String for the switch; a null typesign
                // becomes "null" and falls into default.
                switch ("" + bean.courseModeBean.typesign) {
                    // Modes 00, 01 and 04 show a single expiry date, or 暂无 when validityTime is
                    // empty.
                    case "00":
                    case "01":
                    case "04":
                        if (TextUtils.isEmpty(bean.validityTime)) {
                            mTvPeriodValidity.setText("有效期至：暂无");
                        } else {
                            mTvPeriodValidity.setText("有效期至：" + bean.validityTime);
                        }
                        break;
                    // Mode 05 hides the validity row entirely.
                    case "05":
                        mLlPeriodValidity.setVisibility(View.GONE);
                        break;
                    // Every other mode needs both startTime and endTime to show a range; if either
                    // is missing, 暂无 is shown.
                    default:
                        if (!TextUtils.isEmpty(bean.startTime) && !TextUtils.isEmpty(bean.endTime)) {
                            mTvPeriodValidity.setText("有效期：" + bean.startTime + "至" + bean.endTime);
                        } else {
                            mTvPeriodValidity.setText("有效期：" + "暂无");
                        }
                        break;
                }
                //根据收费标准算价格
                calculateMoeny(bean);
            }


            if (bean.giveClassHour > 0) {
                mTvGive.setText("赠送" + bean.giveClassHour + "课时");
                mLlGive.setVisibility(View.VISIBLE);
            } else {
                mLlGive.setVisibility(View.GONE);
            }
            // discountType 00 shows a direct reduction from reducemoney; any other non-empty type
            // shows discount in tenths, so 8 reads 8折. A zero amount hides the row even though a
            // type is set.
            if (TextUtils.isEmpty(bean.discountType)) {
                mLlMoneyReduce.setVisibility(View.GONE);
            } else {
                mLlMoneyReduce.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.discountType, "00")) {
                    if (bean.reducemoney > 0) {
                        mTvCheapInfo.setText("学费直减" + bean.reducemoney + "元");
                    } else {
                        mLlMoneyReduce.setVisibility(View.GONE);
                    }
                } else {
                    if (bean.discount > 0) {
                        mTvCheapInfo.setText("学费折扣" + bean.discount + "折");
                    } else {
                        mLlMoneyReduce.setVisibility(View.GONE);
                    }
                }
            }
            // When no handle date is stored, TimeUtil.getBuryPointTime supplies the time shown.
            String time = bean.handleDate;
            if (TextUtils.isEmpty(time)) {
                time = TimeUtil.getBuryPointTime();
            }
            mTvAgentName.setText(bean.handlePersonName + "经办（" + time + "）");
            // The listener captures the position bound here and is replaced on every refresh, so
            // the index it reports follows the latest bind.
            mFlRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(removeListener != null) {
                        removeListener.onRemove(position);
                    }
                }
            });
        }

        /**
         * Works out the quantity text and the payable price, shows them, and stores both prices on
         * the bean. The unit suffix stays empty for modes not matched below.
         */
        private void calculateMoeny(RenewalBean bean) {
            if (bean.courseModeBean == null) {
                return;
            }
            String hour = "";
            String allHour = "1";
            // Mode 04 counts hours as buyCount times the mode's hour plus gift hours. For example,
            // buyCount 3, hour "10" and giveClassHour 2 give 32课时; buyCount 0 gives 0.
            if (TextUtils.equals(bean.courseModeBean.typesign, "04")) {
                hour = "课时";
                if(bean.buyCount != 0) {
                    allHour = "" + (bean.buyCount * Integer.parseInt(bean.courseModeBean.hour) + bean.giveClassHour);
                }else {
                    allHour = "0";
                }
            } else {
                // Mode 03 keeps the starting allHour of "1" and shows 1期 whatever buyCount is.
                if (TextUtils.equals(bean.courseModeBean.typesign, "03")) {
                    hour = "期";
                } else {
                    // Other modes multiply buyCount by hour, using 1 when hour is empty; gift
                    // hours are not added here.
                    if(bean.buyCount != 0) {
                        allHour = "" + (bean.buyCount * Integer.parseInt(TextUtils.isEmpty(bean.courseModeBean.hour) ? "1" : bean.courseModeBean.hour));
                    }else {
                        allHour = "0";
                    }
                    // Only 21, 22 and 24 get a unit (天, 月, 年); other modes show the bare number.
                    if (TextUtils.equals(bean.courseModeBean.typesign, "21")) {
                        hour = "天";
                    } else if (TextUtils.equals(bean.courseModeBean.typesign, "22")) {
                        hour = "月";
                    } else if (TextUtils.equals(bean.courseModeBean.typesign, "24")) {
                        hour = "年";
                    }
                }
            }
            double money = 0.0;
            // An empty unit price counts as 0.
            double aamoney = Double.valueOf(TextUtils.isEmpty(bean.courseModeBean.money) ? "0" : bean.courseModeBean.money);
            double dramount = aamoney * bean.buyCount;
            // originalPrice is the total before any reduction or discount.
            bean.originalPrice = dramount;
            // A positive reducemoney takes precedence: it is subtracted and discount is ignored,
            // whatever discountType says. Otherwise discount is in tenths; for example, price 100,
            // buyCount 2 and discount 8 give 200 × 0.8 = 160.
            if (bean.reducemoney > 0) {
                dramount -= bean.reducemoney;
            } else {
                if (bean.discount > 0) {
                    dramount *= 0.1 * bean.discount;
                }
            }
            // Locale.ROOT keeps '.' as the decimal separator so Double.valueOf can parse the
            // formatted text. The round trip rounds to two places, but printing the double drops
            // trailing zeros, so 160 is shown as 160.0.
            DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            money = Double.valueOf(df.format(dramount));
            // Status 01 or an empty typesign blanks the total and shows the alert icon instead;
            // actualmoney is still written below.
            if (TextUtils.equals(bean.status, "01") || TextUtils.isEmpty(bean.courseModeBean.typesign)) {
                mTvAllHour.setText("");
                mIvAlert.setVisibility(View.VISIBLE);
            } else {
                mTvAllHour.setText("共" + allHour + hour + "，" + money + "元");
                mIvAlert.setVisibility(View.GONE);
            }
            // RenewalInfoBO.transferFromRenewalBean reads this value into its actualmoney field.
            bean.actualmoney = money;
        }
    }

    /**
     * Replaces any earlier listener. It can be set before or after rows are bound, since onClick
     * reads the field at tap time.
     */
    public void setListener(RenewStuListAdapter.RemoveListener listener) {
        removeListener = listener;
    }

    public interface RemoveListener {
        /**
         * Receives the position captured when the tapped row was last bound.
         */
        void onRemove(int position);
    }
}
