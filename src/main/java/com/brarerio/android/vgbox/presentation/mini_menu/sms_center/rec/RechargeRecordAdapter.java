/*
 * Turns each recharge record, in a list shared with the caller, into one row showing name, phone,
 * time, status and amount. onCreateViewHolder inflates a row, and the row's holder binds its views
 * and colours. onBindViewHolder fills the row and maps the two-character status code to a label
 * through getPayStatus and to a text colour through the holder. Row clicks are passed, with the
 * bound position, to the listener given by setOnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 充值记录列表页列表适配器
 */

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeRecordAdapterHolder> {

    private LayoutInflater mInflater;
	// 列表数据
    private List<MsgRechargeRecResponse.DataBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RechargeRecordAdapter(Context context, List<MsgRechargeRecResponse.DataBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference and not copied, so the caller's changes show once it calls
        // notifyDataSetChanged. getItemCount reads its size each time.
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public RechargeRecordAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeRecordAdapterHolder(mInflater.inflate(R.layout.item_recharge_record, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 设置item点击回调
     * @param listener ：
     */
    public void setOnItemClickListener(final OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RechargeRecordAdapterHolder holder, final int position) {
        // 赋值数据并作处理
        MsgRechargeRecResponse.DataBean recordDataBean = mDataList.get(position);
        holder.mTvRechargeName.setText(recordDataBean.getUname());   // 充值用户姓名
        holder.mTvRechargePhone.setText(recordDataBean.getPhone()); // 充值手机号
        String payStatus = recordDataBean.getRechargetype();    // 充值状态
        // A missing creation time shows the placeholder text, and the formatter is not called.
        if (!StringUtils.isEmptyString(recordDataBean.getCreatetime())) {
            // 格式化时间
            holder.mTvTime.setText(TimeUtil.InformationTime(recordDataBean.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无");
        }
        holder.mTvPayStatus.setText(getPayStatus(payStatus)); // 充值状态
        holder.updatePayStatusColor(payStatus);
        // The amount is shown after the currency sign as it comes, without formatting.
        holder.mTvMoney.setText("¥" + recordDataBean.getMoney());  // 充值金额
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again. The position passed is the one captured when
        // the row was bound.
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }
    }

    /**
     * 根据获取的数据转换对应充值状态文字
     * @param recType ：
     * @return ：
     */
    private String getPayStatus(String recType) {
        // Codes "00" to "03" map to the paid, pending, failed and cancelled labels, and any other
        // code leaves the label empty.
        String payStatus = "";
        switch (recType) {
            case "00":
                payStatus = "成功支付";
                break;

            case "01":
                payStatus = "待支付";
                break;

            case "02":
                payStatus = "支付失败";
                break;

            case "03":
                payStatus = "取消支付";
                break;

        }
        return payStatus;
    }

    class RechargeRecordAdapterHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_recharger_name)
        TextView mTvRechargeName;
        @BindView(R.id.tv_recharger_phone)
        TextView mTvRechargePhone;
        @BindView(R.id.tv_pay_status)
        TextView mTvPayStatus;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        @BindColor(R.color.weilai_color_112)
        int redColor;   // 红色
        @BindColor(R.color.weilai_color_1aac19)
        int greenColor; // 绿色
        @BindColor(R.color.weilai_color_104)
        int grayColor;   // 灰色

        public RechargeRecordAdapterHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views and colours once and
            // reuses them across the positions it is recycled for.
            ButterKnife.bind(this,itemView);
        }

        /**
         * The colour and the label both depend on the same code, so a new status code needs a case
         * in getPayStatus and in getPayStatusTxtColor.
         */
        void updatePayStatusColor(String payStatus) {
            mTvPayStatus.setTextColor(getPayStatusTxtColor(payStatus));
        }

        /**
         * 设置支付状态显示对应颜色，支付状态：00 ：成功 01 ：待支付 02 ：失败 03 ：取消
         * 待支付：红色 ；成功支付：绿色；支付失败：灰色；取消支付：灰色
         * @param payStatus ：
         * @return ：
         */
        private int getPayStatusTxtColor(String payStatus) {
            // "00" gives green and "01" gives red. "02", "03" and every unknown code fall to gray,
            // so an unknown status still gets a colour but an empty label.
            int payStatusColor;
            switch (payStatus) {
                case "00" :
                    payStatusColor = greenColor;
                    break;

                case "01" :
                    payStatusColor = redColor;
                    break;

                case "02" :
                    payStatusColor = grayColor;
                    break;

                case "03" :
                    payStatusColor = grayColor;
                    break;

                default:
                    payStatusColor = grayColor;
            }
            return payStatusColor;
        }
    }

    public interface OnItemClickListener{

        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
