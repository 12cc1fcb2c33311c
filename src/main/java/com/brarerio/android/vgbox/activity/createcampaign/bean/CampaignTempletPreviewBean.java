/*
 * Carries the texts and image links a campaign template preview is built from, as fifteen String
 * fields, each with one plain getter and setter and no checks, so nulls and empty strings pass
 * through unchanged. Several sections come as a heading and a body held in separate fields. The
 * class uses default Java serialization, so the field names and types make up the stored form, and
 * renaming a field stops earlier serialized objects from being read back.
 */
package com.brarerio.android.vgbox.activity.createcampaign.bean;

import java.io.Serializable;

public class CampaignTempletPreviewBean implements Serializable{

    /**
     * bgUrl
     * 模板背景图片链接
     */
    private String bgUrl;
    /**
     * camTitle
     * 宣传页标题
     */
    private String camTitle;
    /**
     * camSubTitle
     * 宣传页副标题
     */
    private String camSubTitle;
    /**
     * orgIntro
     * 机构简介
     */
    private String orgIntro;
    /**
     * courseIntro
     * 课程简介
     */
    private String courseIntro;
    /**
     * teacherInfo
     * 讲师信息
     */
    private String teacherInfo;
    /**
     * teacherInfoTitle
     * 讲师介绍标题
     */
    private String teacherInfoTitle;
    /**
     * syllabus
     * 教学大纲
     */
    private String syllabus;
    /**
     * suitableCrowd
     * 适合人群文本内容
     */
    private String suitableCrowd;
    /**
     * suitableCrowdTitle
     * 适合人群标题
     */
    private String suitableCrowdTitle;
    /**
     * basicInfo
     * 基本信息
     */
    private String basicInfo;
    /**
     * registrationNotices
     * 报名须知
     */
    private String registrationNotices;
    /**
     * orgInfo
     * 机构信息
     */
    private String orgInfo;
    /**
     * contactPhone
     * 联系电话
     */
    private String contactPhone;
    /**
     * scanCode
     * 二维码图片链接
     */
    private String scanCode;

    /**
     * Getters are ordered by name, not by field order, and return the stored value as is,
     * including null when no setter has run.
     */
    public String getBasicInfo() {
        return basicInfo;
    }

    /**
     * Like scanCode, a link kept only as text; nothing in this class fetches or checks it.
     */
    public String getBgUrl() {
        return bgUrl;
    }

    public String getCamSubTitle() {
        return camSubTitle;
    }

    public String getCamTitle() {
        return camTitle;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public String getOrgIntro() {
        return orgIntro;
    }

    public String getRegistrationNotices() {
        return registrationNotices;
    }

    public String getScanCode() {
        return scanCode;
    }

    /**
     * Same pairing as teacherInfo: suitableCrowd holds the body and suitableCrowdTitle the
     * heading, each set on its own.
     */
    public String getSuitableCrowd() {
        return suitableCrowd;
    }

    public String getSuitableCrowdTitle() {
        return suitableCrowdTitle;
    }

    public String getSyllabus() {
        return syllabus;
    }

    /**
     * Body text of the teacher section; its heading lives in teacherInfoTitle and is set
     * independently, so either may be present without the other.
     */
    public String getTeacherInfo() {
        return teacherInfo;
    }

    public String getTeacherInfoTitle() {
        return teacherInfoTitle;
    }

    /**
     * Setters store the argument without trimming or validation, so passing null clears a field.
     */
    public void setBasicInfo(String basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCamSubTitle(String camSubTitle) {
        this.camSubTitle = camSubTitle;
    }

    public void setCamTitle(String camTitle) {
        this.camTitle = camTitle;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public void setOrgIntro(String orgIntro) {
        this.orgIntro = orgIntro;
    }

    public void setRegistrationNotices(String registrationNotices) {
        this.registrationNotices = registrationNotices;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public void setSuitableCrowd(String suitableCrowd) {
        this.suitableCrowd = suitableCrowd;
    }

    public void setSuitableCrowdTitle(String suitableCrowdTitle) {
        this.suitableCrowdTitle = suitableCrowdTitle;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTeacherInfoTitle(String teacherInfoTitle) {
        this.teacherInfoTitle = teacherInfoTitle;
    }
}
