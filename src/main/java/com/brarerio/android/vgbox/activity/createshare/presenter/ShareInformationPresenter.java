/*
 * Drives publishing of a share post: it validates the view's input, uploads any local cover images
 * and then any editor images, and finally submits a form built from the view and the current user.
 * commit starts the chain. Cover uploads go through HandleInfoImageThread, the upload handler and
 * uploadFile, whose success leads to judgeTypeToCommit; that either submits directly or sends
 * editor images through HandleImageThread and upLoadContentFile before shareCommit. Uploaded URLs
 * are kept in fields so getParams can read them at submission time, and the HUD shown by commit is
 * dismissed on each upload failure and each submission result.
 */
package com.brarerio.android.vgbox.activity.createshare.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShareInformationPresenter implements ShareInformationContact.IPresenter {

    private String TAG = ShareInformationPresenter.class.getSimpleName();

    /**
     * Latest share bean from the view; uploadFile, getParams and HandleInfoImageThread each
     * re-read it rather than relying on one cached copy.
     */
    private ShareInformationBean bean;

    private CreateShareDataSource datasource;

    private ShareInformationContact.IView iView;

    private Context context;

    /**
     * Set by commit before validation. In link mode the link URL is checked and editor images are
     * never uploaded.
     */
    private boolean linkFlg;

    /**
     * 上传提示进度条
     */
    private KProgressHUD progressHUD;
    /**
     * Cover image URL string, either returned by the server or a remote path taken as is; for
     * types other than 3, getParams prefers it over the stored local paths.
     */
    private String picUrl;
    /**
     * Editor image URLs stored by upLoadContentFile. They stay empty strings until that upload
     * succeeds, so posts without editor images send them empty.
     */
    private String contentpicurl = "";
    private String contentpicsurl = "";

    public ShareInformationPresenter(Context context, ShareInformationContact.IView iView) {
        this.context = context;
        this.iView = iView;
        datasource = new CreateShareDataSource();
        progressHUD = HUDUtils.create(context, "正在发布");
    }

    /**
     * Created during construction with the no-argument constructor, so it is bound to the
     * constructing thread's looper. Worker threads post here so uploads start on that thread: what
     * 0 carries editor images and what 1 carries cover images.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                upLoadContentFile((File[]) msg.obj);
            } else if (msg.what == 1) {
                try {
                    // RequestParams rejects a missing file with FileNotFoundException, which ends
                    // the flow here with the HUD dismissed and the view told of the failure.
                    uploadFile((File[]) msg.obj);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    progressHUD.dismiss();
                    iView.commitFail("图片上传失败!");
                }
            }
        }
    };

    /**
     * 编辑器文件上传
     */
    private void upLoadContentFile(File[] files) {
        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        try {
            // Adding the file array is the step that can throw. On failure the HUD is dismissed
            // and a toast shown, and the submission is abandoned without calling the view's
            // failure callback.
            params.put("files", files);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
            params.put("mldid", iView.getImageModule());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressHUD.dismiss();
            ToastUtil.toastCenter(context, "图片上传失败!");
            return;
        }
        AsyncRequestClient.post("https://www.app-server.example/static/uploadFiles", params,
                new AsyncRequestClient.IUploadImageListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onUpLoadSuccess(UploadImageBean bean) {
                        // Only status 0 counts as success. Both the full and the small URL strings
                        // are stored for getParams before the form is submitted.
                        if (bean.getStatus() == 0) {
                            contentpicurl = bean.getUrls();
                            contentpicsurl = bean.getSurls();
                            shareCommit();
                        } else {
                            progressHUD.dismiss();
                            ToastUtil.toastCenter(context, "图片上传失败!");
                        }
                    }

                    @Override
                    public void onUpLoadFail(String str) {
                        progressHUD.dismiss();
                        ToastUtil.toastCenter(context, "图片上传失败!");
                    }
                });
    }

    /**
     * Uses the same upload parameters as the editor upload, but lets FileNotFoundException reach
     * the handler. The bean is refreshed first because the success callback reads its type.
     */
    private void uploadFile(File[] files) throws FileNotFoundException {
        bean = iView.getShareInfoBean();
        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        params.put("files", files);
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("mldid", iView.getImageModule());
        AsyncRequestClient.post("https://www.app-server.example/static/uploadFiles", params,
                new AsyncRequestClient.IUploadImageListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onUpLoadSuccess(UploadImageBean bean) {
                        if (bean.getStatus() == 0) {
                            // The callback parameter named bean shadows the field, hence the
                            // qualified access. Type 2 keeps the full URLs; other types keep the
                            // small ones.
                            if (ShareInformationPresenter.this.bean.typePosition == 2) {
                                picUrl = bean.getUrls();
                            } else {
                                picUrl = bean.getSurls();
                            }
                            // Cover upload is done, so continue with editor images or submission.
                            judgeTypeToCommit();
                        } else {
                            progressHUD.dismiss();
                            iView.commitFail("图片上传失败!");
                        }
                    }

                    @Override
                    public void onUpLoadFail(String str) {
                        progressHUD.dismiss();
                        iView.commitFail(str);
                    }
                });
    }

    private File getImageFile(String path) {
        return new File(path);

    }

    /**
     * 根据判断条件提交相应的发布类型
     */
    private void judgeTypeToCommit() {
        // Link mode skips editor images entirely. Otherwise the images are gathered on a worker
        // thread and uploaded through the handler, whose success path calls shareCommit.
        if (linkFlg) {
            shareCommit();
        } else if (iView.getImages() != null && iView.getImages().length > 0) {
            new HandleImageThread().start();
        } else {
            shareCommit();

        }
    }

    private void shareCommit() {
        // Parameters are built only at this point so that they include any URLs stored by the
        // earlier uploads.
        HashMap<String, String> params = getParams();
        datasource.addOrginNews(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error both toasts a message and reports the exception message to the
                // view, with the HUD dismissed in between.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage(
                        "ShareInformationPresenter", e, "appNewAddOrginNews"));
                progressHUD.dismiss();
                iView.commitFail(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHUD.dismiss();
                // On success the creation event is broadcast, the integral is refreshed, the
                // temporary image directory is cleared and the view is told to finish. A server
                // refusal instead shows its errmsg.
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发布成功！");
                    EventBus.getDefault().post(new CreateInformationEvent());
                    //刷新积分值
                    UserRepository.getInstance().updateIntegral();
                    FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                    iView.onCommitComplete();
                } else {
                    iView.commitFail(data.errmsg);
                    Debug.log(TAG, "onNext: " + data.errmsg);
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }

        });

    }

    @Override
    public void commit(boolean link) {
        // This must be stored before validation, because toCheckInfoNull reads it.
        linkFlg = link;
        if (toCheckInfoNull()) {
            // When validation fails and the bean list is non-empty, the view gets a failure with
            // an empty message; otherwise the view is told the commit is complete.
            if (iView.getShareInfoBean().list != null && !iView.getShareInfoBean().list.isEmpty()) {
                iView.commitFail("");
            } else {
                iView.onCommitComplete();
            }
            return;
        } else {
            progressHUD.show();
        }

        // Type 3 has no cover images to upload, since getParams uses the background for it, so it
        // goes straight to the editor-image step.
        if (iView.getShareInfoBean().typePosition != 3) {
            new HandleInfoImageThread().start();
        } else {
            judgeTypeToCommit();
        }
    }

    /**
     * Builds the submission form from the view, the bean and the current user. Two-digit codes are
     * formed by prefixing a zero; for example, typePosition 2 gives showtype 02 and rangePosition
     * 1 gives showpeople 01. A later put for the same key overwrites an earlier one.
     */
    public HashMap<String, String> getParams() {
        bean = iView.getShareInfoBean();
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("title", iView.getShareTitle());
        params.put("summary", iView.getContent());
        params.put("contentpicurl", contentpicurl);
        params.put("contentpicsurl", contentpicsurl);
        params.put("picdescribe", iView.getDescribes());
        params.put("showpeople", "0" + bean.rangePosition);
        params.put("showtype", "0" + bean.typePosition);//类型
        params.put("templetflg", iView.getTempletFlg());//模板标志
        params.put("logo", UserRepository.getInstance().getCurrentOLogo());

        // The structured content list is sent as JSON in htmltext when activityflg is 00, or when
        // it is 01 with templeteFlg 01. newHtmlFig marks the form as using it.
        if (TextUtils.equals(bean.getActivityflg(), "00") || (TextUtils.equals(bean.getActivityflg(), "01") && TextUtils.equals(bean.templeteFlg, "01"))) {
            ShareInformationBean orgInfoAllBean = iView.getShareInfoBean();
            if (null != orgInfoAllBean) {
                if (!(orgInfoAllBean.list == null)) {
                    Gson gson = new Gson();
                    String str = gson.toJson(orgInfoAllBean.list);
                    params.put("htmltext", str);
                }
            }
            params.put("newHtmlFig", "01");
        }
        // Template flags 00 and 02 carry the course fields, each passed through
        // StringUtils.handleString.
        if ("00".equals(iView.getTempletFlg()) || TextUtils.equals("02", iView.getTempletFlg())) {
            params.put("courseintro", StringUtils.handleString(bean.courseintro));//课程简介
            params.put("courseintrojson", StringUtils.handleString(bean.courseintrojson));
            params.put("coursepicurls", StringUtils.handleString(bean.coursepicurls));//课程简介的多图地址
            params.put("coursepicdescribes", StringUtils.handleString(bean.coursepicdescribes));//课程简介的多图描述
            params.put("background", StringUtils.handleString(bean.background));//背景图
            params.put("subtitle", StringUtils.handleString(bean.subtitle));//副标题
            params.put("suitablecrowd", StringUtils.handleString(bean.suitablecrowd));//适合人群
            params.put("teainfo", StringUtils.handleString(bean.teainfo));//老师简介
            params.put("syllabus", StringUtils.handleString(bean.syllabus));//课程大纲
            params.put("registrationnotices", StringUtils.handleString(bean.registrationnotices));//报名须知
            params.put("orgintro", StringUtils.handleString(bean.orgintro));//机构简介
            params.put("bascisettings", StringUtils.handleString(bean.bascisettings));//基础设置
        }

        // Activity 01 with template 01 still needs the background and basic settings, even when
        // the course block above was skipped.
        if (TextUtils.equals(bean.getActivityflg(), "01") && TextUtils.equals(bean.templeteFlg, "01")) {
            params.put("background", StringUtils.handleString(bean.background));//背景图
            params.put("bascisettings", StringUtils.handleString(bean.bascisettings));//基础设置
        }
        // When the view returns a fixed escaped placeholder string, a shorter fixed text is sent
        // as linkurl instead of that string.
        if ("\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91".equals(iView.getLinkUrl())) {
            params.put("linkurl", "\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5");
        } else {
            params.put("linkurl", iView.getLinkUrl());
        }
        // Money defaults to 0 when empty. Payment method 02 below forces it back to 0 whatever was
        // entered.
        if (StringUtils.isEmptyString(bean.money)) {
            params.put("money", "0");
        } else {
            params.put("money", bean.money);
        }
        //手机号不为空时上传
        if (!StringUtils.isEmptyString(bean.phone)) {
            params.put("ctphone", bean.phone);
        }
        // An empty count, or one fixed escaped value, is sent as 99999999.
        if (StringUtils.isEmptyString(bean.person) || TextUtils.equals("\u540d\u989d\u4e0d\u9650", bean.person)) {
            params.put("studentnum", "99999999");
        } else {
            params.put("studentnum", bean.person);
        }

        if (StringUtils.isEmptyString(bean.postFlag)) {

        } else {
            params.put("paymethod", bean.postFlag);
        }
        if ("02".equals(bean.postFlag)) {
            params.put("money", "0");
        }
        if (StringUtils.isEmptyString(bean.endtime)) {

        } else {
            params.put("endtime", StringUtils.handleString(bean.endtime));
        }

        // msgflg defaults to 01 when the bean has none.
        if (StringUtils.isEmptyString(bean.msgflg)) {
            params.put("msgflg", "01");
        } else {
            params.put("msgflg", bean.msgflg);
        }
        if (StringUtils.isEmptyString(bean.msgphone)) {

        } else {
            params.put("msgphone", bean.msgphone);
        }
        params.put("activityflg", bean.activityflg);

        // fomaltype repeats the showtype code, and is sent only for the role id in
        // Constants.VG_PUBLIC_NUM_RID.
        if (Constants.VG_PUBLIC_NUM_RID.equals(UserRepository.getInstance().getRoleid())) {

            params.put("fomaltype", "0" + bean.typePosition);
        }

        params.put("hideflg", bean.autherFlag);

        if (UserRepository.getInstance().isOrgIdenty()) {

            params.put("orgname", UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        }

        // Choice of cover URL: type 3 uses the background. Otherwise a non-empty picUrl wins;
        // failing that, the stored paths are sent, one path for types 0 and 2 and three
        // comma-joined for type 1, so paths a, b and c give a,b,c.
        if (bean.typePosition == 3) {
            if (!StringUtils.isEmptyString(bean.background))
                params.put("picurl", bean.background);
        } else {
            if (!StringUtils.isEmptyString(picUrl)) {
                params.put("picurl", picUrl);
            } else {
                if (bean.typePosition == 0 || bean.typePosition == 2) {
                    params.put("picurl", bean.singleFilePath);
                } else if (bean.typePosition == 1) {
                    params.put("picurl", bean.onePath + "," + bean.twoPath + "," + bean.threePath);
                }
            }
        }
        User.OrgMapBean orgMap = UserRepository.getInstance().getUserBean().getOrgmap();
        // otype is always present, as an empty string when the org has none.
        if (!StringUtils.isEmptyString(orgMap.getOtype())) {
            params.put("otype", orgMap.getOtype());
        } else {
            params.put("otype", "");
        }

        if (!TextUtils.isEmpty(bean.getSyncOrgs())) {
            params.put("orgids", bean.getSyncOrgs());
        }
        return params;
    }

    /**
     * 每条信息内的图片处理上传
     */
    public class HandleInfoImageThread extends Thread {

        @Override
        public void run() {
            super.run();

            bean = iView.getShareInfoBean();

            if (bean.typePosition == 0 || bean.typePosition == 2) {
                if (!(bean.singleFilePath.contains("http://") || bean.singleFilePath.contains("https://"))) {
                    File singleFile = getImageFile(bean.singleFilePath);
                    Message info = Message.obtain();
                    info.obj = new File[]{singleFile};
                    info.what = 1;
                    uploadHandler.sendMessage(info);
                } else {
                    // A remote single path is used directly as picUrl, and the flow continues
                    // without an upload.
                    picUrl = bean.singleFilePath;
                    judgeTypeToCommit();
                }
            } else if (bean.typePosition == 1) {
                // For type 1, only the local paths among the three are uploaded. If all three are
                // remote, nothing is uploaded and getParams falls back to the joined paths, unless
                // picUrl already holds a value.
                List<File> temp = new ArrayList<>();
                if (!(bean.onePath.contains("http://") || bean.onePath.contains("https://"))) {
                    File file = getImageFile(bean.onePath);
                    temp.add(file);
                }
                if (!(bean.twoPath.contains("http://") || bean.twoPath.contains("https://"))) {
                    File file1 = getImageFile(bean.twoPath);
                    temp.add(file1);
                }
                if (!(bean.threePath.contains("http://") || bean.threePath.contains("https://"))) {
                    File file2 = getImageFile(bean.threePath);
                    temp.add(file2);
                }
                if (temp.size() > 0) {
                    File[] files = new File[temp.size()];
                    temp.toArray(files);
                    Message info = Message.obtain();
                    info.obj = files;
                    info.what = 1;
                    uploadHandler.sendMessage(info);
                } else {
                    judgeTypeToCommit();
                }
            }
        }
    }

    public class HandleImageThread extends Thread {
        /**
         * Rebuilds each view image as a new File from its absolute path and passes the array to
         * the handler with what 0 for the editor upload.
         */
        @Override
        public void run() {
            super.run();
            File[] files = new File[iView.getImages().length];
            for (int i = 0; i < iView.getImages().length; i++) {
                File file = getImageFile(iView.getImages()[i].getAbsolutePath());
                files[i] = file;
            }
            Message info = Message.obtain();
            info.obj = files;
            info.what = 0;
            uploadHandler.sendMessage(info);
        }
    }

    /**
     * Returns true when the input is not ready to submit, and shows a toast for each reason except
     * a null bean. Checks run in order: the title; then the link in link mode, or the body
     * otherwise; then, for activityflg 00, the cover images of the chosen type.
     */
    private boolean toCheckInfoNull() {
        ShareInformationBean bean = iView.getShareInfoBean();
        if (bean == null) {
            return true;
        } else {
            if (iView.getShareTitle().isEmpty()) {
                ToastUtil.toastCenter(context, "标题未填写!");
                return true;
            } else {
                if (linkFlg) {
                    // Any URL containing http passes, so https links are accepted too.
                    if (!iView.getLinkUrl().contains("http")) {
                        ToastUtil.toastCenter(context, "未检测到链接!");
                        return true;
                    }
                } else if (TextUtils.isEmpty(bean.htmltext) && !linkFlg && (iView.getImages() == null || iView.getImages().length == 0) && iView.getContent().isEmpty()) {
                    ToastUtil.toastCenter(context, "未添加正文或图片!");
                    return true;
                }
            }
            // Cover checks apply only when activityflg is 00. Types 0 and 2 need singleFilePath,
            // type 1 needs all three paths, and other types pass.
            if (TextUtils.equals("00", bean.activityflg)) {
                int type = bean.typePosition;
                if (type == 0) {
                    String singlePath = bean.singleFilePath;
                    if (singlePath == null || singlePath.isEmpty()) {
                        ToastUtil.toastCenter(context, "资讯图片未选择!");
                        return true;
                    } else {
                        return false;
                    }
                } else if (type == 1) {
                    String path1 = bean.onePath;
                    String path2 = bean.twoPath;
                    String path3 = bean.threePath;
                    if (path1 == null || path1.isEmpty() || path2 == null || path2.isEmpty() || path3 == null || path3.isEmpty()) {
                        ToastUtil.toastCenter(context, "资讯图片未完全选择!");
                        return true;
                    } else {
                        return false;
                    }
                } else if (type == 2) {
                    String singlePath = bean.singleFilePath;
                    if (singlePath == null || singlePath.isEmpty()) {
                        ToastUtil.toastCenter(context, "资讯图片未选择!");
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
