package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import com.common.android.applib.base.BaseView;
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

}
