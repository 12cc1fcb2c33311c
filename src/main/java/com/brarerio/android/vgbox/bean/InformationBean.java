/*
 * Models a list-style response whose records are DataBean objects, and builds DataBean records in
 * memory from caller values and the user details UserRepository reports. InformationBean holds one
 * record in dataBean, two record lists in data and dailyProblemList, and the DPFlg flag with the
 * DPUnread count. DataBean is one wide, flat record whose getters and setters store and return
 * values as given, without parsing, validation or cross-field checks. Its nested holders and the
 * separate PagerBean follow the same pattern. Every type here implements Serializable, so a whole
 * graph of beans, nested lists included, can go through Java serialization together.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.UUIDUtil;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java derives one from each
 * class's shape. Adding, removing or retyping fields or non-private methods changes that value,
 * and earlier serialized copies then fail to deserialize with InvalidClassException. Each nested
 * class is affected separately by its own changes.
 */
public class InformationBean extends BaseListBean implements Serializable {

    /**
     * A lone record slot. Nothing here keeps it in step with any element of data or
     * dailyProblemList, so each must be set on its own.
     */
    private DataBean dataBean;
    /**
     * Null until setData runs or the field is otherwise filled. There is no default empty list, so
     * iterate only after a null check.
     */
    private List<DataBean> data;
    /**
     * Kept apart from data: records in one list are not copied into the other, and the two lists
     * may hold different counts.
     */
    private List<DataBean> dailyProblemList;
    /**
     * The field name starts with capitals, so under JavaBeans naming the accessors are isDPFlg and
     * setDPFlg. It defaults to false until set.
     */
    private boolean DPFlg;
    /**
     * Defaults to 0 and is stored as given. Negative or stale counts are not rejected or
     * recomputed from dailyProblemList.
     */
    private int DPUnread;

    /**
     * Builds a DataBean in memory from the caller's text and media values and the user details
     * UserRepository reports at call time, with no server data involved. It adds fixed showtype
     * and activityflg codes and a generated nid, and stores notSync as noNeedSync. Nothing is
     * checked, so a null title, summary or URL simply leaves that field null.
     */
    public static DataBean getDynamicTempBean(String title, String summary, String video,
        String picUrl, String picsUrl, String desc, boolean notSync){
        // A fresh DataBean starts with every field at its default: null references, 0 counts,
        // false for noNeedSync. Only the fields set below get values, so counters such as cmtcnt
        // or favcnt read 0 on the result.
        DataBean databean = new DataBean();
        // These two codes are written as literal strings. Any code that recognises such records by
        // showtype or activityflg must compare against exactly the same text.
        databean.setShowtype("03");
        databean.setActivityflg("04");
        databean.setTitle(title);
        // notSync is stored without change. Passing true marks the bean through isNoNeedSync for
        // any code that consults that flag.
        databean.setNoNeedSync(notSync);
        databean.setSummary(summary);
        // video is stored as given, and the same value also decides the nid prefix further down.
        databean.setContentvideo(video);
        // Argument order matters: picsUrl feeds contentpicsurl and picUrl feeds contentpicurl.
        // Both are Strings, so swapping them at a call site still compiles but stores each URL in
        // the other field.
        databean.setContentpicsurl(picsUrl);
        databean.setContentpicurl(picUrl);
        databean.setPicdescribe(desc);
        // Takes text from TimeUtil in the given pattern, which is 19 characters long: a four-digit
        // year, two-digit month and day, then 24-hour HH, mm and ss separated by colons.
        databean.setPublishtime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
        // The three author fields read the UserRepository singleton once, at build time. The bean
        // keeps those strings, so a later change in the repository does not update a bean already
        // built.
        databean.setNickname(UserRepository.getInstance().getNickName());
        databean.setNapicurl(UserRepository.getInstance().getNormalPicUrl());
        databean.setOname(UserRepository.getInstance().getCurrentOName());
        // local temporary id: "#" prefix, with an extra "#" when a video is attached
        databean.setNid("#"+(TextUtils.isEmpty(video)?"":"#")+ UUIDUtil.getRandomUUID());
        return databean;
    }

