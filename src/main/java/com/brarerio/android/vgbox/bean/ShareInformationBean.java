/*
 * Holds the text, path, flag and position values of one share screen in a single Serializable,
 * Cloneable object that can be passed along and compared as a snapshot. Every field is public and
 * also has a plain getter and setter, so either path reads and writes the same value with no
 * checks or copying. equals and hashCode both cover every field, including the two lists, so any
 * change to a field makes an edited bean compare unequal to a copy taken earlier. clone gives a
 * shallow copy, so a snapshot and the live bean share the same list objects, which affects that
 * comparison.
 */
package com.brarerio.android.vgbox.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ShareInformationBean implements Serializable, Cloneable{

    public String summary;//文章简介文本
    public String linkurl;//报名链接
    /**
     * equals compares this field element by element with List.equals, so the result depends on
     * order and on how SelectImgBean defines equality. The setter stores the caller's list itself.
     */
    public List<SelectImgBean> selectImgBeans;    //文章列表
    public String title;//文章标题
    public String apart;//报名部分

    public String auther;//作者
    /**
     * rangePosition, autherFlag, typePosition, money and activityflg start non-null or non-zero,
     * and these defaults take part in equals. Two freshly built beans are therefore equal, but one
     * whose money is later set to null no longer equals a fresh bean.
     */
    public int rangePosition = 0;//营销范围选中的下标
    /**
     * A string code that equals compares exactly; no method in this class reads it to decide
     * anything.
     */
    public String autherFlag = "00";//"00",显示作者"01"不显示
    /**
     * Starts at 1, not 0, and nothing here checks it against any range.
     */
    public int typePosition = 1;//营销类型选中的下标，默认公开

    /**
     * activitydetailsbanner
     */
    public String singleFilePath;//活动详情刊头路径
    public String onePath;//名师推荐路径
    //招生简章
    public String twoPath;//招生简章次数
    public String threePath;//服务说明次数
    /**
     * Kept as text and compared as exact strings, so "0" and "0.00" count as different values in
     * equals.
     */
    public String money = "0";//价格
    public String activityflg = "00";//00无活动 01有活动
    //查询上次营销信息
    public String phone;//联系电话
    public String person;//联系人
    public String endtime;//活动时间

    //立即分享二级分享见老板
    public String postFlag;//接口标位"00"选择联系人//"01"直接分享
    public String previewSummary;//预览的html字符串
    //课程分享
    public String courseintro;//课程简介
    public String coursepicurls;//封面的图片（图片地址）
    public String coursepicdescribes;//封面的图片（图片名字）
    public String background;//适合人群
    public String subtitle;//课程活动基本信息
    public String courseintrojson;//课程活动简介
    public String suitablecrowd;//课程活动基本信息
    public String teainfo;//课程活动基本信息
    public String syllabus;//课程提纲
    public String registrationnotices;//报名须知
    public String orgintro;//课程机构简介

    public String bascisettings;//是否开启图文模式
    public String updatetype;//用户营销类型	01图片营销02 文章营销03课程营销

    /**
     * Compared with List.equals, so both item order and each InfoEditTypeBean's own equals decide
     * the result.
     */
    public List<InfoEditTypeBean> list;
    public String imgaeHints;//报名链接下的描述
    public String htmltext;
    public String syncOrgs;//同步信息的机构ij
    public String synid;//同步链接的信息id
    public String msgflg;//短信标志00表示发送短信
    public String msgphone;//接受短信的手机号
    /**
     * Stored without checks, so any int, not just 0 to 4, is kept and compared with ==.
     */
    public int groupingnum;//分组默认0-4；


    @Override
    public boolean equals(Object o) {
        // A reference shortcut taken before the long field-by-field comparison.
        if (this == o) return true;
        // instanceof rejects null and accepts subclasses, so equals(null) returns false without a
        // separate null check.
        if (!(o instanceof ShareInformationBean)) return false;
        ShareInformationBean that = (ShareInformationBean) o;
        // Int fields compare with ==, and all others compare with Objects.equals, which treats two
        // nulls as equal. The && chain stops at the first field that differs.
        return rangePosition == that.rangePosition &&
                typePosition == that.typePosition &&
                groupingnum == that.groupingnum &&
                Objects.equals(summary, that.summary) &&
                Objects.equals(linkurl, that.linkurl) &&
                Objects.equals(selectImgBeans, that.selectImgBeans) &&
                Objects.equals(title, that.title) &&
                Objects.equals(apart, that.apart) &&
                Objects.equals(auther, that.auther) &&
                Objects.equals(autherFlag, that.autherFlag) &&
                Objects.equals(singleFilePath, that.singleFilePath) &&
                Objects.equals(onePath, that.onePath) &&
                Objects.equals(twoPath, that.twoPath) &&
                Objects.equals(threePath, that.threePath) &&
                Objects.equals(money, that.money) &&
                Objects.equals(activityflg, that.activityflg) &&
                Objects.equals(templeteFlg, that.templeteFlg) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(person, that.person) &&
                Objects.equals(endtime, that.endtime) &&
                Objects.equals(postFlag, that.postFlag) &&
                Objects.equals(previewSummary, that.previewSummary) &&
                Objects.equals(courseintro, that.courseintro) &&
                Objects.equals(coursepicurls, that.coursepicurls) &&
                Objects.equals(coursepicdescribes, that.coursepicdescribes) &&
                Objects.equals(background, that.background) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(courseintrojson, that.courseintrojson) &&
                Objects.equals(suitablecrowd, that.suitablecrowd) &&
                Objects.equals(teainfo, that.teainfo) &&
                Objects.equals(syllabus, that.syllabus) &&
                Objects.equals(registrationnotices, that.registrationnotices) &&
                Objects.equals(orgintro, that.orgintro) &&
                Objects.equals(bascisettings, that.bascisettings) &&
                Objects.equals(updatetype, that.updatetype) &&
                Objects.equals(msgflg, that.msgflg) &&
                Objects.equals(msgphone, that.msgphone) &&
                Objects.equals(imgaeHints, that.imgaeHints) &&
                Objects.equals(synid, that.synid) &&
                Objects.equals(htmltext, that.htmltext) &&
                Objects.equals(syncOrgs, that.syncOrgs) &&
                Objects.equals(list, that.list);
    }

    @Override
    public int hashCode() {
        // Hashes the same set of fields that equals compares, so equal beans hash alike.
        // Arrays.hashCode starts at 1 and folds each element in as 31 * result + hash, where null
        // contributes 0 and each boxed int contributes its own value. Every field is public and
        // mutable, so changing one after the bean is put in a HashSet or used as a HashMap key
        // leaves it in the wrong bucket.
        return Arrays.hashCode(new Object[]{summary, linkurl, selectImgBeans, title, apart, auther, rangePosition, autherFlag, typePosition, singleFilePath, onePath, twoPath, threePath, money, activityflg,templeteFlg, phone, person, endtime, postFlag, previewSummary, courseintro, coursepicurls, coursepicdescribes, background, subtitle, courseintrojson, suitablecrowd, teainfo, syllabus, registrationnotices, orgintro, bascisettings, updatetype, msgflg, msgphone, imgaeHints, synid, htmltext, syncOrgs, groupingnum, list});
    }

    /**
     * Declared below the methods but still covered by equals, hashCode and clone. toString does
     * not print it.
     */
    public String templeteFlg;//"01分享文章"||"04分享课程"

    public String getTempleteFlg() {
        return templeteFlg;
    }

    public void setTempleteFlg(String templeteFlg) {
        this.templeteFlg = templeteFlg;
    }

    /**
     * The setters and getters below only assign or return the field, with no validation and no
     * copying.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    /**
     * Stores the given reference, so a later change to the caller's list also changes this bean's
     * equals and hashCode results.
     */
    public void setSelectImgBeans(List<SelectImgBean> selectImgBeans) {
        this.selectImgBeans = selectImgBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApart(String apart) {
        this.apart = apart;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setRangePosition(int rangePosition) {
        this.rangePosition = rangePosition;
    }

    public void setAutherFlag(String autherFlag) {
        this.autherFlag = autherFlag;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
    }

    public void setSingleFilePath(String singleFilePath) {
        this.singleFilePath = singleFilePath;
    }

    public void setOnePath(String onePath) {
        this.onePath = onePath;
    }

    public void setTwoPath(String twoPath) {
        this.twoPath = twoPath;
    }

    public void setThreePath(String threePath) {
        this.threePath = threePath;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setActivityflg(String activityflg) {
        this.activityflg = activityflg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPostFlag(String postFlag) {
        this.postFlag = postFlag;
    }

    public void setPreviewSummary(String previewSummary) {
        this.previewSummary = previewSummary;
    }

    public void setCourseintro(String courseintro) {
        this.courseintro = courseintro;
    }

    public void setCoursepicurls(String coursepicurls) {
        this.coursepicurls = coursepicurls;
    }

    public void setCoursepicdescribes(String coursepicdescribes) {
        this.coursepicdescribes = coursepicdescribes;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCourseintrojson(String courseintrojson) {
        this.courseintrojson = courseintrojson;
    }

    public void setSuitablecrowd(String suitablecrowd) {
        this.suitablecrowd = suitablecrowd;
    }

    public void setTeainfo(String teainfo) {
        this.teainfo = teainfo;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public void setRegistrationnotices(String registrationnotices) {
        this.registrationnotices = registrationnotices;
    }

    public void setOrgintro(String orgintro) {
        this.orgintro = orgintro;
    }

    public void setBascisettings(String bascisettings) {
        this.bascisettings = bascisettings;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }

    public void setList(List<InfoEditTypeBean> list) {
        this.list = list;
    }

    public String getImgaeHints() {
        return imgaeHints;
    }

    public void setImgaeHints(String imgaeHints) {
        this.imgaeHints = imgaeHints;
    }

    public String getHtmltext() {
        return htmltext;
    }

    public void setHtmltext(String htmltext) {
        this.htmltext = htmltext;
    }

    public String getSyncOrgs() {
        return syncOrgs;
    }

    public void setSyncOrgs(String syncOrgs) {
        this.syncOrgs = syncOrgs;
    }

    public String getSynid() {
        return synid;
    }

    public void setSynid(String synid) {
        this.synid = synid;
    }

    public String getMsgflg() {
        return msgflg;
    }

    public void setMsgflg(String msgflg) {
        this.msgflg = msgflg;
    }

    public String getMsgphone() {
        return msgphone;
    }

    public void setMsgphone(String msgphone) {
        this.msgphone = msgphone;
    }

    public String getActivityflg() {
        return activityflg;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBackground() {
        return background;
    }

    public String getSummary() {
        return summary;
    }

    public String getLinkurl() {
        return linkurl;
    }

    /**
     * Returns the held list itself, so adding to it changes this bean and any shallow clone that
     * shares the list.
     */
    public List<SelectImgBean> getSelectImgBeans() {
        return selectImgBeans;
    }

    public String getTitle() {
        return title;
    }

    public String getApart() {
        return apart;
    }

    public String getAuther() {
        return auther;
    }

    public String getAutherFlag() {
        return autherFlag;
    }

    public String getSingleFilePath() {
        return singleFilePath;
    }

    public String getOnePath() {
        return onePath;
    }

    public String getTwoPath() {
        return twoPath;
    }

    public String getThreePath() {
        return threePath;
    }

    public String getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getPerson() {
        return person;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getPostFlag() {
        return postFlag;
    }

    public String getPreviewSummary() {
        return previewSummary;
    }

    public String getCourseintro() {
        return courseintro;
    }

    public String getCoursepicurls() {
        return coursepicurls;
    }

    public String getCoursepicdescribes() {
        return coursepicdescribes;
    }

    public String getCourseintrojson() {
        return courseintrojson;
    }

    public String getSuitablecrowd() {
        return suitablecrowd;
    }

    public String getTeainfo() {
        return teainfo;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public String getRegistrationnotices() {
        return registrationnotices;
    }

    public String getOrgintro() {
        return orgintro;
    }

    public String getBascisettings() {
        return bascisettings;
    }

    public int getRangePosition() {
        return rangePosition;
    }

    public int getTypePosition() {
        return typePosition;
    }

    public String getUpdatetype() {
        return updatetype;
    }

    public List<InfoEditTypeBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        // Prints only the fields from summary through updatetype. templeteFlg, list, groupingnum,
        // imgaeHints, htmltext, syncOrgs, synid, msgflg and msgphone are left out, so two beans
        // that are not equal can print the same text.
        return "ShareInformationBean{" +
                "summary='" + summary + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", selectImgBeans=" + selectImgBeans +
                ", title='" + title + '\'' +
                ", apart='" + apart + '\'' +
                ", auther='" + auther + '\'' +
                ", rangePosition=" + rangePosition +
                ", autherFlag='" + autherFlag + '\'' +
                ", typePosition=" + typePosition +
                ", singleFilePath='" + singleFilePath + '\'' +
                ", onePath='" + onePath + '\'' +
                ", twoPath='" + twoPath + '\'' +
                ", threePath='" + threePath + '\'' +
                ", money='" + money + '\'' +
                ", activityflg='" + activityflg + '\'' +
                ", phone='" + phone + '\'' +
                ", person='" + person + '\'' +
                ", endtime='" + endtime + '\'' +
                ", postFlag='" + postFlag + '\'' +
                ", previewSummary='" + previewSummary + '\'' +
                ", courseintro='" + courseintro + '\'' +
                ", coursepicurls='" + coursepicurls + '\'' +
                ", coursepicdescribes='" + coursepicdescribes + '\'' +
                ", background='" + background + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", courseintrojson='" + courseintrojson + '\'' +
                ", suitablecrowd='" + suitablecrowd + '\'' +
                ", teainfo='" + teainfo + '\'' +
                ", syllabus='" + syllabus + '\'' +
                ", registrationnotices='" + registrationnotices + '\'' +
                ", orgintro='" + orgintro + '\'' +
                ", bascisettings='" + bascisettings + '\'' +
                ", updatetype='" + updatetype + '\'' +
                '}';
    }
    @NonNull
    @Override
    public ShareInformationBean clone() {
        ShareInformationBean shareInformationBean = null;
        try {
            // Object.clone copies each field value into a new instance. Strings and ints are then
            // independent, but selectImgBeans and list point at the same list objects as the
            // original. Adding an item through either bean shows in both, so the two stay equal
            // after that kind of edit.
            shareInformationBean = (ShareInformationBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Assigning a new list to a field of the copy detaches that field from the original;
        // mutating the shared list does not.
        return shareInformationBean;
    }
}
