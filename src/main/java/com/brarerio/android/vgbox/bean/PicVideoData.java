/*
 * Holds one picture or video item: its paths, caption text, flags, an upload progress value and a
 * voice url. It is Serializable, so the whole item can be passed on at once. Fields are public and
 * some also have accessors, so both routes read and write the same state.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class PicVideoData implements Serializable{
    public String describe;
    public String description;//图片描述
    public boolean isDefault;
    public String videoPath;
    public String imgPath;
    public boolean isCover;//视频封面
    public String imgCompressPath;//本地路径
    public boolean isUploadDefault;
    public int progress;
    public String voiceUrl;

    public PicVideoData(String videoPath, String imgPath, String description, boolean isDefault) {
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getProgress() {
        return progress;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public PicVideoData() {
    }

    public PicVideoData(String imgPath, String description, boolean isDefault) {
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    /**
     * Unlike the other constructors, this one fills describe rather than description. Code that
     * reads description gets null for items built here.
     */
    public PicVideoData(String imgPath, String describe, boolean isDefault, String imgCompressPath) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.describe = describe;
        this.isDefault = isDefault;
    }
}
