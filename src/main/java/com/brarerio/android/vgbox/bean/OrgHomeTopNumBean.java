/*
 * Holds counters as public ints on top of ResponseData; taskCount, groupCnt and orgCnt are absent
 * from the sample, and like every int here they read 0 whenever they are not set.
 */
package com.brarerio.android.vgbox.bean;

public class OrgHomeTopNumBean extends ResponseData {

    /**{
     "message": "success",
     "stu": 58,
     "tea": 8,
     "course": 1,
     "code": "00",
     "cla": 4
     }
     */
    public int stu;
    public int tea;
    public int course;
    public int cla;
    public int taskCount;
    public int groupCnt;
    public int orgCnt;
}
