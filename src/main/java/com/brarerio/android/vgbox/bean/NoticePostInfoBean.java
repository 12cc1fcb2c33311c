/*
 * Carries poster settings in three parts: one PosterBean of QR code and logo strings with their
 * flags, a list of ListBean entries with their own name, address, phone and flag strings, and one
 * FesposdiyBean record. Unlike the other beans here, it extends BaseResponseBean rather than
 * ResponseData. All fields are public, with no checks.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class NoticePostInfoBean extends BaseResponseBean {

    /**
     * Despite its name, this holds a single PosterBean, not a list; null until assigned.
     */
    public PosterBean posterList;
    public List<ListBean> list;

    public static class PosterBean {

        public String postqrcodeflg;
        public String postqrcode;
        public String postlogo;
        public String postlogoflg;
    }

    public static class ListBean {

        public String oname;
        public String otype;
        public String rbilogo;
        public String rbiaddress;
        public String rbiphone;
        public String rbiqrcode;
        public String rbiotype;
        public String posterqrcodeflg;
        public String posterlogoflg;
    }

    /**
     * fpid and rbiid are ints and read 0 when never set, while every other field of the record
     * stays null.
     */
    public FesposdiyBean fesposdiy;

    public static class FesposdiyBean {

        public int fpid;
        public String title;
        public String content;
        public String dateline;
        public String picurl;
        public String createtime;
        public String createuid;
        public String delflg;
        public String picsurl;
        public String picjson;
        public int rbiid;
        public String sectitle;
        public String tecname;
        public String tecinfo;
    }
}
