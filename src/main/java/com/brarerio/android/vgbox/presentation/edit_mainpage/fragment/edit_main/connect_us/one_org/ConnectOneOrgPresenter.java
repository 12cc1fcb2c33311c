/*
 * Connects the one-organisation contact screen's View to ConnectOneOrgModelImpl and
 * UploadFileModelImpl. requestOrgInfo loads data for the view's rbiid and shows the first entry.
 * handldePhone spreads a semicolon-joined phone string over up to three rows. onUserClickSave may
 * upload an image before committing the bean. Every async callback first checks isViewFinish and,
 * once the screen is gone, returns without touching the view.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.connect_us.ConnectOneOrgModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ConnectOneOrgPresenter implements ConnectOneOrgContract.Presenter {

    private ConnectOneOrgContract.View mView;

    /**
     * Calling view.setPresenter here means that creating the presenter is what wires it to the
     * view.
     */
    public ConnectOneOrgPresenter(ConnectOneOrgContract.View view){
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void handldePhone(String phone) {
        // Null or empty input returns at once and leaves the phone rows as they are.
        if (TextUtils.isEmpty(phone))
            return;
        // Example: "a;b" gives showPayCount(1) then showPayCount(2), row two VISIBLE, row three
        // GONE, and setPhoneText("a","b",""). String.split drops trailing empty pieces, so "a;;"
        // counts as one number, and any pieces after the third are ignored.
        String[] phones = phone.split(";");
        int twoVis = View.GONE;
        int threeVis = View.GONE;
        String firstPhone = phones[0];
        String twoPhone = "";
        String threePhone = "";
        mView.showPayCount(1);
        if (phones.length > 1) {
            twoPhone = phones[1];
            mView.showPayCount(2);
            twoVis = View.VISIBLE;
        }
        if (phones.length > 2) {
            threePhone = phones[2];
            mView.showPayCount(3);
            mView.dismissFirstPhoneVis();
            threeVis = View.VISIBLE;
        }
        mView.showTwoAndThreePhone(twoVis,threeVis);
        mView.setPhoneText(firstPhone,twoPhone,threePhone);

    }

    @Override
    public void onUserClickSave(final MainEditedBean.MapBean mapBean, final int type, final String branchName) {
        mView.showHud();
        if (type == 0){
            commit(mapBean,type,branchName);
        }else {
            if (!TextUtils.isEmpty(mapBean.wechatPath)){
                List<String> imageList = new ArrayList<>();
                imageList.add(mapBean.wechatPath);
                UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
                uploadFileModel.uploadImage("26", "05", imageList, new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        UploadImageBeanMap listWrapBean = response.body();
                        // A null body, as Retrofit gives for an unsuccessful HTTP status, ends the
                        // save here with the response message and no commit.
                        if (listWrapBean == null) {
                            mView.hideHud();
                            mView.showToast(response.message());
                            return;
                        }
                        // The returned urls are written onto the bean before commit, so the save
                        // carries the uploaded addresses.
                        if (type == 0){
                            mapBean.rbiwechat = listWrapBean.urls;
                        }else {
                            mapBean.wechat = listWrapBean.urls;
                        }
                        commit(mapBean,type,branchName);
                    }

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        // On a network or conversion failure the error text is shown through the
                        // view and again as a centred toast from the application context, and
                        // nothing is saved.
                        mView.hideHud();
                        mView.showToast(t.getMessage());
                        ToastUtil.toastCenter(MyApplication.getContext(), t.getMessage());
                    }
                });
            }else {
                commit(mapBean,type,branchName);
            }
        }
    }

    /**
     * Sends the bean through a new ConnectOneOrgModelImpl. On success it hides the hud, shows a
     * fixed toast and finishes the activity. On error it hides the hud and shows the message,
     * leaving the screen open.
     */
    private void commit(MainEditedBean.MapBean mapBean, int type, String branchName){
        ConnectOneOrgModelImpl modelIml = new ConnectOneOrgModelImpl();
        modelIml.saveConnectOrgInfo(mapBean, type, branchName, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.hideHud();
                mView.showToast("保存成功");
                mView.finishActivity();
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.hideHud();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void requestOrgInfo() {
        mView.showHud();
        ConnectOneOrgModelImpl modelIml = new ConnectOneOrgModelImpl();
        modelIml.getConnectOrgInfo(mView.getRbiid(), new BaseCallback<ConnectOrgBean>() {
            @Override
            public void onSucceed(ConnectOrgBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.hideHud();
                if(data.list == null || data.list.isEmpty()){
                    mView.showToast("当前没有可编辑的机构");
                    mView.initializeData();
                }else{
                    mView.showOrgInfo(data.list.get(0));
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.hideHud();
                mView.showToast(msg);
            }
        });
    }
}
