/*
 * Carries one nested mineRedCnt object holding five integer counters, as in the sample below;
 * callers read it through getMineRedCnt() and then each counter's getter.
 */
package com.brarerio.android.vgbox.bean;

public class MinePageNoticeBean extends ResponseData {

    /**
     * mineRedCnt : {"massagedynacount":0,"messageboardSumcnt":0,"messageboardcnt":0,"visitorcount":0,"visitorsumcount":0}
     */

    private MineRedCntBean mineRedCnt;

    /**
     * Returns null when the nested object was not set, so check it before reading any counter.
     */
    public MineRedCntBean getMineRedCnt() {
        return mineRedCnt;
    }

    public void setMineRedCnt(MineRedCntBean mineRedCnt) {
        this.mineRedCnt = mineRedCnt;
    }

    /**
     * All five counters are primitive ints, so an absent value reads 0, the same as the true zeros
     * in the sample; any check such as count > 0 treats the two alike.
     */
    public static class MineRedCntBean {
        /**
         * massagedynacount : 0
         * messageboardSumcnt : 0
         * messageboardcnt : 0
         * visitorcount : 0
         * visitorsumcount : 0
         */

        private int massagedynacount;
        /**
         * Stored apart from messageboardcnt below; nothing here keeps one no smaller than the
         * other.
         */
        private int messageboardSumcnt;
        private int messageboardcnt;
        private int visitorcount;
        private int visitorsumcount;

        public int getMassagedynacount() {
            return massagedynacount;
        }

        public void setMassagedynacount(int massagedynacount) {
            this.massagedynacount = massagedynacount;
        }

        public int getMessageboardSumcnt() {
            return messageboardSumcnt;
        }

        public void setMessageboardSumcnt(int messageboardSumcnt) {
            this.messageboardSumcnt = messageboardSumcnt;
        }

        public int getMessageboardcnt() {
            return messageboardcnt;
        }

        public void setMessageboardcnt(int messageboardcnt) {
            this.messageboardcnt = messageboardcnt;
        }

        public int getVisitorcount() {
            return visitorcount;
        }

        public void setVisitorcount(int visitorcount) {
            this.visitorcount = visitorcount;
        }

        public int getVisitorsumcount() {
            return visitorsumcount;
        }

        public void setVisitorsumcount(int visitorsumcount) {
            this.visitorsumcount = visitorsumcount;
        }
    }
}
