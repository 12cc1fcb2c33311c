/*
 * Saves a store item in two phases: local images are uploaded in one batch, then the item is added
 * or updated through CourseListModelImpl. Entries of olist that start with "http" count as already
 * remote and are skipped; every other entry is uploaded. The returned URLs are written back into
 * the item by walking olist again in the same order. The caller's callback gets either the upload
 * failure or the add or update result.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.CourseAndStoreListApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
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

public class OperateStoreDetailModelImpl implements OperateStoreDetailModel{

    private CourseAndStoreListApi mService= RequestUtils.createService(CourseAndStoreListApi.class);

    /**
     * Preconditions: olist entries are non-null, and listBean.highList and lowList already hold a
     * slot at each detail index that gets replaced, because List.set cannot grow a list.
     */
    @Override
    public void operateStore(ShippingListBean.ListBean listBean, final boolean isAdd, List<String > olist, final boolean needUpload, final BaseCallback<BaseResponseBean> callback) {
        //筛选出需要上传的本地图片
        List<String> filelist=new ArrayList<>();
        for (int i = 0; i < olist.size(); i++) {
            String nowFile=olist.get(i);
            if(!nowFile.startsWith("http")){
                filelist.add(nowFile);
            }
        }
        // With no local files the upload is skipped and the item is saved straight from its
        // current highList and lowList.
        if(filelist.size()>0){
            new UploadFileModelImpl().uploadImage("07","05",filelist, new Callback<UploadImageBeanMap>() {
                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    // On failure a toast is shown and the callback receives onError.
                    ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                    callback.onError(t.getMessage());
                }

                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    UploadImageBeanMap uploadImageBeanMap=response.body();
                    // An HTTP error or an empty body stops here before the item is changed, and
                    // the HTTP status message is passed on.
                    if(!response.isSuccessful()||uploadImageBeanMap==null){
                        callback.onError(response.message());
                        return;
                    }
                    // urls and suourls are comma-separated and read by position: the n-th uploaded
                    // file is expected to match the n-th entry of each, so both indexes advance
                    // together.
                    List<String> mlist=Arrays.asList(uploadImageBeanMap.urls.split(","));
                    List<String> slist=Arrays.asList(uploadImageBeanMap.suourls.split(","));
                    int urlfilelocation=0;
                    int surlfilelocation=0;
                    // Worked example with needUpload: olist [cover, remote, fileB] uploads [cover,
                    // fileB] and gets back [U0, U1]. U0 becomes the logo, index 1 is remote and
                    // skipped, and index 2 writes U1 into highList slot 1, because detail slots
                    // sit one below their olist index.
                    if(needUpload){
                        //设置商品logo
                        listBean.logourl=mlist.get(0);
                        listBean.logosurl=slist.get(0);
                        //第0张是封面，详情图从1开始取
                        urlfilelocation=1;
                        surlfilelocation=1;
                        //设置商品详情数组
                        for (int i = 1; i < olist.size(); i++) {
                            if(!olist.get(i).startsWith("http")){
                                listBean.highList.set(i-1,mlist.get(urlfilelocation));
                                listBean.lowList.set(i-1,slist.get(surlfilelocation));
                                urlfilelocation++;
                                surlfilelocation++;
                            }
                        }
                    }else {
                        // Without a new cover, olist indexes match highList indexes one to one:
                        // olist [remote, fileA] writes the single returned URL into highList slot
                        // 1.
                        for (int i = 0; i < olist.size(); i++) {
                            if(!olist.get(i).startsWith("http")){
                                listBean.highList.set(i,mlist.get(urlfilelocation));
                                listBean.lowList.set(i,slist.get(surlfilelocation));
                                urlfilelocation++;
                                surlfilelocation++;
                            }
                        }
                    }
                    // The joined strings are rebuilt from the lists after the local entries were
                    // replaced by uploaded URLs.
                    listBean.picurl= CommonUtil.listToString(listBean.highList);
                    listBean.picsurl=CommonUtil.listToString(listBean.lowList);
                    if(isAdd){
                        addStorMethod(listBean,callback);
                    }else {
                        updateStoreMethod(listBean,callback);
                    }
                }
            });
        }else {
            //直接添加
            listBean.picurl= CommonUtil.listToString(listBean.highList);
            listBean.picsurl=CommonUtil.listToString(listBean.lowList);
            if(isAdd){
                addStorMethod(listBean,callback);
            }else{
                updateStoreMethod(listBean,callback);
            }
        }
    }

    /**
     * Passes the add result to the caller's callback unchanged.
     */
    private void addStorMethod(ShippingListBean.ListBean listBean, final BaseCallback<BaseResponseBean> callback){
        new CourseListModelImpl().addStore(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean data) {
                callback.onSucceed(data);
            }
        });
    }

    /**
     * The same pass-through for edits, through updateStoreInfo.
     */
    private void updateStoreMethod(ShippingListBean.ListBean listBean, final BaseCallback<BaseResponseBean> callback){
        new CourseListModelImpl().updateStoreInfo(listBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean data) {
                callback.onSucceed(data);
            }
        });
    }
}
