/*
 * Response wrapping one DataBean of three int counters, reached through getData and setData.
 */
package com.brarerio.android.vgbox.bean;

public class UserUnLikeBean extends ResponseData {

    /**
     * data : {"totalOrgSize":-21,"totalUserSize":5,"totalSize":-16}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counters are plain ints with no range checks, so negative values are held as given, and
     * nothing here computes totalSize from the other two.
     */
    public static class DataBean {
        /**
         * totalOrgSize : -21
         * totalUserSize : 5
         * totalSize : -16
         */

        private int totalOrgSize;
        private int totalUserSize;
        private int totalSize;

        public int getTotalOrgSize() {
            return totalOrgSize;
        }

        public void setTotalOrgSize(int totalOrgSize) {
            this.totalOrgSize = totalOrgSize;
        }

        public int getTotalUserSize() {
            return totalUserSize;
        }

        public void setTotalUserSize(int totalUserSize) {
            this.totalUserSize = totalUserSize;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }
}
