/*
 * Holds a list of students on top of ResponseData. Each is a DataBean with name, picture, id and
 * phone strings and a list of ParentBean entries. Student and parent both declare picurl, napicurl
 * and stid, so a row and each of its parents expose separate values under the same names.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ManageParentBean extends ResponseData implements Serializable {
    public List<ManageParentBean.DataBean> data;

    public List<ManageParentBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String stname;
        /**
         * Null when unset, so check it before iterating the parents of a student.
         */
        public List<ManageParentBean.DataBean.ParentBean> parent;
        public String picurl;
        public String nickname;
        public String napicurl;
        public String stid;
        public String stcode;
        public String systid;
        public String stphone;

        public String getStname() {
            return stname;
        }

        public List<ManageParentBean.DataBean.ParentBean> getParent() {
            return parent;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getStid() {
            return stid;
        }

        public String getStcode() {
            return stcode;
        }

        public String getSystid() {
            return systid;
        }

        public String getStphone() {
            return stphone;
        }

        /**
         * Serializable because serializing a student row also writes every ParentBean in its
         * parent list; a non-serializable entry would make that throw NotSerializableException.
         */
        public static class ParentBean implements Serializable {
            public String relation;
            public String napicurl;
            public String phone;
            public String nameflg;
            public String uname;
            public String sfname;
            public String picurl;
            public String stid;
            public String orgid;
            public String createuid;

            public String getRelation() {
                return relation;
            }

            public String getNapicurl() {
                return napicurl;
            }

            public String getPhone() {
                return phone;
            }

            public String getNameflg() {
                return nameflg;
            }

            public String getUname() {
                return uname;
            }

            public String getSfname() {
                return sfname;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getStid() {
                return stid;
            }

            public String getOrgid() {
                return orgid;
            }

            public String getCreateuid() {
                return createuid;
            }
        }

        /**
         * Private with a getter only and no setter; nothing shown assigns it, so it is set only by
         * deserialization or reflection and stays null otherwise.
         */
        private String noparentsnapicurl;

        public String getNoparentsnapicurl() {
            return noparentsnapicurl;
        }
    }
}
