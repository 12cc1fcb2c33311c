/*
 * Holds one response made of a set of category counts, two lists of entry rows, paging figures and
 * a total, on top of what ResponseData carries. Four static nested types hold the parts, and each
 * getter and setter reads or writes one field with no checks. GrowthRecDetailBean rows carry their
 * own list of ListcommentBean and implement Visitable by handing their type string to a
 * TypeFactory. Nothing is derived: every count, page figure and list is exactly what was last set.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.activity.growthrecord.type.TypeFactory;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves every reference field null and
 * sumNewcnt at 0 until a setter runs.
 */
public class GrowthRecDetailListBean extends ResponseData {

    /**
     * Category tallies. This is null until setCountmap is called, so callers must check it before
     * reading any count.
     */
    private CountmapBean countmap;
    /**
     * Getter and setter pass the same list object in and out with no copy, so a list the caller
     * changes after setData is changed here too.
     */
    private List<GrowthRecDetailBean> data;
    /**
     * Second row list of the same element type; nothing in this class relates its contents to data
     * or stops the two from sharing rows.
     */
    private List<GrowthRecDetailBean> newdata;
    private PagerBean pager;
    /**
     * Starts at 0 and is never recomputed from newdata; for example, a newdata list of 3 rows with
     * no call to setSumNewcnt still reports 0.
     */
    private int sumNewcnt;

    public CountmapBean getCountmap() {
        return countmap;
    }

    /**
     * May return null when no list was set, so code that iterates the result must guard against
     * it.
     */
    public List<GrowthRecDetailBean> getData() {
        return data;
    }

    public List<GrowthRecDetailBean> getNewdata() {
        return newdata;
    }

    /**
     * Null until setPager runs; reading paging fields through the result without a check throws
     * NullPointerException in that case.
     */
    public PagerBean getPager() {
        return pager;
    }

    public int getSumNewcnt() {
        return sumNewcnt;
    }

    public void setCountmap(CountmapBean countmap) {
        this.countmap = countmap;
    }

    public void setData(List<GrowthRecDetailBean> data) {
        this.data = data;
    }

