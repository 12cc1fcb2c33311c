/*
 * Publishes a link tutorial in up to two network steps. publish copies the cover path from the
 * view; if that path is set and CommonUtil.isServerImg rejects it, the image is uploaded first and
 * described as JSON. commitData then sends the link, title, cover JSON and student ids to the
 * model. Each outcome ends in one call to the view's onSuccess or onFail. mCoverPath and picJson
 * carry state between these asynchronous callbacks.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_link;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishLinkPresenter implements PublishLinkContract.Presenter {

    private OnlineTutorialsModel model;
    private Context context;
    private PublishLinkContract.View mView;
    private String mCoverPath;
    /**
     * Only a successful upload sets this; on a first publish with no cover, or with a path that
     * isServerImg accepts, it is still null when sent.
     */
    private String picJson;

    public PublishLinkPresenter(Context context, PublishLinkContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new OnlineTutorialsModelImpl();
    }

    /**
     * 提交数据
     */
    private void commitData() {
        Map<String, String> params = new HashMap<>();
        params.put("rbiid", UserRepository.getInstance().getRbiid());
        params.put("type", "02");
        params.put("linkUrl", mView.getLinkUrl());
        params.put("title", mView.getLinkTitle());
        params.put("picJson", picJson);
        params.put("stids", mView.getStids());
        // An empty id string sends visiblerange "00", and any ids send "01".
        params.put("visiblerange", StringUtils.isEmptyString(mView.getStids()) ? "00" : "01");
        model.createOnlineTutorials(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData o) {
                // A delivered response can still carry a failure flag, and then its errmsg goes to
                // the view.
                if (o.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(o.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }
        });
    }

    /**
     * 调用上传封面
     */
    private void judgeCommit() {
        // For example, a null or empty cover goes straight to commitData with no picture JSON.
        if (!TextUtils.isEmpty(mCoverPath) && !CommonUtil.isServerImg(mCoverPath)) {
            uploadCover(mCoverPath);
        } else {
            commitData();
        }
    }

    private void uploadCover(String path) {
        List<String> pics = new ArrayList<>();
        pics.add(path);
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.uploadImage("13", "01", 1, pics, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap uploadImageBean = response.body();
                if (uploadImageBean != null && uploadImageBean.isSucceed()) {
                    // The cover path becomes the uploaded URL before judgeCommit runs again, so
                    // the second check sees that URL instead of the local file.
                    mCoverPath = uploadImageBean.urls;
                    /**首先生成一个ImageVideoJsonItem对象*/
                    ImageVideoJsonItem imageVideoJsonItem = new ImageVideoJsonItem();
                    imageVideoJsonItem.type = "00";//00为图片。 01为视频
                    imageVideoJsonItem.picUrl = uploadImageBean.urls;
                    imageVideoJsonItem.picCompressUrl = uploadImageBean.suourls;
                    imageVideoJsonItem.width = uploadImageBean.width;
                    imageVideoJsonItem.height = uploadImageBean.height;
                    List<ImageVideoJsonItem> items = new ArrayList<>();
                    items.add(imageVideoJsonItem);
                    // picJson becomes a one-element JSON array holding the uploaded picture's full
                    // and compressed URLs and its size.
                    picJson = new Gson().toJson(items);

                    /**开始保存其他信息*/
                    judgeCommit();
                } else {
                    // A missing body and a failure flag end the publish with the same message.
                    mView.onFail("上传封面失败");
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传封面失败");
            }
        });
    }

    @Override
    public void publish() {
        // The path is read again on each publish, so a new cover replaces one from an earlier
        // failed attempt.
        mCoverPath = mView.getCoverPath();
        judgeCommit();
    }
}
