/*
 * Wraps one reply in data, reusing CommentResponse.ChildBean, plus a top-level tuname kept apart
 * from the tuname inside data.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 发送评论成功
 */

public class CommitComment2Response extends ResponseData {


    /**
     * data : {"nid":"39","id":"20171023037","orgid":"0f0e9f578be84f87bc5fb814d7c45bfc","fuid":"ori2200397663","createtime":"2.0171023e13","touid":"0f0e9f578be84f87bc5fb814d7c45bfc","sid":"","uname":"Vgbox_教师批量","delflg":"00","ntype":"NOTC","content":"haah虎","picurl":"sdfsdfs","fpicurl":"b720a3c3652b40f9885b338d1d09babb_thumbnail.jpg","replycount":"","tpicurl":"03af4f4e8b3f4db6b6129ca5d33b4ac0_thumbnail.png?hehe"}
     */

    public CommentResponse.ChildBean data;
    /**
     * Nothing copies this value into data.tuname or back.
     */
    public String tuname;

}
