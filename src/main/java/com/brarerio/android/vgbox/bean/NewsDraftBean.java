/*
 * Wraps one saved draft, returned as the drafts object, inside a ResponseData response. DraftsBean
 * holds the draft's text, pricing, schedule, contact and flag fields. Callers reach the draft
 * through getDrafts, which returns null until setDrafts is called, and then read or write single
 * fields through the plain accessors. DraftsBean implements Serializable while the outer class
 * does not, so a draft can be passed on its own wherever a Serializable is required. Prices are
 * held as double and counts as int; everything else is a String, so times, flags and ids stay
 * unparsed.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class NewsDraftBean extends ResponseData {

    /**
     * drafts : {"newHtmlFig":"","orgid":"","title":"","hideflg":"","createtime":"","suitablecrowd":"","fornew":"1","activityflg":"","groupprescription":0,"htmltext":"","msgphone":"","linkurl":"","draftid":"","syllabus":"","singleprice":0,"activitynum":0,"starttime":"","bascisettings":"","ctphone":"","studentnum":0,"linkman":"","registrationnotices":"","classgps":"","endtime":"","background":"","msgflg":"","money":0,"orig":0,"templetflg":"","paymethod":"","courseintro":"","classplace":"","orgids":"","groupnum":0,"teainfo":"","classtime":""}
     */

    private DraftsBean drafts;

    /**
     * Returns the same DraftsBean reference that was set, so changes made through it are visible
     * to every holder of this response.
     */
    public DraftsBean getDrafts() {
        return drafts;
    }

    public void setDrafts(DraftsBean drafts) {
        this.drafts = drafts;
    }

    /**
     * Every field of a Serializable class must itself be serializable, and here all fields are
     * String, int or double. No serialVersionUID is declared, so the version id of the serialized
     * form is computed from the class structure and changes when fields or methods are added or
     * removed.
     */
    public static class DraftsBean implements Serializable{
        /**
         * newHtmlFig :
         * orgid :
         * title :
         * hideflg :
         * createtime :
         * suitablecrowd :
         * fornew : 1
         * activityflg :
         * groupprescription : 0
         * htmltext :
         * msgphone :
         * linkurl :
         * draftid :
         * syllabus :
         * singleprice : 0
         * activitynum : 0
         * starttime :
         * bascisettings :
         * ctphone :
         * studentnum : 0
         * linkman :
         * registrationnotices :
         * classgps :
         * endtime :
         * background :
         * msgflg :
         * money : 0
         * orig : 0
         * templetflg :
         * paymethod :
         * courseintro :
         * classplace :
         * orgids :
         * groupnum : 0
         * teainfo :
         * classtime :
         */
        private String newHtmlFig;
        private String orgid;
        private String title;
        private String hideflg;
        private String createtime;
        private String suitablecrowd;
        /**
         * fornew is a String, and the sample shows it as 1. It must therefore be compared as text,
         * for example against "1", not as a number.
         */
        private String fornew;
        private String activityflg;
        /**
         * groupprescription is an int, unlike most flag-like fields here, so it reads 0 when never
         * set.
         */
        private int groupprescription;
        private String htmltext;
        private String msgphone;
        private String linkurl;
        private String draftid;
        private String syllabus;
        /**
         * singleprice is held as double, so fractional prices are kept. Double arithmetic can
         * still round in binary: 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double singleprice;
        private int activitynum;
        private String starttime;
        private String bascisettings;
        private String ctphone;
        private int studentnum;
        private String linkman;
        private String registrationnotices;
        private String classgps;
        private String endtime;
        private String background;
        private String msgflg;
        /**
         * money and orig follow singleprice in being doubles; the sample shows each as 0.
         */
        private double money;
        private double orig;
        private String templetflg;
        private String paymethod;
        private String courseintro;
        private String classplace;
        /**
         * orgids is kept as one String, separate from orgid above. Any splitting of it is left to
         * the caller.
         */
        private String orgids;
        private int groupnum;
        private String teainfo;
        private String classtime;
        /**
         * showpeople is not in the sample block, but it is stored and accessed like the listed
         * fields.
         */
        private String showpeople;



        /**
         * The alwaysgroup field is declared after this getter. Java lets a method use a field
         * declared later in the class, so the order has no effect.
         */
        public String getAlwaysgroup() {
            return alwaysgroup;
        }
        private String alwaysgroup;

        public void setAlwaysgroup(String alwaysgroup) {
            this.alwaysgroup = alwaysgroup;
        }

        public String getNewHtmlFig() {
            return newHtmlFig;
        }

        public void setNewHtmlFig(String newHtmlFig) {
            this.newHtmlFig = newHtmlFig;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHideflg() {
            return hideflg;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSuitablecrowd() {
            return suitablecrowd;
        }

        public void setSuitablecrowd(String suitablecrowd) {
            this.suitablecrowd = suitablecrowd;
        }

        public String getFornew() {
            return fornew;
        }

        public void setFornew(String fornew) {
            this.fornew = fornew;
        }

        public String getActivityflg() {
            return activityflg;
        }

        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public int getGroupprescription() {
            return groupprescription;
        }

        public void setGroupprescription(int groupprescription) {
            this.groupprescription = groupprescription;
        }

        public String getHtmltext() {
            return htmltext;
        }

        public void setHtmltext(String htmltext) {
            this.htmltext = htmltext;
        }

        public String getMsgphone() {
            return msgphone;
        }

        public void setMsgphone(String msgphone) {
            this.msgphone = msgphone;
        }

        /**
         * getLinkUrl/setLinkUrl and getLinkurl/setLinkurl all use the one linkurl field. A value
         * written through either setter is returned by both getters.
         */
        public String getLinkUrl() {
            return linkurl;
        }

        public void setLinkUrl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getDraftid() {
            return draftid;
        }

        public void setDraftid(String draftid) {
            this.draftid = draftid;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public double getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(double singleprice) {
            this.singleprice = singleprice;
        }

        public int getActivitynum() {
            return activitynum;
        }

        public void setActivitynum(int activitynum) {
            this.activitynum = activitynum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getBascisettings() {
            return bascisettings;
        }

        public void setBascisettings(String bascisettings) {
            this.bascisettings = bascisettings;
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

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getRegistrationnotices() {
            return registrationnotices;
        }

        public void setRegistrationnotices(String registrationnotices) {
            this.registrationnotices = registrationnotices;
        }

        public String getClassgps() {
            return classgps;
        }

        public void setClassgps(String classgps) {
            this.classgps = classgps;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getMsgflg() {
            return msgflg;
        }

        public void setMsgflg(String msgflg) {
            this.msgflg = msgflg;
        }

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

        public String getTempletflg() {
            return templetflg;
        }

        public void setTempletflg(String templetflg) {
            this.templetflg = templetflg;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getCourseintro() {
            return courseintro;
        }

        public void setCourseintro(String courseintro) {
            this.courseintro = courseintro;
        }

        public String getClassplace() {
            return classplace;
        }

        public void setClassplace(String classplace) {
            this.classplace = classplace;
        }

        public String getOrgids() {
            return orgids;
        }

        public void setOrgids(String orgids) {
            this.orgids = orgids;
        }

        public int getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(int groupnum) {
            this.groupnum = groupnum;
        }

        public String getTeainfo() {
            return teainfo;
        }

        public void setTeainfo(String teainfo) {
            this.teainfo = teainfo;
        }

        public String getClasstime() {
            return classtime;
        }

        public void setClasstime(String classtime) {
            this.classtime = classtime;
        }

        public String getShowpeople() {
            return showpeople;
        }

        public void setShowpeople(String showpeople) {
            this.showpeople = showpeople;
        }

    }
}
