/*
 * Wraps one user record in a single user field, on top of whatever ResponseData carries. The
 * record is a flat set of getter and setter pairs over twenty-eight String fields, four int fields
 * and eleven fields typed as Object. Values pass through unchanged with no parsing, validation or
 * copying, so what is read back is exactly what was last set, null included. Nothing links one
 * field to another, so updating one never adjusts the rest.
 */
package com.brarerio.android.vgbox.bean;

public class AuthorizeLoginUserBean extends ResponseData{

    /**
     * Null until setUser runs; getUser returns that same instance, so edits made through it are
     * shared.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Each field has a matching getter and setter placed together; no method combines or checks
     * fields.
     */
    public static class UserBean {

        /**
         * Typed Object, so it can hold any value; a caller must check the runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object activationtime;
        /**
         * The four int fields read 0 when never set, so a zero cannot be told apart from an absent
         * value.
         */
        private int admdistance;
        private Object appmaplastlogintime;
        /**
         * A String, while loginnum below is an int, so the two counts need conversion before they
         * can be compared.
         */
        private String appmaploginnum;
        private String authid;
        /**
         * birthday, createtime, lastlogintime and uptime are stored as raw strings; no date format
         * is checked here.
         */
        private String birthday;
        private String createtime;
        private Object createuid;
        /**
         * Flag-like fields such as delflg, isedit, ustatus and whiteflg are free strings; nothing
         * here limits them to a fixed set of values.
         */
        private String delflg;
        private Object did;
        private Object didurl;
        /**
         * email and phone are stored unvalidated; any string, empty or null, is accepted.
         */
        private String email;
        private Object hxid;
        private String industry;
        private String interest;
        private String intro;
        private String isedit;
        private String lastlogintime;
        /**
         * loginnum is an int, so arithmetic on it needs no parsing, unlike appmaploginnum.
         */
        private int loginnum;
        private String orgid;
        /**
         * Kept as a plain String field and returned as is by getPassword; the bean does nothing
         * else with it.
         */
        private String password;
        private String phone;
        /**
         * picsurl and picurl are separate fields; setting one leaves the other unchanged.
         */
        private String picsurl;
        private String picurl;
        private String publicphone;
        private Object qqid;
        private String realname;
        /**
         * roleid and orgid are free strings; nothing here checks their format or that they refer
         * to anything.
         */
        private String roleid;
        private String sex;
        private Object source;
        private Object studentid;
        private int tradistance;
        /**
         * uid and uname are independent strings; nothing keeps them in step.
         */
        private String uid;
        private String uname;
        private String uptime;
        private String upuid;
        private int usermescnt;
        private String ustatus;
        private String webauthid;
        /**
         * wexinid and wexinid1 are two independent Object fields with no link between them.
         */
        private Object wexinid;
        private Object wexinid1;
        private String whiteflg;
        private String xinlangid;

        /**
         * Returns the stored Object as is; its runtime type is whatever the last setter call
         * passed.
         */
        public Object getActivationtime() {
            return activationtime;
        }

        public void setActivationtime(Object activationtime) {
            this.activationtime = activationtime;
        }

        public int getAdmdistance() {
            return admdistance;
        }

        public void setAdmdistance(int admdistance) {
            this.admdistance = admdistance;
        }

        public Object getAppmaplastlogintime() {
            return appmaplastlogintime;
        }

        public void setAppmaplastlogintime(Object appmaplastlogintime) {
            this.appmaplastlogintime = appmaplastlogintime;
        }

        public String getAppmaploginnum() {
            return appmaploginnum;
        }

        public void setAppmaploginnum(String appmaploginnum) {
            this.appmaploginnum = appmaploginnum;
        }

        public String getAuthid() {
            return authid;
        }

        public void setAuthid(String authid) {
            this.authid = authid;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public Object getCreateuid() {
            return createuid;
        }

        public void setCreateuid(Object createuid) {
            this.createuid = createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        /**
         * Object-typed like activationtime, so any value type may come back here.
         */
        public Object getDid() {
            return did;
        }

        public void setDid(Object did) {
            this.did = did;
        }

        public Object getDidurl() {
            return didurl;
        }

        public void setDidurl(Object didurl) {
            this.didurl = didurl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getHxid() {
            return hxid;
        }

        public void setHxid(Object hxid) {
            this.hxid = hxid;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIsedit() {
            return isedit;
        }

        public void setIsedit(String isedit) {
            this.isedit = isedit;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public int getLoginnum() {
            return loginnum;
        }

        public void setLoginnum(int loginnum) {
            this.loginnum = loginnum;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPublicphone() {
            return publicphone;
        }

        public void setPublicphone(String publicphone) {
            this.publicphone = publicphone;
        }

        public Object getQqid() {
            return qqid;
        }

        public void setQqid(Object qqid) {
            this.qqid = qqid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returns whatever object was stored, possibly null; no default applies.
         */
        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        /**
         * studentid is an Object rather than a String, unlike uid, so treating it as text needs a
         * type check or String.valueOf.
         */
        public Object getStudentid() {
            return studentid;
        }

        public void setStudentid(Object studentid) {
            this.studentid = studentid;
        }

        public int getTradistance() {
            return tradistance;
        }

        public void setTradistance(int tradistance) {
            this.tradistance = tradistance;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUpuid() {
            return upuid;
        }

        public void setUpuid(String upuid) {
            this.upuid = upuid;
        }

        public int getUsermescnt() {
            return usermescnt;
        }

        public void setUsermescnt(int usermescnt) {
            this.usermescnt = usermescnt;
        }

        public String getUstatus() {
            return ustatus;
        }

        public void setUstatus(String ustatus) {
            this.ustatus = ustatus;
        }

        public String getWebauthid() {
            return webauthid;
        }

        public void setWebauthid(String webauthid) {
            this.webauthid = webauthid;
        }

        public Object getWexinid() {
            return wexinid;
        }

        public void setWexinid(Object wexinid) {
            this.wexinid = wexinid;
        }

        public Object getWexinid1() {
            return wexinid1;
        }

        public void setWexinid1(Object wexinid1) {
            this.wexinid1 = wexinid1;
        }

        public String getWhiteflg() {
            return whiteflg;
        }

        public void setWhiteflg(String whiteflg) {
            this.whiteflg = whiteflg;
        }

        public String getXinlangid() {
            return xinlangid;
        }

        /**
         * Like every setter here, it overwrites the field with no check; passing null clears it.
         */
        public void setXinlangid(String xinlangid) {
            this.xinlangid = xinlangid;
        }
    }
}
