/*
 * Mutable form model for a course listing: background, title, time window, group and price
 * settings, course texts, class time and place, contacts, visibility and messaging options,
 * organisation details and edit state. Setters store their argument unchanged, and nothing here
 * checks time order, price relations or number formats. All fields are public, and five
 * organisation fields have setters but no getters, so they are read directly.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CollageCourseCommitBean implements Serializable {
    public String bgUrl;
    public String title;
    public String startTime;
    public String endTime;
    /**
     * Counts are kept as strings, so signedNumber and groupSize must be parsed before they can be
     * compared.
     */
    public String signedNumber;
    public String groupSize;
    /**
     * originPrice and benefitPrice are strings, while separatePurchasePrice below is a primitive
     * double, so comparing the three needs parsing, and an unset separate price reads as 0.0.
     */
    public String originPrice;
    public String benefitPrice;
    public double separatePurchasePrice;
    public String effectiveTime;
    public String courseIntro;
    public String suitableCrowd;
    public String courseTeachers;
    public String syllabus;
    public String registrationNotice;
    public String classTime;
    public String classAddress;
    /**
     * One string holds the location pair, in whatever format the setter receives.
     */
    public String classLonLat;
    public String contacts;
    public String contactPhone;
    public String showRange;
    /**
     * Option fields such as ifSendMsg, showRange and the authority settings are strings rather
     * than booleans, so nothing here restricts their values.
     */
    public String ifSendMsg;
    public String msgPhone;
    public String attendAuthority;
    public String startAuthority;
    public String ifShowAuthor;
    public String syncOrg;
    public String autoOffline;
    /**
     * orgInfo has a getter, but orgLogo through orgPhone below can only be set through methods and
     * are read through the public fields.
     */
    public String orgInfo;
    public String orgLogo;
    public String orgName;
    public String orgLabel;
    public String orgAddress;
    public String orgPhone;
    public String synid;
    /**
     * The only field with an initial value: a fresh bean reports "00" here, while every other
     * string field starts as null.
     */
    public String timeChange = "00";
    /**
     * Defaults to false until it is set.
     */
    public boolean reeditFlg;
    public String updateType;

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignedNumber() {
        return signedNumber;
    }

    public void setSignedNumber(String signedNumber) {
        this.signedNumber = signedNumber;
    }

    public String getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(String groupSize) {
        this.groupSize = groupSize;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(String benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    public double getSeparatePurchasePrice() {
        return separatePurchasePrice;
    }

    public void setSeparatePurchasePrice(double separatePurchasePrice) {
        this.separatePurchasePrice = separatePurchasePrice;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public String getSuitableCrowd() {
        return suitableCrowd;
    }

    public void setSuitableCrowd(String suitableCrowd) {
        this.suitableCrowd = suitableCrowd;
    }

    public String getCourseTeachers() {
        return courseTeachers;
    }

    public void setCourseTeachers(String courseTeachers) {
        this.courseTeachers = courseTeachers;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public String getRegistrationNotice() {
        return registrationNotice;
    }

    public void setRegistrationNotice(String registrationNotice) {
        this.registrationNotice = registrationNotice;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public String getClassAddress() {
        return classAddress;
    }

    public void setClassAddress(String classAddress) {
        this.classAddress = classAddress;
    }

    public String getClassLonLat() {
        return classLonLat;
    }

    public void setClassLonLat(String classLonLat) {
        this.classLonLat = classLonLat;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getShowRange() {
        return showRange;
    }

    public void setShowRange(String showRange) {
        this.showRange = showRange;
    }

    public String getIfSendMsg() {
        return ifSendMsg;
    }

    public void setIfSendMsg(String ifSendMsg) {
        this.ifSendMsg = ifSendMsg;
    }

    public String getMsgPhone() {
        return msgPhone;
    }

    public void setMsgPhone(String msgPhone) {
        this.msgPhone = msgPhone;
    }

    public String getAttendAuthority() {
        return attendAuthority;
    }

    public void setAttendAuthority(String attendAuthority) {
        this.attendAuthority = attendAuthority;
    }

    public String getStartAuthority() {
        return startAuthority;
    }

    public void setStartAuthority(String startAuthority) {
        this.startAuthority = startAuthority;
    }

    public String getIfShowAuthor() {
        return ifShowAuthor;
    }

    public void setIfShowAuthor(String ifShowAuthor) {
        this.ifShowAuthor = ifShowAuthor;
    }

    public String getSyncOrg() {
        return syncOrg;
    }

    public void setSyncOrg(String syncOrg) {
        this.syncOrg = syncOrg;
    }

    public String getAutoOffline() {
        return autoOffline;
    }

    public void setAutoOffline(String autoOffline) {
        this.autoOffline = autoOffline;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    /**
     * A setter with no matching getter; the value is read from the public orgLogo field, and the
     * next four setters work the same way.
     */
    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgLabel(String orgLabel) {
        this.orgLabel = orgLabel;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public String getSynid() {
        return synid;
    }

    public void setSynid(String synid) {
        this.synid = synid;
    }

    /**
     * Returns "00" until setTimeChange or a direct write replaces it.
     */
    public String getTimeChange() {
        return timeChange;
    }

    public void setTimeChange(String timeChange) {
        this.timeChange = timeChange;
    }

    public boolean isReeditFlg() {
        return reeditFlg;
    }

    public void setReeditFlg(boolean reeditFlg) {
        this.reeditFlg = reeditFlg;
    }

    public String getUpdateType() {
        return updateType;
    }

    /**
     * Stored as given; passing null clears it.
     */
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
}
