/*
 * Holds one page of rows under the ListResponseData pager; getList is not overridden and returns
 * null, so read rows through getData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class LittleQuestionBankListBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no getters, so read its public fields directly; hitcnt and evacnt default to 0.
     */
    public static class DataBean implements Serializable {
        public String orgid;
        public String title;
        public String picurl;
        public String name;
        public String updatetime;
        public String num;
        public int hitcnt;
        public int evacnt;

        public String qbid;
    }
}