    public void setNewdata(List<GrowthRecDetailBean> newdata) {
        this.newdata = newdata;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setSumNewcnt(int sumNewcnt) {
        this.sumNewcnt = sumNewcnt;
    }

    /**
     * Seven independent int tallies with no arithmetic between them. allcount is not summed from
     * the other six, so setting dakacount to 3 leaves allcount at what it held, 0 by default.
     * Unlike the row types, this class does not implement Serializable.
     */
    public static class CountmapBean {

        private int allcount;
        private int dakacount;
        private int jiaofeicount;
        private int pingluncount;
        private int tixingcount;
        private int tongzhicount;
        private int zuoyecount;

        public int getAllcount() {
            return allcount;
        }

        public int getDakacount() {
            return dakacount;
        }

        public int getJiaofeicount() {
            return jiaofeicount;
        }

        public int getPingluncount() {
            return pingluncount;
        }

        public int getTixingcount() {
            return tixingcount;
        }

        public int getTongzhicount() {
            return tongzhicount;
        }

        public int getZuoyecount() {
            return zuoyecount;
        }

        /**
         * Stores the value as given. No range check is made, so negative counts are accepted.
         */
        public void setAllcount(int allcount) {
            this.allcount = allcount;
        }

        public void setDakacount(int dakacount) {
            this.dakacount = dakacount;
        }

        public void setJiaofeicount(int jiaofeicount) {
            this.jiaofeicount = jiaofeicount;
        }

        public void setPingluncount(int pingluncount) {
            this.pingluncount = pingluncount;
        }

        public void setTixingcount(int tixingcount) {
            this.tixingcount = tixingcount;
        }

        public void setTongzhicount(int tongzhicount) {
            this.tongzhicount = tongzhicount;
        }

        public void setZuoyecount(int zuoyecount) {
            this.zuoyecount = zuoyecount;
        }
    }

    /**
     * One entry row, Serializable and Visitable. No serialVersionUID is declared, so Java derives
     * one from the class shape, and adding, removing or retyping a field makes streams written
     * before the change unreadable. type() is the only method here that uses a field to compute a
     * result; all the others are plain accessors.
     */
    public static class GrowthRecDetailBean implements Visitable, Serializable {
        /**
         * Money and hour totals such as actualmoney, allhour and alllargess are kept as Strings,
         * so any parsing or summing is left to the caller, which may also meet null.
         */
        private String actualmoney;
        private int allcount;
        private String allhour;
        private String alllargess;
        private String attendtype;
        private String attendtypesign;
        private String cilid;
        private String cilname;
        private String claid;
        private String claname;
        private String classname;
        private String cname;
        private String content;
        private String contentpicsurl;
        private String contentpicurl;
        private String contentvideo;
        private String coursename;
        private String createtime;
        private String createuid;
        private String creauid;
        private String delflg;
        private String delremark;
        private String docname;
        private String docurl;
        private String endtime;
        /**
         * expendcnt is a double and expirehour a float, so fractional values survive, but the
         * float keeps fewer digits; for example, 0.1f widened to double reads about 0.10000000149.
         */
        private double expendcnt;
        private float expirehour;
        private String ifread;
        private String lesdate;
        private String linkurl;
        /**
         * Nested comment rows for this entry. This is null until set, and the caller's list object
         * is held without copying.
         */
        private List<ListcommentBean> listcomment;
        private String logosurl;
        private String name;
        /**
         * Row-level int that stays separate from the outer sumNewcnt; neither is updated when the
         * other changes.
         */
        private int newcount;
        private String oname;
        private String orgid;
        private String otype;
        private String ouid;
        private String overdueendtime;
        private String paymentpackagename;
        private String paytime;
        private String picdescribe;
        private String pmethod;
        private String pubdate;
        private String readflg;
        private String recid;
        private String recoedid;
        /**
         * Like every other numeric field here, remhour starts at 0. A row that never had it set
         * reports 0. A row read back by Java deserialization takes the value from the stream,
         * because field initializers of a Serializable class do not run on deserialization.
         */
        private double remhour;
        private String removeflg;
        private String sfsname;
        private String starttime;
        private String statusflg;
        private String stdid;
        private String stid;
        private String stname;
        private String subcourse;
        private String taskcontent;
        private String title;
        private String ttname;
        /**
         * The only field that code in this class reads: type() passes it to the TypeFactory, so
         * this string decides the int the row reports.
         */
        private String type;
        private String typesign;
        private String updatetime;
        private String uptime;
        private String usestatus;
        private String voicelength;
        private String voiceurl;


        public String getActualmoney() {
            return actualmoney;
        }

        public int getAllcount() {
            return allcount;
        }

        public String getAllhour() {
            return allhour;
        }

        public String getAlllargess() {
            return alllargess;
        }

        public String getAttendtype() {
            return attendtype;
        }

        public String getAttendtypesign() {
            return attendtypesign;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCilname() {
            return cilname;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public String getClassname() {
            return classname;
        }

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public String getContentvideo() {
            return contentvideo;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCreauid() {
            return creauid;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDelremark() {
            return delremark;
        }

        public String getDocname() {
            return docname;
        }

        public String getDocurl() {
            return docurl;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getExpendcnt() {
            return expendcnt;
        }

        public float getExpirehour() {
            return expirehour;
        }

        public String getIfread() {
            return ifread;
        }

        public String getLesdate() {
            return lesdate;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public List<ListcommentBean> getListcomment() {
            return listcomment;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getName() {
            return name;
        }

        public int getNewcount() {
            return newcount;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOtype() {
            return otype;
        }

        public String getOuid() {
            return ouid;
        }

        public String getOverdueendtime() {
            return overdueendtime;
        }

        public String getPaymentpackagename() {
            return paymentpackagename;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public String getPmethod() {
            return pmethod;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getRecid() {
            return recid;
        }

        public String getRecoedid() {
            return recoedid;
        }

        public double getRemhour() {
            return remhour;
        }

        public String getRemoveflg() {
            return removeflg;
        }

        public String getSfsname() {
            return sfsname;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStatusflg() {
            return statusflg;
        }

        public String getStdid() {
            return stdid;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getSubcourse() {
            return subcourse;
        }

        public String getTaskcontent() {
            return taskcontent;
        }

        public String getTitle() {
            return title;
        }

        public String getTtname() {
            return ttname;
        }

        public String getType() {
            return type;
        }

        public String getTypesign() {
            return typesign;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUptime() {
            return uptime;
        }

        public String getUsestatus() {
            return usestatus;
        }

        public String getVoicelength() {
            return voicelength;
        }

        public String getVoiceurl() {
            return voiceurl;
        }


        public void setActualmoney(String actualmoney) {
            this.actualmoney = actualmoney;
        }

        public void setAllcount(int allcount) {
            this.allcount = allcount;
        }

        public void setAllhour(String allhour) {
            this.allhour = allhour;
        }

        public void setAlllargess(String alllargess) {
            this.alllargess = alllargess;
        }

        public void setAttendtype(String attendtype) {
            this.attendtype = attendtype;
        }

        public void setAttendtypesign(String attendtypesign) {
            this.attendtypesign = attendtypesign;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public void setContentvideo(String contentvideo) {
            this.contentvideo = contentvideo;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setCreauid(String creauid) {
            this.creauid = creauid;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDelremark(String delremark) {
            this.delremark = delremark;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public void setDocurl(String docurl) {
            this.docurl = docurl;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }

        public void setExpirehour(float expirehour) {
            this.expirehour = expirehour;
        }

        public void setIfread(String ifread) {
            this.ifread = ifread;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setListcomment(List<ListcommentBean> listcomment) {
            this.listcomment = listcomment;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewcount(int newcount) {
            this.newcount = newcount;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public void setOverdueendtime(String overdueendtime) {
            this.overdueendtime = overdueendtime;
        }

        public void setPaymentpackagename(String paymentpackagename) {
            this.paymentpackagename = paymentpackagename;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public void setPmethod(String pmethod) {
            this.pmethod = pmethod;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public void setRecid(String recid) {
            this.recid = recid;
        }

        public void setRecoedid(String recoedid) {
            this.recoedid = recoedid;
        }

        public void setRemhour(double remhour) {
            this.remhour = remhour;
        }

        public void setRemoveflg(String removeflg) {
            this.removeflg = removeflg;
        }

        public void setSfsname(String sfsname) {
            this.sfsname = sfsname;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStatusflg(String statusflg) {
            this.statusflg = statusflg;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setSubcourse(String subcourse) {
            this.subcourse = subcourse;
        }

        public void setTaskcontent(String taskcontent) {
            this.taskcontent = taskcontent;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTtname(String ttname) {
            this.ttname = ttname;
        }

        /**
         * Replacing this string changes what type() returns on its next call, because nothing
         * caches the factory's result.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public void setUsestatus(String usestatus) {
            this.usestatus = usestatus;
        }

        public void setVoicelength(String voicelength) {
            this.voicelength = voicelength;
        }

        public void setVoiceurl(String voiceurl) {
            this.voiceurl = voiceurl;
        }


        /**
         * Meets Visitable by delegating to the given factory with this row's type string, passed
         * unchanged even when null. The row holds no mapping of its own, so the result depends
         * wholly on the factory supplied. The factory itself must not be null, since a method is
         * called on it.
         */
        @Override
        public int type(TypeFactory factory) {
            return factory.type(type);
        }
    }

    /**
     * Paging figures stored side by side with no derivation. For example, totalRows 45 with
     * pageSize 10 would need 5 pages, but totalPages keeps whatever was set, and currentPage is
     * never checked against it. This class is not Serializable.
     */
    public static class PagerBean {

        private int currentPage;
        private int pageSize;
        /**
         * Stored on its own and not computed from currentPage and pageSize, so all three must be
         * set together to stay consistent.
         */
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * A comment attached to a row. Its createtime, docname, docurl, picdescribe, voicelength and
     * voiceurl share names with fields of GrowthRecDetailBean but hold separate values. Like the
     * row type, it is Serializable with no declared serialVersionUID.
     */
    public static class ListcommentBean implements Serializable {
        private String comment;
        private String commentpicsurl;
        private String commentpicurl;
        private String commenttype;
        private String commentvideo;
        private String createtime;
        private String docname;
        private String docurl;
        /**
         * flid and lid are ints that default to 0, while uid, touid and newid are Strings that
         * default to null; a 0 here cannot be told apart from an unset value.
         */
        private int flid;
        private int lid;
        private String napicurl;
        private String newid;
        private String picdescribe;
        private String toname;
        private String touid;
        private String uid;
        private String uname;
        private String voicelength;
        private String voiceurl;

        public String getComment() {
            return comment;
        }

        public String getCommentpicsurl() {
            return commentpicsurl;
        }

        public String getCommentpicurl() {
            return commentpicurl;
        }

        public String getCommenttype() {
            return commenttype;
        }

        public String getCommentvideo() {
            return commentvideo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDocname() {
            return docname;
        }

        public String getDocurl() {
            return docurl;
        }

        public int getFlid() {
            return flid;
        }

        public int getLid() {
            return lid;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getNewid() {
            return newid;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public String getToname() {
            return toname;
        }

        public String getTouid() {
            return touid;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getVoicelength() {
            return voicelength;
        }

        public String getVoiceurl() {
            return voiceurl;
        }

        /**
         * Setters store the argument unchanged and accept null and empty strings alike.
         */
        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentpicsurl(String commentpicsurl) {
            this.commentpicsurl = commentpicsurl;
        }

        public void setCommentpicurl(String commentpicurl) {
            this.commentpicurl = commentpicurl;
        }

        public void setCommenttype(String commenttype) {
            this.commenttype = commenttype;
        }

        public void setCommentvideo(String commentvideo) {
            this.commentvideo = commentvideo;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public void setDocurl(String docurl) {
            this.docurl = docurl;
        }

        public void setFlid(int flid) {
            this.flid = flid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public void setNewid(String newid) {
            this.newid = newid;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setVoicelength(String voicelength) {
            this.voicelength = voicelength;
        }

        public void setVoiceurl(String voiceurl) {
            this.voiceurl = voiceurl;
        }
    }
}
