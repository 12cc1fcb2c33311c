/*
 * Holds a notification draft as plain strings plus one nested content bean for text and images,
 * and is Serializable so a whole draft can travel as an Intent extra. Callers fill it through
 * setters. getContent() creates the content bean on first access, so text or images can be set
 * without a null check. Equality compares only a chosen subset of send-related fields plus the
 * content bean. Names, course, teacher, class and furlough times, reasons, payment id and alias
 * play no part in it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.text.TextUtils;

import java.io.Serializable;

public class NotificationCommitBean implements Serializable {
    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing
     * NotificationCommitBean, and Java serialization writes that enclosing bean along with it.
     * Instances made by getContent() belong to the bean that created them.
     */
    public class NotificationContentBean implements Serializable {
        private String imageDescription;
        /**
         * May hold several image URLs joined by the "!@#%&" sequence; the preview screen splits on
         * that sequence to build its image list.
         */
        private String imageUrl;
        private String textContent;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (o instanceof NotificationContentBean) {
                NotificationContentBean bean = (NotificationContentBean) o;
                if (TextUtils.equals(textContent, bean.getTextContent())
                    && TextUtils.equals(imageUrl, bean.getImageUrl())
                    && TextUtils.equals(imageDescription, bean.getImageDescription())
                    ) {
                    return true;
                } else {
                    return false;
                }
            }
            // Reached only for objects that are not a NotificationContentBean, where Object
            // identity gives false because the same-object case was handled above.
            return super.equals(o);
        }

        public String getImageDescription() {
            return imageDescription;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTextContent() {
            return textContent;
        }

        public void setImageDescription(String imageDescription) {
            this.imageDescription = imageDescription;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }
    }
    /**
     * paymentId, delflg, msgSyncPhone, sendClaNames, sendStNames and sendObjJson are carried but
     * not compared in equals, so changing only these keeps two drafts equal.
     */
    private String paymentId;
    private String fromType;
    /**
     * Stays null until getContent() or setContent() assigns it. equals reads this field directly,
     * so a null here still counts as "no content" there.
     */
    private NotificationContentBean content;
    private String id;
    private String customTitle;
    private String sendStatus;
    private String noticeType;
    private String sendTimeType;
    private String regularlySendTime;
    private String msgSync;
    private String msgSyncPhone;
    private String delflg;
    private String sendClaNames;
    private String sendStNames;
    private String sendObjJson;
    private String sendStIds;
    private String sendClaIds;

    /**
     * 课程标题
     */
    private String courseName;
    /**
     * 课程标题id
     */
    private String courseId;
    /**
     * 授课教师
     */
    private String teacherName;
    /**
     * 教师id
     */
    private String teacherId;
    /**
     * 上课时间
     */
    private String classStartTime;
    /**
     * 下课时间
     */
    private String classEndTime;
    /**
     * 教室场地
     */
    private String classAddress;

    private String renewalReason;
    private String discountsAbstract;
    //00 未选择发送对象  01 学员  02 班级
    private String receiverFlag;

    //放假时间
    private String furloughStartTime;
    private String furloughEndTime;

    /**
     * Like the course, teacher, time and reason fields above, alias is ignored by equals.
     */
    private String alias;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof NotificationCommitBean) {
            NotificationCommitBean bean = (NotificationCommitBean) o;
            // The content term reads the field rather than getContent(), so comparing never
            // creates a bean. Both null is equal. Null against an empty bean is not equal, because
            // the empty bean's equals returns false for null. Two empty beans are equal.
            if (TextUtils.equals(fromType, bean.getFromType())
                    && TextUtils.equals(id, bean.getId())
                    && TextUtils.equals(sendStatus, bean.getSendStatus())
                    && TextUtils.equals(noticeType, bean.getNoticeType())
                    && TextUtils.equals(customTitle, bean.getCustomTitle())
                    && (content == null ? bean.content == null : content.equals(bean.content))
                    && TextUtils.equals(sendTimeType, bean.getSendTimeType())
                    && TextUtils.equals(regularlySendTime, bean.getRegularlySendTime())
                    && TextUtils.equals(msgSync, bean.getMsgSync())
                    && TextUtils.equals(sendStIds, bean.getSendStIds())
                    && TextUtils.equals(sendClaIds, bean.getSendClaIds())
                    ) {
                return true;
            } else {
                return false;
            }
        }
        // Only non-NotificationCommitBean arguments get here, and Object identity returns false
        // for them.
        return super.equals(o);
    }

    public String getAlias() {
        return alias;
    }

    public String getClassAddress() {
        return classAddress;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    /**
     * Never returns null, but it changes state. If draft A never touched its content and draft B
     * called getContent() once without setting anything, A.equals(B) becomes false. The same
     * happens after merely reading content, as the preview does.
     */
    public NotificationContentBean getContent() {
        if (content == null) {
            content = new NotificationContentBean();
        }
        return content;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public String getDelflg() {
        return delflg;
    }

    public String getDiscountsAbstract() {
        return discountsAbstract;
    }

    public String getFromType() {
        return fromType;
    }

    public String getFurloughEndTime() {
        return furloughEndTime;
    }

    public String getFurloughStartTime() {
        return furloughStartTime;
    }

    public String getId() {
        return id;
    }

    public String getMsgSync() {
        return msgSync;
    }

    public String getMsgSyncPhone() {
        return msgSyncPhone;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getReceiverFlag() {
        return receiverFlag;
    }

    public String getRegularlySendTime() {
        return regularlySendTime;
    }

    public String getRenewalReason() {
        return renewalReason;
    }

    public String getSendClaIds() {
        return sendClaIds;
    }

    public String getSendClaNames() {
        return sendClaNames;
    }

    public String getSendObjJson() {
        return sendObjJson;
    }

    public String getSendStIds() {
        return sendStIds;
    }

    public String getSendStNames() {
        return sendStNames;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getSendTimeType() {
        return sendTimeType;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setClassAddress(String classAddress) {
        this.classAddress = classAddress;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    /**
     * Accepts null, which puts the draft back into the "no content" state for equals. The next
     * getContent() then makes a fresh empty bean.
     */
    public void setContent(NotificationContentBean content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setDelflg(String delflg) {
        this.delflg = delflg;
    }

    public void setDiscountsAbstract(String discountsAbstract) {
        this.discountsAbstract = discountsAbstract;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setFurloughEndTime(String furloughEndTime) {
        this.furloughEndTime = furloughEndTime;
    }

    public void setFurloughStartTime(String furloughStartTime) {
        this.furloughStartTime = furloughStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgSync(String msgSync) {
        this.msgSync = msgSync;
    }

    public void setMsgSyncPhone(String msgSyncPhone) {
        this.msgSyncPhone = msgSyncPhone;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setReceiverFlag(String receiverFlag) {
        this.receiverFlag = receiverFlag;
    }

    public void setRegularlySendTime(String regularlySendTime) {
        this.regularlySendTime = regularlySendTime;
    }

    public void setRenewalReason(String renewalReason) {
        this.renewalReason = renewalReason;
    }

    public void setSendClaIds(String sendClaIds) {
        this.sendClaIds = sendClaIds;
    }

    public void setSendClaNames(String sendClaNames) {
        this.sendClaNames = sendClaNames;
    }

    public void setSendObjJson(String sendObjJson) {
        this.sendObjJson = sendObjJson;
    }

    public void setSendStIds(String sendStIds) {
        this.sendStIds = sendStIds;
    }

    public void setSendStNames(String sendStNames) {
        this.sendStNames = sendStNames;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendTimeType(String sendTimeType) {
        this.sendTimeType = sendTimeType;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
