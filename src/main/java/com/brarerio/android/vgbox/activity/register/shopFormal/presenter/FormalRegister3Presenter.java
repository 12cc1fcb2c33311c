/*
 * Runs the third registration step: toNext validates the name, ID card number and photo counts,
 * then uploads all photos in one multipart request. The upload callback splits the returned URLs
 * into ID card and qualification addresses and stores them in fields. Depending on where the view
 * came from, it then either posts an addV request with those addresses or copies them into the
 * RegisterBean and opens FormalRegister4Activity. The progress HUD shown at upload start stays up
 * until one of these paths ends.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.activity.register.shopFormal.FormalRegister4Activity;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister3Contract;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class FormalRegister3Presenter implements FormalRegister3Contract.IPresenter {


    Context context;
    KProgressHUD progressHUD;
    FormalRegister3Contract.IView view;
    private RegisterDataSource dataSource;
    /**
     * Empty until an upload succeeds; requestAddV and packParams read them, so both must run only
     * after onUpLoadSuccess.
     */
    String idCardFaceUrl, idCardConUrl, aptitudeUrl;
    /**
     * Taken from the view once at construction; packParams writes into this instance.
     */
    private RegisterBean bean;

    public FormalRegister3Presenter(Context context, FormalRegister3Contract.IView iview) {
        this.context = context;
        view = iview;
        dataSource = new RegisterDataSource();
        bean = view.getRegisterBean();
        progressHUD = HUDUtils.create(context);
    }

    /**
     * 校验责任人姓名、身份证号码及图片数量
     */
    private boolean checkEdited() {
        // Only an exact empty string counts as missing here; both fields must be non-empty to
        // reach the length and count checks.
        if (!"".equals(view.getDutyPersonName()) && !"".equals(view.getIDCardNum())) {
            // A non-empty number must have exactly 18 characters; no other format check is done.
            if (view.getIDCardNum().length() != 18) {
                ToastUtil.toastCenter(context, "请确认身份证号码填写正确");
                return false;
            }
            // At least two ID card images are required, matching the two leading URLs that the
            // upload callback reads.
            if (view.getCountIDCard() < 2) {
                ToastUtil.toastCenter(context, "身份证照片必须进行上传审核");
                return false;
            }
            // The lower area needs at least three operating-qualification or facility photos.
            if (view.getCountImgsBottom() < 3) {
                ToastUtil.toastCenter(context, "至少三张运营资质和设施环境的照片");
                return false;
            }
            return true;
        } else {
            ToastUtil.toastCenter(context, "请确认填写责任人姓名和身份证号码");
        }
        return false;
    }


    /**
     * Sends the uploaded URLs with the user's authId, ID card number and name; on success the view
     * finishes and the user's points are refreshed.
     */
    private void requestAddV() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("idcardfaceurl", idCardFaceUrl);
        map.put("idcardconurl", idCardConUrl);
        map.put("idcardnum", view.getIDCardNum());
        map.put("aptitudeurl", aptitudeUrl);
        map.put("realname", view.getDutyPersonName());
        dataSource.addV(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The HUD shown by uploadImgs is dismissed here or in onNext, which ends the addV
                // path.
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("FormalRegister3Presenter" , e , "appUpdateOrganizationStatus"));
            }

            @Override
            public void onNext(StringResponseData responseData) {
                progressHUD.dismiss();
                if (responseData.isSucceed()) {
                    view.finishSubmit();
                    //更新用户积分
                    UserRepository.getInstance().updateIntegral();
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }

            }
        });
    }

    /**
     * Copies the name, ID number and uploaded URLs into the shared bean so the next step receives
     * them.
     */
    public void packParams() {
        bean.setManager(view.getDutyPersonName());
        bean.setIdcardnum(view.getIDCardNum());
        bean.setIdcardconurl(idCardConUrl);
        bean.setIdcardfaceurl(idCardFaceUrl);
        bean.setAptitudeurl(aptitudeUrl);
    }

    @Override
    public void toNext() {
        // The upload starts only after every check passes; each failed check shows its own toast.
        if (checkEdited()) {
            uploadImgs(view.getAllPicsFile());
        }
    }

    /**
     * Request code 1; the bean travels to the next activity as the "bean" extra.
     */
    public void toNextActivity() {
        packParams();
        Intent intent = new Intent(context, FormalRegister4Activity.class);
        intent.putExtra("bean", view.getRegisterBean());
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * @param files 需要上传的文件
     */
    @Override
    public void uploadImgs(File[] files) {
        progressHUD.show();
        RequestParams params = new RequestParams();
        // Sent before the try block because only putting the files can throw
        // FileNotFoundException.
        params.put("savetype", "01");
        try {
            params.put("files", files);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressHUD.dismiss();
            ToastUtil.toastCenter(context, "上传图片失败!");
            return;
        }
        AsyncRequestClient.post("https://www.app-server.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String res) {
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, "上传图片失败!");
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                // Example: "a,b,c,d,e" gives idCardConUrl a, idCardFaceUrl b and aptitudeUrl
                // "c,d,e"; with exactly two URLs aptitudeUrl stays "".
                String[] urls = bean.getUrls().split(",");
                idCardConUrl = urls[0];
                idCardFaceUrl = urls[1];
                // 前两张为身份证照片，其余拼接为资质图片地址
                aptitudeUrl = "";
                // A comma goes after every qualification URL except the last, so the list has no
                // trailing separator.
                for (int i = 2; i < urls.length; i++) {
                    if (i == urls.length - 1) {
                        aptitudeUrl = aptitudeUrl + urls[i];
                    } else {
                        aptitudeUrl = aptitudeUrl + urls[i] + ",";
                    }
                }
                // On the addV path the HUD stays visible until requestAddV's callback; otherwise
                // it is closed right after starting the next activity.
                if ("addV".equals(view.getComeFromActivity())) {
                    requestAddV();
                } else {
                    toNextActivity();
                    progressHUD.dismiss();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


}
