/*
 * Compresses a local video and then uploads the compressed file, reporting each stage to the view.
 * uploadVideo checks the path, resets the temporary file at Constants.TMPVIDEO_DirectoryPath and
 * starts VideoCompress. Its onSuccess builds a multipart part from that file and hands it to
 * AddVideoDataSource. One RetrofitCallBack serves both as the progress sink of FileRequestBody and
 * as the upload result callback. Every callback except the upload progress one first asks
 * view.isFinish() and does nothing once it returns true.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.main;

import com.common.android.applib.components.util.Debug;
import com.iceteck.silicompressorr.VideoCompress;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AddVideoDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileRequestBody;
import com.brarerio.android.vgbox.util.RetrofitCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PicVideoPresenter implements PicVideoContract.Presenter {
    PicVideoContract.View view;
    AddVideoDataSource dataSource;

    /**
     * Registers itself with the view, so creating the presenter is enough to wire both sides.
     */
    public PicVideoPresenter(PicVideoContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        dataSource = new AddVideoDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadVideo(String path) {
        RetrofitCallBack callBack = new RetrofitCallBack<UploadImageBeanMap>() {
            @Override
            public void onProgress(long progress, long total) {
                // This is long division, so the fraction is truncated before it becomes a float:
                // 250 of 1000 bytes gives 25.0, and 999 of 1000 gives 99.0.
                float percentage = progress * 100 / total;
                view.onUploadProcess(percentage);
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                if (view.isFinish()) {
                    return;
                }
                view.showError(CommonUtil.getNetErrorMessage("PicVideoPresenter",t,"uploadVideo"));
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap>
                    response) {
                if (view.isFinish()) {
                    return;
                }
                UploadImageBeanMap beanMap = response.body();
                // A null body reports the HTTP status to the view. Retrofit gives a null body for
                // non-2xx responses.
                if (beanMap != null) {
                    if (beanMap.isSucceed()) {
                        view.uploadSuccess(beanMap);
                    } else {
                        view.showError(beanMap.errmsg);
                    }
                } else {
                    view.showError(response.code() + " " + response.message());
                }
            }
        };
        // A path with no dot is rejected before any file work: 'clip' fails and 'clip.mp4' passes.
        if (!path.contains(".")) {
            view.showError("路径格式错误");
            return;
        }
        // One fixed destination serves every upload, so any older file there is deleted and an
        // empty one created. A failed create is only printed, and compression starts anyway.
        String destPath = Constants.TMPVIDEO_DirectoryPath;
        File f = new File(destPath);
        if (f.exists()) {
            f.delete();

        }
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onFail() {
                if (view.isFinish()) {
                    return;
                }
                // A compression failure is reported through compressFile, and no upload starts.
                view.compressFile();
            }

            @Override
            public void onProgress(float percent) {
                if (view.isFinish()) {
                    return;
                }
                view.onProcess(percent);
                Debug.log("压缩进度",percent + " ");
            }

            @Override
            public void onStart() {
                if (view.isFinish()) {
                    return;
                }
                Debug.log("开始压缩",System.currentTimeMillis() + "");
            }

            @Override
            public void onSuccess() {
                if (view.isFinish()) {
                    return;
                }
                Debug.log("压缩成功",System.currentTimeMillis() + "");
                view.compressSuccess();
                List<MultipartBody.Part> multiparts = new ArrayList<>(1);
                File file = new File(destPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("file"), file);
                // Wrapping the body lets upload progress reach callBack.onProgress; the same
                // callBack then receives the response from dataSource.
                FileRequestBody fileRequestBody = new FileRequestBody(requestFile, callBack);
                multiparts.add(MultipartBody.Part.createFormData("files", file.getName(),
                        fileRequestBody));
                dataSource.uploadVideo(multiparts, callBack);
            }
        });
    }
}
