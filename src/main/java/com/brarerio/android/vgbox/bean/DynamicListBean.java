/*
 * Holds a list of activity records, each a flat set of strings: the initiator's name, picture and
 * ids, a newtype and newid, flags, content, a comment and its commenttype. Every field is public
 * and has only a getter. Flags and ids are text, so the reader parses or compares them as strings,
 * and an unset list reads as null.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String initiatorname;
        public String createtime;
        public String initiatorpicsurl;
        public String orgid;
        public String uid;
        public String newtype;
        /**
         * activityflg and templetflg are strings, not booleans, so tests on them compare text.
         */
        public String activityflg;
        public String templetflg;
        public String newid;
        public String toorgid;
        public String toname;
        /**
         * someuid pairs with somename below, as toorgid pairs with toname; both pairs are kept
         * apart from the initiator fields.
         */
        public String someuid;
        public String picsurl;
        public String content;
        public String comment;
        public String sfrm;
        public String somename;
        public String commenttype;

        public String getInitiatorname() {
            return initiatorname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getInitiatorpicsurl() {
            return initiatorpicsurl;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getUid() {
            return uid;
        }

        public String getNewtype() {
            return newtype;
        }

        public String getActivityflg() {
            return activityflg;
        }

        public String getTempletflg() {
            return templetflg;
        }

        public String getNewid() {
            return newid;
        }

        public String getToorgid() {
            return toorgid;
        }

        public String getToname() {
            return toname;
        }

        public String getSomeuid() {
            return someuid;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getContent() {
            return content;
        }

        public String getComment() {
            return comment;
        }

        public String getSfrm() {
            return sfrm;
        }

        public String getSomename() {
            return somename;
        }

        public String getCommenttype() {
            return commenttype;
        }

        /**
         * Has no members, and no field here uses it; picsurl above is a plain string.
         */
        public static class PicsurlBean implements Serializable {
        }
    }
}
