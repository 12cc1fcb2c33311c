/*
 * Response with course counters as ints, each 0 when unset, plus an EarLatDateBean holding two
 * date strings.
 */
package com.brarerio.android.vgbox.bean;

public class CourseTopCountInfo extends ResponseData {

    public int classtableCnt;
    public int attendCnt;
    public int leaveCnt;
    public int attendRedCnt;
    public int leaveRedCnt;
    public EarLatDateBean earLatDate;

    public static class EarLatDateBean {
        public String earliestdate;
        public String latestdate;
    }
}
