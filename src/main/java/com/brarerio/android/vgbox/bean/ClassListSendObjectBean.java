/*
 * Models a list response of classes, each with a count and a list of students as public fields.
 * Students get value equality on stid and systid, so hash-based collections treat two beans with
 * the same pair as one student.
 */
package com.brarerio.android.vgbox.bean;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ClassListSendObjectBean extends ListResponseData{

    public List<DataBean> data;

    /**
     * num is stored beside stdList; nothing here keeps it equal to the list's size.
     */
    public static class DataBean {
        /**
         * claid : claid128
         * claname : claname128
         * num : 3
         * stdList : [{"stid":"stid123","stname":"张三","ststatus":"3","systid":"systid123","uid":"uid8"}]
         */

        public String claid;
        public String claname;
        public int num;
        public List<StdListBean> stdList;

        public static class StdListBean implements Serializable{
            /**
             * stid : stid123
             * stname : 张三
             * ststatus : 3
             * systid : systid123
             * uid : uid8
             */
            public String phone;
            public String stid;
            public String stname;
            public String ststatus;
            public String systid;
            public String uid;

            @Override
            public boolean equals(@Nullable Object obj) {
                if(this == obj) return true;
                if(obj == null) return false;
                if(obj instanceof StdListBean){
                    StdListBean ds = (StdListBean) obj;
                    // Only stid and systid count, so phone, stname, ststatus and uid may differ;
                    // TextUtils.equals treats two nulls as equal.
                    return TextUtils.equals(this.stid,ds.stid)&&
                            TextUtils.equals(this.systid,ds.systid);
                }else{
                    // Object.equals compares references, and that case was handled above, so any
                    // non-StdListBean yields false.
                    return super.equals(obj);
                }
            }

            @Override
            public int hashCode() {
                // Uses the same two fields as equals, with null as 0: stid null and systid null
                // gives 31*0+0 = 0.
                int result = stid == null ? 0 : stid.hashCode();
                return 31 * result + (systid == null ? 0 : systid.hashCode());
            }
        }
    }

}
