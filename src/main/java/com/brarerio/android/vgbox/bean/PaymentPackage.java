/*
 * Adds a package-private list of SelectCourseBean.DataBean rows to ResponseData, with no accessors
 * declared.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PaymentPackage extends ResponseData {
    List<SelectCourseBean.DataBean> dataBeans;
}
