/*
 * Shows festival entries as RecyclerView rows. Each row has a background image, message count,
 * name, date and star level, and row taps are reported to an optional listener. The list is stored
 * by reference, so changes to it reach the screen only after the caller notifies the adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class HolidayWishesAdapter extends RecyclerView.Adapter<HolidayWishesAdapter.ViewHolder> {
    /**
     * This may be null, and getItemCount then reports zero rows.
     */
    private List<HolidayBirthdayWishesBean.FestivalListBean> dataBeanList;
    /**
     * Taken from the first parent in onCreateViewHolder. onBindViewHolder uses it for image
     * loading, which works because creation always precedes binding.
     */
    private Context context;
    private OnClickListener listener;

    public HolidayWishesAdapter(List<HolidayBirthdayWishesBean.FestivalListBean> dataBeanList) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HolidayBirthdayWishesBean.FestivalListBean festivalListBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, festivalListBean.getPicurl(), holder.ivBackground);
        holder.tvMsgNoticeNum.setText(String.valueOf(festivalListBean.getMsgcnt()));
        // The notice area is selected only for counts above zero. For example, msgcnt 3 selects it
        // and 0 leaves it unselected, while the text shows the number either way.
        holder.llMsgNotice.setSelected(festivalListBean.getMsgcnt() > 0);
        holder.tvHolidayName.setText(festivalListBean.getFestival());
        holder.tvTime.setText(TimeUtil.getHolidayDateTime(festivalListBean.getFestivaldate()));
        holder.ivStarLevel.setImageResource(CommonUtil.getHolidayLevel(festivalListBean.getLevel()));
        // Each bind replaces the recycled row's previous listener. The captured position is the
        // one at bind time, so it can go stale if items move without the row being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (null == context) {
            context = viewGroup.getContext();
        }
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_holiday_wishes, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_background)
        ImageView ivBackground;
        @BindView(R.id.ll_msg_notice)
        LinearLayout llMsgNotice;
        @BindView(R.id.tv_msg_notice_num)
        TextView tvMsgNoticeNum;
        @BindView(R.id.tv_holiday_name)
        TextView tvHolidayName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_star_level)
        ImageView ivStarLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching binding for this holder and fills the annotated
            // fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps. The position indexes the adapter's festival list as it was when the
     * row was bound.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);
    }
}
