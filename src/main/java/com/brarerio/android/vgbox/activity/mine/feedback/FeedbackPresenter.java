/*
 * Submits a feedback form and loads the feedback screen's initial content. commint is the entry
 * point: it snapshots the description, clears the picture fields, shows the progress HUD, and then
 * either uploads the selected images first or goes straight to commitOpinion. After a successful
 * upload, the returned ids and thumbnail URLs are stored in contentpicurl and contentpicsurl, and
 * commitOpinion sends them. The HUD stays visible across both requests and is dismissed by
 * whichever callback ends the chain. Submission callbacks check isActFinish first, so nothing is
 * shown once the activity is finishing.
 */
package com.brarerio.android.vgbox.activity.mine.feedback;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.FeedbackHomeResponse;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ReportDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.feedback.FeedbackModel;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;

public class FeedbackPresenter implements FeedbackContant.IPresenter{

    private Context context;
    private FeedbackContant.IView iView;

    private ReportDataSource reportDataSource;
    private FeedbackModel feedbackModel;
    /**
     * Shared by both steps of a submission: shown once in commint and dismissed only in the last
     * callback that runs.
     */
    private KProgressHUD progressHUD;
    /**
     * Kept so that a repeated page load can cancel the previous one before subscribing again.
     */
    private Subscription feedbackSubscription;

    public FeedbackPresenter(Context context, FeedbackContant.IView iView) {
        this.context = context;
        this.iView = iView;

        reportDataSource = new ReportDataSource();
        feedbackModel = new FeedbackModel();
        progressHUD = HUDUtils.create(context, "正在提交");
    }

    /**
     * Both are reset to empty at each commint and filled only by a successful image upload, so a
     * submission without images sends empty strings for them.
     */
    private String contentpicurl = "";//上传的图片id
    private String contentpicsurl = "";//上传的图片url

    /**
     * Captured from the view at the start of commint, before any upload, and sent later by
     * commitOpinion.
     */
    private String describes;

    /**
     * 提交意见
     */
    private void commitOpinion(){
        // Builds the form from the view, the current user and saved region preferences, then posts
        // it. It must run after any image upload has finished, so that the picture fields are
        // already set.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("content", iView.getContent());
        map.put("phone", iView.getPhone());
        map.put("picurl", contentpicurl);
        map.put("picsurl", contentpicsurl);
        map.put("picdescribe", describes);
        // Joins province, city and district from preferences with hyphens, each falling back to
        // its default when unset, e.g. 北京市-北京市-丰台区.
        map.put("address", PreferenceUtil.get("省","北京市") + "-" +
                PreferenceUtil.get("市","北京市") + "-" +
                PreferenceUtil.get("区","丰台区"));
        //是否需要回电
        map.put("callback", iView.getCallBack());
        // Only an answer of exactly 是 gives 01; any other value, null included, gives 00.
        map.put("callflg", "是".equals(iView.getCallBack())?"01":"00");

        // Role ids 01, 03 and 05 append a bracketed role label to the organisation name; any other
        // id leaves the name bare.
        String rolename = "";
        switch (UserRepository.getInstance().getRoleid()){
            case "01":
                rolename = "(学员/家长)";
                break;
            case "03":
                rolename = "(教师/教练)";
                break;
            case "05":
                rolename = "(机构管理员)";
                break;
        }
        map.put("orgname", UserRepository.getInstance().getCurrentOName()+rolename);
        reportDataSource.conmmitAdvise(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns before touching the HUD or showing a toast when the screen is gone.
                if(isActFinish()){
                    return;
                }
                progressHUD.dismiss();
                ToastUtil.toastCenter(context,  NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData data) {
                if(isActFinish()){
                    return;
                }
                progressHUD.dismiss();
                // Only a successful submission closes the screen; a server-side failure keeps the
                // form open so the user can retry.
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "提交成功");
                    iView.close();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    private boolean isActFinish(){
        // Requires context to be an Activity, since it is cast without a check; a null context
        // counts as finished.
        return context==null || ((Activity)context).isFinishing();
    }

    private void uploadImage(List<String> data) {
        // Uploads all selected images in one request; on success the chain continues into
        // commitOpinion with the HUD still showing.
        new UploadFileModelImpl().uploadImage("23", "05", data, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (isActFinish()) {
                    return;
                }
                UploadImageBeanMap data = response.body();

                // A null body and a failed result both end the submission here, dismiss the HUD
                // and skip commitOpinion.
                if (data != null) {
                    if (data.isSucceed()) {
                        contentpicurl = data.urls;//上传的图片id
                        contentpicsurl = data.suourls;//上传的图片缩略图
                        commitOpinion();
                    } else {
                        progressHUD.dismiss();
                        ToastUtil.toastCenter(context, "上传图片失败\n" + data.errmsg);
                    }
                } else {
                    progressHUD.dismiss();
                    ToastUtil.toastCenter(context, "上传图片失败");
                }

                // Clears the temporary directory after each handled response, success or not; the
                // early return above skips this when the activity is finishing.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (isActFinish()) {
                    return;
                }
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, NetworkUtil.getNetworkErrorTip(t));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

    @Override
    public void commint() {
        // The picture fields are cleared before any upload starts, so values from an earlier
        // attempt are never resent.
        describes = iView.getDescribes();
        contentpicurl = "";
        contentpicsurl = "";

        progressHUD.show();
        // An empty or absent image list skips the upload step entirely.
        if (!CommonUtil.isListEmpty(iView.getImages())) {
            uploadImage(iView.getImages());
        } else {
            commitOpinion();
        }
    }

    @Override
    public void getFeedbackPageMsg() {
        // Cancelling the earlier subscription means only the latest request reports back to the
        // view.
        if(feedbackSubscription!=null){
            feedbackSubscription.unsubscribe();
        }
        feedbackSubscription = feedbackModel.appAddNewAdviseHome()
                .subscribe(new Subscriber<FeedbackHomeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getFeedbackPageMsgFail(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(FeedbackHomeResponse response) {
                        // A failed result and a transport error both reach getFeedbackPageMsgFail,
                        // with the server message or a network tip respectively.
                        if(response.isSucceed()){
                            iView.getFeedbackPageMsgSuccess(response);
                        }else{
                            iView.getFeedbackPageMsgFail(response.errmsg);
                        }
                    }
                });
    }
}
