package com.brarerio.android.vgbox.presentation.crop_view;

import java.io.Serializable;

/**
 * What CropViewActivity crops: the source image path, the aspect ratio of the crop frame and the
 * size of the output image. Handed over in the "crop_option" extra.
 */
public class CropOption implements Serializable {

    private String sourceUri;
    private int aspectX;
    private int aspectY;
    private int outputWidth;
    private int outputHeight;

    public String getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public int getAspectX() {
        return aspectX;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }
}
