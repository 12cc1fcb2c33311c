/*
 * Praise list response whose getList override returns the public data field itself, so whatever is
 * stored there, including null, is what getList callers receive.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 描述: 点赞信息列表
 */
public class NotificationPraiseListResponse extends ListResponseData<NotificationPraiseListResponse.Data> {

    @Override
    public List<Data> getList() {
        return data;
    }

    public List<Data> data;

    /**
     * Unlike the comment list's Data, this record has no ctype field.
     */
    public static class Data {
        public String mid;
        public String ntype;
        public String summary;
        public String picurl;
        public String uname;
        public String createtime;
        public String title;
        public String content;
        public String sid;
        public String readflg;
        public String contentvideourl;
        public String contentpicsurl;
        public String contentpicurl;
    }

}
