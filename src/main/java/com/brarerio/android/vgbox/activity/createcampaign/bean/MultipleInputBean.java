/*
 * Serializable content block made of a title, free text, a list of images with optional videos,
 * and a list of notice strings. Fields start null and are reached only through getters and
 * setters, which store and return the given list references as they are.
 */
package com.brarerio.android.vgbox.activity.createcampaign.bean;

import java.io.Serializable;
import java.util.List;

public class MultipleInputBean implements Serializable{

    private String moduleTitle;
    private String text;
    private List<ImgBean> img;
    private List<String> registrationNoticeBeans;



    public List<String> getRegistrationNoticeBeans() {
        return registrationNoticeBeans;
    }

    public void setRegistrationNoticeBeans(List<String> registrationNoticeBeans) {
        this.registrationNoticeBeans = registrationNoticeBeans;
    }




    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getText() {
        return text;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * Element type of the img list, pairing an image source and alt text with an optional video
     * URL. It implements Serializable because serializing the outer bean also writes each element
     * of its lists.
     */
    public static class ImgBean implements Serializable{

        private String src;
        private String alt;
        private String videoUrl;

        public String getAlt() {
            return alt;
        }

        public String getSrc() {
            return src;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
