/*
 * Shows sent notifications as RecyclerView rows, reading a list that the caller owns and passes
 * in. onCreateViewHolder inflates the shared row layout and takes the context from the first
 * parent. onBindViewHolder maps each DataBean's type code, sync flag, recipients, content and send
 * time onto the row, hides the draft controls, and forwards row clicks to the registered
 * OnClickListener with the bound position. The recipient count suffix appears only when the names
 * text measures at least 140dp, which is checked once per bind in a pre-draw listener.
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
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/*用于显示已发送的通知列表的adapter*/
public class AlreadySentAdapter extends RecyclerView.Adapter<AlreadySentAdapter.ViewHolder> {

    /**
     * Set lazily in onCreateViewHolder, which RecyclerView calls before any bind, so
     * onBindViewHolder can dereference it for resources.
     */
    private Context context;
    /**
     * Stored by reference, not copied, so the fragment's later additions and removals appear after
     * it calls a notify method.
     */
    private List<NotificationBean.DataBean> dataBeanList;
    /**
     * While this is null, row clicks do nothing.
     */
    private OnClickListener listener;

    public AlreadySentAdapter(List<NotificationBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnClickListener{
        /*item点击事件*/
        void onItemClick(View view,int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getType must not be null, because a switch on a null String throws NullPointerException.
        final NotificationBean.DataBean dataBean = dataBeanList.get(position);

        //===========================================头像显示===========================================
        switch (dataBean.getType()) {
            case "00":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_course));
                holder.tvNotificationType.setText("上课\n提醒");
                break;
            case "01":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_renewal));
                holder.tvNotificationType.setText("缴费\n续费");
                break;
            case "03":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_furlough));
                holder.tvNotificationType.setText("放假\n通知");
                break;
            case "04":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_exam));
                holder.tvNotificationType.setText("考试\n通知");
                break;
            // Code "05" uses the same background and label as "01", and the fragment's renewal
            // filter requests both with "01,05".
            case "05":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_renewal));
                holder.tvNotificationType.setText("缴费\n续费");
                break;
            case "06":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_campaign));
                holder.tvNotificationType.setText("活动\n通知");
                break;
            case "10":
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_custom));
                holder.tvNotificationType.setText("自定义\n提醒");
                break;
        }
        //=============================================同步图标==============================================
        holder.ivMsgSyncIco.setVisibility(TextUtils.equals(dataBean.getMsgsync(), "01") ? View.VISIBLE : View.GONE);

        //=============================================发送对象显示==============================================
        if (TextUtils.equals(dataBean.getSendobject(), "00")) {
            // Code "00" means no recipients were chosen, so the count text is cleared and no
            // pre-draw check is added.
            holder.tvName.setText("未选择发送对象");
            holder.tvReceiverNum.setText("");
        } else if (TextUtils.equals(dataBean.getSendobject(), "01")) {
            //按学生发送
            holder.tvName.setText(StringUtils.handleString(dataBean.getSendstnames()).replaceAll(",","、"));
            // The check waits for a pre-draw pass because getMeasuredWidth is only valid after the
            // new text has been measured.
            final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on its first call, so it runs once per bind:
                    // through the view's current observer, as the one taken at bind time is
                    // replaced when the row is attached.
                    holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                    // If the width is at least 140 dp, as converted by ViewUtils.dp2px, the names
                    // are treated as filling the line and a count is added.
                    if (holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,140.0F)) {
                        // The count comes from the raw comma-separated names. String.split drops
                        // trailing empty parts, so "A,B,C" gives "等3人" and "A,B," gives "等2人".
                        String text = "等" + String.valueOf(dataBean.getSendstnames().split(",").length) + "人";
                        holder.tvReceiverNum.setText(text);
                    } else {
                        holder.tvReceiverNum.setText("");
                    }
                    // Returning true lets the current frame draw as usual.
                    return true;
                }
            });
        } else if (TextUtils.equals(dataBean.getSendobject(), "02")) {
            // This is the same flow as the student branch, but it counts class names and ends the
            // text with "个班级".
            holder.tvName.setText(StringUtils.handleString(dataBean.getSendclanames()).replaceAll(",","、"));
            final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,140.0F)) {
                        // For example, "一班,二班" splits into 2 parts and shows "等2个班级".
                        String text = "等" + String.valueOf(dataBean.getSendclanames().split(",").length) + "个班级";
                        holder.tvReceiverNum.setText(text);
                    } else {
                        holder.tvReceiverNum.setText("");
                    }
                    return true;
                }
            });
        }

        //============================================内容显示===========================================
        holder.tvContent.setText(CommonUtil.getNotificationContentIntro(dataBean));

        //============================================时间显示===========================================
        holder.tvTime.setText(TimeUtil.informationTimeWithoutYearWithTimeFormat(dataBean.getSendtime(),"yyyy-MM-dd HH:mm"));
        // The colour and compound drawables are set on every bind, so each row in this list looks
        // the same whatever its recycled holder showed before.
        holder.tvTime.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        // The shared row layout also has draft-edit, cancel-send and divider views. This adapter
        // always hides them.
        holder.ivDraftsEdit.setVisibility(View.GONE);
        holder.tvCancelSend.setVisibility(View.GONE);
        holder.viewDivider.setVisibility(View.GONE);

        //============================================点击事件===========================================
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after binding
                // still takes effect.
                if (listener != null) {
                    listener.onItemClick(view,position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the first parent's context is kept, and it is reused for every later inflation and
        // for resource lookups during binding.
        if (context == null) {
            context = parent.getContext();
        }
        //获取view
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_common_org_notification, parent, false);
        //返回ViewHolder类
        return new ViewHolder(view);
    }


    //ViewHolder子类用于存储itemView中的各个控件对象
    static class ViewHolder extends RecyclerView.ViewHolder{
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



        /**
         * ButterKnife.bind fills the annotated fields through
         * AlreadySentAdapter$ViewHolder_ViewBinding. The returned Unbinder is dropped, so the
         * views stay bound for the whole life of the holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
