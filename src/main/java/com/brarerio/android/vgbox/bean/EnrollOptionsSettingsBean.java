/*
 * Wraps a single nested settings object in a ResponseData subtype. All values are public fields,
 * with no accessors or logic.
 */
package com.brarerio.android.vgbox.bean;

public class EnrollOptionsSettingsBean  extends ResponseData {

    /**
     * Null until assigned.
     */
    public EnrStuQrcodeSetting enrStuQrcodeSetting;

    public static class EnrStuQrcodeSetting {

        public String addressnecessity;
        public String addressshow;
        public String cilnecessity;
        /**
         * The only int, defaulting to 0. Every other value is text, so the paired show and
         * necessity values are compared as strings.
         */
        public int cilnum;
        public String cilshow;
        public String ciltype;
        public String code;
        public String createtime;
        public String createuid;
        public String customcontent;
        public String defaultflg;
        public String delflg;
        public String gradenecessity;
        public String gradeshow;
        public String hobbynecessity;
        public String hobbyshow;
        public String id;
        public String introduction;
        public String introductionshow;
        public String orgid;
        public String schoolnecessity;
        public String schoolshow;
        public String updatetime;
        public String updateuid;
    }
}
