/*
 * Gathers the data for one organization detail page: the InfoBean record, lists of media, credit,
 * call, teacher, goods, student and course entries, an ImTeam record and a MoreFlgBean of flags
 * and counts. Almost all state sits in public fields, and the few methods are predicates that
 * compare a status string with a fixed code through TextUtils.equals. TextUtils.equals returns
 * false when exactly one side is null, so each predicate returns false for a missing field.
 * isCanEditOrCredit can read InfoBean's private ridchildren because both classes sit in the same
 * top-level class.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgDetailBean extends BaseResponseBean {
    /**
     * STATUS_YES is matched against status by isCommitTeacher, and FAMOUS_YES against startype by
     * isFamousTeacher; changing either value changes that predicate's result for every teacher.
     */
    public static final String STATUS_YES = "00";
    public static final String FAMOUS_YES = "01";


    /**
     * 服务器返回的更多部分，01表示有超过显示的数量
     */
    public MoreFlgBean moreflg;
    public InfoBean info;
    public List<PicsBean> picsList;
    public List<CreditBean> creditlist;
    public List<CallBean> callList;
    public List<TealistBean> tealist;

    public ImTeam imTeam;
    public List<GoodsInfoItem> commodityList;
    public List<com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean.ListBean> stulist;
    public List<CourseInfoItem> courceList;

    /**
     * Because the comparison is negated, this returns true for every ridchildren value other than
     * "04", null included. info must be set first, or the dereference throws NullPointerException.
     */
    public boolean isCanEditOrCredit() {
        return !TextUtils.equals(info.ridchildren, "04");
    }

    public static class ImTeam {
        public String orgid;
        public String tid;
        public String owner;
    }

    /**
     * Teacher record; rteaid, sort, likenum, comnum and nowType are ints that read 0 when unset,
     * and all the other fields are Strings that read null.
     */
    public static class TealistBean {
        public String temporary;
        public String trashdelflg;
        public String rbioname;
        public String tlabel;
        public String tname;
        public String picurl;
        public int rteaid;
        public String tphone;
        public String picsurl;
        public String rbilogosurl;
        public String rbilogo;
        public String rbiid;
        public int sort;
        public String logourl;
        public String video;
        public String picviddesc;
        public String startype;
        public String position;
        public String sex;
        public String certificate;
        public String imgJson;
        public String likeflg;
        public String introduction;
        public String status;
        public String birthday;
        public int likenum;
        public int comnum;
        public String signature;
        public String reason;
        public int nowType;
        public String delflg;
        public String subjects;

        /**
         * True only when status equals STATUS_YES exactly; a null value or any other string gives
         * false.
         */
        public boolean isCommitTeacher() {
            return TextUtils.equals(STATUS_YES, status);
        }

        /**
         * Applies the same exact check to startype with FAMOUS_YES. The two predicates read
         * different fields, so a teacher can satisfy both, one or neither.
         */
        public boolean isFamousTeacher() {
            return TextUtils.equals(FAMOUS_YES, startype);
        }
    }

    public static class CallBean {
        public String studentname;
        public String picsurl;
        public String picurl;
    }

    public static class CreditBean {
        public String orgid;
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
    }

    /**
     * PIC and VIDEO name two codes that a caller can compare type against with TextUtils.equals.
     */
    public static class PicsBean {
        public static final String PIC = "00";
        public static final String VIDEO = "01";
        public String createtime;
        public String content;
        public String type;
        public String cover;
    }

    /**
     * A caller can compare teaflg, stuflg or couflg with MORETHAN_MAX_COUNT; the ints commcnt,
     * coucnt, teacnt and stucnt are plain counts that read 0 when unset.
     */
    public static class MoreFlgBean {
        public static final String MORETHAN_MAX_COUNT = "01";
        public String teaflg;
        public String stuflg;
        public String couflg;

        public int commcnt;
        public int coucnt;
        public int teacnt;
        public int stucnt;
    }

    /**
     * Only the constructor assigns fields, and only four of them: price, logosurl, name and
     * isLast. Every other String stays null and rbiid and sort stay 0 until assigned. No
     * no-argument constructor is declared, so any code creating a ShipBean must pass all four
     * values.
     */
    public static class ShipBean {
        public String createuid;
        public String logourl;
        public String createtime;
        public String orgid;
        public String delflg;
        public String rbicdid;
        public String logosurl;
        public String price;
        public String name;
        public String picsurl;
        public int rbiid;
        public int sort;
        public String video;
        public String picurl;
        public String intro;
        public String picviddesc;
        public String productstandard;
        public String applytargets;
        public boolean isLast;

        public ShipBean(String price, String logosurl, String name, boolean isLast) {
            this.price = price;
            this.logosurl = logosurl;
            this.name = name;
            this.isLast = isLast;
        }
    }

    /**
     * Core organization record. ridchildren is private with no getter, so outside OrgDetailBean it
     * can be observed only through isCanEditOrCredit. Some counts, such as visitornum and likecnt,
     * are ints, while others, such as callcount, concerncount and creditnum, are Strings that need
     * parsing before any arithmetic.
     */
    public static class InfoBean {
        public int commentcnt;
        public String orgid;
        public String cstatus;
        public int rbiid;
        public String rbioname;
        public String rbilogo;
        public String rbilogosurl;
        public String waitstatus;
        public String useport;
        public String calltype;
        public String callcount;
        public String chancetype;
        private String ridchildren;
        public String stdtype;
        public String comefrom;
        public String bitag;
        public String rbitag;
        public String rbidistrict;
        public String followtype;
        public String tocreditnum;
        public String creditnum;
        public String testorg;
        public String rbiteaintroduction;
        public String rbiteaintroductionpicurl;
        public String rbiteaintroductionpicurldesc;
        public String rbicourseintroduction;
        public String rbicourseintroductionpicurl;
        public String rbicourseintroductionpicurldesc;
        public String rbicourseintroductionvideo;
        public String rbistuintroduction;
        public String rbistuintroductinopicurl;
        public String rbistuintroductionpicurldesc;
        public String rbistuintroductionvideo;
        public String rbitollintroduction;
        public String rbitollintroductionpicurl;
        public String rbitollintroductionpicurldesc;
        public String rbitollintroductionvideo;
        public String phone;
        public String wechat;
        public String setupyears;
        public String huoxing;
        public String slogan;
        public String slidepicsurl;
        public String slidepicurl;
        public String slidedesc;
        public String slidevideo;
        public String wlpicurl;
        public String advertisingwall;
        public String stapicurl;
        public String walldescribe;
        public String edittime;
        public String education;
        public int remarklev;
        public String concerncount;
        public String rbisaleuid;
        public String myorg;
        public String ostatus;
        public String identificationtype;
        public String temporary;
        public String rbigps;
        public String qrcode;
        public String qrtype;
        public String appmaplastlogintime;
        public String rbiostatus;
        public String lasttime;
        public String rbiphone;
        public String rbipicurl;
        public String picid;
        public int visitornum;
        public int sharenum;
        public int likecnt;
        public String creditstatus;
        public String video;
        public String rbiotype;
        public String isChain;
        public String comid;
        public int distance;
        public String qqid;
        public String wsid;
        public String rbicontphone;
        public String rbiintroduction;
        public String rbiintroductionvideo;
        public String rbiintroductionpicurl;
        public String rbiintroductionpicurldesc;
        public int adconcnt;
        public int readnum;
        public String flashflg;
        public int lognum;
        public String canceltype;
        public int newcomnum;
        public String advertising;
        public String rbiaddress;
        public String myselfstauts;
        public int daylikecnt;
        public int clanum;
        public String ismeOrg;
        public String trashdelflg;
        public String clastatus;
        /**
         * The field isConcern and the method isConcern() share a name; Java keeps fields and
         * methods in separate namespaces, so both compile and the method reads this field.
         */
        public String isConcern;
        public String spstatus;
        public String uname;

        /**
         * 返回是否已经关注该机构
         */
        public boolean isConcern() {
            // Returns true only for exactly "00"; null or any other value gives false.
            return TextUtils.equals(isConcern, "00");
        }

        /**
         * 返回是否是我的机构
         */
        public boolean isMyOrg() {
            // Same exact "00" test as isConcern, applied to ismeOrg.
            return TextUtils.equals(ismeOrg, "00");
        }

        /**
         * 是否是该机构学生
         */
        public boolean isOrgStu() {
            // Same exact "00" test, applied to stdtype; null or any other value gives false.
            return TextUtils.equals(stdtype, "00");
        }

    }


}
