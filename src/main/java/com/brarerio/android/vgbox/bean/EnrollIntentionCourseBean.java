/*
 * Holds a response that lists courses, each with name, introduction, ordering number, price and
 * audit fields.
 */
package com.brarerio.android.vgbox.bean;

import java.math.BigDecimal;
import java.util.List;

public class EnrollIntentionCourseBean extends ResponseData {

    public List<ListBean> list;

    public static class ListBean {

        public String cilname;
        public String updateuid;
        public String cilintroduction;
        public String delflg;
        public String createuid;
        public String orgid;
        public int ordernum;
        public String updatetime;
        /**
         * BigDecimal keeps the price exact, but it can be null. equals also compares scale, so use
         * compareTo.
         */
        public BigDecimal price;
        public String createtime;
        public String remarks;
        public String id;

    }
}
