/*
 * Lists Stdpay entries, one row each, showing an icon chosen by type, the class name, and a
 * colored remaining amount with its unit. Row taps go to the listener given at construction, along
 * with the tapped row view, so the caller decides what a tap does. A null list shows no rows.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class HourDeductionBottomAdapter extends RecyclerView.Adapter<HourDeductionBottomAdapter.ItemViewHolder> {

    private Context context;
    private List<HourDeductionResponse.Stdpay> stdpayList;
    private View.OnClickListener listener;

    public HourDeductionBottomAdapter(Context context, List<HourDeductionResponse.Stdpay> stdpayList,
                                      View.OnClickListener listener) {
        this.context = context;
        this.stdpayList = stdpayList;
        this.listener = listener;
    }

    /**
     * Typesign 00, 01, 04 or 05 counts the remainder in class hours. Any other value, including
     * null, counts it in days.
     */
    private String getUnit(HourDeductionResponse.Stdpay stdpay) {
        if ("00".equals(stdpay.typesign) ||
                "01".equals(stdpay.typesign) ||
                "04".equals(stdpay.typesign) ||
                "05".equals(stdpay.typesign)) {
            return "课时";
        }
        return "天";
    }

    /**
     * With a null listener, taps do nothing.
     */
    private void onItemClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public int getItemCount() {
        return stdpayList == null ? 0 : stdpayList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HourDeductionResponse.Stdpay stdpay = stdpayList.get(position);

        holder.ivIcon.setImageResource("02".equals(stdpay.type) ? R.mipmap.icon_hour_deduction_1v1 : R.mipmap.icon_hour_deduction_ban);

        holder.tvClass.setText(stdpay.claname);

        // The remaining text is built from three pieces in order: the remaining label, the amount
        // and the unit. The color array matches those pieces by position.
        String[] texts = new String[3];
        texts[0] = "：剩余";
        texts[1] = CommonUtil.getDoubleString(stdpay.surplus);
        texts[2] = getUnit(stdpay);

        int[] colors = new int[3];
        colors[0] = 0xFF666666;
        // The amount gets one color when surplus is above zero and another when it is zero or
        // below. The label and unit share a single color.
        colors[1] = stdpay.surplus > 0 ? 0xFF1797CE : 0xFFFF4443;
        colors[2] = 0xFF666666;

        TextViewUtil.setSpanColorText(texts, colors, holder.tvSurplus);

        // The listener is set again on every bind, so a recycled row always forwards taps for its
        // current position.
        holder.itemView.setOnClickListener(v -> onItemClick(v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_hour_deduction_bottom, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_hour_deduction_bottom_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_hour_deduction_bottom_class)
        TextView tvClass;
        @BindView(R.id.tv_item_hour_deduction_bottom_surplus)
        TextView tvSurplus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
