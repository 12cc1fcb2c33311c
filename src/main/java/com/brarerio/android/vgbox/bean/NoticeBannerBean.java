/*
 * A plain holder for one notice banner. The constructor sets its five public String fields in
 * argument order, noticeType, stuName, orgName, courseName and content, and since they are public
 * they can be reassigned afterwards.
 */
package com.brarerio.android.vgbox.bean;

public class NoticeBannerBean {



    public String noticeType;

    public String stuName;
    public String orgName;
    public String courseName;
    public String content;

    public NoticeBannerBean(String noticeType, String stuName, String orgName, String courseName, String content) {
        this.noticeType = noticeType;
        this.stuName = stuName;
        this.orgName = orgName;
        this.courseName = courseName;
        this.content = content;
    }
}
