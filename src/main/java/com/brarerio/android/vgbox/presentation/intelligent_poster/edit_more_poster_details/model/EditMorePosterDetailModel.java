/*
 * Declares the asynchronous poster-detail operations: replacing the logo or QR code image,
 * checking whether a poster needs payment, and setting the logo or QR code hide flag. Results come
 * back through the BaseCallback, not as return values.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.PosterNeedPayBean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface EditMorePosterDetailModel {

    /**
     * list is handed to the image upload; rbiid and fpid go to the poster update that follows it.
     */
    void changePosterLogo(List<String> list, String rbiid, String fpid, BaseCallback<AddNoticePosterInforData> callback);

    void changePosterQrcode(List<String> list, String rbiid, String fpid, BaseCallback<AddNoticePosterInforData> callback);

    void checkPosterNeedPay(String fpid,BaseCallback<PosterNeedPayBean>callback);

    void operatePosterLogo(String rbiid,String flag,String fpid, BaseCallback<BaseResponseBean> callback);

    void operatePosterQrcode(String rbiid,String flag,String fpid, BaseCallback<BaseResponseBean> callback);
}
