/*
 * Stores one group course draft as a DBFlow row. Each field marked @Column maps to a column of the
 * same name, and BaseModel supplies save and delete against DraftDatabase. The list adapter reads
 * only the title, the last edit time and the cover URL. Every other field has a plain getter and
 * setter that do no checking or conversion, so whatever text the create screen writes is what it
 * later reads back.
 */
package com.brarerio.android.vgbox.presentation.collage_course.draft;

import com.brarerio.android.vgbox.activity.createshare.drafts.DraftDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One stored draft of a group course, kept in DraftDatabase. Every field is stored as text as the
 * create screen holds it; the id is given by the database on the first save.
 */
@Table(database = DraftDatabase.class)
public class EventsCollageCourseDrafts extends BaseModel {

    /**
     * Has no setter, so code outside this package cannot change it. It is set only through this
     * package-private field. Because SQLite auto-increment keys start at 1, a value of 0 means the
     * draft has not been saved.
     */
    @PrimaryKey(autoincrement = true)
    long id;
    /**
     * Shown unchanged in the row's date field; nothing here parses it, so it keeps whatever format
     * the writer used.
     */
    @Column
    String lastEditTime;
    /**
     * Loaded with Glide in the list; null or empty falls back to the default image there.
     */
    @Column
    String bgUrl;
    /**
     * Null or empty makes the list show placeholder text instead.
     */
    @Column
    String title;
    /**
     * The start and end times are independent strings, so nothing here checks that the end comes
     * after the start.
     */
    @Column
    String endTime;
    @Column
    String startTime;
    /**
     * Kept as a string, like the other flags ifSendMsg and ifShowAuthor; whoever writes and reads
     * it must agree on the values used.
     */
    @Column
    String autoOffline;
    @Column
    String signedNumber;
    /**
     * Counts are stored as text. A reader that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    @Column
    String groupSize;
    /**
     * Prices are text as well, so nothing is rounded or converted on save; parsing is left to the
     * reader.
     */
    @Column
    String originPrice;
    @Column
    String benefitPrice;
    @Column
    String ifSendMsg;
    @Column
    String effectiveTime;
    @Column
    String courseIntro;
    @Column
    String suitableCrowd;
    @Column
    String courseTeachers;
    @Column
    String syllabus;
    @Column
    String registrationNotice;
    @Column
    String classTime;
    @Column
    String classAddress;
    @Column
    String contacts;
    @Column
    String contactPhone;
    @Column
    String orgLogo;
    /**
     * The org fields from orgLogo through orgInfo live only in this row; nothing here links them
     * to any other record.
     */
    @Column
    String orgName;
    @Column
    String orgLabel;
    @Column
    String orgAddress;
    @Column
    String orgPhone;
    @Column
    String orgInfo;
    @Column
    String showRange;
    @Column
    String ifShowAuthor;
    /**
     * syncOrgs and syncOrgListPosition are separate strings. Nothing here keeps them consistent
     * with each other, so a writer that changes one must update the other as well.
     */
    @Column
    String syncOrgs;
    @Column
    String syncOrgListPosition;

    /**
     * Callers use this to find or delete a stored draft; 0 marks a draft that was never inserted.
     */
    public long getId() {
        return id;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAutoOffline() {
        return autoOffline;
    }

    public void setAutoOffline(String autoOffline) {
        this.autoOffline = autoOffline;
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

    public String getIfSendMsg() {
        return ifSendMsg;
    }

    public void setIfSendMsg(String ifSendMsg) {
        this.ifSendMsg = ifSendMsg;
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

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLabel() {
        return orgLabel;
    }

    public void setOrgLabel(String orgLabel) {
        this.orgLabel = orgLabel;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public String getShowRange() {
        return showRange;
    }

    public void setShowRange(String showRange) {
        this.showRange = showRange;
    }

    public String getIfShowAuthor() {
        return ifShowAuthor;
    }

    public void setIfShowAuthor(String ifShowAuthor) {
        this.ifShowAuthor = ifShowAuthor;
    }

    public String getSyncOrgs() {
        return syncOrgs;
    }

    public void setSyncOrgs(String syncOrgs) {
        this.syncOrgs = syncOrgs;
    }

    public String getSyncOrgListPosition() {
        return syncOrgListPosition;
    }

    public void setSyncOrgListPosition(String syncOrgListPosition) {
        this.syncOrgListPosition = syncOrgListPosition;
    }
}
