/*
 * Holds a single DataBean, not a list, on top of ResponseData. The DataBean has twenty-seven
 * fields, among them a list of UserInfoBean entries that each carry a picture and a member name.
 * Fields are read-only through getters except time and countTime, which have setters, so those two
 * are the only values code can change on it in place.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class PaySuccessCollageCourseDetailBean extends ResponseData implements Serializable {
    public PaySuccessCollageCourseDetailBean.DataBean data;

    public PaySuccessCollageCourseDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String openGroupTime;
        /**
         * Null when unset; each entry holds only picurl and membername.
         */
        public List<UserInfoBean> userInfo;
        /**
         * studentnum, orig and groupprescription are primitive ints and read 0 when unset, so an
         * absent value looks like a real 0.
         */
        public int studentnum;
        /**
         * Boxed Double; unboxing it when null, as in double d = getMoney(), throws
         * NullPointerException.
         */
        public Double money;
        public String oname;
        public String address;
        public String contphone;
        public String paytype;
        public String transactiondate;
        public String billno;
        public String sex;
        public String name;
        public String age;
        public String phone;
        public String status;
        public String picurl;
        public String title;
        public int orig;
        public String publisher;
        public String createtime;
        public String time;
        public String updatetime;
        /**
         * An int here, while OneCollageCourseStatusBean rows keep groupprescription as a String,
         * so copying between them needs String.valueOf or Integer.parseInt.
         */
        public int groupprescription;
        /**
         * Primitive long defaulting to 0; setCountTime and setTime store whatever they are given
         * without checks, replacing the earlier values.
         */
        public long countTime;
        public String hideflg;
        public String school;
        public String grade;

        public String getOpenGroupTime() {
            return openGroupTime;
        }

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public Double getMoney() {
            return money;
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

        public String getPaytype() {
            return paytype;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getBillno() {
            return billno;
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

        public String getStatus() {
            return status;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getTitle() {
            return title;
        }

        public int getOrig() {
            return orig;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getGroupprescription() {
            return groupprescription;
        }

        public long getCountTime() {
            return countTime;
        }

        public void setCountTime(long countTime) {
            this.countTime = countTime;
        }

        public String getHideflg() {
            return hideflg;
        }

        public String getSchool() {
            return school;
        }

        public String getGrade() {
            return grade;
        }

        /**
         * Serializable because serializing the DataBean also writes each entry of userInfo; a
         * non-serializable entry type would make that throw NotSerializableException.
         */
        public static class UserInfoBean implements Serializable {
            public String picurl;
            public String membername;

            public String getPicurl() {
                return picurl;
            }

            public String getMembername() {
                return membername;
            }
        }
    }
}