    /**
     * Returns the same object setDataBean last stored, or null if none was stored.
     */
    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the returned list
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list are visible
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares the list the same way getData does: the live list is returned, or null when never
     * set.
     */
    public List<DataBean> getDailyProblemList() {
        return dailyProblemList;
    }

    public void setDailyProblemList(List<DataBean> dailyProblemList) {
        this.dailyProblemList = dailyProblemList;
    }

    /**
     * The boolean accessor uses the is prefix, matching the DPFlg field.
     */
    public boolean isDPFlg() {
        return DPFlg;
    }

    public void setDPFlg(boolean DPFlg) {
        this.DPFlg = DPFlg;
    }

    public int getDPUnread() {
        return DPUnread;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setDPUnread(int DPUnread) {
        this.DPUnread = DPUnread;
    }

    public static class DataBean extends ResponseData implements InfoDetailBean, Serializable {
        /**
         * This field and several below it are public yet also have accessors, so any code can
         * assign them directly and bypass the setters. A search for setter calls will not find
         * every write.
         */
        public String subtitle; //副标题
        public String orgintro; //机构简介
        public String registrationnotices; //报名须知
        public String teainfo; //教师信息
        /**
         * Unlike its public neighbours, courseintro is private and reachable only through
         * getCourseintro and setCourseintro.
         */
        private String courseintro; //课程简介
        public String suitablecrowd;//适合人群
        public String syllabus; //课程大纲
        public String background; //本课程的背景
        public String bascisettings; //基础设置
        /**
         * selectOrgids has no getter or setter and is reachable only as a public field. It is a
         * single String, held apart from the orgids list, and nothing keeps the two in agreement.
         */
        public String selectOrgids;
        private String showpeople;
        private String groupprescription;
        private String alwaysgroup;
        /**
         * Kept as a raw String. This class never parses or validates its content, so any structure
         * it holds is left to readers of the field.
         */
        public String courseintrojson;

        /**
         * groupingnum and groupnum are independent ints defaulting to 0. Nothing ties one to the
         * other or bounds either.
         */
        private int groupingnum;
        private int groupnum;
        private String hideflg;
        private String logo;
        private String msgflg;
        private String name;
        private String oname;
        private String paymethod;
        /**
         * Stored as text, not as a date type. getDynamicTempBean fills it in yyyy-MM-dd HH:mm:ss
         * form, while values from any other source keep whatever form they arrive in.
         */
        private String publishtime;
        /**
         * The class declares only a getter for rbiid, which overrides a supertype method. No code
         * in this class assigns the field, so it stays 0 unless something outside the accessors
         * fills it.
         */
        private int rbiid;
        /**
         * A binary double, so amounts such as 0.1 are held approximately. Round or format before
         * showing or comparing prices.
         */
        private double singleprice;
        private String summary;
        /**
         * An int here, while the similar signupnum below is a String. Arithmetic on this one needs
         * no parsing; on the other it does.
         */
        private int studentnum;
        private String title;
        private String uname;
        private String zbflg;
        private String nickname;
        private String napicurl;

        /**
         * activitynum : 0
         * cmtcnt : 0
         * comefrom :
         * contentpicsurl :
         * delflg : N
         * editsta : PUBSTA_PUBLISHED
         * evacnt : 0
         * favcnt : 0
         * fornew : N
         * myconflg : N
         * pracnt : 0
         * pubsta : PUBSTA_PUBLISHED
         * showtype : SHOWTYPE_NEWS
         * sid : PLAT_IOS
         * teadelflg : N
         * templetflg : N
         */

        private int activitynum;        // 活动数
        private int cmtcnt;        // 评论数
        private String comefrom;
        private String contentpicsurl;
        /**
         * Distinct from contentpicsurl one line up. getDynamicTempBean fills this from picUrl and
         * the other from picsUrl.
         */
        private String contentpicurl;
        private String delflg;
        private String editsta;
        private int evacnt;
        private int favcnt;
        private String fornew;
        private String myconflg;
        private int pracnt;
        /**
         * Read and written through the overriding getPraiseflg and setPraiseflg.
         */
        private String praiseflg;
        private String pubsta;
        /**
         * getDynamicTempBean sets this to a fixed code. Records from elsewhere keep whatever text
         * they carry, including null.
         */
        private String showtype;
        private String sid;
        private String teadelflg;
        private String templetflg;
        private String downline;

        private String excellent; //近期上榜
        private int browsecnt;  //浏览数
        private String linkman;  //联系人
        private String msgphone;
        private String createtime;     // 创建时间
        private String createuid;
        private String updatetime;      //更新时间
        private String updateuid;
        private String lasteditname;
        private String lastedittime;
        private String linkurl;
        /**
         * url, linkurl and shareurl are three separate strings; setting one never fills the
         * others.
         */
        private String url;
        private String shareurl;
        /**
         * getDynamicTempBean stores its video argument here, and the same value decided that
         * bean's nid prefix.
         */
        private String contentvideo;
        private String picdescribe;
        private String htmltext;
        private String coursepicurls;
        private String coursepicdescribes;
        private String myname;      //学生姓名
        private String realname;
        private String picurl;      //活动头像
        private String tname;
        private String stname;      //学生昵称
        /**
         * sharenum is an int counter, but hitcnt just below is a String, so the two need different
         * handling when compared or added.
         */
        private int sharenum;

        private String hitcnt;

        private String juli;
        private String classtime;
        private String classplace;
        /**
         * classgps and gps further down are separate, unparsed Strings. Nothing here splits or
         * converts either value.
         */
        private String classgps;
        private String signupnum;   //报名人数
        /**
         * starttime and endtime are plain Strings. Nothing checks that one comes before the other
         * or that either is well formed.
         */
        private String starttime;
        private String endtime;
        private String locationname;    //地址
        private String address;         //地址详细
        private String sfname;
        private String ctphone;
        private String creoname;
        private String creorgflg;
        private String cretname;
        private String creuname;
        private String district;
        private String otype;
        private String ostatus;
        private String ontop;
        /**
         * Holds ids from any source unchanged. Ids made by getDynamicTempBean always begin with
         * "#", doubled when a video was given.
         */
        private String nid;
        /**
         * Two setter overloads write this one double; see the setRemarklev pair below.
         */
        private double remarklev;
        private int shmapnum;   //机构地图标记接口：确认分享机构次数
        private int repcnt; //活动回顾数量
        /**
         * Null until set. The list is stored and returned by reference, not copied.
         */
        private List<String> orgids;
        private int shorgnum;    //确认分享机构数量

        /**
         * Null until set. It holds a NewsOutlineBean summary with its own counts.
         */
        private NewsOutlineBean newsOutline;

        /**
         * logourl : 机构头像地址
         * logosurl : 同机构的logo
         * noNeedSync : false // 是否不需要同步，因为订阅信息不需要同步到机构，本地存即可
         */

        private String logourl;
        private String logosurl;
        /**
         * Defaults to false. getDynamicTempBean copies its notSync argument here.
         */
        private boolean noNeedSync;
        private String fomaltype;

        /**
         * 副本课程的id
         */
        private String synid;

        /**
         * Null until set. Its oname and nid are separate from this record's own oname and nid.
         */
        private LatestOrgInfoBean latestOrgInfo;

        /**
         * orig and money are stored independently; no net price is derived from them in this
         * class.
         */
        private double orig; //原始金额
        private double money; //现金优惠

        private String gps;//问题箱中“周围的机构”

        /**
         * Null until set. The counts inside it are not linked to studentnum on this record.
         */
        private RegistrationInfoBean registrationInfo;
        private String orgid;
        private String favoriteflg;
        /**
         * collage and myCollage are separate lists of CollageBean; an entry in one is not added to
         * or removed from the other.
         */
        private List<CollageBean> collage;
        private List<CollageBean> myCollage;
        /**
         * Stored as text like the other flag fields; no boolean conversion happens here.
         */
        private String readflg;

        /**
         * 我的考试所需信息
         */
        private List<DataBean> examinationList;


        /**
         * Overrides a supertype method, so the name and String return type must match that
         * declaration.
         */
        @Override
        public String getFavoriteflg() {
            return favoriteflg;
        }

        @Override
        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        @Override
        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getAlwaysgroup() {
            return alwaysgroup;
        }

        public String getCourseintrojson() {
            return courseintrojson;
        }

        public void setCourseintrojson(String courseintrojson) {
            this.courseintrojson = courseintrojson;
        }

        public String getGroupprescription() {
            return groupprescription;
        }

        public void setGroupprescription(String groupprescription) {
            this.groupprescription = groupprescription;
        }

        public void setAlwaysgroup(String alwaysgroup) {
            this.alwaysgroup = alwaysgroup;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getOrgintro() {
            return orgintro;
        }

        public void setOrgintro(String orgintro) {
            this.orgintro = orgintro;
        }

        public String getRegistrationnotices() {
            return registrationnotices;
        }

        public void setRegistrationnotices(String registrationnotices) {
            this.registrationnotices = registrationnotices;
        }

        public String getTeainfo() {
            return teainfo;
        }

        public void setTeainfo(String teainfo) {
            this.teainfo = teainfo;
        }

        public String getCourseintro() {
            return courseintro;
        }

        public void setCourseintro(String courseintro) {
            this.courseintro = courseintro;
        }

        public String getSuitablecrowd() {
            return suitablecrowd;
        }

        public void setSuitablecrowd(String suitablecrowd) {
            this.suitablecrowd = suitablecrowd;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getBascisettings() {
            return bascisettings;
        }

        public void setBascisettings(String bascisettings) {
            this.bascisettings = bascisettings;
        }

        public String getShowpeople() {
            return showpeople;
        }

        public void setShowpeople(String showpeople) {
            this.showpeople = showpeople;
        }

        /**
         * Returns the live list, so callers changing it change this record.
         */
        public List<String> getOrgids() {
            return orgids;
        }

        public void setOrgids(List<String> orgids) {
            this.orgids = orgids;
        }

        public RegistrationInfoBean getRegistrationInfo() {
            return registrationInfo;
        }

        public void setRegistrationInfo(RegistrationInfoBean registrationInfo) {
            this.registrationInfo = registrationInfo;
        }

        public double getOrig() {
            return orig;
        }

        public void setOrig(double orig) {
            this.orig = orig;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }


        /**
         * This is the record's own activitynum. RegistrationInfoBean has a separate activitynum,
         * and the two are not synchronised.
         */
        public int getActivitynum() {
            return activitynum;
        }

        public void setActivitynum(int activitynum) {
            this.activitynum = activitynum;
        }

        public int getCmtcnt() {
            return cmtcnt;
        }

        public void setCmtcnt(int cmtcnt) {
            this.cmtcnt = cmtcnt;
        }

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getEditsta() {
            return editsta;
        }

        public void setEditsta(String editsta) {
            this.editsta = editsta;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public void setEvacnt(int evacnt) {
            this.evacnt = evacnt;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public String getFornew() {
            return fornew;
        }

        public void setFornew(String fornew) {
            this.fornew = fornew;
        }

        public String getMyconflg() {
            return myconflg;
        }

        public void setMyconflg(String myconflg) {
            this.myconflg = myconflg;
        }

        /**
         * Overrides a supertype getter, so pracnt must stay an int to match.
         */
        @Override
        public int getPracnt() {
            return pracnt;
        }

        /**
         * Overriding setter; accepts any int, negatives included.
         */
        @Override
        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getPubsta() {
            return pubsta;
        }

        public void setPubsta(String pubsta) {
            this.pubsta = pubsta;
        }

        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTeadelflg() {
            return teadelflg;
        }

        public void setTeadelflg(String teadelflg) {
            this.teadelflg = teadelflg;
        }

        public String getTempletflg() {
            return templetflg;
        }

        public void setTempletflg(String templetflg) {
            this.templetflg = templetflg;
        }

        public int getGroupingnum() {
            return groupingnum;
        }

        public void setGroupingnum(int groupingnum) {
            this.groupingnum = groupingnum;
        }

        public int getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(int groupnum) {
            this.groupnum = groupnum;
        }

        public String getHideflg() {
            return hideflg;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMsgflg() {
            return msgflg;
        }

        public void setMsgflg(String msgflg) {
            this.msgflg = msgflg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        /**
         * Returns the stored text unparsed, in whatever format it was set.
         */
        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        /**
         * The only accessor for rbiid; see the field for how it gets its value.
         */
        @Override
        public int getRbiid() {
            return rbiid;
        }

        public double getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(double singleprice) {
            this.singleprice = singleprice;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public void setStudentnum(int studentnum) {
            this.studentnum = studentnum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getZbflg() {
            return zbflg;
        }

        public void setZbflg(String zbflg) {
            this.zbflg = zbflg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        /**
         * Returns a String, not a number. A null or non-numeric value must be handled before any
         * parsing.
         */
        public String getHitcnt() {
            return hitcnt;
        }

        public void setHitcnt(String hitcnt) {
            this.hitcnt = hitcnt;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Overriding getter; setCreateuid below is a plain setter.
         */
        @Override
        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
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

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getContentvideo() {
            return contentvideo;
        }

        public void setContentvideo(String contentvideo) {
            this.contentvideo = contentvideo;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public String getHtmltext() {
            return htmltext;
        }

        public void setHtmltext(String htmltext) {
            this.htmltext = htmltext;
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

        public String getMyname() {
            return myname;
        }

        public void setMyname(String myname) {
            this.myname = myname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Overriding getter; returns null until the flag is set.
         */
        @Override
        public String getPraiseflg() {
            return praiseflg;
        }

        @Override
        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }


        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public int getSharenum() {
            return sharenum;
        }

        public void setSharenum(int sharenum) {
            this.sharenum = sharenum;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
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

        public String getClassgps() {
            return classgps;
        }

        public void setClassgps(String classgps) {
            this.classgps = classgps;
        }

        /**
         * Returns text. Null or non-numeric values are stored as given, so parse with care.
         */
        public String getSignupnum() {
            return signupnum;
        }

        public void setSignupnum(String signupnum) {
            this.signupnum = signupnum;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getLocationname() {
            return locationname;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSfname() {
            return sfname;
        }

        public void setSfname(String sfname) {
            this.sfname = sfname;
        }

        public String getCtphone() {
            return ctphone;
        }

        public void setCtphone(String ctphone) {
            this.ctphone = ctphone;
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getOntop() {
            return ontop;
        }

        public void setOntop(String ontop) {
            this.ontop = ontop;
        }

        /**
         * Returns ids from getDynamicTempBean or any other source unchanged.
         */
        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        /**
         * Both setRemarklev overloads write this one field, so the value is always a double
         * whichever setter ran.
         */
        public double getRemarklev() {
            return remarklev;
        }

        /**
         * setRemarklev(4.5) resolves to this overload because 4.5 is a double literal.
         */
        public void setRemarklev(double remarklev) {
            this.remarklev = remarklev;
        }

        /**
         * An int argument such as 4 picks this overload and is stored as 4.0. Every int converts
         * to double exactly, so no precision is lost.
         */
        public void setRemarklev(int remarklev) {
            this.remarklev = remarklev;
        }

        public String getDownline() {
            return downline;
        }

        public void setDownline(String downline) {
            this.downline = downline;
        }

        public int getShmapnum() {
            return shmapnum;
        }

        public void setShmapnum(int shmapnum) {
            this.shmapnum = shmapnum;
        }

        public String getFomaltype() {
            return fomaltype;
        }

        public void setFomaltype(String fomaltype) {
            this.fomaltype = fomaltype;
        }

        public NewsOutlineBean getNewsOutline() {
            return newsOutline;
        }

        public void setNewsOutline(NewsOutlineBean newsOutline) {
            this.newsOutline = newsOutline;
        }

        public int getRepcnt() {
            return repcnt;
        }

        public void setRepcnt(int repcnt) {
            this.repcnt = repcnt;
        }

        public int getShorgnum() {
            return shorgnum;
        }

        public void setShorgnum(int shorgnum) {
            this.shorgnum = shorgnum;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        /**
         * A boolean field, so the getter uses the is prefix; it returns false unless set.
         */
        public boolean isNoNeedSync() {
            return noNeedSync;
        }

        public void setNoNeedSync(boolean noNeedSync) {
            this.noNeedSync = noNeedSync;
        }

        public String getSynid() {
            return synid;
        }

        public void setSynid(String synid) {
            this.synid = synid;
        }

        /**
         * Null until setLatestOrgInfo runs, so callers must check before reading its fields.
         */
        public LatestOrgInfoBean getLatestOrgInfo() {

            return latestOrgInfo;
        }

        public void setLatestOrgInfo(LatestOrgInfoBean latestOrgInfo) {
            this.latestOrgInfo = latestOrgInfo;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        /**
         * The collage and myCollage getters both return live lists, or null when never set.
         */
        public List<CollageBean> getCollage() {
            return collage;
        }

        public void setCollage(List<CollageBean> collage) {
            this.collage = collage;
        }

        public void setMyCollage(List<CollageBean> myCollage) {
            this.myCollage = myCollage;
        }

        public List<CollageBean> getMyCollage() {
            return myCollage;
        }

        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        /**
         * Each element is a full DataBean, which can hold its own examinationList. Lists can
         * therefore nest to any depth, and serialization carries every level along.
         */
        public List<DataBean> getExaminationList() {
            return examinationList;
        }

        public void setExaminationList(
            List<DataBean> examinationList) {
            this.examinationList = examinationList;
        }

        public int getBrowsecnt() {
            return browsecnt;
        }

        public void setBrowsecnt(int browsecnt) {
            this.browsecnt = browsecnt;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getMsgphone() {
            return msgphone;
        }

        public void setMsgphone(String msgphone) {
            this.msgphone = msgphone;
        }

        /**
         * The activityflg field is declared below these accessors; field order in Java does not
         * affect their behaviour.
         */
        public String getActivityflg() {
            return activityflg;
        }

        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        /**
         * getDynamicTempBean sets this to a fixed code. Other records keep whatever text they
         * carry.
         */
        private String activityflg;

        public String getExcellent() {
            return excellent;
        }

        public void setExcellent(String excellent) {
            this.excellent = excellent;
        }

        /**
         * Summary holder with counts and last-update details. count and unread are stored
         * independently, so nothing enforces unread being at most count.
         */
        public static class NewsOutlineBean implements Serializable{

            private int count;
            private int unread;
            private String updatetime;
            private String updater;
            /**
             * Separate from DataBean.studentnum and RegistrationInfoBean.studentnum, and none of
             * these are kept in sync.
             */
            private int studentnum;

            public int getStudentnum() {
                return studentnum;
            }

            public void setStudentnum(int studentnum) {
                this.studentnum = studentnum;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getUnread() {
                return unread;
            }

            public void setUnread(int unread) {
                this.unread = unread;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }
        }

        /**
         * Registration totals plus a list of individual entries. studentnum is stored, not
         * computed from registrationResume, so the total and the list size can differ.
         */
        public static class RegistrationInfoBean implements Serializable{

            private int activitynum;
            /**
             * Held beside activitynum and studentnum, with no derived relation among the three.
             */
            private int cancelnum;
            private int studentnum;
            /**
             * Null until set; stored and returned by reference.
             */
            private List<RegistrationResumeBean> registrationResume;

            public int getActivitynum() {
                return activitynum;
            }

            public void setActivitynum(int activitynum) {
                this.activitynum = activitynum;
            }

            public int getCancelnum() {
                return cancelnum;
            }

            public void setCancelnum(int cancelnum) {
                this.cancelnum = cancelnum;
            }

            public int getStudentnum() {
                return studentnum;
            }

            public void setStudentnum(int studentnum) {
                this.studentnum = studentnum;
            }

            public List<RegistrationResumeBean> getRegistrationResume() {
                return registrationResume;
            }

            public void setRegistrationResume(
                List<RegistrationResumeBean> registrationResume) {
                this.registrationResume = registrationResume;
            }

            /**
             * One registration entry: creation time, head image, name and phone, all held as plain
             * Strings without format checks.
             */
            public static class RegistrationResumeBean implements Serializable{

                private String createtime;
                private String headimg;
                private String name;
                private String phone;

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }
        }


        /**
         * Holder reached through latestOrgInfo. Its oname, nid and logo are independent of the
         * outer DataBean's fields with similar names.
         */
        public static class LatestOrgInfoBean implements Serializable{
            private String introduction;
            private String qrcode;
            private String logo;
            private String nid;
            /**
             * The field is named K12 with a capital K, while the accessors are getK12 and setK12.
             * JavaBeans naming derives the property k12 from those accessors, so field-based and
             * accessor-based mappers see different names.
             */
            private String K12;
            private String rbiintroductionpicurl;
            private String rbiintroductionpicurldesc;
            private String oname;
            private String lname;
            private String ophone;
            private String oaddress;

            public String getOphone() {
                return ophone;
            }

            public void setOphone(String ophone) {
                this.ophone = ophone;
            }

            public String getOaddress() {
                return oaddress;
            }

            public void setOaddress(String oaddress) {
                this.oaddress = oaddress;
            }

            public String getOname() {
                return oname;
            }

            public void setOname(String oname) {
                this.oname = oname;
            }

            public String getLname() {
                return lname;
            }

            public void setLname(String lname) {
                this.lname = lname;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNid() {
                return nid;
            }

            public void setNid(String nid) {
                this.nid = nid;
            }

            public String getK12() {
                return K12;
            }

            /**
             * The parameter k12 differs from the field K12 only in case. Java names are
             * case-sensitive, so this.K12 names the field.
             */
            public void setK12(String k12) {
                this.K12 = k12;
            }

            public String getRbiintroductionpicurl() {
                return rbiintroductionpicurl;
            }

            public void setRbiintroductionpicurl(String rbiintroductionpicurl) {
                this.rbiintroductionpicurl = rbiintroductionpicurl;
            }

            public String getRbiintroductionpicurldesc() {
                return rbiintroductionpicurldesc;
            }

            public void setRbiintroductionpicurldesc(String rbiintroductionpicurldesc) {
                this.rbiintroductionpicurldesc = rbiintroductionpicurldesc;
            }
        }

        /**
         * One entry of the collage and myCollage lists, held as plain values with no checks.
         */
        public static class CollageBean implements Serializable{

            private String createtime;
            private String gid;
            private String name;
            /**
             * An int defaulting to 0; negative values are stored as given.
             */
            private int overplus;
            private String phone;
            private String picurl;
            private String updatetime;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOverplus() {
                return overplus;
            }

            public void setOverplus(int overplus) {
                this.overplus = overplus;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }
    }

    /**
     * Paging figures stored exactly as set. Nothing here derives totalPages from totalRows and
     * pageSize, or startRow from currentPage, so changing one leaves the others as they were.
     */
    public static class PagerBean implements Serializable{
        /**
         * currentPage : 0
         * pageSize : 15
         * startRow : 0
         * totalPages : 1
         * totalRows : 1
         */

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Accepts 0 or negative values without complaint, so any arithmetic that divides by
         * pageSize must guard against 0.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Stored independently of totalPages. With the sample pageSize of 15, 31 rows would span 3
         * pages (15, 15 and 1), but that page count must be set separately.
         */
        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
