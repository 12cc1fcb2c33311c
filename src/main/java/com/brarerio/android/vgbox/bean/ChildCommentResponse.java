/*
 * A list response typed to CommentResponse.ChildBean that also declares its own public data list
 * of that type.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ChildCommentResponse extends ListResponseData<CommentResponse.ChildBean> {
    //子评论集合
    public List<CommentResponse.ChildBean> data;
}
