package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * The elements are OrgCoursePlanListBean.ClassTableListBean. This class adds no fields beyond
 * data.
 */
public class ClassTablePlanResponse extends ListResponseData{

    /**
     * ctid : ctid158
     * orgid : orgId156
     * systid : systid194
     * stid : stid193
     * teid : teid
     * claid : claid
     * coursearrage : 此次课程安排
     * homework : 课后作业
     * schoolremark : 校区备注
     * openbook : 开讲时间
     * plantype : 是否视频
     * createuid : ori2200397663
     * updatetime : 2017-01-03 00:00:00
     * createtime : 2017-01-03 00:00:00
     * status : 50
     * evacount : 0
     */

    public List<OrgCoursePlanListBean.ClassTableListBean> data;

}
