/*
 * Holds two alternative payloads, a nested record of two ids and a ShareListBean.DataBean, plus a
 * text type marker.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 功能：获取到指定话题数据回参
 */

public class FindTopicInfoResponse  extends ResponseData{

    public ClassRecordData classRecordData;
    /**
     * Either payload may be null; nothing here enforces that only one is set.
     */
    public ShareListBean.DataBean data;
    //0 分享详情  1上课记录
    public String ntype;

    public static class ClassRecordData{
        public String batchid;
        public String remarkid;
    }

}
