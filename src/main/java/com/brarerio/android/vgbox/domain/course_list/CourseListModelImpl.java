/*
 * Sends course and store requests through Retrofit, adding the current user's auth id from
 * UserRepository to each call and enqueuing it, so the result reaches the caller's BaseCallback
 * later. A separate path first uploads logo images with UploadFileModelImpl, writes the returned
 * URLs into the course data, and then chains into the add or update course request with the same
 * callback. Store requests have no upload step here.
 */
package com.brarerio.android.vgbox.domain.course_list;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.CourseListApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Every request method follows the same pattern. A transport failure or a null body reports a
 * fixed message, and a server rejection reports errmsg.
 */
public class CourseListModelImpl implements CourseListModel {

    /**
     * Course and store endpoints, created in the constructor and reused for every request.
     */
    private CourseListApi service;
    private UploadApi uploadApi;

    /**
     * Both services come from RequestUtils.createService once per instance, so one model can serve
     * many requests.
     */
    public CourseListModelImpl() {
        service = RequestUtils.createService(CourseListApi.class);
        uploadApi = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void addCourse(ClassListBean.ListBean data, final BaseCallback<BaseResponseBean> callback) {
        // The course record's rbiid goes out as text through String.valueOf, and the course fields
        // follow in a fixed positional order that must match the addCourse endpoint; upLoadFiles
        // calls this after setting logourl and logosurl.
        Call<BaseResponseBean> call = service.addCourse(UserRepository.getInstance().getAuthId(), String.valueOf(data.rbiid), data.orgid, data.name, data.logourl, data.logosurl, data.difficulty, data.duration, data.introduction, data.picurl, data.picsurl, data.video, data.picviddesc, data.price);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Any transport failure, such as no connection or a timeout, maps to the same
                // fixed message, and the Throwable itself is dropped.
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                // A null body reports the fixed message through the callback.
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                // isSucceed on the body decides the branch: a successful body is handed over
                // whole, and otherwise only errmsg reaches the caller, passed on as it is.
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void addStore(ShippingListBean.ListBean data, final BaseCallback<BaseResponseBean> callback) {
        // Store records use the course layout, except that productstandard, applytargets and intro
        // take the places of difficulty, duration and introduction.
        Call<BaseResponseBean> call = service.addStore(UserRepository.getInstance().getAuthId(), String.valueOf(data.rbiid), data.orgid, data.name, data.logourl, data.logosurl, data.productstandard, data.applytargets, data.intro, data.picurl, data.picsurl, data.video, data.picviddesc, data.price);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void changeCourseList(String orgid, String data, final BaseCallback<BaseResponseBean> callback) {
        // orgid and data are passed through unchanged after the auth id.
        Call<BaseResponseBean> call = service.changeCourseList(UserRepository.getInstance().getAuthId(), orgid, data);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void changeStoreList(String orgid, String data, final BaseCallback<BaseResponseBean> callback) {
        // Same as changeCourseList, but against the store list endpoint.
        Call<BaseResponseBean> call = service.changeStoreList(UserRepository.getInstance().getAuthId(), orgid, data);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteCourse(String orgid, String cid, final BaseCallback<BaseResponseBean> callback) {
        // A course is identified for deletion by its cid within orgid.
        Call<BaseResponseBean> call = service.deleteCourse(UserRepository.getInstance().getAuthId(), orgid, cid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteStore(String orgid, String rbicdid, final BaseCallback<BaseResponseBean> callback) {
        // A store item is identified for deletion by its rbicdid within orgid.
        Call<BaseResponseBean> call = service.deleteStore(UserRepository.getInstance().getAuthId(), orgid, rbicdid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    /**
     * Uploads images for a course and then saves it, so the callback sees only the result of the
     * final add or update, or an upload failure; a successful upload is never reported on its own.
     * This method is not part of CourseListModel, so callers need the concrete class.
     */
    public void upLoadFiles(final ClassListBean.ListBean mData, File[] files, final String tag,final BaseCallback<BaseResponseBean> callback) {
        // Null entries are skipped, so an array of three files with one null uploads two paths; an
        // empty array still starts an upload with an empty list, and a null array throws here.
        List<String> fileList = new ArrayList<>(files.length);
        for (File f : files) {
            if (f != null) {
                // getAbsolutePath gives the upload a full path even when the File was built from a
                // relative one.
                fileList.add(f.getAbsolutePath());
            }
        }
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        // A new UploadFileModelImpl is made for each call, and the two codes go to uploadImage as
        // they stand.
        uploadFileModel.uploadImage("06", "05", fileList, new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // An upload failure shows a centered toast with the throwable's message. The
                // callback then reports the fixed message.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                UploadImageBeanMap fileBean = response.body();
                if (fileBean == null) {
                    // With a null body no course request is sent, and the callback reports the
                    // fixed message.
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                // The returned urls and suourls overwrite logourl and logosurl on the caller's own
                // mData object in place, so the change stays visible to the caller even if the
                // later save fails.
                mData.logourl = fileBean.urls;
                mData.logosurl = fileBean.suourls;
                // Only the exact tag "arg_addd" adds a new course; any other tag, including null,
                // which TextUtils.equals accepts, updates the existing course identified by cid.
                if (TextUtils.equals(tag,"arg_addd")){
                    addCourse(mData,callback);
                }else {
                    updateCourseInfo(mData,callback);
                }
            }
        });
    }

    @Override
    public void updateCourseInfo(final ClassListBean.ListBean mData, final BaseCallback<BaseResponseBean> callback) {
        // Unlike addCourse, this identifies the course by cid rather than rbiid, and the remaining
        // fields keep the same order.
        Call<BaseResponseBean> call = service.updateCourseInfo(UserRepository.getInstance().getAuthId(), mData.cid, mData.orgid, mData.name, mData.logourl, mData.logosurl, mData.difficulty, mData.duration, mData.introduction, mData.picurl, mData.picsurl, mData.video, mData.picviddesc, mData.price);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }

    @Override
    public void updateStoreInfo(final ShippingListBean.ListBean data, final BaseCallback<BaseResponseBean> callback) {
        // The store item is identified by rbicdid, and the store-specific fields sit in the same
        // positions as in addStore.
        Call<BaseResponseBean> call = service.updateStoreInfo(UserRepository.getInstance().getAuthId(), data.rbicdid, data.orgid, data.name, data.logourl, data.logosurl, data.productstandard, data.applytargets, data.intro, data.picurl, data.picsurl, data.video, data.picviddesc, data.price);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean resultBean = response.body();
                if (resultBean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }
}
