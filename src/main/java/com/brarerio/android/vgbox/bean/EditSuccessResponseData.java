/*
 * Adds one public ctid string to the fields of StringResponseData.
 */
package com.brarerio.android.vgbox.bean;

public class EditSuccessResponseData extends StringResponseData {
    //预约成功返回课程id
    public String ctid;
}
