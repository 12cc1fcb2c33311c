/*
 * Carries a response that lists draft counts, one DraftsCntBean per activityflg value with its
 * count, through plain getters and setters.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class DraftsNumBean extends ResponseData {


    private List<DraftsCntBean> draftsCnt;

    public List<DraftsCntBean> getDraftsCnt() {
        return draftsCnt;
    }

    public void setDraftsCnt(List<DraftsCntBean> draftsCnt) {
        this.draftsCnt = draftsCnt;
    }

    /**
     * Pairs an activityflg string with its int count. An unset count stays 0, so a missing count
     * reads as zero.
     */
    public static class DraftsCntBean {
        private String activityflg;
        private int activityflgCnt;

        public String getActivityflg() {
            return activityflg;
        }

        public int getActivityflgCnt() {
            return activityflgCnt;
        }

        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public void setActivityflgCnt(int activityflgCnt) {
            this.activityflgCnt = activityflgCnt;
        }
    }
}
