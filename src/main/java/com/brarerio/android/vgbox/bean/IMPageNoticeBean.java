/*
 * Wraps one nested holder of two int counters. The outer getter returns null until the holder is
 * set, so callers must check it before reading the counts, which start at 0.
 */
package com.brarerio.android.vgbox.bean;

public class IMPageNoticeBean extends ResponseData {

    /**
     * dynamicCount : 13
     * invitecount : 11
     */

    private InformationRedCntBean informationRedCnt;

    public InformationRedCntBean getInformationRedCnt() {
        return informationRedCnt;
    }

    public void setInformationRedCnt(InformationRedCntBean informationRedCnt) {
        this.informationRedCnt = informationRedCnt;
    }

    /**
     * A plain holder whose getters return exactly the values last set.
     */
    public static class InformationRedCntBean {
        private int dynamicCount;
        private int invitecount;

        public int getDynamicCount() {
            return dynamicCount;
        }

        public int getInvitecount() {
            return invitecount;
        }

        public void setDynamicCount(int dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public void setInvitecount(int invitecount) {
            this.invitecount = invitecount;
        }
    }
}
