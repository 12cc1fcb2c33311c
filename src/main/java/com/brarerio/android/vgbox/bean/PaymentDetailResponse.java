/*
 * Wraps a single CoursePayListBean.DataBean as data on ResponseData; the setter and getter hold
 * and return that same object.
 */
package com.brarerio.android.vgbox.bean;

public class PaymentDetailResponse extends ResponseData {


    private CoursePayListBean.DataBean data;

    public CoursePayListBean.DataBean getData() {
        return data;
    }

    public void setData(CoursePayListBean.DataBean data) {
        this.data = data;
    }


}
