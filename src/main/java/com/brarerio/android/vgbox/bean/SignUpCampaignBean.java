/*
 * Holds the three parts of one response as plain mutable objects: a BillInfoBean, an ActivityBean
 * and a NewsBean, each reached only through the outer class's getters and setters. The outer class
 * extends ResponseData, and every nested class is static and Serializable, so a whole instance
 * goes through Java serialization as one object graph. No method validates or transforms anything.
 * Each getter returns the field as stored, so unset references read as null and unset numbers read
 * as zero.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * Neither the default constructor nor the setters check for null, so billInfo, activity or news
 * may each be null when read, and callers should test before dereferencing. No serialVersionUID is
 * declared, so Java derives one from the class shape. Adding, removing or retyping a field
 * therefore makes bytes written before the change fail to deserialize with InvalidClassException.
 */
public class SignUpCampaignBean extends ResponseData implements Serializable {

    /**
     * Setters store the passed reference itself, so changes made later through that reference show
     * up here, and the other way round.
     */
    private BillInfoBean billInfo;
    /**
     * activity is filled only through setActivity, because nothing in this class builds it. A
     * freshly created outer object therefore holds null here until something assigns it.
     */
    private ActivityBean activity;
    private NewsBean news;

    public ActivityBean getActivity() {
        return activity;
    }

    public BillInfoBean getBillInfo() {
        return billInfo;
    }

