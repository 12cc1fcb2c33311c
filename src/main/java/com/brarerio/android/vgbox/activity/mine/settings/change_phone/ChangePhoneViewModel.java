/*
 * Runs the phone-change requests through one RegisterDataSource and publishes their outcomes as
 * LiveData that the activities observe. getCode sends an SMS code and, if the server accepts, runs
 * a 60-second countdown in messageTimeData. checkCodeThanCommit and changePhone publish results
 * only on success and show a toast otherwise. logout signs out, deletes the push alias and, on
 * success, clears the stored user and the file cache. Each request calls showLoading(true) and
 * turns it off on completion or on error.
 */
package com.brarerio.android.vgbox.activity.mine.settings.change_phone;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import brarerio.android.ushare.push.PushClient;

public class ChangePhoneViewModel extends BaseViewModel{
    /**
     * Seconds left before a resend is allowed. A value of 0 means resend is open.
     */
    private MutableLiveData<Long> messageTimeData = new MutableLiveData<>();
    private MutableLiveData<SendMessageResult> sendMessageResultMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<VerifyMessageResult> verifyMessageResultMutableLiveData = new MutableLiveData<>();
    /**
     * Set only by changePhone, and only when the server reports success.
     */
    private MutableLiveData<ChangePhoneResult> changePhoneResult = new MutableLiveData<>();
    public class SendMessageResult extends BaseResult{
        public SendMessageResult(boolean isSuccess) {
            super(isSuccess);
        }

        public SendMessageResult(boolean isSuccess, String errorMsg) {
            super(isSuccess, errorMsg);
        }
    }
    public class VerifyMessageResult extends BaseResult{
        public VerifyMessageResult(boolean isSuccess) {
            super(isSuccess);
        }

        public VerifyMessageResult(boolean isSuccess, String errorMsg) {
            super(isSuccess, errorMsg);
        }
    }
    public class ChangePhoneResult extends BaseResult{
        /**
         * Holds the phone value that was requested, not a value taken from the response.
         */
        public String phone;
        public ChangePhoneResult(boolean isSuccess,String phone) {
            super(isSuccess);
            this.phone = phone;
        }
    }
    /**
     * Sets 60 at once, then ticks once a second for 60 ticks. Each tick decrements the counter,
     * giving 59, 58 … 0, and onCompleted then posts 0 again.
     */
    public void CountDown() {
        messageTimeData.setValue(60L);
        Observable
                .interval(1, TimeUnit.SECONDS, Schedulers.trampoline())
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    // A separate counter for each subscription, so each call starts again from 60.
                    long time = 60;
                    @Override
                    public void onCompleted() {
                        System.out.println("onCompleted");
                        // The final 0 is what the activity reads as unlocking resend.
                        messageTimeData.postValue(0L);
                    }
                    @Override
                    public void onNext(Long aLong) {
                        time--;
                        messageTimeData.postValue(time);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }
    /**
     * Shared by all requests in this ViewModel.
     */
    private RegisterDataSource registerDataSource = new RegisterDataSource();
    public void getCode(String phone){
        showLoading(true);
        registerDataSource.sendValidateCode(phone, new Subscriber<StringResponseData>() {
            // Carries the onNext outcome into onCompleted, which decides whether to start the
            // countdown.
            boolean sent;
            @Override
            public void onCompleted() {
                showLoading(false);
                // Reached only when the request completes without error. The countdown starts
                // only when the server reports the code as sent; otherwise resend is unlocked.
                if (sent) {
                    CountDown();
                } else {
                    messageTimeData.setValue(0L);
                }
            }
            @Override
            public void onError(Throwable e) {
                showLoading(false);
                // onCompleted does not follow an error, so no countdown starts and messageTimeData
                // is left as it was.
                showToast("当前网络不可用，请检查网络设置");
            }
            @Override
            public void onNext(StringResponseData responseData) {
                // A null response counts as not sent.
                sent = responseData!=null&&responseData.isSucceed();
                sendMessageResultMutableLiveData.setValue(new SendMessageResult(responseData!=null&&responseData.isSucceed()));
                if(responseData!=null&&responseData.isSucceed()){
                    showToast("发送成功");
                }else{
                    // For a null response, the toast shows the failure prefix with an empty
                    // reason.
                    showToast("发送失败："+(responseData!=null?responseData.errmsg:""));
                }
            }
        });
    }

    /**
     * Publishes only successful checks, so observers never receive a failed VerifyMessageResult. A
     * null response gives a fixed toast, and a failure shows the server's errmsg.
     */
    public void checkCodeThanCommit(@NonNull String phone, @NonNull String code) {
        showLoading(true);
        registerDataSource.checkValidateCode(phone,code,new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                showToast("验证码错误：当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if(stringResponseData==null){
                    showToast("验证码错误");
                }else if(stringResponseData.isSucceed()){
                    // isSucceed() is true in this branch, so the published result is always a
                    // success.
                    verifyMessageResultMutableLiveData.setValue(new VerifyMessageResult(stringResponseData.isSucceed()));
                }else{
                    showToast(stringResponseData.errmsg);
                }

            }
        });
    }

    public MutableLiveData<VerifyMessageResult> getVerifyMessageResultMutableLiveData() {
        return verifyMessageResultMutableLiveData;
    }

    public MutableLiveData<Long> getMessageTimeData() {
        return messageTimeData;
    }

    public MutableLiveData<SendMessageResult> getSendMessageResultMutableLiveData() {
        return sendMessageResultMutableLiveData;
    }

    /**
     * authId and phone go straight to the data source. Observers of changePhoneResult hear only
     * about success; null and failure go to toasts.
     */
    public void changePhone(@NonNull String authId, @NonNull String phone) {
        showLoading(true);
        registerDataSource.changeUserPhone(authId, phone, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                // Uses the same network-failure message as the code check.
                showToast("验证码错误：当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(ResponseData responseData) {
                if(responseData==null){
                    showToast("修改失败");
                }else if(responseData.isSucceed()){
                    changePhoneResult.setValue(new ChangePhoneResult(responseData.isSucceed(),phone));
                }else{
                    showToast(responseData.errmsg);
                }

            }
        });
    }

    public MutableLiveData<ChangePhoneResult> getChangePhoneResult() {
        return changePhoneResult;
    }

    /**
     * The "00" argument is passed through unchanged. On failure only the push alias is deleted and
     * the stored user stays. On success the alias, the stored user and every file cache entry are
     * removed.
     */
    public void logout() {
        showLoading(true);
        registerDataSource.loginOut(UserRepository.getInstance().getAuthId(),"00")
                .subscribe(new BaseSubscriber<StringResponseData>("") {
                    @Override
                    public void onFailure(String msg) {
                        PushClient.getInstance().deleteAlias("设置中的登出失败",UserRepository.getInstance().getUPushAlias(),"ZTS");

                    }

                    @Override
                    public void onFinish() {
                        // Turns off the loading indicator whether the logout succeeded or failed.
                        showLoading(false);
                    }

                    @Override
                    public void onSuccess(StringResponseData data) {
                        PushClient.getInstance().deleteAlias("设置中的成功登出",UserRepository.getInstance().getUPushAlias(),"ZTS");

                        UserRepository.getInstance().deleteObject();
                        FileCacheManager.getInstance(MyApplication.getContext()).deleteAllCache();
                    }
                });
    }
}
