/*
 * Uploads local videos with the Alibaba Cloud VOD upload SDK, then resolves the uploaded video's
 * play URL, reporting progress, results and errors through a BaseCallBack<String>.
 * upLoadVideoWithCompass checks the file and compresses it above 200 MB. upLoadVideo fetches an
 * upload credential from the server, and upload drives a VODUploadClient with it. refreshToken
 * renews the credential when the SDK reports expiry, and getPlayUrl polls the server until a play
 * URL is ready. The uploader field and the poll counter num are instance state shared by every
 * call on the same object.
 */
package brarerio.android.alivideo.domain;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.iceteck.silicompressorr.VideoCompress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.AuthResponseBean;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.constant.Constant;
import brarerio.android.alivideo.utils.LogUtil;
import brarerio.android.alivideo.utils.OkHttpUtil;

public class AliVideoModelImpl implements AliVideoModel {
    private static final String TAG = "AliVideoModelImpl";
    /**
     * Counts the retries of the current poll. It is reset to 0 when a poll ends in success, in a
     * network failure or after running out of retries.
     */
    private int num;//视频播放地址轮训请求次数
    /**
     * Starting from num 0, a poll sends at most 41 requests: the first one plus 40 retries, each
     * after a 3-second wait.
     */
    private static final int MAX_REQUEST_NUM = 40;//最大轮训次数

    /*******************上传必须值 *************/
    //视频区域，例如 cn-shanghai, ap-southeast-1
    public static String VOD_REGION = "cn-shanghai";
    /**
     * 上传记录开关
     */
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;


    /**
     * Replaced on each upload call. refreshToken and onUploadStarted read this field, so they act
     * on the most recently created client.
     */
    private VODUploadClient uploader;


