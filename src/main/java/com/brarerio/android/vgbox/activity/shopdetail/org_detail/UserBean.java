/*
 * Holds a user or organisation account record as plain public fields on top of BaseResponseBean,
 * with nested types for the user's profile, city, organisation entries, counters and messaging
 * details. Nothing here fetches or fills the data; other code sets the fields and reads them
 * directly. The class and every nested type implement Serializable, so a whole record, nested
 * objects included, can go through Java serialization. The two helper methods turn string status
 * codes into booleans with exact, null-safe string matches.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Fields are public and mutable with no validation, so a missing value is simply null for strings
 * and lists and 0 for the int fields.
 */
public class UserBean extends BaseResponseBean implements Serializable{

    /**
     * Read per role through its three string fields; null when the record carries no identity
     * block.
     */
    public Identity                 identity;
    public String                   age;
    public String                   phone;
    public String                   uname;
    public String                   orgid;
    public String                   rid;
    public String                   type;
    public String                   qrcode;
    public String                   rbiostatus;
    public UserInfo                 user;
    public CityBean                 usercity;
    /**
     * The int counters default to 0, so a record that never set them can't be told apart from a
     * real count of zero.
     */
    public int                      readnum;
    public int                      sharenum;
    public int                      remarklev;
    public String                   reglev;
    public String                   temporary;
    public int                      rbiid;
    public String                   splogo;
    public String                   sprbiid;
    public String                   sporgid;
    public DtIMInfo                 dtImInfo;
    public String                   vsta;
    public int                      creditnum;
    public String                   rbioname;
    public String                   rbiotype;
    public String                   rbiprovince;
    public String                   rbicity;
    public String                   rbidistrict;
    public String                   rbiaddress;
    public String                   rbigps;
    public String                   rbilogo;
    public String                   rbilogosurl;
    public String                   rbicontphone;
    public String                   isedit;
    public String                   testorg;
    /**
     * Both lists stay null unless set, so callers must check for null before iterating.
     */
    public List<String>             orgcatelist;
    public List<CreditListBean>     creditlist;
    public String                   identificationtype;
    public String                   timeflg;
    public String                   errmessage;
    public String                   chancetype;
    public String                   rbiid2;
    public String                   cstatus;
    public String                   trashdelflg;
    public String                   startpicture;
    public String                   rstaStatus;
    public String                   waitstatus;
    public InteMap                  inteMap;
    public String                   ridchildren;

    /**
     * TextUtils.equals is null-safe, so a null rstaStatus gives false rather than throwing; the
     * match is exact text, so "01" is true but "1" or " 01" is false.
     */
    public boolean isHasNewStartPic() {//判断已经设置了新的开机画面
        return TextUtils.equals(rstaStatus, "01");
    }

    /**
     * True only when isedit is exactly "00"; a null isedit returns false, so a record without the
     * flag reads as not matching this case.
     */
    public boolean isHasNoEditOrg() {//判断是否未编辑机构信息
        return TextUtils.equals("00", isedit);
    }

    /**
     * Static nested, so it can be built without a UserBean; its many budget and count ints all
     * start at 0 when not set.
     */
    public static class UserInfo implements Serializable {
        public String                   uid;
        public String                   suid;
        public String                   topuid;
        public String                   fuid;
        public String                   uname;
        public String                   vlabel;
        public String                   sex;
        public String                   birthday;
        public String                   wprovince;
        public String                   wcity;
        public String                   wdistrict;
        public String                   wexinid;
        public String                   weixinname;
        public String                   qqid;
        public String                   xinlangid;
        public String                   password;
        public String                   phone;
        public String                   sphone;
        public String                   bname;
        public String                   fname;
        public String                   intro;
        public String                   lastlogintime;
        public String                   createtime;
        public int                      loginnum;
        public String                   did;
        public String                   didurl;
        public String                   picurl;
        public String                   picsurl;
        public String                   vinformations;
        public int                      salelev;
        public String                   salelevel;
        public int                      firstbudgets;
        public int                      secondbudgets;
        public int                      thirdbudgets;
        public int                      fourthbudgets;
        public int                      fifthbudgets;
        public int                      othersbudgets;
        public int                      clerkbudgets;
        public int                      budgets;
        public int                      firstcnt;
        public int                      secondcnt;
        public int                      thirdcnt;
        public int                      fourthcnt;
        public int                      otherscnt;
        public int                      clerkcnt;
        public String                   approvaltime;
        public String                   approvaluid;
        public String                   cardNo;
        public String                   cardImg;
        public String                   banks;
        public String                   vflg;
        public String                   publicphone;
    }

    /**
     * Unlike the other nested types this one is not static, so each instance keeps a hidden
     * reference to its enclosing UserBean, needs one to be created, and serializes it along with
     * itself.
     */
    public class Identity implements Serializable{
        public String org;
        public String student;
        public String sales;
    }
    /**
     * Three integer counters, each 0 unless set.
     */
    public static class InteMap implements Serializable {
        public int procnt;
        public int citcnt;
        public int natcnt;
    }

    public static class CityBean implements Serializable {
        public String province;
        public String city;
        public String district;
    }

    /**
     * One organisation entry of creditlist; it repeats some of the outer org fields (rbioname,
     * rbilogo, rbiotype, testorg) per entry, with its own int remarklev, ggfans and distance.
     */
    public static class CreditListBean implements Serializable {
        public String rbiid;
        public String oname;
        public int    remarklev;
        public String rbioname;
        public String rbilogosurl;
        public String rbilogo;
        public String ismeOrg;
        public int ggfans;
        public int    distance;
        public String orgid;
        public String toorgid;
        public String rbiaddress;
        public String rbiotype;
        public String identificationtype;
        public String testorg;
    }

    /**
     * Three plain strings with no checks; token is stored as given.
     */
    public static class DtIMInfo implements Serializable {
        public String token;
        public String binduid;
        public String accid;
    }
}
