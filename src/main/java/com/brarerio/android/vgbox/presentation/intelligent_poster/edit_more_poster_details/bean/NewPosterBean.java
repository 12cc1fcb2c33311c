/*
 * Holds a page of posters in list, each MyPoster carrying ids, names, image and logo URLs, use
 * counts and rbi fields. It also holds the counters index, abovecnt, belowcnt, aboveFPcnt and
 * belowFPcnt as the server sends them.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class NewPosterBean extends BaseListBean{


    public int index;
    public int abovecnt;
    public int belowcnt;
    public int aboveFPcnt;
    public int belowFPcnt;


    public List<MyPoster> list;

    /** 正常海报list的item */
    public static class MyPoster{
        public String id; //海报id
        public int type;
        public String name; //海报名称
        public String describe;//海报描述
        public int poscnt; //海报使用次数
        public String picurl; //海报图片url
        public String logourl; //海报logo url
        public int rbiid; //机构id
        public String qrCode;//二维码
        public String jsp;
        public String createtime;
        public int unlcnt;
        public String orgid;
        public String rbioname;
        public String rbioaddress;
        public String picflg;//01表示可编辑图片，00表示不可编辑。


        /**
         * True only when picflg is exactly "01"; null, "00" or any other value means the image
         * cannot be edited.
         */
        public boolean picCanEdit(){
            return TextUtils.equals(picflg,"01");
        }
    }

}
