/*
 * Plain data holder for one main-page slide: two image URLs, an optional video URL and
 * description, and a default flag. No constructor sets slideDesc, so it stays null unless assigned
 * directly.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean;

public class AddMainPageData {

    public boolean isDefault;

    public String slidepicurl;

    public String slidepicsurl;

    public String slideVideoUrl;

    public String slideDesc;


    public AddMainPageData() {
    }

    /**
     * Leaves slideVideoUrl and slideDesc null.
     */
    public AddMainPageData(String slidepicurl, String slidepicsurl, boolean isDefault) {
        this.slidepicurl = slidepicurl;
        this.slidepicsurl = slidepicsurl;
        this.isDefault = isDefault;
    }

    /**
     * Same as the three-argument form, plus slideVideoUrl.
     */
    public AddMainPageData(String slidepicurl, String slidepicsurl, boolean isDefault, String slideVideoUrl) {
        this.slidepicurl = slidepicurl;
        this.slidepicsurl = slidepicsurl;
        this.isDefault = isDefault;
        this.slideVideoUrl = slideVideoUrl;
    }
}
