/*
 * Holds one user's account data as a tree of plain beans. The top-level User extends ResponseData
 * and owns scalar strings, single nested beans (organisation map, user, zone, teacher, family
 * lists, chat identity) and lists of role, picture and student beans. Data goes in through
 * setters, or through StdListBean's long constructor, and comes out through getters; no setter
 * validates or copies anything, so unset fields keep their Java defaults. Apart from accessors and
 * three toString methods, the only logic is FamilyListBean's equality and hash,
 * OrguserroleKeyBean's test-organisation and limit checks, and the reverse string ordering of
 * SpMapListBean and ListOrgPicurlBean.
 */
package com.brarerio.android.vgbox.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for the account, its organisation data and its related people. Members
 * inherited from ResponseData are not read or written by any code in this class. The nested beans
 * are mostly static nested classes and can exist without a User, but YxYqxImUserInfoBean and
 * SpMapListBean are inner classes, so each instance of those two is bound to an enclosing User.
 */
public class User extends ResponseData {
    /**
     * Public and without accessors, unlike every other field of User, so callers read and write it
     * directly. Because it is a String, nothing checks that it holds a number, and any arithmetic
     * on it needs a parse step that can fail on non-numeric text.
     */
    public String maxPayMoney;

    private String authId;
    /**
     * Stored as raw text like every date-like value in this file; any parsing, comparison or
     * time-zone handling is left to the caller.
     */
    private String endtime;
    /**
     * The only nested-bean field of User whose type also extends ResponseData, and the only one
     * whose type overrides equals and hashCode, so two users' family data can be compared by
     * value, within the limits described on FamilyListBean.equals.
     */
    private FamilyListBean familyListBean;
    private String guanlian;
    /**
     * Kept as a String rather than a boolean, so code that checks it compares text; no method in
     * this class interprets it.
     */
    private String ispay;
    private String loginname;
    private String myname;

    /**
     * Typed with the Serializable OrgMapBean, so this part of the user can be written to a stream
     * on its own even though User itself declares no Serializable.
     */
    private OrgMapBean orgmap;
    private TeacherBean teacher;
    private UserBean user;
    private UserzoneBean userzone;
    /**
     * 对机构的职位信息
     */
    private List<OrguserKeyBean> orguserKey;
    /**
     * 用户角色rid
     */
    private List<OrguserroleKeyBean> orguserroleKey;
    /**
     * Its elements are instances of an inner class, so each one has to be created through some
     * User instance. Sorting this list with its natural order, for example with Collections.sort,
     * puts the largest startpicture text first.
     */
    private List<SpMapListBean> spMapList;
    /**
     * Natural ordering of the elements is descending by picurl text, so a plain Collections.sort
     * call puts the lexicographically largest picurl first.
     */
    private List<ListOrgPicurlBean> listorgpicurl;

    /**
     * Each element may carry two UI selection flags next to its student data. The flags start
     * false and are changed only through their setters.
     */
    private List<StuListBean> stulist;
    /**
     * 聊天相关的accid,token,binduid
     */
    private YxYqxImUserInfoBean yxYqxImUserInfo;

    /**
     * Every accessor below reads or writes its field directly: getters hand back the stored
     * reference and setters accept anything, null included, with no check or copy.
     */
    public String getAuthId() {
        return authId;
    }

    /**
     * Overwrites any previous value at once; there is no change notification, so views built from
     * the old value are not refreshed by this call.
     */
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGuanlian() {
        return guanlian;
    }

