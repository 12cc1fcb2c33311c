package com.brarerio.android.vgbox.bean;

import java.util.List;

public class AfterClassNoticeBean extends ListResponseData {
    /**
     * picdescribe	图片描述
     * comefrom	消息来源:01-手机；02-大屏
     * rid		回复Id，其实就是这次任务Id
     * delflg       删除标记
     * linkname	链接名称
     * stid		学生Id
     * replyid	老师回复ID
     * teareply	老师回复
     * linkurl
     * docurl		文档Url
     * contentvideo	内容视频
     * content	通知内容
     * voiceurl	音频链接地址
     * stucontent	学生回复内容
     * teaorstu	老师和学生标记:01-老师，02-学生，03-全部
     * content		回复内容
     * readflg		是否已读:01-未读；02-已读
     * videoimg	视频图片预览图
     * reply		回复内容
     * contentpicsurl	通知内容图片缩略图
     * docname		文档名称
     * id			消息评论Id
     * contentpicurl	通知内容图片
     * createtime	评论日期
     * title		消息标题
     * workfile	作业文件
     * createuid	消息用户Id，这里是发布这个任务的uid
     * taskid		任务Id
     * voicelength	音频时长
     * orgid		机构Id
     * picurl		用户注册图片URL
     * name		评论用户姓名
     */
    public List<DataBean> data;

    /**
     * Every field is a string, including voicelength and the flag codes. Compare codes as strings
     * and parse lengths before arithmetic. Unlike AfterClassListBean.DataBean, this type is not
     * Serializable.
     */
    public static class DataBean {
        public String picdescribe;
        public String comefrom;
        public String rid;
        public String delflg;
        public String linkname;
        public String stid;
        public String replyid;
        public String teareply;
        public String linkurl;
        public String docurl;
        public String contentvideo;
        public String content;
        public String voiceurl;
        public String stucontent;
        public String teaorstu;
        public String readflg;
        public String videoimg;
        public String reply;
        public String contentpicsurl;
        public String docname;
        public String id;
        public String contentpicurl;
        public String createtime;
        public String title;
        public String workfile;
        public String createuid;
        public String taskid;
        public String voicelength;
        public String orgid;
        public String picurl;
        public String name;
        /**
         * Reuses the reply type from HomeworkBean, so changes to that class change how this list
         * is read.
         */
        public List<HomeworkBean.ReplyBean.TeaReplyBean>teaReply;//课后任务回复的班级      一个集合
    }

}
