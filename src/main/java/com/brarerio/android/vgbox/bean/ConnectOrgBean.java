package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Linked organisations held in public fields. rbiid is an int while every other id here is a
 * String.
 */
public class ConnectOrgBean extends BaseListBean {
    public List<ListBean> list;

    public static class ListBean {
        /**
         * wsid : 业务表ID
         * address : 机构地址
         * orgid : 机构ID
         */
        public int rbiid;//机构关联表ID
        public String wsid;
        public String address;
        public String orgid;
        public String province;
        public String city;
        public String district;
        public String gps;//gps ：机构坐标
        /**
         * Held as a two-character String, so codes such as "00" keep their leading zero.
         */
        public String mainsta;//机构状态 00待审核 01审核不通过 10审核通过 20已删除
        public String rbiaddress;//机构线下地址（关联机构）
        public String rbicontphone;//机构电话电联系（联机构）
        public String rbioname;//机构名称（关联机构）
        public String wechat;
        public String qqid;
        public String appid;
        public String wechatPath;
    }
}
