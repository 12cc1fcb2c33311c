/*
 * Pairs a single picture string with a plural one, both set together by the constructor.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean;

public class EditPicJsonBean {
    public String picUrl;
    public String picUrls;

    public EditPicJsonBean(String picUrl, String picUrls) {
        this.picUrl = picUrl;
        this.picUrls = picUrls;
    }
}
