/*
 * Plain holders for one page of income records, with a pager block and a list of entries that each
 * carry order, course, student and payment fields. The two lists are filled and read through their
 * setters and getters, and their layout adds nothing to what ResponseData holds. Only
 * DataBean.getDiscountInformation computes anything: it turns the reducemoney and discount strings
 * into one display label, and a direct reduction wins over a rate discount.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class IncomeListResponse extends ResponseData {
    /**
     * Paging numbers for the list. It is a separate nested class, not shared with the other
     * response beans, so a change here touches only this response.
     */
    private PagerBean pager;
    /**
     * Null until setData is called, so callers should check for null before they iterate.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Each int field is 0 until its setter runs, so 0 can mean either a real value or one that was
     * never set.
     */
    public static class PagerBean {
        private int currentPage;
        private int startRow;
        private int pageSize;
        private int totalPages;
        private int totalRows;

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
     * One income record. Every field is a String except actualmoney, which is a double, so only
     * that field can be used in arithmetic without parsing. It is Serializable so that a record
     * can be passed whole where Java serialization is used.
     */
    public static class DataBean implements Serializable{
        private String ctype;
        private String pmethod;//支付方式
        private String billno;
        private String transactiondate;
        private String type;
        private String endtime;//课程结束时间
        private String stid;
        private String name;
        private String oneforone;//是否是1对1课程
        private String phone;//家长手机号
        private String backup;//备注
        private String className;//课程名称
        private String starttime;//开课时间
        private String allhour;//总课时
        private String alllargess;//赠送课时
        private String everycost;//每课时单价
        private String stname;//学生姓名
        private String claname;//课程计划名称
        /**
         * Defaults to 0.0 when no value is set, unlike the String fields, which stay null.
         */
        private double actualmoney;//实际金额
        private String typesign;//状态
        private String reducemoney;//直减金额
        private String discount;//折扣
        private String cause;//关闭原因
        private String time;//关闭时间

        public double getActualmoney() {
            return actualmoney;
        }

        public String getAllhour() {
            return allhour;
        }

        public String getAlllargess() {
            return alllargess;
        }

        public String getBackup() {
            return backup;
        }

        public String getBillno() {
            return billno;
        }

        public String getCause() {
            return cause;
        }

        public String getClaname() {
            return claname;
        }

        public String getClassName() {
            return className;
        }

        public String getCtype() {
            return ctype;
        }

        /**
         * Builds the discount label. If both strings are empty or null it returns 暂无 at once.
         * Otherwise it parses each one and uses 0 for any string that fails to parse. A positive
         * reduction wins: reducemoney "50" gives 学费直减 followed by the formatted "50". Failing
         * that, a positive rate is divided by 10, so discount "85" gives 8.5 and then 学费折扣 with
         * the formatted 8.5 and 折. Zero or negative values for both also give 暂无.
         */
        public String getDiscountInformation() {
            if (TextUtils.isEmpty(reducemoney) && TextUtils.isEmpty(discount)) {
                return "暂无";
            }
            double reduce;
            double rate;
            try {
                // Appending "" turns a null into the text "null", which fails to parse and lands
                // in the catch block instead of throwing a NullPointerException. An empty string
                // fails the same way, for example when only discount is filled in.
                reduce = Double.parseDouble(reducemoney + "");
            } catch (NumberFormatException e) {
                reduce = 0;
                e.printStackTrace();
            }
            try {
                rate = Double.parseDouble(discount + "");
            } catch (NumberFormatException e) {
                rate = 0;
                e.printStackTrace();
            }
            // The reduction is checked first, so a record that has both a reduction and a rate
            // only ever shows the reduction.
            if (reduce > 0) {
                // Passes the raw reducemoney string to the formatter, not the parsed reduce value.
                return "学费直减" + CommonUtil.getDoubleString(reducemoney);
            } else if (rate > 0) {
                // The stored rate is divided by 10 before formatting, so a stored 85 is shown as
                // 8.5.
                return "学费折扣" + CommonUtil.getDoubleString(rate / 10) + "折";
            } else {
                return "暂无";
            }
        }

        public String getEndtime() {
            return endtime;
        }

        public String getEverycost() {
            return everycost;
        }

        public String getName() {
            return name;
        }

        public String getOneforone() {
            return oneforone;
        }

        public String getPhone() {
            return phone;
        }

        public String getPmethod() {
            return pmethod;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getTime() {
            return time;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getType() {
            return type;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setActualmoney(double actualmoney) {
            this.actualmoney = actualmoney;
        }

        public void setAllhour(String allhour) {
            this.allhour = allhour;
        }

        public void setAlllargess(String alllargess) {
            this.alllargess = alllargess;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setEverycost(String everycost) {
            this.everycost = everycost;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneforone(String oneforone) {
            this.oneforone = oneforone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPmethod(String pmethod) {
            this.pmethod = pmethod;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }
    }
}
