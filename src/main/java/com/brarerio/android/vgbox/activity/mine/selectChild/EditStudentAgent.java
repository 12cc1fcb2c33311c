/*
 * Saves changes to a student's profile in one or two stages. When a photo file is given, it is
 * first posted as a multipart upload through AsyncRequestClient, and the returned URLs go into the
 * profile update; otherwise the update is sent straight away. updateStudentInfo builds the request
 * map and sends it through EditStudentDataSource, reporting the outcome by toast and, on success,
 * through the OnEditSuccessCallBack. One KProgressHUD, created in the constructor, is shown in
 * update and dismissed by the failure and response callbacks.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.EditStudentDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class EditStudentAgent {

    private Context context;
    private KProgressHUD hud;
    private EditStudentDataSource dataSource;

    public EditStudentAgent(Context context) {
        this.context = context;
        dataSource = new EditStudentDataSource();
        hud = HUDUtils.create(context);
    }

    /**
     * A null file skips the upload and passes a new UploadImageBean, so updateStudentInfo sends no
     * picture fields unless that bean reports URLs.
     */
    public void update(String sname, String stphone, String stid, String portrait, String sex, String age, RelatedChildActivity.OnEditSuccessCallBack callBack, File file){
        hud.show();
        if (file != null) {

            upLoad(file, sname, stphone, stid, portrait, sex, age, callBack);


        } else {
            updateStudentInfo(sname, stphone, stid, new UploadImageBean(), sex, age, callBack);
        }
    }

    private void upLoad(File file, final String sname, final String stphone, final String stid, String portrait, final String sex, final String age, final RelatedChildActivity.OnEditSuccessCallBack callBack){
        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        // The upload takes its file as a one-element array.
        File fs[] = new File[1];
        fs[0] = file;

        // The put calls sit in a try because RequestParams can throw FileNotFoundException for a
        // file entry. When it does, the trace is printed, the puts after the failing one are
        // skipped, and the post below still runs.
        try {
            params.put("files", fs);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom","01");
            params.put("orgid",UserRepository.getInstance().getCurrentOId());
            params.put("mldid","21");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String url = "https://www.upload.example/static/uploadFiles";

        AsyncRequestClient.post(
                url,
                params, new AsyncRequestClient.IUploadImageListener() {


                    @Override
                    public void onUpLoadSuccess(UploadImageBean bean) {

                        // A status of 0 counts as success. Only then does the profile update run,
                        // followed by clearing the temp image directory; any other status ends
                        // with the HUD dismissed and a toast.
                        if (bean.getStatus() == 0) {

                            updateStudentInfo(sname, stphone, stid, bean, sex, age, callBack);
                            FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                        } else {
                            hud.dismiss();
                            ToastUtil.toastCenter(context, "图片上传失败!");
                        }
                    }

                    @Override
                    public void onUpLoadFail(String err) {
                        hud.dismiss();
                        ToastUtil.toastCenter(context, err);
                    }

                    @Override
                    public void onProgress(int percent) {


                    }
                });
    }

    /**
     * Builds the request map from the arguments plus the auth id from UserRepository and sends it
     * through the data source. The subscriber dismisses the HUD on both error and response.
     */
    public void updateStudentInfo(final String sname, final String stphone, String stid, final UploadImageBean bean, final String sex, final String age, final RelatedChildActivity.OnEditSuccessCallBack callBack) {
        final Map<String, String> pubMap = new HashMap<>();
        pubMap.put("authId", UserRepository.getInstance().getAuthId());
        pubMap.put("sname", sname);
        pubMap.put("stphone", stphone);
        pubMap.put("stid", stid);
        // Picture fields are sent only when the bean has URLs, so an edit without a new photo
        // leaves them out of the request.
        if (!StringUtils.isEmptyString(bean.getUrls())) {
            pubMap.put("picurl", bean.getUrls());
            pubMap.put("picsurl", bean.getSurls());
        }
        pubMap.put("sex", sex);
        pubMap.put("age", age);

        dataSource.updateParentStudent(pubMap, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                hud.dismiss();
                // The two tag strings go to CommonUtil.getNetErrorMessage, whose result becomes
                // the toast text.
                String errorString = CommonUtil.getNetErrorMessage("EditStudentAgent", throwable, "appUpdateParentStudent");
                ToastUtil.toastCenter(context, errorString);
            }

            @Override
            public void onNext(StringResponseData responseData) {
                hud.dismiss();
                // Only a succeeded response closes the dialog through DialogUtil and calls back
                // with the new values and picture URL; otherwise the server's errmsg is shown.
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "修改成功!");
                    DialogUtil.dissmiss();
                    callBack.OnSuccess(sname, stphone, sex, age, bean.getUrls());
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }
}
