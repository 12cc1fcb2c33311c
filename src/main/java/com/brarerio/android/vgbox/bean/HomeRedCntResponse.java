/*
 * Groups integer counters into three nested holders with public fields. A holder reference stays
 * null until assigned, and each counter reads 0 until set.
 */
package com.brarerio.android.vgbox.bean;

public class HomeRedCntResponse extends ResponseData{

    public MineRedData mineRedData;
    public InviteRedData inviteRedData;
    public HomePageRedData homePageRedData;

    public static class MineRedData{
        public int newAdviseCount; //新消息
        public int orgReadflg; //分享消息
        public int newsReadflg; //意见反馈
    }
    public static class InviteRedData{
        public int invitecount; //邀请函；
        public int praisecnt; //点赞
        public int commentcnt; //评论
    }

    /**
     * Like the other two, this static nested class can be created without an outer instance.
     */
    public static class HomePageRedData {
        public int newTaskCnt;
        public int newClassRecordCnt;
        public int latestNum;
        public int attendanceRecord;
        public int newRemarkCnt;
        public int newUserFaceCnt;
    }
}
