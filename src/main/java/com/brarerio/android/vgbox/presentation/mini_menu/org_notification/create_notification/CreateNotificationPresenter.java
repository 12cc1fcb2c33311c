/*
 * Drives the notification editing screen. It loads course and teacher lists for their views and
 * submits the form in one of five ways: a new send, a new draft, a draft update, a waiting-send
 * update or a silent auto-save. Each submit records commitType and snapshots the view's commit
 * bean. If image paths exist, HandleImageThread keeps remote URLs in picList and hands local paths
 * to uploadHandler, which calls uploadFile. After the upload, uploadFileSuccessCommitData writes
 * the merged URLs into the bean and dispatches on commitType to the matching commit method, and
 * every commit method builds its request with handleCommonData.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.createcampaign.teamanage.ImportTeaBiz;
import com.brarerio.android.vgbox.bean.AddNotificationBean;
import com.brarerio.android.vgbox.bean.CourseBean;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RetrofitMultipleFilesCallBack;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One presenter serves up to three views, set through the overloaded setView methods. Each request
 * uses only its own view, so getCourseList needs the course view set first, getTeachers the
 * teacher view, and every submit path the create view.
 */
public class CreateNotificationPresenter implements CreateNotificationContract.Presenter {

    private CreateNotificationContract.CreateView createView;
    private CreateNotificationContract.TeacherView teacherView;
    private CreateNotificationContract.CourseView courseView;
    /**
     * Most recently started path-splitting thread. Submit methods check it to decide whether to
     * interrupt before starting a new one, and auto-save refuses to run while it is alive.
     */
    private HandleImageThread handleImageThread;

    /**
     * True while the image upload request is outstanding. It is cleared on the response, on
     * failure, or in uploadFileSuccessCommitData, and auto-save skips while it is set.
     */
    private boolean isUploading;

    private OrgNotificationModel model;

    /**
     * Form snapshot taken by the latest submit method. Commit methods and their callbacks read
     * this field when they run, so a newer submit replaces what pending callbacks see.
     */
    private NotificationCommitBean commitBean;
    /**
     * Final image URLs, indexed by position in the split path string. Remote entries are filled by
     * HandleImageThread and uploaded ones by the upload response, then all are joined with commas
     * into the content's image URL.
     */
    private String[] picList;
    private Context context;
    /**
     * One shared progress dialog. Its showing state also acts as a gate in
     * uploadFileSuccessCommitData and in autoNotificationSaveDraft.
     */
    private KProgressHUD progressHUD;
    /**
     * Holds one of the five codes below, set by the last submit method called. It selects which
     * commit runs after the upload and whether the HUD is used at all.
     */
    private String commitType;

    /**
     * The HUD is created once and made non-cancellable. Upload callbacks later cast context to
     * Activity, so the context passed in must be an Activity.
     */
    public CreateNotificationPresenter(Context context) {
        this.context = context;
        model = new OrgNotificationModelImpl();
        progressHUD = HUDUtils.create(context);
        progressHUD.setCancellable(false);
    }

    /**
     * Values for commitType only; they are compared with TextUtils.equals and never put into a
     * request map.
     */
    private static String CREATE_NOTICE = "01";
    private static String CREATE_NOTICE_DRAFT = "02";
    private static String UPDATE_NOTICE_DRAFT = "03";
    private static String UPDATE_NOTICE_WAITING_SEND = "04";
    private static String AUTO_SAVE_DRAFT = "05";

    public void setView(CreateNotificationContract.CourseView courseView) {
        this.courseView = courseView;
    }

    public void setView(CreateNotificationContract.TeacherView teacherView) {
        this.teacherView = teacherView;
    }

    public void setView(CreateNotificationContract.CreateView createView) {
        this.createView = createView;
    }

