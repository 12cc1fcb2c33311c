/*
 * Saves a course or goods item whose image list may mix local file paths with URLs that start with
 * "http". Local paths are uploaded in one request. The comma-separated URL lists in the reply are
 * consumed in order and written onto the bean's cover fields and the matching highList and lowList
 * slots. Both lists are then joined into picurl and picsurl, and the bean goes to
 * CourseListModelImpl as an add or an update, with the outcome relayed to the caller's callback.
 * When no local path is present, the upload is skipped and the save starts at once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.CourseAndStoreListApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddClassDetailModelImpl implements AddClassDetailModel {

    private CourseAndStoreListApi service;

    public AddClassDetailModelImpl() {
        service = RequestUtils.createService(CourseAndStoreListApi.class);
    }


    /**
     * 上传课程数据
     *
     * @param classBean    课程
     * @param isAdd        是否为添加
     * @param list         图片列表，有封面时封面在首位
     * @param hasMainImage 列表首位是否为封面
     * @param callback     结果回调
     */
    public void operateClass(final ClassListBean.ListBean classBean, final boolean isAdd, List<String> list, final boolean hasMainImage, final BaseCallback<BaseResponseBean> callback) {

        // Keeps only the local paths, in list order. The reply mapping below consumes returned
        // URLs by position, so the nth local path gets the nth URL.
        List<String> s = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String urls = list.get(i);
            if (!urls.startsWith("http")) {
                s.add(urls);
            }
        }

        Callback<UploadImageBeanMap> uploadCallback = new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // Retrofit gives a null body for an unsuccessful response; that case is reported
                // with the response message and stops the save.
                UploadImageBeanMap b = response.body();
                if (b == null) {
                    callback.onError(response.message());
                    return;
                }
                // urls fills logourl and highList, and suourls fills logosurl and lowList; each
                // list is read by its own index, and the two indexes advance in step.
                List<String> logimageList = Arrays.asList(b.urls.split(","));
                List<String> logsimageList = Arrays.asList(b.suourls.split(","));

                if (hasMainImage) {
                    // tl is the index of the next unused returned URL. A local cover takes URL 0,
                    // so gallery images start at 1; a remote cover uploaded nothing, so they start
                    // at 0.
                    int tl = list.get(0).startsWith("http") ? 0 : 1;
                    int ts = tl;
                    if (tl == 1) {
                        classBean.logourl = logimageList.get(0);
                        classBean.logosurl = logsimageList.get(0);
                    }
                    for (int i = 1; i < list.size(); i++) {
                        String item = list.get(i);
                        if (!item.startsWith("http")) {
                            // Stops filling once the returned URLs run out, leaving the remaining
                            // slots unchanged.
                            if (logimageList.size() > tl) {
                                classBean.highList.set(i - 1, logimageList.get(tl));
                                classBean.lowList.set(i - 1, logsimageList.get(ts));
                                tl++;
                                ts++;
                            }
                        }
                    }
                } else {
                    int t = 0;
                    int s = 0;
                    for (int i = 0; i < list.size(); i++) {
                        String item = list.get(i);
                        if (!item.startsWith("http")) {
                            classBean.highList.set(i, logimageList.get(s));
                            classBean.lowList.set(i, logsimageList.get(t));
                            t++;
                            s++;
                        }
                    }
                }
                // Rebuilt from the updated lists, so picurl and picsurl carry the uploaded URLs in
                // place of the local paths.
                classBean.picurl = CommonUtil.listToString(classBean.highList);
                classBean.picsurl = CommonUtil.listToString(classBean.lowList);
                if (isAdd) {
                    addClassMethod(classBean, callback);
                } else {
                    updateClassMethod(classBean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // An upload failure shows a centered toast and is reported to the callback's
                // onError.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onError(t.getMessage());
            }
        };

        // Course images are uploaded with the codes "06" and "01". When every entry already starts
        // with "http", the lists are joined and saved directly.
        if (s.size() > 0) {
            UploadFileModelImpl uploadFile = new UploadFileModelImpl();
            uploadFile.uploadImage("06", "01", s, uploadCallback);
        } else {
            classBean.picurl = CommonUtil.listToString(classBean.highList);
            classBean.picsurl = CommonUtil.listToString(classBean.lowList);
            if (isAdd) {
                addClassMethod(classBean, callback);
            } else {
                updateClassMethod(classBean, callback);
            }
        }

    }

    /**
     * 上传商品数据
     *
     * @param storeBean    商品
     * @param isAdd        是否为添加
     * @param list         图片列表，有封面时封面在首位
     * @param hasMainImage 列表首位是否为封面
     * @param callback     结果回调
     */
    public void operateStore(final ShippingListBean.ListBean storeBean, final boolean isAdd, List<String> list, final boolean hasMainImage, final BaseCallback<BaseResponseBean> callback) {

        // Same collection of local paths as in operateClass.
        List<String> s = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String urls = list.get(i);
            if (!urls.startsWith("http")) {
                s.add(urls);
            }
        }


        Callback<UploadImageBeanMap> uploadCallback = new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap b = response.body();
                if (b == null) {
                    callback.onError(response.message());
                    return;
                }
                List<String> logimageList = Arrays.asList(b.urls.split(","));
                List<String> logsimageList = Arrays.asList(b.suourls.split(","));

                // Same cover and slot mapping as in operateClass.
                if (hasMainImage) {
                    int tl = list.get(0).startsWith("http") ? 0 : 1;
                    int ts = tl;
                    if (tl == 1) {
                        storeBean.logourl = logimageList.get(0);
                        storeBean.logosurl = logsimageList.get(0);
                    }
                    for (int i = 1; i < list.size(); i++) {
                        String item = list.get(i);
                        if (!item.startsWith("http")) {
                            storeBean.highList.set(i - 1, logimageList.get(tl));
                            storeBean.lowList.set(i - 1, logsimageList.get(ts));
                            tl++;
                            ts++;
                        }
                    }
                } else {
                    int t = 0;
                    int s = 0;
                    for (int i = 0; i < list.size(); i++) {
                        String item = list.get(i);
                        if (!item.startsWith("http")) {
                            storeBean.highList.set(i, logimageList.get(s));
                            storeBean.lowList.set(i, logsimageList.get(t));
                            t++;
                            s++;
                        }
                    }
                }

                storeBean.picurl = CommonUtil.listToString(storeBean.highList);
                storeBean.picsurl = CommonUtil.listToString(storeBean.lowList);
                if (isAdd) {
                    addStorMethod(storeBean, callback);
                } else {
                    updateStoreMethod(storeBean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // An upload failure shows a toast and is reported to the callback's onError.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onError(t.getMessage());
            }
        };

        // Goods images use the codes "07" and "05" in place of the course codes.
        if (s.size() > 0) {
            UploadFileModelImpl uploadFile = new UploadFileModelImpl();
            uploadFile.uploadImage("07", "05", s, uploadCallback);
        } else {
            storeBean.picurl = CommonUtil.listToString(storeBean.highList);
            storeBean.picsurl = CommonUtil.listToString(storeBean.lowList);
            if (isAdd) {
                addStorMethod(storeBean, callback);
            } else {
                updateStoreMethod(storeBean, callback);
            }
        }

    }

    /**
     * 添加课程
     */
    private void addClassMethod(ClassListBean.ListBean listBean, final BaseCallback<BaseResponseBean> result) {
        // Passes both outcomes through to result unchanged; by this point the bean already carries
        // the joined picture fields.
        new CourseListModelImpl().addCourse(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                result.onError(error);
            }

            @Override
            public void onSucceed(BaseResponseBean bean) {
                result.onSucceed(bean);
            }
        });
    }

    /**
     * update课程
     */
    private void updateClassMethod(ClassListBean.ListBean listBean, final BaseCallback<BaseResponseBean> result) {
        // Same relay as addClassMethod, but sends the bean as an update.
        new CourseListModelImpl().updateCourseInfo(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                result.onError(error);
            }

            @Override
            public void onSucceed(BaseResponseBean bean) {
                result.onSucceed(bean);
            }
        });
    }

    /**
     * 添加商品
     */
    private void addStorMethod(ShippingListBean.ListBean listBean, final BaseCallback<BaseResponseBean> result) {
        // Goods counterpart of addClassMethod.
        new CourseListModelImpl().addStore(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                result.onError(error);
            }

            @Override
            public void onSucceed(BaseResponseBean bean) {
                result.onSucceed(bean);
            }
        });
    }

    /**
     * 更新商品
     */
    private void updateStoreMethod(ShippingListBean.ListBean listBean, final BaseCallback<BaseResponseBean> result) {
        // Goods counterpart of updateClassMethod.
        new CourseListModelImpl().updateStoreInfo(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String error) {
                result.onError(error);
            }

            @Override
            public void onSucceed(BaseResponseBean bean) {
                result.onSucceed(bean);
            }
        });
    }
}
