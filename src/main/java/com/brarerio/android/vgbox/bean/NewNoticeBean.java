/*
 * Holds one response of notification and activity counts on top of ResponseData, plus two nested
 * records: GrowthallmapBean with a pair of growth counts, and UsersharemapBean with the string
 * fields of one share entry. Each private field is read and written only through its plain getter
 * and setter, so the class keeps no rule beyond storing what it is given. The field names keep the
 * exact spelling and case of the keys in the sample block above them. Until they are set, every
 * int field reads 0 and both nested bean references read null, so callers of getGrowthallmap or
 * getUsersharemap must allow for null.
 */
package com.brarerio.android.vgbox.bean;

/**
 * Counts are plain int, so no value above Integer.MAX_VALUE can be held, and nothing here rejects
 * a negative count. The two nested beans are the only non-primitive members besides the counts.
 */
public class NewNoticeBean extends ResponseData {

    /**
     * visitorcount : 0
     * growthallmap : {"newcnt":0,"allreccnt":0}
     * usersharemap : {"readflg":"","somename":"","createtime":"","orgid":"","toorgid":"","sfrm":"","content":"","newtype":"","newid":"","delflg":"","dyid":"","someuid":"","initiatorname":"","picsurl":"","url":"","touid":"","uid":"","initiatorpicsurl":""}
     * invitecount : 0
     * visitorsumcount : 0
     * concount : 0
     * sharedynacount : 0
     * messageboardSumcnt : 0
     * messageboardcnt : 0
     * fanscount : 0
     * massagedynacount : 0
     */

    private int visitorcount;
    /**
     * A nested object holding newcnt and allreccnt. It stays null until setGrowthallmap is called,
     * so getGrowthallmap can return null.
     */
    private GrowthallmapBean growthallmap;
    /**
     * A single share entry rather than a list, matching the one object shown in the sample, so
     * each response carries at most one share record. It is null until set.
     */
    private UsersharemapBean usersharemap;
    private int invitecount;
    private int visitorsumcount;
    private int concount;
    private int sharedynacount;
    /**
     * messageboardSumcnt and messageboardcnt are two independent fields. Neither is derived from
     * the other anywhere in this class.
     */
    private int messageboardSumcnt;
    private int messageboardcnt;
    private int fanscount;
    private int massagedynacount;
    /**
     * dynamicCount is not listed in the sample block above, yet it is stored and exposed the same
     * way as the listed counts.
     */
    private int dynamicCount;

    /**
     * 课程食谱提醒数量
     */
    private int courseRecipeNotice;
    /**
     * orgCnt and groupCnt are also absent from the sample block, and they default to 0 like the
     * other ints.
     */
    private int orgCnt;
    private int groupCnt;


    public int getConcount() {
        return concount;
    }

