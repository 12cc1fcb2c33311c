/*
 * Carries two string lists behind accessors and one public list of count records on a ResponseData
 * subtype.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class HasRecDateResponse extends ResponseData {

    private List<String> data;
    private List<String> leaveData;
    /**
     * Public and without accessors, unlike data and leaveData, so it is read directly.
     */
    public List<ListBean> list;

    public List<String> getData() {
        return data;
    }

    public List<String> getLeaveData() {
        return leaveData;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setLeaveData(List<String> leaveData) {
        this.leaveData = leaveData;
    }

    /**
     * Its data field is a single String, separate from the outer List<String> data, and its three
     * counts default to 0.
     */
    public static class ListBean {

        public String data;
        public int attendCnt;
        public int absenceCnt;
        public int leaveCnt;
    }
}
