/*
 * Notification type codes, each paired with the label shown for it. Every code from 00 to 19
 * appears exactly once, but not in declaration order. The shown label comes from the TEXT field,
 * not the heading above it; for example, CAMPAIGN (08) shows as 报名成功.
 */
package com.brarerio.android.vgbox.constant;

public @interface MsgNotificationType {
    /**续费类型**/
    String RENEW = "01";
    /**
     * This is the same text as PAY_TEXT, so mapping this label back to a code gives two matches,
     * 01 and 05.
     */
    String RENEW_TEXT = "缴费续费";

    /**上课提醒**/
    String ATTEND_CLASS = "00";
    String ATTEND_CLASS_TEXT = "上课提醒";

    /**调课通知**/
    String ADJUST_CLASS = "02";
    String ADJUST_CLASS_TEXT = "调课通知";

    /**放假通知**/
    String HOLIDAY = "03";
    String HOLIDAY_TEXT = "放假通知";

    /**考试通知**/
    String EXAM = "04";
    String EXAM_TEXT = "考试通知";

    /**交费续费**/
    String PAY = "05";
    String PAY_TEXT = "缴费续费";

    /**生日祝福**/
    String  BIRTHDAY = "06";
    String  BIRTHDAY_TEXT = "生日祝福";

    /**节日祝福**/
    String  FESTIVAL = "07";
    String  FESTIVAL_TEXT = "节日祝福";

    /**活动通知**/
    String  ACTIVITY_NOTIFICATION = "15";
    String  ACTIVITY_NOTIFICATION_TEXT = "活动通知";

    /**自定义提醒**/
    String CUSTOM = "10";
    String CUSTOM_TEXT = "自定义提醒";

    /**签到签退**/
    String SIGN_IN_OUT = "18";
    String SIGN_IN_OUT_TEXT = "签到签退";

    /**拼团退款**/
    String COLLAGE_COURSE_REFUND = "13";
    String COLLAGE_COURSE_REFUND_TEXT = "拼团退款";

    /**打卡消课**/
    String PUNCH_IN = "12";
    String PUNCH_IN_TEXT = "打卡消课";

    /**报名退款**/
    String CAMPAIGN_REFUND = "19";
    String CAMPAIGN_REFUND_TEXT = "报名退款";

    /**机构拼团**/
    String COLLAGE_COURSE_ORG = "09";
    /**
     * The label in use is this string, not the heading above it.
     */
    String COLLAGE_COURSE_ORG_TEXT = "学员参与拼团";

    /**报名**/
    String CAMPAIGN = "08";
    String CAMPAIGN_TEXT = "报名成功";

    /**拼团成功**/
    String COLLAGE_COURSE_NORMAL = "11";
    String COLLAGE_COURSE_NORMAL_TEXT = "拼团成功";

    /**短信邀请**/
    String INVITATION = "16";
    String INVITATION_TEXT = "短信邀请";

    /**潜在生源短信**/
    String POTENTIAL = "17";
    String POTENTIAL_TEXT = "潜在生源短信";

    /**拼团待遇**/
    String COLLAGE_COURSE_BENEFIT = "14";
    String COLLAGE_COURSE_BENEFIT_TEXT = "给予拼团待遇";
}
