/*
 * Turns a list of birthday entries into rows of a vertical timeline in a RecyclerView.
 * onCreateViewHolder inflates the row and keeps the parent's Context, which onBindViewHolder then
 * uses for dp conversions. Binding fills the date label, the names, the people count and the
 * message count, and attaches a click handler that reports the position to the single
 * OnClickListener. The constructor's list is held by reference, so the owner changes its contents
 * and then calls notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * Module:   BirthdayWishesAdapter
 * <p>
 * 生日祝福适配器
 */
public class BirthdayWishesAdapter extends RecyclerView.Adapter<BirthdayWishesAdapter.ViewHolder> {
    /**
     * Owned by the caller; it may be null, which getItemCount reports as zero rows.
     */
    private List<HolidayBirthdayWishesBean.BirthdayListBean> dataBeanList;
    private OnClickListener listener;
    /**
     * Set from the first parent in onCreateViewHolder; RecyclerView creates a holder before
     * binding one, so it is ready when onBindViewHolder converts dp.
     */
    private Context context;

    public BirthdayWishesAdapter(List<HolidayBirthdayWishesBean.BirthdayListBean> list) {
        this.dataBeanList = list;
    }

    @Override
    public int getItemCount() {
        if (dataBeanList == null) {
            return 0;
        }
        return dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The connector line above the dot is hidden only on the first row; the else branch
        // restores it because holders are recycled between positions.
        if (position == 0) {
            holder.viewLine1.setVisibility(View.GONE);
        } else {
            holder.viewLine1.setVisibility(View.VISIBLE);
        }

        // The last row gets a 70 dp bottom margin and every other row has it reset to 0, so a
        // recycled last-row holder does not keep the extra space. The cast holds because
        // RecyclerView.LayoutParams extends MarginLayoutParams.
        if (position == dataBeanList.size() - 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = ViewUtils.dp2px(context, 70);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }

        HolidayBirthdayWishesBean.BirthdayListBean bean = dataBeanList.get(position);

        if (!TextUtils.isEmpty(bean.getBirth_day())) {
            // TimeUtil gives the distance in milliseconds between the birthday and the current
            // time, and it is compared in whole days. A distance of 0 gets the today label, up to
            // 86,400,000 gets the tomorrow label and up to 172,800,000 gets the day-after label,
            // each highlighted through the selected state. Larger values show only the M月d日 date
            // and clear the highlight.
            long dateDistance = TimeUtil.getDistanceMillisecond(bean.getBirth_day(), TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
            if (dateDistance == 0) {
                holder.tvTime.setText("今天（" + TimeUtil.changeTimePattern(bean.getBirth_day(), "yyyy-MM-dd", "M月d日") + "）");
                holder.tvTime.setSelected(true);
                holder.ivLittleCircle.setSelected(true);

            } else if (dateDistance <= 24 * 60 * 60 * 1000) {
                holder.tvTime.setText("明天（" + TimeUtil.changeTimePattern(bean.getBirth_day(), "yyyy-MM-dd", "M月d日") + "）");
                holder.tvTime.setSelected(true);
                holder.ivLittleCircle.setSelected(true);
            } else if (dateDistance <= 24 * 60 * 60 * 1000 * 2) {
                holder.tvTime.setText("后天（" + TimeUtil.changeTimePattern(bean.getBirth_day(), "yyyy-MM-dd", "M月d日") + "）");
                holder.tvTime.setSelected(true);
                holder.ivLittleCircle.setSelected(true);
            } else {  // 未来
                holder.tvTime.setText(TimeUtil.changeTimePattern(bean.getBirth_day(), "yyyy-MM-dd", "M月d日"));
                holder.tvTime.setSelected(false);
                holder.ivLittleCircle.setSelected(false);
            }
        } else { // 为空，未知时间
            // A row with no birth day is still highlighted, and the click handler below ignores
            // it.
            holder.tvTime.setText("未知时间");
            holder.tvTime.setSelected(true);
            holder.ivLittleCircle.setSelected(true);

        }

        holder.tvName.setText(bean.getStname());
        ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
        // The name's width is known only after layout, so the count is worked out in a one-shot
        // pre-draw listener that first removes itself. If the name is at least 170 dp wide, its
        // comma-separated names are counted: "A,B,C" gives 3. Narrower names leave the label
        // empty. Returning true lets the frame draw.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver currentObserver = holder.tvName.getViewTreeObserver();
                if (currentObserver.isAlive()) {
                    currentObserver.removeOnPreDrawListener(this);

                }
                if (holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context, 170)) {
                    String[] strings = bean.getStname().split(",");
                    holder.tvPeopleNum.setText("等" + strings.length + "人生日");
                } else {
                    holder.tvPeopleNum.setText("");
                }
                return true;
            }
        });

        holder.tvMsgNum.setText(String.valueOf(bean.getSendmsgnum()));

        // Rows with at least one sent message highlight the count through the selected state.
        if (bean.getSendmsgnum() > 0) {
            holder.tvMsgNum.setSelected(true);
        } else {
            holder.tvMsgNum.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reports the position captured at bind time, and only for rows that
                // have a birth day.
                if (listener != null && !TextUtils.isEmpty(bean.getBirth_day())) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_birthday_wishes, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface OnClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.iv_little_circle)
        ImageView ivLittleCircle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_msg_num)
        TextView tvMsgNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
