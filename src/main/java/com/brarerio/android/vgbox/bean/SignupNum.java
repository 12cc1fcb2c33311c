/*
 * Carries one String, stored in the field date but exposed as the property data.
 */
package com.brarerio.android.vgbox.bean;

public class SignupNum extends ResponseData {

    String date;

    public String getData() {
        return date;
    }

    public void setData(String data) {
        this.date = data;
    }
}
