/*
 * Response holding a list of StuListBean rows, one lesson entry per student for punch-in. Each row
 * carries ids, flags and the student's first usable course package, and is Serializable so it can
 * be handed on whole. Logic lives in three methods. canPunchIn decides from pkgSize and punchInPkg
 * whether punch-in is allowed. getRemoveStdid and getRemoveSthid prefer the public stdid and sthid
 * over their own stored values.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PunchInDataResponse extends ResponseData {


    private List<StuListBean> stuList;

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * Mixes public fields, read and written directly, with private fields behind accessors.
     * Neither kind is checked.
     */
    public static class StuListBean implements Serializable {

        private double expendcnt;//消课数量
        public String lesdate;//	课程时间	string
        public String createuid ;// 	用户id	string
        public String oneforone;// 	是否是补课单 1补课；默认0
        public String stdid;// 	学生id	string
        public String sthid;// 	学生副卡id	string
        public String tid  ;// 	老师id	string
        public String sname  ;// 	支出名称	string
        public String teaName  ;// 	老师名称	string

        public String tecphone;

        public String transferflg;// 是否是转课单 1转课 0非

        private String type;
        public String attendType;

        /**
         * Starts as an empty string, so a row built in code returns "" rather than null from
         * getClaid until set.
         */
        private String claid = "";
        private String classname;
        private String courseid;
        private String endtime;//课程结束时间
        private String removeStdid;
        private String removeSthid;
        private String back;
        private String isLeave;//是否请假
        private String isAdjust;//补课单
        private String relation;
        private double lasthour;
        private String stphone;
        private String picurl;
        private String delflg;
        private String removeflg;
        private int pkgSize;//该学员有没有可用的课包 0没有 1有 只需判断大于0即可
        private PunchInRequestBean punchInPkg;//用户可用的第一个课包

        /**
         * With pkgSize 0 or below, returns true without looking at the package. With pkgSize above
         * 0 and no package, returns false. If the package's stdid is empty, its isAttendOnlyFlg
         * decides; otherwise the result is true. Example: pkgSize 1 and a package with stdid "s1"
         * gives true, while the same package with stdid "" gives whatever isAttendOnlyFlg returns.
         */
        public boolean canPunchIn(){
            if(pkgSize>0){
                // This null check must come before the getStdid call below, which would otherwise
                // throw on a missing package.
                if(punchInPkg==null) return false;

                if(StringUtils.isEmptyString(punchInPkg.getStdid())){
                    return punchInPkg.isAttendOnlyFlg();
                }else {
                    return true;
                }
            }else {
                return true;
            }
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        private String stname ;
        public String subjectid;//	科目	string	 	否
        public String closureflg;//	是否是消课单（延期/结课） 1消课；默认0 	int	 	否
        public String stopflg;//	是否是期中消课 1期中消课；默认0 	int	 	否

        public String refundflg;// 是否是退费单 1退费 0非
        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Reads stid, whose field is declared further down; Java allows that forward use inside
         * methods.
         */
        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        private String stid;


        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getRemoveflg() {
            return removeflg;
        }

        public void setRemoveflg(String removeflg) {
            this.removeflg = removeflg;
        }

        /**
         * Returns the public sthid when it is non-empty, and removeSthid only when sthid is null
         * or "". Example: sthid "h2" with removeSthid "h9" returns "h2", while sthid null returns
         * "h9".
         */
        public String getRemoveSthid(){
            if(!TextUtils.isEmpty(this.sthid)){
                return this.sthid;
            }else{
                return removeSthid;
            }
        }

        /**
         * Same rule as getRemoveSthid, applied to stdid and removeStdid.
         */
        public String getRemoveStdid(){
            if(!TextUtils.isEmpty(this.stdid)){
                return this.stdid;
            }else{
                return removeStdid;
            }
        }

        /**
         * The stored value shows through getRemoveSthid only while sthid is empty.
         */
        public void setRemoveSthid(String removeSthid) {
            this.removeSthid = removeSthid;
        }


        /**
         * The stored value stays hidden while stdid is non-empty.
         */
        public void setRemoveStdid(String removeStdid) {
            this.removeStdid = removeStdid;
        }


        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }



        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public double getLasthour() {
            return lasthour;
        }

        public void setLasthour(double lasthour) {
            this.lasthour = lasthour;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIsAdjust() {
            return isAdjust;
        }

        public void setIsAdjust(String adjust) {
            this.isAdjust = adjust;
        }

        public String getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(String leave) {
            this.isLeave = leave;
        }

        /**
         * The private expendcnt is a double, so fractional counts such as 0.5 are kept as given.
         */
        public double getExpendcnt() {
            return expendcnt;
        }

        public void setExpendcnt(double expendcnt) {
            this.expendcnt = expendcnt;
        }


        public int getPkgSize() {
            return pkgSize;
        }

        /**
         * canPunchIn only tests whether this is above 0; any positive value makes the package
         * check apply.
         */
        public void setPkgSize(int pkgSize) {
            this.pkgSize = pkgSize;
        }

        public PunchInRequestBean getPunchInPkg() {
            return punchInPkg;
        }

        /**
         * Set this together with pkgSize: a positive pkgSize with this left null makes canPunchIn
         * return false.
         */
        public void setPunchInPkg(PunchInRequestBean punchInPkg) {
            this.punchInPkg = punchInPkg;
        }

    }
}
