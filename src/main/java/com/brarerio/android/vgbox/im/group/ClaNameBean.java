package com.brarerio.android.vgbox.im.group;

/**
 * A group name given as JSON: the class name it stands for, in "claname".
 */
public class ClaNameBean {

    private String claname;

    public String getClaname() {
        return claname;
    }

    public void setClaname(String claname) {
        this.claname = claname;
    }
}
