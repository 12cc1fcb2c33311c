/*
 * Holds a flat list of rows on top of ResponseData. Each row carries title and content strings,
 * student name, age, phone and sex, several id strings, two logo strings and one int readflg, all
 * read through getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBarData extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no setters, so a row changes only by writing its public fields directly.
     */
    public static class DataBean implements Serializable {
        public String type;
        public String claname;
        public String name;
        public String title;
        public String content;
        public String updatetime;
        /**
         * Primitive int, so a row with no value reads 0, which cannot be told apart from an
         * explicit 0.
         */
        public int readflg;
        public String stname;
        /**
         * age is a String, so comparing or sorting by it needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        public String age;
        public String stphone;
        public String oname;
        public String sex;
        public String picurl;
        public String stid;
        public String orgid;
        public String claid;
        public String logo;
        public String logosurl;

        public String getType() {
            return type;
        }

        public String getClaname() {
            return claname;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getReadflg() {
            return readflg;
        }

        public String getStname() {
            return stname;
        }

        public String getAge() {
            return age;
        }

        public String getStphone() {
            return stphone;
        }

        public String getOname() {
            return oname;
        }

        public String getSex() {
            return sex;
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

        public String getClaid() {
            return claid;
        }

        public String getLogo() {
            return logo;
        }

        public String getLogosurl() {
            return logosurl;
        }
    }
}