    /**
     * Requests courses for the current authId. Server data goes to onCourseSuccess; transport
     * errors and the response's errmsg both go to the course view's onError.
     */
    @Override
    public void getCourseList() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        model.findNoticeCourse(map, new CommonCallback<CourseBean>() {
            @Override
            public void onError(String error) {
                courseView.onError(error);
            }

            @Override
            public void onSuccess(CourseBean response) {
                if (response.isSucceed()) {
                    courseView.onCourseSuccess(response.getData());
                } else {
                    courseView.onError(response.errmsg);
                }
            }
        });
    }

    /**
     * Same pattern as getCourseList, but it also sends the current org id and reports to the
     * teacher view.
     */
    @Override
    public void getTeachers() {
        ImportTeaBiz teaBiz = new ImportTeaBiz();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().getCurrentOId());
        teaBiz.getTeaList(map, new CommonCallback<TeacherMsgBean>() {
            @Override
            public void onError(String error) {
                teacherView.onError(error);
            }

            @Override
            public void onSuccess(TeacherMsgBean response) {
                if (response.isSucceed()) {
                    teacherView.onTeacherListSuccess(response.getData());
                } else {
                    teacherView.onError(response.errmsg);
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * uploadFile runs there rather than on the worker thread. It reads the local path list from
     * obj and their original indices from "integer_list". Messages from Message.obtain keep what
     * at 0, which is what autoNotificationSaveDraft checks for.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            List<String> list = (List<String>) msg.obj;

            Bundle bundle = msg.getData();
            ArrayList<Integer> integers = bundle.getIntegerArrayList("integer_list");
            uploadFile(list, integers);
        }
    };

    public class HandleImageThread extends Thread {
        @Override
        public void run() {
            super.run();

            String[] tempArrays = createView.getImgPaths().split("!@#%&");

            ArrayList<Integer> unUploadImgIndexList = new ArrayList<>();
            // picList is reallocated to the full entry count on every run, so slots for local
            // files stay null until the upload response fills them.
            picList = new String[tempArrays.length];

            List<File> unUploadFileList = new ArrayList<>();
            List<String> unUploadFileStringList = new ArrayList<>();

            for (int i = 0; i < tempArrays.length; i++) {
                //已上传的照片
                if (tempArrays[i].contains("http://") || tempArrays[i].contains("https://")) {
                    picList[i] = tempArrays[i];
                } else if (!tempArrays[i].contains("http://") && !tempArrays[i].contains("https://")) {
                    //未上传的照片
                    unUploadFileList.add(new File(tempArrays[i]));
                    unUploadFileStringList.add(tempArrays[i]);
                    unUploadImgIndexList.add(i);
                }
            }

            unUploadFileList.toArray(new File[unUploadFileList.size()]);

            // The result is posted to uploadHandler so the upload itself starts on the handler's
            // thread.
            Message message = Message.obtain();
            message.obj = unUploadFileStringList;

            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("integer_list", unUploadImgIndexList);
            message.setData(bundle);

            uploadHandler.sendMessage(message);
        }
    }

    /**
     * Shows the upload HUD except during auto-save, then either commits at once or uploads the
     * local paths. The server's comma-separated urls are mapped back by order: the i-th URL goes
     * into picList at the i-th recorded index. This relies on the response holding one URL per
     * uploaded file, in request order.
     */
    private void uploadFile(List<String> fileList, final ArrayList<Integer> unUploadImgIndexList) {
        if (!TextUtils.equals(commitType, AUTO_SAVE_DRAFT)) {
            progressHUD.setLabel("正在上传图片");
            progressHUD.show();
        }
        // With nothing to upload, the HUD shown just above lets a non-auto-save commit pass the
        // showing check in uploadFileSuccessCommitData.
        if (fileList.size() == 0) {
            uploadFileSuccessCommitData();
            return;
        }

        isUploading = true;
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.uploadImage("19", "05", 1, fileList, new RetrofitMultipleFilesCallBack<UploadImageBeanMap>() {
            @Override
            public void onProgress(int doneCount, int total, long currentSize, long totalSize) {
                super.onProgress(doneCount, total, currentSize, totalSize);
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // A response that arrives after the Activity has started finishing is ignored
                // entirely, including the HUD and isUploading.
                if (context != null && !((Activity) context).isFinishing()) {
                    isUploading = false;
                    UploadImageBeanMap body = response.body();
                    if (null != body) {
                        if (body.isSucceed()) {
                            // For example, urls "u1,u2" with indices [1,3] sets picList[1] to u1
                            // and picList[3] to u2.
                            String[] strings = body.urls.split(",");
                            for (int i = 0; i < strings.length; i++) {
                                picList[unUploadImgIndexList.get(i)] = strings[i];
                            }
                            // The view receives the indices and the raw comma-separated urls
                            // before the commit starts.
                            createView.setImgPath(unUploadImgIndexList, body.urls);
                            uploadFileSuccessCommitData();
                        } else {
                            progressHUD.dismiss();
                            ToastUtil.toastCenter(context, "图片上传失败!");
                        }
                    } else {
                        progressHUD.dismiss();
                        ToastUtil.toastCenter(context, "图片上传失败!");
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (context != null && !((Activity) context).isFinishing()) {
                    isUploading = false;
                    progressHUD.dismiss();
                    createView.uploadImageFail(t.toString());
                }
            }
        });

    }

    /**
     * 新建通知
     */
    @Override
    public void createNotification() {
        // With no image paths, the HUD is shown here and the record is sent directly. Otherwise
        // uploadFile shows the HUD and the send happens after the upload.
        commitType = CREATE_NOTICE;
        commitBean = createView.getCommitBean();
        if (TextUtils.isEmpty(createView.getImgPaths())) {
            progressHUD.setLabel("正在发送");
            progressHUD.show();
            //没有需要上传的照片直接上传数据
            commitNotification();
        } else {
            // The earlier thread is interrupted only when an upload is flagged and it is still
            // alive. In either case the field then points at the new thread.
            if (isUploading && null != handleImageThread && handleImageThread.isAlive()) {
                handleImageThread.interrupt();
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        }
    }

    /**
     * sendstatus comes from the send-time type: "01" maps to "02", and anything else to "01". On
     * success the org message count in the cached user bean is updated from the response before
     * the view is told.
     */
    private void commitNotification() {
        Map<String, String> map = handleCommonData(commitBean);
        if (TextUtils.equals(commitBean.getSendTimeType(), "01")) {
            map.put("sendstatus", "02");
        } else {
            map.put("sendstatus", "01");
        }
        model.addNoticeRecords(map, new CommonCallback<AddNotificationBean>() {
            @Override
            public void onError(String error) {
                progressHUD.dismiss();
                createView.onError(error);
            }

            @Override
            public void onSuccess(AddNotificationBean response) {
                progressHUD.dismiss();
                if (response.isSucceed()) {
                    UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(response.getMsgcnt());
                    createView.onCreateSuccess(commitBean.getSendTimeType());
                } else {
                    createView.onError(response.errmsg);
                }
            }
        });
    }

    @Override
    public void createNotificationDraft() {
        // Same flow as createNotification, but it saves a new draft and reports the new draft id.
        commitType = CREATE_NOTICE_DRAFT;
        commitBean = createView.getCommitBean();
        if (TextUtils.isEmpty(createView.getImgPaths())) {
            progressHUD.setLabel("正在保存");
            progressHUD.show();
            //没有需要上传的照片直接上传数据
            commitNotificationDraft();
        } else {
            if (isUploading && null != handleImageThread && handleImageThread.isAlive()) {
                handleImageThread.interrupt();
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        }
    }

    /**
     * Reports the id returned by the server through onDraftSuccess.
     */
    private void commitNotificationDraft() {
        Map<String, String> map = handleCommonData(commitBean);
        model.addNoticeDrafts(map, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String error) {
                progressHUD.dismiss();
                createView.onError(error);
            }

            @Override
            public void onSuccess(CreateDraftBean response) {
                progressHUD.dismiss();
                if (response.isSucceed()) {
                    createView.onDraftSuccess(response.getId());
                } else {
                    createView.onError(response.errmsg);
                }
            }
        });
    }

    /**
     * 更新草稿
     */
    @Override
    public void updateNotificationDraft() {
        // Same flow as the other submits, ending in commitUpdateNotificationDraft.
        commitType = UPDATE_NOTICE_DRAFT;
        commitBean = createView.getCommitBean();
        if (TextUtils.isEmpty(createView.getImgPaths())) {
            progressHUD.setLabel("正在保存");
            progressHUD.show();
            commitUpdateNotificationDraft();
        } else {
            if (isUploading && null != handleImageThread && handleImageThread.isAlive()) {
                handleImageThread.interrupt();
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        }
    }

    /**
     * 自动保存草稿
     */
    @Override
    public void autoNotificationSaveDraft() {
        // Skipped while another commit or upload is still pending, so its state is not replaced.
        if (progressHUD.isShowing() || isUploading || (null != handleImageThread && handleImageThread.isAlive())
                || uploadHandler.hasMessages(0)) {
            return;
        }
        // From here the flow matches the other submits but never shows the HUD. uploadFile and
        // uploadFileSuccessCommitData check commitType for AUTO_SAVE_DRAFT to skip the HUD and its
        // gate.
        commitType = AUTO_SAVE_DRAFT;
        commitBean = createView.getCommitBean();
        if (TextUtils.isEmpty(createView.getImgPaths())) {
            autoSaveDraft();
        } else {
            if (isUploading && null != handleImageThread && handleImageThread.isAlive()) {
                handleImageThread.interrupt();
            }
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        }
    }


    /**
     * 更新待发送的通知
     */
    @Override
    public void updateNotificationWaitingSend() {
        // Sends the edited notice as a new record, then removes the waiting-send original through
        // deleteWaitingSend.
        commitType = UPDATE_NOTICE_WAITING_SEND;
        commitBean = createView.getCommitBean();
        if (TextUtils.isEmpty(createView.getImgPaths())) {
            progressHUD.setLabel("正在发送");
            progressHUD.show();
            commitUpdateNotificationWaitingSend();
        } else {
            handleImageThread = new HandleImageThread();
            handleImageThread.start();
        }
    }

    /**
     * Updates the existing draft by the bean's id with delflg "00". Failures go to
     * onErrorUpdateDraft rather than the generic onError.
     */
    private void commitUpdateNotificationDraft() {
        Map<String, String> map = handleCommonData(commitBean);
        map.put("delflg", "00");
        map.put("id", commitBean.getId());
        model.updateNoticeDraft(map, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String error) {
                progressHUD.dismiss();
                createView.onErrorUpdateDraft(error);
            }

            @Override
            public void onSuccess(CreateDraftBean response) {
                progressHUD.dismiss();
                if (response.isSucceed()) {
                    createView.onSuccessUpdateDraft(response.getId());
                } else {
                    createView.onErrorUpdateDraft(response.errmsg);
                }
            }
        });
    }

    /**
     * Chooses create or update by whether the bean already has an id. With no id, addNoticeDrafts
     * returns a new id that is passed to the view. With an id, the draft is updated and that same
     * id is reported on success. No HUD is touched in either branch.
     */
    private void autoSaveDraft() {
        Map<String, String> map = new HashMap<>();
        map = handleCommonData(commitBean);

        if (TextUtils.isEmpty(commitBean.getId())) {
            //添加自动保存的通知草稿
            model.addNoticeDrafts(map, new CommonCallback<CreateDraftBean>() {
                @Override
                public void onError(String error) {
                    createView.onErrorAutoSaveDraft(error);
                }

                @Override
                public void onSuccess(CreateDraftBean response) {
                    if (response.isSucceed()) {
                        createView.onSuccessAutoSaveDraft(response.getId());
                    } else {
                        createView.onErrorAutoSaveDraft(response.errmsg);
                    }
                }
            });
        } else {
            //更新自动保存的通知草稿
            map.put("delflg", "00");
            map.put("id", commitBean.getId());
            model.updateNoticeDraft(map, new CommonCallback<CreateDraftBean>() {
                @Override
                public void onError(String error) {
                    createView.onErrorAutoSaveDraft(error);
                }

                @Override
                public void onSuccess(CreateDraftBean response) {
                    if (response.isSucceed()) {
                        createView.onSuccessAutoSaveDraft(commitBean.getId());
                    } else {
                        createView.onErrorAutoSaveDraft(response.errmsg);
                    }
                }
            });
        }

    }

    /**
     * Submits the record the same way as commitNotification, but success leaves the HUD showing
     * and chains to deleteWaitingSend, which dismisses it.
     */
    private void commitUpdateNotificationWaitingSend() {
        Map<String, String> map = handleCommonData(commitBean);
        if (TextUtils.equals(commitBean.getSendTimeType(), "01")) {
            map.put("sendstatus", "02");
        }else{
            map.put("sendstatus", "01");
        }
        model.addNoticeRecords(map, new CommonCallback<AddNotificationBean>() {
            @Override
            public void onError(String error) {
                progressHUD.dismiss();
                createView.onErrorUpdateWaitingSend(error);
            }

            @Override
            public void onSuccess(AddNotificationBean response) {
                if (response.isSucceed()) {
                    UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(response.getMsgcnt());
                    deleteWaitingSend(commitBean.getId());
                } else {
                    progressHUD.dismiss();
                    createView.onErrorUpdateWaitingSend(response.errmsg);
                }
            }
        });
    }

    /**
     * Marks the original notice by id with delflg "01". flg is "01" when the bean's delflg is "02"
     * and "00" otherwise. It reads commitBean when the callback fires, so it uses whatever
     * snapshot is current then.
     */
    private void deleteWaitingSend(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("delflg", "01");

        if (TextUtils.equals(commitBean.getDelflg(), "02")) {
            map.put("flg", "01");
        } else {
            map.put("flg", "00");
        }

        map.put("id", id);
        model.updateWaitingSendNotice(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                progressHUD.dismiss();
                createView.onErrorUpdateWaitingSend(error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                progressHUD.dismiss();
                if (response.isSucceed()) {
                    createView.onSuccessUpdateWaitingSend(commitBean.getSendTimeType());
                } else {
                    createView.onErrorUpdateWaitingSend(response.errmsg);
                }
            }
        });
    }

    /**
     * Builds the fields shared by every submit. The title is fixed for notice types "00", "01" and
     * "05" and is the custom title otherwise. Content is serialized with Gson only when present.
     * The recipient, signature and phone fields are added only when non-empty, so those keys are
     * left out rather than sent empty.
     */
    private Map<String, String> handleCommonData(NotificationCommitBean bean) {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type", bean.getNoticeType());//消息类型

        if (TextUtils.equals(bean.getNoticeType(), "00")) {
            map.put("title", "上课提醒");
        } else if (TextUtils.equals(bean.getNoticeType(), "01")) {
            map.put("title", "续费提醒");
        } else if (TextUtils.equals(bean.getNoticeType(), "05")) {
            map.put("title", "缴费提醒");
        } else {
            map.put("title", StringUtils.handleString(bean.getCustomTitle()));//自定义标题
        }

        if (bean.getContent() != null) {
            map.put("content", new Gson().toJson(bean.getContent()));//消息内容
        }

        if (!TextUtils.isEmpty(bean.getReceiverFlag())) {
            map.put("sendobject", bean.getReceiverFlag()); //发送对象
        } else {
            // With no receiver flag set, sendobject defaults to "00".
            map.put("sendobject", "00");
        }

        map.put("sendtimetype", bean.getSendTimeType());//发送时间

        // The scheduled time is used only for send-time type "02" with a non-empty time. Every
        // other case, including "02" with an empty time, stamps the current time in yyyy-MM-dd
        // HH:mm.
        if (TextUtils.equals(bean.getSendTimeType(), "02") && !TextUtils.isEmpty(bean.getRegularlySendTime())) {
            map.put("sendtime", bean.getRegularlySendTime()); //定时发送
        } else {
            map.put("sendtime", TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm")); //即时发送
        }

        map.put("msgsync", bean.getMsgSync()); //是否短信同步
        // Type "03" sends the furlough period as starttime and endtime; every other type sends the
        // class times under the same keys.
        if (TextUtils.equals(bean.getNoticeType(), "03")) {
            map.put("starttime", StringUtils.handleString(bean.getFurloughStartTime()));//假期开始时间
            map.put("endtime", StringUtils.handleString(bean.getFurloughEndTime()));//假期结束时间
        } else {
            map.put("starttime", StringUtils.handleString(bean.getClassStartTime()));//上课时间
            map.put("endtime", StringUtils.handleString(bean.getClassEndTime()));//下课时间
        }
        map.put("cilid", StringUtils.handleString(bean.getCourseId()));
        map.put("paymentid", StringUtils.handleString(bean.getPaymentId()));
        map.put("claname", StringUtils.handleString(bean.getCourseName()));//课程名称
        map.put("tid", StringUtils.handleString(bean.getTeacherId()));//老师id
        map.put("tname", StringUtils.handleString(bean.getTeacherName()));//老师名称

        map.put("classroom", StringUtils.handleString(bean.getClassAddress()));//上课地址
        map.put("renewreason", StringUtils.handleString(bean.getRenewalReason()));//续费原因
        map.put("discountexplain", StringUtils.handleString(bean.getDiscountsAbstract()));//适用优惠

        if (!TextUtils.isEmpty(bean.getSendStIds())) {
            map.put("sendstids", bean.getSendStIds());//发送对象为学生或班级时
        }
        if (!TextUtils.isEmpty(bean.getSendClaIds())) {
            map.put("sendclaids", bean.getSendClaIds());//发送对象为学生或班级时
        }

        if (!TextUtils.isEmpty(bean.getSendStNames())) {
            map.put("sendstnames", bean.getSendStNames());//发送对象为学生或班级时
        }
        if (!TextUtils.isEmpty(bean.getSendClaNames())) {
            map.put("sendclanames", bean.getSendClaNames());//发送对象为学生或班级时
        }

        if (!TextUtils.isEmpty(bean.getSendObjJson())) {
            map.put("sendobjinfo", bean.getSendObjJson());//发送对象为部分老师、部分学生
        }

        if (!TextUtils.isEmpty(bean.getAlias())) {
            map.put("alias", bean.getAlias());//短信签名
        }

        if (!TextUtils.isEmpty(bean.getMsgSyncPhone())) {
            //短信同步手机号
            map.put("sendphones", bean.getMsgSyncPhone());
        }

        return map;
    }

    /**
     * Runs after an upload finishes or when none was needed. A non-auto-save commit goes ahead
     * only while the HUD is showing, so if it was dismissed in the meantime nothing is committed.
     * It then stores picList joined with commas and the view's descriptions in the content and
     * dispatches on commitType, relabelling the HUD for every type except auto-save.
     */
    private void uploadFileSuccessCommitData() {
        isUploading = false;
        if (!progressHUD.isShowing() && !TextUtils.equals(commitType, AUTO_SAVE_DRAFT)) {
            return;
        }
        commitBean.getContent().setImageUrl(CommonUtil.arrayToString(picList, ","));
        commitBean.getContent().setImageDescription(createView.getDescribes());
        if (TextUtils.equals(commitType, CREATE_NOTICE)) {
            progressHUD.setLabel("正在发送");
            commitNotification();
        } else if (TextUtils.equals(commitType, CREATE_NOTICE_DRAFT)) {
            progressHUD.setLabel("正在保存");
            commitNotificationDraft();
        } else if (TextUtils.equals(commitType, UPDATE_NOTICE_DRAFT)) {
            progressHUD.setLabel("正在保存");
            commitUpdateNotificationDraft();
        } else if (TextUtils.equals(commitType, UPDATE_NOTICE_WAITING_SEND)) {
            progressHUD.setLabel("正在发送");
            commitUpdateNotificationWaitingSend();
        }else if(TextUtils.equals(commitType,AUTO_SAVE_DRAFT)){
            autoSaveDraft();
        }
    }
}
