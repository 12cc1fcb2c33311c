/*
 * Holds one image entry with a high and a low image path, a flag kept in isDefaulr, and optionally
 * a video path and picdes text.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean;

public class AddClassImageData {


    public String classHighImage;

    public String classLowImages;

    public String videoPath;

    public boolean isDefaulr;

    public String picdes;


    /**
     * Leaves videoPath and picdes null.
     */
    public AddClassImageData(String high, String low, boolean isDefault) {
        classHighImage = high;
        classLowImages = low;
        isDefaulr = isDefault;
    }

    public AddClassImageData(String high, String low, boolean isDefault, String videoPath, String picdes) {
        this.classHighImage = high;
        this.classLowImages = low;
        this.isDefaulr = isDefault;
        this.videoPath = videoPath;
        this.picdes = picdes;
    }


}
