package com.brarerio.android.vgbox.bean;

public class BuryPointData {
    public String uid;    //用户id
    //点击失败为00，点击成功为11
    public String type = "00";
    //功能id （1 写信息 2 相册 3 班级通知 4 通知家长 5 作业 6 点评 7 成长档案 8 更多（提醒上课,课程表,约练,约课,订单,企业圈子,比赛,其他）
    // 9 家长 10 通讯录 11工作台 12 我的 13推送）
    public String functionId;
    public String orgid;  //机构id
    public String createdate; //点击时间
}
