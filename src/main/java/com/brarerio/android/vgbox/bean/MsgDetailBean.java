/*
 * Holds one message's details in a Serializable DataBean, stored under a data field of this
 * ResponseData subclass. Every DataBean field is a String, and most have plain getters and
 * setters. getSmstypeText turns the two-digit smstype code into a display label.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class MsgDetailBean extends ResponseData {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so a DataBean can go through Java serialization on its own; all its
     * fields are Strings, which serialize directly.
     */
    public static class DataBean implements Serializable {
        public String backup;
        public String className;
        public String content;
        public String createtime;
        /**
         * personnel, sendstatus and sendtime have no getters or setters here and are reached only
         * as public fields.
         */
        public String personnel;
        public String sendstatus;
        public String sendtime;
        public String smstype;
        public String status;
        public String stname;
        public String tophone;

        public String getBackup() {
            return backup;
        }

        public String getClassName() {
            return className;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSmstype() {
            return smstype;
        }

        /**
         * Maps smstype by exact string match. Codes "00" through "19" each return a fixed Chinese
         * label, and anything else returns the default label, so "05" gets a label but "5" or "
         * 05" falls to the default. A null smstype throws NullPointerException, because a switch
         * on a String calls its hashCode.
         */
        public String getSmstypeText() {
            switch (smstype) {
                case "00":
                    return "上课提醒";
                case "01":
                    return "缴费续费";
                case "02":
                    return "调课通知";
                case "03":
                    return "放假通知";
                case "04":
                    return "考试通知";
                case "05":
                    return "缴费续费";
                case "06":
                    return "生日祝福";
                case "07":
                    return "节日祝福";
                case "08":
                    return "报名成功";
                case "09":
                    return "学员参与拼团";
                case "10":
                    return "自定义提醒";
                case "11":
                    return "拼团成功";
                case "12":
                    return "打卡消课";
                case "13":
                    return "拼团退款";
                case "14":
                    return "给予拼团待遇";
                case "15":
                    return "活动通知";
                case "16":
                    return "短信邀请";
                case "17":
                    return "潜在生源短信";
                case "18":
                    return "签到签退";
                case "19":
                    return "报名退款";
                // Covers every code not listed above, including an empty string.
                default:
                    return "暂无模板";
            }
        }

        public String getStatus() {
            return status;
        }

        public String getStname() {
            return stname;
        }

        public String getTophone() {
            return tophone;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setSmstype(String smstype) {
            this.smstype = smstype;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTophone(String tophone) {
            this.tophone = tophone;
        }
    }


}
