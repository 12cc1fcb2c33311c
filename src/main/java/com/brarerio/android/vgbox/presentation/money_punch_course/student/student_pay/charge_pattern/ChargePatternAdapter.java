/*
 * Shows a list of charge options as formatted text rows and marks the row whose cilid equals the
 * current selection with a tick and the selected state. The owner passes the list in at
 * construction, sets a click listener before rows are bound, and moves the selection with
 * setSelectCilid, which redraws every row. Clicks report only the row position, so the owner maps
 * it back to its own list.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;

public class ChargePatternAdapter extends RecyclerView.Adapter<ChargePatternAdapter.ViewHolder> {

    private Context context;
    private List<CourseModeBean> dataBeanList;

    public ChargePatternAdapter(List<CourseModeBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data exists.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setSelectCilid(String cilid) {
        this.selectCilid = cilid;
        // Redraws every row, since both the previously ticked and newly ticked rows must change
        // and their positions are not tracked.
        notifyDataSetChanged();
    }

    private String selectCilid;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CourseModeBean dataBean = dataBeanList.get(position);

        // TextUtils.equals treats two nulls as equal, so while no selection is set, a row whose
        // cilid is null shows as selected.
        holder.itemView.setSelected(TextUtils.equals(dataBean.cilid, selectCilid));
        holder.mIvTick.setVisibility(TextUtils.equals(dataBean.cilid, selectCilid) ? View.VISIBLE : View.GONE);

        String hour = dataBean.hour;
        String typesign = dataBean.typesign;
        String money = dataBean.money;
        // Stays an empty label when typesign matches none of the handled codes; for example
        // typesign "04", hour "10", money "500" yields "10课时=500元".
        String chargeMode = "";
        if (TextUtils.equals(typesign, "03")) {
            chargeMode = "1期=" + money + "元" + "，含" + hour + "课时";
        } else if (TextUtils.equals(typesign, "04")) {
            chargeMode = hour + "课时=" + money + "元";
        } else if (TextUtils.equals(typesign, "21")) {
            chargeMode = hour + "天=" + money + "元";
        } else if (TextUtils.equals(typesign, "22")) {
            chargeMode = hour + "月=" + money + "元";
        } else if (TextUtils.equals(typesign, "24")) {
            chargeMode = hour + "年=" + money + "元";
        }

        holder.mTvChargePattern.setText(chargeMode);

        // The click handler is attached only if a listener exists at bind time; rows bound before
        // setOnClickListener stay without one until rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Caches the first parent's context and reuses it to inflate every later row.
        if (context == null) {
            context = viewGroup.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_charge_pattern, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charge_pattern)
        TextView mTvChargePattern;
        @BindView(R.id.iv_tick)
        ImageView mIvTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int positon);
    }
}
