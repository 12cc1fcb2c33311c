/*
 * Maps record type codes from growth-record detail data to layout ids and builds the matching view
 * holder for a layout id. type() turns a code string into a layout resource id. createViewHolder()
 * takes such an id back and picks the holder class, so the layout id serves as the list view type.
 * Empty, null and unknown codes fall back to the attendance layout.
 */
package com.brarerio.android.vgbox.activity.growthrecord.type;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.holder.AttendanceViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.BaseViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.ComRecordDetailViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.CommentViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.HomeworkViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.NotificationViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.PaymentRecordDeleteViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.PaymentRecordViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.RemindViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

public class NorGrowRecDetailTypeFactoryForList implements TypeFactory {

    /**
     * Passed to every holder this factory creates.
     */
    private Context context;

    public NorGrowRecDetailTypeFactoryForList(Context context) {
        this.context = context;
    }

    /**
     * Each view type value is a layout resource id; createViewHolder compares against these
     * fields.
     */
    private final int TYPE_RESOURCE_DETAIL_HOMEWORK = R.layout.list_item_growth_detail_homework;
    private final int TYPE_RESOURCE_DETAIL_NOTIFICATION = R.layout.list_item_growth_detail_notification;
    private final int TYPE_RESOURCE_DETAIL_REMIND = R.layout.list_item_growth_detail_remind;
    private final int TYPE_RESOURCE_DETAIL_COMMENT = R.layout.list_item_growth_detail_comment;
    private final int TYPE_RESOURCE_DETAIL_ATTENDANCE = R.layout.list_item_growth_detail_attendance;
    private final int TYPE_RESOURCE_DETAIL_PAYMENT_RECORD = R.layout.list_item_growth_detail_payment_record;
    private final int TYPE_RESOURCE_DETAIL_REPLY= R.layout.list_item_reply_message;
    private final int TYPE_RESOURCE_DELETE_PAYMENT_RECORD = R.layout.list_item_growth_detail_delete_payment_record;

    /**
     * Ids are compared in order with ==. An id matching none gets a ComRecordDetailViewHolder, the
     * same class as the reply layout.
     */
    @Override
    public BaseViewHolder createViewHolder(int type, View view) {
        if (type == TYPE_RESOURCE_DETAIL_HOMEWORK)
            return new HomeworkViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_NOTIFICATION)
            return new NotificationViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_ATTENDANCE)
            return new AttendanceViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_PAYMENT_RECORD)
            return new PaymentRecordViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_REMIND)
            return new RemindViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_COMMENT)
            return new CommentViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DETAIL_REPLY)
            return new ComRecordDetailViewHolder(context, view);
        else if (type == TYPE_RESOURCE_DELETE_PAYMENT_RECORD)
            return new PaymentRecordDeleteViewHolder(context, view);

        else return new ComRecordDetailViewHolder(context, view);
    }

    @Override
    public int type(String type) {
        // Null or empty codes return attendance here, before the switch, which would throw
        // NullPointerException on a null string.
        if (StringUtils.isEmptyString(type))
            return TYPE_RESOURCE_DETAIL_ATTENDANCE;

        // Example: "08" gives the delete-payment layout and then a PaymentRecordDeleteViewHolder;
        // "01" or "07" gives the attendance layout and an AttendanceViewHolder.
        switch (type) {
            case "03":
                //本次作业
                return TYPE_RESOURCE_DETAIL_HOMEWORK;
            case "04":
                //本次通知
                return TYPE_RESOURCE_DETAIL_NOTIFICATION;
            case "05":
                //老师提醒
                return TYPE_RESOURCE_DETAIL_REMIND;
            case "06":
                //消费记录
                return TYPE_RESOURCE_DETAIL_PAYMENT_RECORD;
            case "08":
                //删除充值
                return TYPE_RESOURCE_DELETE_PAYMENT_RECORD;
            // "09" and "02" share the comment layout and its holder.
            case "09":
            case "02":
                //获取评论
                return TYPE_RESOURCE_DETAIL_COMMENT;
            default:
                return TYPE_RESOURCE_DETAIL_ATTENDANCE;
        }
    }

}
