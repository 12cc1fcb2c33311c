/*
 * Holds four int notice counters, each read and written only through plain getters and setters
 * that accept any value, negative included.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 通知信息
 */

public class OrgNewNoticeBean{
    /**
     * Each explicit 0 equals the default Java gives an int field, so a counter that is never set
     * reads as zero.
     */
    private int incumbency=0;//在职管理员

    private int candidate=0;//候选申请

    private int perimeter=0;//周边群新增

    private int guarantee=0;//担保交易

    public int getCandidate() {
        return candidate;
    }

    public int getGuarantee() {
        return guarantee;
    }

    public int getIncumbency() {
        return incumbency;
    }

    public int getPerimeter() {
        return perimeter;
    }

    public void setCandidate(int candidate) {
        this.candidate = candidate;
    }

    public void setGuarantee(int guarantee) {
        this.guarantee = guarantee;
    }

    public void setIncumbency(int incumbency) {
        this.incumbency = incumbency;
    }

    public void setPerimeter(int perimeter) {
        this.perimeter = perimeter;
    }
}
