/*
 * Carries a whole post being edited or published: the title, the ordered body blocks in list, and
 * the request fields. It is Serializable, and so are its ContentItem blocks and their
 * ImageVideoItem media, so the whole object graph can be serialized as a unit. getPostAdapterList
 * reads title and list and needs list to be non-null.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

import java.io.Serializable;
import java.util.List;

public class PostPublishData implements Serializable {

    public static final int FORUMS = 2;
    public static final int MONTH_SELECTED = 3;
    public static final int COURSE = 4;

    /**帖子标题*/
    public String title;

    /**内容数据list*/
    public List<ContentItem> list;

    /**编辑帖子的id*/
    public String postId;

    /**帖子相关参数*/
    public String postType;
    public String forumsId;
    public String orgName;
    public String forumsName;
    public String type;
    public String areaId;
    public String outsideLink;
    public int rbiid;
    public String stid;

    public String postContentJson;
    public String picJson;

    /**编辑帖子时是否含有图片*/
    public boolean isHasImage;
    public boolean isHasVideo;

    /**编辑帖子时，帖子来源类型*/
    public int publishType;

    /**编辑帖子时，是否需要重新上传图片*/
    public boolean hasLocalImage;
    public boolean hasLocalVideo;


}
