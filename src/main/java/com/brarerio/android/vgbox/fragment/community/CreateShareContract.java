/*
 * Pairs a share-posting presenter with the view that supplies its input. The view provides local
 * image paths to upload and the text, image, video, link and type values for a post. It also
 * receives the success or failure result of each operation.
 */
package com.brarerio.android.vgbox.fragment.community;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface CreateShareContract {

    interface CreateSharePresenter {

        //上传图片
        void uploadImage();

        //发帖
        void commit();
    }

    interface CreateShareView extends BaseView<CreateSharePresenter> {

        //获取要上传的图片
        List<String> getToUploadImageList();

        //上传图片成功
        void uploadImageSuccess(UploadImageBeanMap bean);

        //上传图片失败
        void uploadImageFail(String errMessage);

        //分享标题
        String getShareTitle();

        //图片描述
        String getDescribes();

        //分享内容
        String getContent();

        //图片地址
        String getPicUrls();

        //图片小图地址
        String getPicSUrls();

        String getVideoUrls();

        String getLinkUrl();

        String getNType();

        //分享成功
        void commitSuccess();


        //分享失败
        void commitFail(String errMessage);
    }
}
