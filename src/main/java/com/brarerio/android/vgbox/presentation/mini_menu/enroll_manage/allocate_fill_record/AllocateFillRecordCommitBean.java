/*
 * Holds one follow-up record form as plain strings plus a nested content object. The presenter
 * takes this object from the view, writes uploaded image URLs into its content, then reads the
 * fields one by one into a request map. getContent creates the content lazily, so callers can set
 * text and image fields without a null check, and the presenter can always serialize it to JSON.
 * Apart from that lazy creation, every accessor only stores or returns its field unchanged.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import java.io.Serializable;

/**
 * The outer bean does not implement Serializable; only the nested ContentBean declares it.
 */
public class AllocateFillRecordCommitBean {
    private String stuStatus;
    /**
     * When this is null or empty, the presenter sends the user's current organisation id instead,
     * so leaving it unset does not drop the parameter.
     */
    private String orgid;
    /**
     * Sent as followuid on every commit, even when null, because the presenter does not check it
     * first.
     */
    private String followUid;
    /**
     * Null or empty values of this and the other optional fields are left out of the request
     * entirely rather than sent blank.
     */
    private String priority;
    private String followTime;
    private String followMethod;
    private String followMethodId;
    private String auditionTime;
    private String auditionCourse;
    private String auditionCourseId;
    private String signUpTime;
    private String signUpCourse;
    private String signUpCourseId;
    private String payMoney;
    private String belongUid;
    /**
     * Stays null until the first getContent call; setContent(null) resets it, so the next
     * getContent creates a fresh empty instance.
     */
    private ContentBean mContentBean;
    /**
     * Unlike tips and the other optional fields, this is always added to the request, even when
     * empty.
     */
    private String nextFollowTime;
    private String tips;
    /**
     * Sent under the key enrstuid without an emptiness check.
     */
    private String stuId;
    /**
     * The presenter tests this with StringUtils.isEmptyString rather than TextUtils, and sends it
     * without further processing.
     */
    private String systemstu;
    private String followPerson;
    private String belongName;
    private String nextFollowTimeHint;

    public String getStuStatus() {
        return stuStatus;
    }

    public void setStuStatus(String stuStatus) {
        this.stuStatus = stuStatus;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getFollowUid() {
        return followUid;
    }

    public void setFollowUid(String followUid) {
        this.followUid = followUid;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollowMethod() {
        return followMethod;
    }

    public void setFollowMethod(String followMethod) {
        this.followMethod = followMethod;
    }

    public String getFollowMethodId() {
        return followMethodId;
    }

    public void setFollowMethodId(String followMethodId) {
        this.followMethodId = followMethodId;
    }

    public String getAuditionTime() {
        return auditionTime;
    }

    public void setAuditionTime(String auditionTime) {
        this.auditionTime = auditionTime;
    }

    public String getAuditionCourse() {
        return auditionCourse;
    }

    public void setAuditionCourse(String auditionCourse) {
        this.auditionCourse = auditionCourse;
    }

    public String getAuditionCourseId() {
        return auditionCourseId;
    }

    public void setAuditionCourseId(String auditionCourseId) {
        this.auditionCourseId = auditionCourseId;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public String getSignUpCourse() {
        return signUpCourse;
    }

    public void setSignUpCourse(String signUpCourse) {
        this.signUpCourse = signUpCourse;
    }

    public String getSignUpCourseId() {
        return signUpCourseId;
    }

    public void setSignUpCourseId(String signUpCourseId) {
        this.signUpCourseId = signUpCourseId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Never returns null, so the presenter's JSON encoding and its image-URL write both work on a
     * bean whose content was never set.
     */
    public ContentBean getContent() {
        if (mContentBean == null){
            mContentBean = new ContentBean();
        }
        return mContentBean;
    }

    public void setContent(ContentBean mContentBean) {
        this.mContentBean = mContentBean;
    }

    public String getNextFollowTime() {
        return nextFollowTime;
    }

    public void setNextFollowTime(String nextFollowTime) {
        this.nextFollowTime = nextFollowTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getSystemstu() {
        return systemstu;

    }

    public void setSystemstu(String systemstu) {
        this.systemstu = systemstu;
    }

    /**
     * A non-static inner class, so an instance can only be built through an outer bean, as
     * getContent does.
     */
    public class ContentBean implements Serializable {
        private String textContent;
        /**
         * After an upload, the presenter stores the returned URLs here joined with commas, for
         * example "u1,u2", replacing any earlier value.
         */
        private String imageUrl;
        private String imageDescription;

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageDescription() {
            return imageDescription;
        }

        public void setImageDescription(String imageDescription) {
            this.imageDescription = imageDescription;
        }
    }

    public String getFollowPerson() {
        return followPerson;
    }

    public void setFollowPerson(String followPerson) {
        this.followPerson = followPerson;
    }

    public String getBelongUid() {
        return belongUid;
    }

    public void setBelongUid(String belongUid) {
        this.belongUid = belongUid;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public String getNextFollowTimeHint() {
        return nextFollowTimeHint;
    }

    public void setNextFollowTimeHint(String nextFollowTimeHint) {
        this.nextFollowTimeHint = nextFollowTimeHint;
    }
}
