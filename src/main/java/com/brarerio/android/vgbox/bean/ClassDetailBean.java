/*
 * A single-object response holding a class's names, times, teacher names and ids, course id,
 * status codes and an int stdNum student count.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class ClassDetailBean extends ResponseData {

    public DataBean data;

    /**
     * Serializable while the outer bean is not, so this inner object alone can be written with
     * Java serialization, for example as a Serializable extra.
     */
    public static class DataBean implements Serializable{

        public String cilname;
        public String claname;
        public String classendtime;
        public String claid;
        public String claforname;
        public String opentime;
        public String name;
        public double expendcnt;
        public String tecphone;
        public String tnames;
        public String clabackname;
        public String createtime;
        public String tid;
        public String courseid;
        public String tuids;
        public String status;
        public String closureflg;
        /**
         * An int, so a missing count reads 0, not null.
         */
        public int stdNum;

    }
}
