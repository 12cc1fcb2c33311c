/*
 * Filter codes for personal group-buy records, each with its label. 00 stands for all types.
 * GROUPED is 01 although it is declared last, so declaration order says nothing about code order.
 */
package com.brarerio.android.vgbox.constant;

/**
 * 描述：个人拼团记录类型
 */
public @interface GroupByPersonStatus {
    //全部
    String ALL_GROUP = "00";

    String ALL_GROUP_TEXT = "全部类型";

    String GROUPING = "02";

    String GROUPING_TEXT = "拼团中";

    //未成团
    String UNGROUP  = "03";

    /**
     * UPGROUP_TEXT is the label paired with UNGROUP.
     */
    String UPGROUP_TEXT = "未成团";

    //已退款
    String CANCEL = "04";

    String CANCEL_TEXT = "已退款";

    //拼团成功
    String GROUPED = "01";

    String GROUPED_TEXT = "购买成功";



}
