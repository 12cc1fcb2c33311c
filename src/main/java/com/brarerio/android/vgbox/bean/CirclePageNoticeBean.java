/*
 * Wraps one RingRedCntBean inside ResponseData. That bean holds three int counters
 * (sharedynacount, dynamicCount, newShareCnt) and one UsersharemapBean, a flat record of eighteen
 * String fields. Reading goes getRingRedCnt(), then getUsersharemap() or a counter getter. No
 * field here is initialized, so each object step can return null, while the counters read 0 when
 * unset. Setters store the given references directly, and no method derives one value from
 * another.
 */
package com.brarerio.android.vgbox.bean;

public class CirclePageNoticeBean extends ResponseData{

    /**
     * Null until setRingRedCnt is called, so callers must check it before reaching the counters or
     * the share entry.
     */
    private RingRedCntBean ringRedCnt;

    public RingRedCntBean getRingRedCnt() {
        return ringRedCnt;
    }

    /**
     * Stores the given reference as is, so later changes made to that object show through this
     * bean as well.
     */
    public void setRingRedCnt(RingRedCntBean ringRedCnt) {
        this.ringRedCnt = ringRedCnt;
    }

    /**
     * Groups three counters with one share entry. The ints default to 0, so a missing counter
     * reads as zero, never null.
     */
    public static class RingRedCntBean {

        /**
         * sharedynacount and newShareCnt are separate fields with separate accessors; neither is
         * computed from the other or from dynamicCount. For example, setting newShareCnt to 3
         * leaves sharedynacount at whatever it was, 0 if never set.
         */
        private int sharedynacount;
        /**
         * A single object, not a list, so this bean can hold at most one share record at a time.
         */
        private UsersharemapBean usersharemap;
        private int dynamicCount;
        private int newShareCnt;

        public int getDynamicCount() {
            return dynamicCount;
        }

        public int getNewShareCnt() {
            return newShareCnt;
        }

        /**
         * The getter keeps the field's lower-case spelling, unlike getDynamicCount and
         * getNewShareCnt.
         */
        public int getSharedynacount() {
            return sharedynacount;
        }

        public UsersharemapBean getUsersharemap() {
            return usersharemap;
        }

        public void setDynamicCount(int dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public void setNewShareCnt(int newShareCnt) {
            this.newShareCnt = newShareCnt;
        }

        public void setSharedynacount(int sharedynacount) {
            this.sharedynacount = sharedynacount;
        }

        /**
         * Replaces the whole entry reference; passing null clears it, and the next
         * getUsersharemap() returns null.
         */
        public void setUsersharemap(UsersharemapBean usersharemap) {
            this.usersharemap = usersharemap;
        }

        /**
         * Every one of the eighteen fields is a String, including ids, times and flags, and each
         * has exactly one getter and one setter with no conversion or validation. createtime is
         * not parsed, and readflg or delflg hold whatever code text was set.
         */
        public static class UsersharemapBean {

            private String initiatorname;
            private String sfrm;
            private String somename;
            /**
             * touid and toorgid mirror uid and orgid under a to prefix, but they are independent
             * fields and nothing links their values.
             */
            private String touid;
            private String content;
            private String newtype;
            private String uid;
            /**
             * initiatorpicsurl and picsurl are separate fields, as are initiatorname and somename;
             * setting one never fills the other.
             */
            private String initiatorpicsurl;
            /**
             * Kept as text, so a check must compare strings; nothing here restricts which codes
             * are stored.
             */
            private String readflg;
            private String dyid;
            private String createtime;
            private String orgid;
            private String someuid;
            private String toorgid;
            private String url;
            /**
             * newid and newtype are independent; nothing ties a given type to a given id.
             */
            private String newid;
            private String picsurl;
            private String delflg;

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

            /**
             * Setters store the value directly, so null is accepted and replaces any earlier text.
             */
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
    }
}
