/*
 * A response holding one public MapBean on top of BaseResponseBean. Besides its public fields,
 * MapBean offers two checks that compare string codes.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import brarerio.android.alivideo.base.BaseResponseBean;

public class MainEditedBean extends BaseResponseBean {
    public MapBean map;

    public static class MapBean {
        public String orgid;
        public String identificationtype;
        /**
         * callnum, redpoint and the other int counts read 0 when absent, while the String fields
         * read null.
         */
        public int callnum;
        public String updateuid;
        public int redpoint;
        public String province;
        public String updatetime;
        public String address;
        public String cate;
        public int lsorgcnt;
        public int allorgcnt;
        public String wsid;
        public String updateuname;
        public String slogan;
        public String gps;
        public String wechatPath;
        public String district;
        public String wechat;
        public String city;
        public String appid;
        public String qqid;
        public int dyncnt;
        public int newcnt;
        public String mainsta;
        public String mysta;
        public int creditnum;
        public String contphone;
        public int coucnt;
        public int stucnt;
        public int teacnt;
        public int remarklev;
        public int goodscnt;
        public String rbicity;
        public String rbiprovince;
        public String rbigps;
        public String rbiqqid;
        public String rbiotype;
        public int rbiid;
        public String rbiwechat;
        public String rbiintroductionpicurl;
        public String rbiaddress;
        public String rbiwsid;
        public String rbioname;
        public String rbilogosurl;
        public String rbiintroductionpicurldesc;
        public String rbicontphone;
        public String rbidistrict;
        public String rbiintroduction;
        public String rbiintroductionvideo;
        public String rbilogo;

        /**
         * True only when mysta is exactly "00". TextUtils.equals compares by content, so a null
         * mysta or another code such as "01" gives false.
         */
        public boolean isMyOrg() {
            return TextUtils.equals(mysta, "00");
        }

        /**
         * True only when cate is exactly "S03". A null cate, or any other code such as "S01",
         * gives false.
         */
        public boolean isCompany() {
            return TextUtils.equals(cate, "S03");
        }
    }
}
