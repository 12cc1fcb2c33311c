/*
 * Holds two-digit codes for the kind of file being uploaded, with separate image codes for with
 * and without watermark.
 */
package com.brarerio.android.vgbox.constant;

public @interface UploadFileType {

    String UPLOAD_IMAGE = "01";

    String UPLOAD_IMAGE_NO_WATERMARK = "05";

    String UPLOAD_VIDEO = "10";

    String UPLOAD_VOICE = "11";

    String UPLOAD_FILE = "12";

}