    public int getCourseRecipeNotice() {
        return courseRecipeNotice;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getFanscount() {
        return fanscount;
    }

    public int getGroupCnt() {
        return groupCnt;
    }

    public GrowthallmapBean getGrowthallmap() {
        return growthallmap;
    }

    public int getInvitecount() {
        return invitecount;
    }

    public int getMassagedynacount() {
        return massagedynacount;
    }

    public int getMessageboardSumcnt() {
        return messageboardSumcnt;
    }

    public int getMessageboardcnt() {
        return messageboardcnt;
    }

    public int getOrgCnt() {
        return orgCnt;
    }

    public int getSharedynacount() {
        return sharedynacount;
    }

    public UsersharemapBean getUsersharemap() {
        return usersharemap;
    }

    public int getVisitorcount() {
        return visitorcount;
    }

    public int getVisitorsumcount() {
        return visitorsumcount;
    }

    public void setConcount(int concount) {
        this.concount = concount;
    }

    public void setCourseRecipeNotice(int courseRecipeNotice) {
        this.courseRecipeNotice = courseRecipeNotice;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setGroupCnt(int groupCnt) {
        this.groupCnt = groupCnt;
    }

    public void setGrowthallmap(GrowthallmapBean growthallmap) {
        this.growthallmap = growthallmap;
    }

    public void setInvitecount(int invitecount) {
        this.invitecount = invitecount;
    }

    public void setMassagedynacount(int massagedynacount) {
        this.massagedynacount = massagedynacount;
    }

    public void setMessageboardSumcnt(int messageboardSumcnt) {
        this.messageboardSumcnt = messageboardSumcnt;
    }

    public void setMessageboardcnt(int messageboardcnt) {
        this.messageboardcnt = messageboardcnt;
    }

    public void setOrgCnt(int orgCnt) {
        this.orgCnt = orgCnt;
    }

    public void setSharedynacount(int sharedynacount) {
        this.sharedynacount = sharedynacount;
    }

    public void setUsersharemap(UsersharemapBean usersharemap) {
        this.usersharemap = usersharemap;
    }

    public void setVisitorcount(int visitorcount) {
        this.visitorcount = visitorcount;
    }

    public void setVisitorsumcount(int visitorsumcount) {
        this.visitorsumcount = visitorsumcount;
    }

    /**
     * A static nested class, so it can be created without an outer NewNoticeBean instance. Both of
     * its int counts read 0 until set.
     */
    public static class GrowthallmapBean {
        /**
         * newcnt : 0
         * allreccnt : 0
         */

        private int newcnt;
        private int allreccnt;

        public int getAllreccnt() {
            return allreccnt;
        }

        public int getNewcnt() {
            return newcnt;
        }

        public void setAllreccnt(int allreccnt) {
            this.allreccnt = allreccnt;
        }

        public void setNewcnt(int newcnt) {
            this.newcnt = newcnt;
        }


    }


    /**
     * Every field is a String, including the ids, the flags and createtime, so any conversion to
     * numbers, booleans or dates happens in the caller. The sample shows each of them as an empty
     * string.
     */
    public static class UsersharemapBean {
        /**
         * readflg :
         * somename :
         * createtime :
         * orgid :
         * toorgid :
         * sfrm :
         * content :
         * newtype :
         * newid :
         * delflg :
         * dyid :
         * someuid :
         * initiatorname :
         * picsurl :
         * url :
         * touid :
         * uid :
         * initiatorpicsurl :
         */

        private String readflg;
        private String somename;
        private String createtime;
        private String orgid;
        private String toorgid;
        private String sfrm;
        private String content;
        private String newtype;
        private String newid;
        private String delflg;
        private String dyid;
        private String someuid;
        private String initiatorname;
        private String picsurl;
        private String url;
        private String touid;
        private String uid;
        private String initiatorpicsurl;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDyid() {
            return dyid;
        }

        public String getInitiatorname() {
            return initiatorname;
        }

        public String getInitiatorpicsurl() {
            return initiatorpicsurl;
        }

        public String getNewid() {
            return newid;
        }

        public String getNewtype() {
            return newtype;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getSfrm() {
            return sfrm;
        }

        public String getSomename() {
            return somename;
        }

        public String getSomeuid() {
            return someuid;
        }

        public String getToorgid() {
            return toorgid;
        }

        public String getTouid() {
            return touid;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDyid(String dyid) {
            this.dyid = dyid;
        }

        public void setInitiatorname(String initiatorname) {
            this.initiatorname = initiatorname;
        }

        public void setInitiatorpicsurl(String initiatorpicsurl) {
            this.initiatorpicsurl = initiatorpicsurl;
        }

        public void setNewid(String newid) {
            this.newid = newid;
        }

        public void setNewtype(String newtype) {
            this.newtype = newtype;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public void setSfrm(String sfrm) {
            this.sfrm = sfrm;
        }

        public void setSomename(String somename) {
            this.somename = somename;
        }

        public void setSomeuid(String someuid) {
            this.someuid = someuid;
        }

        public void setToorgid(String toorgid) {
            this.toorgid = toorgid;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * These are declared after the nested classes but are still instance fields of NewNoticeBean.
     * Unlike the other counts, groupSelfCnt and orgSelfCnt have getters but no setters in this
     * class.
     */
    private int groupSelfCnt;
    private int orgSelfCnt;

    public int getGroupSelfCnt() {
        return groupSelfCnt;
    }

    public int getOrgSelfCnt() {
        return orgSelfCnt;
    }
}
