/*
 * Event carrying an image file path, stored by its constructor in a public field.
 */
package com.brarerio.android.vgbox.event;

/**
 * 头像上传成功回调
 */
public class UpdateFacePhotoSuccessEvent extends BaseEvent {
    public String imageFilePath;

    public UpdateFacePhotoSuccessEvent(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }
}
