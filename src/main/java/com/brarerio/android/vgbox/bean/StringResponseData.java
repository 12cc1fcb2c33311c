/*
 * Adds one public string payload, data, to the ResponseData fields.
 */
package com.brarerio.android.vgbox.bean;

public class StringResponseData extends ResponseData {

    public String data;
}
