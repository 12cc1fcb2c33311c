/*
 * Declares the contract between the edit-more-poster-details screen and its presenter. The View
 * side supplies poster ids and current data, shows progress, messages and pay prompts, and updates
 * the logo and QR code state. The Presenter side starts the logo, QR code, save and payment
 * operations. The presenter calls back into the View with results.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.content.Intent;

import com.common.android.applib.base.BaseView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;

import java.util.List;

public interface EditMorePosterDetailContract {

    /**
     * Implemented by the screen. The presenter registers itself through the inherited setPresenter
     * when it is constructed.
     */
    interface View extends BaseView<Presenter> {

        void showHud(String ortherThing);

        void gotoSelectQrcodeUrl(int requestCode);

        void setRbiLogo(String rbiLogoUrl);

        String getRbiid();

        String getFpid();

        List<String> getQrCodeList();

        void setQrcode(String qrCodeUrl);

        void disMissHud();

        void setLogoFlg(boolean flg);

        void setQrcodeFlg(boolean flg);

        AddNoticePosterInforData getAddnoticePosterInforData();

        void finishSave();

        /**
         * The presenter checks this at the start of every callback and skips all UI updates once
         * it returns true.
         */
        boolean isViewFinish();

        void toastMsg(String msg);

        void setCanRefresh();

        void toShowWeChatPay(PayReq req, int payType);

        void toShowAliPay(String transno, String orderNo, int payType);

        /**
         * payPurpose takes values such as the presenter's TO_PHOTO, or the literal 1 passed from
         * the QR code switch path.
         */
        void showPayDialog(int payPurpose);

        void setNeedPayFlg(boolean needpayforposterlogo);

    }


    interface Presenter {
        /**
         * The first flag chooses between showing the pay dialog and sending the on/off request.
         */
        void operateOrgQrcodeStatus(boolean can_click_onoff_scale, String rbiid, boolean clickSwitchIsOn, String fpid);

        void operateOrgLogoStatus(String rbiid, boolean clickSwitchIsOn, String fpid);

        Intent getBackMoreDataIntent();

        void operateOrgLogoUrl(List<String> qrCodeList, String rbiid, String fpid);

        void changePosterQrcodeUrl();

        void onUserClickSaveEdit(AddNoticePosterInforData addnoticePosterInforData);

        void checkNeedPayForOperate(String rbiid);

        void payForPosterCode(String rbiid, int payPurpose, String posterID);

        void judgeOperateCode(boolean canUseThisRequest);
    }

}
