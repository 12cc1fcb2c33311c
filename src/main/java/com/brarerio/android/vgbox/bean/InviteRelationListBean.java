/*
 * A response holding a public list of rows, each pairing a stid with a relation string, with both
 * the outer class and the row declared Serializable.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class InviteRelationListBean extends ResponseData implements Serializable{

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String stid;
        public String relation;
    }
}
