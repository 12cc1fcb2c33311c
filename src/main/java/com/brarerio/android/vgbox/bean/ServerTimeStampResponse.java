/*
 * Carries the server's long timestamp and exposes it only as a decimal string.
 */
package com.brarerio.android.vgbox.bean;

public class ServerTimeStampResponse extends ResponseData{

    private long timestamp;

    public String getTimeStampStr(){
        return String.valueOf(timestamp);
    }

}
