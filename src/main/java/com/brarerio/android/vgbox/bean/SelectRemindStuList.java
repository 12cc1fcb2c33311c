/*
 * Paged response of student records, with status handling inherited from ResponseData. Each record
 * extends RemindPostBean.StuListBean, so it inherits the base fields and accessors and is
 * Serializable. It adds its own private fields plus three public ones that are assigned directly
 * rather than through accessors. The pager and the data list sit behind plain getters and setters
 * and are null until set.
 */
package com.brarerio.android.vgbox.bean;

import java.util.ArrayList;

public class SelectRemindStuList extends ResponseData {

    /**
     * totalRows : 3
     * currentPage : 1
     * pageSize : 10
     * totalPages : 1
     * startRow : 0
     */

    private PagerBean pager;

    /**
     * Because it is a StuListBean, an instance can go straight into a RemindPostBean's student
     * list without conversion; SelectRemindClassList also nests lists of this type per class.
     */
    public static class DataBean extends RemindPostBean.StuListBean {

        /**
         * None of the added fields has an initialiser, so each is null until set; only
         * isUnComplete gets a value, false.
         */
        private String aliasname;
        private String sex;
        private String stphone;
        private String age;
        private String endtime;
        private String remaininghours;
        private String typesign;

        public String getAge() {
            return age;
        }

        public String getAliasname() {
            return aliasname;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getRemaininghours() {
            return remaininghours;
        }

        public String getSex() {
            return sex;
        }

        public String getStphone() {
            return stphone;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setRemaininghours(String remaininghours) {
            this.remaininghours = remaininghours;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        // V_G_GROW 自定义的字段，用来记录用户的状态，是否填写学习报告中的成绩
        public boolean isUnComplete = false;
        //判断一对一/多对多的字段  banclass:班课 miniclass:微课 oneforone:一对一 manyforone:多对多
        public String oneforone;

        //课程名称
        public String cilname;
    }

    /**
     * Same fields as SelectRemindClassList.PagerBean but a distinct type; its getters return 0 for
     * any count never set.
     */
    public static class PagerBean {
        private int totalRows;
        private int currentPage;
        private int pageSize;
        private int totalPages;
        private int startRow;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * Declared as ArrayList rather than List, so setData only takes an ArrayList and getData
     * returns that same instance.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }
}
