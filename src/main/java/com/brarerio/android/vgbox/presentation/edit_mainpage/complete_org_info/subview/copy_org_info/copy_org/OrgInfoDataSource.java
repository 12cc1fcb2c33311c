/*
 * Saves an organization's edited profile in two phases. First it uploads any locally picked image
 * groups through UploadFileModelImpl, one group at a time. Then it sends the whole InfoBean
 * through OrgInfoApi.editOrgInfoNew. Each upload runs asynchronously, and its success handler
 * merges the returned URLs into the same InfoBean before testing the bean's path fields to choose
 * the next step. Control therefore moves along a chain of callbacks, and the caller's single
 * Callback receives either the commit result or the first failure. getOrgInfo, importOrgByRbiid
 * and setOrgHidden are one-shot requests; the first two also attach the current auth id from
 * UserRepository.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.HideOrgApi;
import com.brarerio.android.vgbox.api.OrgInfoApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgInfoDataSource {

    private File[] logoFiles = null;
    private File[] adsFiles = null;
    private File[] courseFile = null;
    private File[] chargeFile = null;
    private File[] orgFile = null;
    private File[] stuFile = null;
    private File[] mainFile = null;
    private UploadApi upservice;
    private OrgInfoApi service;
    private HideOrgApi hideorgservice;

    /**
     * Builds the three API proxies through RequestUtils.createService, so every request method can
     * use them without further setup.
     */
    public OrgInfoDataSource() {
        upservice = RequestUtils.createService(UploadApi.class);
        service = RequestUtils.createService(OrgInfoApi.class);
        hideorgservice = RequestUtils.createService(HideOrgApi.class);
    }

    /**
     * Final step of every edit. It passes each InfoBean field in order to editOrgInfoNew, takes
     * orgCode from the argument rather than the bean, and reads the auth id from UserRepository
     * when the call is made. It has to run after the uploads, because logourl, advertisingwall and
     * the picture-URL fields are filled in by them. The request is enqueued, so the caller learns
     * the outcome only through the callback.
     */
    private void commitInfo(String orgCode, OrgInfoBean.InfoBean infoBean, Callback callback) {
        service.editOrgInfoNew(infoBean.identificationtype, infoBean.orgid, orgCode, infoBean.comid, infoBean.logourl, infoBean.logosurl,
                infoBean.oname, infoBean.rbiprovince, infoBean.rbicity, infoBean.district, infoBean.gps, infoBean.otype, infoBean.phone,
                infoBean.address, infoBean.advertisingwall, infoBean.advertisingwallsurl, infoBean.introduction, infoBean.rbicourseintroductionpicurl,
                infoBean.rbitollintroductionpicurl, infoBean.rbiteaintroductionpicurl, infoBean.rbiintroductionpicurl,
                infoBean.tag, infoBean.courseintroduction, infoBean.tollintroduction, infoBean.names, infoBean.walldescribe, infoBean.qqid,
                infoBean.wsid, UserRepository.getInstance().getAuthId(), infoBean.rbiintroductionpicurldesc, infoBean.rbicourseintroductionpicurldesc,
                infoBean.rbiteaintroductionpicurldesc, infoBean.rbitollintroductionpicurldesc, infoBean.slogan,infoBean.rbistuintroduction,
                infoBean.rbistuintroductinopicurl,infoBean.rbistuintroductionpicurldesc,
                infoBean.video , infoBean.rbiintroductionvideo, infoBean.rbicourseintroductionvideo,
                infoBean.rbistuintroductionvideo, infoBean.rbitollintroductionvideo,
                infoBean.slidepicurl, infoBean.slidepicsurl, infoBean.slidevideo,infoBean.slidedesc)
                .enqueue(callback);
    }

    /**
     * Uploads the advertising-wall images listed in newwallpath, merges the returned URLs into
     * advertisingwall and advertisingwallsurl, then moves on to the next pending step.
     */
    private void upLoadAdWall(final String orgCode,
                             final OrgInfoBean.InfoBean infoBean,
                             final Callback callback) {

        // newwallpath holds comma-separated paths, so "a.jpg,b.jpg" becomes two list entries; an
        // empty string would still give one empty entry.
        String[] paths = infoBean.newwallpath.split(",");

        List<String> list = new ArrayList<>();

        for (String path : paths) {
            list.add(path);
        }
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("","01",list , new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap bean = response.body();
                // A response with no body, as Retrofit returns for an error status, is turned into
                // a failure carrying the HTTP message. This goes straight to the caller without a
                // toast and stops the chain before any commit.
                if (bean == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                String[] urls = bean.urls.split(",");
                String[] surlArr = infoBean.advertisingwall.split(",");
                // URLs are appended rather than replaced. If advertisingwall is "u1" and the
                // upload returns "u2,u3", the field becomes "u1,u2,u3"; if it is empty, it simply
                // takes the returned list. The thumbnail field advertisingwallsurl is merged the
                // same way from suourls.
                infoBean.advertisingwall = TextUtils.isEmpty(infoBean.advertisingwall) ? bean.urls : infoBean.advertisingwall.concat(",").concat(bean.urls);

                infoBean.advertisingwallsurl = TextUtils.isEmpty(infoBean.advertisingwallsurl) ? bean.suourls : infoBean.advertisingwallsurl.concat(",").concat(bean.suourls);

                // The remaining steps follow the chain order course, stu, org, charge, and the
                // first one with a non-empty local path runs. If none has a path, the bean is
                // committed directly.
                if(!TextUtils.isEmpty(infoBean.localCoursePath)){
                    uploadCourseIamge(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localStuPath)){
                    uploadStuImage(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localOrgPath)){
                    uploadOrgIamge(orgCode, infoBean, callback);
                }
                else if(!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(orgCode,infoBean,callback);
                }
                else {
                    commitInfo(orgCode,infoBean,callback);
                }

            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // On failure a toast is shown and the caller's callback receives the failure, so
                // the chain stops and nothing is committed. Every upload step behaves this way.
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t); }
        });
    }

    /**
     * Uploads the single logo at localLogoPath, stores the result in the bean and hands control to
     * the next pending step. The listener may be null.
     */
    private void upLoadLogo(final String orgCode,
                                final OrgInfoBean.InfoBean infoBean,
                                final IUpLoadLogoListener listener,
                                final Callback callback) {

        List<String> list = new ArrayList<>();
        list.add(infoBean.localLogoPath);
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("28","01",list,new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                UploadImageBeanMap bean = response.body();
                if (bean == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The listener gets the new logo URL as soon as this upload succeeds, before the
                // later steps or the commit have run. It is therefore notified even if a later
                // step fails.
                if(listener!=null){
                    listener.onLogoUpLoad(bean.urls);
                }
                // logourl and logo both receive the uploaded URL list, and logosurl receives the
                // thumbnail list. Of these, commitInfo sends only logourl and logosurl.
                infoBean.logourl = bean.urls;
                infoBean.logosurl = bean.suourls;
                infoBean.logo = bean.urls;
                // Only the logo step checks for the wall step, and it uses localWallPath to
                // decide. The branches after it follow the same order as editOrgInfo.
                if(!TextUtils.isEmpty(infoBean.localWallPath)){
                    upLoadAdWall(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localCoursePath)){
                    uploadCourseIamge(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localStuPath)){
                    uploadStuImage(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localOrgPath)){
                    uploadOrgIamge(orgCode, infoBean, callback);
                }
                else if(!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(orgCode,infoBean,callback);
                }
                else {
                    commitInfo(orgCode,infoBean,callback);
                }

            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t);}
        });
    }

    /**
     * Last upload step: uploads the files listed in newchargepath and always ends with a commit,
     * whatever other paths are set.
     */
    private void uploadChargeImage(final String orgCode, final OrgInfoBean.InfoBean infoBean, final Callback callback) {

        String[] paths = infoBean.newchargepath.split(",");
        List<String> list = new ArrayList<>();

        for (String path : paths) {
            list.add(path);
        }
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("","01",list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                if (response.body() == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Uses the same comma-joined merge as the wall step, so "t1" plus "t2" gives
                // "t1,t2". Unlike the wall and logo steps, it stores no thumbnail URLs for this
                // group.
                infoBean.rbitollintroductionpicurl = TextUtils.isEmpty(infoBean.rbitollintroductionpicurl) ? response.body().urls : infoBean.rbitollintroductionpicurl.concat(",").concat(response.body().urls);

                commitInfo(orgCode, infoBean, callback);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * Uploads the files listed in newcoursepath. It is reached from editOrgInfo, the logo step or
     * the wall step.
     */
    private void uploadCourseIamge(final String orgCode, final OrgInfoBean.InfoBean infoBean, final Callback callback) {

        String[] paths = infoBean.newcoursepath.split(",");
        List<String> list = new ArrayList<>();

        for (String path : paths) {
            list.add(path);
        }

        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("05","01",list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                if (response.body() == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Course results go into rbicourseintroductionpicurl, the field commitInfo sends
                // as the course introduction pictures.
                infoBean.rbicourseintroductionpicurl = TextUtils.isEmpty(infoBean.rbicourseintroductionpicurl) ? response.body().urls
                        : infoBean.rbicourseintroductionpicurl.concat(",").concat(response.body().urls);
                // After course comes stu, then org, then charge; if none of them has a path, the
                // bean is committed.
                if(!TextUtils.isEmpty(infoBean.localStuPath)){
                    uploadStuImage(orgCode, infoBean, callback);
                }else if(!TextUtils.isEmpty(infoBean.localOrgPath)){
                    uploadOrgIamge(orgCode, infoBean, callback);
                }
                else if(!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(orgCode,infoBean,callback);
                }
                else {
                    commitInfo(orgCode,infoBean,callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t);
               }
        });
    }

    /**
     * Uploads the files listed in newintropath and merges the returned URLs into
     * rbiintroductionpicurl with the same append rule as the other steps.
     */
    private void uploadOrgIamge(final String orgCode, final OrgInfoBean.InfoBean infoBean, final Callback callback) {

        String[] paths = infoBean.newintropath.split(",");
        List<String> list = new ArrayList<>();

        for (String path : paths) {
            list.add(path);
        }
        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("03","01",list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                if (response.body() == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                infoBean.rbiintroductionpicurl = TextUtils.isEmpty(infoBean.rbiintroductionpicurl) ? response.body().urls : infoBean.rbiintroductionpicurl.concat(",").concat(response.body().urls);

                // Only the charge step can follow this one, so the chain either continues there or
                // commits.
                if(!TextUtils.isEmpty(infoBean.localchargePath)){
                    uploadChargeImage(orgCode,infoBean,callback);
                }
                else {
                    commitInfo(orgCode,infoBean,callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t);
                }
        });
    }

    /**
     * Uploads the files listed in newstupath, using the same first argument as the course upload.
     * The returned URLs are merged into rbistuintroductinopicurl, which commitInfo sends next to
     * rbistuintroduction.
     */
    private void uploadStuImage(final String orgCode, final OrgInfoBean.InfoBean infoBean, final Callback callback) {

        String[] paths = infoBean.newstupath.split(",");
        List<String> list = new ArrayList<>();

        for (String path : paths) {
            list.add(path);
        }

        UploadFileModelImpl fileModel = new UploadFileModelImpl();
        fileModel.uploadImage("05", "01", list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                if (response.body() == null) {
                    callback.onFailure(call, new Throwable(response.message()));
                    return;
                }
                infoBean.rbistuintroductinopicurl = TextUtils.isEmpty(infoBean.rbistuintroductinopicurl) ? response.body().urls : infoBean.rbistuintroductinopicurl.concat(",").concat(response.body().urls);


                // After stu comes org, then charge; if neither has a path, the bean is committed.
                if (!TextUtils.isEmpty(infoBean.localOrgPath)) {
                    uploadOrgIamge(orgCode, infoBean, callback);
                } else if (!TextUtils.isEmpty(infoBean.localchargePath)) {
                    uploadChargeImage(orgCode, infoBean, callback);
                } else {
                    commitInfo(orgCode, infoBean, callback);
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                callback.onFailure(call, t);
            }
        });
    }
    /**
     * Starts an upload chain whose fixed order is logo, wall, course, stu, org, charge, then
     * commitInfo; a step whose files are absent is skipped. infoBean is mutated in place by each step, so the caller
     * should not reuse it until the callback fires.
     */
    public void editOrgInfo(final String orgCode, final OrgInfoBean.InfoBean infoBean, final IUpLoadLogoListener listener, final Callback callback){

        // The logo branch needs only a non-empty localLogoPath. Every other branch here also needs
        // CommonUtil.judgeAllImageIsNet to return false for its path; a group for which it returns
        // true is skipped, and the next branch is tried.
        if (!TextUtils.isEmpty(infoBean.localLogoPath)) {
            upLoadLogo(orgCode, infoBean, listener, callback);
        } else if (!TextUtils.isEmpty(infoBean.newwallpath) &&
                !CommonUtil.judgeAllImageIsNet(infoBean.newwallpath)) {
            upLoadAdWall(orgCode, infoBean, callback);
        } else if (!TextUtils.isEmpty(infoBean.localCoursePath) &&
                !CommonUtil.judgeAllImageIsNet(infoBean.localCoursePath)) {
            uploadCourseIamge(orgCode, infoBean, callback);
        }else if(!TextUtils.isEmpty(infoBean.localStuPath) &&
                !CommonUtil.judgeAllImageIsNet(infoBean.localStuPath)){
            uploadStuImage(orgCode,infoBean,callback);
        } else if (!TextUtils.isEmpty(infoBean.localOrgPath) &&
                !CommonUtil.judgeAllImageIsNet(infoBean.localOrgPath)) {
            uploadOrgIamge(orgCode, infoBean, callback);
        } else if (!TextUtils.isEmpty(infoBean.localchargePath) &&
                !CommonUtil.judgeAllImageIsNet(infoBean.localchargePath)) {
            uploadChargeImage(orgCode, infoBean, callback);
        }
        else {
            // With no uploads to run, the bean is sent at once, using the same commit that ends
            // every upload chain.
            commitInfo(orgCode, infoBean, callback);
        }
    }


    /**
     * Asks for the organization with the given rbiid under the current auth id. The raw Callback
     * receives whatever body OrgInfoApi declares for this call.
     */
    public void getOrgInfo(String rbiid, Callback callback) {
        service.getOrgInfo(rbiid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    /**
     * Sends the auth id first, then rbiid1, rbiid2 and rbiid in the order given; the response is
     * typed as EditOrgReponseBean.
     */
    public void importOrgByRbiid(String rbiid1, String rbiid2, String rbiid, Callback<EditOrgReponseBean> callback) {
        service.importOrgByRbiid(UserRepository.getInstance().getAuthId(), rbiid1, rbiid2, rbiid).enqueue(callback);
    }
    /**
     * Passes state, rbiid and orgid to HideOrgApi. Unlike the other requests in this class, it
     * attaches no auth id.
     */
    public void setOrgHidden(String state, String rbiid, String orgid, Callback callback) {
        hideorgservice.setOrgHidden(state, rbiid, orgid).enqueue(callback);
    }
}
