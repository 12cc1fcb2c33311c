/*
 * Final step of try-out registration: it validates name, sex and age, then registers the shop and
 * logs the user in. commit shows a progress HUD that stays up across the whole chain of upload,
 * register and login. Each failing branch dismisses it, and so does the login reply. With an
 * image, the file is uploaded first and register gets the returned URLs; without one, register
 * runs with null and sends empty picture fields. getParams stores the view's RegisterBean in the
 * bean field, which initLogin later reads for the phone, so register must run before initLogin.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutThreeContact;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TryOutThreePresenter implements TryOutThreeContact.IPresenter {
    private RegisterDataSource dataSource;
    private TryOutThreeContact.IView iView;
    private Context context;
    KProgressHUD progressHud;
    private RegisterBean bean;

    public TryOutThreePresenter(Context context, TryOutThreeContact.IView iView) {
        this.context = context;
        this.iView = iView;
        dataSource = new RegisterDataSource();
        progressHud = HUDUtils.create(context);
    }


    /**
     * Sends the view's single image as a one-element files array; registration continues only from
     * the upload success callback.
     */
    private void upLoadHead(){
        File[] files = new File[] { iView.getImage() };

        RequestParams params = new RequestParams();
        params.put("savetype", "05");
        try {
            params.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressHud.dismiss();
            ToastUtil.toastCenter(context, "上传图片失败!");
            return;
        }
        AsyncRequestClient.post("https://www.upload-server.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBena) {
                // The HUD stays shown; register takes it over.
                register(uploadImageBena);

            }

            @Override
            public void onUpLoadFail(String msg) {
                ToastUtil.toastCenter(context, "上传图片失败!");
                progressHud.dismiss();
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private void register(UploadImageBean imageBean){
        Map map = getParams(imageBean);
        dataSource.tryOutRegister(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("TryOutThreePresenter", e, "static/appRegisteredOrg"));
                progressHud.dismiss();
            }

            @Override
            public void onNext(StringResponseData data) {
                // On success the HUD is left up for initLogin; only the failure branch dismisses
                // it.
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "注册成功!");
                    initLogin();
                } else {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }


    /**
     * Builds the request map from two sources. Shop, contact, region and referral fields come from
     * the view's RegisterBean. Personal fields come straight from the view: age as birthday, sex,
     * intro and name.
     */
    private Map getParams(UploadImageBean imageBean){
        Map map = new HashMap();
        // Kept in the field because initLogin reads the phone from it after the request returns.
        bean = iView.getRegisterBean();
        map.put("oname",bean.getOname());
        map.put("phone",bean.getPhone());
        map.put("address",bean.getAddress());
        map.put("otype",bean.getOtype());

        //机构大类
        if (!TextUtils.isEmpty(bean.getOtype())) {
            map.put("bigtype", CategoryUtil.getFatherCategoryByChildId(bean.getOtype().split(",")[0]).lid);
        }

        map.put("district",bean.getProvince());
        map.put("gps",bean.getGps());
        map.put("birthday", iView.getAge());
        map.put("sex", iView.getSex());
        map.put("ostatus", "01");
        map.put("intro", iView.getIntroduce());
        map.put("uname", iView.getName());
        map.put("recomfrom",bean.getRecomfrom());
        map.put("recomname",bean.getRecomname());
        map.put("recomphone",bean.getRecomphone());
        map.put("otypenames", bean.getOtypenames());

        // Without an upload, both picture keys are sent as empty strings rather than left out.
        if (imageBean != null) {
            map.put("picsurl", imageBean.getSurls());
            map.put("picurl", imageBean.getUrls());
        } else {
            map.put("picsurl", "");
            map.put("picurl", "");
        }
        return map;
    }

    private void initLogin() {
        // Runs right after a successful registration, using the phone from the bean that getParams
        // filled.
        UserRepository.getInstance().loginWithCode(bean.getPhone(), "233333",  new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(context, "注册成功但登录失败" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(StringResponseData responseData) {
                progressHud.dismiss();
                Debug.log("Tag","onNext");
                if (responseData.isSucceed()) {
                    // Opens the main page after a 300 ms delay, posted to the current thread's
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toMain();
                        }
                    }, 300);
                } else {
                    ToastUtil.toastCenter(context, "注册成功但登录失败" + responseData.errmsg);
                }
            }
        });
    }

    //进入主页面
    private void toMain() {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra("register",true);
        // With CLEAR_TOP, if a MainPageActivity is already in the task, the activities above it
        // are removed; the register extra goes along.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns true when a required field is missing, after showing its toast. Fields are checked
     * in the order name, sex, age, so only the first gap is reported. Introduction and image are
     * optional.
     */
    private boolean toCheckIsNull() {
        String sex = iView.getSex();
        String age = iView.getAge();
        String name = iView.getName();
        String inteo = iView.getIntroduce();
        if (name == null || name.isEmpty() ) {
            ToastUtil.toastCenter(context, "请填写姓名");
            return true;
        }
        if (sex == null || sex.isEmpty() ) {
            ToastUtil.toastCenter(context, "请选择性别");
            return true;
        }
        if (age == null || age.isEmpty() ) {
            ToastUtil.toastCenter(context, "请选择年龄");
            return true;
        }
        return false;
    }

    @Override
    public void commit() {
        if(toCheckIsNull())
            return;
        progressHud.show();
        // The image decides the path: upload then register, or register directly.
        if (iView.getImage() != null) {
            upLoadHead();
        } else {
            register(null);
        }
    }
}
