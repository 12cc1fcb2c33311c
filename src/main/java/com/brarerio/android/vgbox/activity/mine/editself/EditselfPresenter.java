/*
 * Loads teacher details into the view and saves profile edits. A save runs commit, then
 * toCheckIsNull, then upLoadHead when a new image is set, and finally submitChanges. submitChanges
 * sends the getParams map to updateUserInfo. On success it writes the same values into the cached
 * user in UserRepository and then calls afterEdited. The shared progress HUD is dismissed on each
 * success and failure path. Saving needs the view to be an EditselfActivity, since only then is
 * iEditSelfView set.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherInfo;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class EditselfPresenter implements EditselfContract.IPresenter {
    private RegisterDataSource dataSource;
   
    private ManageDataSource  appfindMyTecherInfo;
    private KProgressHUD      progress;
    private Context           context;
    private EditselfContract.IView iView;
    private EditselfContract.IEditSelfView iEditSelfView;


    /**
     * iEditSelfView stays null unless the view is an EditselfActivity. getTeacherDetail checks for
     * that, but commit and the helpers it calls use iEditSelfView directly.
     */
    public EditselfPresenter(Context context,EditselfContract.IView iView){
        this.context = context;
        this.iView = iView;
        if(iView instanceof EditselfActivity){
            iEditSelfView = (EditselfContract.IEditSelfView)iView;
        }
        progress = HUDUtils.create(context);
        dataSource = new RegisterDataSource();
        appfindMyTecherInfo = new ManageDataSource();

    }


    /**
     * Optional fields are left out rather than sent empty. The picture urls go in only when a new
     * image was chosen, and item then holds the upload result. Birthday and district go in only
     * when non-empty. Email, status and role are copied from the cached user, so the update
     * resends their current values.
     */
    private Map getParams(final UploadImageBean item) {
        Map params = new HashMap();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(iEditSelfView.getImage()!=null){
            params.put("picurl", item.getUrls());
            params.put("picsurl", item.getSurls());
        }

        params.put("uname", iEditSelfView.getName());

        if (!StringUtil.isEmpty(iEditSelfView.getAge())){
            params.put("birthday", iEditSelfView.getAge());
        }

        params.put("sex", iEditSelfView.getSex());
        params.put("intro", iEditSelfView.getIntroduce());

        params.put("interest", iEditSelfView.getInterest());
        params.put("industry", iEditSelfView.getIndustry());
        params.put("usermsgflag", "01");

        if(!StringUtils.isEmptyString(iEditSelfView.getAddressCode())){
            params.put("district", iEditSelfView.getAddressCode());
        }

        params.put("email", UserRepository.getInstance().getUserBean().getUser().getEmail());
        params.put("ustatus", UserRepository.getInstance().getUserBean().getUser().getUstatus());
        params.put("roleid", UserRepository.getInstance().getUserBean().getUser().getRoleid());
        return params;
    }


    private void submitChanges(final UploadImageBean item){
          final Map params = getParams(item);

           // Both onError and onNext dismiss the HUD; onCompleted does nothing.
           dataSource.updateUserInfo(params, new Subscriber<StringResponseData>() {
               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {
                   progress.dismiss();
                   ToastUtil.toastCenter(context,CommonUtil.getNetErrorMessage("EditselfPresenter", e, "appUserUpdate"));
               }
               @Override
               public void onNext(StringResponseData response) {
                   progress.dismiss();

                   if(response.isSucceed()){
                       ToastUtil.toastCenter(MyApplication.getContext(), "修改成功");
                       User userInfo = UserRepository.getInstance().getUserBean();
                       User.UserBean userbean = userInfo.getUser();
                       User.UserzoneBean user = userInfo.getUserzone();
                       // Mirrors getParams: without a new image the cached picture urls are kept,
                       // since the empty UploadImageBean carries none.
                       if(iEditSelfView.getImage()!=null){
                           userbean.setPicurl(item.getUrls());
                           userbean.setPicsurl(item.getSurls());
                       }
                       userbean.setUname(iEditSelfView.getName());
                       userbean.setSex(iEditSelfView.getSex());
                       userbean.setIntro(iEditSelfView.getIntroduce());
                       // Unlike getParams, birthday and district are written to the cache even
                       // when they are empty.
                       userbean.setBirthday(iEditSelfView.getAge());
                       userbean.setIndustry(iEditSelfView.getIndustry());
                       userbean.setInterest(iEditSelfView.getInterest());
                       // The zone part of the cached user may be absent, and then the district is
                       // not kept locally.
                       if(user!=null)
                           user.setDistrict(iEditSelfView.getAddressCode());
                       userInfo.setUserzone(user);
                       userInfo.setUser(userbean);


                       // Storing back before afterEdited lets screens that read the repository see
                       // the edits right away.
                       UserRepository.getInstance().setUserBean(userInfo);
                       iEditSelfView.afterEdited();
                   }else{
                       // On a failed response the server's errmsg is shown as is and the cache is
                       // left untouched.
                       ToastUtil.toastCenter(context,response.errmsg);
                   }
               }
           });



    }

    /**
     * Returns true when the save must stop. Sex is checked before nickname, so with both missing
     * only the sex message appears. The view's progress is hidden because no request will be sent.
     */
    private boolean toCheckIsNull(){

        String sexCode = iEditSelfView.getSex();
        String age = iEditSelfView.getAge();
        String uname = iEditSelfView.getName();
        if(sexCode==null || sexCode.isEmpty()){
            ToastUtil.toastCenter(context, "请选择性别!");
            iEditSelfView.dismissProgress();
            return true;
        }
        if(uname==null || uname.isEmpty()){
            ToastUtil.toastCenter(context, "请填写昵称!");
            iEditSelfView.dismissProgress();
            return true;
        }
        return false;

    }



    private void upLoadHead(){
        File[] files = new File[1];
        // Only reached when getImage is non-null, as commit decides.
        files[0] = BitmapUtil.getImageFile(iEditSelfView.getImage().getAbsolutePath());
        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        // An exception from putting the files skips the rest of the puts in this block; the post
        // below runs either way.
        try {
            params.put("files", files);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
            params.put("mldid", "21");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The image is uploaded first so the profile update can carry the returned urls.
        AsyncRequestClient.post("http://upload.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(final UploadImageBean item) {
                submitChanges(item);
                // submitChanges only starts the request, so the temp image folder is removed while
                // the update may still be in flight.
                FileUtils.deleteDir(Constants.TMP_IMG_PATH);
            }

            @Override
            public void onUpLoadFail(String result) {
                // A failed upload ends the save; the profile update is not sent.
                progress.dismiss();
                ToastUtil.toastCenter(context, "上传图片失败!");
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    @Override
    public void commit() {
        if (toCheckIsNull()) return;
        if (iEditSelfView.getImage() == null) {
            // The empty bean is only a placeholder: getParams and the success handler read it only
            // when getImage is non-null.
            submitChanges(new UploadImageBean());
        } else {
            upLoadHead();
        }
    }


    /**
     * 获取教师基本信息
     */
    @Override
    public void getTeacherDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());

        // Dismissed again in both onNext and onError.
        progress.show();
        appfindMyTecherInfo.appfindMyTecherInfo(params, new Subscriber<TeacherInfo>() {
            @Override
            public void onNext(TeacherInfo teachersMsgBean) {


                // Prefers iEditSelfView; when set it is the same object as iView, so the else
                // branch only runs for other IView types.
                if(iEditSelfView!=null)
                   iEditSelfView.getTeacherSucess(teachersMsgBean.getTeacherInfo());
                else if(iView!=null)
                    iView.getTeacherSucess(teachersMsgBean.getTeacherInfo());

                progress.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                progress.dismiss();

                if (iEditSelfView != null) {
                    iEditSelfView.getTeacherFailed(throwable.getMessage());
                }
                else if(iView!=null)
                   iView.getTeacherFailed(throwable.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });

    }




}
