/*
 * Gathers local image files from a list of SelectImgBean and posts them in one request to a fixed
 * upload endpoint. Results go back to the presenter. upLoadImgs stores the list in imgList first,
 * because getImages reads that field rather than taking a parameter. Having nothing to upload, a
 * file that cannot be opened, and the request's success or failure are each reported to the
 * presenter.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MultipleInputBiz implements MultipleInputContact.MutipleInputBiz {

    private MultipleInputPrenenter multipleInputPrenenter;
    private List<SelectImgBean> imgList;
    private Context context;
    public MultipleInputBiz(final MultipleInputPrenenter multipleInputPrenenter, Context context) {
        this.multipleInputPrenenter = multipleInputPrenenter;
        this.context = context;
    }

    @Override
    public void upLoadImgs(List<SelectImgBean> list) {
        imgList = list;
        // getImages runs twice, once for this check and once for the request, and both calls read
        // the same imgList.
        if (getImages().length == 0) {
            multipleInputPrenenter.onUpLoadFail("无图片需要上传");
        } else {
            try {
                AsyncRequestClient.post("http://www.upload-host.example/static/uploadFiles",
                        getImages(), new AsyncRequestClient.IUploadImageListener() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onUpLoadSuccess(UploadImageBean bean) {
                                multipleInputPrenenter.onUpLoadSuccess(bean);
                            }

                            @Override
                            public void onUpLoadFail(String message) {
                                Debug.log("MultipleInputBiz", message);
                                multipleInputPrenenter.onUpLoadFail(message);
                            }
                        });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                multipleInputPrenenter.onUpLoadFail(e.getMessage());
            }
        }
    }

    /**
     * 获取本地图片
     */
    public File[] getImages() {
        File[] files;
        // A null or empty list yields an empty array, which upLoadImgs reports as the "nothing to
        // upload" failure.
        if (imgList == null || imgList.size() == 0) {
            files = new File[]{};
            return files;
        } else {
            List<SelectImgBean> noUploadImgs = new ArrayList<>();
            for (SelectImgBean bean : imgList) {
                // Entries with an empty url or a url containing "http:/" or "https:/" are left
                // out of the upload.
                if (!StringUtils.isEmptyString(bean.mUrl) && !bean.mUrl.contains("http:/")
                        && !bean.mUrl.contains("https:/")) {
                    noUploadImgs.add(bean);
                }
            }
            // If every entry was filtered out, an empty array is returned, which also leads to the
            // "nothing to upload" failure.
            if (noUploadImgs.size() > 0) {
                files = new File[noUploadImgs.size()];
                for (int i = 0; i < noUploadImgs.size(); i++) {
                    files[i] = new File(noUploadImgs.get(i).mUrl.replace("file://",""));
                }
            } else {
                files = new File[]{};
            }
        }
        return files;
    }
}
