/*
 * Submits a teacher record to the server, first uploading any local images it references.
 * addTeacher splits the image paths into remote ones (those starting with "http") and local files,
 * and uploads the local files in one batch. It writes the returned full and reduced URLs back into
 * the record's logo fields and into highList and lowList by position, joins those lists into
 * picurl and picsurl, then calls operateTeacher. operateTeacher sends every field through
 * EditorAddTeacherApi and maps the reply onto the callback's onSucceed or onError.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.EditorAddTeacherApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class TeacherDetailModelImpl implements TeacherDetailModel {

    private EditorAddTeacherApi service;
    private UploadApi uploadService;

    /**
     * Both Retrofit services are built once per instance, and the presenter creates a new instance
     * for each save.
     */
    public TeacherDetailModelImpl() {
        service = RequestUtils.createService(EditorAddTeacherApi.class);
        uploadService = RequestUtils.createService(UploadApi.class);
    }

    /**
     * mImageList holds the images in display order. When isLogo is true, entry 0 is the logo and
     * entry i (i ≥ 1) matches highList and lowList index i-1; otherwise entry i matches index i.
     * Both lists are changed in place, so they must already have a slot for every position that
     * holds a local path.
     */
    public void addTeacher(final EditTeacherListBean.ListBean teacherList,final List<String> mImageList,final boolean isLogo, final BaseCallback<BaseResponseBean> callback){
        // Only paths without the http prefix are local files, and their order is kept so the
        // upload results can be matched back by position.
        List<String> subList = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            String result = mImageList.get(i);
            if(!result.startsWith("http")){
                subList.add(result);
            }
        }
        if(subList.size()>0){
            // Upload results come back as comma-joined strings, urls for the full images and
            // suourls for the reduced ones, in the same order as subList.
            new UploadFileModelImpl().uploadImage("04", "05", subList, new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    UploadImageBeanMap urlBean = response.body();
                    // A null body, a missing suourls, too few URLs or a missing list slot all
                    // throw here, and the catch reports each of them as the same upload-error
                    // message.
                    try {
                        List<String> urlList = Arrays.asList(urlBean.urls.split(","));
                        List<String> suoUrlList = Arrays.asList(urlBean.suourls.split(","));

                        // Example: mImageList = [local logo, remote, local B] uploads [logo, B].
                        // The logo takes URL 0, then entry 2 writes URL 1 into highList[1] and
                        // lowList[1], and slot 0 keeps its remote value.
                        if(isLogo){
                            teacherList.logosurl=urlList.get(0);
                            teacherList.rbilogosurl=suoUrlList.get(0);

                            // The counters start at 1 because URL 0 went to the logo. They advance
                            // only on local entries, so remote entries keep their existing list
                            // values.
                            int i1=1;
                            int i2=1;
                            for (int i = 1; i < mImageList.size(); i++) {
                                String result = mImageList.get(i);
                                if(!result.startsWith("http")){
                                    teacherList.highList.set(i-1,urlList.get(i1));
                                    teacherList.lowList.set(i-1,suoUrlList.get(i2++));
                                    i1++;
                                }
                            }
                        }else {
                            // Without a logo the counters start at 0, and entry i maps straight to
                            // highList[i] and lowList[i].
                            int i1=0;
                            int i2=0;
                            for (int i = 0; i < mImageList.size(); i++) {
                                String result = mImageList.get(i);
                                if(!result.startsWith("http")){
                                    teacherList.highList.set(i,urlList.get(i1));
                                    teacherList.lowList.set(i,suoUrlList.get(i2++));
                                    i1++;
                                }
                            }
                        }

                        // operateTeacher sends these joined strings; highList and lowList
                        // themselves are not transmitted.
                        teacherList.picurl=CommonUtil.listToString(teacherList.highList);
                        teacherList.picsurl=CommonUtil.listToString(teacherList.lowList);

                        operateTeacher(teacherList, callback);

                    }catch (Exception e){
                        callback.onError("照片上传异常");
                    }

                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    // The raw failure text is shown to the user before the caller gets the generic
                    // upload error.
                    ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                    callback.onError("照片上传异常");
                }
            });
        }else{
            // With nothing to upload, the existing lists are joined and sent unchanged, and the
            // logo fields keep whatever they already held.
            teacherList.picurl=CommonUtil.listToString(teacherList.highList);
            teacherList.picsurl=CommonUtil.listToString(teacherList.lowList);
            operateTeacher(teacherList, callback);
        }
    }

    /**
     * 新增或修改机构的教师
     */
    @Override
    public void operateTeacher(EditTeacherListBean.ListBean teacherList, final BaseCallback<BaseResponseBean> callback) {
        // An rteaid of 0 is sent as an empty string and any other value as its decimal text. The
        // auth id is read from UserRepository at call time, not from the record.
        Call<BaseResponseBean> call = service.addTeacher(teacherList.rbiid,teacherList.rteaid==0?"":teacherList.rteaid+"",
                teacherList.name,teacherList.logosurl,teacherList.rbilogosurl, teacherList.introduction,
                teacherList.position,teacherList.certificate, teacherList.type, UserRepository.getInstance().getAuthId(),
                teacherList.picurl,teacherList.picsurl, teacherList.video,teacherList.picviddesc);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // A reply without a parsable body falls back to the HTTP status message.
                if (result == null) {
                    callback.onError(response.message());
                } else if (result.isSucceed()) {
                    callback.onSucceed(result);
                } else {
                    callback.onError(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Every transport failure, whatever its cause, gives the same fixed no-network
                // message.
                callback.onError("当前网络不可用，请检查网络设置");
            }
        });
    }

}
