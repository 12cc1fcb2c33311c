/*
 * Holds the string keys used to count app actions, one per field, with the Javadoc above a field
 * naming the action. Fields of an annotation type are implicitly public static final, so callers
 * read them directly, as in BuryPointFunctionId.VGBOX_ADD_CLASS. As compile-time constants, their
 * values are copied into each class that reads them, so changing a value needs every user to be
 * rebuilt.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention drops the annotation after compilation, and the Target list limits where it may
 * be placed. The string constants still work at run time because their values are inlined where
 * they are read.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE,ElementType.PARAMETER,ElementType.CONSTRUCTOR,ElementType.FIELD})
public @interface BuryPointFunctionId{

    /**
     * 活跃用户设备
     */
    String VGBOX_ACTIVE_USER = "appUserActive";
    /**
     * 已读消息数量
     */
    String VGBOX_SEND_OR_READ_IM_MSG = "appOrgIM";
    /**
     * 显示机构增值服务版本号
     */
    String VGBOX_GUARANTEE_ORG = "appGuaranteeOrg";
    /**
     * 使用招生统计
     */
    String VGBOX_USE_RECRUIT_STUDENTS= "appOrgRecruitStu";
    /**
     * 使用日报总结功能
     */
    String VGBOX_USE_DAILY_SUMMARY= "appOrgSmmaryDay";
    /**
     * 小班动态发送量
     */
    String VGBOX_ORG_ADD_SHARE= "appOrgCircle";
    /**
     * 学员签到
     */
    String VGBOX_STU_SIGN_UP= "appStuSignup";
    /**
     * 记录学员考勤量
     */
    String VGBOX_ADD_STU_ATTENDANCE= "appStuAttendance";
    // These three keys have no Javadoc, so the field name and its string are the only record, e.g.
    // VGBOX_ADD_PARENT stands for appAddStuFamily.
    String VGBOX_ADD_PARENT= "appAddStuFamily";
    String VGBOX_ADD_PAY_RECORD= "appAddStuPayRecord";
    String VGBOX_STU_APPOINMENT_COURSE= "appStuAppointmentCourse";
    /**
     * 新增班级量
     */
    String VGBOX_ADD_CLASS= "appAddClass";
    /**
     * 新增教师
     */
    String VGBOX_ADD_TEACHERS= "appAddTeacher";
    /**
     * 教师家长通知发送量
     */
    String VGBOX_SEND_NOTICE= "appSendNotice";
    /**
     * 新增课程量
     */
    String VGBOX_STU_BUY_NEW_COURSE= "appStuPayCourse";
    // All three keys are different strings, so each counts separately: this one,
    // VGBOX_STU_BUY_NEW_COURSE above and VGBOX_STU_PAY_COURSE below.
    String VGBOX_STU_RENEW= "appStuPay";

    /**
     * 教师布置作业
     */
    String VGBOX_SEND_HOMEWORK= "appTask";
    /**
     * 每日一考
     */
    String VGBOX_SEND_DAILY_EXAMNATION= "appOneQuestion";
    String VGBOX_STU_PAY_COURSE= "appAddStuPay";
    /**
     * 写成长记录
     */
    String VGBOX_SEND_OTHER_GROWTH_RECORD= "appSendGrowup";
    /**
     * 添加班级通知
     */
    String VGBOX_ADD_CLASS_NOTICE= "appOrgNotice";
    // The campaign, assemble and news keys come in threes, one each for adding, visitors and
    // sharing, and all three share one prefix.
    String VGBOX_ADD_CAMPAIGN = "appEnrollActivities";
    String VGBOX_CHECK_CAMPAIGN_VISITORS = "appActivitiesVisitor";
    String VGBOX_SHARE_CAMPAIGN = "appActivitiesShare";
    String VGBOX_ADD_COLLAGE_COURSE = "appAssemble";
    String VGBOX_CHECK_COLLAGE_VISITOR = "appAssembleVisitor";
    String VGBOX_SHARE_COLLAGE_COURSE = "appAssembleShare";
    String VGBOX_ADD_NEWS = "appNews";
    String VGBOX_CHECK_NEWS_VISITOR = "appNewsVisitor";
    String VGBOX_SHARE_NEWS = "appNewsShare";
    String VGBOX_STU_SIGN_UP_PAY = "appStuSignupPay";
    String VGBOX_CHECK_VISITORS = "appOrgVisitor";
    String VGBOX_STU_SIGN_PAY_CAMPAIGN= "appAssembleStuPay";
    String VGBOX_SEND_COMMENT = "appSendComment";
}
