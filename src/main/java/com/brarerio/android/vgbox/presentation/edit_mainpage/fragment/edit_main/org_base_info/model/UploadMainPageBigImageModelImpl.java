/*
 * Saves an organization's main-page carousel images in up to two asynchronous Retrofit steps.
 * Paths starting with "http" count as already on the server; any other paths are first uploaded
 * through UploadFileModelImpl. The returned URLs then replace the local entries in the infoBean's
 * mainHighImage and mainLowImage lists. Next, slidepicurl and slidepicsurl are rebuilt from those
 * lists and sent with editOnlyMainImages. The callback finally gets either the same infoBean, now
 * mutated, or an error message.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.datasource.NewEditOrgDataSource;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadMainPageBigImageModelImpl implements UploadMainPageBigImageModel {
    @Override
    public void uploadMainPageWay(String orgId, OrgInfoBean.InfoBean infoBean, List<String> paths, BaseCallback<OrgInfoBean.InfoBean> callback) {
        // An empty path list returns at once without calling the callback, so the caller gets
        // neither success nor error.
        if (paths.size() <= 0) {
            return;
        }
        // Local paths keep their original order, because the write-back below matches uploaded
        // URLs to list slots by order.
        List<String> mlistIamges = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            //剔除掉图片集中服务器的图片那张
            if (!paths.get(i).startsWith("http")) {
                mlistIamges.add(paths.get(i));
            }
        }
        if (mlistIamges.size() > 0) {//有本地图片时先上传，否则说明用户并没有修改图片
            UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
            uploadFileModel.uploadImage("02", "05", 2, mlistIamges, new Callback<UploadImageBeanMap>() {
                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    // An upload failure reports the error to the callback, which shows it.
                    callback.onError(t.getMessage());
                }

                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    // A missing body is reported as an upload failure, and nothing is saved.
                    UploadImageBeanMap bean = response.body();
                    if (bean == null) {
                        callback.onError("上传失败，请重试");
                        return;
                    }
                    // Both fields are comma-separated lists; for example "u1,u2" becomes [u1, u2].
                    List<String> highimage = Arrays.asList(bean.urls.split(","));
                    List<String> lowimage = Arrays.asList(bean.suourls.split(","));
                    int count = 0;
                    int j = 0;
                    for (int i = 0; i < infoBean.mainHighImage.size(); i++) {
                        //剔除掉图片集中服务器的图片那张
                        if (!infoBean.mainHighImage.get(i).startsWith("http")) {
                            infoBean.mainHighImage.set(i, highimage.get(j));
                            infoBean.mainLowImage.set(i, lowimage.get(count));
                            j++;
                            count++;
                        }
                    }
                    // The two slide fields are rebuilt from the updated lists, so the saved record
                    // carries the new server URLs.
                    infoBean.slidepicurl = CommonUtil.listToString(infoBean.mainHighImage);
                    infoBean.slidepicsurl = CommonUtil.listToString(infoBean.mainLowImage);
                    NewEditOrgDataSource dataSource = new NewEditOrgDataSource();
                    dataSource.editOnlyMainImages(orgId, infoBean, new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // Any transport failure while saving is reported with a fixed
                            // no-network message, not the Throwable's text.
                            callback.onError("当前网络不可用，请检查网络设置");
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            EditOrgReponseBean orgReponseBean = (EditOrgReponseBean) response.body();
                            // A null body reports an error to the callback.
                            if (orgReponseBean == null) {
                                callback.onError("保存失败，请重试");
                                return;
                            }
                            // On success the caller gets the same infoBean instance it passed in;
                            // otherwise the server's errmsg is forwarded.
                            if (orgReponseBean.isSucceed()) {
                                callback.onSucceed(infoBean);
                            } else {
                                callback.onError(orgReponseBean.errmsg);
                            }
                        }
                    });
                }
            });

        }else {
            // With no local paths there is nothing to upload, so the lists are saved as they are.
            // This branch repeats the save-and-report step of the upload branch.
            infoBean.slidepicurl = CommonUtil.listToString(infoBean.mainHighImage);
            infoBean.slidepicsurl = CommonUtil.listToString(infoBean.mainLowImage);
            NewEditOrgDataSource dataSource = new NewEditOrgDataSource();
            dataSource.editOnlyMainImages(orgId, infoBean, new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    callback.onError("当前网络不可用，请检查网络设置");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    EditOrgReponseBean orgReponseBean = (EditOrgReponseBean) response.body();
                    if (orgReponseBean == null) {
                        callback.onError("保存失败，请重试");
                        return;
                    }
                    if (orgReponseBean.isSucceed()) {
                        callback.onSucceed(infoBean);
                    } else {
                        callback.onError(orgReponseBean.errmsg);
                    }
                }
            });
        }
    }
}
