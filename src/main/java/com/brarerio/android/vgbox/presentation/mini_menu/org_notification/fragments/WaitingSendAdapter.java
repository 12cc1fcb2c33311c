/*
 * Adapts a list of NotificationBean.DataBean items to RecyclerView rows, one row per item, in the
 * shared notification row layout. onCreateViewHolder inflates the row and keeps the first parent's
 * Context; onBindViewHolder then uses that Context for resources and dp conversion, so it depends
 * on a create having run first, which RecyclerView does before any bind. Binding maps the item's
 * type code to an avatar background and label, and its delflg code to the time style and the
 * cancel-send visibility. It then sets the recipient names and adds a count suffix after layout if
 * the name reached its width cap. Row taps go to an optional OnClickListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

/**
 * 校讯通-待发adapter
 * */
public class WaitingSendAdapter extends RecyclerView.Adapter<WaitingSendAdapter.ViewHolder>{

    /**
     * Null until the first onCreateViewHolder call, which sets it from the parent; it is never
     * replaced after that.
     */
    private Context context;
    /**
     * The constructor keeps the reference it is given. A null list gives a count of 0, so
     * onBindViewHolder is never reached with it.
     */
    private List<NotificationBean.DataBean> dataBeanList;
    /**
     * Optional. While it is null, row taps do nothing.
     */
    private OnClickListener listener;

