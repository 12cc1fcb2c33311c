/*
 * Pairs one interest string with a selected flag, which is false until setSelected is called.
 */
package com.brarerio.android.vgbox.bean;

public class IntrestBean {
    private  boolean isSelected;
    private  String intrest;

    public String getIntrest() {
        return intrest;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIntrest(String intrest) {
        this.intrest = intrest;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
