/*
 * Re-submits an edited news or campaign post. commit checks the view's input, then compresses and
 * uploads any local cover images, then any body images, and finally posts the form built by
 * getParams through CreateShareDataSource. Background threads prepare the image files and hand
 * them to uploadHandler, whose message code picks the upload: 1 for cover images, 0 for body
 * images. Each upload's success callback stores the returned URLs in picUrl or in contentpicurl
 * and contentpicsurl, then moves to the next step, so getParams must run after those fields are
 * set. Each failure branch dismisses the progress HUD and calls onCommitComplete on the view.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.util.BitmapUtil;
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

public class ReEditNewsCampaignPresenter implements ReEditNewsCampaignContract.IPresenter {

    private Context context;
    private ReEditNewsCampaignContract.IView iView;
    private CreateShareDataSource datasource;
    /**
     * Shown at the start of a commit that passes validation, and dismissed in each completion or
     * failure callback.
     */
    private KProgressHUD progressHUD;
    /**
     * Last bean read from the view. The cover-image thread, uploadFile and getParams reassign it,
     * and uploadFile's callback reads it to decide how to build picUrl.
     */
    private ShareInformationBean bean;
    /**
     * Cover image URL or URLs from the upload, or the original http path when no upload was
     * needed; for the grid type it is a comma-joined list of three. If nothing sets it, getParams
     * falls back to iView.getPicUrl().
     */
    private String picUrl;
    /**
     * Set by commit before validation. When true, the post is a pasted link: body images are not
     * uploaded and the link must contain http.
     */
    private boolean linkFlg;
    private String TAG = ReEditNewsCampaignPresenter.class.getSimpleName();
    /**
     * Body image URLs and thumbnail URLs returned by the content upload. The empty strings are
     * sent when no body image was uploaded.
     */
    private String contentpicurl = "";
    private String contentpicsurl = "";

    /**
     * Only stores the collaborators and creates the data source and HUD; no request starts until
     * commit.
     */
    public ReEditNewsCampaignPresenter(Context context, ReEditNewsCampaignContract.IView iView) {
        this.context = context;
        this.iView = iView;
        datasource = new CreateShareDataSource();
        progressHUD = HUDUtils.create(context, "正在发布");
    }


    @Override
    public void commit(boolean linkFlg) {
        this.linkFlg = linkFlg;
        if (toCheckInfoNull()) {
            if (iView.getShareInfoBean().list == null || iView.getShareInfoBean().list.isEmpty()) {
                iView.onCommitComplete();
            }
            return;
        }

        progressHUD.show();
        if (iView.getShareInfoBean().typePosition != 3) {
            new HandleInfoImageThread().start();//处理信息图片
        } else {
            judgeTypeToCommit();//判断文章类型上传
        }

    }

    private File getImageFile(String localUrl) {
        localUrl = localUrl.replaceFirst("file://", "");
        int degree = BitmapUtil.readPictureDegree(localUrl);
        Bitmap readyBitmap = BitmapUtil.getSmallBitmap(localUrl);
        if (degree != 0)
            readyBitmap = BitmapUtil.rotateBitmap(readyBitmap, degree);
        return BitmapUtil.saveBitmapFile(readyBitmap);
    }


    /**
     * 根据类型决定先上传内容图片还是直接提交
     */
    private void judgeTypeToCommit() {
        // Called once cover images are settled, either from the cover thread or from uploadFile's
        // callback, so picUrl is already set when shareCommit reads it. A pasted link skips body
        // images even if the view holds some.
        if (linkFlg) {//如果是剪切板
            shareCommit();
        } else if (iView.getImages() != null && iView.getImages().length > 0) {//编辑上传的图片
            // Body images are re-encoded on a worker thread and uploaded through uploadHandler
            // with code 0. shareCommit then runs from that upload's callback.
            new HandleImageThread().start();
        } else {//默认
            shareCommit();
        }
    }

    /**
     * 向服务器发送分享信息
     */
    private void shareCommit() {
        // Params are built here, after all uploads have finished, so they carry the final picUrl
        // and content image URLs.
        HashMap<String, String> params = getParams();
        Subscriber<StringResponseData> subscriber = new Subscriber<StringResponseData>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, "onError: " + e.toString());
                iView.onCommitComplete();
                progressHUD.dismiss();
                iView.commitFail(e.toString());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                iView.onCommitComplete();
                progressHUD.dismiss();
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "发布成功！");//成功
                    EventBus.getDefault().post(new CreateInformationEvent());
                    EventBus.getDefault().post(new ReEditNewsCampaignEvent());
                    UserRepository.getInstance().updateIntegral();//更新一下积分
                    iView.onCommitComplete();
                } else {
                    iView.commitFail(stringResponseData.errmsg);
                    Debug.log(TAG, "onNext: " + stringResponseData.errmsg);
                }
            }
        };
        datasource.reeditNewsCampaign(params, subscriber);
    }

    /**
     * 将选取的文件经过处理后分别存到数组中
     */
    public class HandleInfoImageThread extends Thread {

        @Override
        public void run() {
            super.run();
            bean = iView.getShareInfoBean();
            List<File> files;
            if (bean.typePosition == 0 || bean.typePosition == 2) { //如果是瓷片 或者 单图落地
                if (!bean.singleFilePath.contains("http://")) {
                    files = new ArrayList<>();
                    File jpgFile = getImageFile(bean.singleFilePath);
                    files.add(jpgFile);

                    File[] file = new File[files.size()];
                    files.toArray(file);

                    Message message = Message.obtain();
                    message.obj = file;
                    message.what = 1;//上传图片
                    uploadHandler.sendMessage(message);
                } else {
                    // An existing remote image is used as the cover URL without an upload.
                    picUrl = bean.singleFilePath;
                    judgeTypeToCommit();//判断文章类型
                }
            } else if (bean.typePosition == 1) {//宫图
                // Files are added in slot order one, two, three, skipping remote slots.
                // uploadFile's callback relies on this order when it merges the returned URLs back
                // into the slots.
                files = new ArrayList<>();
                //只要有一张不是http 需要上传，
                if (!bean.onePath.contains("http://")) {
                    files.add(getImageFile(bean.onePath));
                }
                if (!bean.twoPath.contains("http://")) {
                    files.add(getImageFile(bean.twoPath));
                }
                if (!bean.threePath.contains("http://")) {
                    files.add(getImageFile(bean.threePath));
                }
                if (files.size() > 0) {
                    File[] file = new File[files.size()];
                    files.toArray(file);

                    Message message = Message.obtain();
                    message.obj = file;
                    message.what = 1;//上传图片
                    uploadHandler.sendMessage(message);
                } else {//都为http的话 不需要上传
                    judgeTypeToCommit();//判断文章类型
                }
            }
        }
    }


    public class HandleImageThread extends Thread {

        @Override
        public void run() {
            super.run();
            File[] files = new File[iView.getImages().length];
            for (int i = 0; i < iView.getImages().length; i++) {
                files[i] = getImageFile(iView.getImages()[i].getAbsolutePath());
            }

            Message message = Message.obtain();
            message.obj = files;
            message.what = 0;//上传内容图片
            uploadHandler.sendMessage(message);

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the presenter. Worker threads post here so the uploads start on that thread.
     * Code 0 carries body images and code 1 carries cover images, both as a File[] in obj.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    upLoadContentFile((File[]) msg.obj);
                    break;
                case 1:
                    // A FileNotFoundException from building the request starts no upload; the HUD
                    // is dismissed and the view is told the commit ended.
                    try {
                        uploadFile((File[]) msg.obj);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        progressHUD.dismiss();
                        iView.onCommitComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Uploads body images with the same account fields as the cover upload. The put calls are
     * wrapped because RequestParams.put with files declares FileNotFoundException; on that error
     * the commit ends without sending a request.
     */
    private void upLoadContentFile(File[] files) {
        final RequestParams params = new RequestParams();
        params.put("savetype", "05");
        try {
            params.put("files", files);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
            params.put("mldid", iView.getImageModule());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressHUD.dismiss();
            iView.onCommitComplete();
            return;
        }

        //上传内容图片
        AsyncRequestClient.post("https://www.upload.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onProgress(int value) {
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                // Status 0 means success. The full and thumbnail URL strings are stored for
                // getParams before shareCommit runs, and the ztsTemp directory under the app's
                // external Pictures folder is then removed.
                if (uploadImageBean.getStatus() == 0) {
                    contentpicurl = uploadImageBean.getUrls();
                    contentpicsurl = uploadImageBean.getSurls();
                    shareCommit();
                    FileUtils.deleteDir(context.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES) + File.separator + "ztsTemp/");
                } else {
                    // Any non-zero status ends the commit with a generic toast.
                    progressHUD.dismiss();
                    iView.onCommitComplete();
                    ToastUtil.toastCenter(context, "图片上传失败!");
                }
            }

            @Override
            public void onUpLoadFail(String error) {
                progressHUD.dismiss();
                iView.onCommitComplete();
                ToastUtil.toastCenter(context, error);
            }
        });
    }


    private void uploadFile(File[] files) throws FileNotFoundException {
        // Re-reads the bean so the callback sees the current type and slot paths. A
        // FileNotFoundException from put propagates to uploadHandler.
        bean = iView.getShareInfoBean();
        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("files", files);
        params.put("mldid", iView.getImageModule());

        //上传资讯图片
        AsyncRequestClient.post("https://www.upload.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onProgress(int value) {

            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {

                if (uploadImageBean.getStatus() == 0) {
                    //上传成功
                    if (bean.typePosition == 2) {//如果是单图落地
                        picUrl = uploadImageBean.getUrls();
                    } else if (bean.typePosition == 0) {
                        picUrl = uploadImageBean.getSurls();
                    } else if (bean.typePosition == 1) {
                        StringBuilder builder = new StringBuilder();
                        // The returned thumbnails are split on commas. Their count tells how many
                        // local slots were uploaded, which lets each remote slot keep its own
                        // path.
                        String[] images = uploadImageBean.getSurls().split(",");
                        if (images.length == 1) {//只上传一张
                            if (bean.onePath.contains("http://"))
                                builder.append(bean.onePath);
                            else
                                builder.append(uploadImageBean.getSurls());

                            builder.append(",");

                            if (bean.twoPath.contains("http://"))
                                builder.append(bean.twoPath);
                            else
                                builder.append(uploadImageBean.getSurls());

                            builder.append(",");

                            if (bean.threePath.contains("http://"))
                                builder.append(bean.threePath);
                            else
                                builder.append(uploadImageBean.getSurls());

                            picUrl = builder.toString();
                        } else if (images.length == 2) {
                            if (bean.onePath.contains("http://")) {//第一张已是网络图片
                                builder.append(bean.onePath);
                                builder.append(",");
                                builder.append(images[0]);
                                builder.append(",");

                                builder.append(images[1]);

                            } else if (bean.twoPath.contains("http://")) {//第二张已是网络图片
                                builder.append(images[0]);
                                builder.append(",");
                                builder.append(bean.twoPath);
                                builder.append(",");

                                builder.append(images[1]);

                            } else {//第三张已是网络图片
                                builder.append(images[0]);
                                builder.append(",");

                                builder.append(images[1]);
                                builder.append(",");

                                builder.append(bean.threePath);
                            }

                            picUrl = builder.toString();
                        } else if (images.length == 3) {
                            picUrl = uploadImageBean.getSurls();

                        }
                    }
                    // Runs on the callback's thread once picUrl is set, and leads to the
                    // body-image upload or the final submit.
                    judgeTypeToCommit();//判断文章类型
                } else {
                    progressHUD.dismiss();
                    iView.onCommitComplete();
                    ToastUtil.toastCenter(context, "图片上传失败!");
                }
            }

            @Override
            public void onUpLoadFail(String strInfo) {
                progressHUD.dismiss();
                iView.onCommitComplete();
                ToastUtil.toastCenter(context, strInfo);
            }
        });
    }


    /**
     * 检查是否所有信息都已经输入齐全了比如 类型，标题等
     */
    private boolean toCheckInfoNull() {
        // Returns true when the commit must stop, showing a toast for the first rule that fails. A
        // null bean stops the commit without a toast.
        ShareInformationBean bean = iView.getShareInfoBean();
        if (bean == null) {
            return true;
        }
        if (iView.getShareTitle().isEmpty()) {
            ToastUtil.toastCenter(context, "标题未填写!");
            return true;
        }
        // Applies only to a pasted link, which must contain http.
        if (linkFlg && !iView.getLinkUrl().contains("http")) {
            ToastUtil.toastCenter(context, "未检测到连接!");
            return true;
        }
        // A post needs some body: html text, a pasted link, images or written content. It fails
        // only when all four are empty.
        if (TextUtils.isEmpty(bean.htmltext) && !linkFlg && (iView.getImages() == null || iView.getImages().length == 0) && iView.getContent().isEmpty()) {
            ToastUtil.toastCenter(context, "未添加正文或图片!");
            return true;
        }
        // Cover images are required only when activityflg is 00. Other activity flags skip these
        // checks, and type 3 has no cover check.
        if ("00".equals(bean.activityflg)) {
            if (bean.typePosition == 0) {//瓷片
                if (bean.singleFilePath == null || bean.singleFilePath.isEmpty()) {
                    ToastUtil.toastCenter(context, "资讯图片未选择!");
                    return true;
                }
            } else if (bean.typePosition == 1) {//宫图
                if (bean.onePath == null || bean.onePath.isEmpty()
                        || bean.twoPath == null || bean.twoPath.isEmpty()
                        || bean.threePath == null || bean.threePath.isEmpty()) {
                    ToastUtil.toastCenter(context, "资讯图片未完全选择!");
                    return true;
                }
            } else if (bean.typePosition == 2) {
                if (bean.singleFilePath == null || bean.singleFilePath.isEmpty()) {
                    ToastUtil.toastCenter(context, "资讯图片未选择!");
                    return true;
                }
            }
        }

        return false;
    }

    public HashMap<String, String> getParams() {

        // Reads picUrl, contentpicurl and contentpicsurl, so it gives the intended values only
        // after the uploads have run. All values are strings, and a later put for the same key
        // replaces the earlier one.
        bean = iView.getShareInfoBean();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("title", iView.getShareTitle());//标题
        map.put("summary", iView.getContent());  //文章内容

        map.put("contentpicurl", contentpicurl);  //文章内容图片,
        map.put("contentpicsurl", contentpicsurl);  //文章内容缩略图,
        map.put("picdescribe", iView.getDescribes());//图片说明

        // Positions are prefixed with 0 to form two-digit codes; for example, typePosition 1 gives
        // showtype 01.
        map.put("showpeople", "0" + bean.rangePosition); //分享对象

        map.put("showtype", "0" + bean.typePosition);//公开显示图片的方式

        map.put("templetflg", iView.getTempletFlg());//活动的模板标识

        // Because && binds tighter than ||, this holds for activityflg 00, or for activityflg 01
        // with templeteFlg 01. The bean's list is then sent as JSON in htmltext, and newHtmlFig is
        // set to 01.
        if (TextUtils.equals(bean.getActivityflg(), "00") || TextUtils.equals(bean.getActivityflg(), "01") && TextUtils.equals(bean.templeteFlg, "01")) {
            ShareInformationBean shareInformationBean = iView.getShareInfoBean();
            if (shareInformationBean != null && shareInformationBean.list != null) {
                map.put("htmltext", new Gson().toJson(shareInformationBean.list).toString());
            }
            map.put("newHtmlFig", "01");
        }

        map.put("logo", UserRepository.getInstance().getCurrentOLogo());//机构logo路径

        // Templet flags 00 and 02 send the full set of course fields, each passed through
        // StringUtils.handleString.
        if ("00".equals(iView.getTempletFlg()) || TextUtils.equals("02", iView.getTempletFlg())) {//如果是模板
            map.put("courseintrojson", StringUtils.handleString(bean.courseintrojson));//课程介绍
            map.put("courseintro", StringUtils.handleString(bean.courseintro));//课程介绍简介,
            map.put("coursepicurls", StringUtils.handleString(bean.coursepicurls));//课程图片
            map.put("coursepicdescribes", StringUtils.handleString(bean.coursepicdescribes));//课程图片说明

            map.put("background", StringUtils.handleString(bean.background));//创作背景
            map.put("subtitle", StringUtils.handleString(bean.subtitle));//副标题
            map.put("suitablecrowd", StringUtils.handleString(bean.suitablecrowd));//适合人群
            map.put("teainfo", StringUtils.handleString(bean.teainfo));//老师介绍
            map.put("syllabus", StringUtils.handleString(bean.syllabus));//课程大纲
            map.put("registrationnotices", StringUtils.handleString(bean.registrationnotices));//报名须知
            map.put("orgintro", StringUtils.handleString(bean.orgintro));//机构介绍
            map.put("bascisettings", StringUtils.handleString(bean.bascisettings));//基础设置
        }

        // Activity 01 with template 01 also sends background and basic settings. When the templet
        // flag is 00 or 02, these keys are already set and are written again with the same values.
        if (TextUtils.equals(bean.getActivityflg(), "01") && TextUtils.equals(bean.templeteFlg, "01")) {
            map.put("background", StringUtils.handleString(bean.background));//创作背景/活动介绍
            map.put("bascisettings", StringUtils.handleString(bean.bascisettings));//基础设置
        }

        // If the clipboard hint text is still in the link field, it is sent as the shorter no-link
        // text instead.
        if ("剪切板中未检测到有效链接，再次点击插入链接可重新编辑".equals(iView.getLinkUrl())) {
            //如果还留着原来剪切板的指示文字 则要改成下面的字符串
            map.put("linkurl", "剪切板中未检测到有效链接");
        } else {
            map.put("linkurl", iView.getLinkUrl());
        }

        //当金额未填写的时候，上传0
        if (StringUtils.isEmptyString(bean.money)) {
            map.put("money", "0");
        } else {
            map.put("money", bean.money);
        }

        if (!StringUtils.isEmptyString(bean.phone))
            map.put("ctphone", bean.phone);//报名咨询电话

        // An empty head count or 名额不限 is sent as 99999999.
        if (!StringUtils.isEmptyString(bean.person) && !TextUtils.equals("名额不限", bean.person)) {
            map.put("studentnum", bean.person);
        } else {
            map.put("studentnum", "99999999");//最大学生数量
        }

        if (!StringUtils.isEmptyString(bean.postFlag)) {
            map.put("paymethod", bean.postFlag);//支付方式
        }
        // Comes after the money field, so payment method 02 sends money 0 and overrides any amount
        // entered.
        if ("02".equals(bean.postFlag)) {//免费报名金额为零
            map.put("money", "0");
        }

        if (!StringUtils.isEmptyString(bean.endtime)) {
            map.put("endtime", StringUtils.handleString(bean.endtime));//活动截止时间
        }
        map.put("activityflg", bean.activityflg);//资讯类型
        // fomaltype is sent only when the user's role id equals Constants.VG_PUBLIC_NUM_RID.
        if (Constants.VG_PUBLIC_NUM_RID.equals(UserRepository.getInstance().getRoleid())) {
            map.put("fomaltype", "0" + bean.typePosition);//公开显示图片的方式
        }
        map.put("hideflg", bean.autherFlag);//用户是否允许机构将其上传资讯隐藏的标识

        if (UserRepository.getInstance().isOrgIdenty()) {
            map.put("orgname", UserRepository.getInstance().getUserBean().getOrgmap().getOname());//机构名称
        }
        // Type 3 sends no picurl. Other types prefer the URL set during this commit and fall back
        // to the view's existing picture URL.
        if (bean.typePosition != 3) {
            if (!StringUtils.isEmptyString(picUrl)) {
                map.put("picurl", picUrl);//上传后传回的地址
            } else {
                map.put("picurl", iView.getPicUrl());
            }
        }

        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        // otype is always present, as an empty string when the organisation has no type.
        if (!StringUtils.isEmptyString(orgMapBean.getOtype())) {
            map.put("otype", orgMapBean.getOtype());//机构类型
        } else {
            map.put("otype", "");
        }

        // nid is sent only when the view has one.
        if (!StringUtils.isEmptyString(iView.getNid())) {
            map.put("nid", iView.getNid());
        }

        // updatetype is taken from the bean when set.
        if (!StringUtils.isEmptyString(bean.updatetype)) {
            map.put("updatetype", bean.updatetype);//更新类型
        } else {
            //这里没有选择更新类型 普通编辑默认上传"00"
            map.put("updatetype", "00");
        }

        if (!StringUtils.isEmptyString(iView.getUrl())) {
            map.put("url", iView.getUrl());//输入连接
        } else if (!StringUtils.isEmptyString(bean.linkurl) && !TextUtils.equals("剪切板中未检测到有效链接", bean.linkurl)) {
            map.put("url", "剪切板中未检测到有效链接");
        }

        if (!StringUtils.isEmptyString(iView.getShareUrl())) {
            map.put("shareurl", iView.getShareUrl());
        } else if (!StringUtils.isEmptyString(bean.linkurl) && !TextUtils.equals("剪切板中未检测到有效链接", bean.linkurl)) {
            map.put("shareurl", "剪切板中未检测到有效链接");
        }

        // orgids and synid are each sent only when present.
        if (!TextUtils.isEmpty(bean.getSyncOrgs())) {
            map.put("orgids", bean.getSyncOrgs());//同步到机构的id
        }

        if (!StringUtils.isEmptyString(iView.getSynid())) {
            map.put("synid", iView.getSynid());
        }

        // msgflg defaults to 01 when the bean leaves it empty.
        if (!StringUtils.isEmptyString(bean.msgflg)) {
            map.put("msgflg", bean.msgflg);
        } else {
            map.put("msgflg", "01");
        }

        if (!StringUtils.isEmptyString(bean.msgphone)) {
            map.put("msgphone", bean.msgphone);//手机号
        }
        return map;
    }

}
