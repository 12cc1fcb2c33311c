/*
 * Holds three income totals as doubles plus an earliest date kept as a String. The totals are 0.0
 * until they are set.
 */
package com.brarerio.android.vgbox.bean;

public class IncomeStatisticData extends ResponseData {
    private double totalIncome;
    private double manualInput;
    /**
     * Starts with a capital letter, so the setter below can assign it without "this.", because the
     * parameter name differs only in case.
     */
    private double We17Account;
    private String earliestDate;

    public String getEarliestDate() {
        return earliestDate;
    }

    public double getManualInput() {
        return manualInput;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getWe17Account() {
        return We17Account;
    }

    public void setEarliestDate(String earliestDate) {
        this.earliestDate = earliestDate;
    }

    public void setManualInput(double manualInput) {
        this.manualInput = manualInput;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setWe17Account(double we17Account) {
        We17Account = we17Account;
    }
}
