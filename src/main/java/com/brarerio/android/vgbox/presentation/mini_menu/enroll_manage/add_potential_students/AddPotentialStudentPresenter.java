/*
 * Runs the add and edit flows for a potential student. It reads the form from the view, uploads
 * any local images, posts the fields to the enroll model and reports the result back to the view.
 * When images are present, a worker thread splits them into remote URLs and local paths, recording
 * each local path's slot. It then hands the local list to a Handler, which starts the upload. The
 * uploaded URLs are written back into those slots and joined into the content's image URL, and the
 * commit named by commoitType is sent; the progress HUD shown at the start of each flow must still
 * be showing for that commit to happen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * setView must be called before any presenter method, since each of them uses mView.
 */
public class AddPotentialStudentPresenter implements AddPotentialStudentContact.Presenter {

    /**
     * Used for HUD creation, toasts and finishing checks; the upload callbacks cast it to
     * Activity, so it must be one.
     */
    private Context context;
    private AddPotentialStudentContact.View mView;
    private EnrollManageModel model;
    private KProgressHUD progressHUD;

    /**
     * Values of commoitType; uploadFileSuccessCommitData compares against them to choose between
     * commitStuData and commitEditStuData.
     */
    private String ADD_TYPE ="01";
    private String EDIT_TYPE="02";


    /**
     * Snapshot taken from the view at the start of each flow; the worker thread, the upload
     * callbacks and both commit methods read it.
     */
    private PotentialStudentCommitBean mCommitBean;
    /**
     * True from the start of an upload until a callback or the commit step clears it; the add and
     * edit entry points check it before interrupting a live worker.
     */
    private boolean isUploading;
    Handler uploadHandler;
    /**
     * Final image list in display order: remote URLs keep their index, and local images hold an
     * empty placeholder until their uploaded URL replaces it.
     */
    private List<String> picList;
    /**
     * Index in the combined image list (WeChat image first when local) of each local image, in the
     * same order as the paths sent to upload.
     */
    private List<Integer> localImgPosition;
    private HandleImageThread handleImageThread;
    /**
     * True when the WeChat image is a local path and so takes index 0 of both the upload list and
     * the returned URLs.
     */
    private boolean isWechatImg;

    private String commoitType;

