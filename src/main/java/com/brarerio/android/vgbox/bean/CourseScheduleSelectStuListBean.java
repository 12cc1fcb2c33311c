/*
 * Response holding two lists of SelectRemindStuList.DataBean, one for each student group named by
 * its field.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

//添加新课表 - 学生列表合并
public class CourseScheduleSelectStuListBean extends ResponseData {
    public List<SelectRemindStuList.DataBean> uncompleteStuList;//信息不完整的
    public List<SelectRemindStuList.DataBean> unallotStuList;//可供预选的学员
}
