/*
 * Typed list response for TeaReviewBean entries with a boxed total count.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaReviewListResponse extends ListResponseData<TeaReviewListResponse.TeaReviewBean> {

    /**
     * Integer, so total stays null when not set.
     */
    public Integer total;

    List<TeaReviewBean> data;

    /**
     * Overrides getList to expose the data field, so code reading through the ListResponseData
     * type gets these review entries. It returns the list itself, or null while data is unset.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class TeaReviewBean {

        /**
         * content : fdgfgdfg
         * stucnt : 0
         * title : 测试回顾
         * createtime : 1503651555
         * name : 钢琴课
         * rid : 2f7085970ad2c006
         */
        public int stucnt;
        public String contentvideo;
        public String content;
        public String title;
        public String picurl;
        public String createtime;
        public String name;
        public String rid;
        public String oname;
        public String stname;
        public String picsurl;
        public String userpicurl;
        public String remarkid;
        
    }
}
