/*
 * Holds one response whose data is a list of DataBean records. Each record is a flat set of
 * String, int and double fields, with one getter and one setter per field and no other logic. The
 * outer class adds only the data list to what ResponseData carries. DataBean is Serializable, so a
 * single record can be put into an Intent or a Bundle. No method validates or converts a value:
 * every getter returns exactly what was last set, or the Java default (null, 0 or 0.0) if nothing
 * was set.
 */
package com.brarerio.android.vgbox.activity.createshare.history;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ResponseData, so any fields that class defines sit beside data in the same object and
 * are filled or read together with it.
 */
public class HisDatabase extends ResponseData {

    /**
     * Null until setData is called. A null list and an empty list are different states, and
     * readers must check for both before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, so adding to or clearing the returned list changes this
     * object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable lets a record travel in an Intent or Bundle. Any field added here must be a
     * primitive or a serializable type, or writing the record throws a NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * The flag fields here and below (delflg, readflg, hideflg and the rest) are plain
         * Strings. Nothing in this class limits them to particular values, so callers must compare
         * them null-tolerantly, for example with TextUtils.equals.
         */
        private String delflg;
        private String readflg;
        private String hideflg;
        private String summary;
        private String logosurl;
        private String createuid;
        private String showpeople;
        /**
         * repcnt, cmtcnt, evacnt, favcnt, pracnt, studentnum and activitynum are ints. Each reads
         * as 0 when never set, which cannot be told apart from a real zero.
         */
        private int repcnt;
        private int cmtcnt;
        private String createtime;
        private String orgid;
        private String praiseflg;
        private String gps;
        private String ontop;
        private String ostatus;
        private String district;
        /**
         * remarklev, money and orig are doubles. Like the ints, an unset value reads as 0.0 rather
         * than null.
         */
        private double remarklev;
        private String logo;
        private int evacnt;
        private String uname;
        private int favcnt;
        private int pracnt;
        /**
         * hitcnt is kept as a String, unlike the int counters around it. It may therefore be null,
         * and it must be parsed before any arithmetic.
         */
        private String hitcnt;
        private String favoriteflg;
        private String napicurl;
        private String showtype;
        private String contentpicsurl;
        private String url;
        private String address;
        private String otype;
        private String juli;
        private String realname;
        private String myname;
        private String locationname;
        private double money;
        private double orig;
        private String ctphone;
        private int studentnum;
        private String paymethod;
        private String endtime;
        private String templetflg;
        private String coursepicurls;
        private String coursepicdescribes;
        private String courseintro;
        private String zbflg;
        private String cretname;
        private String creuname;
        private String stname;
        private String sfname;
        private String creoname;
        private String creorgflg;
        private String shareurl;
        private int activitynum;
        private String picdescribe;
        /**
         * These nine fields are public while the others are private. Each one also has a getter
         * and setter further down, and a direct write and a setter call change the same storage,
         * so the setter is not the only path that changes the value.
         */
        public String background;
        public String subtitle;
        public String courseintrojson;
        public String suitablecrowd;
        public String teainfo;
        public String syllabus;
        public String registrationnotices;
        public String orgintro;
        public String bascisettings;
        private String lasteditname;
        private String lastedittime;
        private String groupnum;
        private String classtime;
        private String classplace;
        private String linkman;
        private String fomaltype;
        private String activityflg;
        private String linkurl;
        private String contentpicurl;
        private String picurl;
        private String oname;
        private String nid;
        private String name;
        private String title;
        private String updatetime;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getShowpeople() {
            return showpeople;
        }

        public void setShowpeople(String showpeople) {
            this.showpeople = showpeople;
        }

        public int getRepcnt() {
            return repcnt;
        }

        public void setRepcnt(int repcnt) {
            this.repcnt = repcnt;
        }

        public int getCmtcnt() {
            return cmtcnt;
        }

