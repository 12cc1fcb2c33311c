/*
 * Models a response carrying one record: a ResponseData subclass whose data field holds a DataBean
 * of forty flat values, each with a plain getter and setter. No accessor transforms, validates or
 * derives anything, so getters return exactly what was last stored: null for unset strings and 0
 * for the two int fields. Dates, phone numbers, flags and image references are all kept as raw
 * strings. Paired fields such as sex and notesex are independent of each other.
 */
package com.brarerio.android.vgbox.bean;

public class OptimizeInfoBean extends ResponseData{

    /**
     * Null until setData runs, and returned as the same reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        private String backup;
        /**
         * Kept as a raw string with no date parsing, as are createtime, entdate, invitetime,
         * regdate and uptime, so any comparison or formatting must parse the stored format first.
         */
        private String birthday;
        private String birthmsg;
        private String claid;
        private String clanum;
        private String comefrom;
        private String createtime;
        private String createuid;
        private String delflg;
        private String entdate;
        /**
         * One of only two int fields; an unset count reads as 0, and the setter also takes
         * negative values without a check.
         */
        private int familycnt;
        private String grade;
        private int growingmemorypraise;
        private String invitetime;
        private String lastpaymentid;
        /**
         * The note fields sit beside birthday, stname, sex and picurl, but no accessor copies
         * between them, so setting one leaves its counterpart unchanged.
         */
        private String notebirthday;
        private String notename;
        private String notepic;
        private String notesex;
        private String orgid;
        private String picurl;
        private String qrcodeimg;
        private String recomname;
        private String recomphone;
        private String regdate;
        private String rphone;
        private String school;
        private String sex;
        private String stcode;
        private String stid;
        private String stname;
        private String stnamepy;
        private String stnamezm;
        private String stphone;
        private String ststatus;
        private String systid;
        private String uptime;
        private String upuid;
        private String visible;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthmsg() {
            return birthmsg;
        }

        public void setBirthmsg(String birthmsg) {
            this.birthmsg = birthmsg;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getClanum() {
            return clanum;
        }

        public void setClanum(String clanum) {
            this.clanum = clanum;
        }

        /**
         * Returned as the raw string; unlike activityfrom in the member list bean, no
         * code-to-label mapping is applied.
         */
        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        /**
         * Returns the flag string as stored. It is not converted to a boolean, so callers compare
         * it as text with equals, and it is null when unset.
         */
        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getEntdate() {
            return entdate;
        }

        public void setEntdate(String entdate) {
            this.entdate = entdate;
        }

        public int getFamilycnt() {
            return familycnt;
        }

        public void setFamilycnt(int familycnt) {
            this.familycnt = familycnt;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * An int like familycnt, so 0 means either a real zero or a value that was never set.
         */
        public int getGrowingmemorypraise() {
            return growingmemorypraise;
        }

        public void setGrowingmemorypraise(int growingmemorypraise) {
            this.growingmemorypraise = growingmemorypraise;
        }

        public String getInvitetime() {
            return invitetime;
        }

        public void setInvitetime(String invitetime) {
            this.invitetime = invitetime;
        }

        public String getLastpaymentid() {
            return lastpaymentid;
        }

        public void setLastpaymentid(String lastpaymentid) {
            this.lastpaymentid = lastpaymentid;
        }

        public String getNotebirthday() {
            return notebirthday;
        }

        public void setNotebirthday(String notebirthday) {
            this.notebirthday = notebirthday;
        }

        public String getNotename() {
            return notename;
        }

        public void setNotename(String notename) {
            this.notename = notename;
        }

        public String getNotepic() {
            return notepic;
        }

        public void setNotepic(String notepic) {
            this.notepic = notepic;
        }

        public String getNotesex() {
            return notesex;
        }

        public void setNotesex(String notesex) {
            this.notesex = notesex;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        /**
         * Returned as stored with no URL or path check; the same holds for qrcodeimg and notepic.
         */
        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getQrcodeimg() {
            return qrcodeimg;
        }

        public void setQrcodeimg(String qrcodeimg) {
            this.qrcodeimg = qrcodeimg;
        }

        public String getRecomname() {
            return recomname;
        }

        public void setRecomname(String recomname) {
            this.recomname = recomname;
        }

        /**
         * Phone fields, including rphone and stphone, are plain strings with no format check, so
         * leading zeros or a plus sign survive as given.
         */
        public String getRecomphone() {
            return recomphone;
        }

        public void setRecomphone(String recomphone) {
            this.recomphone = recomphone;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getRphone() {
            return rphone;
        }

        public void setRphone(String rphone) {
            this.rphone = rphone;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returned as a String, so any leading zeros in the stored value are kept.
         */
        public String getStcode() {
            return stcode;
        }

        public void setStcode(String stcode) {
            this.stcode = stcode;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        /**
         * Sets only stname; stnamepy and stnamezm are separate fields that this setter does not
         * update, so all three must be set together to stay consistent.
         */
        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getStnamepy() {
            return stnamepy;
        }

        public void setStnamepy(String stnamepy) {
            this.stnamepy = stnamepy;
        }

        public String getStnamezm() {
            return stnamezm;
        }

        public void setStnamezm(String stnamezm) {
            this.stnamezm = stnamezm;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        /**
         * Returns the status string unchanged; there is no mapping to a label, unlike
         * getActivityfrom in the member list bean.
         */
        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getSystid() {
            return systid;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        public String getUptime() {
            return uptime;
        }

        /**
         * No other setter touches uptime or upuid, so they change only through their own setters
         * and are not refreshed when other fields change.
         */
        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUpuid() {
            return upuid;
        }

        public void setUpuid(String upuid) {
            this.upuid = upuid;
        }

        /**
         * Raw flag string, null when unset, with no default value supplied here.
         */
        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }
    }
}