    /**
     * Asks the server for play info with outputType oss. If the reply's status is not success, it
     * sleeps 3 seconds and calls itself again until MAX_REQUEST_NUM retries are used up.
     */
    @Override
    public void getPlayUrl(final String videoId, final BaseCallBack<String> callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("outputType", "oss");
        //未获取到播放地址时轮询请求
        OkHttpUtil.requestNet(Constant.APP_GET_VIDEO_URL, params, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onFail(String errorMsg) {
                // A network failure ends the poll at once with no retry, and clears the counter
                // for the next poll.
                num = 0;
                callBack.onFail(errorMsg);
            }

            @Override
            public void onSuccess(VideoInfoBean response) {
                // A null reply returns without calling callBack.
                if (response == null) return;

                if (response.isSucceed()) {
                    // If the reply has no streams, this is "", which is still passed on as
                    // success.
                    String playUrl = response.getPlayUrl();
                    //视频播放地址长度会变,视频播放地址含有一个特殊标示已mp4 结尾，需要去掉另外的参数

                    int mp4End = playUrl.indexOf(".mp4");
                    if (mp4End >= 0) playUrl = playUrl.substring(0, mp4End + 4);

                    num = 0;
                    callBack.onSuccess(playUrl);
                } else {
                    if (num < MAX_REQUEST_NUM) {
                        //延迟3秒请求
                        try {
                            Thread.sleep(3 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // num goes up before the recursive call, so the check above counts the
                        // retries already made.
                        num++;

                        // The retry reuses the same callBack, so the caller sees only the final
                        // outcome.
                        getPlayUrl(videoId, callBack);

                    } else {
                        num = 0;
                        // After the last retry, the server's error message from the latest reply
                        // is reported.
                        callBack.onFail(response.getErrmsg());
                    }
                }

            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /**
     * Reports 0 progress, then asks for an upload credential for fileName and hands a valid one to
     * upload. fileName is also the local path the SDK reads.
     */
    @Override
    public void upLoadVideo(final Context context, final String fileName, final BaseCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("fileName", fileName);
        // The same fixed title is sent here, in refreshToken, and as the VodInfo title and
        // description in upload.
        params.put("title", "来自示例学堂的视频(Android)");
        callBack.onProgress(0);
        //进行网络请求,返回上传授权凭证
        OkHttpUtil.requestNet(Constant.APP_GET_ACCESS_AUTH, params, new BaseCallBack<AuthResponseBean>() {
            @Override
            public void onProgress(float progress) {
                // Progress of the credential request is only logged, not passed to callBack.
                Log.e(TAG, "上传进度: " + progress);
            }

            @Override
            public void onSuccess(AuthResponseBean authBean) {
                // Both a null body and a non-success status fail the upload; only a valid
                // credential leads on to upload.
                if (authBean == null || !authBean.isSucceed()) {
                    callBack.onFail(authBean == null ? "获取上传凭证失败" : authBean.getErrmsg());
                    return;
                }

                //进行上传
                upload(context, fileName, authBean, callBack);
            }

            @Override
            public void onFail(String errorMsg) {
                callBack.onFail(errorMsg);
            }
        });
    }

    @Override
    public void upLoadVideoWithCompass(final Context context, final String filePath,
                                       final BaseCallBack<String> callBack) {
        File file = new File(filePath);


        // A missing path or a directory is reported to callBack as a failure.
        if (!(file.exists() && file.isFile())) {//如果不存在或者 不是文件则直接返回
            callBack.onFail("文件不存在: " + filePath);
            return;
        }


        try {

            // The stream is opened only to read the file size through its channel. The finally
            // block closes it even if reading the size throws.
            FileInputStream fis = new FileInputStream(file);

            //获取视频的大小(MB)
            long size;
            try {
                // Integer division gives whole MiB, rounded down. For example, 210,000,000 bytes /
                // 1,048,576 = 200, and a file under 1 MiB gives 0.
                size = fis.getChannel().size() / 1048576;
            } finally {
                fis.close();
            }

            Log.e(TAG, "当前视频大小" + size + "MB");


            // Only sizes above 200 whole MiB are compressed, so the 210,000,000-byte file above is
            // uploaded as it is.
            if (size > 200) {//视频超过200M先压缩再上传
                //压缩后的视频地址
                final String outPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + file.getName() + System.currentTimeMillis() + ".mp4";


                //视频压缩
                VideoCompress.compressVideoAutoScale(filePath, outPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        Log.e(TAG, "压缩视频开始");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "压缩视频成功");

                        // The compressed copy at outPath is uploaded, not the original.
                        upLoadVideo(context, outPath, callBack);
                    }

                    @Override
                    public void onFail() {
                        // If compression fails, the original file at filePath is uploaded instead,
                        // so the caller gets no failure from compression alone.
                        Log.e(TAG, "压缩视频失败，直接上传");
                        //压缩失败时上传原视频
                        upLoadVideo(context, filePath, callBack);
                    }

                    @Override
                    public void onProgress(float percent) {
                        Log.e(TAG, "压缩视频进度: " + percent);
                    }
                });

            } else
                upLoadVideo(context, filePath, callBack);


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Errors opening or sizing the file end the flow with the exception's message.
            callBack.onFail(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onFail(e.getMessage());
        }

    }

    /**
     * Builds a new upload client for one file, wires the callback, sets region, part size and
     * progress recording, then starts. Each SDK event is turned into a call on callBack.
     */
    private void upload(final Context mContext, final String filePath, final AuthResponseBean authBean, final BaseCallBack<String> callBack) {
        uploader = new VODUploadClientImpl(mContext);

        // 上传回调
        final VODUploadCallback callback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                //上传成功
                LogUtil.i("onsucceed ------------------" + info.getFilePath());
                //延迟2秒获取地址
                try {
                    // After the SDK reports success it waits 2 seconds, then polls for the play
                    // URL.
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Uses the videoId the server issued with the credential. The play URL from the
                // poll, not the upload result, is what callBack.onSuccess receives.
                getPlayUrl(authBean.response.videoId, callBack);

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                //上传失败
                LogUtil.e("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                // The SDK's code and message are joined with no separator.
                callBack.onFail(code + message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                //上传进度回调
                if (totalSize != 0) {
                    // Only reached when totalSize is not 0, which keeps the division below from
                    // dividing by zero. A finished transfer reports 99, not 100, leaving
                    // completion to onSuccess once the play URL arrives.
                    if (uploadedSize == totalSize) {//上传完成时先返回99%
                        callBack.onProgress(99);
                    } else {
                        // Long integer division truncates: 512 of 2048 bytes gives 25, and 2047 of
                        // 2048 gives 99.
                        callBack.onProgress(uploadedSize * 100 / totalSize);
                    }
                }
                LogUtil.i("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);



            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                //上传开始，设置上传凭证和上传地址
                LogUtil.i("onUploadStarted ------------- ");
                AuthResponseBean.ResponseBean response = authBean.response;
                // The server's upload credential and address are attached to the file here, as its
                // upload starts, rather than when it is queued with addFile.
                uploader.setUploadAuthAndAddress(info, response.uploadAuth, response.uploadAddress);
                LogUtil.i("file path:" + info.getFilePath() + ", endpoint: " + info.getEndpoint() + ", bucket:"
                        + info.getBucket() + ", object:" + info.getObject() + ", status:" + info.getStatus());
            }

            @Override
            public void onUploadTokenExpired() {
                //上传过程中，token过期，需要刷新token，继续上传
                LogUtil.e("onExpired ------------- token失效");
                // The upload is resumed with a new credential fetched for the same path.
                refreshToken(filePath, callBack);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                //上传重试开始
                LogUtil.e("onUploadRetry ------------- ");
                // If the retry does not succeed, onUploadFailed reports the failure to callBack.
            }

            @Override
            public void onUploadRetryResume() {
                //上传重试成功，继续上传
                LogUtil.e("onUploadRetryResume ------------- ");
            }
        };

        // 添加要上传的文件
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("来自示例学堂的视频(Android)");
        vodInfo.setDesc("来自示例学堂的视频(Android)");
        uploader.addFile(filePath, vodInfo);

        // 服务所在地
        uploader.setRegion(VOD_REGION);
        // Parts of 1,048,576 bytes (1 MiB).
        uploader.setPartSize(1048576);
        // 记录上一次的断点状态
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        // init registers the callback; start then begins the file queued above.
        uploader.init(callback);
        uploader.start();
    }


    /**
     * Asks for a fresh credential with the same parameters as upLoadVideo. It resumes the shared
     * uploader with the new uploadAuth only; uploadAddress is not passed.
     */
    private void refreshToken(String filePath, final BaseCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("fileName", filePath);
        params.put("title", "来自示例学堂的视频(Android)");

        //进行网络请求,返回上传授权凭证
        OkHttpUtil.requestNet(Constant.APP_GET_ACCESS_AUTH, params, new BaseCallBack<AuthResponseBean>() {
            @Override
            public void onFail(String errorMsg) {
                // A failed request ends the whole upload flow through callBack.
                callBack.onFail(errorMsg);
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(AuthResponseBean authBean) {
                // A null reply returns without resuming or calling callBack.
                if (authBean == null) return;

                if (authBean.isSucceed()) {
                    //进行上传
                    uploader.resumeWithAuth(authBean.response.uploadAuth);
                } else
                    callBack.onFail(authBean.getErrmsg());
            }
        });


    }
}
