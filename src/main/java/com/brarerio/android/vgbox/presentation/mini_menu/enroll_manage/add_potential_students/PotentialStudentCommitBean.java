/*
 * Serializable holder for the fields of a potential-student form, apart from the custom options.
 * Every field is a String behind a plain getter and setter with no checks or conversion. The
 * exception is content, a nested ContentBean that getContent creates on first use. CustomOptions
 * is a separate static class with public fields, which CustomOptionAdapter reads row by row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import java.io.Serializable;

public class PotentialStudentCommitBean implements Serializable {

    private String studentId;
    private String age;
    private String phone;
    private String gender;
    private String grade;
    private String ageMon;
    /**
     * Stays null until getContent or setContent is called. getContent is the only accessor here
     * that never returns null.
     */
    private ContentBean content;
    private String ciltype;
    private String stuStatus;
    private String entryType;
    private String school;
    private String address;
    private String interest;
    private String customcontent;
    private String comeFrom;
    private String intentionCourse;
    private String intentionCourseId;
    private String priority;
    private String tips;
    private String followUid;
    private String followPerson;
    private String studentName;
    private String QQNumber;
    private String wechat;
    private String wechatImg;
    private String enrstucilcontent;

    /**
     * Getters return the stored reference as is, so an unset field reads as null.
     */
    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAgeMon() {
        return ageMon;
    }

    public String getCiltype() {
        return ciltype;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public ContentBean getContent() {
        // Lazily creates an empty ContentBean, so a caller can call
        // getContent().setTextContent(...) without a null check. The new object stays in the
        // field, and later calls return that same object.
        if (content == null) {
            content = new ContentBean();
        }
        return content;
    }

    public String getCustomcontent() {
        return customcontent;
    }

    public String getEnrstucilcontent() {
        return enrstucilcontent;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getFollowPerson() {
        return followPerson;
    }

    public String getFollowUid() {
        return followUid;
    }

    public String getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    public String getIntentionCourse() {
        return intentionCourse;
    }

    public String getIntentionCourseId() {
        return intentionCourseId;
    }

    public String getInterest() {
        return interest;
    }

    public String getPhone() {
        return phone;
    }

    public String getPriority() {
        return priority;
    }

    public String getQQNumber() {
        return QQNumber;
    }

    public String getSchool() {
        return school;
    }

    public String getStuStatus() {
        return stuStatus;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTips() {
        return tips;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatImg() {
        return wechatImg;
    }

    /**
     * Setters store the value unchanged. Null and empty strings are accepted.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeMon(String ageMon) {
        this.ageMon = ageMon;
    }

    public void setCiltype(String ciltype) {
        this.ciltype = ciltype;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    /**
     * Accepts null. The next getContent call then replaces it with a fresh empty ContentBean.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setCustomcontent(String customcontent) {
        this.customcontent = customcontent;
    }

    public void setEnrstucilcontent(String enrstucilcontent) {
        this.enrstucilcontent = enrstucilcontent;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setFollowPerson(String followPerson) {
        this.followPerson = followPerson;
    }

    public void setFollowUid(String followUid) {
        this.followUid = followUid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIntentionCourse(String intentionCourse) {
        this.intentionCourse = intentionCourse;
    }

    public void setIntentionCourseId(String intentionCourseId) {
        this.intentionCourseId = intentionCourseId;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setQQNumber(String QQNumber) {
        this.QQNumber = QQNumber;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStuStatus(String stuStatus) {
        this.stuStatus = stuStatus;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatImg(String wechatImg) {
        this.wechatImg = wechatImg;
    }

    /**
     * An inner, not static, class. Each instance holds a hidden reference to the
     * PotentialStudentCommitBean that created it and must be created through an outer instance.
     * Serializing it also writes that outer object.
     */
    public class ContentBean implements Serializable{

        /**
         * Text, image URL and image description are independent strings with no checks between
         * them.
         */
        private String textContent;
        private String imageUrl;
        private String imageDescription;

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
     * Static and not Serializable, unlike the two classes above. Its instances live in the list
     * given to CustomOptionAdapter, which reads all three fields on each bind.
     */
    public static class CustomOptions {
        /**
         * CustomOptionAdapter treats "00" as required. Any other value, null included, is treated
         * as optional.
         */
        public String optionNecessity;
        /**
         * Shown as the row's label.
         */
        public String optionTitle;
        /**
         * Null or empty is shown as an empty edit box.
         */
        public String optionContent;
    }

}
