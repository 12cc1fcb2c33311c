/*
 * Binds each pending wish message to a list row: a type badge and avatar background, recipient
 * names with an overflow count, a send-date label, and the message text. Row taps and long presses
 * go to the OnClickListener the activity registers. The adapter reads the list passed to its
 * constructor directly, so callers mutate that list and then notify. The recipient count is
 * settled only after layout, by a one-shot pre-draw listener that compares the name view's
 * measured width with the cap chosen at bind time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class WaitingSendAdapter extends RecyclerView.Adapter<WaitingSendAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; it is the activity's own list.
     */
    private List<HolidayBirthdayMsgListBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public WaitingSendAdapter(List<HolidayBirthdayMsgListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            // Taken from the first parent and reused, since onBindViewHolder needs it for
            // resources and dp conversion.
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_holiday_birthday_waiting_send, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HolidayBirthdayMsgListBean.DataBean bean = dataBeanList.get(position);
        // Type "01" gets the holiday badge and background; any other type, including null, gets
        // the birthday style.
        if (TextUtils.equals(bean.getType(), WaitingSendActivity.HOLIDAY_WISHES)) {
            holder.tvWishesType.setText("节日\n祝福");
            holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_holiday_wishes));
        } else {
            holder.tvWishesType.setText("生日\n快乐");
            holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_birthday_wishes));
        }
        //控制显示第一个名字是否显示不全
        int maxWidth;
        // The year is the part of sendtime before the first "-". A send year later than the
        // current one narrows the name to 120dp instead of 150dp; for birthday rows the time
        // column then shows the full date.
        if (!TextUtils.isEmpty(bean.getSendtime()) && Integer.valueOf(bean.getSendtime().split("-")[0]) > Integer.valueOf(TimeUtil.getCurrentYear())) {
            maxWidth = ViewUtils.dp2px(context, 120.0F);
        } else {
            maxWidth = ViewUtils.dp2px(context, 150.0F);
        }
        holder.tvName.setMaxWidth(maxWidth);
        // Comma-separated names are shown joined with "、".
        holder.tvName.setText(bean.getSendstnames().replaceAll(",", "、"));
        final int finalMaxWidth = maxWidth;
        final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself on its first call, so the check runs once per bind, after the
                // name has been measured.
                holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                // Reaching the cap means the names likely did not all fit, so a total count is
                // shown instead. For example, "A,B,C" gives "等3人"; otherwise the count text is
                // cleared.
                if (holder.tvName.getMeasuredWidth() >= finalMaxWidth) {
                    holder.tvPeopleNum.setText("等" + String.valueOf(bean.getSendstnames().split(",").length) + "人");
                } else {
                    holder.tvPeopleNum.setText("");
                }
                return true;
            }
        });

        if (TextUtils.equals(bean.getType(), WaitingSendActivity.HOLIDAY_WISHES)) {
            holder.tvTime.setText(TimeUtil.getHolidayDateTime(bean.getSendtime()));
        } else {
            // Holiday rows format sendtime through TimeUtil. Birthday rows compare the millisecond
            // distance: negative shows MM-dd, 0 "今天", up to 86400000 (one day) "明天", up to
            // 172800000 (two days) "后天". Anything further shows the full date if the year is
            // later, else MM-dd.
            long l = TimeUtil.getDistanceMillisecond(bean.getSendtime(), TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
            if (l < 0L) {
                holder.tvTime.setText(TimeUtil.changeTimePattern(bean.getSendtime(), "yyyy-MM-dd", "MM-dd"));
            } else if (l == 0L) {
                holder.tvTime.setText("今天");
            } else if (l <= 86400000L) {
                holder.tvTime.setText("明天");
            } else if (l <= 172800000L) {
                holder.tvTime.setText("后天");
            } else {
                if (Integer.valueOf(bean.getSendtime().split("-")[0]) > Integer.valueOf(TimeUtil.getCurrentYear())) {
                    holder.tvTime.setText(bean.getSendtime());
                } else {
                    holder.tvTime.setText(TimeUtil.changeTimePattern(bean.getSendtime(), "yyyy-MM-dd", "MM-dd"));
                }
            }
        }
        String content = bean.getContent();
        // Every "name" in the template is replaced with the first recipient; an empty or null
        // content shows the placeholder text.
        holder.tvContent.setText(TextUtils.isEmpty(content) ? "暂无短信内容" : content.replace("name", bean.getSendstnames().split(",")[0]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the one captured at this bind, which is why removals must
                    // also rebind the following rows.
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // Passes the name view rather than the row as the anchor for the activity's
                    // popup menu; returning true consumes the long press.
                    listener.onItemLongClick(holder.tvName, position);
                }
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wishes_type)
        TextView tvWishesType;
        @BindView(R.id.iv_avatar)
        RelativeLayout ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the activity to open details on tap and to show the cancel menu on long
     * press.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
