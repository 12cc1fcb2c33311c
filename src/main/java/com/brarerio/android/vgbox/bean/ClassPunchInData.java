/*
 * Wraps a list of punch-in entries in a field named date, exposed through getClassPunchInData and
 * setClassPunchInData rather than date-named accessors; each entry has a count and three text
 * fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Description: 班级打卡列表里面的Bean
 */

public class ClassPunchInData extends ResponseData {

    /**
     * tname : 愿意
     * lesdate : 2017-02-04 09:43:35
     * picurl : head/abbc28a6733846629ca8272ef045942d.jpg
     */

    private List<ClassPunchInDataBean> date;

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<ClassPunchInDataBean> getClassPunchInData() {
        return date;
    }

    public void setClassPunchInData(List<ClassPunchInDataBean> date) {
        this.date = date;
    }

    public static class ClassPunchInDataBean {
        /**
         * punchInNum is int, so an unset count reads 0, while the three text fields stay null
         * until set.
         */
        private int punchInNum;//打卡的总人数
        private String name;//名字
        private String lesdate;//打卡时间
        private String punchInTime;//更新的打卡时间

        public int getPunchInNum() {
            return punchInNum;
        }

        public void setPunchInNum(int punchInNum) {
            this.punchInNum = punchInNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLesdate() {
            return lesdate;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }

        public String getPunchInTime() {

            return punchInTime;
        }

        public void setPunchInTime(String punchInTime) {
            this.punchInTime = punchInTime;
        }

        // tname 与 name 共用同一字段
        public String getTname() {
            // Whichever of setName or setTname runs last decides what both getName and getTname
            // return.
            return name;
        }

        public void setTname(String tname) {
            this.name = tname;
        }
    }
}
