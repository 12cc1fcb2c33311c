/*
 * Base serializable filter value whose filterName holds one code string. Nested constant holders
 * give the map keys and the codes for each filter kind. They have SOURCE retention, so they exist
 * only at compile time, and their int and String constants are used directly as map keys and
 * switch labels. The subclasses add the fields each kind needs.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterBean implements Serializable {

    public String filterName;
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType{
        /**
         * CourseSchemeFilterPopWindow writes the status key as the literal 0, which equals
         * TYPE_STATUS.
         */
        int TYPE_STATUS = 0; //签到状态
        int TYPE_CONDITION = 1; //选择条件
        int TYPE_TIME = 2;  //上课时间
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterStatusType{
        String TYPE_DEFAULT = "02"; //默认，不传此字段
        String TYPE_CONFIRMED = "00"; //待确认
        String TYPE_COURSE_FINISH = "01"; //已上完
        String TYPE_BE_CANCELED = "03"; //已取消
        String TYPE_HAS_PUNCH_IN = "11"; //已打卡
        String TYPE_NO_PUNCH_IN = "10"; //未打卡
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterConditionType{
        String TYPE_DEFAULT = "00"; //默认，无数据传此字段
        String TYPE_BY_TEA = "01"; //按老师
        String TYPE_BY_CLASS_ROOM = "02"; //按教室
        String TYPE_BY_COURSE = "03"; //按课程
        String TYPE_BY_CLASS = "04"; //按班级
        String TYPE_BY_STU = "05"; //按学员
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterTimeType{
        String TYPE_SELECT = "00"; //已选择时间，需要传开始结束
        String TYPE_NO_SELECT = "01"; //未选择时间
        String TYPE_SINGLE_DAY = "02"; //仅一天，需要传minTime,maxTime

    }
}
