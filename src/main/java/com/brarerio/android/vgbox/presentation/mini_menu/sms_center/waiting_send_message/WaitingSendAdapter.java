/*
 * Shows messages waiting to be sent as RecyclerView rows, one row per entry of the supplied list.
 * onCreateViewHolder inflates the row layout and keeps the parent's Context, which
 * onBindViewHolder then needs for dp conversion and drawables. Binding maps each entry's type code
 * to a label and color, then fills in the recipient names, content and send time, and restyles the
 * row when sendstatus is "04". The receiver count is set only after layout, from a pre-draw
 * callback that checks whether the names filled their width cap. Clicks are passed by position to
 * an optional listener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.NotificationTypeView;

import java.util.List;

public class WaitingSendAdapter extends RecyclerView.Adapter<WaitingSendAdapter.ViewHolder> {
    /**
     * Taken from the first parent in onCreateViewHolder; onBindViewHolder relies on it being set
     * by then.
     */
    private Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<WaitingSendMessageBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public WaitingSendAdapter(List<WaitingSendMessageBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Must be set before rows are bound, because the click handler is attached only while binding;
     * rows bound with no listener stay unclickable until they are bound again.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WaitingSendMessageBean.DataBean dataBean = dataBeanList.get(position);
        // The type must be non-null, since switching on a null string throws. Codes 01 and 05
        // share one label and color, and so do 09 and 11. Any code not listed falls back to the
        // label and color of 00.
        switch (dataBean.type) {
            case "00":
                holder.mNtvType.setType("\u4e0a\u8bfe\u63d0\u9192");
                holder.mNtvType.setBgColor(R.color.notification_attend_class);
                break;
            case "01":
                holder.mNtvType.setType("\u7f34\u8d39\u7eed\u8d39");
                holder.mNtvType.setBgColor(R.color.notification_pay_renew);
                break;
            case "02":
                holder.mNtvType.setType("\u8c03\u8bfe\u901a\u77e5");
                holder.mNtvType.setBgColor(R.color.notification_adjust_class);
                break;
            case "03":
                holder.mNtvType.setType("\u653e\u5047\u901a\u77e5");
                holder.mNtvType.setBgColor(R.color.notification_holiday);
                break;
            case "04":
                holder.mNtvType.setType("\u8003\u8bd5\u901a\u77e5");
                holder.mNtvType.setBgColor(R.color.notification_exam);
                break;
            case "05":
                holder.mNtvType.setType("\u7f34\u8d39\u7eed\u8d39");
                holder.mNtvType.setBgColor(R.color.notification_pay_renew);
                break;
            case "06":
                holder.mNtvType.setType("\u751f\u65e5\u795d\u798f");
                holder.mNtvType.setBgColor(R.color.notification_birthday);
                break;
            case "07":
                holder.mNtvType.setType("\u8282\u65e5\u795d\u798f");
                holder.mNtvType.setBgColor(R.color.notification_festival);
                break;
            case "08":
                holder.mNtvType.setType("\u62a5\u540d\u6210\u529f");
                holder.mNtvType.setBgColor(R.color.notification_campaign);
                break;
            case "09":
            case "11":
                holder.mNtvType.setType("\u62fc\u56e2\u6210\u529f");
                holder.mNtvType.setBgColor(R.color.notification_collage_course);
                break;
            case "10":
                holder.mNtvType.setType("\u81ea\u5b9a\u4e49\u63d0\u9192");
                holder.mNtvType.setBgColor(R.color.notification_custom);
                break;
            case "12":
                holder.mNtvType.setType("\u6253\u5361\u6d88\u8bfe");
                holder.mNtvType.setBgColor(R.color.notification_punch_in);
                break;
            case "13":
                holder.mNtvType.setType("\u62fc\u56e2\u9000\u6b3e");
                holder.mNtvType.setBgColor(R.color.notification_collage_course_refund);
                break;
            case "14":
                holder.mNtvType.setType("\u7ed9\u4e88\u62fc\u56e2\u5f85\u9047");
                holder.mNtvType.setBgColor(R.color.notification_collage_course_benefit);
                break;
            case "15":
                holder.mNtvType.setType("\u6d3b\u52a8\u901a\u77e5");
                holder.mNtvType.setBgColor(R.color.notification_activity);
                break;
            case "16":
                holder.mNtvType.setType("\u77ed\u4fe1\u9080\u8bf7");
                holder.mNtvType.setBgColor(R.color.invitation);
                break;
            case "17":
                holder.mNtvType.setType("\u6f5c\u5728\u751f\u6e90\u77ed\u4fe1");
                holder.mNtvType.setBgColor(R.color.potential);
                break;
            case "18":
                holder.mNtvType.setType("\u7b7e\u5230\u7b7e\u9000");
                holder.mNtvType.setBgColor(R.color.notification_attend_class);
                break;
            default:
                holder.mNtvType.setType("\u4e0a\u8bfe\u63d0\u9192");
                holder.mNtvType.setBgColor(R.color.notification_attend_class);
                break;
        }
        if (!TextUtils.isEmpty(dataBean.name)) {
            // A sendstatus of 04 caps the name width at 120dp, and any other status at 140dp.
            // Commas between the recipient names are replaced with a display separator.
            holder.mTvName.setMaxWidth(ViewUtils.dp2px(context, TextUtils.equals(dataBean.sendstatus, "04") ? 120 : 140));
            holder.mTvName.setText(dataBean.name.replaceAll(",", "、"));
            final ViewTreeObserver observer = holder.mTvName.getViewTreeObserver();
            // The measured width is known only after layout, so the count is decided in a one-shot
            // pre-draw listener that removes itself on its first call. If the names fill the cap,
            // for example three comma-separated names reaching 140dp, the receiver text shows the
            // full count of 3. Narrower names leave it empty.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Fetches the observer again, because the one captured at registration may no
                    // longer be alive, and removing a listener from a dead observer throws.
                    ViewTreeObserver currentObserver = holder.mTvName.getViewTreeObserver();
                    if (currentObserver.isAlive()) {
                        currentObserver.removeOnPreDrawListener(this);
                    }
                    if (holder.mTvName.getMeasuredWidth() >= ViewUtils.dp2px(context, TextUtils.equals(dataBean.sendstatus, "04") ? 120 : 140)) {
                        holder.mTvReceiverNum.setText("等" + String.valueOf(dataBean.name.split(",").length) + "人");
                    } else {
                        holder.mTvReceiverNum.setText("");
                    }
                    // Returning true lets the current frame draw as usual.
                    return true;
                }
            });
        } else {
            holder.mTvName.setText("");
            holder.mTvReceiverNum.setText("");
        }
        if (TextUtils.equals(dataBean.type, "07") || TextUtils.equals(dataBean.type, "06")) {
            // For types 06 and 07, when a name is present, every literal "name" in the content is
            // replaced with the first recipient.
            holder.mTvContent.setText(!TextUtils.isEmpty(dataBean.content) ? (dataBean.name != null ? dataBean.content.replace("name", dataBean.name.split(",")[0]) : dataBean.content) : "暂无内容");
        } else {
            // Empty or null content shows a fixed placeholder, the same as in the branch above.
            holder.mTvContent.setText(!TextUtils.isEmpty(dataBean.content) ? dataBean.content : "暂无内容");
        }
        // Types 06 and 07 carry a plain yyyy-MM-dd date. Its first dash-separated part is compared
        // with the current year, and when they match, the output pattern leaves out the year.
        // Every other type is formatted by TimeUtil.getRegularlyTime.
        if (TextUtils.equals(dataBean.type, "07") || TextUtils.equals(dataBean.type, "06")) {
            if (TextUtils.equals(TimeUtil.getCurrentYear(), dataBean.sendtime.split("-")[0])) {
                holder.mTvTime.setText(TimeUtil.changeTimePattern(dataBean.sendtime, "yyyy-MM-dd", "M月d日"));
            } else {
                holder.mTvTime.setText(TimeUtil.changeTimePattern(dataBean.sendtime, "yyyy-MM-dd", "yyyy年M月d日"));
            }
        } else {
            holder.mTvTime.setText(TimeUtil.getRegularlyTime(dataBean.sendtime));
        }
        // Status 04 clears the selected state, uses the gray timer icon, and shows the audit label
        // and the divider. Every other status is selected, uses the normal icon and hides both.
        holder.mTvTime.setSelected(!TextUtils.equals(dataBean.sendstatus, "04"));
        holder.mTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                .getDrawable(TextUtils.equals(dataBean.sendstatus, "04") ? R.mipmap.dingshi_gray_ico : R.mipmap.dingshi_ico), null);
        holder.mTvTime.setCompoundDrawablePadding(ViewUtils.dp2px(context, 3));
        holder.mTvAudit.setVisibility(TextUtils.equals(dataBean.sendstatus, "04") ? View.VISIBLE : View.GONE);
        holder.mViewDivider.setVisibility(TextUtils.equals(dataBean.sendstatus, "04") ? View.VISIBLE : View.GONE);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position that was passed in when this row was bound.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept, and it is reused for every later row.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_waiting_send, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are filled by the generated binding through ButterKnife.bind in the constructor,
     * so they are set once construction returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ntv_type)
        NotificationTypeView mNtvType;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_receiver_num)
        TextView mTvReceiverNum;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_audit)
        TextView mTvAudit;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
