/*
 * Condition filter value: filterName holds a FilterConditionType code, filterValues and selectIds
 * hold the entries the user picked, and getFilterName turns the code into a label for display.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:多种条件选择获取的返回参数
 */

public class FilterCoditionBean extends FilterBean {

    public List<DataBean> filterValues;

    public List<String> selectIds;

    /**
     * Codes "01" to "05" map to their own labels; null, the default "00" or any other code falls
     * back to "更多条件".
     */
    public String getFilterName(){
        if(filterName != null){
            switch (filterName){
                case FilterConditionType.TYPE_BY_TEA:
                    return "按教师";
                case FilterConditionType.TYPE_BY_CLASS_ROOM:
                    return "按教室";
                case FilterConditionType.TYPE_BY_COURSE:
                    return "按课程";
                case FilterConditionType.TYPE_BY_CLASS:
                    return "按班级";
                case FilterConditionType.TYPE_BY_STU:
                    return "按学员";
                default:
                    return "更多条件";
            }
        }else{
            return "更多条件";
        }
    }

    public static class DataBean implements Serializable{

        public String id;
        public String name;
        public String phone;

    }
}
