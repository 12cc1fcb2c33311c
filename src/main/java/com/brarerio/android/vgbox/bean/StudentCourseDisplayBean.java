/*
 * Holds a list of DataBean course entries and one PayInfoBean package record as public fields that
 * also have getter and setter pairs, so both paths reach the same value. The sample in the class
 * comment shows the JSON shape. Some values that arrive quoted there, such as surplus "2900.00"
 * and expendcnt "0.5", are declared double here; Gson's reader accepts such quoted numbers for
 * double fields.
 */
package com.brarerio.android.vgbox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentCourseDisplayBean extends ResponseData {

    /**
     * data : [{"orgid":"1b73c3c8-775a-4bc1-a5e6-cd9e956b4c33","picurl":"","tname":"钢琴课-测试勿删","claid":"b1c8b8f081cd44e8909a973aceabec0f","tid":"d32af909-40ac-4e77-8c84-37a6ec6c520b","expendcnt":"1","label":"正课","classname":"单次大班","adjust":"调课-待确认"},{"orgid":"1b73c3c8-775a-4bc1-a5e6-cd9e956b4c33","picurl":"","tname":"数学课","claid":"2c2dda78a2624a838f8c787939c6c77e","tid":"997c9af71d6f44c19b3612ebb2877f50","expendcnt":"0.5","label":"体验","classname":null}]
     * payInfo : {"stid":"62ed7499-5b69-4f17-8400-c2a6d4606590","surplus":"2900.00","paymentid":"28ed70eefb964528b2e4f50d848046b2","starttime":1497190236,"endtime":1499864411,"amount":0,"surplusmoney":"289700.00","claids":"1b6288d4d2ff4ed1aa61a136da8a2597-","type":"大课包月","typesign":"0","claname":null,"paytime":1497190236,"purchasenum":0,"courseid":"c9be1e0efe9a4c6ca22fcf70cfc49cae","usestatus":"0"}
     */

    public PayInfoBean payInfo;
    /**
     * Public, and also reached through getData and setData; both touch this same field.
     */
    public List<DataBean> data;

    /**
     * Returns the field directly; it stays null until something sets it.
     */
    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    /**
     * Replaces the reference outright; no copy is made of the object passed in.
     */
    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Returns the list reference itself, so edits through it change this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable package record. Only some fields have accessors: amount, purchasenum, the stop,
     * transfer, resume and closure times, stopday and the status, id and flag strings are read as
     * public fields only.
     */
    public static class PayInfoBean implements Serializable{
        /**
         * stid : 62ed7499-5b69-4f17-8400-c2a6d4606590
         * surplus : 2900.00
         * paymentid : 28ed70eefb964528b2e4f50d848046b2
         * starttime : 1497190236
         * endtime : 1499864411
         * amount : 0
         * surplusmoney : 289700.00
         * claids : 1b6288d4d2ff4ed1aa61a136da8a2597-
         * type : 大课包月
         * typesign : 0
         * claname : null
         * paytime : 1497190236
         * purchasenum : 0
         * courseid : c9be1e0efe9a4c6ca22fcf70cfc49cae
         * usestatus : 0
         */
        public String paymentid;
        /**
         * 套餐的分配总学时数
         */
        public double allhour;
        /**
         * 购买的分配总学时数
         */
        public double alllargess;
        /**
         * 套餐的分配总金额
         */
        public double allmoney;
        /**
         * amount is a double with no accessor; the sample shows it as 0.
         */
        public double amount;
        /**
         * 购买的次数
         */
        public int purchasenum;
        /**
         * 每门课程的结束时间
         */
        public String endtime;
        /**
         * 每门课程的开始时间
         */
        public String starttime;
        /**
         * 缴费时间
         */
        public String paytime;
        /**
         * 剩余时间的钱
         */
        public double surplus;
        /**
         * 套餐的时间类型，比如多少个月
         */
        public String type;
        /**
         * typesign is a String code, "0" in the sample, so compare it as text.
         */
        public String typesign;
        public String stids;
        public String stid;
        /**
         * 包课所绑定的班级id（如果包含多个班级通过-分隔）
         */
        public String claids;
        /**
         * 包课内容
         */
        public String claname;
        /**
         * A double; the sample's quoted "289700.00" becomes 289700.0 and stays separate from
         * surplus.
         */
        public double surplusmoney;
        //停课时间
        public String stoptime;
        //退费时间
        public String transfertime;
        //恢复时间
        public String resumetime;
        //结课时间
        public String closuretime;
        //暂停天数
        public int stopday;
        /**
         * The status flags are Strings, so "1".equals(status) reads a null status as not new
         * instead of throwing.
         */
        public String status;//当前套餐下新增课程状态=1
        public String usestatus;//当前套餐停课状态 0-上课中，1-暂停中
        public String cilid;  //课表id
        public String isupdate;
        public String courseid; //课程id
        public String tstdids;
        public String renewalsflg; //1-批量续费过的套餐，0-非批量续费过的套餐

        /**
         * From here on, each accessor reads or writes its public field directly, with no checks or
         * conversion.
         */
        public double getAllhour() {
            return allhour;
        }

        public void setAllhour(double allhour) {
            this.allhour = allhour;
        }

        public double getAlllargess() {
            return alllargess;
        }

        public void setAlllargess(double alllargess) {
            this.alllargess = alllargess;
        }

        public double getAllmoney() {
            return allmoney;
        }

        public void setAllmoney(double allmoney) {
            this.allmoney = allmoney;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }


        /**
         * starttime, endtime and paytime are Strings although the sample shows them as bare
         * numbers, so callers must parse them before comparing or doing date math.
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        /**
         * The sample's quoted "2900.00" lands here as 2900.0.
         */
        public double getSurplus() {
            return surplus;
        }

        public void setSurplus(double surplus) {
            this.surplus = surplus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public String getTypesign() {
            return typesign;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }


        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        /**
         * claids joins several class ids with '-', and the sample ends with a trailing '-'.
         * String.split("-") drops that trailing empty piece, so "a-" gives just ["a"].
         */
        public String getClaids() {
            return claids;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }


        public double getSurplusmoney() {
            return surplusmoney;
        }

        public void setSurplusmoney(double surplusmoney) {
            this.surplusmoney = surplusmoney;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }


    }

    /**
     * One course entry. label and adjust carry display text as in the sample, and the sample's
     * null classname stays null in className.
     */
    public static class DataBean {
        /**
         * orgid : 1b73c3c8-775a-4bc1-a5e6-cd9e956b4c33
         * picurl :
         * tname : 钢琴课-测试勿删
         * claid : b1c8b8f081cd44e8909a973aceabec0f
         * tid : d32af909-40ac-4e77-8c84-37a6ec6c520b
         * expendcnt : 1
         * label : 正课
         * classname : 单次大班
         * adjust : 调课-待确认
         */

        public String orgid;
        public String picurl;
        public String tname;
        public String claid;
        public String tid;
        /**
         * A double, so the sample's quoted "0.5" becomes 0.5 and "1" becomes 1.0.
         */
        public double expendcnt;
        public String label;
        /**
         * This annotation maps the JSON key classname onto the camel-case field className.
         * Renaming the field keeps the mapping; changing the annotation's value breaks it.
         */
        @SerializedName("classname")
        public String className;
        public String adjust;
        public String usestatus; //课表状态 0-上课中，1-暂停中

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public double getExpendcnt() {
            return expendcnt;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Returns the annotated field, so it yields the value that came from the classname key.
         */
        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getAdjust() {
            return adjust;
        }

        public void setAdjust(String adjust) {
            this.adjust = adjust;
        }

        public String getUsestatus() {
            return usestatus;
        }

        public void setUsestatus(String usestatus) {
            this.usestatus = usestatus;
        }
    }
}
