/*
 * Submits a feedback form in one or two network steps. commint reads the images and descriptions
 * from the view and shows a progress dialog. With images, a worker thread packs the files into a
 * message, and the handler delivers it to uploadFile. The upload's success callback stores the
 * returned picture URLs and then calls commitOpinion. Without images, commitOpinion runs directly.
 * The URL fields are shared state between the upload callback and commitOpinion, so the upload
 * must finish before the post is built, and the dialog is dismissed on the failure and completion
 * paths.
 */
package com.brarerio.android.vgbox.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ReportDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class FeedbackPresenter implements FeedbackContant.IPresenter {

    private FeedbackContant.IView iView;
    private Context context;
    /**
     * Snapshot of the view's images taken in commint; HandleImageThread reads the view again
     * rather than this field.
     */
    private File[] imgages;
    /**
     * Description text captured at commint time and sent as picdescribe, so later edits in the
     * view are not included.
     */
    String describes;
    private int width, height;
    private ReportDataSource reportDataSource;
    private KProgressHUD progressHUD;
    /**
     * Set from the upload response or cleared for a submission without images, and read by
     * commitOpinion as picurl; contentpicsurl plays the same role for picsurl.
     */
    private String contentpicurl = "";
    private String contentpicsurl = "";

    public FeedbackPresenter(Context context, FeedbackContant.IView iView) {
        this.context = context;
        this.iView = iView;
        reportDataSource = new ReportDataSource();
        // One dialog is created here and reused for every submission from this presenter.
        progressHUD = HUDUtils.create(context, "正在发布");
    }

    @Override
    public void commint() {
        // getImages must return a non-null array because its length is read; an empty array takes
        // the direct-post branch.
        this.imgages = iView.getImages();
        this.describes = iView.getDescribes();
        progressHUD.show();
        // With no images the feedback is posted at once, with picurl and picsurl cleared.
        if (imgages.length > 0) {
            // File handling runs off the calling thread, and the result comes back through
            // uploadHandler.
            new HandleImageThread().start();
        } else {
            contentpicurl = "";
            contentpicsurl = "";
            commitOpinion();
        }
    }


    /**
     * Builds the feedback request. The picture URLs come from the upload for this submission, or
     * are empty when no images were picked.
     */
    private void commitOpinion() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Content and phone are read from the view now, at send time, while describes was captured
        // in commint.
        params.put("content", iView.getContent());
        params.put("phone", iView.getPhone());
        params.put("picurl", contentpicurl);
        params.put("picsurl", contentpicsurl);
        params.put("picdescribe", describes);
        // onNext dismisses the dialog as well as onCompleted, so a response hides it before
        // completion is signalled. On error the view stays open, so the user can submit again.
        reportDataSource.conmmitAdvise(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                progressHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("FeedbackPresenter","onError: "+e);
                progressHUD.dismiss();
                ToastUtil.toastCenter(context,"提交失败");
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                progressHUD.dismiss();
                // Only a succeeded response closes the view; otherwise the server's errmsg is
                // shown.
                if (stringResponseData.isSucceed()){
                    ToastUtil.toastCenter(context,"提交成功");
                    iView.close();
                }else {
                    ToastUtil.toastCenter(context,stringResponseData.errmsg);
                }

            }
        });

    }
    public class HandleImageThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Copies each File reference from the view into a new array of the same length; the
            // files themselves are not changed.
            File[] resized = new File[iView.getImages().length];

            for (int i = 0; i < iView.getImages().length; i++) {
                resized[i] = iView.getImages()[i];
            }
            // Message.obtain takes a pooled message, and the array travels in obj.
            Message msg = Message.obtain();
            msg.obj = resized;
            uploadHandler.sendMessage(msg);
        }
    }

    /**
     * Created with no explicit Looper, so it is bound to the thread that constructs the presenter,
     * and uploadFile runs there rather than on the worker thread.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast expects obj to hold a File[], as HandleImageThread sends.
            File[] imgFiles = (File[]) msg.obj;
            uploadFile(imgFiles);
        }
    };



    private void uploadFile(File[] fileList) {
        RequestParams params = new RequestParams();

        try {
            // If a file cannot be opened, the exception is printed and the request is not sent.
            params.put("files", fileList);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressHUD.dismiss();
            ToastUtil.toastCenter(context, "图片上传失败!");
            return;
        }

        params.put("savetype", "01");

        AsyncRequestClient.post("https://www.appserver.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onUpLoadFail(String errorMsg) {
                // The cast requires the context to be an Activity; if it is null or finishing,
                // neither the dismissal nor the toast happens.
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, errorMsg);
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                // Runs before the finishing check, so the temp images are removed even when the
                // screen has gone away.
                FileUtils.deleteDir(Constants.TMP_IMG_PATH);// delete all temp image files
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                // Status 0 counts as success: the URLs are stored for commitOpinion, which then
                // posts the feedback. Any other status ends the submission with a toast.
                if (uploadImageBean.getStatus() == 0) {
                    contentpicurl = uploadImageBean.getUrls();
                    contentpicsurl = uploadImageBean.getSurls();
                    width = uploadImageBean.getWidth();
                    height = uploadImageBean.getHeight();
                    commitOpinion();
                } else {
                    progressHUD.dismiss();
                    ToastUtil.toastCenter(context, "图片上传失败!");
                }
            }
        });
    }

}