    public void setGuanlian(String guanlian) {
        this.guanlian = guanlian;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getMyname() {
        return myname;
    }

    public void setMyname(String myname) {
        this.myname = myname;
    }

    /**
     * Returns the same OrgMapBean instance that was set, so changing its counters through this
     * reference changes what every other holder of this User sees.
     */
    public OrgMapBean getOrgmap() {
        return orgmap;
    }

    public void setOrgmap(OrgMapBean orgmap) {
        this.orgmap = orgmap;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Replaces the whole UserBean; fields of the old instance are not carried over or merged.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserzoneBean getUserzone() {
        return userzone;
    }

    public void setUserzone(UserzoneBean userzone) {
        this.userzone = userzone;
    }

    /**
     * Returns the live list, not a copy: adding or removing entries through the result changes
     * this User's own list.
     */
    public List<OrguserKeyBean> getOrguserKey() {
        return orguserKey;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * also show up here; passing null leaves the getter returning null.
     */
    public void setOrguserKey(List<OrguserKeyBean> orguserKey) {
        this.orguserKey = orguserKey;
    }

    public List<OrguserroleKeyBean> getOrguserroleKey() {
        return orguserroleKey;
    }

    public void setOrguserroleKey(List<OrguserroleKeyBean> orguserroleKey) {
        this.orguserroleKey = orguserroleKey;
    }

    /**
     * The returned list keeps whatever order it was given until someone sorts it; the descending
     * startpicture order applies only when a sort is actually run.
     */
    public List<SpMapListBean> getSpMapList() {
        return spMapList;
    }

    public void setSpMapList(List<SpMapListBean> spMapList) {
        this.spMapList = spMapList;
    }

    public List<ListOrgPicurlBean> getListorgpicurl() {
        return listorgpicurl;
    }

    /**
     * Stores the given list as is; the picurl-descending order is applied only if a caller sorts
     * it afterwards.
     */
    public void setListorgpicurl(List<ListOrgPicurlBean> listorgpicurl) {
        this.listorgpicurl = listorgpicurl;
    }

    public List<StuListBean> getStulist() {
        return stulist;
    }

    public void setStulist(List<StuListBean> stulist) {
        this.stulist = stulist;
    }

    /**
     * The result can be compared with another user's through FamilyListBean.equals, but that call
     * expects all three of its lists to be set.
     */
    public FamilyListBean getFamilyListBean() {
        return familyListBean;
    }

    public void setFamilyListBean(FamilyListBean familyListBean) {
        this.familyListBean = familyListBean;
    }

    /**
     * Returns an instance of an inner class, which keeps an implicit reference to the User it was
     * created from; that may differ from the User it is later stored in.
     */
    public YxYqxImUserInfoBean getYxYqxImUserInfo() {
        return yxYqxImUserInfo;
    }

    public void setYxYqxImUserInfo(YxYqxImUserInfoBean yxYqxImUserInfo) {
        this.yxYqxImUserInfo = yxYqxImUserInfo;
    }

    /**
     * 家庭关系
     */
    public static class FamilyListBean extends ResponseData {
        /**
         * One of the three lists that FamilyListBean's equals and hashCode are built from; all
         * three share the element type StdListBean.
         */
        private List<StdListBean> stdFamilyList;

        private List<StdListBean> familyStdList;

        private List<StdListBean> stdBrotherList;

        public List<StdListBean> getStdFamilyList() {
            return stdFamilyList;
        }

        public void setStdFamilyList(List<StdListBean> stdFamilyList) {
            this.stdFamilyList = stdFamilyList;
        }

        public List<StdListBean> getFamilyStdList() {
            return familyStdList;
        }

        public void setFamilyStdList(List<StdListBean> familyStdList) {
            this.familyStdList = familyStdList;
        }

        public List<StdListBean> getStdBrotherList() {
            return stdBrotherList;
        }

        public void setStdBrotherList(List<StdListBean> stdBrotherList) {
            this.stdBrotherList = stdBrotherList;
        }

        /**
         * Compares only the three StdListBean lists, in a fixed order, and returns false at the
         * first mismatch. Members inherited from ResponseData take no part in the result.
         */
        @Override
        public boolean equals(Object obj) {
            // Returns at once for the same instance, which also covers the case where the lists
            // are null, since no list method is reached.
            if (this == obj) {
                return true;
            }
            // The instanceof test is false for null and for unrelated types, so those return
            // false. It is true for subclasses, so a subclass instance can compare equal here.
            if (!(obj instanceof FamilyListBean)) {
                return false;
            }
            FamilyListBean familyListBean = (FamilyListBean) obj;
            // List.equals compares size and then elements pairwise in order. StdListBean does not
            // override equals, so elements match only when they are the same instance: two lists
            // holding separately built but identical beans compare unequal. This object's list
            // must be non-null, since the call is made on it; a null list on the other side simply
            // gives false.
            if (!this.stdFamilyList.equals(familyListBean.stdFamilyList)) {
                return false;
            }
            // Reached only when the first lists already matched; it follows the same
            // order-sensitive, identity-based element rule and needs a non-null list on this side.
            if (!this.familyStdList.equals(familyListBean.familyStdList)) {
                return false;
            }

            // The last check: when all three pairs match, the two beans are equal regardless of
            // any other state.
            if (!this.stdBrotherList.equals(familyListBean.stdBrotherList)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the same three lists that equals compares into one int, so equal beans always hash
         * alike. All three lists must be non-null, because hashCode is called on each of them.
         */
        @Override
        public int hashCode() {
            // By the List contract an empty list hashes to 1, so three empty lists give
            // (1*31+1)*31+1 = 993.
            int code = stdFamilyList.hashCode();
            // Worked example: with list hashes 1, 2 and 3 this step gives 1*31+2 = 33 and the next
            // gives 33*31+3 = 1026. The multiplication wraps on int overflow instead of failing.
            code = code * 31 + familyStdList.hashCode();
            // Multiplying by 31 before adding makes the result depend on which list holds which
            // hash, so swapping two lists' contents usually changes the code.
            code = code * 31 + stdBrotherList.hashCode();
            return code;
        }

        /**
         * Serializable record for one person in a family or sibling list, with its own values and
         * separately stored note values. It declares no serialVersionUID, so the runtime derives
         * one from the class structure: adding, removing or retyping a field makes earlier
         * serialized forms unreadable. It has no equals or hashCode, so identity is what list
         * comparisons see.
         */
        public static class StdListBean implements Serializable {
            /**
             * Separate from picsurl and notepic; nothing in this class chooses between the three
             * picture fields, so callers decide which one to show.
             */
            private String picurl;

            /**
             * These four note fields and notepic are package-private rather than private. Code
             * anywhere in com.brarerio.android.vgbox.bean can read and write them without going
             * through the accessors.
             */
            String notename;
            String notesex;
            String notebirthday;
            String noteAge;
            private String logo;
            private String oname;
            /**
             * 备注头像
             */
            String notepic;
            /**
             * birthday and age are stored independently; age is never computed from birthday here,
             * so the two can disagree, and the same holds for notebirthday and noteAge.
             */
            private String birthday;
            private String uid;
            private String age;
            /**
             * Kept apart from rphone; both are free text with no format check in this class.
             */
            private String phone;
            private String rphone;
            private String sex;
            /**
             * 真实姓名或备注名称
             */
            private String name;
            /**
             * 用户真实头像
             */
            private String picsurl;
            private String stid;
            /**
             * 学校或者机构id
             */
            private String systid;
            /**
             * Free text stored as given; no method here maps it to any fixed set of values.
             */
            private String relation;
            private String ustatus;
            private String orgid;
            /**
             * 1代表机构 2代表学校
             */
            private String type;
            private String claname;
            private String claid;

            /**
             * The 24-argument constructor does not assign this field, so beans built that way keep
             * ostatus null until setOstatus is called.
             */
            private String ostatus;

            public String getOstatus() {
                return ostatus;
            }

            public void setOstatus(String ostatus) {
                this.ostatus = ostatus;
            }

            /**
             * Takes 24 Strings in an order that does not follow the field order (age is last, logo
             * and oname come after ustatus). Because every parameter is a String, swapping two
             * arguments still compiles and silently stores values in the wrong fields, so match
             * callers against this signature carefully. The assignments are independent, so their
             * order has no effect.
             */
            public StdListBean(String picurl, String birthday, String uid, String phone, String rphone, String sex, String name, String picsurl, String stid, String systid, String relation, String ustatus, String logo, String oname, String notename, String notepic, String notesex, String notebirthday, String noteAge, String orgid, String type, String claname, String claid, String age) {
                this.picurl = picurl;
                this.birthday = birthday;
                this.uid = uid;
                this.age = age;
                this.phone = phone;
                this.rphone = rphone;
                this.sex = sex;
                this.name = name;
                this.picsurl = picsurl;
                this.stid = stid;
                this.systid = systid;
                this.relation = relation;
                this.ustatus = ustatus;
                this.logo = logo;
                this.oname = oname;
                this.notename = notename;
                this.notepic = notepic;
                this.notesex = notesex;
                this.notebirthday = notebirthday;
                this.noteAge = noteAge;
                this.orgid = orgid;
                this.type = type;
                this.claname = claname;
                this.claid = claid;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            /**
             * Returns the package-private field, which code in the same package can also change
             * directly, so the value may have changed without setNotename being called.
             */
            public String getNotename() {
                return notename;
            }

            public void setNotename(String notename) {
                this.notename = notename;
            }

            public String getNotesex() {
                return notesex;
            }

            public void setNotesex(String notesex) {
                this.notesex = notesex;
            }

            public String getNotebirthday() {
                return notebirthday;
            }

            public void setNotebirthday(String notebirthday) {
                this.notebirthday = notebirthday;
            }

            public String getNoteAge() {
                return noteAge;
            }

            public void setNoteAge(String noteAge) {
                this.noteAge = noteAge;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getOname() {
                return oname;
            }

            public void setOname(String oname) {
                this.oname = oname;
            }

            public String getClaname() {
                return claname;
            }

            public void setClaname(String claname) {
                this.claname = claname;
            }

            public String getClaid() {
                return claid;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStid() {
                return stid;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public String getPicsurl() {
                return picsurl;
            }

            public void setPicsurl(String picsurl) {
                this.picsurl = picsurl;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getNotepic() {
                return notepic;
            }

            public void setNotepic(String notepic) {
                this.notepic = notepic;
            }

            public String getUstatus() {
                return ustatus;
            }

            public void setUstatus(String ustatus) {
                this.ustatus = ustatus;
            }

            public String getSystid() {
                return systid;
            }

            public void setSystid(String systid) {
                this.systid = systid;
            }

            public String getOrgid() {
                return orgid;
            }

            public void setOrgid(String orgid) {
                this.orgid = orgid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Leaves every field, ostatus included, null; the bean is meant to be filled
             * afterwards through its setters.
             */
            public StdListBean() {

            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getRphone() {
                return rphone;
            }

            public void setRphone(String rphone) {
                this.rphone = rphone;
            }
        }
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing User
     * and has to be created as someUser.new YxYqxImUserInfoBean(). It does not implement
     * Serializable, and the hidden reference keeps that User reachable for as long as this bean
     * is.
     */
    public class YxYqxImUserInfoBean {
        /**
         * The three chat values are plain Strings, stored and returned exactly as given, with no
         * check that they belong together.
         */
        private String accid;
        private String binduid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getBinduid() {
            return binduid;
        }

        public void setBinduid(String binduid) {
            this.binduid = binduid;
        }

        public String getToken() {
            return token;
        }

        /**
         * Overwrites the token without touching accid or binduid; keeping the three values
         * consistent with each other is up to the caller.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Serializable organisation record. Every field type (String, int, Double) is itself
     * serializable, so instances can be written without further work. No serialVersionUID is
     * declared, so the runtime computes one from the class shape and any field change breaks
     * reading earlier serialized data.
     */
    public static class OrgMapBean implements Serializable {
        /**
         * Starts with a capital letter, unlike every other field here; the setter can assign it
         * without this only because its parameter name is lower case.
         */
        private String K12;
        /**
         * Counters are primitive ints, so an unset counter reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int actcnt;
        private String address;
        private int attcnt;
        private String city;
        private int cmtcnt;
        private String contphone;
        private String createtime;
        private String createuid;
        private String district;
        private int favcnt;
        private String gps;
        private String introduction;
        private String logo;
        private int newcnt;
        private String oname;
        private String orgid;
        private int orgmsgcnt;
        private String ostatus;
        private String otype;
        private String otypenames;
        private int pracnt;
        private String province;
        private String qrcode;
        private int quecnt;
        private String smsfristbuyfree;
        private int stdcnt;
        private int teacount;
        private int usecnt;
        private String picurl;
        private String logosurl;
        private String rbiid;
        private String walldescribe;
        private String advertisingwall;
        private String advertisingwallsurl;
        private String rbiintroductionpicurl;
        private String rbiintroductionpicurldesc;
        private String tag;
        private String recomname;
        private String recomphone;
        private String recomfrom;
        private int readappnum;
        private String video;
        /**
         * A boxed Double, so it can be null; unboxing a null into a double, for example in
         * arithmetic, throws NullPointerException.
         */
        private Double remarklev;

        public String getK12() {
            return K12;
        }

        /**
         * The parameter k12 and the field K12 differ only in case, so the bare name on the left
         * already means the field; renaming the parameter to K12 would turn this into a
         * self-assignment.
         */
        public void setK12(String k12) {
            K12 = k12;
        }

        public int getActcnt() {
            return actcnt;
        }

        public void setActcnt(int actcnt) {
            this.actcnt = actcnt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdvertisingwall() {
            return advertisingwall;
        }

        public void setAdvertisingwall(String advertisingwall) {
            this.advertisingwall = advertisingwall;
        }

        public String getAdvertisingwallsurl() {
            return advertisingwallsurl;
        }

        public void setAdvertisingwallsurl(String advertisingwallsurl) {
            this.advertisingwallsurl = advertisingwallsurl;
        }

        /**
         * Despite the extra url in its name, this reads the same advertisingwall field as
         * getAdvertisingwall, not advertisingwallsurl.
         */
        public String getAdvertisingwallurl() {
            return advertisingwall;
        }

        /**
         * Writes the same field as setAdvertisingwall, so whichever of the two setters runs last
         * decides the value; advertisingwallsurl is left alone.
         */
        public void setAdvertisingwallurl(String advertisingwall) {
            this.advertisingwall = advertisingwall;
        }

        public int getAttcnt() {
            return attcnt;
        }

        public void setAttcnt(int attcnt) {
            this.attcnt = attcnt;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCmtcnt() {
            return cmtcnt;
        }

        public void setCmtcnt(int cmtcnt) {
            this.cmtcnt = cmtcnt;
        }

        public String getContphone() {
            return contphone;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getNewcnt() {
            return newcnt;
        }

        public void setNewcnt(int newcnt) {
            this.newcnt = newcnt;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public int getOrgmsgcnt() {
            return orgmsgcnt;
        }

        public void setOrgmsgcnt(int orgmsgcnt) {
            this.orgmsgcnt = orgmsgcnt;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getOtypenames() {
            return otypenames;
        }

        public void setOtypenames(String otypenames) {
            this.otypenames = otypenames;
        }

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public int getQuecnt() {
            return quecnt;
        }

        public void setQuecnt(int quecnt) {
            this.quecnt = quecnt;
        }

        public String getSmsfristbuyfree() {
            return smsfristbuyfree;
        }

        public void setSmsfristbuyfree(String smsfristbuyfree) {
            this.smsfristbuyfree = smsfristbuyfree;
        }

        public int getStdcnt() {
            return stdcnt;
        }

        public void setStdcnt(int stdcnt) {
            this.stdcnt = stdcnt;
        }

        public int getTeacount() {
            return teacount;
        }

        /**
         * A second name for teacount: it returns exactly what getTeacount returns.
         */
        public int getTeacnt() {
            return teacount;
        }

        public void setTeacount(int teacount) {
            this.teacount = teacount;
        }

        /**
         * Writes teacount as setTeacount does, so the last call to either setter wins.
         */
        public void setTeacnt(int teacount) {
            this.teacount = teacount;
        }

        public int getUsecnt() {
            return usecnt;
        }

        public void setUsecnt(int usecnt) {
            this.usecnt = usecnt;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Prints only five of the many fields. Concatenating a null gives the text null, so a bean
         * with only picurl set to p prints OrgMapBean{picurl='p', oname='null',
         * advertisingwallsurl='null', advertisingwall='null', walldescribe='null'}.
         */
        @Override
        public String toString() {
            return "OrgMapBean{" +
                    "picurl='" + picurl + '\'' +
                    ", oname='" + oname + '\'' +
                    ", advertisingwallsurl='" + advertisingwallsurl + '\'' +
                    ", advertisingwall='" + advertisingwall + '\'' +
                    ", walldescribe='" + walldescribe + '\'' +
                    '}';
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getRbiid() {
            return rbiid;
        }

        public void setRbiid(String rbiid) {
            this.rbiid = rbiid;
        }

        public String getWalldescribe() {
            return walldescribe;
        }

        public void setWalldescribe(String walldescribe) {
            this.walldescribe = walldescribe;
        }

        public void setRbiintroductionpicurl(String rbiintroductionpicurl) {
            this.rbiintroductionpicurl = rbiintroductionpicurl;
        }

        public String getRbiintroductionpicurl() {
            return rbiintroductionpicurl;
        }

        public void setRbiintroductionpicurldesc(String rbiintroductionpicurldesc) {
            this.rbiintroductionpicurldesc = rbiintroductionpicurldesc;
        }

        public String getRbiintroductionpicurldesc() {
            return rbiintroductionpicurldesc;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setRecomname(String recomname) {
            this.recomname = recomname;
        }

        public String getRecomname() {
            return recomname;
        }

        public void setRecomphone(String recomphone) {
            this.recomphone = recomphone;
        }

        public String getRecomphone() {
            return recomphone;
        }

        public void setRecomfrom(String recomfrom) {
            this.recomfrom = recomfrom;
        }

        public String getRecomfrom() {
            return recomfrom;
        }

        public void setReadappnum(int readappnum) {
            this.readappnum = readappnum;
        }

        public int getReadappnum() {
            return readappnum;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo() {
            return video;
        }

        /**
         * Accepts null, which the boxed type allows; callers that unbox getRemarklev afterwards
         * must handle that case.
         */
        public void setRemarklev(Double remarklev) {
            this.remarklev = remarklev;
        }

        public Double getRemarklev() {
            return remarklev;
        }
    }

    /**
     * Account record of the user. It is not Serializable, unlike OrgMapBean, and does not override
     * toString, so printing it shows only the class name and identity hash from Object.toString.
     */
    public static class UserBean {
        private String birthday;
        private String createtime;
        private String delflg;
        private String did;
        private String email;
        private String industry;
        private String interest;
        private String intro;
        private String orgid;
        private String password;
        private String phone;
        private String picsurl;
        private String picurl;
        private String realname;
        /**
         * Also present on OrguserroleKeyBean; the two copies are separate fields, and nothing here
         * keeps them in step.
         */
        private String ridchildren;
        private String sex;
        private String uid;
        private String uname;
        private String ustatus;
        private String rbiid;
        private String unionid;
        private String unionpicurl;
        private String unionname;
        private String uptime;
        private String upuid;
        private String roleid;

        /**
         * Declared ahead of the usermescnt field; Java lets methods use fields declared later in
         * the class, so this placement has no effect.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * An int, so it reads 0 until set; every other field of UserBean except the counter is a
         * String.
         */
        private int usermescnt;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Stores the value exactly as given, with no transformation; whatever is set here is what
         * the getter returns.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealname() {
            return realname;
        }

        public String getUnionpicurl() {
            return unionpicurl;
        }

        public void setUnionpicurl(String unionpicurl) {
            this.unionpicurl = unionpicurl;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getRbiid() {
            return rbiid;
        }

        public void setRbiid(String rbiid) {
            this.rbiid = rbiid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getUsermescnt() {
            return usermescnt;
        }

        public void setUsermescnt(int usermescnt) {
            this.usermescnt = usermescnt;
        }

        public String getUstatus() {
            return ustatus;
        }

        public void setUstatus(String ustatus) {
            this.ustatus = ustatus;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        @Nullable
        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUpuid() {
            return upuid;
        }

        public void setUpuid(String upuid) {
            this.upuid = upuid;
        }

        public String getRidchildren() {
            return ridchildren;
        }

        public void setRidchildren(String ridchildren) {
            this.ridchildren = ridchildren;
        }

        public String getUnionname() {
            return unionname;
        }

        public void setUnionname(String unionname) {
            this.unionname = unionname;
        }

        /**
         * Reads a field declared at the very end of the class; the position of a field declaration
         * does not affect methods that use it.
         */
        public String getSuperAdminFlg() {
            return superAdminFlg;
        }

        public void setSuperAdminFlg(String superAdminFlg) {
            this.superAdminFlg = superAdminFlg;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        private String superAdminFlg;
    }

    /**
     * Zone and device data for the user; counters are ints that start at 0, and location, address
     * and version values are free text.
     */
    public static class UserzoneBean {
        private String address;
        private String city;
        private String district;
        private String ip;
        private String province;
        private int shacnt;
        private int favcnt;
        private int pracnt;
        /**
         * Like the other counters here, a primitive int, so an unset value and a real zero look
         * the same.
         */
        private int longcnt;
        private String uid;
        private int viscnt;
        private String zonepicurl;
        private String clientid;
        /**
         * Kept as text, so ordering by it compares characters, not times, unless the caller parses
         * it first.
         */
        private String lastlogintime;
        private String ostype;
        /**
         * A single String holding whatever position text was set; this class never splits it into
         * coordinates.
         */
        private String gps;
        private String usermsgflag;
        private String appversion;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getShacnt() {
            return shacnt;
        }

        public void setShacnt(int shacnt) {
            this.shacnt = shacnt;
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

        public int getLongcnt() {
            return longcnt;
        }

        public void setLongcnt(int longcnt) {
            this.longcnt = longcnt;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getViscnt() {
            return viscnt;
        }

        public void setViscnt(int viscnt) {
            this.viscnt = viscnt;
        }

        public String getZonepicurl() {
            return zonepicurl;
        }

        public void setZonepicurl(String zonepicurl) {
            this.zonepicurl = zonepicurl;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public String getOstype() {
            return ostype;
        }

        public void setOstype(String ostype) {
            this.ostype = ostype;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getUsermsgflag() {
            return usermsgflag;
        }

        public void setUsermsgflag(String usermsgflag) {
            this.usermsgflag = usermsgflag;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }
    }

    /**
     * Position of the user inside one organisation. Fields are only stored and returned; nothing
     * here validates that orgid, rid and uid refer to each other.
     */
    public static class OrguserKeyBean {

        private String logo;
        private String oname;
        private String orgid;
        private String picurl;
        private String rid;
        private String rname;
        private String stname;
        /**
         * A single String even if it names more than one item; no method here splits it.
         */
        private String tids;
        private String uid;

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getTids() {
            return tids;
        }

        public void setTids(String tids) {
            this.tids = tids;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Role of the user inside one organisation, with the two checks below that decide whether its
     * use is limited.
     */
    public static class OrguserroleKeyBean {

        /**
         * The count that noLimitedUse compares against 9; as a primitive int it reads 0 until set.
         */
        private int adconcnt;
        private String logo;
        private String logosurl;
        private String oname;
        private String orgid;
        private String rid;
        private String ridchildren;
        private String rname;
        private int sharefesnum;
        /**
         * Compared as exact text by isTestOrg; only the two-character value 01 counts.
         */
        private String testorg;
        private String tids;
        private String uid;
        /**
         * Public and without accessors, so any code holding this bean can read or change it
         * directly.
         */
        public String flg;

        public int getAdconcnt() {
            return adconcnt;
        }

        public void setAdconcnt(int adconcnt) {
            this.adconcnt = adconcnt;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRidchildren() {
            return ridchildren;
        }

        public void setRidchildren(String ridchildren) {
            this.ridchildren = ridchildren;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public int getSharefesnum() {
            return sharefesnum;
        }

        public void setSharefesnum(int sharefesnum) {
            this.sharefesnum = sharefesnum;
        }

        public String getTestorg() {
            return testorg;
        }

        public void setTestorg(String testorg) {
            this.testorg = testorg;
        }

        public String getTids() {
            return tids;
        }

        public void setTids(String tids) {
            this.tids = tids;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Calling equals on the literal makes a null testorg give false instead of throwing. The
         * match is exact: 1, 001 or 01 with a trailing space all give false.
         */
        public boolean isTestOrg() {
            return "01".equals(testorg);
        }

        // 测试机构或adconcnt大于9时不受限制
        public boolean noLimitedUse() {
            // Short-circuits: a test organisation returns true without looking at the count.
            // Otherwise adconcnt 9 gives false and 10 gives true; an unset count is 0 and gives
            // false.
            return isTestOrg() ||
                    adconcnt > 9;
        }
    }


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing User and must
     * be created through one. Its natural order is defined on startpicture alone.
     */
    public class SpMapListBean implements Comparable<SpMapListBean> {

        private String logo;
        private String orgid;
        private String picid;
        private String startpicture;
        private String qrcode;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPicid() {
            return picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }

        public String getStartpicture() {
            return startpicture;
        }

        /**
         * Changing startpicture after the element has been placed in a sorted structure does not
         * re-sort it; the new value is used only at the next comparison.
         */
        public void setStartpicture(String startpicture) {
            this.startpicture = startpicture;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        @Override
        public String toString() {
            return "SpMapListBean{" +
                    ", orgid='" + orgid + '\'' +
                    ", picid='" + picid + '\'' +
                    ", startpicture='" + startpicture + '\'' +
                    '}';
        }


        // 按startpicture倒序排列
        @Override
        public int compareTo(@NonNull SpMapListBean emp) {
            // Compares the other bean's text with this one's, which reverses the usual string
            // order: for this a and other b, b.compareTo(a) is positive, so a sorts after b. The
            // order is by character, so 9 comes before 10. Adding an empty string turns a null on
            // the other side into the text null; this side's value must be non-null, because
            // String.compareTo throws on a null argument. Beans with equal startpicture compare as
            // 0, so a TreeSet would keep only one of them.
            return (emp.startpicture + "").compareTo(this.startpicture);
        }
    }

    /**
     * Static nested, Comparable record for one organisation picture entry; unlike SpMapListBean it
     * needs no enclosing User.
     */
    public static class ListOrgPicurlBean implements Comparable<ListOrgPicurlBean> {
        private String createtime;
        private String createuid;
        private String delflg;
        private String enddate;
        private String logo;
        private String oname;
        private String orgid;
        private String picid;
        private String picurl;
        private String qrcode;
        /**
         * startdate and enddate are text; no method here checks that one comes before the other or
         * filters entries by date.
         */
        private String startdate;
        private String uptime;
        private String upuid;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPicid() {
            return picid;
        }

        public void setPicid(String picid) {
            this.picid = picid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUpuid() {
            return upuid;
        }

        public void setUpuid(String upuid) {
            this.upuid = upuid;
        }

        /**
         * Shows only picurl and oname; with picurl x and oname null it prints {picurl='x',
         * oname='null'}.
         */
        @Override
        public String toString() {
            return "{" +
                    "picurl='" + picurl + '\'' +
                    ", oname='" + oname + '\'' +
                    '}';
        }

        // 按picurl倒序排列
        @Override
        public int compareTo(@NonNull ListOrgPicurlBean bean) {
            // Descending by picurl in character order: for this a and other b the result is
            // positive, so b comes first. A null picurl on the other side is compared as the text
            // null, and this bean's picurl must be non-null or String.compareTo throws. Equal
            // picurls compare as 0, so sorted sets treat the beans as duplicates.
            return (bean.picurl + "").compareTo(this.picurl);
        }
    }


    /**
     * Teacher data of the user, stored as plain Strings; the class and organisation ids are not
     * checked against the user's other beans.
     */
    public static class TeacherBean {
        private String birthday;
        private String claid;
        private String claname;
        private String introduction;
        private String label;
        private String name;
        private String napicurl;
        private String number;
        private String orgid;
        private String rid;
        private String sex;
        private String tecphone;
        private String uid;
        /**
         * Two separate picture fields, userpicurl and userpicsurl; this class never picks between
         * them.
         */
        private String userpicurl;
        private String userpicsurl;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTecphone() {
            return tecphone;
        }

        public void setTecphone(String tecphone) {
            this.tecphone = tecphone;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserpicurl() {
            return userpicurl;
        }

        public void setUserpicurl(String userpicurl) {
            this.userpicurl = userpicurl;
        }

        public String getUserpicsurl() {
            return userpicsurl;
        }

        public void setUserpicsurl(String userpicsurl) {
            this.userpicsurl = userpicsurl;
        }
    }

    /**
     * One student linked to the user, together with two UI selection flags that are not part of
     * the student data itself.
     */
    public static class StuListBean {
        private String birthday;
        private String claid;

        private String createtime;
        private String createuid;
        private String delflg;
        /**
         * Primitive int, so 0 both when no family members exist and when the value was never set.
         */
        private int familycnt;
        private String logo;
        private String logosurl;

        private String napicurl;
        /**
         * Stored separately from stname, so a note name and the student's own name can both be
         * present; no getter here falls back from one to the other.
         */
        private String notename;
        private String oname;
        private String orgid;
        private String ostatus;
        private String relation;
        private String sex;
        private String stcode;
        private String stcomment;
        private String stid;
        private String stname;
        private String stphone;
        private String ststatus;
        private String systid;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public int getFamilycnt() {
            return familycnt;
        }

        public void setFamilycnt(int familycnt) {
            this.familycnt = familycnt;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public String getNotename() {
            return notename;
        }

        public void setNotename(String notename) {
            this.notename = notename;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStcode() {
            return stcode;
        }

        public void setStcode(String stcode) {
            this.stcode = stcode;
        }

        public String getStcomment() {
            return stcomment;
        }

        public void setStcomment(String stcomment) {
            this.stcomment = stcomment;
        }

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

        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getSystid() {
            return systid;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        /**
         * Plain flags that start false and change only through their setters; they are independent
         * of each other and of the student fields above.
         */
        private boolean avatarSelected;
        private boolean nickSelected;

        public boolean isAvatarSelected() {
            return avatarSelected;
        }

        public void setAvatarSelected(boolean avatarSelected) {
            this.avatarSelected = avatarSelected;
        }

        public boolean isNickSelected() {
            return nickSelected;
        }

        public void setNickSelected(boolean nickSelected) {
            this.nickSelected = nickSelected;
        }
    }

    /**
     * Holds the same four identifiers as OrguserKeyBean (orgid, rid, rname, uid) without that
     * class's picture and name fields; its values are only stored and returned.
     */
    public static class NowridlistBean {
        private String orgid;
        private String rid;
        private String rname;
        private String uid;

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Shares most counters with OrgMapBean but stores teacnt in its own field instead of aliasing
     * a teacount field, and adds derivenum. It is not Serializable, unlike OrgMapBean.
     */
    public static class OrgListBean {
        private int actcnt;
        private String address;
        private int attcnt;
        private String city;
        private int cmtcnt;
        private String createtime;
        private String createuid;
        /**
         * Primitive int, so it reads 0 until setDerivenum is called.
         */
        private int derivenum;
        private String district;
        private int favcnt;
        private String gps;
        private String logo;
        private int newcnt;
        private String oname;
        private String orgid;
        private int orgmsgcnt;
        private String ostatus;
        private String otype;
        private int pracnt;
        private String province;
        private int quecnt;
        private int readappnum;
        private String recomfrom;
        private String recomname;
        private String recomphone;
        private int stdcnt;
        private int teacnt;
        private int usecnt;

        public int getActcnt() {
            return actcnt;
        }

        public void setActcnt(int actcnt) {
            this.actcnt = actcnt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAttcnt() {
            return attcnt;
        }

        public void setAttcnt(int attcnt) {
            this.attcnt = attcnt;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public int getDerivenum() {
            return derivenum;
        }

        public void setDerivenum(int derivenum) {
            this.derivenum = derivenum;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getNewcnt() {
            return newcnt;
        }

        public void setNewcnt(int newcnt) {
            this.newcnt = newcnt;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public int getOrgmsgcnt() {
            return orgmsgcnt;
        }

        public void setOrgmsgcnt(int orgmsgcnt) {
            this.orgmsgcnt = orgmsgcnt;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getQuecnt() {
            return quecnt;
        }

        public void setQuecnt(int quecnt) {
            this.quecnt = quecnt;
        }

        public int getReadappnum() {
            return readappnum;
        }

        public void setReadappnum(int readappnum) {
            this.readappnum = readappnum;
        }

        public String getRecomfrom() {
            return recomfrom;
        }

        public void setRecomfrom(String recomfrom) {
            this.recomfrom = recomfrom;
        }

        public String getRecomname() {
            return recomname;
        }

        public void setRecomname(String recomname) {
            this.recomname = recomname;
        }

        public String getRecomphone() {
            return recomphone;
        }

        public void setRecomphone(String recomphone) {
            this.recomphone = recomphone;
        }

        public int getStdcnt() {
            return stdcnt;
        }

        public void setStdcnt(int stdcnt) {
            this.stdcnt = stdcnt;
        }

        public int getTeacnt() {
            return teacnt;
        }

        public void setTeacnt(int teacnt) {
            this.teacnt = teacnt;
        }

        public int getUsecnt() {
            return usecnt;
        }

        public void setUsecnt(int usecnt) {
            this.usecnt = usecnt;
        }
    }

    /**
     * These counts are Strings, unlike the int counters of the nested beans, so they may be null
     * or non-numeric, and any arithmetic needs a parse that can throw NumberFormatException.
     */
    private String clacount;
    private String orgCnt;
    private String stdrdCnt;
    private String userwhiteflg;

    public String getClacount() {
        return clacount;
    }

    public void setClacount(String clacount) {
        this.clacount = clacount;
    }

    /**
     * Returns the raw text; a caller that needs a number must parse it and handle null and
     * malformed values.
     */
    public String getOrgCnt() {
        return orgCnt;
    }

    public void setOrgCnt(String orgCnt) {
        this.orgCnt = orgCnt;
    }

    public String getStdrdCnt() {
        return stdrdCnt;
    }

    /**
     * Stores the text as given; nothing checks that it holds a number.
     */
    public void setStdrdCnt(String stdrdCnt) {
        this.stdrdCnt = stdrdCnt;
    }

    public String getUserwhiteflg() {
        return userwhiteflg;
    }
}
