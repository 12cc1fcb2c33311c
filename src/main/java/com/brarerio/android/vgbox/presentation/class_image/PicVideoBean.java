/*
 * Holds four string values (index, contentpicurl, contentvideo and picdescribe), each exposed
 * through a getter and setter with no checks or conversion.
 */
package com.brarerio.android.vgbox.presentation.class_image;

public class PicVideoBean {

    /**
     * Every field starts as null until its setter is called.
     */
    private String index;
    private String contentpicurl;
    private String contentvideo;
    private String picdescribe;

    public String getIndex() {
        return index;
    }

    public String getContentpicurl() {
        return contentpicurl;
    }

    public String getContentvideo() {
        return contentvideo;
    }

    public String getPicdescribe() {
        return picdescribe;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setContentpicurl(String contentpicurl) {
        this.contentpicurl = contentpicurl;
    }

    public void setContentvideo(String contentvideo) {
        this.contentvideo = contentvideo;
    }

    public void setPicdescribe(String picdescribe) {
        this.picdescribe = picdescribe;
    }
}
