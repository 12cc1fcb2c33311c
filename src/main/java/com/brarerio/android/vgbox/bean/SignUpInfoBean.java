/*
 * Holds one sign-up record as eighteen private fields, seventeen Strings and one double, each with
 * a plain getter and setter. The class implements Serializable and declares no constructor, so the
 * default no-argument constructor creates an instance with every String null and the fee at 0.0.
 * Setters then fill it in any order.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class SignUpInfoBean implements Serializable{

    private String newsId;
    private String backup;
    private String operatorPhone;
    private String grade;
    private String signerPhone;
    private String signerGender;
    private String operatorName;
    private String payType;
    private String campaignOrgId;
    private String school;
    /**
     * signerAge is a String rather than a number, so callers parse it themselves. They must handle
     * null, empty or non-numeric text, which Integer.parseInt rejects with NumberFormatException.
     */
    private String signerAge;
    private String signType;
    private String signChannel;
    private String signerName;
    private String activityId;
    /**
     * signUpFee is the only numeric field. It reads 0.0 until set and carries the usual binary
     * rounding of double, so convert it to BigDecimal before summing fees.
     */
    private double signUpFee;
    /**
     * billno and billid are Strings here, the same type as in BillInfoBean, so values can be
     * copied across without conversion.
     */
    private String billno;
    private String billid;

    public String getNewsId() {
        return newsId;
    }

    public String getBackup() {
        return backup;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public String getGrade() {
        return grade;
    }

    public String getSignerPhone() {
        return signerPhone;
    }

    public String getSignerGender() {
        return signerGender;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPayType() {
        return payType;
    }

    public String getCampaignOrgId() {
        return campaignOrgId;
    }

    public String getSchool() {
        return school;
    }

    public String getSignerAge() {
        return signerAge;
    }

    public String getSignType() {
        return signType;
    }

    public String getSignChannel() {
        return signChannel;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getActivityId() {
        return activityId;
    }

    public double getSignUpFee() {
        return signUpFee;
    }

    public String getBillno() {
        return billno;
    }

    public String getBillid() {
        return billid;
    }

    /**
     * Setters store their arguments unchecked, and no field is required, so an instance may be
     * serialized with any of them null.
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSignerPhone(String signerPhone) {
        this.signerPhone = signerPhone;
    }

    public void setSignerGender(String signerGender) {
        this.signerGender = signerGender;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCampaignOrgId(String campaignOrgId) {
        this.campaignOrgId = campaignOrgId;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSignerAge(String signerAge) {
        this.signerAge = signerAge;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignChannel(String signChannel) {
        this.signChannel = signChannel;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setSignUpFee(double signUpFee) {
        this.signUpFee = signUpFee;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }
}
