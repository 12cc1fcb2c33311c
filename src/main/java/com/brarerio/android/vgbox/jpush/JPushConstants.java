/*
 * Two-digit string codes for the notice types carried by JPushEvent; JPushAgent posts events with
 * the same literal values, for example "07" for dynamic messages and "08" for parent invites.
 * Codes 01 to 14 run in sequence, and the comments give the meaning of each one.
 */
package com.brarerio.android.vgbox.jpush;

public class JPushConstants {
    //访客数
    public static final String VISTOR = "01";
    //留言消息
    public static final String LEAVE_MESSAGE = "02";

    /**
     * "22" stands outside the 01 to 14 sequence, and JPushAgent posts no event with this code.
     */
    public static final String SINGLE_SIGN_ON = "22";

    //作息表
    public static final String CLASS_MANAGE = "03";
    //绑定信息
    public static final String BING_ORGAN = "04";
    //校园圈
    public static final String COMMUNITY = "05";
    //成长档案
    public static final String GROWTH_RECORD = "06";

    //消息动态
    public static final String DYNAMIC_MESSAGE = "07";
    //邀请家长
    public static final String NEW_INVITE = "08";
    //新消息/学校资讯
    public static final String NEW_INFOR = "09";
    //新分享
    public static final String NEW_SHARE = "10";
    //动态分享
    public static final String NEW_DY_SHARE = "11";
    //新动态留言消息
    public static final String NEW_DY_LEAVE_MESSAGE = "12";
    //新学员报名
    public static final String NEW_STUDENT_SIGNING= "13";
    //切换机构
    public static final String CHANGE_ORG= "14";

}
