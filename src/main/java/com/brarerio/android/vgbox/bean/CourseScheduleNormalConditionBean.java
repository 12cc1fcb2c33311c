package com.brarerio.android.vgbox.bean;

/**
 * 普通情况，可用于添加编辑，表单情况是列表非必选情况
 * 其中classtable:{
 * teacherlist:[]
 * uncompleteStuList:[],//加入学员的时候必选的学员情况
 * unallotStuList:[]//加入学员是可以选择的学员情况
 * },
 * addresslist:[],
 * classlist:[],
 * crclist:[],
 * timelist:[]
 */
public class CourseScheduleNormalConditionBean extends CommonListBean {
    /**
     * All three fields start at Java defaults (false, false and null) until code assigns them.
     */
    public boolean edit;//是否编辑过  默认false  进行删除操作（包括单个删除） 该值设为true
    public boolean isIncomple;//信息是否完整，若完整则为false，默认true。当选择老师----选择老师和内容都不能为空，才能成为isIncomplete=false的数组
    public String editContent;//编辑的内容（标记老师的角色身份）
}
