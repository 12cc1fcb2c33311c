/*
 * Serializable holder of four public ids, set together by its only constructor.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * 评论需要的临时存放对象
 */
public class ReplyTempBean implements Serializable{


    /**
     * 记录id
     */
    public String recordId;
    /**
     * 群组id
     */
    public String oUId;

    /**
     * 创建用户id
     */
    public String createUId;

    /**
     * 机构id
     */
    public String orgId;

    /**
     * Stores the arguments in parameter order without checks; the parameter ouId fills the field
     * oUId.
     */
    public ReplyTempBean(String recordId, String ouId, String createUId, String orgId) {
        this.recordId = recordId;
        this.oUId = ouId;
        this.createUId = createUId;
        this.orgId = orgId;
    }
}
