/*
 * Upload result holding image URL strings, with sizes both as ints (width, height) and as strings
 * (widths, heights).
 */
package com.brarerio.android.vgbox.bean;

public class UploadImageBeanMap extends ResponseData {

    public String urls;
    public String suourls;
    public String sizesurls;
    public String sizeurls;
    public int width;
    public int height;
    public String widths;
    public String heights;

}
