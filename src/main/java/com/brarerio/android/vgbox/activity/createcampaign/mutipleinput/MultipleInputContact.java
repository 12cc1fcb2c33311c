package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

/**
 * Contract for the multiple-input screen. The view supplies the image paths and module, and
 * receives the upload result as either success or an error message.
 */
public class MultipleInputContact {
    public interface MultipleInputView extends BaseView<MultipleInputPresenter> {

        List<String> getToUploadImageList();

        String getImageModule();

        void uploadImageSuccess(UploadImageBeanMap resultBean);

        void uploadImageFail(String errorMsg);

    }

    public interface MultipleInputPresenter {
        /**
         * 上传图片
         */
        void uploadImage();
    }

    /**
     * The earlier upload contract of the screen (MultipleInputPrenenter and MultipleInputBiz):
     * selected images go up in one request, and the result comes back as one bean.
     */
    public interface MutipleInputView {
        void onUploadSucess(UploadImageBean bean);

        void onUploadFailed(String errorMessage);
    }

    public interface MutipleInputPresenter {
        void upLoadImgs(List<SelectImgBean> imgList);

        void onUpLoadSuccess(UploadImageBean bean);

        void onUpLoadFail(String errorMessage);
    }

    public interface MutipleInputBiz {
        void upLoadImgs(List<SelectImgBean> list);
    }

}
