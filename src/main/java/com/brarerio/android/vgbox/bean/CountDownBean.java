/*
 * Pairs a long countTime with a time string; both are plain fields with getters and setters, and
 * neither is derived from the other.
 */
package com.brarerio.android.vgbox.bean;

public class CountDownBean {

    private long countTime;// 倒计时时间

    private String time;//过期时间

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time = time;
    }
}
