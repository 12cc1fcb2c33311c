/*
 * Response holding a list of records, each a flat set of public fields: mostly Strings, with a few
 * int and double values. It extends ListResponseData. Nothing here computes, validates or converts
 * any field, so callers read values exactly as they were assigned.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 招生链接
 */
public class RegistrationRecLinkBean extends ListResponseData {

    public List<DataBean> data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing RegistrationRecLinkBean and
     * can't be created with new from a static context without one.
     */
    public class DataBean {


        public String showpeople;
        public String starttime;
        public String endtime;
        /**
         * The int and double fields default to 0 or 0.0 when unset, so a missing value can't be
         * told apart from a real zero.
         */
        public int studentnum;

        public String creoname;
        public String templetflg;
        public String orgid;
        public String myname;
        public String nid;
        public String nickname;
        public String summary;
        public String contentvideo;
        public String readflg;
        public String logo;//缩略图
        public String logourl;//缩略图
        public String logosurl;//缩略图


        public String name;
        public String napicurl;
        public String contentpicurl;
        public int evacnt;
        public String linkurl;
        public String delflg;
        public int cmtcnt;
        public String htmltext;
        public String creorgflg;
        public String coursepicdescribes;
        public String coursepicurls;
        public String contentpicsurl;

        public String hideflg;
        public String updateuid;
        public String msgphone;
        public String createtime;
        public String createuid;
        public String lastedittime;
        public String url;
        public int activitynum;
        public String zbflg;
        public int repcnt;
        public String comefrom;
        public String tname;
        public String cretname;
        public String creuname;
        public String realname;
        public String sfname;
        public String paymethod;
        public String updatetime;
        public String msgflg;
        public String oname;
        public String ostatus;
        public String otype;
        public String uname;
        public double remarklev;
        public String stname;
        public String juli;
        public int pracnt;
        public String title;
        public String shareurl;
        public String lasteditname;
        public String address;
        public String ontop;
        public String hitcnt;
        public double money;
        public int groupingnum;
        public int favcnt;
        public String publishtime;
        public String ctphone;
        public String showtype;
        public String praiseflg;
        public String locationname;
        public String favoriteflg;
        public String gps;
        public String activityflg;
        /**
         * The only field with an initialiser; every other String field here is null until
         * assigned, so only picurl starts non-null.
         */
        public String picurl = "";//业务封面
        public String picdescribe;
        public String district;

        public double orig;
        public String background;

        public int groupnum;
        public String classtime;
        public String courseintro;
    }
}
