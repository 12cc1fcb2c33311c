/*
 * Wraps a set of counters in a ResponseData result: a public orgcount field read directly, and a
 * DataBean reached through getData and setData. DataBean holds seven int counts, each with a
 * getter and setter pair and each 0 until set. No method derives one count from another, so each
 * value is only as current as its last assignment.
 */
package com.brarerio.android.vgbox.bean;

public class OrgCountBean extends ResponseData {


    /**
     * orgcount : 1
     */

    public int orgcount;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; stays null until setData is called, so a chain such as
     * getData().getCreditcnt() needs a null check first.
     */
    private DataBean data;

    public static class DataBean {

        private int creditcnt;
        private int newfunscnt;
        private int selfOrgCnt;
        private int conOrgCnt;
        private int nbOrgCnt;
        private int tocreditcnt;

        public int getTocreditcnt() {
            return tocreditcnt;
        }

        public void setTocreditcnt(int tocreditcnt) {
            this.tocreditcnt = tocreditcnt;
        }

        /**
         * Declared between accessor groups; its position makes no difference in Java, so it is an
         * ordinary field like the six above.
         */
        private int newOrgConCnt;

        public int getCreditcnt() {
            return creditcnt;
        }

        public void setCreditcnt(int creditcnt) {
            this.creditcnt = creditcnt;
        }

        public int getNewfunscnt() {
            return newfunscnt;
        }

        public void setNewfunscnt(int newfunscnt) {
            this.newfunscnt = newfunscnt;
        }

        public int getSelfOrgCnt() {
            return selfOrgCnt;
        }

        public void setSelfOrgCnt(int selfOrgCnt) {
            this.selfOrgCnt = selfOrgCnt;
        }

        public int getConOrgCnt() {
            return conOrgCnt;
        }

        public void setConOrgCnt(int conOrgCnt) {
            this.conOrgCnt = conOrgCnt;
        }

        public int getNbOrgCnt() {
            return nbOrgCnt;
        }

        public void setNbOrgCnt(int nbOrgCnt) {
            this.nbOrgCnt = nbOrgCnt;
        }

        public int getNewOrgConCnt() {
            return newOrgConCnt;
        }

        public void setNewOrgConCnt(int newOrgConCnt) {
            this.newOrgConCnt = newOrgConCnt;
        }
    }
}
