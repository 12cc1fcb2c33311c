/*
 * Adds a list of DataBean sign-up records, plus a top-level rNumber string, to ListResponseData.
 * Each record holds one person's entered details together with billing and payment fields. All
 * fields are public and read through getters; nothing is parsed or validated.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SignUpUsersInfoBean extends ListResponseData implements Serializable {
    public List<DataBean> data;
    /**
     * Sits beside the data list rather than inside a record, so it describes the response as a
     * whole. It is a String, not a number.
     */
    public String rNumber;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The getter is spelled getRNumber for the field rNumber. Code that looks the property up by
     * getter name must use that exact spelling.
     */
    public String getRNumber() {
        return rNumber;
    }

    /**
     * Each record is Serializable, so the list can be serialized with the outer bean.
     */
    public static class DataBean implements Serializable {
        public String arid;
        public String billid;
        public String paymethod;
        public String cancelflg;
        public String oname;
        public String address;
        public String contphone;
        public String title;
        public String publisher;
        public String ctphone;
        public String sex;
        public String name;
        public String age;
        public String phone;
        public String school;
        public String grade;
        public String backup;
        public String paytype;
        public String transactiondate;
        /**
         * A boxed Double, so it is null when never set. Assigning getMoney() to a primitive double
         * then throws NullPointerException; a set value such as 12.5 unboxes normally.
         */
        public Double money;
        public String billno;
        public String createtime;
        public String picurl;
        public String readflg;
        public String activityfrom;

        public String getArid() {
            return arid;
        }

        public String getBillid() {
            return billid;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public String getCancelflg() {
            return cancelflg;
        }

        public String getOname() {
            return oname;
        }

        public String getAddress() {
            return address;
        }

        public String getContphone() {
            return contphone;
        }

        public String getTitle() {
            return title;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getCtphone() {
            return ctphone;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public String getSchool() {
            return school;
        }

        public String getGrade() {
            return grade;
        }

        public String getBackup() {
            return backup;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        /**
         * Returns the boxed value as is. Callers must check for null before doing arithmetic or
         * formatting it as a number.
         */
        public Double getMoney() {
            return money;
        }

        public String getBillno() {
            return billno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getActivityfrom() {
            return activityfrom;
        }
    }
}
