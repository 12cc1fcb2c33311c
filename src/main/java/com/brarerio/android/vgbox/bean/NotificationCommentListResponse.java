/*
 * Comment list response whose getList override returns the public data field, so callers typed
 * against ListResponseData receive the same list object.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 描述: 评论列表
 */
public class NotificationCommentListResponse extends ListResponseData<NotificationCommentListResponse.Data> {

    @Override
    public List<Data> getList() {
        return data;
    }

    /**
     * Public and reassignable, so replacing it changes what getList returns, and a null here makes
     * getList return null.
     */
    public List<Data> data;

    public static class Data {
        public String mid;
        public String ntype;
        public String sid;
        public String uname;
        public String createtime;
        public String content;
        public String readflg;
        public String title;
        public String summary;
        public String picurl;
        public String contentvideourl;// 视频
        public String contentpicsurl;// 原图
        public String contentpicurl;// 缩略图
        public String ctype;// bbs帖子类型(1纯文字2图片3视频)
    }
}
