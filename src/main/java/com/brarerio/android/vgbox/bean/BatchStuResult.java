/*
 * Adds one int count, stuSize, to ResponseData with a plain getter and setter.
 */
package com.brarerio.android.vgbox.bean;

public class BatchStuResult extends ResponseData {

    private int stuSize ;

    public int getStuSize() {
        return stuSize;
    }

    public void setStuSize(int stuSize) {
        this.stuSize = stuSize;
    }
}
