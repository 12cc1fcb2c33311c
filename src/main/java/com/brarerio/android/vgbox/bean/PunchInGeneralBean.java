package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * Serializable, so it can be passed whole. All fields are public and set without any checks.
 */
public class PunchInGeneralBean implements Serializable{
    public String attendType;//打卡类型，00签到 01请假 02调课 03消课
    public double expcnt=1;//扣费课时默认1节
    public String backUp;//有课包且多老师，扣费老师对应的消学分idsingleid
    public String tid;//	老师id	string
    public String teaName ;// 老师名 teaname
    public String teaPhone; // 老师phone
    public String sname  ;// 	支出名称	string
    public String subjectid;//	科目	string	 	否
    public String punchInDate;//打卡日期
}
