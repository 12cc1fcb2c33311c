/*
 * A response carrying one lackhour value stored as a String, so any arithmetic on it needs parsing
 * by the caller.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class LackHourBean extends ResponseData implements Serializable{

    private String lackhour;

    public String getLackhour() {
        return lackhour;
    }

    public void setLackhour(String lackhour) {
        this.lackhour = lackhour;
    }
}