    public AddPotentialStudentPresenter(Context context) {
        this.context = context;
        model = new EnrollManageModelImpl();
        progressHUD = HUDUtils.create(context,"正在添加");
        picList = new ArrayList<>();
        localImgPosition = new ArrayList<>();

        // Built on the constructing thread's Looper; the worker posts its list of local paths
        // here, so the upload starts on that thread.
        uploadHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                uploadFile((List<String>) msg.obj);
            }
        };
    }

    /**
     * 提交编辑数据
     */
    private void commitEditStuData() {
        progressHUD.setLabel("正在添加");
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Unlike the add request, the edit carries the student id and uid, and sends no entrytype,
        // tips, flg or intention course fields.
        map.put("id",mCommitBean.getStudentId());
        map.put("uid",UserRepository.getInstance().getUid());
        map.put("orgid",UserRepository.getInstance().getCurrentOId());
        map.put("followuid", StringUtils.handleString(mCommitBean.getFollowUid()));
        map.put("priority",StringUtils.handleString(mCommitBean.getPriority()));
        //状态为02或03时不提交studentstatus
        if(!TextUtils.equals("02",mCommitBean.getStuStatus()) && !TextUtils.equals("03",mCommitBean.getStuStatus())){
            map.put("studentstatus",TextUtils.isEmpty(mCommitBean.getFollowUid())?"00":"01");
        }
        map.put("ename",mCommitBean.getStudentName());
        map.put("phone",StringUtils.handleString(mCommitBean.getPhone()));
        map.put("wxnumber", StringUtils.handleString(mCommitBean.getWechat()));
        map.put("wxpicurl", StringUtils.handleString(mCommitBean.getWechatImg()));
        map.put("qqnumber", StringUtils.handleString(mCommitBean.getQQNumber()));
        map.put("age",StringUtils.handleString(mCommitBean.getAge()));
        map.put("agemonth",StringUtils.handleString(mCommitBean.getAgeMon()));
        map.put("sex",StringUtils.handleString(mCommitBean.getGender()));
        map.put("grade",StringUtils.handleString(mCommitBean.getGrade()));
        map.put("school",StringUtils.handleString(mCommitBean.getSchool()));
        map.put("address",StringUtils.handleString(mCommitBean.getAddress()));
        map.put("hobby",StringUtils.handleString(mCommitBean.getInterest()));
        map.put("customcontent",StringUtils.handleString(mCommitBean.getCustomcontent()));
        map.put("origin",StringUtils.handleString(mCommitBean.getComeFrom()));
        map.put("ciltype",StringUtils.handleString(mCommitBean.getCiltype()));
        // The content object, including any image URL set after upload, is serialized to JSON and
        // sent as remarks.
        map.put("remarks", new Gson().toJson(mCommitBean.getContent()));

        model.editEnrollStu(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                // The HUD is dismissed on every outcome before the view is told.
                progressHUD.dismiss();
                mView.onFailEdit(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                progressHUD.dismiss();
                if(responseData.isSucceed()) {
                    mView.onSuccessEdit();
                }else{
                    mView.onFailEdit(responseData.errmsg);
                }
            }
        });
    }

    /**
     * 开始提交
     */
    private void commitStuData(){
        progressHUD.setLabel("正在添加");
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid",UserRepository.getInstance().getCurrentOId());
        map.put("entrytype","01");
        map.put("followuid", StringUtils.handleString(mCommitBean.getFollowUid()));
        map.put("priority",StringUtils.handleString(mCommitBean.getPriority()));
        // studentstatus is "00" when no follow-up user is set and "01" otherwise; the add request
        // always sends it.
        map.put("studentstatus",TextUtils.isEmpty(mCommitBean.getFollowUid())?"00":"01");
        map.put("ename",mCommitBean.getStudentName());
        map.put("phone",StringUtils.handleString(mCommitBean.getPhone()));
        map.put("wxnumber", StringUtils.handleString(mCommitBean.getWechat()));
        map.put("wxpicurl", StringUtils.handleString(mCommitBean.getWechatImg()));
        map.put("qqnumber", StringUtils.handleString(mCommitBean.getQQNumber()));
        map.put("age",StringUtils.handleString(mCommitBean.getAge()));
        map.put("agemonth",StringUtils.handleString(mCommitBean.getAgeMon()));
        map.put("sex",StringUtils.handleString(mCommitBean.getGender()));
        map.put("grade",StringUtils.handleString(mCommitBean.getGrade()));
        map.put("school",StringUtils.handleString(mCommitBean.getSchool()));
        map.put("address",StringUtils.handleString(mCommitBean.getAddress()));
        map.put("hobby",StringUtils.handleString(mCommitBean.getInterest()));
        map.put("customcontent",StringUtils.handleString(mCommitBean.getCustomcontent()));
        map.put("origin",StringUtils.handleString(mCommitBean.getComeFrom()));
        map.put("ciltype",StringUtils.handleString(mCommitBean.getCiltype()));
        map.put("remarks", new Gson().toJson(mCommitBean.getContent()));
        map.put("tips",StringUtils.handleString(mCommitBean.getTips()));
        map.put("flg",mView.getFlg());

        //有意向课程时一并提交
        if(!TextUtils.isEmpty(mCommitBean.getIntentionCourseId())){
            map.put("trycilid",StringUtils.handleString(mCommitBean.getIntentionCourseId()));
        }
        if(!TextUtils.isEmpty(mCommitBean.getIntentionCourse())){
            map.put("tryclaname",StringUtils.handleString(mCommitBean.getIntentionCourse()));
        }

        model.addPotentialStudent(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                progressHUD.dismiss();
                mView.onFailAdd(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                progressHUD.dismiss();
                if(responseData.isSucceed()) {
                    mView.onSuccessAdd();
                }else{
                    // Status "2" swaps errmsg for a fixed message saying the name or phone number
                    // already exists; other failures pass errmsg through.
                    if(TextUtils.equals(responseData.status,"2")){
                        mView.onFailAdd("该姓名已存在或该电话号码已存在");
                    }else {
                        mView.onFailAdd(responseData.errmsg);
                    }
                }
            }
        });
    }

    private void uploadFile(List<String> picList) {
        // An empty list skips the upload and goes straight to the commit step, so a form whose
        // images are all remote still commits.
        if(picList.size()==0){
            uploadFileSuccessCommitData(picList);
            return;
        }

        progressHUD.setLabel("正在上传图片");
        isUploading=true;

        UploadFileModelImpl model = new UploadFileModelImpl();
        // All local paths go up in one multi-file request; the success body carries the URLs as
        // one comma-separated string.
        model.uploadImage("19", "05", 1, picList,
                new RetrofitMultipleFilesCallBack<UploadImageBeanMap>() {
                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        // The result is dropped when the Activity is gone or finishing, leaving
                        // isUploading and the HUD as they were.
                        if (context == null || ((Activity)context).isFinishing()) {
                            return;
                        }
                        isUploading=false;
                        progressHUD.dismiss();
                        mView.uploadImageFail(t.toString());
                    }

                    @Override
                    public void onProgress(int index, int total, long currentBytes, long totalBytes) {
                        super.onProgress(index, total, currentBytes, totalBytes);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {

                        if (context == null || ((Activity)context).isFinishing()) {
                            return;
                        }
                        isUploading=false;

                        UploadImageBeanMap wrapperBean = response.body();
                        // A null body or an unsuccessful flag dismisses the HUD and shows a toast,
                        // without calling the view.
                        if(wrapperBean==null){
                            progressHUD.dismiss();
                            ToastUtil.toastCenter(context, "图片上传失败!");
                            return;
                        }
                        if (wrapperBean.isSucceed()) {
                            // The split URLs are matched to slots by position, so they must come
                            // back in the order the paths were sent.
                            uploadFileSuccessCommitData(CommonUtil.stringToList(wrapperBean.urls,","));
                        } else {
                            progressHUD.dismiss();
                            ToastUtil.toastCenter(context, "图片上传失败!");
                        }
                    }
                });

    }

    /**
     * Puts uploaded URLs into picList: the i-th URL replaces the placeholder at localImgPosition.get(i).
     */
    private void uploadFileSuccessCommitData(List<String> imgList) {
        isUploading=false;
        // If the HUD was dismissed in the meantime, nothing is committed.
        if(!progressHUD.isShowing()){
            return;
        }
        // Example: a local WeChat path wx and view images [http_a, local_b] give picList ["",
        // http_a, ""] and positions [0, 2]; URLs [u0, u1] set the WeChat image to u0, leave
        // picList [http_a, ""] and positions [2], and the loop writes u1 at 2 - 1 = 1.
        if(isWechatImg){
            mCommitBean.setWechatImg(imgList.get(0));
            imgList.remove(0);
            picList.remove(0);
            localImgPosition.remove(0);
        }
        for(int i=0;i<imgList.size();i++){
            // Subtracting 1 realigns the recorded positions after the WeChat slot has been removed
            // from picList.
            picList.set(localImgPosition.get(i) - (isWechatImg ? 1 : 0),imgList.get(i));
        }
        // Joined with commas, so the content carries every image, remote and uploaded, in display
        // order.
        mCommitBean.getContent().setImageUrl(CommonUtil.listToString(picList, ","));

        if(TextUtils.equals(commoitType,ADD_TYPE)){
            commitStuData();
        }else if(TextUtils.equals(commoitType,EDIT_TYPE)){
            commitEditStuData();
        }

    }


    @Override
    public void addPotentialStu() {
        // The HUD must be shown first: uploadFileSuccessCommitData commits only while it is
        // showing.
        progressHUD.show();
        mCommitBean = mView.getCommitBean();
        commoitType = ADD_TYPE;
        //有图片时开启线程处理上传
        if (!TextUtils.isEmpty(mCommitBean.getWechatImg()) || mView.getImgList().size()>0) {
            // A worker still alive while an upload is marked in progress is interrupted before a
            // new one replaces it.
            if (isUploading) {
                if (handleImageThread != null && handleImageThread.isAlive()) {
                    handleImageThread.interrupt();
                }
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        } else {
            commitStuData();
        }
    }

    @Override
    public void editPotentialStu() {
        progressHUD.show();
        mCommitBean = mView.getCommitBean();
        commoitType = EDIT_TYPE;
        //有图片时开启线程处理上传
        if (!TextUtils.isEmpty(mCommitBean.getWechatImg()) || mView.getImgList().size()>0) {
            if (isUploading) {
                if (handleImageThread != null && handleImageThread.isAlive()) {
                    handleImageThread.interrupt();
                }
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        } else {
            // In this branch the view's list is empty, so the content's image URL is cleared and
            // the edit's remarks carry no images.
            if(mView.getImgList().size()==0){
                mCommitBean.getContent().setImageUrl("");
            }
            commitEditStuData();
        }
    }

    @Override
    public void getFollowPersonList(String keywords) {
        Map<String,String> map = new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());

        map.put("name",keywords);
        model.findFollowPeopleList(map, new CommonCallback<FollowPeopleBean>() {
            @Override
            public void onError(String msg) {
                mView.onFailFollowPerson(msg);
            }

            @Override
            public void onSuccess(FollowPeopleBean optionsSettingsBean) {
                if(optionsSettingsBean.isSucceed()){
                    // searchMode is true when a non-empty keyword was given, so the view can tell
                    // a search result from the full list.
                    mView.onSuccessFollowPerson(optionsSettingsBean.getList(),!TextUtils.isEmpty(keywords));
                }else{
                    mView.onFailFollowPerson(optionsSettingsBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getOptionSettings() {
        // Sent with an empty parameter map; the view receives only the QR-code setting part of the
        // response.
        Map<String,String> map = new HashMap<>();
        model.findQrCodeOptionsSettings(map, new CommonCallback<EnrollOptionsSettingsBean>() {
            @Override
            public void onError(String msg) {
                mView.onSettingsFail(msg);
            }

            @Override
            public void onSuccess(EnrollOptionsSettingsBean optionsSettingsBean) {
                if(optionsSettingsBean.isSucceed()){
                    mView.onSettingsSuccess(optionsSettingsBean.enrStuQrcodeSetting);
                }else{
                    mView.onSettingsFail(optionsSettingsBean.errmsg);
                }
            }
        });
    }

    public void setView(AddPotentialStudentContact.View view){
        this.mView = view;
    }

    /**
     * 处理图片上传线程
     */
    public class HandleImageThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Both shared lists are reset, so indexes left from an earlier run cannot carry over.
            picList.clear();
            localImgPosition.clear();
            List<String> imgs = new ArrayList<>();
            if(!TextUtils.isEmpty(mCommitBean.getWechatImg()) && !mCommitBean.getWechatImg().contains("http://") && !mCommitBean.getWechatImg().contains("https://")){
                isWechatImg = true;
                imgs.add(mCommitBean.getWechatImg());
            }else{
                isWechatImg = false;
            }

            imgs.addAll(mView.getImgList());

            List<String> localImageList=new ArrayList<>();
            for(int i=0;i<imgs.size();i++){
                // Same substring test as above; i indexes the combined list, so the recorded
                // positions include the WeChat slot when it is present.
                if(imgs.get(i).contains("http://") || imgs.get(i).contains("https://")){
                    picList.add(i, imgs.get(i));
                }else {
                    localImageList.add(imgs.get(i));
                    localImgPosition.add(i);
                    picList.add(i, "");
                }
            }
            Message message = Message.obtain();
            message.obj = localImageList;
            // Sending through the Handler moves the upload to the Handler's thread; picList,
            // localImgPosition and isWechatImg are all written before this send.
            uploadHandler.sendMessage(message);
        }
    }

}
