/*
 * Runs the last step of formal shop registration: it checks the form, optionally uploads a head
 * image, submits the registration, then logs in and opens the main page. Control flows commit →
 * toCheckIsNull → upLoadHead or register(null) → getParams → tryOutRegister → initLogin → toMain,
 * with each network step started only from the previous step's success callback. The progress HUD
 * is shown once in commit and dismissed on each failure or completion branch. The bean field is
 * filled by getParams and later read by initLogin, so login depends on register having run first.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister4Contract;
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

public class FormalRegister4Presenter implements FormalRegister4Contract.IPresenter{

   private FormalRegister4Contract.IView iView;
   private Context context;
   /**
    * Null until getParams runs; initLogin reads the phone from it, which is safe only because
    * initLogin is reached only through register's success callback.
    */
   private RegisterBean bean;
   /**
    * One HUD per presenter, shown in commit and dismissed by whichever callback ends the flow.
    */
   private KProgressHUD progress;
   private RegisterDataSource dataSource;

    public FormalRegister4Presenter(Context context, FormalRegister4Contract.IView iView) {
        this.context=context;
        this.iView=iView;
        progress= HUDUtils.create(context);
        dataSource=new RegisterDataSource();
    }

    @Override
    public void commit() {
        // Validation shows its own toast, so the HUD is not shown when it fails.
        if (toCheckIsNull()){
            return;
        }
        // Shown before branching so that both the upload path and the direct path run under the
        // same HUD.
        progress.show();
        // The image is optional; passing null to register makes getParams send empty picture URLs
        // instead.
        if (iView.getImage()!=null){
            upLoadHead();
        }else {
            register(null);
        }
    }

    /**
     * Returns true when a required field is missing, checking name, then sex, then age and
     * stopping at the first gap, so only one toast appears per attempt; with name "" and sex "",
     * only the name toast shows.
     */
    private boolean toCheckIsNull(){

        String sex = iView.getSex();
        String age = iView.getAge();
        String name=iView.getName();
        iView.getIntroduce();

        if (name==null||name.isEmpty()){
            ToastUtil.toastCenter(context,"请填写姓名");
            return true;
        }

        if (sex==null||sex.isEmpty()){
            ToastUtil.toastCenter(context,"请选择性别");
            return true;
        }
        if (age==null||age.isEmpty()){
            ToastUtil.toastCenter(context,"请选择年龄");
            return true;
        }

        return false;
    }
    private void initLogin() {
        // Logs in with the phone from the registration bean and a fixed code string; a failure
        // here leaves the account registered but not signed in.
        UserRepository.getInstance().loginWithCode(bean.getPhone(), "233333", new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progress.dismiss();
                ToastUtil.toastCenter(context,"注册成功但登录失败"+e.getLocalizedMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                progress.dismiss();
                Debug.log("Tag","onNext");
                if (stringResponseData.isSucceed()){
                    // The no-argument Handler posts to the calling thread's Looper; toMain runs
                    // 300 ms after a successful login.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toMain();
                        }
                    },300);
                }else {
                    ToastUtil.toastCenter(context,"注册成功但登录失败"+stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Combines the registration bean from earlier steps with this screen's fields into the request
     * map, storing the bean in the field for initLogin.
     */
    private Map getParams(UploadImageBean imageBean){

        Map map = new HashMap<>();
        bean=iView.getRegisterBean();

        map.put("oname", bean.getOname());
        map.put("phone", bean.getPhone());
        map.put("address", bean.getAddress());
        map.put("otype", bean.getOtype());
        map.put("district", bean.getProvince());
        map.put("gps", bean.getGps());
        // Only the first id of a comma-separated otype picks the parent category: for "12,15" the
        // lookup uses "12". The bigtype key is left out entirely when otype is null or empty.
        if (!TextUtils.isEmpty(bean.getOtype())){
            map.put("bigtype",CategoryUtil.getFatherCategoryByChildId(bean.getOtype().split(",")[0]).lid);
        }

        map.put("age", iView.getAge());
        map.put("sex", iView.getSex());
        map.put("intro", iView.getIntroduce());
        map.put("uname", iView.getName());
        map.put("ostatus", "02");
        // Concatenating with "" turns a null bean value into the text "null" instead of a null map
        // entry, unlike the fields above.
        map.put("recomfrom",""+bean.getRecomfrom());
        map.put("recomname",""+bean.getRecomname());
        map.put("recomphone",""+bean.getRecomphone());
        map.put("otypenames",""+bean.getOtypenames());

        // With no upload result, both picture keys are still sent as empty strings.
        if (imageBean!=null){
            map.put("picsurl",imageBean.getSurls());
            map.put("picurl",imageBean.getUrls());
        }else {
            map.put("picsurl","");
            map.put("picurl","");
        }

        map.put("idcardconurl",bean.getIdcardconurl());
        map.put("idcardfaceurl",bean.getIdcardfaceurl());
        map.put("aptitudeurl",bean.getAptitudeurl());
        map.put("manager",bean.getManager());
        map.put("idcardnum",bean.getIdcardnum());
        return map;
    }


    /**
     * Uploads the single head image as a one-element file array together with the auth id and org
     * id; success passes the returned URLs to register, and failure ends the flow.
     */
    private void upLoadHead(){
        File[] headFile={iView.getImage()};
        RequestParams rp = new RequestParams();
        rp.put("savetype", "00");
        // RequestParams throws FileNotFoundException for a missing file, in which case no request
        // is sent and the flow stops here.
        try {
            rp.put("files", headFile);
            rp.put("authId", UserRepository.getInstance().getAuthId());
            rp.put("comefrom", "01");
            rp.put("orgid", UserRepository.getInstance().getCurrentOId());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progress.dismiss();
            ToastUtil.toastCenter(context,"上传图片失败!");
            return;
        }
        String url= "https://www.upload-server.example/static/uploadFiles";
        AsyncRequestClient.post(url, rp, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String errorMsg) {
                progress.dismiss();
                ToastUtil.toastCenter(context,"上传图片失败!");
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean response) {
                register(response);
            }

            // Upload progress is ignored; the HUD stays indeterminate.
            @Override
            public void onProgress(int progress) {}
        });
    }

    /**
     * Submits the merged form; imageBean is null when no head image was chosen.
     */
    private void register(UploadImageBean imageBean){
        Map params = getParams(imageBean);
        dataSource.tryOutRegister(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // The error toast is built from the presenter name, the exception and the endpoint
                // path.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("FormalRegister4Presenter",e,"static/appRegisteredOrg"));

                progress.dismiss();
            }

            @Override
            public void onNext(StringResponseData o) {
                // The HUD is dismissed before login starts, so the login request runs without it
                // being shown again.
                progress.dismiss();
                if (o.isSucceed()){
                    ToastUtil.toastCenter(context,"注册成功!");
                    initLogin();
                }else {
                    ToastUtil.toastCenter(context,o.errmsg);
                }

            }
        });
    }

    private void toMain(){
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra("register",true);
        // CLEAR_TOP finishes any activities above an existing MainPageActivity in the task, so the
        // registration screens do not stay on the back stack behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
