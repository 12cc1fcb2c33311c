/*
 * RecyclerView adapter that draws one row per festival from a list owned by the caller, showing
 * picture, name, star level, date and message count. Rows whose msgcnt is above 0 show the
 * checkbox and count as selected. Clicks on a row or its checkbox are passed to a single
 * OnClickListener with the bound position, and the activity reacts to them. The adapter never
 * changes the list itself; the caller mutates it and calls notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class AllHolidayAdapter extends RecyclerView.Adapter<AllHolidayAdapter.ViewHolder> {

    private List<HolidayBirthdayWishesBean.FestivalListBean> dataBeanList;
    /**
     * Taken from the first parent in onCreateViewHolder and kept; it is used for inflation and
     * image loading.
     */
    private Context context;
    private OnClickListener listener;


    public AllHolidayAdapter(List<HolidayBirthdayWishesBean.FestivalListBean> dataBeanList) {

        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position is the one passed at bind time; the click listeners below capture it, so
        // they report the position the row had when it was last bound.
        final HolidayBirthdayWishesBean.FestivalListBean bean = dataBeanList.get(position);
        PicassoUtil.showImage(context, bean.getPicurl(), holder.ivHoliday);
        holder.tvHolidayName.setText(bean.getFestival());
        holder.ivStarLevel.setImageResource(CommonUtil.getHolidayLevel(bean.getLevel()));
        holder.tvTime.setText(TimeUtil.getHolidayDateTime(bean.getFestivaldate()));
        holder.tvMsgNum.setText("短信·"+String.valueOf(bean.getMsgcnt()));
        // The selected state of the label and the checkbox follows the same msgcnt > 0 rule, e.g.
        // msgcnt 0 shows both unselected.
        holder.tvMsgNum.setSelected(bean.getMsgcnt() > 0);
        holder.mIvCk.setSelected(bean.getMsgcnt() > 0);

        // Listeners are attached only when one was set before binding; rows bound earlier keep
        // their old handlers until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            holder.mIvCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCkItemClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_all_holiday, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * onItemClick fires for a tap on the whole row, and onCkItemClick for a tap on the checkbox
     * alone.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onCkItemClick(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_holiday)
        ImageView ivHoliday;
        @BindView(R.id.tv_holiday_name)
        TextView tvHolidayName;
        @BindView(R.id.iv_star_level)
        ImageView ivStarLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_msg_num)
        TextView tvMsgNum;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

}
