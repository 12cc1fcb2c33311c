/*
 * Saves a course after replacing every local picture it references with a remote address.
 * operateClass picks out the entries of urls that do not start with "http", uploads them in one
 * request, and writes the returned full-size and small addresses into the bean's logo fields and
 * highList/lowList at matching positions. It then converts both lists into picurl and picsurl and
 * calls addCourse or updateCourseInfo through two private helpers that relay the outcome to the
 * caller's callback. When nothing needs uploading, this last step runs at once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OperateClassDetailModelImpl implements OperateClassDetailModel {


    /**
     * Relays addCourse's error or success unchanged to baseCallback.
     */
    private void addClassMethod(ClassListBean.ListBean bean, BaseCallback<BaseResponseBean> baseCallback){

        new CourseListModelImpl().addCourse(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                baseCallback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                baseCallback.onSucceed(result);
            }
        });

    }

    /**
     * Relays updateCourseInfo's error or success unchanged to baseCallback.
     */
    private void updateClassMethod(ClassListBean.ListBean bean, BaseCallback<BaseResponseBean> baseCallback){

        new CourseListModelImpl().updateCourseInfo(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                baseCallback.onError(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                baseCallback.onSucceed(result);
            }
        });

    }


    @Override
    public void operateClass(ClassListBean.ListBean bean, boolean isAdd, List<String> urls, boolean isHaveLogo, BaseCallback<BaseResponseBean> baseCallback) {

        List<String> uploadList = new ArrayList<>();

        // Entries not starting with "http" count as local files; their order here is the order in
        // which the returned addresses are read back.
        for(int i = 0;i < urls.size(); i++){

            String url = urls.get(i);
            if(!url.startsWith("http")){
                uploadList.add(url);
            }

        }

        if(uploadList.size() > 0){
            new UploadFileModelImpl().uploadImage("06", "05", uploadList, new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                    // Retrofit leaves the body null for an unsuccessful reply, so the HTTP status
                    // message is reported and no add or update is sent.
                    UploadImageBeanMap imageBeanMap = response.body();
                    if(imageBeanMap == null){
                        baseCallback.onError(response.message());
                        return;
                    }
                    // Both fields are comma-separated lists, full-size in urls and small in
                    // suourls; the code takes them to follow uploadList order.
                    List<String> picurlList = Arrays.asList(imageBeanMap.urls.split(","));
                    List<String> picsurlList = Arrays.asList(imageBeanMap.suourls.split(","));

                    // Example: urls = [local cover, remote pic, local pic] and the upload returns
                    // "A,B" and "a,b". The cover takes A and a; at i = 2 the local pic puts B and
                    // b into highList and lowList at index 1, because the cover shifts positions
                    // by one.
                    if(isHaveLogo){

                        bean.logourl = picurlList.get(0);
                        bean.logosurl = picsurlList.get(0);


                        int imgIndex = 1;
                        int picCount = 1;

                        for(int i = 1;i < urls.size(); i++){

                            String url = urls.get(i);
                            if(!url.startsWith("http")) {

                                // Stops reading past the returned addresses when fewer came back
                                // than were sent; that slot then keeps its local path.
                                if (picurlList.size() > imgIndex) {
                                    bean.highList.set(i - 1, picurlList.get(imgIndex));
                                    bean.lowList.set(i - 1, picsurlList.get(picCount));
                                    imgIndex++;
                                    picCount++;
                                }


                            }

                        }

                    }else {

                        // Without a cover, urls lines up with highList and lowList index for
                        // index, so position i is replaced directly.
                        int index = 0;
                        int index1 = 0;

                        for(int i = 0 ;i < urls.size(); i++){

                            String url = urls.get(i);

                            if(!url.startsWith("http")){
                                bean.highList.set(i,picurlList.get(index));
                                bean.lowList.set(i,picsurlList.get(index1));
                                index1++;
                                index++;
                            }

                        }

                    }

                    // Both lists are converted with CommonUtil.listToString into picurl and
                    // picsurl before the add or update call.
                    bean.picurl = CommonUtil.listToString(bean.highList);
                    bean.picsurl = CommonUtil.listToString(bean.lowList);

                    if(isAdd){
                        addClassMethod(bean,baseCallback);
                    }else {
                        updateClassMethod(bean,baseCallback);
                    }

                }

                // On failure a centered toast is shown, baseCallback is told, and neither add nor update is sent.
                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                    baseCallback.onError(t.getMessage());
                }
            });

        }else {

            // Nothing is local, so the lists are stored as they are.
            bean.picurl = CommonUtil.listToString(bean.highList);
            bean.picsurl = CommonUtil.listToString(bean.lowList);

            if(isAdd){
                addClassMethod(bean,baseCallback);
            }else {
                updateClassMethod(bean,baseCallback);
            }

        }


    }
}
