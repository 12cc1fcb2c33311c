/*
 * Turns a list of notification beans into rows of the shared org-notification item layout. Each
 * row's avatar background and two-line type label are styled by the bean's type code, recipients
 * are listed and, after layout, given a count when the name line is wide, and the content intro
 * and update time are shown. onCreateViewHolder inflates rows and caches the Context that
 * onBindViewHolder later uses for resources, so binding depends on a holder having been created
 * first. Row taps and long presses go to an optional OnClickListener together with the bound
 * position. The cancel-send control and the divider are hidden on every bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class DraftsAdapter extends RecyclerView.Adapter<DraftsAdapter.ViewHolder> {

    /**
     * The list is stored by reference and may be null. Changes made to it later become visible
     * only after the adapter is notified.
     */
    private List<NotificationBean.DataBean> dataBeanList;

    private OnClickListener listener;

    /**
     * Filled on the first onCreateViewHolder call and reused for every later inflate and resource
     * lookup.
     */
    private Context context;

    public DraftsAdapter(List<NotificationBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind overwrites every view state it sets, because a holder may still carry values
        // from an earlier row.
        final NotificationBean.DataBean dataBean = dataBeanList.get(position);

        switch (dataBean.getType()) {
            //上课提醒
            case "00":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_course));
                holder.tvNotificationType.setText("上课\n提醒");
                break;
            //缴费续费
            case "01":
            // Types "01" and "05" fall through to share the renewal background and label.
            case "05":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_renewal));
                holder.tvNotificationType.setText("缴费\n续费");
                break;
            //放假通知
            case "03":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_furlough));
                holder.tvNotificationType.setText("放假\n通知");
                break;
            //考试通知
            case "04":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_exam));
                holder.tvNotificationType.setText("考试\n通知");
                break;
            //活动通知
            case "06":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_campaign));
                holder.tvNotificationType.setText("活动\n通知");
                break;
            //自定义提醒
            case "10":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_custom));
                holder.tvNotificationType.setText("自定义\n提醒");
                break;
            // For an unlisted type, the avatar background and label are left unchanged by this
            // switch.
            default:
                break;
        }

        // TextUtils.equals is null-tolerant, so a missing msgsync value hides the icon.
        if (TextUtils.equals(dataBean.getMsgsync(), "01")) {
            holder.ivMsgSyncIco.setVisibility(View.VISIBLE);
        } else {
            holder.ivMsgSyncIco.setVisibility(View.GONE);
        }

        //名单过长时显示总人数或班级数

        if (TextUtils.equals(dataBean.getSendobject(), "00")) {
            // The receiver count is cleared too, since a recycled row may still show one.
            holder.tvName.setText("未选择发送对象");
            holder.tvReceiverNum.setText("");
        } else if (TextUtils.equals(dataBean.getSendobject(), "01")) {
            // Recipient names arrive comma-separated and are shown with the Chinese enumeration
            // comma. For example, "A,B,C" becomes "A、B、C".
            holder.tvName.setText(dataBean.getSendstnames().replaceAll(",", "、"));

            // The width check must wait until the text has been measured, so it runs just before
            // the next draw instead of during binding.
            final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on its first call, so later draws don't
                    // recompute: through the view's current observer, as the one taken at bind
                    // time is replaced when the row is attached.
                    holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Measured width is compared in pixels against 140dp converted for this
                    // display. When the names reach that width, the count is shown. For "A,B,C",
                    // splitting on commas gives 3, producing "等3人".
                    if (holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context, 140.0F)) {
                        holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendstnames().split(",").length) + "人");
                    } else {
                        holder.tvReceiverNum.setText("");
                    }

                    // Returning true lets the current frame draw. The text set above is then laid
                    // out on the following pass.
                    return true;
                }
            });
        } else if (TextUtils.equals(dataBean.getSendobject(), "02")) {
            // Same flow as the student branch, but using class names and a class count; for
            // example, "X,Y" gives "等2个班级".
            holder.tvName.setText(dataBean.getSendclanames().replaceAll(",", "、"));

            final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context, 140.0F)) {
                        holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendclanames().split(",").length) + "个班级");
                    } else {
                        holder.tvReceiverNum.setText("");
                    }

                    return true;
                }
            });
        }

        holder.tvContent.setText(CommonUtil.getNotificationContentIntro(dataBean));
        holder.tvTime.setText(TimeUtil.informationTimeWithoutYear(dataBean.getUpdatetime()));
        // The colour is reset and the compound drawables are cleared so that recycled rows do not
        // keep another styling.
        holder.tvTime.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // The position captured at bind time is passed to the listener. A missing listener means
        // taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(view, position);
                }
                // Returning true consumes the long press, so a normal click is not also delivered.
                return true;
            }
        });

        holder.tvCancelSend.setVisibility(View.GONE);
        holder.viewDivider.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept. All rows are therefore assumed to share one
        // Context.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(com.brarerio.android.vgbox.R.layout.list_item_common_org_notification, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notification_type)
        TextView tvNotificationType;
        @BindView(R.id.iv_msg_sync_ico)
        ImageView ivMsgSyncIco;
        @BindView(R.id.iv_avatar)
        RelativeLayout ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_receiver_num)
        TextView tvReceiverNum;
        @BindView(R.id.iv_drafts_edit)
        ImageView ivDraftsEdit;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel_send)
        TextView tvCancelSend;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through DraftsAdapter$ViewHolder_ViewBinding. A layout
            // missing any of these ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks receive the tapped row view and its adapter position.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
