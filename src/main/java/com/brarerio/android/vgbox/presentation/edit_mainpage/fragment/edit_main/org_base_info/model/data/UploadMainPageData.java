/*
 * Holds a pair of image URLs for one main-page image.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.model.data;

public class UploadMainPageData {

    public String imageHighUrl;

    public String imageLowUrl;
}
