/*
 * Holds two RelationBean records of the same shape, relation and relationmap, plus a
 * strangerRelation string. It does not extend ResponseData, so an instance carries only these
 * three fields.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class IMRelationData implements Serializable {
    public RelationBean relation;
    public String strangerRelation;
    public RelationBean relationmap;

    public RelationBean getRelation() {
        return relation;
    }

    /**
     * strangerRelation has a setter but no getter, so code reads it through the public field.
     */
    public void setStrangerRelation(String strangerRelation) {
        this.strangerRelation = strangerRelation;
    }

    public RelationBean getRelationmap() {
        return relationmap;
    }

    /**
     * Shared by both relation and relationmap; every field is a String with a getter only, so any
     * field never assigned stays null rather than empty.
     */
    public static class RelationBean implements Serializable {
        public String flg;
        public String oname;
        public String sname;
        public String birthday;
        public String sex;
        public String picsurl;
        public String uname;
        public String name;

        public String getFlg() {
            return flg;
        }

        public String getOname() {
            return oname;
        }

        public String getSname() {
            return sname;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getUname() {
            return uname;
        }

        public String getName() {
            return name;
        }
    }
}
