/*
 * Models a two-level category tree: each top entry, with lid and lname, holds a list of DescBean
 * entries, and each DescBean holds a list of HobbiesBean leaves that carry the same lid, flid,
 * cate and lname fields. Only HobbiesBean is Serializable.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CateV2Bean {

    public String lid;
    public String lname;
    public List<DescBean> desc;

    public static class DescBean {

        public String lid;
        public String flid;
        public String cate;
        public String lname;
        public List<HobbiesBean> hobbies;

        /**
         * A public field, unlike HobbiesBean, whose flag is private and read through isSelected().
         */
        public boolean isSelected;

        public static class HobbiesBean implements Serializable{

            /**
             * Nothing in this class ever writes this flag, so it starts false and isSelected()
             * returns false until it is changed.
             */
            private boolean selected;
            public String cate;
            public String lname;
            public String flid;
            public String lid;

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
