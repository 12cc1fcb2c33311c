/*
 * Carries the fields of one sign-in record as a Serializable bean, mostly through plain accessors.
 * An attend-only flag is kept in two fields: type is written through
 * setAttendOnlyFlg/setAttendOnly and copied into attendType when it is "04", and isAttendOnlyFlg
 * reads true if either field holds "04". The typesign code drives the display text:
 * getTypeSignUnit picks a unit word, chargeMode picks a charge-mode label, and getPkgTextInfo
 * joins chargeMode with a suffix taken from cilname, allhour or paytime. settPhone strips
 * parentheses before storing.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;

public class PunchInRequestBean implements Serializable {

    /**
     * Reached only through the attend-only accessors, so getAttendOnlyFlg returns this raw value,
     * not attendType.
     */
    @Deprecated
    private String type;//签到方式
    private String typesign;//计费方式
    private String altercilid;//修改签到单位名称ID
    /**
     * Public and without accessors, and separate from coursename, which getSelectCourseName
     * returns.
     */
    public String courseid;
    //判断签到方式 签到学生的时候 修正
    private String attendType;


    public String getAttendOnlyFlg() {
        return type;
    }

    /**
     * True when type or attendType equals "04", so a value set only through setAttendType also
     * counts, and a null type still reads true while attendType is "04".
     */
    public boolean isAttendOnlyFlg() {
        return "04".equals(getAttendOnlyFlg()) || "04".equals(attendType);
    }

    /**
     * attendType is written only when the new value is "04" and is never cleared here, so setting
     * another value or null afterwards leaves an earlier "04" in attendType.
     */
    public void setAttendOnlyFlg(String type) {
        this.type = type;
        if ("04".equals(this.type)) {
            attendType = "04";
        }
    }

    /**
     * The false branch passes null, which clears type but, per setAttendOnlyFlg, leaves attendType
     * as it was.
     */
    public void setAttendOnly(boolean isAttendOnly) {
        if (isAttendOnly) {
            setAttendOnlyFlg("04");
        } else {
            setAttendOnlyFlg(null);
        }
    }

    private String 		cilname;
    private String		backupCode;		//老师带学生时，学生的电话号码
    private String		claid;			//	班	Y	String(50)
    private String		claname;		//	班级名称	Y	String(100)
    private String		orgid;			//	机构ID	Y	String(20)
    private String		cilid;			//	签到单位ID	N	String(20)
    private String		back;			//	签到前selectTypeHint的内容 ?
    private String		createtime;		//	签到日期 ?
    private String		lesdate;		//	上课日期 ?
    private String		tid;			//	老师ID	N	String(200)
    private String		stid;
    private String		lasthour;		//修改签到单位前返回的剩余课时
    private String		allhour;        //购买总数
    private String		endtime;        //结束时间
    private String		ctid;
    private String		stdid;			//学生id
    private String		subjectid;		//学科
    private String		coursename;		//课程名
    private String		sname;			//学生姓名
    private String		paymentid;		//支付id
    private String		paytime;		//支付时间
    private String		aliasname;
    private String		paymentpackagename;//购买套餐
    /**
     * A double that defaults to 0.0, unlike the hour and count fields above, which are strings.
     */
    private double		expendcnt;//扣除课时

    private String		punchtype;// 签到方式(老)00：自助签到、01：智能签到、02：后台签到

    private String		tName;
    private String		tPhone;

    public String		getStdid() {
        return stdid;
    }
    public String		getTypesign() {
        return typesign;
    }
    public void			setTypesign(String typesign) {
        this.typesign = typesign;
    }
    public double		getExpendcnt() {
        return expendcnt;
    }
    public void			setExpendcnt(double expendcnt) {
        this.expendcnt = expendcnt;
    }
    public String		getCilid() {
        return cilid;
    }
    public String		getCtid() {
        return ctid;
    }
    public String		getAltercilid() {
        return altercilid;
    }
    public void			setAltercilid(String altercilid) {
        this.altercilid = altercilid;
    }
    public void			setCtid(String ctid) {
        this.ctid = ctid;
    }
    public void			setCilid(String cilid) {
        this.cilid = cilid;
    }
    public String		getStids() {
        return stid;
    }
    public void			setStids(String stid) {
        this.stid = stid;
    }
    public String		getLasthour() {
        return lasthour;
    }
    public void			setLasthour(String lasthour) {
        this.lasthour = lasthour;
    }
    public String		getPaytime() {
        return paytime;
    }
    public void			setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String		getCilname() {
        return cilname;
    }
    public void			setCilname(String cilname) {
        this.cilname = cilname;
    }
    public String		getPunchtype() {
        return punchtype;
    }
    public void			setPunchtype(String punchtype) {
        this.punchtype = punchtype;
    }
    public String		getOrgid() {
        return orgid;
    }
    public void			setOrgid(String orgid) {
        this.orgid = orgid;
    }
    public String		getClaid() {
        return claid;
    }
    public void			setClaid(String claid) {
        this.claid = claid;
    }
    public String		getTid() {
        return tid;
    }
    public void			setTid(String tid) {
        this.tid = tid;
    }
    public String		getBack() {
        return back;
    }
    public void			setBack(String back) {
        this.back = back;
    }
    public String		getClaname() {
        return claname;
    }
    public void			setClaname(String claname) {
        this.claname = claname;
    }
    public String		getEndtime() {
        return endtime;
    }
    public void			setEndtime(String endtime) {
        this.endtime = endtime;
    }
    public String		getLesdate() {
        return lesdate;
    }
    public void			setLesdate(String lesdate) {
        this.lesdate = lesdate;
    }
    public String		getCreatetime() {
        return createtime;
    }
    public void			setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String		getSubjectid() {
        return subjectid;
    }
    public void			setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }
    public String		getSname() {
        return sname;
    }
    public void			setSname(String sname) {
        this.sname = sname;
    }
    public String		gettName() {
        return tName;
    }
    public void			settName(String tName) {
        this.tName = tName;
    }
    public String		gettPhone() {
        return tPhone;
    }
    /**
     * Every "(" and ")" is removed before storing, e.g. "(010)1234" becomes "0101234"; null is
     * stored as null.
     */
    public void			settPhone(String tPhone) {
        if(tPhone != null){
            tPhone = tPhone.replace("(", "");
            tPhone = tPhone.replace(")", "");
        }
        this.tPhone = tPhone;
    }
    public String		getAllhour() {
        return allhour;
    }
    public void			setAllhour(String allhour) {
        this.allhour = allhour;
    }
    public String		getPaymentid() {
        return paymentid;
    }
    public void			setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }
    /**
     * This accessor pair reads and writes the coursename field.
     */
    public String		getSelectCourseName() {
        return coursename;
    }
    public void			setSelectCourseName(String coursename) {
        this.coursename = coursename;
    }
    public String		getAttendType() {
        return attendType;
    }
    public void			setAttendType(String attendType) {
        this.attendType = attendType;
    }
    /**
     * Returns "课时" only for typesign "00", "01", "04" or "05"; null, empty or any other code (e.g.
     * "03") gives "天".
     */
    public String		getTypeSignUnit(){
        String		unit = "天" ;
        if(!StringUtils.isEmptyString(typesign)){
            if("00".equals(typesign) || "01".equals(typesign)  || "04".equals(typesign) || "05".equals(typesign)){
                unit= "课时";
            }
        }
        return unit;
    }

    /**
     * backupCode wins whenever it is non-empty; otherwise an empty or null package name is
     * returned unchanged; otherwise the result is built only from chargeMode and a suffix, so the
     * package name text itself is not part of it.
     */
    public String		getPkgTextInfo(){
        String		pkgTxt = paymentpackagename;
        if(!StringUtils.isEmptyString(this.backupCode)){
            return this.backupCode;
        }else if(StringUtils.isEmptyString(paymentpackagename)){
            return pkgTxt;
        }else{
            StringBuffer 	buffer = new StringBuffer();
            buffer.append(this.chargeMode());

            // The local variable shadows the field and is read through the getter.
            String		cilname = getCilname();

            // Suffix order: cilname if present, else hours for "00", count for "01", else the
            // paytime text. For example typesign "00", allhour "20" and no cilname give
            // "按课时/20课时"; "01" with "10" gives "按次数/10次".
            if(!StringUtils.isEmptyString(cilname)){
                buffer.append("/" + cilname);
            }else if("00".equals(typesign)){
                buffer.append("/" + allhour + "课时");
            }else if("01".equals(typesign)){
                buffer.append("/" + allhour + "次");
            }else{
                // Takes paytime through StringUtils.handleString and removes every "-" before
                // appending.
                buffer.append("/" + StringUtils.handleString(this.getPaytime()).replace("-", ""));
            }
            pkgTxt = buffer.toString();
        }
        return pkgTxt;
    }

    /**
     * Maps typesign to a label; any code not listed, including null, "02", "04" and "05", falls
     * back to "按天".
     */
    public String 		chargeMode(){
        String 			mode = getTypesign();
        String 			modeStr = "按天";
        if("00".equals(mode)){
            modeStr = "按课时";
        }else if("01".equals(mode)){
            modeStr = "按次数";
        }else if("03".equals(mode)){
            modeStr = "按学期";
        }else if("22".equals(mode)){
            modeStr = "按月";
        }else if("23".equals(mode)){
            modeStr = "按季度";
        }else if("24".equals(mode)){
            modeStr = "按年";
        }
        return modeStr;
    }

    public String 		getPaymentpackagename() {
        return paymentpackagename;
    }
    public void			setPaymentpackagename(String paymentpackagename) {
        this.paymentpackagename = paymentpackagename;
    }
    public String		getBackupCode() {
        return backupCode;
    }
    public void			setBackupCode(String backupCode) {
        this.backupCode = backupCode;
    }

    public void setStdid(String stdid) {
        this.stdid = stdid;
    }
}
