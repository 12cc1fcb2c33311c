/*
 * Drives the create-notice screen: it reads the notice and content beans from the view, uploads
 * any local images, then publishes the notice or creates or updates a draft, and reports back
 * through the view's callbacks. createNotice, saveDraft and updateDraft each set mType and show
 * the progress HUD before handing off. uploadImg splits images into remote URLs and local paths,
 * uploads the local ones, and uses mType to pick which submit step follows. The HUD is shared
 * across the chain, and commitData and commitDraft send only while it is still showing.
 * getObjectNum and deleteDraft are separate single requests.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNoticePresenter implements CreateNoticeContract.Presenter {

    private Context context;
    private CreateNoticeContract.View mView;
    private OrgNotificationModel model;
    private NoticeCommitBean mCommitBean;
    private ContentBean mContentBean;
    /**
     * Which flow uploadImg resumes once image URLs are ready: "00" publish, "01" new draft, "02"
     * draft update, as set by the three public entry methods.
     */
    private String mType;
    private KProgressHUD mHud;
    /**
     * Final image URLs in the view's image order; rebuilt on every uploadImg call and joined with
     * commas into mContentBean.imageUrl.
     */
    private List<String> mPicUrlList;
    /**
     * Set only by updateDraft, and sent as the id of the draft to overwrite.
     */
    private String mDraftId;


    public CreateNoticePresenter(Context context, CreateNoticeContract.View view) {
        this.context = context;
        mView = view;
        model = new OrgNotificationModelImpl();
        mHud = HUDUtils.create(context);
    }

    @Override
    public void createNotice() {
        mHud.setLabel("正在发布");
        mHud.show();
        mType = "00";
        mCommitBean = mView.getCommitBean();
        mContentBean = mView.getContentBean();
        // With no images the notice is sent at once; otherwise uploadImg sends it after the URLs
        // are known.
        if (mView.getImgList() != null && mView.getImgList().size() > 0) {
            uploadImg();
        } else {
            commitData();
        }
    }

    @Override
    public void getObjectNum() {
        model.findObjectNum(new CommonCallback<NoticeObjectNum>() {
            @Override
            public void onError(String s) {
                mView.setObjectNum(0, 0);
                mView.setDraftNum(0);
            }

            @Override
            public void onSuccess(NoticeObjectNum data) {
                mView.setObjectNum(data.teNum, data.stNum);
                mView.setDraftNum(data.draftNum);
            }
        });
    }

    @Override
    public void saveDraft() {
        mHud.setLabel("正在保存");
        mHud.show();
        mType = "01";
        mCommitBean = mView.getCommitBean();
        mContentBean = mView.getContentBean();
        if (mView.getImgList() != null && mView.getImgList().size() > 0) {
            uploadImg();
        } else {
            // Without images both image fields are sent as empty strings inside the content JSON.
            mContentBean.imageUrl = "";
            mContentBean.imageDescription = "";
            commitDraft();
        }
    }

    @Override
    public void updateDraft(String draftId) {
        mHud.setLabel("正在保存");
        mHud.show();
        mType = "02";
        mDraftId = draftId;
        mCommitBean = mView.getCommitBean();
        mContentBean = mView.getContentBean();
        if (mView.getImgList() != null && mView.getImgList().size() > 0) {
            uploadImg();
        } else {
            mContentBean.imageUrl = "";
            mContentBean.imageDescription = "";
            commitUpdateDraft();
        }
    }

    /**
     * Sends the whole draft with delflg "00" and the stored mDraftId through updateNoticeDraft,
     * the same call deleteDraft uses with delflg "01"; the recipient lists come from the view as
     * JSON strings.
     */
    private void commitUpdateDraft() {
        Map<String, String> map = new HashMap<>();
        map.put("delflg", "00");
        map.put("id", mDraftId);
        map.put("type","11");
        map.put("title", StringUtils.handleString(mCommitBean.getTitle()));
        map.put("content", new Gson().toJson(mContentBean));
        map.put("sendclanames", mView.getTeacherListJson());
        map.put("sendstids", mView.getStuListJson());
        map.put("sendclaids", mView.getClassListJson());
        map.put("sendstnames", mView.getOTOListJson());
        map.put("sendobjinfo", mView.getAllStuListJson());
        model.updateNoticeDraft(map, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String s) {
                mHud.dismiss();
                mView.onUpdateDraftFail(s);
            }

            @Override
            public void onSuccess(CreateDraftBean data) {
                mHud.dismiss();
                // A reply that arrives but is not marked succeeded still counts as a failure, and
                // its errmsg is passed on.
                if (data.isSucceed()) {
                    mView.onUpdateDraftSuccess();
                } else {
                    mView.onUpdateDraftFail(data.errmsg);
                }
            }
        });
    }

    /**
     * Marks a draft deleted by sending only delflg "01" and its id through updateNoticeDraft; no
     * HUD is shown for this request.
     */
    @Override
    public void deleteDraft(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("delflg", "01");
        map.put("id", id);
        model.updateNoticeDraft(map, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(CreateDraftBean data) {

            }
        });
    }

    private void uploadImg() {
        mPicUrlList = new ArrayList<>();
        List<Integer> locList = new ArrayList<>(); //记录要上传图片的位置
        List<String> plist = new ArrayList<>(); //记录要上传图片的路径
        List<String> list = mView.getImgList();
        for (int i = 0; i < list.size(); i++) {
            String pic = list.get(i);
            if (pic.contains("http://") || pic.contains("https://")) {
                mPicUrlList.add(pic);
            } else {
                locList.add(i);
                plist.add(list.get(i));
            }
        }
        // Nothing local to upload: join the existing URLs and continue the flow chosen by mType.
        if (plist.size() == 0) {
            mContentBean.imageUrl = CommonUtil.listToString(mPicUrlList, ",");
            if (TextUtils.equals(mType, "00")) {
                commitData();
            } else if(TextUtils.equals(mType, "01")) {
                commitDraft();
            } else if (TextUtils.equals(mType, "02")) {
                commitUpdateDraft();
            }
        } else {
            mHud.setLabel("正在上传图片");
            new UploadFileModelImpl().uploadImage("15", "05", 1, plist,
                    new Callback<UploadImageBeanMap>() {
                        @Override
                        public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                            // Once the context is null or the Activity is finishing, the callback
                            // does nothing, so neither the HUD nor the view is touched on a
                            // closing screen.
                            if (context == null || ((Activity) context).isFinishing()) {
                            } else {
                                mHud.dismiss();
                                mView.onFail(t.toString());
                            }
                        }

                        @Override
                        public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                            if (context == null || ((Activity) context).isFinishing()) {
                            } else {
                                UploadImageBeanMap body = response.body();
                                if (body != null) {
                                    if (body.isSucceed()) {
                                        // The URLs come back as one comma-separated string and are
                                        // read in the same order as plist.
                                        String[] urls = body.urls.split(",");
                                        for (int num = 0; num < urls.length; num++) {
                                            // Inserting at the original indexes in ascending order
                                            // restores the view order: for images [local, remote
                                            // R, local], mPicUrlList starts as [R] with locList
                                            // [0, 2]; adding U0 at 0 gives [U0, R], then U1 at 2
                                            // gives [U0, R, U1].
                                            mPicUrlList.add(locList.get(num), urls[num]);
                                        }
                                        // The view gets the pairs too: urls[n] belongs at position
                                        // locList.get(n).
                                        mView.setImgUrl(locList, urls);
                                        mContentBean.imageUrl = CommonUtil.listToString(mPicUrlList, ",");
                                        if (TextUtils.equals(mType, "00")) {
                                            commitData();
                                        } else if (TextUtils.equals(mType, "01")) {
                                            commitDraft();
                                        } else if (TextUtils.equals(mType, "02")) {
                                            commitUpdateDraft();
                                        }
                                    } else {
                                        mHud.dismiss();
                                        mView.onFail(body.errmsg);
                                    }
                                } else {
                                    mHud.dismiss();
                                    mView.onFail(response.message());
                                }
                            }

                        }
                    });
        }


    }

    /**
     * Publishes the notice by storing the content bean as JSON in mCommitBean. It runs only while
     * the HUD is still showing; once the HUD has been dismissed the request is skipped and the
     * view gets no callback.
     */
    private void commitData() {
        if (mHud.isShowing()) {
            mHud.setLabel("正在发布");
            mCommitBean.setContent(new Gson().toJson(mContentBean));
            model.sendNotice(mCommitBean, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String s) {
                    mHud.dismiss();
                    mView.onFail(s);
                }

                @Override
                public void onSuccess(ResponseData data) {
                    mHud.dismiss();
                    if (data.isSucceed()) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(data.errmsg);
                    }
                }
            });
        }
    }

    /**
     * Creates a new draft from a map of title, content JSON and the view's recipient JSON lists;
     * like commitData, it sends nothing if the HUD is no longer showing.
     */
    private void commitDraft() {
        if (mHud.isShowing()) {
            mHud.setLabel("正在保存");
            Map<String, String> map = new HashMap<>();
            map.put("type","11");
            map.put("title", StringUtils.handleString(mCommitBean.getTitle()));
            map.put("content", new Gson().toJson(mContentBean));
            map.put("sendclanames", mView.getTeacherListJson());
            map.put("sendstids", mView.getStuListJson());
            map.put("sendclaids", mView.getClassListJson());
            map.put("sendstnames", mView.getOTOListJson());
            map.put("sendobjinfo", mView.getAllStuListJson());
            model.addNoticeDrafts(map, new CommonCallback<CreateDraftBean>() {
                @Override
                public void onError(String s) {
                    mHud.dismiss();
                    mView.onDraftFail(s);
                }

                @Override
                public void onSuccess(CreateDraftBean data) {
                    mHud.dismiss();
                    if (data.isSucceed()) {
                        mView.onDraftSuccess();
                    } else {
                        mView.onDraftFail(data.errmsg);
                    }
                }
            });
        }
    }
}
