/*
 * A response carrying two public int counts, each 0 until assigned.
 */
package com.brarerio.android.vgbox.bean;

public class NewTimeBean extends ResponseData {
    /**
     * 今日课程数
     */
    public int latestNum;
    /**
     * 课后反馈数
     */
    public int afterClassNum;
}
