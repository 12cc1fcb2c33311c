/*
 * Wraps a single DateBean, not a list, under the field date, with getters and setters on both
 * levels.
 */
package com.brarerio.android.vgbox.bean;

public class ClassTodayPunchInData extends ResponseData {


    /**
     * date : {"sumCnt":2,"recentlyTime":"1484793093000","lastPunchInTime":"2017-01-19","teaName":""}
     */

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    /**
     * Replaces the whole DateBean reference; no field is merged with the previous one.
     */
    public void setDate(DateBean date) {
        this.date = date;
    }

    /**
     * sumCnt is an int and reads 0 when unset, while recentlyTime, lastPunchInTime and teaName
     * stay null until set.
     */
    public static class DateBean {
        /**
         * sumCnt : 2
         * recentlyTime : 1484793093000
         * lastPunchInTime : 2017-01-19
         * teaName :
         */

        private int sumCnt;
        /**
         * recentlyTime is a string of digits in the sample while lastPunchInTime is a date string,
         * so the two need different parsing.
         */
        private String recentlyTime;
        private String lastPunchInTime;
        private String teaName;

        public int getSumCnt() {
            return sumCnt;
        }

        public void setSumCnt(int sumCnt) {
            this.sumCnt = sumCnt;
        }

        public String getRecentlyTime() {
            return recentlyTime;
        }

        public void setRecentlyTime(String recentlyTime) {
            this.recentlyTime = recentlyTime;
        }

        public String getLastPunchInTime() {
            return lastPunchInTime;
        }

        public void setLastPunchInTime(String lastPunchInTime) {
            this.lastPunchInTime = lastPunchInTime;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }
    }
}
