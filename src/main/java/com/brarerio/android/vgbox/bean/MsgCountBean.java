/*
 * Wraps a data payload of two int counts, setCnt and surplus.
 */
package com.brarerio.android.vgbox.bean;

public class MsgCountBean extends ResponseData {

    public DataBean data;

    public static class DataBean {
        public int setCnt;
        public int surplus;
    }
}
