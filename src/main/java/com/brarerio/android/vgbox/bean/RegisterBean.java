/*
 * Collects registration input as mutable String fields (organisation details, location, personal
 * data, referrer, identity-card data and several image paths), each behind a plain getter and
 * setter. No method derives, validates or links values, so callers may fill fields in any order,
 * and the object holds exactly what was last set. Being Serializable, it can travel in an Android
 * Bundle as one object.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the default UID is computed from the class
 * shape. It changes whenever fields or methods change, which makes older serialized forms
 * unreadable.
 */
public class RegisterBean implements Serializable {

    private String oname = ""; // 机构名称

    private String phone = ""; // 机构电话
    private String address = ""; // 机构地址

    /**
     * otype and otypenames are set independently; nothing here keeps the codes and names in step.
     */
    private String otype = ""; // 机构服务类型编码
    private String picurl = ""; // 机构logo
    private String otypenames = ""; // 机构服务类型名称

    private String province = ""; // 省
    private String city = ""; // 市

    private String gps = ""; // 机构坐标

    /**
     * The only storage behind getAge and setAge; there are no getBirthday or setBirthday methods.
     */
    private String birthday = "";

    private String sex = "";

    private String intro = "";

    private String recomfrom = ""; // 邀请人的uid

    private String recomname = ""; // 邀请人姓名（老师）
    private String recomphone = ""; // 邀请人手机号码

    private String code = ""; // 邀请码的code

    private String nick = "";

    /**
     * These three paths have no initialiser, so they are null until set, unlike the empty-string
     * defaults of the fields above.
     */
    private String headpath,
            /* 身份证反面照 */idconpath,
            /* 身份证正面照 */idfacepath;

    /**
     * Separate from idfacepath and idconpath; no method copies a path into these URL fields or
     * back.
     */
    private String idcardfaceurl = "";
    private String idcardconurl = "";
    private String idcardnum = "";

    /**
     * The five aptitu fields also lack initialisers and start as null, while aptitudeurl below
     * starts as an empty string.
     */
    private String aptitu1;
    private String aptitu2;
    private String aptitu3;
    private String aptitu4;
    private String aptitu5;

    private String aptitudeurl = "";

    private String manager = "";



    public String getAddress() {
        return address;
    }

    /**
     * Returns the birthday text unchanged; no age is computed here, so a caller that needs a
     * number must derive it.
     */
    public String getAge() {

        return birthday;
    }

    public String getAptitu1() {
        return aptitu1;
    }

    public String getAptitu2() {
        return aptitu2;
    }

    public String getAptitu3() {
        return aptitu3;
    }

    public String getAptitu4() {
        return aptitu4;
    }

    public String getAptitu5() {
        return aptitu5;
    }

    public String getAptitudeurl() {
        return aptitudeurl;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getGps() {
        return gps;
    }

    public String getHeadpath() {
        return headpath;
    }

    public String getIdcardconurl() {
        return idcardconurl;
    }

    public String getIdcardfaceurl() {
        return idcardfaceurl;
    }

    public String getIdcardnum() {
        return idcardnum;
    }

    public String getIdconpath() {
        return idconpath;
    }

    public String getIdfacepath() {
        return idfacepath;
    }

    public String getIntro() {
        return intro;
    }

    public String getManager() {
        return manager;
    }

    public String getNick() {
        return nick;
    }

    public String getOname() {
        return oname;
    }

    public String getOtype() {
        return otype;
    }

    public String getOtypenames() {
        return otypenames;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getProvince() {
        return province;
    }

    public String getRecomfrom() {
        return recomfrom;
    }

    public String getRecomname() {
        return recomname;
    }

    public String getRecomphone() {
        return recomphone;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Setters store the argument as given, with no trimming or validation; passing null replaces
     * the empty-string default with null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes the birthday field, so getAge returns exactly this string.
     */
    public void setAge(String birthday) {
        this.birthday = birthday;
    }

    public void setAptitu1(String aptitu1) {
        this.aptitu1 = aptitu1;
    }

    public void setAptitu2(String aptitu2) {
        this.aptitu2 = aptitu2;
    }

    public void setAptitu3(String aptitu3) {
        this.aptitu3 = aptitu3;
    }

    public void setAptitu4(String aptitu4) {
        this.aptitu4 = aptitu4;
    }

    public void setAptitu5(String aptitu5) {
        this.aptitu5 = aptitu5;
    }

    public void setAptitudeurl(String aptitudeurl) {
        this.aptitudeurl = aptitudeurl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;

    }

    public void setIdcardconurl(String idcardconurl) {
        this.idcardconurl = idcardconurl;
    }

    public void setIdcardfaceurl(String idcardfaceurl) {
        this.idcardfaceurl = idcardfaceurl;
    }

    public void setIdcardnum(String idcardnum) {
        this.idcardnum = idcardnum;
    }

    public void setIdconpath(String idconpath) {
        this.idconpath = idconpath;
    }

    public void setIdfacepath(String idfacepath) {
        this.idfacepath = idfacepath;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public void setOtypenames(String otypenames) {
        this.otypenames = otypenames;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Stored independently of recomname and recomphone; nothing here keeps the three referrer
     * fields consistent.
     */
    public void setRecomfrom(String recomfrom) {
        this.recomfrom = recomfrom;
    }

    public void setRecomname(String recomname) {
        this.recomname = recomname;
    }

    public void setRecomphone(String recomphone) {
        this.recomphone = recomphone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
