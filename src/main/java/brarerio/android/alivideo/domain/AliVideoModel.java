/*
 * Callback-based contract for video work: turning a video ID into a play URL, and uploading a
 * local video, optionally compressing it first.
 */
package brarerio.android.alivideo.domain;

import android.content.Context;

import brarerio.android.alivideo.base.BaseCallBack;

public interface AliVideoModel {

    void getPlayUrl(String videoId, BaseCallBack<String> callBack);

    /**
     * In the implementation, fileName is used as the local file path to upload.
     */
    void upLoadVideo(Context context, String fileName, BaseCallBack<String> callBack);

    /**
     * 视频过大时先压缩再上传
     */
    void upLoadVideoWithCompass(Context context, String filePath, BaseCallBack<String> callBack);
}
