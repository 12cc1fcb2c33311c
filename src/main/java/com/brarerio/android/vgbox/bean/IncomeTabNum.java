/*
 * Holds five public int counts, all 0 until they are assigned.
 */
package com.brarerio.android.vgbox.bean;

public class IncomeTabNum extends ResponseData {
    public int courseSize;
    public int closureSize;
    public int remindSize;
    public int stuSize;
    public int detailsSize;
}
