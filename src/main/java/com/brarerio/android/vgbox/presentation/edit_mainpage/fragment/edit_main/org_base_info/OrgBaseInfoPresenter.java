/*
 * Presenter for the organization base-info screen: each method starts a request through a data
 * source or model and turns its outcome into View calls. The two edit methods share one
 * NewEditOrgDataSource, while each load or upload call builds a fresh model. Before updating the
 * view from a callback, most handlers first return early when isViewFinished is true; upload
 * progress is forwarded without that check. The loading hud is shown by getOrgInfo when asked and
 * always by uploadMainUrls, and in both it is dismissed on success and on error.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.datasource.NewEditOrgDataSource;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.model.UploadMainPageBigImageModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OrgBaseInfoPresenter extends BaseMvpPresenter<OrgBaseInfoContract.View> implements OrgBaseInfoContract.Presenter {

    /**
     * One data source instance serves every edit made through this presenter.
     */
    private NewEditOrgDataSource dataSource = new NewEditOrgDataSource();

    public OrgBaseInfoPresenter(OrgBaseInfoContract.View view) {
        super(view);
    }

    @Override
    public void editMainPageImages(String rbiid, OrgInfoBean.InfoBean infoBean, Callback callback) {

        // Both outcomes are handed to the caller's callback; no hud or toast is shown here.
        dataSource.editOnlyMainImages(rbiid, infoBean, new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                // A null callback is allowed; the result is then dropped with nothing reported.
                if (callback != null)
                    callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }
        });

    }

    @Override
    public void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener upLoadListener, Callback callBack) {

        // Passed through unchanged, so all feedback for this edit comes from the caller's listener
        // and callback, not from the view.
        dataSource.editOrgInfo(rbiid, infoBean, upLoadListener, callBack);

    }

    @Override
    public void getOrgInfo(String rbiid, boolean isShowHud) {
        // The hud is optional here, yet dismissHud is called on both outcomes regardless, so the
        // view's dismissHud must cope when no hud was shown.
        if (isShowHud){
            view.showHud("正在加载");
        }

        // A new model is built for every load request.
        OrgBaseInfoModelImpl model = new OrgBaseInfoModelImpl();

        model.getOrgBaseInfoByRbiid(rbiid, new BaseCallback<OrgInfoBean>() {
            @Override
            public void onError(String message) {
                // A response that arrives after the screen has finished is ignored, which keeps
                // the hud and toast calls off a closed view.
                if (view.isViewFinished())
                    return;
                view.dismissHud();
                view.toastMsg(message);
            }

            @Override
            public void onSucceed(OrgInfoBean orgInfoBean) {
                if (view.isViewFinished())
                    return;
                view.dismissHud();
                view.setOrgInfoBean(orgInfoBean);
            }
        });
    }

    @Override
    public void uploadMainUrls(String rbiid, OrgInfoBean.InfoBean bean, List<String> urls) {

        // Always shown here, unlike getOrgInfo, and closed again in both callbacks.
        view.showHud("正在上传");

        UploadMainPageBigImageModelImpl model = new UploadMainPageBigImageModelImpl();

        model.uploadMainPageWay(rbiid, bean, urls, new BaseCallback<OrgInfoBean.InfoBean>() {

            @Override
            public void onError(String message) {
                if (view.isViewFinished())
                    return;
                view.dismissHud();
                view.toastMsg(message);
            }

            @Override
            public void onSucceed(OrgInfoBean.InfoBean infoBean) {
                if (view.isViewFinished())
                    return;

                view.dismissHud();

                // The success toast is shown before the saved InfoBean is handed to the view.
                view.toastMsg("保存成功");

                view.setOrgInfoBeanBigImage(infoBean);
            }
        });
    }

    @Override
    public void uploadVideo(String localUrl, String oldMainVideoUrl) {

        AliVideoModelImpl model = new AliVideoModelImpl();

        // The application context is passed rather than one from the view.
        model.upLoadVideo(MyApplication.getContext(), localUrl, new BaseCallBack<String>() {
            @Override
            public void onFail(String message) {
                // Failure only toasts; this method never shows a hud, so there is none to dismiss.
                if (view.isViewFinished())
                    return;
                view.toastMsg(message);
            }

            @Override
            public void onProgress(float progress) {
                // Forwarded without the isViewFinished check, so onUploadProcess can be invoked
                // after the view has finished.
                view.onUploadProcess(progress);
            }

            @Override
            public void onSuccess(@NonNull String url) {
                if (view.isViewFinished())
                    return;
                // The remote url is delivered to the view, which handles it from there.
                view.uploadSuccess(url);
            }
        });
    }
}
