/*
 * Passes upload requests from the multiple-input view down to MultipleInputBiz, and passes the
 * biz's success and failure callbacks straight back to the view. The constructor casts the view to
 * Context for the biz, so the view must also be a Context, such as an Activity.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import android.content.Context;

import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;

import java.util.List;

public class MultipleInputPrenenter implements MultipleInputContact.MutipleInputPresenter {

    MultipleInputContact.MutipleInputView view;
    MultipleInputContact.MutipleInputBiz biz;
    public MultipleInputPrenenter(MultipleInputContact.MutipleInputView view) {
        this.view = view;
        biz = new MultipleInputBiz(this, (Context) view);
    }

    @Override
    public void upLoadImgs(List<SelectImgBean> imgList) {
        biz.upLoadImgs(imgList);
    }

    @Override
    public void onUpLoadSuccess(UploadImageBean bean) {
        view.onUploadSucess(bean);
    }

    @Override
    public void onUpLoadFail(String errorMessage) {
        view.onUploadFailed(errorMessage);
    }
}
