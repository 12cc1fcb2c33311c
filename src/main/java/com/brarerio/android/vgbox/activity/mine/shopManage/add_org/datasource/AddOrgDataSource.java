/*
 * Creates an organization through AddOrgApi, choosing between two endpoints and sometimes
 * uploading files first. judgeToaddorg is the entry point. Without files, it calls normalAddorg
 * when roleid is empty and addorg otherwise. With files, it uploads them through
 * UploadFileModelImpl, stores the returned URLs in data.aptitudeurl, and then makes the same
 * choice. When an upload fails, only a toast is shown and the caller's callback is not called.
 * checkIfHasSameOrgName is a separate query for checking a name within an area code.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.datasource;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.AddOrgApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddOrgDataSource {
    private AddOrgApi service = RequestUtils.createService(AddOrgApi.class);
    private UploadApi uploadService = RequestUtils.createService(UploadApi.class);

    /**
     * True when roleid is null or empty, for TextUtils.isEmpty treats both alike; for example,
     * roleid "" selects normalAddOrg, while "3" selects addOrg.
     */
    private boolean selectIsNormal(AddOrgBasicInforData data){
        boolean isTextEmpty = TextUtils.isEmpty(data.roleid);
        return isTextEmpty;
    }

    /**
     * 添加机构
     * @param data
     * @param callback
     */
    public void addorg(@NonNull AddOrgBasicInforData data,String uid, String orgId,Callback callback){
        // The arguments are positional and must match AddOrgApi.addOrg; the third is always the
        // literal "00", and aptitudeurl carries any uploaded URLs.
        service.addOrg(data.phone,data.address,"00",data.district,data.recomfrom,
                data.recomname,data.recomphone,data.aptitudeurl,data.manager,data.bigtype,data.roleid,data.contphone,data.oname,data.gps,data.otype,data.chancetype,data.uname,uid,orgId, data.cate)
                .enqueue(callback);
    }

    /**
     * 服务端校验机构名字是否重复
     * @param orgName
     * @param areaCode
     * @param callback
     */
    public void checkIfHasSameOrgName(String orgName,String areaCode,Callback<BaseResponseBean> callback){
        service.checkIfHasSameOrgName(orgName,areaCode).enqueue(callback);
    }

    /**
     * 添加机构前上传图片
     * @param data
     */
    public void judgeToaddorg(AddOrgBasicInforData data,String uid,String orgid, Callback callback) {
        // A null array and a zero-length array both skip the upload step.
        if (data.files == null || data.files.length == 0) {
            if (selectIsNormal(data)) {
                normalAddorg(data, callback,uid, orgid);
            } else {
                addorg(data,uid, orgid, callback);
            }
        } else {
            upLoadFiles(data,uid, orgid, callback);
        }
    }

    public void normalAddorg(@NonNull AddOrgBasicInforData data,Callback callback,String uid, String orgId) {
                // This endpoint gets a different set of fields from addOrg, including
                // rbicreatephone and contractname, and it does not send aptitudeurl.
                service.normalAddOrg(data.oname,
                        data.contphone,
                        data.address,
                        data.gps,
                        data.district,
                        data.otype,
                        data.recomphone,
                        data.rbicreatephone,
                        data.bigtype,data.chancetype,data.contractname,uid,orgId, data.cate).enqueue(callback);
    }


        public void upLoadFiles(@NonNull final AddOrgBasicInforData data , final String uid, final String orgid, final Callback callback){
        // Null entries are dropped; for example, files [a, null, b] upload two paths.
        List<String> files = new ArrayList<>();
        for (File item : data.files) {
            if (item != null) {
                files.add(item.getAbsolutePath());
            }
        }
        new UploadFileModelImpl().uploadImage("01", files, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // An unsuccessful reply or an empty body shows the reply's message as a toast and
                // stops, so neither create call is made.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtil.toastCenter(MyApplication.getContext(), response.message());
                    return;
                }
                // Writes into the caller's own data object, and the create call that follows reads
                // from it.
                data.aptitudeurl = response.body().urls;
                if (selectIsNormal(data)) {
                    normalAddorg(data,callback,uid, orgid);
                } else {
                    addorg(data,uid, orgid, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
            }
        });
    }
}