    public WaitingSendAdapter(List<NotificationBean.DataBean> dataBeanList) {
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // RecyclerView asks only for positions below getItemCount, so position is within the list
        // here.
        final NotificationBean.DataBean dataBean = dataBeanList.get(position);
        //通知类型及头像
        switch (dataBean.getType()){
            case "00": //上课提醒
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_course));
                holder.tvNotificationType.setText("上课\n提醒");
                break;
            // Codes 01 and 05 get the same avatar and label.
            case "01": //缴费续费
            case "05": //缴费续费
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_renewal));
                holder.tvNotificationType.setText("缴费\n续费");
                break;
            case "03": //放假通知
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_furlough));
                holder.tvNotificationType.setText("放假\n通知");
                break;
            case "04": //考试通知
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_exam));
                holder.tvNotificationType.setText("考试\n通知");
                break;
            case "06": //活动通知 activity
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_campaign));
                holder.tvNotificationType.setText("活动\n通知");
                break;
            case "10": //自定义通知
                holder.ivAvatar.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_avatar_notification_custom));
                holder.tvNotificationType.setText("自定义\n提醒");
                break;
            // Any other code leaves the avatar background and label unchanged, so they keep
            // whatever the recycled holder last showed.
            default:
                break;
        }

        //是否已短信提醒
        holder.ivMsgSyncIco.setVisibility(TextUtils.equals(dataBean.getMsgsync(), "01") ? View.VISIBLE : View.GONE);

        //通知内容
        holder.tvContent.setText(CommonUtil.getNotificationContentIntro(dataBean));

        //发送情形判断
        if(TextUtils.equals(dataBean.getDelflg(), "00")){ //待发送
            //发送时间
            holder.tvTime.setText(TimeUtil.getRegularlyTime(dataBean.getSendtime()));
            // The time color, icon and padding are set in both delflg branches; for any other
            // delflg these views, the cancel text and the names are left as the holder had them.
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            Drawable regularlyDrawable = context.getResources().getDrawable(R.mipmap.dingshi_ico);
            // The icon goes to the right of the text at its intrinsic size, with 3dp between the
            // icon and the text.
            holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, regularlyDrawable, null);
            holder.tvTime.setCompoundDrawablePadding(ViewUtils.dp2px(context,3));

            //不显示取消发送和分割线
            holder.tvCancelSend.setVisibility(View.GONE);
            // These views are hidden here and shown in the 02 branch. Both branches set them
            // explicitly because holders are reused for other items.
            holder.viewDivider.setVisibility(View.GONE);

            //发送对象展示
            if(TextUtils.equals(dataBean.getSendobject(),"00")){ //未选择发送对象
                // The count text is cleared too, so a suffix from a previously bound item does not
                // stay on this row.
                holder.tvName.setText("未选择发送对象");
                holder.tvReceiverNum.setText("");
            }else if(TextUtils.equals(dataBean.getSendobject(),"01")){ //按人发送
                // The 140dp cap matters to the check below: the pre-draw listener compares the
                // measured width with the same 140dp, so a name that reached the cap counts as cut
                // off.
                holder.tvName.setMaxWidth(ViewUtils.dp2px(context,140));
                // The comma is a literal in this regex, so "a,b,c" is shown as "a、b、c".
                holder.tvName.setText(dataBean.getSendstnames().replaceAll(",","、"));

                final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed through the view's current observer (the one taken at bind time
                        // is replaced when the row is attached), so it doesn't run on every frame.
                        holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Measured width is only known after layout, which is why this runs in a
                        // pre-draw listener. Example: names "a,b,c" whose text reaches 140dp get
                        // the suffix "等3人", while shorter text clears it.
                        if(holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,140)){
                            // The count comes from splitting the original comma-separated string,
                            // so "x,y,z" gives 3. String.split drops trailing empty parts, so
                            // "x,y," gives 2.
                            holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendstnames().split(",").length) + "人");
                        }else{
                            holder.tvReceiverNum.setText("");
                        }
                        // Returning true lets the current frame draw with the updated count.
                        return true;
                    }
                });
            }else if(TextUtils.equals(dataBean.getSendobject(),"02")){ //按班级发送
                // Same width cap and check as the per-person case, but using class names and the
                // 个班级 suffix.
                holder.tvName.setMaxWidth(ViewUtils.dp2px(context,140));
                holder.tvName.setText(dataBean.getSendclanames().replaceAll(",","、"));

                final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                        if(holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,140)){
                            holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendclanames().split(",").length) + "个班级");
                        }else{
                            holder.tvReceiverNum.setText("");
                        }
                        return true;
                    }
                });
            }
        }else if(TextUtils.equals(dataBean.getDelflg(), "02")){ //定时未发送
            //发送时间
            holder.tvTime.setText(TimeUtil.getRegularlyTime(dataBean.getSendtime()));
            // The 02 case uses a different color and a gray icon; otherwise it styles the time the
            // same way as the 00 case.
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
            Drawable regularlyDrawable = context.getResources().getDrawable(R.mipmap.dingshi_gray_ico);
            holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, regularlyDrawable, null);
            holder.tvTime.setCompoundDrawablePadding(ViewUtils.dp2px(context,3));

            //显示取消发送和分割线
            holder.tvCancelSend.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.VISIBLE);

            //发送对象展示
            if(TextUtils.equals(dataBean.getSendobject(),"00")){ //未选择发送对象
                holder.tvName.setText("未选择发送对象");
                holder.tvReceiverNum.setText("");
            }else if(TextUtils.equals(dataBean.getSendobject(),"01")){ //按人发送
                // In this branch the cap and the pre-draw comparison both use 95dp instead of
                // 140dp, and the two values must stay equal for the truncation check to work.
                holder.tvName.setMaxWidth(ViewUtils.dp2px(context,95));
                holder.tvName.setText(dataBean.getSendstnames().replaceAll(",","、"));

                final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Same truncation rule as above, checked against the 95dp cap.
                        if(holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,95)){
                            holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendstnames().split(",").length) + "人");
                        }else{
                            holder.tvReceiverNum.setText("");
                        }
                        return true;
                    }
                });
            }else if(TextUtils.equals(dataBean.getSendobject(),"02")){ //按班级发送
                // The class-name case has the same 95dp cap and matching check.
                holder.tvName.setMaxWidth(ViewUtils.dp2px(context,95));
                holder.tvName.setText(dataBean.getSendclanames().replaceAll(",","、"));

                final ViewTreeObserver observer = holder.tvName.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                        // A class list that reaches 95dp gets a count of class names, for example
                        // "等2个班级" for "c1,c2".
                        if(holder.tvName.getMeasuredWidth() >= ViewUtils.dp2px(context,95)){
                            holder.tvReceiverNum.setText("等" + String.valueOf(dataBean.getSendclanames().split(",").length) + "个班级");
                        }else{
                            holder.tvReceiverNum.setText("");
                        }
                        return true;
                    }
                });
            }
        }

        //编辑按钮隐藏
        holder.ivDraftsEdit.setVisibility(View.GONE);

        //列表item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // position is the value captured when this row was bound; it is not read again
                    // at tap time.
                    listener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept. Later calls reuse it even if a different parent
        // is passed.
        if (context == null)
            context = parent.getContext();
        // The parent is passed so the row's layout params are resolved, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_common_org_notification, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one row. Its fields are filled by the Butter Knife bind call in the
     * constructor, through the ViewHolder_ViewBinding class.
     */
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

        public ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so onBindViewHolder can use the fields on every
            // reuse without looking the views up again.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback for row taps. It receives the tapped row view and the position the row was bound
     * at.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);
    }
}
