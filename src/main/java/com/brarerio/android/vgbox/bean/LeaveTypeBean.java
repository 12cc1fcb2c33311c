/*
 * A response listing leave types with a num count for each, plus a separate totalNum that nothing
 * here computes from them.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class LeaveTypeBean extends ResponseData {

    public List<DataBean> data;
    public int totalNum;

    public static class DataBean {
        public String type;
        public String typeText;
        public int num;
    }
}
