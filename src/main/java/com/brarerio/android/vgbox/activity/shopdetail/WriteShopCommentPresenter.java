/*
 * Submits a comment in one or two network steps. commit asks the view for its photo files: with
 * none it goes straight to commitRequest, and otherwise uploadFile posts the files and, on status
 * 0, hands the returned urls and surls to commitRequest. commitRequest builds the comment form
 * from the view's getters and UserRepository and sends it through ManageDataSource.addComment. On
 * success it shows a toast, posts a WriteShopCommentEvent and calls commitSuccess. Each failure
 * path dismisses the view's dialog and shows a toast.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.WriteShopCommentEvent;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class WriteShopCommentPresenter implements WriteShopCommentContract.IPresenter{
    private Context context;
    private WriteShopCommentContract.IView iView;
    /**
     * Created by the constructor and used to send the final addComment request.
     */
    private ManageDataSource dataSource;

    public WriteShopCommentPresenter(Context context, WriteShopCommentContract.IView iView) {
        this.context = context;
        this.iView = iView;
        dataSource = new ManageDataSource();
    }

    /**
     * RequestParams.put with files throws FileNotFoundException for a path that does not exist.
     * commit catches it, closes the dialog and tells the user the upload failed.
     */
    private void uploadFile() throws FileNotFoundException {
        iView.showDialog();
        RequestParams params = new RequestParams();//上传图片参数
        params.put("savetype","01"); //上传文件保存类型
        params.put("files", iView.getPhotoList());// 上传文件，参数名为files
        params.put("authId", UserRepository.getInstance().getAuthId());//我的登录token
        params.put("comefrom", "01");//来源
        params.put("orgid", UserRepository.getInstance().getCurrentOId());//用户所在的机构id
        params.put("mldid", "22");//用户在机构所在的身份id

        AsyncRequestClient.post("https://www.files.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {

            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                if(bean.getStatus() == 0){
                    String Urls = bean.getUrls();
                    String sUrls = bean.getSurls();
                    // Status 0 continues to the comment request, passing the full-size urls as the
                    // first argument and the thumbnail surls as the second. The dialog stays up
                    // until that request ends.
                    commitRequest(Urls,sUrls);
                }else{
                    iView.dismissDialog();
                    ToastUtil.toastCenter(context,"图片上传失败!");
                }
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onUpLoadFail(String msg) {
                iView.dismissDialog();
                ToastUtil.toastCenter(context,msg);
            }
        });
    }

    @Override
    public void commit() {
        // With no photos the upload is skipped, and the comment goes out with empty picture url
        // fields. Otherwise uploadFile runs first and calls commitRequest from its success
        // callback.
        if(iView.getPhotoList() == null || iView.getPhotoList().length == 0) {
            commitRequest("","");
        }else{
            try {
                uploadFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                iView.dismissDialog();
                ToastUtil.toastCenter(context,"图片上传失败!");
            }
        }
    }

    public void commitRequest(String Urls,String sUrls){
        Map<String, String> params = new HashMap<>();
        // Shows the dialog only on the no-photo path, because uploadFile has already shown it when
        // photos exist.
        if(iView.getPhotoList() == null || iView.getPhotoList().length == 0){
            iView.showDialog();
        }

        // isNormal users send the view's orgid, while other users send the logged-in user's own
        // orgid.
        if(UserRepository.getInstance().isNormal()){
            params.put("orgid",iView.getOrgid());
        }else{
            params.put("orgid",UserRepository.getInstance().getUserBean().getUser().getOrgid());
        }

        // Teacher fields are added only for type "01"; type "00" or any other type omits them.
        if("01".equals(iView.getType())){
            params.put("toorgid", iView.getOrgid());// 老师所在机构id(点评老师时提交)
            params.put("teacheruid", iView.getRemarkedid());// 老师id(点评老师时提交)
        }
        params.put("anonymousflg", iView.getAnonymousFlg());// 是否匿名点评anonymousflg String String 00不匿名01匿名;非必填,默认为00
        params.put("shareflg", iView.getShareFlg());
        params.put("type", iView.getType());// 类型00:机构点评  01:老师点评(被点评人)
        // The level is sent as text, so 4 becomes "4".
        params.put("remarklev",iView.getRemarkLevel()+"");// 点评级别
        params.put("content",iView.getContent());// 点评内容
        params.put("picsurl",sUrls);// 缩略图
        params.put("picurl",Urls);// 大图图片地址
        params.put("remarkedid",iView.getRemarkedid());// 被点评人id
        params.put("authId", UserRepository.getInstance().getAuthId());//我的登录token
        params.put("roleid", UserRepository.getInstance().getRoleid());//用户身份id
        dataSource.addComment(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.dismissDialog();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("WriteShopCommentPresenter",e,"appAddNewRemark"));
            }

            @Override
            public void onNext(StringResponseData bean) {
                iView.dismissDialog();
                if (bean.isSucceed()) {
                    ToastUtil.toastCenter(context,"评价成功");
                    // Type "00" tags the event "ShopWebDetailActivity" and any other type tags it
                    // "BaseSpaceActivity". commitSuccess runs after the toast and the event.
                    if("00".equals(iView.getType())){
                        EventBus.getDefault().post(new WriteShopCommentEvent("ShopWebDetailActivity"));
                    }else{
                        EventBus.getDefault().post(new WriteShopCommentEvent("BaseSpaceActivity"));
                    }
                    iView.commitSuccess();
                } else {
                    // A rejected comment keeps the form open: commitSuccess is not called, so the
                    // user can edit the comment and submit it again.
                    ToastUtil.toastCenter(context, bean.errmsg);
                }
            }
        });
    }



    @Override
    public void onSpaceCommit(String Urls, String sUrls, String type, String remarkedid) {

    }
}
