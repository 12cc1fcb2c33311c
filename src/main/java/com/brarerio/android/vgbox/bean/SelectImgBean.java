/*
 * Serializable picture entry holding local and remote addresses, a video address, a description, a
 * user-selection flag and an index, all public and assigned directly.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class SelectImgBean implements Serializable {

    public String mUrl; // 本地 图片的地址
    public boolean isUserSelectedPic; // 标记是否是用户选择的图片
    public String mDescription; // 图片描述
    public String mSUrl; // 远程 图片的 小图地址
    public String mVideoUrl; // 视频地址

    public int index; // selectImg的索引

    /**
     * Concatenates every field; a null string prints as 'null', indistinguishable from the text
     * null.
     */
    @Override
    public String toString() {
        return "SelectImgBean{" +
                "mUrl='" + mUrl + '\'' +
                ", isUserSelectedPic=" + isUserSelectedPic +
                ", mDescription='" + mDescription + '\'' +
                ", mSUrl='" + mSUrl + '\'' +
                ", mVideoUrl='" + mVideoUrl + '\'' +
                ", index=" + index +
                '}';
    }
}
