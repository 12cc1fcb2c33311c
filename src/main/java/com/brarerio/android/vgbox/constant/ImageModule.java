/*
 * Two-digit string codes tag an image with the module it belongs to. Codes are not declared in
 * numeric order. SMART_POST and COMMUNITY both hold 12, so a switch over these constants cannot
 * list both as cases, and code 12 alone cannot tell them apart. Fields after the divider are
 * grouped as enrollment-system modules.
 */
package com.brarerio.android.vgbox.constant;

public @interface ImageModule {

    String DEFAULT = "";

    /**
     * 机构封面，相册
     */
    String ORG_BANNER = "02";

    /**
     * 机构介绍
     */
    String ORG_INTRO = "03";

    /**
     * 教育训练的老师介绍（机构课程其他设置-老师介绍）
     */
    String TEACHER_INTRO = "04";

    /**
     * 教育训练的学员介绍（机构课程其他设置-学员介绍）
     */
    String STUDENT_INTRO = "05";

    /**
     * 课程
     */
    String COURSE = "06";

    /**
     * 产品
     */
    String PRODUCT = "07";

    /**
     * 资讯
     */
    String NEWS = "08";

    /**
     * 活动
     */
    String CAMPAIGN = "09";

    /**
     * 拼团课程
     */
    String COLLAGE_COURSE = "10";

    /**
     * 每日一考
     */
    String DAILY_EXAMINATION = "11";

    /**
     * 智能海报(VFP)
     */
    String INTELLIGENT_POSTER = "20";

    /**
     * 小助手意见反馈
     */
    String FEED_BACK = "23";
    /**
     * ORG_LOGO takes 28. None of the enrollment codes below reuses a code from this first block:
     * 02 to 11, 20, 23 or 28.
     */
    String ORG_LOGO = "28";


    /****************************以下为报名系统的模块*****************************************/

    String ENROLL_MANAGE = "19";
    /**
     * 通知
     */
    String NOTIFICATION = "18";
    /**
     * 学员个人信息
     */
    String PERSON_INFO = "21";
    /**
     * 我的机构信息
     */
    String ORG_COMMENT ="22";

    /**
     * 机构总体介绍头部banner
     */
    String MAIN_ORG_INFO = "26";

    /**
     * 监护人、老师电话
     */
    String PERSON_CALL = "29";

    /**
     * 学员上课提醒
     */
    String REMIND = "16";


    /**
     * 智能拍照
     */
    String SMART_POST = "12";
    /**
     * 班级动态
     */

    String CLASS_IMAGE = "14";
    /**
     * 发通知通用模块，保存图片使用
     */
    String NOTICE = "15";

    /**
     * CLASS_MANAGE takes 33, and 34 to 39 are used further down, so check any new module code
     * against the full list first.
     */
    String CLASS_MANAGE = "33";

    /**
     * 排课表
     */
    String COURSE_SCHEDULE = "35";

    /**
     * 通用公告(多版本切换消息)
     */
    String BULLETIN_BOARD = "36";

    /**
     * 机构动态论坛
     */
    String FORUM = "37";
    /**
     * 优Mall
     */
    String ONLINE_MALL = "38";

    /**
     * 机构动态
     */
    String ORG_DYNAMICS = "39";

    /**
     * 通用社区(招生,日报,日记)
     */
    String COMMUNITY = "12";

    /**
     * 收入统计
     */
    String INCOME_STATISTIC = "34";
}
