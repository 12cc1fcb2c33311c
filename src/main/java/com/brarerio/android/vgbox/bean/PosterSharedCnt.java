/*
 * Wraps a single DataBean of poster-sharing counts in the shared response base. data stays null
 * until set.
 */
package com.brarerio.android.vgbox.bean;

public class PosterSharedCnt extends ResponseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds two int counters and one string. The ints default to 0, so a missing count looks the
     * same as a real zero.
     */
    public static class DataBean {

        private String testorg;
        private int adconcnt;
        private int sharefesnum;

        public String getTestorg() {
            return testorg;
        }

        public void setTestorg(String testorg) {
            this.testorg = testorg;
        }

        public int getAdconcnt() {
            return adconcnt;
        }

        public void setAdconcnt(int adconcnt) {
            this.adconcnt = adconcnt;
        }

        public int getSharefesnum() {
            return sharefesnum;
        }

        public void setSharefesnum(int sharefesnum) {
            this.sharefesnum = sharefesnum;
        }
    }
}
