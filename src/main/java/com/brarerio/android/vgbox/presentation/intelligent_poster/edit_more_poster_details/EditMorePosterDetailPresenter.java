/*
 * Drives the edit-more-poster-details screen: it turns user actions from the View into model
 * requests and pushes the results back into the View. Each network operation follows the same
 * pattern. It shows a progress hud, calls the model with a BaseCallback, and on either outcome it
 * first returns if the view has finished, then hides the hud and either toasts the error or
 * updates the view. Success also marks the screen as refreshable. Saving fills empty text fields
 * with "" and then finishes the screen through finishSave.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model.EditMorePosterDetailModel;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model.EditMorePosterDetailModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster.EditPosterModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditMorePosterDetailPresenter implements EditMorePosterDetailContract.Presenter {

    /**
     * Pay purposes passed to View.showPayDialog. TO_PHOTO is used by judgeOperateCode.
     */
    public static final int TO_HIDE = 1;
    public static final int TO_PHOTO = 2;
    private EditMorePosterDetailContract.View mView;
    private EditMorePosterDetailModel model;

    /**
     * Registers itself with the view during construction, so the view has a presenter before any
     * user action can reach it.
     */
    public EditMorePosterDetailPresenter(EditMorePosterDetailContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
        model = new EditMorePosterDetailModelImpl();
    }

    @Override
    public void operateOrgQrcodeStatus(boolean can_click_onoff_scale, final String rbiid, final boolean clickSwitchIsOn, final String fpid) {
        // When the flag is true, no request is sent and only the pay dialog opens, with purpose 1.
        if(can_click_onoff_scale){
            mView.showPayDialog(1);
        }else{
            String opearteCode;
            // The code comes from the switch's state before the click: "00" when it is on, "01"
            // when it is off.
            if(clickSwitchIsOn){
                opearteCode = "00";
            }else{
                opearteCode = "01";
            }
            mView.showHud("正在操作");

            model.operatePosterQrcode(rbiid, opearteCode, fpid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onError(String msg) {
                    // Async results can arrive after the activity has finished. Returning here
                    // keeps toasts and hud calls off a finished view.
                    if(mView.isViewFinish())return;
                    mView.toastMsg(msg);
                    mView.disMissHud();
                }

                @Override
                public void onSucceed(BaseResponseBean operateStatusResult) {
                    if(mView.isViewFinish())return;
                    // The flag is flipped to the opposite of the pre-click state, so a switch that
                    // was on (code "00") becomes off.
                    mView.setQrcodeFlg(!clickSwitchIsOn);
                    mView.disMissHud();

                    mView.setCanRefresh();
                }
            });
        }
    }

    @Override
    public void operateOrgLogoStatus(String rbiid, final boolean clickSwitchIsOn, String fpid) {
        final String opearteCode;

        if(clickSwitchIsOn){
            opearteCode = "00";
        }else{
            opearteCode = "01";
        }

        mView.showHud("正在操作");

        model.operatePosterLogo(rbiid, opearteCode, fpid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinish())return;
                mView.toastMsg(msg);
                mView.disMissHud();
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if(mView.isViewFinish())return;
                mView.setLogoFlg(!clickSwitchIsOn);
                mView.disMissHud();

                mView.setCanRefresh();
            }
        });

    }

    @Override
    public Intent getBackMoreDataIntent() {
        Intent intent = new Intent();
        // The current poster data is serialized as JSON under the key "poster_result_infor", which
        // the caller must parse with the same model class.
        intent.putExtra("poster_result_infor",new Gson().toJson(mView.getAddnoticePosterInforData()));
        return intent;
    }

    @Override
    public void operateOrgLogoUrl(List<String> qrCodeList, String rbiid, String fpid) {
        mView.showHud("正在替换");
        model.changePosterLogo(qrCodeList, rbiid, fpid, new BaseCallback<AddNoticePosterInforData>() {

            @Override
            public void onError(String msg) {
                if(mView.isViewFinish())return;
                mView.toastMsg(msg);
                mView.disMissHud();
            }

            @Override
            public void onSucceed(AddNoticePosterInforData addNoticePosterInforData) {
                if(mView.isViewFinish())return;
                mView.setRbiLogo(addNoticePosterInforData.posterlogo);
                mView.disMissHud();

                mView.setCanRefresh();
            }
        });
    }

    @Override
    public void changePosterQrcodeUrl() {
        mView.showHud("正在替换");

        // Reads the list and ids from the view at call time, unlike operateOrgLogoUrl, which
        // receives them as arguments.
        model.changePosterQrcode(mView.getQrCodeList(), mView.getRbiid(), mView.getFpid(), new BaseCallback<AddNoticePosterInforData>() {

            @Override
            public void onError(String msg) {
                if(mView.isViewFinish())return;
                mView.toastMsg(msg);
                mView.disMissHud();
            }

            @Override
            public void onSucceed(AddNoticePosterInforData addNoticePosterInforData) {
                if(mView.isViewFinish())return;
                mView.setQrcode(addNoticePosterInforData.posterqrcode);
                mView.disMissHud();

                mView.setCanRefresh();
            }
        });
    }

    @Override
    public void onUserClickSaveEdit(AddNoticePosterInforData addnoticePosterInforData) {
        // Delegates to saveResult, which normalizes empty fields before sending the data.
        saveResult(addnoticePosterInforData);
    }

    @Override
    public void checkNeedPayForOperate(String rbiid) {
        // Creates its own model instance instead of using the shared field. In this path, errors
        // toast without any hud having been shown.
        EditMorePosterDetailModelImpl editMorePosterDetailModel = new EditMorePosterDetailModelImpl();
        editMorePosterDetailModel.checkPosterNeedPay(rbiid, new BaseCallback<PosterNeedPayBean>() {

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) return;
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(PosterNeedPayBean posterNeedPayBean) {
                if (mView.isViewFinish()) return;
            }
        });
    }

    @Override
    public void payForPosterCode(String rbiid,int payPurpose,String posterID) {
    }

    @Override
    public void judgeOperateCode(boolean canUseThisRequest) {
        // true opens the pay dialog for TO_PHOTO. false goes straight to QR code selection with
        // request code 121, which the view's result handling must match.
        if(canUseThisRequest){
            mView.showPayDialog(TO_PHOTO);
        }else{
            mView.gotoSelectQrcodeUrl(121);
        }
    }

    private void saveResult(AddNoticePosterInforData addnoticePosterInforData) {
        // TextUtils.isEmpty covers both null and "", so after these checks all four text fields
        // are non-null before serialization.
        if(TextUtils.isEmpty(addnoticePosterInforData.oname)){
            addnoticePosterInforData.oname = "";
        }
        if(TextUtils.isEmpty(addnoticePosterInforData.otype)){
            addnoticePosterInforData.otype = "";
        }
        if(TextUtils.isEmpty(addnoticePosterInforData.rbiaddress)){
            addnoticePosterInforData.rbiaddress = "";
        }
        if(TextUtils.isEmpty(addnoticePosterInforData.rbiphone)){
            addnoticePosterInforData.rbiphone = "";
        }

        mView.showHud("正在保存");

        // Uses the poster editor's model for the save request instead of this screen's model.
        EditPosterModelImpl editPosterModel = new EditPosterModelImpl();
        editPosterModel.saveEditPost(addnoticePosterInforData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if(mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg("保存成功!");
                // finishSave runs only on success. On error the hud is dismissed and the screen
                // stays open for a retry.
                mView.finishSave();
            }
        });
    }
}
