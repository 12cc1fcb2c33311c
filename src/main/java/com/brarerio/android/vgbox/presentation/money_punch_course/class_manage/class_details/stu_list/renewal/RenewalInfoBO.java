/*
 * Copies one RenewalBean, field by field, into a flat record whose fields are all strings. Numbers
 * become strings through String.valueOf, and a few values are derived or scaled on the way. A null
 * bean gives a record whose fields are all null.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.text.TextUtils;

import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.util.CommonUtil;

public class RenewalInfoBO {

    public String purchasenum;
    public String largess;
    public String cause;
    public String ttnameid;
    public String time;
    public String paymentid;
    public String flg;
    public String backup;
    public String pmethod;
    public String courseid;
    public String handletime;
    public String actualmoney;
    public String typesign;
    public String discount;
    public String reducemoney;
    public String paytime;
    public String stid;
    public String courseprice;
    public String cilid;
    public String overtime;
    public String ascription;
    public String starttime;

    public static RenewalInfoBO transferFromRenewalBean(RenewalBean item) {
        RenewalInfoBO model = new RenewalInfoBO();
        if(item != null) {
            model.stid = item.stid;
            model.cilid = item.cilid;
            model.cause = item.discountType;
            // typesign comes from item.typeSign, while the date branch below tests
            // courseModeBean.typesign.
            model.typesign = item.typeSign;
            model.largess = String.valueOf(item.giveClassHour);
            // When isOnTime is true, both startTime and endTime are sent. Otherwise only an end
            // date is sent, taken from validityTime when it is set and from endTime when it is
            // not.
            if(CommonUtil.isOnTime(item.courseModeBean.typesign)){
                model.starttime = item.startTime;
                model.overtime = item.endTime;
            }else{
                model.overtime = item.endTime;
                if (!TextUtils.isEmpty(item.validityTime)){
                    model.overtime = item.validityTime;
                }
            }
            model.flg = item.renewalFlg;
            try {
                // time is the total of hour times buyCount; for example, "10" and 3 give "30". A
                // hour value that is not numeric, or is null, is copied as it stands.
                int originalHour = Integer.valueOf(item.courseModeBean.hour);
                model.time = String.valueOf(originalHour * item.buyCount);
            } catch (NumberFormatException e){
                model.time = item.courseModeBean.hour;
            }
            model.pmethod = item.payMethod;
            //paytime 需要填吗？
            model.paytime = null;
            model.backup = item.backup;
            // This is the price calculateMoeny stored on the bean when the row was bound.
            model.actualmoney = String.valueOf(item.actualmoney);

            model.paymentid = item.paymentId;
            model.ttnameid = item.handlePersonId;
            model.ascription = item.belongerId;
            model.courseprice = String.valueOf(item.courseModeBean.money);
            // discount is held in tenths and sent scaled by ten, so 8 becomes 80.
            model.discount = String.valueOf(item.discount*10);
            model.reducemoney = String.valueOf(item.reducemoney);
            model.courseid = item.courseId;
            model.handletime = item.handleDate;
            model.purchasenum = String.valueOf(item.buyCount);
            model.status = item.status;
        }
        return model;
    }


    /**
     * Filled from item.status by transferFromRenewalBean.
     */
    public String status;
}
