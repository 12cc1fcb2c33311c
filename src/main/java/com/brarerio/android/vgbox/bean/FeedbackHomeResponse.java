/*
 * Holds one text flag and three int counts as public fields on a ResponseData subtype.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 功能：反馈首页回参
 */

public class FeedbackHomeResponse extends ResponseData {

    /**
     * Kept as text, so checks compare strings.
     */
    public String  isadmin;
    public int feedbackCount;
    public int newAdviseCount;
    public int adviseTotal;

}
