// Stand-in for Aliyun VOD upload's UploadFileInfo (video SDK, not served): a file in the upload
// list, and the place in storage (endpoint, bucket and object) that its upload address names.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    public enum UploadStatus {
        INIT, UPLOADING, SUCCESS, FAILURE
    }

    private final String filePath;
    private final VodInfo vodInfo;
    private UploadStatus status = UploadStatus.INIT;
    private String endpoint;
    private String bucket;
    private String object;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }

    public void setPlace(String endpoint, String bucket, String object) {
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }
}
