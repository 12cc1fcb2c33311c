/*
 * Declares the view and presenter pair for the personal call screen. The presenter passes query
 * and submit requests on with caller-supplied Retrofit callbacks. For image upload it reads the
 * file list from the view and answers through uploadImageSuccess or uploadImageFail.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;
import java.util.Map;

import retrofit2.Callback;

public interface PersonalCallContract {

    interface View extends BaseView<Presenter> {

        /**
         * Read by the presenter each time an upload starts.
         */
        List<String> getToUploadImageList();

        void uploadImageSuccess(UploadImageBeanMap uploadImageBeanMap);

        void uploadImageFail(String msg);
    }

    interface Presenter {

        void findIsCall(Map<String,String> params, Callback<ResponseData> callback);

        void personalCall(Map<String,String> params, Callback<ResponseData> callback);

        void uploadImage();
    }
}
