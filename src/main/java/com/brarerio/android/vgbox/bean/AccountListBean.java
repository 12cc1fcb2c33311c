/*
 * Carries one payment account's details and its bill history in two shapes: monthData, a flat list
 * of MonthDataBean, and mapMonths, a list of lists of MapMonthsBean. The account fields match
 * those of AccountInfo.AccountInfoBean.AccountListBean, and rid and ridchildren match its
 * OrguserBean, but the types are separate. The base type is ListResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AccountListBean extends ListResponseData implements Serializable {
    public String paytype;
    public String account;
    public String accountpicurl;
    public String accountname;
    /**
     * Boxed, so it is null when unset; the primitive doubles in the nested classes read 0.0
     * instead.
     */
    public Double money;
    public Double transfermoney;
    public String dealnumber;
    public List<MonthDataBean> monthData;
    /**
     * Each outer element is itself a list of records; the getter returns the nested structure as
     * stored, without flattening it.
     */
    public List<List<MapMonthsBean>> mapMonths;
    public String rid;
    public String ridchildren;

    public String getPaytype() {
        return paytype;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountpicurl() {
        return accountpicurl;
    }

    public String getAccountname() {
        return accountname;
    }

    public Double getMoney() {
        return money;
    }

    public Double getTransfermoney() {
        return transfermoney;
    }

    public String getDealnumber() {
        return dealnumber;
    }

    public List<MonthDataBean> getMonthData() {
        return monthData;
    }

    public List<List<MapMonthsBean>> getMapMonths() {
        return mapMonths;
    }

    public String getRid() {
        return rid;
    }

    public String getRidchildren() {
        return ridchildren;
    }

    /**
     * One bill record. Most fields are public strings without setters; only amount, operator,
     * title, createdate, paytype and billno also have setters.
     */
    public static class MapMonthsBean implements Serializable {
        /**
         * Primitive, so an absent amount reads as 0.0 and cannot be told apart from a real zero;
         * handlingfee behaves the same way.
         */
        public double amount;
        public String operator;
        public String title;
        public String createdate;
        public String paytype;
        public String billno;
        public String transactiontype;
        public String transactiondate;
        public String billtype;
        public String withdrawalaccount;
        public String groupstatus;
        public String originTransactiontype;
        public double handlingfee;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getTransactiontype() {
            return transactiontype;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getBilltype() {
            return billtype;
        }

        public String getWithdrawalaccount() {
            return withdrawalaccount;
        }

        public String getGroupstatus() {
            return groupstatus;
        }

        public String getOriginTransactiontype() {
            return originTransactiontype;
        }

        public double getHandlingfee() {
            return handlingfee;
        }

        /**
         * Private with only a getter, so code outside the class can read months but never assign
         * it.
         */
        private String months;

        public String getMonths() {
            return months;
        }
    }

    /**
     * Per-period totals. amounts and amountz are separate doubles, each with its own setter, while
     * months has no setter.
     */
    public static class MonthDataBean implements Serializable {
        public String intervalTime;
        public String months;
        public double amounts;
        public double amountz;

        public String getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(String intervalTime) {
            this.intervalTime = intervalTime;
        }

        public String getMonths() {
            return months;
        }

        public double getAmounts() {
            return amounts;
        }

        public void setAmounts(double amounts) {
            this.amounts = amounts;
        }

        public double getAmountz() {
            return amountz;
        }

        public void setAmountz(double amountz) {
            this.amountz = amountz;
        }
    }
}
