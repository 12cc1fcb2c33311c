/*
 * Notification list adapter that appends one footer row after the data items and chooses each
 * row's layout and holder from a view-type int. The type passed to the constructor applies to
 * every data row, except when it is TYPE_COURSE (1). In that case each item is classified
 * separately: type "00" becomes a course reminder, a non-empty leave status becomes a leave
 * request, and anything else becomes a course arrangement plan. getLayoutId and createViewHolder2
 * map each view-type int to its layout and holder. TYPE_COURSE and TYPE_FOOTER both fall to the
 * empty footer layout and BaseFooterViewHolder.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.BaseFooterViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuAllNotificationViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuAskForLeaveViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuClassNotificationViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuCourseArrangePlanViewHolder;
import com.brarerio.android.vgbox.presentation.stu_notification.view_holder.StuPaymentNotificationViewHolder;

import java.util.List;

/**
 * <pre>
 *    desc   : 学员通知提醒主页adapter
 * </pre>
 */
public class StuNotificationAdapter extends BaseRecyclerviewAdapter<NotificationBean.DataBean, BaseViewHolder<NotificationBean.DataBean>> {
    /**
     * Fixed at construction; it is either the view type of every data row or, when it equals 1, a
     * signal to classify each item.
     */
    private int type;

    public @interface NotificationType {
        /**
         * 自定义
         */
        int TYPE_CUSTOM = 0;
        /**
         * 消课
         */
        int TYPE_COURSE = 1;
        /**
         * 缴费
         */
        int TYPE_PAYMENT = 2;
        /**
         * 最后一个Title
         */
        int TYPE_FOOTER = 3;
        /**
         * 课程安排（学生）
         */
        int TYPE_COURSE_ARRANGE_PLAN = 4;
        /**
         * 请假（学员）
         */
        int TYPE_ASK_FOR_LEAVE = 5;
        /**
         * 上课提醒
         */
        int TYPE_COURSE_REMIND = 6;
    }

    public StuNotificationAdapter(Context context, List<NotificationBean.DataBean> dataBeanList, @NotificationType int type) {
        super(context, dataBeanList);
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        // TYPE_COURSE and TYPE_FOOTER have no case here and both get the footer holder through
        // default.
        switch (viewType) {
            case NotificationType.TYPE_PAYMENT:
                return new StuPaymentNotificationViewHolder(view, this);
            case NotificationType.TYPE_COURSE_ARRANGE_PLAN:
                return new StuCourseArrangePlanViewHolder(view, this);
            case NotificationType.TYPE_ASK_FOR_LEAVE:
                return new StuAskForLeaveViewHolder(view, this);
            case NotificationType.TYPE_COURSE_REMIND:
                return new StuClassNotificationViewHolder(view, this);
            case NotificationType.TYPE_CUSTOM:
                return new StuAllNotificationViewHolder(view, this);
            default:
                return new BaseFooterViewHolder<NotificationBean.DataBean>(view, this);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer. Example: 5 items give 6 rows, and position 5 is the
        // footer; an empty list gives a single footer row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so items.get is never called with the extra last position.
        if (position == getItemCount() - 1) {
            return NotificationType.TYPE_FOOTER;
        } else {
            // The literal 1 is TYPE_COURSE. A null item in this mode falls through and returns 1,
            // which gets the empty footer layout and BaseFooterViewHolder.
            if (type == 1) {
                NotificationBean.DataBean mDataBean = items.get(position);
                if (mDataBean != null) {
                    // The "00" type check comes first, so a course reminder is never shown as a
                    // leave request even if its leave status is set.
                    return "00".equals(mDataBean.getType()) ? NotificationType.TYPE_COURSE_REMIND :
                            (!TextUtils.isEmpty(mDataBean.getLeavestatus()) ? NotificationType.TYPE_ASK_FOR_LEAVE :
                                    NotificationType.TYPE_COURSE_ARRANGE_PLAN);
                }
            }
            return type;
        }
    }

    @Override
    protected int getLayoutId(int type) {
        switch (type) {
            case NotificationType.TYPE_PAYMENT:
                return R.layout.item_stu_payment_notification;
            case NotificationType.TYPE_COURSE_ARRANGE_PLAN:
                return R.layout.item_stu_course_arrange_plan;
            case NotificationType.TYPE_ASK_FOR_LEAVE:
                return R.layout.item_stu_ask_for_leave;
            case NotificationType.TYPE_COURSE_REMIND:
                return R.layout.item_stu_course_arrange_notification;
            case NotificationType.TYPE_CUSTOM:
                return R.layout.item_stu_all_notification;
            // TYPE_COURSE has no layout of its own, so a row that ends up with type 1 renders as
            // an empty footer.
            case NotificationType.TYPE_COURSE:
            default:
                return R.layout.footerview_empty;
        }
    }
}
