/*
 * Submits a follow-up record for an enrolled student, and also handles deleting a student and
 * looking up follow persons. allocateFillRecord takes the view's bean and first uploads any picked
 * images. It writes the returned URLs into the bean's content and then builds the parameter map
 * that goes to the model; when there are no images it commits straight away. One progress HUD is
 * shared by all operations, and whether it is still showing decides if the commit runs after an
 * upload. The matching setView overload must be called before any operation, because every
 * callback dereferences mView or statusView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RetrofitMultipleFilesCallBack;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AllocateFillRecordPresenter implements AllocateFillRecordContact.Presenter {
    /**
     * Shared by upload, commit and delete; only its label changes between stages, so a second
     * operation started meanwhile reuses the same dialog.
     */
    private KProgressHUD progressHUD;
    /**
     * Cast to Activity in the upload callbacks, so it must be an Activity whenever images are
     * submitted.
     */
    private Context context;
    private EnrollManageModel model;
    private AllocateFillRecordContact.View mView;
    private AllocateFillRecordContact.UpdateStuStatusView statusView;
    /**
     * Captured at the start of each submission; the upload step changes this same object, so the
     * view's own bean ends up carrying the image URLs.
     */
    private AllocateFillRecordCommitBean mCommitBean;

    public AllocateFillRecordPresenter(Context context){
        this.context = context;
        model = new EnrollManageModelImpl();
        progressHUD = HUDUtils.create(context);
    }

    @Override
    public void allocateFillRecord() {
        // Shown before branching, so uploadFileSuccessCommitData's isShowing check passes unless
        // something dismisses it during the upload.
        progressHUD.show();
        mCommitBean = mView.getCommitBean();
        // getImgList must not return null; it is called once for the size check and again for the
        // upload.
        if (mView.getImgList().size() > 0){
            uploadFile(mView.getImgList());
        }else {
            commitData();
        }
    }

    private void commitData() {
        progressHUD.setLabel("正在提交");
        Map<String , String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // A HashMap accepts null values, so an unset student id or follow uid is still put under
        // its key.
        map.put("enrstuid",mCommitBean.getStuId());
        if (!TextUtils.isEmpty(mCommitBean.getStuStatus())){
            map.put("studentstatus",mCommitBean.getStuStatus());
        }
        // An empty bean orgid falls back to the current organisation id, so the request always
        // carries an orgid entry.
        if (!TextUtils.isEmpty(mCommitBean.getOrgid())){
            map.put("orgid",mCommitBean.getOrgid());
        }else{
            map.put("orgid", UserRepository.getInstance().getCurrentOId());
        }
        map.put("followuid",mCommitBean.getFollowUid());
        if (!TextUtils.isEmpty(mCommitBean.getPriority())){
            map.put("priority", StringUtils.handleString(mCommitBean.getPriority()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getFollowTime())){
            map.put("followtime",StringUtils.handleString(mCommitBean.getFollowTime()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getFollowMethod())){
            map.put("followmode",StringUtils.handleString(mCommitBean.getFollowMethod()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getAuditionTime())){
            map.put("trytime",StringUtils.handleString(mCommitBean.getAuditionTime()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getAuditionCourseId())){
            map.put("trycilid",StringUtils.handleString(mCommitBean.getAuditionCourseId()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getAuditionCourse())){
            map.put("tryclaname",StringUtils.handleString(mCommitBean.getAuditionCourse()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getSignUpTime())){
            map.put("signuptime",StringUtils.handleString(mCommitBean.getSignUpTime()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getSignUpCourseId())){
            map.put("signupcilid",StringUtils.handleString(mCommitBean.getSignUpCourseId()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getSignUpCourse())){
            map.put("signupclaname",StringUtils.handleString(mCommitBean.getSignUpCourse()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getPayMoney())){
            map.put("signupmoney",StringUtils.handleString(mCommitBean.getPayMoney()));
        }
        if (!TextUtils.isEmpty(mCommitBean.getBelongUid())){
            map.put("belonguid",StringUtils.handleString(mCommitBean.getBelongUid()));
        }

        // Always sent. When no content was ever set, getContent supplies an empty object and Gson,
        // which skips null fields by default, encodes it as {}.
        map.put("content",new Gson().toJson(mCommitBean.getContent()));
        map.put("nextfollowtime", StringUtils.handleString(mCommitBean.getNextFollowTime()));
        if (!TextUtils.isEmpty(mCommitBean.getTips()))map.put("tips",StringUtils.handleString(mCommitBean.getTips()));

        if (!StringUtils.isEmptyString(mCommitBean.getSystemstu())){
            map.put("systemstu",mCommitBean.getSystemstu());
        }
        // Each result path dismisses the HUD before notifying the view; on a failed response the
        // server's errmsg is forwarded.
        model.allocateFillRecord(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String s) {
                progressHUD.dismiss();
                mView.onFailAllocate(s);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                progressHUD.dismiss();
                if (responseData.isSucceed()){
                    mView.onSuccessAllocate();
                }else {
                    mView.onFailAllocate(responseData.errmsg);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(List<String> imgList) {
        progressHUD.setLabel("正在上传图片");
        // The whole list goes up in one multi-file request; the leading literal arguments are
        // passed through unchanged.
        new UploadFileModelImpl().uploadImage("19","05",1,imgList, new RetrofitMultipleFilesCallBack<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                // When the screen is gone, the method returns without dismissing the HUD or
                // calling the view.
                if (context == null || ((Activity)context).isFinishing())return;
                progressHUD.dismiss();
                mView.uploadImageFail(t.toString());
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (context == null || ((Activity)context).isFinishing())return;
                final UploadImageBeanMap body = response.body();
                // A null body dismisses the HUD and notifies the view.
                if (body != null){
                    if (body.isSucceed()){
                        // The comma-separated urls string is split into a list here and joined
                        // back with commas before storing, so "a,b" is stored as "a,b".
                        uploadFileSuccessCommitData(CommonUtil.stringToList(body.urls,","));
                    }else {
                        progressHUD.dismiss();
                        // Unlike the other failure paths, this one shows a toast and does not call
                        // the view.
                        ToastUtil.toastCenter(context,"图片上传失败!");
                    }
                }else {
                    progressHUD.dismiss();
                    mView.uploadImageFail(response.message());
                }
            }

            @Override
            public void onProgress(int i, int total, long singleLoading, long totalLoading) {
                // Only delegates to the base callback; no progress is shown in the HUD.
                super.onProgress(i, total, singleLoading, totalLoading);
            }
        });
    }

    private void uploadFileSuccessCommitData(List<String> strings) {
        // If the HUD was dismissed during the upload, the record is not committed.
        if (!progressHUD.isShowing())return;
        mCommitBean.getContent().setImageUrl(CommonUtil.listToString(strings,","));
        commitData();
    }

    @Override
    public void deleteEnrollStu(String id,String delReason) {
        // Sets the label before showing the HUD, the reverse of allocateFillRecord, which shows
        // first and relabels in commitData.
        progressHUD.setLabel("正在删除");
        progressHUD.show();
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("id",id);
        params.put("delreason",delReason);
        // Results go to statusView, so the UpdateStuStatusView overload of setView must have been
        // called first.
        model.deleteEnrollStu(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String s) {
                progressHUD.dismiss();
                statusView.onFailDelete(s);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                progressHUD.dismiss();
                if (responseData.isSucceed()){
                    statusView.onSuccessDelete();
                }else {
                    statusView.onFailDelete(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getFollowPersonList(final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("name", name);
        model.findFollowPeopleList(params, new CommonCallback<FollowPeopleBean>() {
            @Override
            public void onError(String s) {
                mView.onFailFollowPerson(s);
            }

            @Override
            public void onSuccess(FollowPeopleBean followPeopleBean) {
                if (followPeopleBean.isSucceed()){
                    // The search flag is derived from the query, not the response: a null or empty
                    // name gives false, and "Li" gives true.
                    mView.onSuccessFollowPerson(followPeopleBean.getList(),!TextUtils.isEmpty(name));
                }else {
                    mView.onFailFollowPerson(followPeopleBean.errmsg);
                }
            }
        });
    }

    /**
     * If one object implements both view interfaces, calls to setView are ambiguous at compile
     * time and need a cast to pick an overload.
     */
    public void setView(AllocateFillRecordContact.View mView){
        this.mView = mView;
    }

    public void setView(AllocateFillRecordContact.UpdateStuStatusView statusView){
        this.statusView = statusView;
    }
}
