/*
 * Submits an edited advertising wall for the current organization: uploading any new local images,
 * then posting the wall's URLs and description. commit starts HandleImgThread, which scales and
 * rotates each local image off the calling thread. It passes the files and their list indexes to
 * uploadHandler, which sends them in one multipart request. On a status-0 reply, the returned URLs
 * are written back into the view at those indexes before commitInfo runs, so the view's URL
 * getters are read only after the upload results are in place. A successful commitInfo also
 * updates the cached user's org map.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 说明：广告墙页面的presenter
 */

public class AdvertisingWallPresenter implements AdvertisingWallContact.Presenter {
    /**
     * Source of the image list, URLs and description, and the target of every result; it is called
     * from the worker thread, the handler and the network callbacks.
     */
    private AdvertisingWallContact.View view;
    private MineDataSource dataSource;

    public AdvertisingWallPresenter(AdvertisingWallContact.View view) {
        this.view = view;
        dataSource = new MineDataSource();
    }

    @Override
    public void commit() {
        // Image decoding and compression run on a new thread; the network calls start later on
        // uploadHandler's thread.
        new HandleImgThread().start();
    }
    /*
    * 网络请求提交信息
    * */
    private void commitInfo() {
        // The keys are the request field names; the values come from the view when this runs,
        // which happens after any uploaded URLs have been set.
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("advertisingwallsurl",view.getSurl());
        map.put("advertisingwall",view.geturl());
        map.put("walldescribe",view.getDescribes());

        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error only shows a centered toast whose text is built from this class
                // name, the error and the endpoint name.
                ToastUtil.toastCenter(MyApplication.getContext(), 
                        CommonUtil.getNetErrorMessage("AdvertisingWallPresenter",e,"appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                // Copies the submitted values into the cached user's org map and stores the user
                // back in UserRepository before the view is told of success.
                User user = UserRepository.getInstance().getUserBean();
                User.OrgMapBean bean = user.getOrgmap();
                bean.setAdvertisingwallsurl(view.getSurl());
                bean.setAdvertisingwallurl(view.geturl());
                bean.setWalldescribe(view.getDescribes());
                user.setOrgmap(bean);
                UserRepository.getInstance().setUserBean(user);
                view.commitSuccess();
            }
        });
    }
    /*process Imageutil*/
    private File getImageFile(String path) {
        path = path.replaceFirst("file://", "");
        Bitmap bitmap;
        // The degree is read from the original file, and a non-zero value rotates the scaled
        // bitmap before it is saved.
        int degree = BitmapUtil.readPictureDegree(path);
        bitmap = BitmapUtil.getSmallBitmap(path);
        if (degree != 0) {
            bitmap = BitmapUtil.rotateBitmap(bitmap, degree);
        }
        // The saved file, not the original path, is what gets uploaded.
        File imgFile = BitmapUtil.saveBitmapFile(bitmap);
        return imgFile;
    }
    /*上传图片*/
    private void uploadFile(File[] fileList, final List<Integer> position) throws FileNotFoundException {
        // All new images go in one request together with the account and organization fields.
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", fileList);

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());

        AsyncRequestClient.post("https://www.upload-host.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String message) {
                view.commitFail(message);
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                // Status 0 means success; the returned urls and surls are matched to the view's
                // entries through position, in order.
                if (uploadImageBean.getStatus() == 0) {
                    // Each uploaded URL replaces its local path in the view, so every entry in the
                    // list now holds a network address.
                    view.setImgPath(position, uploadImageBean.getUrls());
                    view.setImgSurl(position, uploadImageBean.getSurls());
                    commitInfo();
                } else {
                    // 上传图片失败
                    view.commitFail("图片上传失败!");
                }
            }
            @Override
            public void onProgress(int percent) {

            }
        });
    }

    /*要上传的图片在子线程压缩和旋转*/
    private class HandleImgThread extends Thread {
        @Override
        public void run() {
            super.run();
            List<String> imgList = view.getImgList();
            List<File> fileList = new ArrayList<>();
            List<Integer> position = new ArrayList<>();
            // 已是网络地址的图片不再上传
            for (int i = 0; i < imgList.size(); i++) {
                if (!imgList.get(i).contains("http://") && !imgList.get(i).contains("https://")) {
                    fileList.add(getImageFile(imgList.get(i)));
                    position.add(i);
                }
            }
            if (fileList.size() > 0) {
                File[]files = new File[fileList.size()];
                fileList.toArray(files);
                Message message = new Message();
                Bundle bundle = new Bundle();
                // The index list is an ArrayList, which is Serializable, so it can travel in the
                // Bundle while the File array rides in obj.
                bundle.putSerializable("position_list", (Serializable) position);
                message.what = 0;
                message.obj = files;
                message.setData(bundle);
                uploadHandler.sendMessage(message);
            } else {
                // Nothing to upload: the info is still submitted, on the handler's thread.
                uploadHandler.sendEmptyMessage(1);
            }
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter.
     * Messages with what 0 upload the files in obj; what 1 goes straight to commitInfo.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                try {
                    // The casts mirror exactly what HandleImgThread put into obj and the
                    // "position_list" entry.
                    uploadFile((File[]) msg.obj, (List<Integer>) msg.getData().getSerializable("position_list"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 1) {
                commitInfo();
            }
        }
    };

}
