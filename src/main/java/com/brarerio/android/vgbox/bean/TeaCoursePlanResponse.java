/*
 * List response of plan entries, each holding a date, start and end times, a classroom and names
 * as separate Strings shaped like the sample.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeaCoursePlanResponse extends ListResponseData {
    
    public List<DataBean> data;

    public static class DataBean {
        /**
         * exactdate : 2017-06-21
         * claname : 大班高阶课（号标1）
         * starttime : 07:00
         * classroom : 教室1
         * name : 游戏
         * endtime : 08:30
         */
        
        public String exactdate;
        public String claname;
        public String starttime;
        public String classroom;
        public String name;
        public String endtime;
        /**
         * Primitive int, so it defaults to 0 when missing.
         */
        public int    shouldnum;

    }
}
