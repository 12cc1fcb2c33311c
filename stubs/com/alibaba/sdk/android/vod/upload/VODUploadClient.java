// Stand-in for Aliyun VOD upload's VODUploadClient (video SDK, not served).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Implemented by VODUploadClientImpl, whose start needs init to have set the callback.
 */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void setRegion(String region);

    void setPartSize(long partSize);

    void setRecordUploadProgressEnabled(boolean enabled);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void resumeWithAuth(String uploadAuth);
}
