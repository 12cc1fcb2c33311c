/*
 * Maps growth-record type codes to one of six list layouts, and every layout gets the same
 * ComRecordViewHolder. type() picks the layout id from the code, defaulting to attendance, and
 * createViewHolder() ignores the id it is given.
 */
package com.brarerio.android.vgbox.activity.growthrecord.type;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.holder.BaseViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.ComRecordViewHolder;

public class NorGrowRecTypeFactoryForList implements TypeFactory {

    private Context context;

    public NorGrowRecTypeFactoryForList(Context context) {
        this.context = context;
    }

    private final int TYPE_RESOURCE_ATTENDANCE = R.layout.list_item_growth_attendance;
    private final int TYPE_RESOURCE_HOMEWORK = R.layout.list_item_growth_homework;
    private final int TYPE_RESOURCE_NOTIFICATION = R.layout.list_item_growth_notification;
    private final int TYPE_RESOURCE_REMIND = R.layout.list_item_growth_remind;
    private final int TYPE_RESOURCE_COMMENT = R.layout.list_item_growth_comment;
    private final int TYPE_RESOURCE_PAYMENT = R.layout.list_item_growth_payment;


    @Override
    public BaseViewHolder createViewHolder(int type, View view) {
        // One holder class receives views from all six layouts.
        return new ComRecordViewHolder(context, view);
    }

    @Override
    public int type(String type) {
        // There is no empty check here: a null code throws NullPointerException from the switch,
        // and "" falls to attendance. Example: "06" gives the payment layout; "07" gives
        // attendance.
        switch (type) {
            case "03":
                //作业
                return TYPE_RESOURCE_HOMEWORK;
            case "04":
                //通知
                return TYPE_RESOURCE_NOTIFICATION;
            case "05":
                //老师提醒
                return TYPE_RESOURCE_REMIND;
            case "06":
                //扣费记录
                return TYPE_RESOURCE_PAYMENT;
            case "02":
            case "09":
                //获取评论
                return TYPE_RESOURCE_COMMENT;
            default:
                //其他(打卡，消费记录）考勤
                return TYPE_RESOURCE_ATTENDANCE;
        }
    }

}
