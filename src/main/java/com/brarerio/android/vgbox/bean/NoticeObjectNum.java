/*
 * Four separate int counts, each 0 until set; none is derived from another.
 */
package com.brarerio.android.vgbox.bean;

public class NoticeObjectNum extends ResponseData {

    public int teNum;
    public int stNum;
    public int draftNum;
    public int potentialNum;
}
