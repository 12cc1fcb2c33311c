/*
 * Carries the server's poster data: text fields, image URLs and lists, the rbi fields, and the
 * logo and QR code URLs with their hide flags, plus local edit-state booleans. The two helpers
 * read the hide flags by exact match on "01", so null or any other value counts as shown.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean;

import android.text.TextUtils;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddNoticePosterInforData extends BaseResponseBean{

    public String sectitle;
    public String tecinfo;
    public String tecname;
    public String content;
    public String title;
    public String dateline;
    public String picurl;
    public String oname;
    public String posterlogo;
    public String posterqrcode;
    public List<String> picsUrlList;
    public String type;
    public String otype;
    public List<String> mListPicUrls;
    public List<String> picUrlsList;
    public String picJson;
    public String picsurl;
    public int fpid;
    public String rbilogo;
    public String rbiqrcode;
    public List<String>mDefaultPicUrls;
    public    int rbiid;
    /**
     * These are the flag values for posterlogoflg and posterqrcodeflg; NO_HIDE is not read inside
     * this class.
     */
    public static final String HAS_HIDE="01";
    public static final String NO_HIDE="00";
    public String paymenttype;
    public String posterlogoflg;//01代表隐藏该字段
    public String posterqrcodeflg;//01代表隐藏该字段
    public String rbiphone;
    public String rbiotype;
    public String rbiaddress;
    /**
     * TextUtils.equals accepts null, so a missing flag returns false rather than throwing.
     */
    public boolean logoHasHide() {
      return TextUtils.equals(posterlogoflg,HAS_HIDE);
    }

    public boolean qrcodeHasHide() {
      return TextUtils.equals(posterqrcodeflg,HAS_HIDE);
    }


    //用于记录编辑状态
    public boolean titleCanEdit;
    public boolean timeCanEdit;
    public boolean contentCanEdit;
    public boolean picCanEdit;
    public boolean sectitleCanEdit;

}
