package com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.bean;

/**
 * How far an upload is: the bytes sent of all, and getProgress as a percentage (0 to 100).
 */
public class UploadProgress {

    private final long bytesWritten;
    private final long contentLength;

    public UploadProgress(long bytesWritten, long contentLength) {
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public long getContentLength() {
        return contentLength;
    }

    public float getProgress() {
        return contentLength <= 0 ? 0 : bytesWritten * 100f / contentLength;
    }
}