        public void setCmtcnt(int cmtcnt) {
            this.cmtcnt = cmtcnt;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getHideflg() {
            return hideflg;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public String getOntop() {
            return ontop;
        }

        public void setOntop(String ontop) {
            this.ontop = ontop;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public double getRemarklev() {
            return remarklev;
        }

        public void setRemarklev(double remarklev) {
            this.remarklev = remarklev;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public void setEvacnt(int evacnt) {
            this.evacnt = evacnt;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        /**
         * Returns the raw String with no parsing or default, so a missing count comes back as
         * null, not "0".
         */
        public String getHitcnt() {
            return hitcnt;
        }

        public void setHitcnt(String hitcnt) {
            this.hitcnt = hitcnt;
        }

        public String getFavoriteflg() {
            return favoriteflg;
        }

        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMyname() {
            return myname;
        }

        public void setMyname(String myname) {
            this.myname = myname;
        }

        public String getLocationname() {
            return locationname;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        /**
         * Returned as a raw double, with formatting left to the caller. For example,
         * String.valueOf(12.5) gives "12.5" and String.valueOf(10.0) gives "10.0".
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getOrig() {
            return orig;
        }

        public void setOrig(double orig) {
            this.orig = orig;
        }

        public String getCtphone() {
            return ctphone;
        }

        public void setCtphone(String ctphone) {
            this.ctphone = ctphone;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public void setStudentnum(int studentnum) {
            this.studentnum = studentnum;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getTempletflg() {
            return templetflg;
        }

        public void setTempletflg(String templetflg) {
            this.templetflg = templetflg;
        }

        public String getCoursepicurls() {
            return coursepicurls;
        }

        public void setCoursepicurls(String coursepicurls) {
            this.coursepicurls = coursepicurls;
        }

        public String getCoursepicdescribes() {
            return coursepicdescribes;
        }

        public void setCoursepicdescribes(String coursepicdescribes) {
            this.coursepicdescribes = coursepicdescribes;
        }

        public String getCourseintro() {
            return courseintro;
        }

        public void setCourseintro(String courseintro) {
            this.courseintro = courseintro;
        }

        public String getZbflg() {
            return zbflg;
        }

        public void setZbflg(String zbflg) {
            this.zbflg = zbflg;
        }

        public String getCretname() {
            return cretname;
        }

        public void setCretname(String cretname) {
            this.cretname = cretname;
        }

        public String getCreuname() {
            return creuname;
        }

        public void setCreuname(String creuname) {
            this.creuname = creuname;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getSfname() {
            return sfname;
        }

        public void setSfname(String sfname) {
            this.sfname = sfname;
        }

        public String getCreoname() {
            return creoname;
        }

        public void setCreoname(String creoname) {
            this.creoname = creoname;
        }

        public String getCreorgflg() {
            return creorgflg;
        }

        public void setCreorgflg(String creorgflg) {
            this.creorgflg = creorgflg;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public int getActivitynum() {
            return activitynum;
        }

        public void setActivitynum(int activitynum) {
            this.activitynum = activitynum;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        /**
         * Getter for a public field; code that reads background directly gets the same value.
         */
        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCourseintrojson() {
            return courseintrojson;
        }

        public void setCourseintrojson(String courseintrojson) {
            this.courseintrojson = courseintrojson;
        }

        public String getSuitablecrowd() {
            return suitablecrowd;
        }

        public void setSuitablecrowd(String suitablecrowd) {
            this.suitablecrowd = suitablecrowd;
        }

        public String getTeainfo() {
            return teainfo;
        }

        public void setTeainfo(String teainfo) {
            this.teainfo = teainfo;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public String getRegistrationnotices() {
            return registrationnotices;
        }

        public void setRegistrationnotices(String registrationnotices) {
            this.registrationnotices = registrationnotices;
        }

        public String getOrgintro() {
            return orgintro;
        }

        public void setOrgintro(String orgintro) {
            this.orgintro = orgintro;
        }

        public String getBascisettings() {
            return bascisettings;
        }

        public void setBascisettings(String bascisettings) {
            this.bascisettings = bascisettings;
        }

        public String getLasteditname() {
            return lasteditname;
        }

        public void setLasteditname(String lasteditname) {
            this.lasteditname = lasteditname;
        }

        public String getLastedittime() {
            return lastedittime;
        }

        public void setLastedittime(String lastedittime) {
            this.lastedittime = lastedittime;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public String getClasstime() {
            return classtime;
        }

        public void setClasstime(String classtime) {
            this.classtime = classtime;
        }

        public String getClassplace() {
            return classplace;
        }

        public void setClassplace(String classplace) {
            this.classplace = classplace;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getFomaltype() {
            return fomaltype;
        }

        public void setFomaltype(String fomaltype) {
            this.fomaltype = fomaltype;
        }

        public String getActivityflg() {
            return activityflg;
        }

        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
