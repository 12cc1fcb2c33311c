/*
 * Collects the thirteen text fields of a course campaign: titles, intro texts, class time,
 * teachers, background image address, sharing options and target-crowd ids. Each is a String with
 * a matching getter and setter, no default and no checks, so every field starts null and keeps
 * whatever text was set. Coded fields such as showRange and ifShowAuthor are kept as text too, so
 * callers compare strings, not numbers.
 */
package com.brarerio.android.vgbox.bean;

public class CampaignCommitBean {
    private String basicSettings;          //基本设置
    private String bgUrl;          //移动端背景图地址
    private String classTime;          //上课时间
    private String courseIntro;          //课程简介
    private String courseTeachers;          //授课老师
    private String ifShowAuthor;          //是否公布谁分享了课程 00不公布 01公布
    private String orgIntro;          //机构介绍
    private String registrationNotice;          //报名须知
    private String showRange;          //分享范围 1：全网推广 2：圈子内部
    private String subTitle;          //副标题
    private String suitableCrowd;          //适合人群id 多个id，以逗号隔开
    private String syllabus;          //大纲
    private String title;          //主标题

    public String getBasicSettings() {
        return basicSettings;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getClassTime() {
        return classTime;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public String getCourseTeachers() {
        return courseTeachers;
    }

    /**
     * Returns the stored code text unchanged; null means neither 00 nor 01 was ever set.
     */
    public String getIfShowAuthor() {
        return ifShowAuthor;
    }

    public String getOrgIntro() {
        return orgIntro;
    }

    public String getRegistrationNotice() {
        return registrationNotice;
    }

    /**
     * No conversion happens, so a caller must test equals("1") or equals("2"); comparing with the
     * number 1 never matches a String.
     */
    public String getShowRange() {
        return showRange;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuitableCrowd() {
        return suitableCrowd;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public String getTitle() {
        return title;
    }

    public void setBasicSettings(String basicSettings) {
        this.basicSettings = basicSettings;
    }

    /**
     * Stores the address text as given; nothing checks that it is a valid or reachable address.
     */
    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public void setCourseTeachers(String courseTeachers) {
        this.courseTeachers = courseTeachers;
    }

    public void setIfShowAuthor(String ifShowAuthor) {
        this.ifShowAuthor = ifShowAuthor;
    }

    public void setOrgIntro(String orgIntro) {
        this.orgIntro = orgIntro;
    }

    public void setRegistrationNotice(String registrationNotice) {
        this.registrationNotice = registrationNotice;
    }

    public void setShowRange(String showRange) {
        this.showRange = showRange;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Takes the whole joined id text as one value; no splitting, trimming or duplicate removal is
     * done, so "3,5,5" is stored and returned exactly as "3,5,5".
     */
    public void setSuitableCrowd(String suitableCrowd) {
        this.suitableCrowd = suitableCrowd;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
