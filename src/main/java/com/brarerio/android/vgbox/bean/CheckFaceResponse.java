/*
 * A flat result holding code, msg, string data, extra and a success flag.
 */
package com.brarerio.android.vgbox.bean;

public class CheckFaceResponse {

    public String code;
    public String msg;
    public String data;
    public String extra;
    public boolean success;

}
