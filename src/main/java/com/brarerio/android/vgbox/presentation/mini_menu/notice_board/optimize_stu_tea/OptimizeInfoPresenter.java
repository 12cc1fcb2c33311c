/*
 * Submits an edited student or teacher profile and loads class lists for the OptimizeInfoContract
 * view. optimizeInfo shows the progress HUD and reads the form bean from the view. If the bean has
 * a local picture it is uploaded first, and commitData then sends the fields to the student or
 * teacher request chosen by the stored type code. The HUD, mOptimizeType and mCommitBean are state
 * shared across these asynchronous steps, so optimizeInfo must run before the upload and commit
 * steps read them. Results reach onSuccess, onFail or onFailUploadImg only while the hosting
 * Activity is not finishing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.OptimizeInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptimizeInfoPresenter implements OptimizeInfoContract.Presenter {

    private NoticeBoardModel model;
    private Context context;
    private OptimizeInfoContract.View mView;
    /**
     * Created once per presenter; its showing state also serves as the in-progress flag that
     * commitData checks.
     */
    private KProgressHUD mHud;
    private String mOptimizeType;
    private OptimizeCommitBean mCommitBean;


    public OptimizeInfoPresenter(Context context, OptimizeInfoContract.View mView){
        this.context = context;
        this.mView = mView;
        model = new NoticeBoardModelImpl();
        mHud = HUDUtils.create(context);
    }


    /**
     * Proceeds only while the HUD is showing, which optimizeInfo ensures by calling show first.
     * Type "02" goes to the student request and "00" to the teacher request; any other type sends
     * nothing and leaves the HUD on screen.
     */
    private void commitData(){
        if(!mHud.isShowing()){
            return;
        }
        mHud.setLabel("正在上传");
        if(TextUtils.equals(mOptimizeType,"02")){
            commitStu();
        }else if(TextUtils.equals(mOptimizeType,"00")){
            commitTea();
        }

    }

    /**
     * Builds the student request from the bean plus the current organisation id; the phone number
     * goes under both stphone and phone.
     */
    private void commitStu(){

        Map<String, String> map = new HashMap<>();
        map.put("orgid", UserRepository.getInstance().getCurrentOId());
        map.put("stid", mCommitBean.uid);
        map.put("picurl", StringUtils.handleString(mCommitBean.picUrl));
        map.put("claid", mCommitBean.classId);
        map.put("stname", mCommitBean.name);
        map.put("flg", mCommitBean.phoneFlg);
        map.put("stphone", mCommitBean.phone);
        map.put("phone", mCommitBean.phone);
        // An empty gender falls back to Constants.SEX_MAN, so the request always carries a sex
        // value.
        if (TextUtils.isEmpty(mCommitBean.gender)) {
            map.put("sex", Constants.SEX_MAN);
        } else {
            map.put("sex", StringUtils.handleString(mCommitBean.gender));
        }
        map.put("birthday", StringUtils.handleString(mCommitBean.birthday));
        map.put("stcode", StringUtils.handleString(mCommitBean.serialNum));
        map.put("backup", StringUtils.handleString(mCommitBean.content));

        model.optimizeStudentInfo(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // Both callbacks cast context to Activity, so the presenter must be constructed
                // with an Activity. Once it is finishing, nothing is reported and the HUD is left
                // as it is.
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    mView.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    // A response can arrive but still report failure, in which case the server's
                    // errmsg is passed to onFail.
                    if (data.isSucceed()) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(data.errmsg);
                    }
                }
            }
        });
    }


    /**
     * Unlike the student request, gender is sent as given with no default, and post, rid and
     * ridchildren are included.
     */
    private void commitTea(){

        Map<String, String> map = new HashMap<>();

        map.put("uid", mCommitBean.uid);
        map.put("picurl", StringUtils.handleString(mCommitBean.picUrl));
        map.put("name", mCommitBean.name);
        map.put("tecphone", mCommitBean.phone);
        map.put("profession", mCommitBean.post);
        map.put("rid", mCommitBean.rid);
        map.put("ridchildren", StringUtils.handleString(mCommitBean.ridchildren));
        map.put("claid", StringUtils.handleString(mCommitBean.classId));
        map.put("number", StringUtils.handleString(mCommitBean.serialNum));
        map.put("sex", mCommitBean.gender);
        map.put("birthday", StringUtils.handleString(mCommitBean.birthday));
        map.put("introduction", StringUtils.handleString(mCommitBean.content));

        model.optimizeTeacherInfo(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    mView.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    if (data.isSucceed()) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(data.errmsg);
                    }
                }
            }
        });
    }

    private void uploadImg(){
        if(mCommitBean.picUrl.contains("https://") || mCommitBean.picUrl.contains("http://")){
            //图片已是网络地址，无需上传
            commitData();
            return;
        }
        mHud.setLabel("正在上传图片");
        List<String>  picUrls = new ArrayList<>();
        picUrls.add(mCommitBean.picUrl);
        // Uploads the single picture; on success the returned urls replace picUrl before
        // commitData runs, so the commit sends the hosted address.
        new UploadFileModelImpl().uploadImage("21", "05", 1, picUrls, new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    mView.onFailUploadImg(t.toString());
                }
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (context != null && !((Activity) context).isFinishing()) {
                    UploadImageBeanMap bean = response.body();
                    // A null body falls through to the fixed failure message. A failed upload
                    // dismisses the HUD and never calls commitData.
                    if (bean != null && bean.isSucceed()) {
                        mCommitBean.picUrl = bean.urls;
                        commitData();
                    } else {
                        mHud.dismiss();
                        mView.onFailUploadImg(bean != null ? bean.errmsg : "上传图片失败");
                    }
                }
            }
        });
    }


    @Override
    public void optimizeInfo(String optimizeType){
        mHud.show();
        mOptimizeType = optimizeType;
        mCommitBean = mView.getCommitBean();
        if(!TextUtils.isEmpty(mCommitBean.picUrl)){
            //有图片先上传图片
            uploadImg();
        }else {
            //没有图片直接上传数据
            commitData();
        }
    }

    /*
     * description：查询待优化结果
     * @params: [id, type]
     * @return: void
     */
    @Override
    public void getOptimizeInfo(String id, String type){
        mHud.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        model.findOptimizeInfo(map, new CommonCallback<OptimizeInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                mHud.dismiss();
            }

            @Override
            public void onSuccess(OptimizeInfoBean data) {
                mHud.dismiss();
            }
        });
    }

    @Override
    public void getClassList() {
        // Sends an empty parameter map and uses no HUD. Unlike the commit callbacks, its results
        // go to the view without checking whether the Activity is finishing.
        HashMap<String, String> map = new HashMap<>();
        model.getClassList(map, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFailClassList(errorMsg);

            }

            @Override
            public void onSuccess(ClassInfoBean data) {
                if (data.isSucceed()) {
                    mView.onSuccessClassList(data.getData());
                } else {
                    mView.onFailClassList(data.errmsg);
                }
            }
        });
    }
}
