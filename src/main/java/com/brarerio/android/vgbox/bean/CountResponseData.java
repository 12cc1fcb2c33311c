/*
 * Response that adds one msgcount value, kept as a string rather than a number.
 */
package com.brarerio.android.vgbox.bean;

public class CountResponseData extends ResponseData{
    public String msgcount;
}
