/*
 * Holds two records of the same type, ClassImageBigImageModuleBean.DataBean, under detail and
 * stdrecord. Each has its own getter and setter and is null until set, and setting one leaves the
 * other untouched.
 */
package com.brarerio.android.vgbox.bean;

public class OneClassImageDetailBean extends ResponseData {


    private ClassImageBigImageModuleBean.DataBean detail;
    private ClassImageBigImageModuleBean.DataBean stdrecord;

    public ClassImageBigImageModuleBean.DataBean getDetail() {
        return detail;
    }

    public void setDetail(ClassImageBigImageModuleBean.DataBean detail) {
        this.detail = detail;
    }

    public ClassImageBigImageModuleBean.DataBean getStdrecord() {
        return stdrecord;
    }

    public void setStdrecord(ClassImageBigImageModuleBean.DataBean stdrecord) {
        this.stdrecord = stdrecord;
    }

}
