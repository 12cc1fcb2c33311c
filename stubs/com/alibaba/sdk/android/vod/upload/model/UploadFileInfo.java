// Stand-in for Aliyun VOD upload's UploadFileInfo (video SDK, not served): a file in the upload
// list. There is no storage service here, so no endpoint, bucket or object is ever assigned.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    public enum UploadStatus {
        INIT, UPLOADING, SUCCESS, FAILURE
    }

    private final String filePath;
    private final VodInfo vodInfo;
    private UploadStatus status = UploadStatus.INIT;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return null;
    }

    public String getBucket() {
        return null;
    }

    public String getObject() {
        return null;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }
}
