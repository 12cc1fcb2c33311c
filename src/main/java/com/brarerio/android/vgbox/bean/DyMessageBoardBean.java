/*
 * Holds a list of message records, each a flat set of strings naming the creator, the recipient,
 * the content and a comment. The type extends ListResponseData and adds only the data list. Every
 * field is public and has only a getter, so values are assigned directly to the fields, and an
 * unset one reads as null.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class DyMessageBoardBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * anonymousflg is kept as a string rather than a boolean, so any test on it is a text
         * comparison.
         */
        public String anonymousflg;
        /**
         * createuid, createuname and createpicsurl describe the creator apart from the plain uid
         * field, so the two ids are separate values and need not match.
         */
        public String createuid;
        public String uid;
        public String createuname;
        public String createpicsurl;
        public String createtime;
        public String type;
        public String sfrm;
        public String level;
        public String oname;
        /**
         * The to-prefixed fields describe the other side of the message: touname and touid here,
         * then toorgid, toteaname and toteauid below; any of them is null when it is not sent.
         */
        public String touname;
        public String content;
        public String touid;
        public String comment;
        public String picsurl;
        public String fomalname;
        public String mid;
        public String orgid;
        public String toorgid;
        public String toteaname;
        public String toteauid;

        public String getAnonymousflg() {
            return anonymousflg;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getUid() {
            return uid;
        }

        public String getCreateuname() {
            return createuname;
        }

        public String getCreatepicsurl() {
            return createpicsurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getType() {
            return type;
        }

        public String getSfrm() {
            return sfrm;
        }

        public String getLevel() {
            return level;
        }

        public String getOname() {
            return oname;
        }

        public String getTouname() {
            return touname;
        }

        public String getContent() {
            return content;
        }

        public String getTouid() {
            return touid;
        }

        public String getComment() {
            return comment;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getFomalname() {
            return fomalname;
        }

        public String getMid() {
            return mid;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getToorgid() {
            return toorgid;
        }

        public String getToteaname() {
            return toteaname;
        }

        public String getToteauid() {
            return toteauid;
        }
    }
}
