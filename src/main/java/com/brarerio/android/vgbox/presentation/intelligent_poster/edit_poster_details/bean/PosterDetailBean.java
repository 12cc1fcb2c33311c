/*
 * Holds one poster's details as public fields, where flag strings equal to "01" switch on editing
 * or the red state, read through small boolean methods.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean;

import android.text.TextUtils;

public class PosterDetailBean {

    public int id;

    public int rbiid;
    public int mrbiid;
    public String orgid;
    public String type;
    public double postscale;
    public String title;
    public String content;
    public String redsta;
    /**
     * TextUtils.equals handles null, so a null redsta or any value other than exactly "01" gives
     * false.
     */
    public boolean hasRed() {
        return  TextUtils.equals( redsta,"01");
    }
    public String contflg;
    public String contsize;
    public boolean picCanEdit() {
        return  TextUtils.equals( picflg,"01");
    }
    public String jsp;
    public String fid;
    public String picflg;
    public String picurl;
    public String picsurl;
    public String sectitle;
    public boolean titleCanEdit() {
        return  TextUtils.equals( titleflg,"01");
    }
    public String titleflg;
    /**
     * Reads sectitleflg, the subtitle flag.
     */
    public boolean subtitleEdit() {
        return  TextUtils.equals( this.sectitleflg,"01");
    }
    public String titlesize;
    public String sectitleflg;
    public String sectitlesize;
    public String defautpic;
    public boolean timeCanEdit() {
        return  TextUtils.equals( timeflg,"01");
    }
    public String timeflg;
    public String createtime;
    public String pictype;
    public int applycnt;
    public String topBarTitle;
    public boolean contentCanEdit() {
        return  TextUtils.equals( contflg,"01");
    }
    /**
     * These fields share names with the methods above but are separate, and the methods read only
     * the flag strings, never these booleans.
     */
    public boolean picCanEdit;
    public boolean sectitleCanEdit;
    public boolean timeCanEdit;
    public boolean titleCanEdit;
    public boolean contentCanEdit;
}
