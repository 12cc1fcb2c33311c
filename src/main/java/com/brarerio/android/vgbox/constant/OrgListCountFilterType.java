/*
 * Numbers the badge count kinds 1 to 8, each distinct, so one kind can be picked out of the single
 * combined value the list page gets.
 */
package com.brarerio.android.vgbox.constant;

//用于列表页角标显示过滤用，后台返回的数据为一整串，将其封装在此
public @interface OrgListCountFilterType {
        int VISITOR = 1;
        int FANS = 2;
        int CONSULT = 3;
        int CREDIT = 4;
        int CALL = 5;
        int COLLEAGUE = 6;
        int PRAISE = 7;
        int CONCERN_NEW_MESSAGE = 8;

}
