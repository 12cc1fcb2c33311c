/*
 * Holds three public String fields with no methods; each is null until assigned.
 */
package com.brarerio.android.vgbox.bean;

public class H5JsPicVideoBean {

    public String src;
    public String imgtext;
    public String videoSrc;
}
