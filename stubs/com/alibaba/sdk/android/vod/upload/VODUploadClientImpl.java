// Stand-in for Aliyun VOD upload's VODUploadClientImpl (video SDK, not served): the storage
// service can't be reached here. Each file is started (the caller then gives its upload auth and
// address) and then fails: FileNotExist when the file is missing, else ServiceUnavailable.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String region;
    private long partSize;
    private boolean recordUploadProgress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordUploadProgress = enabled;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        for (UploadFileInfo info : files) {
            if (info.getStatus() != UploadFileInfo.UploadStatus.INIT) {
                continue;
            }
            info.setStatus(UploadFileInfo.UploadStatus.UPLOADING);
            callback.onUploadStarted(info);
            info.setStatus(UploadFileInfo.UploadStatus.FAILURE);
            if (!new File(info.getFilePath()).isFile()) {
                callback.onUploadFailed(info, "FileNotExist", "no file at " + info.getFilePath());
            } else {
                callback.onUploadFailed(info, "ServiceUnavailable", "the video storage service can't be reached");
            }
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }
}
