/*
 * Validates a chosen video path, prepares an empty temporary file in the shared temp directory,
 * then hands the original path to the AliVideo uploader and relays its callbacks to the view. Each
 * callback first asks isViewFinished, so a closed screen receives nothing. On success the returned
 * URL string is wrapped in an UploadImageBeanMap before the temp directory is wiped.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AddVideoDataSource;
import com.brarerio.android.vgbox.util.FileUtils;

import java.io.File;
import java.io.IOException;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class MultipleInputPresenter implements MultipleInputContract.Presenter {
    MultipleInputContract.View view;
    AddVideoDataSource dataSource;

    /**
     * Registering with the view here means the view has its presenter as soon as this object
     * exists.
     */
    public MultipleInputPresenter(MultipleInputContract.View view) {
        this.view = view;
        view.setPresenter(this);
        dataSource = new AddVideoDataSource();
    }



    @Override
    public void uploadVideo(String filePath) {
        File file;
        File tmpFile;

        // Without a dot, lastIndexOf returns -1 and the substring calls below would throw.
        if (!filePath.contains(".")) {
            view.showError("路径格式错误");
            return;
        }
        // For "/x/clip.mp4" the candidate is TMPVIDEO_DIR + "mmm.mp4"; a source equal to that path
        // is refused because it sits in the directory that is deleted after upload.
        String finalPath = Constants.TMPVIDEO_DIR + "mmm" + filePath.substring(filePath.lastIndexOf("."));
        if (finalPath.equals(filePath)) {
            view.showError("视频格式错误，请重新选择");
            return;
        }

        file = new File(Constants.TMPVIDEO_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }


        // The temp file keeps the source's extension; any existing one is replaced by a new empty
        // file, and a creation failure is only printed, so the upload still proceeds.
        final String imgPath = Constants.TMPVIDEO_PATH + filePath.substring(filePath.lastIndexOf("."));

        //删除已经存在本地视频
        tmpFile = new File(imgPath);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        try {
            tmpFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
        aliVideoModel.upLoadVideo(MyApplication.getContext(), filePath, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String urls) {
                if (view.isViewFinished()) {
                    return;
                }
                UploadImageBeanMap bean = new UploadImageBeanMap();
                bean.urls = urls;
                view.uploadSuccess(bean);
                // The temp directory is cleared only on success; the failure path leaves it in
                // place.
                FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
            }

            @Override
            public void onProgress(float percent) {
                if(view.isViewFinished()){
                    return;
                }
                view.onUploadProcess(percent);
            }


            @Override
            public void onFail(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.showError(msg);
            }
        });
    }

    @Override
    public void start() {

    }
}
