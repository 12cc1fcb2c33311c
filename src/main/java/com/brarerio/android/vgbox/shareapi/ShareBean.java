/*
 * Holds the text, links and media paths for one share, pre-filled with default title, links, image
 * and content text so a share still has content when callers set only some fields. Callers fill it
 * through setters and pass it to ShareHelper.shareH5Web. That method reads type and nid or rbbid
 * to send a share record, and url, imageUrl, title and contentText for the web share itself.
 */
package com.brarerio.android.vgbox.shareapi;

import android.text.TextUtils;

import java.io.Serializable;

@SuppressWarnings("all")
public
class ShareBean implements Serializable {
    /**
     * These defaults stay in place unless a setter replaces them. Of these fields, shareH5Web
     * reads title, url, imageUrl and contentText.
     */
    String title = "我通过星光课堂报名了晨曦艺术团舞蹈班，你也来看看吧~";
    String titleUrl = "https://www.sharehost.example/";
    String url = "http://music.baidu.com/";
    String siteUrl = "http://music.baidu.com/";
    String site = "http://news.baidu.com/";
    String imageUrl = "http://static.cdnhost.example/matter/logoWE17.jpg";
    /**
     * imagePath, filePath and videoUrl have no default and stay null until set.
     */
    String imagePath;
    String filePath;
    String contentText = "来自星光课堂的分享";
    String musicUrl = "http://music.baidu.com/song/87855598";
    String videoUrl;
    String comment = "我对这个有很多看法";
    String address = "13000000000";
    /**
     * Compared against the ShareType constants in shareH5Web. It starts at 0 (ShareType.DEFAULT),
     * which matches none of the record branches there, so no share record is sent unless a type is
     * set.
     */
    int type;  // 1  新闻类型     2 机构主页    3  校园活动   4  拼课   5 动态
    String nid;  // 如果type = 1、3、4、5 则该项传入此参数
    String rbbid;  //如果type = 2 ，则该项传入此参数;


    public String getAddress() {
        return address;
    }

    public String getComment() {
        return comment;
    }

    public String getContentText() {
        return contentText;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getNid() {
        return nid;
    }

    public String getRbbid() {
        return rbbid;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentText(String contentText) {
        // Null or empty text is ignored rather than stored, so the default contentText survives.
        // For example, setContentText("") leaves the default sentence in place, whereas
        // setTitle(null) does store null.
        if (TextUtils.isEmpty(contentText)) {
            return;
        }
        this.contentText = contentText;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        // Same guard as setContentText: a null or empty URL keeps the default image URL, so the
        // web share always has a thumbnail address.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setRbbid(String rbbid) {
        this.rbbid = rbbid;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
