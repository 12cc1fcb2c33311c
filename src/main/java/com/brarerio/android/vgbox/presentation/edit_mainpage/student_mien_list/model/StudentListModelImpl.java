/*
 * Sends student create, update, delete and reorder requests for the signed-in user and turns each
 * reply into a BaseCallback success or error. Each request is enqueued asynchronously, so its
 * result arrives after the method returns. operateStudentDetail saves a student with photos: it
 * uploads only the local image paths, writes the returned full and reduced URLs back into the
 * ListBean, then sends an add or an update. Those last two steps run through a fresh model
 * instance whose callback is relayed to the caller.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.model;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.StudentListApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StudentListModelImpl implements StudentListModel {

    private StudentListApi service;
    private UploadApi uploadApi;

    /**
     * Both service objects come from RequestUtils at construction, so each new instance gets its
     * own pair, including the instances made by addClassMethod and updateClassMethod.
     */
    public StudentListModelImpl() {
        this.service = RequestUtils.createService(StudentListApi.class);
        this.uploadApi = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void addStudent(StudentListBean.ListBean listBean, BaseCallback<BaseResponseBean> baseCallback) {

        // rbiid is an int and is sent as its decimal string, so an unset value goes out as "0".
        // picurl and picsurl must already be joined strings, which operateStudentDetail prepares.
        final Call<BaseResponseBean> call = service.addStudentWithPics(UserRepository.getInstance().getAuthId(),
                listBean.rbiid+"", listBean.orgid, listBean.name, listBean.logourl, listBean.logosurl,
                listBean.birthday, listBean.duration, listBean.introduction, listBean.picurl, listBean.picsurl,
                listBean.video,listBean.picviddesc);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A reply without a body stops here, and neither onSucceed nor onError is called.
                if (null == response.body()) return;
                // The body's own success flag decides the outcome; on failure the server's errmsg
                // text is forwarded to onError.
                if (response.body().isSucceed()) {
                    baseCallback.onSucceed(response.body());
                } else {
                    baseCallback.onError(response.body().errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Every transport failure is reported with the same fixed network-unavailable
                // text, whatever the Throwable is; the exception itself is not passed on.
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void changeStudnetList(String orgid, String rbiid, final BaseCallback<BaseResponseBean> baseCallback) {
        // Sends the current auth id, the org id and the entry's rbiid; the reply is handled the
        // same way as in addStudent.
        final Call<BaseResponseBean> call = service.changeStudentList(UserRepository.getInstance().getAuthId(), orgid, rbiid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (null == response.body()) return;
                if (response.body().isSucceed()) {
                    baseCallback.onSucceed(response.body());
                } else {
                    baseCallback.onError(response.body().errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void deleteStudent(String rbiid, String orgid, final BaseCallback<BaseResponseBean> baseCallback) {
        final Call<BaseResponseBean> call = service.deleteStudent(UserRepository.getInstance().getAuthId(), rbiid, orgid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (null == response.body()) return;
                if (response.body().isSucceed()){
                    baseCallback.onSucceed(response.body());
                } else {
                    baseCallback.onError(response.body().errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }


    @Override
    public void updateStudent(StudentListBean.ListBean listBean, BaseCallback<BaseResponseBean> baseCallback) {
        // Unlike addStudent, the entry is identified by sid rather than rbiid, and duration is
        // passed before birthday here.
        final Call<BaseResponseBean> call = service.updateStudentInfo(UserRepository.getInstance().getAuthId(),
                listBean.sid, listBean.orgid, listBean.name, listBean.logourl, listBean.logosurl,listBean.duration,
                listBean.birthday, listBean.introduction, listBean.picurl, listBean.picsurl, listBean.video,
                listBean.picviddesc);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (null == response.body()) return;
                if (response.body().isSucceed()) {
                    baseCallback.onSucceed(response.body());
                } else {
                    baseCallback.onError(response.body().errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

    /**
     * Saves a student with photos. imageList holds the images in display order, each one either a
     * remote URL starting with "http" or a local path, and only the local ones are uploaded. When
     * isLogoUpload is true, imageList[0] is the logo and the remaining images map to highList and
     * lowList shifted down by one. A type of "arg_addd" sends an add; any other value, including
     * null, sends an update.
     */
    public void operateStudentDetail(StudentListBean.ListBean listBean, String type, final List<String> imageList, final boolean isLogoUpload, final BaseCallback<BaseResponseBean > baseCallback) {
        // The filter keeps the original order, and the loops below match returned URLs to local
        // paths in that same order.
        final List<String> nonUrlImageList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i ++) {
            String imagePath = imageList.get(i);
            if (!imagePath.startsWith("http")) {
                nonUrlImageList.add(imagePath);
            }
        }
        // If there is nothing local to upload, the existing lists are joined at once and the add
        // or update goes out with no upload step.
        if (nonUrlImageList.size() > 0) {
            UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
            uploadFileModel.uploadImage("05", "05", nonUrlImageList, new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    // A missing body ends the save, with the HTTP status message as the error, and
                    // no add or update is sent.
                    UploadImageBeanMap urlBean = response.body();
                    if (urlBean == null) {
                        baseCallback.onError(response.message());
                        return;
                    }
                    // urls and suourls are comma-separated strings, giving one full-size URL and
                    // one reduced URL per uploaded file.
                    List<String> highUrlList = Arrays.asList(urlBean.urls.split(","));
                    List<String> lowUrlList = Arrays.asList(urlBean.suourls.split(","));
                    int j = 0, k = 0;
                    // This branch expects imageList[0] to be local, because the first returned
                    // pair is always taken as the logo. Example: imageList = [local logo, an http
                    // URL, local photo] uploads two files. The reply "L,P" sets logourl to L,
                    // skips index 1, and writes P into highList slot 1 (image index 2 minus one).
                    if (isLogoUpload) {
                        listBean.logourl = highUrlList.get(0);
                        listBean.logosurl = lowUrlList.get(0);
                        j = 1;
                        k = 1;
                        for (int i = 1; i < imageList.size(); i ++) {
                            if (!imageList.get(i).startsWith("http")) {
                                listBean.highList.set(i - 1, highUrlList.get(j ++));
                                listBean.lowList.set(i - 1, lowUrlList.get(k ++));
                            }
                        }
                    } else {
                        // With no logo, image index i maps directly to slot i; j and k advance
                        // only when a local path consumes a returned URL.
                        for (int i = 0; i < imageList.size(); i ++) {
                            if (!imageList.get(i).startsWith("http")) {
                                listBean.highList.set(i, highUrlList.get(j ++));
                                listBean.lowList.set(i, lowUrlList.get(k ++));
                            }
                        }
                    }
                    // Both strings are rebuilt from the full lists, so remote URLs already in
                    // highList and lowList are kept alongside the new ones.
                    listBean.picurl = CommonUtil.listToString(listBean.highList);
                    listBean.picsurl = CommonUtil.listToString(listBean.lowList);

                    if (TextUtils.equals(type, "arg_addd")){
                        addClassMethod(listBean, baseCallback);
                    } else {
                        updateClassMethod(listBean, baseCallback);
                    }
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    // An upload transport failure passes the Throwable's own message, unlike the
                    // fixed text the request methods use.
                    baseCallback.onError(t.getMessage());
                }
            });
        } else {
            listBean.picurl = CommonUtil.listToString(listBean.highList);
            listBean.picsurl = CommonUtil.listToString(listBean.lowList);
            if (TextUtils.equals(type, "arg_addd"))
                addClassMethod(listBean,baseCallback);
            else
                updateClassMethod(listBean, baseCallback);
        }
    }

    private void addClassMethod(StudentListBean.ListBean listBean, final BaseCallback<BaseResponseBean> baseCallback){


        // A new model instance sends the request, and its callback only relays onError and
        // onSucceed to the caller.
        StudentListModel studentListModel = new StudentListModelImpl();
        studentListModel.addStudent(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                baseCallback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean response) {
                baseCallback.onSucceed(response);
            }
        });    }

    private void updateClassMethod(StudentListBean.ListBean listBean, final BaseCallback<BaseResponseBean> baseCallback){


        // Same relay as addClassMethod, but it sends updateStudent.
        StudentListModel studentListModel = new StudentListModelImpl();
        studentListModel.updateStudent(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {

                baseCallback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean response) {
                baseCallback.onSucceed(response);
            }
        });
    }


    public void upLoadFiles(StudentListBean.ListBean mBean,File[] files,String type, final BaseCallback<BaseResponseBean> callback){

        List<String> paths = new ArrayList<>();
        // Null entries in files are skipped, so paths may be shorter than files.
        for (File file : files)
            if (file != null) paths.add(file.getAbsolutePath());
    }
}
