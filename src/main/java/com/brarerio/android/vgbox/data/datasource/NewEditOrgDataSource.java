/*
 * Uploads an organization's pending images in a chain of asynchronous Retrofit calls, then submits
 * the whole organization record in a single request. Each upload step sends a list of paths
 * through UploadFileModelImpl, merges the returned URLs into the shared OrgInfoBean.InfoBean, and
 * from its response handler starts either the next step or commitInfo. The same bean, auth string
 * and caller callback are passed along the whole chain, so the callback receives either the
 * failure of whichever step failed or the response of the final editOrgInfoNew request. The bean
 * is mutated in place while the chain runs.
 */
package com.brarerio.android.vgbox.data.datasource;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.OrgInfoApi;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewEditOrgDataSource{

    /**
     * Created once in the constructor and used only by getOrgInfo and commitInfo. Image uploads go
     * through UploadFileModelImpl instead.
     */
    private OrgInfoApi service;

    public NewEditOrgDataSource(){
        service=RequestUtils.createService(OrgInfoApi.class);
    }

    /**
     * The auth id is read from the UserRepository singleton at call time, not stored, so a change
     * of user between calls is picked up. The raw Callback means the caller has to cast the
     * response body itself.
     */
    public void getOrgInfo(String id, Callback callback){
        service.getOrgInfo(id, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    /**
     * Skips the whole upload chain and commits the bean as it stands. Any local paths still held
     * in the bean are not uploaded, and the auth string is used only by commitInfo.
     */
    public void editOnlyMainImages(String auth, OrgInfoBean.InfoBean bean, Callback callback){
        commitInfo(auth,bean,callback);
    }

    /**
     * Only the first pending upload is started here. Each upload's response handler picks the
     * following step. The order is logo, ad wall, course, student, org, charge, main images, then
     * commit. An image list counts as pending only when judgeAllImageIsNet reports it is not
     * entirely network images.
     */
    public void editOrgInfo(String auth, OrgInfoBean.InfoBean bean, IUpLoadLogoListener listener, Callback callback){
        // The logo step is the only one that gets the listener and the only one checked for
        // emptiness alone. The other branches also require judgeAllImageIsNet to be false.
        if(!TextUtils.isEmpty(bean.localLogoPath)){
            upLoadLogo(auth,bean,listener,callback);
        }else if(!TextUtils.isEmpty(bean.newwallpath) && !CommonUtil.judgeAllImageIsNet(bean.newwallpath)){
            upLoadAdWall(auth,bean,callback);
        }else if(!TextUtils.isEmpty(bean.localCoursePath)&&!CommonUtil.judgeAllImageIsNet(bean.localCoursePath)){
            uploadCourseIamge(auth,bean,callback);
        }else if(!TextUtils.isEmpty(bean.localStuPath)&&!CommonUtil.judgeAllImageIsNet(bean.localStuPath)){
            uploadStuImage(auth,bean,callback);
        }else if(!TextUtils.isEmpty(bean.localOrgPath)&&!CommonUtil.judgeAllImageIsNet(bean.localOrgPath)){
            uploadOrgIamge(auth,bean,callback);
        }else if(!TextUtils.isEmpty(bean.localchargePath)&&!CommonUtil.judgeAllImageIsNet(bean.localchargePath)){
            uploadChargeImage(auth,bean,callback);
        }else if(!TextUtils.isEmpty(bean.newMainImages)&&!CommonUtil.judgeAllImageIsNet(bean.newMainImages)){
            uploadMainImages(auth,bean,callback);
        }else{
            commitInfo(auth,bean,callback);
        }
    }



    private void upLoadLogo(final String auth, final OrgInfoBean.InfoBean bean, final IUpLoadLogoListener listener, final Callback callback){
        // The logo is uploaded as a one-element list, so data.urls in the response is expected to
        // hold a single URL.
        List<String> listimgs=new ArrayList<>();
        listimgs.add(bean.localLogoPath);
        UploadFileModelImpl upLoadImgPresenter=new UploadFileModelImpl();
        upLoadImgPresenter.uploadImage("", "01", listimgs, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                // Retrofit returns a null body for an unsuccessful HTTP status. That case is
                // turned into a failure carrying the HTTP message and ends the chain. Unlike
                // onFailure, no toast is shown here.
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                // The listener is optional and is told the new logo URL before the bean is updated
                // and before the next step starts.
                if(listener!=null){
                    listener.onLogoUpLoad(data.urls);
                }
                // Clearing the local path means a later editOrgInfo call on the same bean does not
                // upload the logo again.
                bean.localLogoPath=null;
                // The same URL string goes into both logourl and logo, and the short URLs go into
                // logosurl. commitInfo sends logourl and logosurl.
                bean.logourl=data.urls;
                bean.logosurl=data.suourls;
                bean.logo=data.urls;
                // In this handler each following step is chosen only by whether its field is
                // non-empty, and judgeAllImageIsNet is not called.
                if(!TextUtils.isEmpty(bean.localWallPath)){
                    upLoadAdWall(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localCoursePath)){
                    uploadCourseIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localStuPath)){
                    uploadStuImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localOrgPath)){
                    uploadOrgIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localchargePath)){
                    uploadChargeImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.newMainImages)){
                    uploadMainImages(auth,bean, callback);
                }else if(!TextUtils.isEmpty(bean.newMainImages)){
                    uploadMainImages(auth,bean, callback);
                }else{
                    commitInfo(auth,bean, callback);
                }
            }

            // On failure a toast with the message is shown and callback receives the failure. The
            // chain stops here.
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });
    }



    private void upLoadAdWall(final String auth, final OrgInfoBean.InfoBean bean,final Callback callback) {
        // The comma-separated path string becomes one list entry per image. For example,
        // "a.jpg,b.jpg" gives two entries, and the order is kept.
        String[] array= bean.newwallpath.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("", "05", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                String urls=data.urls;
                String[] urlarray=urls.split(",");
                String oldwallpath=bean.advertisingwall;
                String[] oldwallarray=oldwallpath.split(",");
                // The merge rule used by every step: an empty target is replaced by the new URLs,
                // and otherwise the new URLs are appended after a comma. For example,
                // advertisingwall "u1" plus data.urls "u2,u3" gives "u1,u2,u3". The short URLs are
                // merged the same way into advertisingwallsurl.
                bean.advertisingwall=TextUtils.isEmpty(bean.advertisingwall)?data.urls:
                        bean.advertisingwall.concat(",").concat(data.urls);
                bean.advertisingwallsurl=TextUtils.isEmpty(bean.advertisingwallsurl)?data.suourls:
                        bean.advertisingwallsurl.concat(",").concat(data.suourls);

                // After the wall step, the chain continues with course, stu, org or charge, otherwise
                // it commits.
                if(!TextUtils.isEmpty(bean.localCoursePath)){
                    uploadCourseIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localStuPath)){
                    uploadStuImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localOrgPath)){
                    uploadOrgIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localchargePath)){
                    uploadChargeImage(auth,bean,callback);
                }else{
                    commitInfo(auth,bean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });

    }

    /**
     * Uploads the paths in newintropath and appends the returned URLs to rbiintroductionpicurl.
     * The chain then continues with charge images, then main images, and otherwise commits.
     */
    private void uploadOrgIamge(final String auth, final OrgInfoBean.InfoBean bean, final Callback callback) {
        String[] array= bean.newintropath.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("03", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                // Only data.urls is used in this step, and the short URLs from the response are
                // not stored.
                bean.rbiintroductionpicurl=TextUtils.isEmpty(bean.rbiintroductionpicurl)?data.urls:
                        bean.rbiintroductionpicurl.concat(",").concat(data.urls);
                if(!TextUtils.isEmpty(bean.localchargePath)){
                    uploadChargeImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.newMainImages)){
                    uploadMainImages(auth,bean, callback);
                }else{
                    commitInfo(auth,bean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });
    }

    /**
     * Uploads the paths in newstupath and appends the result to rbistuintroductinopicurl. The next
     * step is org images, then charge images, and otherwise commit.
     */
    private void uploadStuImage(final String auth, final OrgInfoBean.InfoBean bean, final Callback callback) {
        String[] array= bean.newstupath.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("05", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                bean.rbistuintroductinopicurl=TextUtils.isEmpty(bean.rbistuintroductinopicurl)?data.urls:
                        bean.rbistuintroductinopicurl.concat(",").concat(data.urls);
                if(!TextUtils.isEmpty(bean.localOrgPath)){
                    uploadOrgIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localchargePath)){
                    uploadChargeImage(auth,bean,callback);
                }else{
                    commitInfo(auth,bean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });
    }

    /**
     * Uploads the paths in newchargepath and appends the URLs to rbitollintroductionpicurl. After
     * this step only the main images can still be uploaded before the commit.
     */
    private void uploadChargeImage(final String auth, final OrgInfoBean.InfoBean bean, final Callback callback) {
        String[] array= bean.newchargepath.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                bean.rbitollintroductionpicurl=
                        TextUtils.isEmpty(bean.rbitollintroductionpicurl)?data.urls:
                                bean.rbitollintroductionpicurl.concat(",").concat(data.urls);
                if(!TextUtils.isEmpty(bean.newMainImages)){
                    uploadMainImages(auth,bean, callback);
                }else{
                    commitInfo(auth,bean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });

    }

    /**
     * Course images are appended to rbicourseintroductionpicurl. The chain then goes to stu, org,
     * charge, main images or commit.
     */
    private void uploadCourseIamge(final String auth, final OrgInfoBean.InfoBean bean, final Callback callback) {

        // Same split as the other steps. For example, newcoursepath "c1.jpg,c2.jpg,c3.jpg" gives a
        // three-entry list in one upload call.
        String[] array= bean.newcoursepath.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("06", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                bean.rbicourseintroductionpicurl=
                        TextUtils.isEmpty(bean.rbicourseintroductionpicurl)?data.urls:
                                bean.rbicourseintroductionpicurl.concat(",").concat(data.urls);
                if(!TextUtils.isEmpty(bean.localStuPath)){
                    uploadStuImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localOrgPath)){
                    uploadOrgIamge(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.localchargePath)){
                    uploadChargeImage(auth,bean,callback);
                }else if(!TextUtils.isEmpty(bean.newMainImages)){
                    uploadMainImages(auth,bean, callback);
                }else{
                    commitInfo(auth,bean,callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });

    }

    /**
     * Main images are the final upload step: after a successful upload it always calls commitInfo
     * and never starts another upload.
     */
    private void uploadMainImages(final String auth, final OrgInfoBean.InfoBean bean, final Callback callback) {

        String[] array= bean.newMainImages.split(",");
        List<String> list=new ArrayList<>();
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        new UploadFileModelImpl().uploadImage("02", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap data= response.body();
                if(data==null){
                    callback.onFailure(call,new Throwable(response.message()));
                    return;
                }
                // Both full and short URLs are appended, to slidepicurl and slidepicsurl
                // respectively, following the same empty-or-append rule as the other steps.
                bean.slidepicurl=
                        TextUtils.isEmpty(bean.slidepicurl)?data.urls:
                                bean.slidepicurl.concat(",").concat(data.urls);
                bean.slidepicsurl=
                        TextUtils.isEmpty(bean.slidepicsurl)?data.suourls:
                                bean.slidepicsurl.concat(",").concat(data.suourls);
                // Clearing newMainImages before the commit means a repeated editOrgInfo or step
                // handler on this bean will not upload the same main images again.
                bean.newMainImages=null;
                commitInfo(auth,bean,callback);

            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(),t.getMessage());
                callback.onFailure(call,t);
            }
        });
    }

    /**
     * Sends every field of the bean in one editOrgInfoNew request and enqueues it with the
     * caller's callback, so that callback's onResponse is the single completion signal for the
     * whole chain. The auth string is passed as given, and the auth id is read separately from
     * UserRepository.
     */
    private void commitInfo(final String auth, final OrgInfoBean.InfoBean bean, Callback callback) {

        // The arguments are positional and nearly all are Strings, so their order must match the
        // parameter order of OrgInfoApi.editOrgInfoNew exactly. Swapping two of them still
        // compiles but sends values under the wrong fields.
        service.editOrgInfoNew(bean.identificationtype,bean.orgid,auth,bean.comid,bean.logourl,bean.logosurl,
                bean.oname,bean.rbiprovince,bean.rbicity,bean.district,bean.gps,bean.otype,
                bean.phone,bean.address,bean.advertisingwall,bean.advertisingwallsurl,
                bean.introduction,bean.rbicourseintroductionpicurl,bean.rbitollintroductionpicurl,
                bean.rbiteaintroductionpicurl,bean.rbiintroductionpicurl,bean.tag,bean.courseintroduction,
                bean.tollintroduction,bean.names,bean.walldescribe,bean.qqid,bean.wsid,UserRepository.getInstance().getAuthId(),bean.rbiintroductionpicurldesc,
                bean.rbicourseintroductionpicurldesc,bean.rbiteaintroductionpicurldesc,bean.rbitollintroductionpicurldesc,
                bean.slogan,bean.rbistuintroduction,bean.rbistuintroductinopicurl,bean.rbistuintroductionpicurldesc,
                bean.video,bean.rbiintroductionvideo,bean.rbicourseintroductionvideo,bean.rbistuintroductionvideo,
                bean.rbitollintroductionvideo,bean.slidepicurl,bean.slidepicsurl,bean.slidevideo,bean.slidedesc
                ).enqueue(callback);

    }


}
