/*
 * Adds a list of DataBean records, plus a top-level allMoney string, to ListResponseData. Each
 * record combines a title and organisation name, a person's contact and school details, and
 * billing fields such as billid, billno, paytype and money. Every field, amounts included, is a
 * String read through a getter. Any numeric use needs the caller's own parsing.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SignedCampaignInfo extends ListResponseData implements Serializable {
    public List<DataBean> data;
    /**
     * Kept as text at the response level rather than summed from the records. Code that wants the
     * total as a number must parse it and handle null or non-numeric text.
     */
    public String allMoney;

    public List<DataBean> getData() {
        return data;
    }

    public String getAllMoney() {
        return allMoney;
    }

    /**
     * Serializable so the records can be serialized together with the outer object.
     */
    public static class DataBean implements Serializable {
        public String title;
        public String oname;
        public String hideflg;
        public String nickname;
        public String createtime;
        public String address;
        public String contphone;
        public String sex;
        public String stname;
        public String age;
        public String phone;
        public String k12;
        public String school;
        public String grade;
        public String backup;
        public String paymethod;
        public String billid;
        public String billno;
        /**
         * A separate field from paytype. Both are kept, and each has its own getter, so callers
         * must pick the one they need.
         */
        public String paytypeValue;
        public String paytype;
        /**
         * A String here, whereas SignUpUsersInfoBean.DataBean.money is a Double. Code that moves
         * values between the two must convert, for example with Double.parseDouble on "12.50",
         * which throws on null or non-numeric text.
         */
        public String money;
        public String delflg;
        public String transactiondate;
        public String paymenttype;
        public String tradplattype;
        public String nid;
        public String arid;
        public String orgid;

        public String getTitle() {
            return title;
        }

        public String getOname() {
            return oname;
        }

        public String getHideflg() {
            return hideflg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAddress() {
            return address;
        }

        public String getContphone() {
            return contphone;
        }

        public String getSex() {
            return sex;
        }

        public String getStname() {
            return stname;
        }

        public String getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public String getK12() {
            return k12;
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

        public String getPaymethod() {
            return paymethod;
        }

        public String getBillid() {
            return billid;
        }

        public String getBillno() {
            return billno;
        }

        public String getPaytypeValue() {
            return paytypeValue;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getMoney() {
            return money;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getPaymenttype() {
            return paymenttype;
        }

        public String getTradplattype() {
            return tradplattype;
        }

        public String getNid() {
            return nid;
        }

        public String getArid() {
            return arid;
        }

        public String getOrgid() {
            return orgid;
        }
    }
}
