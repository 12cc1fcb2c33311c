/*
 * Builds one comma-joined URL string from the view's image list, uploading only the entries that
 * are not already web addresses. uploadImg puts remote URLs into imgUrls and records the original
 * index of each local entry in imgPositionList. The upload callback reads both fields to slot each
 * returned URL back at its index, so the final string keeps the view's order. Results reach the
 * view through onUploadSuccess or onUploadFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic;

import android.content.Context;

import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditGraphicPresenter implements EditGraphicContract.Presenter {

    private Context context;
    private EditGraphicContract.View mView;
    private List<String> imgUrls;//要传给后台的imgUrls
    private List<Integer> imgPositionList;//待上传图片的位置，便于在imgUrls中按照对应位置插入

    public EditGraphicPresenter(Context context, EditGraphicContract.View view) {
        this.context = context;
        mView = view;
    }

    @Override
    public void uploadImg() {

        List<String> imgUrl = mView.getImgUrl();
        // A null or empty list counts as success with an empty string, so callers need no separate
        // no-image path.
        if (imgUrl == null || imgUrl.size() == 0) {
            mView.onUploadSuccess("");
            return;
        }

        imgUrls = new ArrayList<>();
        imgPositionList = new ArrayList<>();
        List<String> originImgList = new ArrayList<>();

        for (int i = 0; i < imgUrl.size(); i++) {
            if (!imgUrl.get(i).contains("http://") && !imgUrl.get(i).contains("https://")) {
                originImgList.add(imgUrl.get(i));
                imgPositionList.add(i);
            } else
                imgUrls.add(imgUrl.get(i));
        }

        // When every entry is already remote, no request is made and the joined list is returned
        // at once.
        if (originImgList.size() == 0) {
            mView.onUploadSuccess(CommonUtil.listToString(imgUrls, ","));
            return;
        }

        UploadFileModelImpl model = new UploadFileModelImpl();
        model.uploadImage("19", "05", 1, originImgList, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // The response can arrive after the screen has started finishing, so the view is
                // not touched then.
                if (mView.isFinishing()) return;
                UploadImageBeanMap imageBean = response.body();
                if (imageBean != null) {
                    if (imageBean.isSucceed()) {
                        List<String> uploadUrls = CommonUtil.stringToList(imageBean.urls, ",");
                        for (int i = 0; i < uploadUrls.size(); i++) {
                            imgUrls.add(imgPositionList.get(i), uploadUrls.get(i));
                        }
                        mView.onUploadSuccess(CommonUtil.listToString(imgUrls, ","));
                        ToastUtil.toastCenter(context, "上传成功");
                    } else {
                        mView.onUploadFail("图片上传失败");
                    }
                } else {
                    mView.onUploadFail("图片上传失败");
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (mView.isFinishing()) return;
                // On a network failure the view gets the throwable's text rather than the fixed
                // failure message.
                mView.onUploadFail(t.toString());
            }
        });


    }
}
