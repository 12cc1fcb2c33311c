/*
 * Holds two-digit string codes naming which module an uploaded image belongs to, from circle posts
 * and org banners to feedback. Unlike ScaleConstants and SubStringIndex, its Target also allows
 * parameters. Codes are compared as strings, so "01" and "1" are different values.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.CONSTRUCTOR,ElementType.LOCAL_VARIABLE,ElementType.PARAMETER})
public @interface UploadImageMid {

    /**
     * 空
     */
    String NONE = "";

    /**
     * 圈子
     */
    String CIRLE = "01";

    /**
     * 机构banner
     */
    String ORG_BANNER = "02";

    /**
     * 机构简介
     */
    String ORG_INTRO = "03";

    /**
     * 教师简介
     */
    String TEACHER_INTRO = "04";

    /**
     * 学生列表_基本信息
     */
    String STUDENT_INTRO = "05";

    /**
     * 课程大图
     */
    String COURSE = "06";

    /**
     * 产品信息
     */
    String PRODUCT = "07";

    String SMART_POST = "12";

    /**
     * 话题录制
     */
    String TOPIC = "24";

    /**
     * 论坛
     */
    String FORUM = "25";

    /**
     * 机构首页相关信息
     */
    String MAIN_ORG_INFO = "26";

    /**
     * 合作伙伴
     */
    String PARTENER = "27";

    /**
     * 机构Logo
     */
    String ORG_LOGO = "28";

    /**
     * 客管助手
     */
    String STU_CALL = "29";

    /**
     * 点评
     */
    String ORG_INTERACT = "30";

    /**
     * 添加订正
     */
    String ADD_CLAIM = "31";

    /**
     * 反馈
     */
    String FEEDBACK = "32";
}
