/*
 * Saves a question from the add-question form. It reads the form bean from the view and uploads
 * the locally picked images for options, description and answer in one batch. The returned URLs
 * are written back into the bean, and its fields are then posted as a string map to add or update
 * the question. A progress HUD stays up for the whole run: commitData goes ahead only while the
 * HUD is showing, and each callback dismisses it and reports to the view only while the activity
 * is not finishing. The context must be an Activity, because every callback casts it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddQuestionPresenter implements AddQuestionContract.Presenter {
    private Context context;
    private KProgressHUD mHud;
    private AddQuestionContract.View mView;
    private LittleQuestionModel model;
    /**
     * Local image paths to upload, in the order option images, then description images, then
     * answer images; the server's URL list is mapped back by this same order.
     */
    private List<String> imgList;
    /**
     * Index in optionList of each option image in imgList, in the same order.
     */
    private List<Integer> optionImgPosition;
    private QuestionCommitBean mCommitBean;
    /**
     * Set on each addQuestion call; it picks update or add and decides whether the question id is
     * sent.
     */
    private boolean mEditFlg;

    public AddQuestionPresenter(Context context, AddQuestionContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new LittleQuestionModelImpl();
        mHud = HUDUtils.create(context, "正在保存");
        imgList = new ArrayList<>();
        optionImgPosition = new ArrayList<>();
    }

    @Override
    public void addQuestion(boolean editFlg) {
        mHud.show();
        mEditFlg = editFlg;
        mCommitBean = mView.getCommitBean();
        // drop leftovers from an earlier, failed attempt
        imgList.clear();
        optionImgPosition.clear();
        // Collects option images that are set and not already on the server, for example local
        // images on options 0 and 2 of three give imgList [a, c] and optionImgPosition [0, 2].
        for (int i = 0; i < mCommitBean.optionList.size(); i++) {
            if (!TextUtils.isEmpty(mCommitBean.optionList.get(i).imgUrl) && !CommonUtil.isServerImg(mCommitBean.optionList.get(i).imgUrl)) {
                imgList.add(mCommitBean.optionList.get(i).imgUrl);
                optionImgPosition.add(i);
            }
        }
        // Checks only the raw sizes of the description and answer lists; uploadImg looks again and
        // falls back to commitData when none of them is local.
        if (imgList.size() > 0 || mCommitBean.desImgList.size() > 0 || mCommitBean.answerImgList.size() > 0) {
            uploadImg();
        } else {
            commitData();
        }
    }

    private void commitData() {
        // If the HUD was dismissed before this point, the save is skipped and the view gets no
        // callback at all.
        if (!mHud.isShowing()) {
            return;
        }
        mHud.setLabel("正在保存");
        Map<String, String> map = new HashMap<>();
        // Editing sends the question id as well as qbid; adding sends only qbid.
        if (mEditFlg) {
            map.put("id", mCommitBean.qId);
            map.put("qbid", mCommitBean.qbId);
        } else {
            map.put("qbid", mCommitBean.qbId);
        }
        map.put("type", mCommitBean.questionType);
        map.put("title", mCommitBean.title);
        map.put("content", StringUtils.handleString(mCommitBean.description));
        // Image lists are joined with commas; after an upload they hold the server URLs written
        // back by uploadImg.
        map.put("contentpic", CommonUtil.listToString(mCommitBean.desImgList, ","));
        map.put("contentcaption", StringUtils.handleString(mCommitBean.questionImgDes));
        map.put("analysis", StringUtils.handleString(mCommitBean.answer));
        map.put("analysispic", CommonUtil.listToString(mCommitBean.answerImgList, ","));
        map.put("analysiscaption", StringUtils.handleString(mCommitBean.answerImgDes));
        // Only type "01" sends the option list as JSON; every other type sends an empty string.
        if (TextUtils.equals(mCommitBean.questionType, "01")) {
            map.put("options", new Gson().toJson(mCommitBean.optionList));
        } else {
            map.put("options", "");
        }
        if (mEditFlg) {
            // The update and add branches handle responses the same way; a change to one must be
            // mirrored in the other.
            model.updateQuestion(map, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String errMsg) {
                    // Skips the UI when the activity is finishing, in which case the HUD is not
                    // dismissed here.
                    if (context != null && !((Activity) context).isFinishing()) {
                        mHud.dismiss();
                        mView.onFail(errMsg);
                    }
                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (context != null && !((Activity) context).isFinishing()) {
                        mHud.dismiss();
                        // The request reached the server, but the server can still refuse it; its
                        // errmsg is then passed to the view.
                        if (response.isSucceed()) {
                            mView.onSuccess();
                        } else {
                            mView.onFail(response.errmsg);
                        }
                    }

                }
            });
        } else {
            model.addQuestion(map, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String errMsg) {
                    if (context != null && !((Activity) context).isFinishing()) {
                        mHud.dismiss();
                        mView.onFail(errMsg);
                    }
                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (context != null && !((Activity) context).isFinishing()) {
                        mHud.dismiss();
                        if (response.isSucceed()) {
                            mView.onSuccess();
                        } else {
                            mView.onFail(response.errmsg);
                        }
                    }
                }
            });
        }
    }

    private void uploadImg() {
        mHud.setLabel("正在上传图片");
        // Indexes into desImgList and answerImgList of the images added to imgList, kept so each
        // returned URL can be written back to its slot.
        List<Integer> desPostions = new ArrayList<>();
        List<Integer> answerPostions = new ArrayList<>();
        // Appended after the option images, which keeps imgList in options, description, answer
        // order.
        for (int i = 0; i < mCommitBean.desImgList.size(); i++) {
            if (!TextUtils.isEmpty(mCommitBean.desImgList.get(i)) && !CommonUtil.isServerImg(mCommitBean.desImgList.get(i))) {
                imgList.add(mCommitBean.desImgList.get(i));
                desPostions.add(i);
            }
        }
        for (int i = 0; i < mCommitBean.answerImgList.size(); i++) {
            if (!TextUtils.isEmpty(mCommitBean.answerImgList.get(i)) && !CommonUtil.isServerImg(mCommitBean.answerImgList.get(i))) {
                imgList.add(mCommitBean.answerImgList.get(i));
                answerPostions.add(i);
            }
        }
        // Every description and answer image is already on the server and there are no option
        // images, so the form is saved without an upload.
        if (imgList.size() == 0) {
            commitData();
            return;
        }
        // All pending images go in one request; the reply's urls field is read as a
        // comma-separated list in the same order as imgList.
        new UploadFileModelImpl().uploadImage("11", "05", 1, imgList, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (context != null && !((Activity) context).isFinishing()) {
                    UploadImageBeanMap body = response.body();
                    // A null body or a refused upload ends the run, with a fixed message when
                    // there is no body.
                    if (body == null || !body.isSucceed()) {
                        mHud.dismiss();
                        mView.onFailUploadImg(body != null ? body.errmsg : "上传图片失败");
                        return;
                    }
                    // Maps URL i by range, for example optionImgPosition [0, 2], desPostions [1],
                    // answerPostions [0]: urls[0] goes to option 0, urls[1] to option 2, urls[2]
                    // to description slot 1 and urls[3] to answer slot 0.
                    String[] urls = body.urls.split(",");
                    for (int i = 0; i < urls.length; i++) {
                        if (i < optionImgPosition.size()) {
                            mCommitBean.optionList.get(optionImgPosition.get(i)).imgUrl = urls[i];
                        } else if (i < optionImgPosition.size() + desPostions.size()) {
                            mCommitBean.desImgList.set(desPostions.get(i - optionImgPosition.size()), urls[i]);
                        } else {
                            mCommitBean.answerImgList.set(answerPostions.get(i - optionImgPosition.size() - desPostions.size()), urls[i]);
                        }
                    }
                    commitData();
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (context != null && !((Activity) context).isFinishing()) {
                    mHud.dismiss();
                    // Network failure; the throwable's text is shown as the upload error.
                    mView.onFailUploadImg(t.toString());
                }
            }
        });
    }
}
