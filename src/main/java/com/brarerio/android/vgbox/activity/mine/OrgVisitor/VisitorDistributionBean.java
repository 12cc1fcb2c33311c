/*
 * A serializable holder for a visitor's gps and lastTime strings, which are stored and returned as
 * given, with no parsing or checks.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import java.io.Serializable;

public class VisitorDistributionBean implements Serializable{
    private String gps;
    private String lastTime;

    public String getGps() {
        return gps;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
