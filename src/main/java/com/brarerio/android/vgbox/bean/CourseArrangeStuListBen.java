/*
 * Response that splits ClassDetailStuListBean.DataBean entries into isRecord and notRecord lists.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseArrangeStuListBen extends ResponseData {
    public List<ClassDetailStuListBean.DataBean> isRecord;
    public List<ClassDetailStuListBean.DataBean> notRecord;
}