    /**
     * getNews returns the held NewsBean itself, so editing its fields through the result also
     * changes this response.
     */
    public NewsBean getNews() {
        return news;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setBillInfo(BillInfoBean billInfo) {
        this.billInfo = billInfo;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    /**
     * Flat record whose fields mix String, int, double and Object types. Being static, it holds no
     * reference to an outer SignUpCampaignBean, so it can be created and serialized on its own.
     * Each field keeps its Java default until a setter runs: null for references, 0 for age and
     * 0.0 for money.
     */
    public static class ActivityBean implements Serializable {

        /**
         * Fields declared as Object, such as this one, paytype, gid, readflg, initiator, issign
         * and billno, accept any value. Readers must check with instanceof before casting. A
         * stored value that is not Serializable makes serializing the enclosing object throw
         * NotSerializableException.
         */
        private Object delflg;
        private String phone;
        private Object paytype;
        private Object gid;
        private String sex;
        private String activityfrom;
        /**
         * age is a primitive int, so an unset age and a real age of zero both read as 0, and
         * nothing here tells the two apart.
         */
        private int age;
        private Object readflg;
        private String arid;
        private String createtime;
        private Object initiator;
        private Object issign;
        private String orgid;
        private String updatetime;
        /**
         * money is a binary double, so a decimal amount such as 0.1 is held only approximately.
         * Adding 0.1 three times gives 0.30000000000000004, so compare amounts with a tolerance or
         * convert to BigDecimal before arithmetic.
         */
        private double money;
        private String nid;
        private String paymethod;
        private String name;
        /**
         * billno here is typed Object, while BillInfoBean.billno is a String. Copying one into the
         * other needs an explicit conversion, and a direct assignment compiles only in the
         * String-to-Object direction.
         */
        private Object billno;

        /**
         * For Object-typed getters the caller gets the exact instance held, so mutating that
         * instance, if it is mutable, changes this bean's state too.
         */
        public Object getDelflg() {
            return delflg;
        }

        public String getPhone() {
            return phone;
        }

        public Object getPaytype() {
            return paytype;
        }

        public Object getGid() {
            return gid;
        }

        public String getSex() {
            return sex;
        }

        public String getActivityfrom() {
            return activityfrom;
        }

        public int getAge() {
            return age;
        }

        public Object getReadflg() {
            return readflg;
        }

        public String getArid() {
            return arid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public Object getInitiator() {
            return initiator;
        }

        public Object getIssign() {
            return issign;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        /**
         * getMoney returns the primitive, so an unset amount reads as 0.0 and cannot be told apart
         * from a real zero fee.
         */
        public double getMoney() {
            return money;
        }

        public String getNid() {
            return nid;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public String getName() {
            return name;
        }

        public Object getBillno() {
            return billno;
        }

        /**
         * Setters accept any value, including null, with no checks or side effects. If a field is
         * set twice, the last call wins.
         */
        public void setDelflg(Object delflg) {
            this.delflg = delflg;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPaytype(Object paytype) {
            this.paytype = paytype;
        }

        public void setGid(Object gid) {
            this.gid = gid;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setActivityfrom(String activityfrom) {
            this.activityfrom = activityfrom;
        }

        /**
         * setAge stores negative or very large numbers as given, because no range is enforced.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public void setReadflg(Object readflg) {
            this.readflg = readflg;
        }

        public void setArid(String arid) {
            this.arid = arid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setInitiator(Object initiator) {
            this.initiator = initiator;
        }

        public void setIssign(Object issign) {
            this.issign = issign;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * setMoney keeps NaN and the infinities as given, and any later arithmetic on them carries
         * them forward.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBillno(Object billno) {
            this.billno = billno;
        }
    }

    /**
     * Largest nested record, made of String, int, double and Object fields with only getters and
     * setters. It is static and Serializable like its siblings, so the same serialization rule
     * applies: every Object-typed field must hold a Serializable value, or serializing the outer
     * object fails at runtime.
     */
    public static class NewsBean implements Serializable {

        private String activityflg;
        /**
         * Counters such as this one, evacnt, favcnt, groupnum, hitcnt, pracnt, repcnt, sharenum,
         * shmapnum, shorgnum and studentnum are primitive ints. An unset counter reads as 0, and a
         * value above 2147483647 cannot be stored, because adding one past it wraps to a negative
         * number.
         */
        private int activitynum;
        private String background;
        private String bascisettings;
        /**
         * classplace, classtime, edittime, edituid, fomaltype, groupprescription, htmltext,
         * linkman, msgphone, starttime and topday are typed Object. Readers should cast only after
         * an instanceof check, and null is a normal value for them.
         */
        private Object classplace;
        private Object classtime;
        private String comefrom;
        private String contentpicsurl;
        private String contentpicurl;
        private String courseintro;
        private String courseintrojson;
        private String coursepicdescribes;
        private String coursepicurls;
        /**
         * createtime and updatetime are kept as raw Strings, so any parsing or ordering is left to
         * the caller. Sorting the text matches time order only when every value uses the same
         * fixed-width format.
         */
        private String createtime;
        private String createuid;
        private String ctphone;
        /**
         * delflg is a String here but an Object in ActivityBean, so a value moved between the two
         * needs a conversion, not just a cast.
         */
        private String delflg;
        private String downline;
        private String editsta;
        private Object edittime;
        private Object edituid;
        /**
         * endtime is a String while starttime is an Object, so comparing the two needs a type
         * check and a parse first. Neither is treated as a date anywhere in this class.
         */
        private String endtime;
        private int evacnt;
        private int favcnt;
        private Object fomaltype;
        private int groupnum;
        private Object groupprescription;
        private String hideflg;
        private int hitcnt;
        private Object htmltext;
        private Object linkman;
        private String linkurl;
        /**
         * money and orig are doubles with the same rounding limits as ActivityBean.money. For
         * example, 0.3 minus 0.1 gives 0.19999999999999998, so a difference between them can show
         * a tiny residue.
         */
        private double money;
        private String msgflg;
        private Object msgphone;
        private String nid;
        private String ontop;
        private String orgid;
        private String orgintro;
        private double orig;
        private String paymethod;
        private String picdescribe;
        private String picurl;
        private int pracnt;
        private String pubsta;
        private String registrationnotices;
        private int repcnt;
        private int sharenum;
        private String shareurl;
        private int shmapnum;
        private int shorgnum;
        private String showpeople;
        private String showtype;
        private Object starttime;
        private int studentnum;
        private String subtitle;
        private String suitablecrowd;
        private String summary;
        private String syllabus;
        private String teainfo;
        private String templetflg;
        private String title;
        private Object topday;
        private String updatetime;
        private String updateuid;
        private String url;

        /**
         * Getters return fields unchanged, and a String getter may give null or an empty string.
         * Nothing here parses the String-typed times, flags or URLs.
         */
        public String getActivityflg() {
            return activityflg;
        }

        public int getActivitynum() {
            return activitynum;
        }

        public String getBackground() {
            return background;
        }

        public String getBascisettings() {
            return bascisettings;
        }

        public Object getClassplace() {
            return classplace;
        }

        public Object getClasstime() {
            return classtime;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public String getCourseintro() {
            return courseintro;
        }

        public String getCourseintrojson() {
            return courseintrojson;
        }

        public String getCoursepicdescribes() {
            return coursepicdescribes;
        }

        public String getCoursepicurls() {
            return coursepicurls;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCtphone() {
            return ctphone;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDownline() {
            return downline;
        }

        public String getEditsta() {
            return editsta;
        }

        public Object getEdittime() {
            return edittime;
        }

        public Object getEdituid() {
            return edituid;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public Object getFomaltype() {
            return fomaltype;
        }

        public int getGroupnum() {
            return groupnum;
        }

        public Object getGroupprescription() {
            return groupprescription;
        }

        public String getHideflg() {
            return hideflg;
        }

        public int getHitcnt() {
            return hitcnt;
        }

        public Object getHtmltext() {
            return htmltext;
        }

        public Object getLinkman() {
            return linkman;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public double getMoney() {
            return money;
        }

        public String getMsgflg() {
            return msgflg;
        }

        public Object getMsgphone() {
            return msgphone;
        }

        public String getNid() {
            return nid;
        }

        public String getOntop() {
            return ontop;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOrgintro() {
            return orgintro;
        }

        public double getOrig() {
            return orig;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getPracnt() {
            return pracnt;
        }

        public String getPubsta() {
            return pubsta;
        }

        public String getRegistrationnotices() {
            return registrationnotices;
        }

        public int getRepcnt() {
            return repcnt;
        }

        public int getSharenum() {
            return sharenum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public int getShmapnum() {
            return shmapnum;
        }

        public int getShorgnum() {
            return shorgnum;
        }

        public String getShowpeople() {
            return showpeople;
        }

        public String getShowtype() {
            return showtype;
        }

        public Object getStarttime() {
            return starttime;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSuitablecrowd() {
            return suitablecrowd;
        }

        public String getSummary() {
            return summary;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public String getTeainfo() {
            return teainfo;
        }

        public String getTempletflg() {
            return templetflg;
        }

        public String getTitle() {
            return title;
        }

        public Object getTopday() {
            return topday;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Setters store the argument directly with no validation, trimming or parsing, so
         * malformed text passes through and is later returned unchanged.
         */
        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public void setActivitynum(int activitynum) {
            this.activitynum = activitynum;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBascisettings(String bascisettings) {
            this.bascisettings = bascisettings;
        }

        public void setClassplace(Object classplace) {
            this.classplace = classplace;
        }

        public void setClasstime(Object classtime) {
            this.classtime = classtime;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public void setCourseintro(String courseintro) {
            this.courseintro = courseintro;
        }

        public void setCourseintrojson(String courseintrojson) {
            this.courseintrojson = courseintrojson;
        }

        public void setCoursepicdescribes(String coursepicdescribes) {
            this.coursepicdescribes = coursepicdescribes;
        }

        public void setCoursepicurls(String coursepicurls) {
            this.coursepicurls = coursepicurls;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCtphone(String ctphone) {
            this.ctphone = ctphone;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDownline(String downline) {
            this.downline = downline;
        }

        public void setEditsta(String editsta) {
            this.editsta = editsta;
        }

        public void setEdittime(Object edittime) {
            this.edittime = edittime;
        }

        public void setEdituid(Object edituid) {
            this.edituid = edituid;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setEvacnt(int evacnt) {
            this.evacnt = evacnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public void setFomaltype(Object fomaltype) {
            this.fomaltype = fomaltype;
        }

        public void setGroupnum(int groupnum) {
            this.groupnum = groupnum;
        }

        public void setGroupprescription(Object groupprescription) {
            this.groupprescription = groupprescription;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public void setHitcnt(int hitcnt) {
            this.hitcnt = hitcnt;
        }

        public void setHtmltext(Object htmltext) {
            this.htmltext = htmltext;
        }

        public void setLinkman(Object linkman) {
            this.linkman = linkman;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setMsgflg(String msgflg) {
            this.msgflg = msgflg;
        }

        public void setMsgphone(Object msgphone) {
            this.msgphone = msgphone;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setOntop(String ontop) {
            this.ontop = ontop;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOrgintro(String orgintro) {
            this.orgintro = orgintro;
        }

        public void setOrig(double orig) {
            this.orig = orig;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public void setPubsta(String pubsta) {
            this.pubsta = pubsta;
        }

        public void setRegistrationnotices(String registrationnotices) {
            this.registrationnotices = registrationnotices;
        }

        public void setRepcnt(int repcnt) {
            this.repcnt = repcnt;
        }

        public void setSharenum(int sharenum) {
            this.sharenum = sharenum;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setShmapnum(int shmapnum) {
            this.shmapnum = shmapnum;
        }

        public void setShorgnum(int shorgnum) {
            this.shorgnum = shorgnum;
        }

        public void setShowpeople(String showpeople) {
            this.showpeople = showpeople;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public void setStudentnum(int studentnum) {
            this.studentnum = studentnum;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setSuitablecrowd(String suitablecrowd) {
            this.suitablecrowd = suitablecrowd;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public void setTeainfo(String teainfo) {
            this.teainfo = teainfo;
        }

        public void setTempletflg(String templetflg) {
            this.templetflg = templetflg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopday(Object topday) {
            this.topday = topday;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Six String fields, all null until set, with plain field-access getters and setters. Like the
     * other nested classes it is static and Serializable, and because every field is a String it
     * serializes without extra conditions.
     */
    public static class BillInfoBean implements Serializable {

        /**
         * arid shares its name and String type with ActivityBean.arid, but nothing in this file
         * links or compares the two values.
         */
        private String arid;
        private String tradplattype;
        private String billid;
        private String paystatus;
        private String paymenttype;
        private String billno;

        public String getArid() {
            return arid;
        }

        public String getTradplattype() {
            return tradplattype;
        }

        public String getBillid() {
            return billid;
        }

        /**
         * paystatus and paymenttype are free-form Strings, and no set of allowed values is
         * enforced here. Callers compare the text themselves and should use equals rather than ==.
         */
        public String getPaystatus() {
            return paystatus;
        }

        public String getPaymenttype() {
            return paymenttype;
        }

        /**
         * getBillno returns the String as stored, so unlike ActivityBean.getBillno, which returns
         * Object, the caller needs no cast.
         */
        public String getBillno() {
            return billno;
        }

        /**
         * Setters accept null and empty strings alike, and nothing here requires billid or billno
         * to be set before the object is used.
         */
        public void setArid(String arid) {
            this.arid = arid;
        }

        public void setTradplattype(String tradplattype) {
            this.tradplattype = tradplattype;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public void setPaymenttype(String paymenttype) {
            this.paymenttype = paymenttype;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }
    }
}
