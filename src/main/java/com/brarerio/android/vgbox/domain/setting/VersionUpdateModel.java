/*
 * Checks the app's version details and downloads an APK, using service interfaces built by
 * RequestUtils and returning results through callbacks. The download runs on RxJava's io
 * scheduler. flatMap turns the response body into a Boolean stream that emits only after FileUtils
 * has finished writing the file. Results are observed on the Android main thread, so
 * DownloadCallBack methods run there. The version lookup is registered with RxUtils under a key
 * built from a fixed path and the user's cache-key suffix. It forwards BaseSubscriber's success
 * and failure to a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.setting;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.VersionApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VersionUpdateModel implements IVersionUpdateModel {

    private static final String TAG = "VersionUpdateModel";

    @Override
    public void downLoadApk(String url, final String filePath, final DownloadCallBack back) {
        // A new VersionApi service is built on every call rather than kept in a field.
        VersionApi api = RequestUtils.createService(VersionApi.class);
        final String apkUrl=url;
        Debug.log(TAG, "开始下载apk。。。");
        // Errors from the request itself, and not only from saving, travel down this chain to
        // onError and so reach onDownLoadFailed.
        api.downloadApk(apkUrl).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResponseBody, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final ResponseBody body) {
                        // Observable.create turns the listener's asynchronous result into an
                        // emission. Nothing is emitted until writeFileToSDCard reports back
                        // through one of its two listener methods.
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final Subscriber<? super Boolean> subscriber) {
                                FileUtils.writeFileToSDCard(body, filePath, new FileUtils.SaveFileListener() {

                                    @Override
                                    public void onSaveFailed(Throwable e) {
                                        // A failed write ends the stream with this error, so
                                        // onNext and onDownloadSuccess are not reached for that
                                        // download.
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onSaveSuccess() {
                                        // onNext is followed by onCompleted, so success reaches the
                                        // caller once, after the file has been written.
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                Debug.log(TAG, "下载apk完成");
            }

            @Override
            public void onError(Throwable e) {
                // Because of observeOn this runs on the main thread, and the Throwable's message
                // is passed to the caller unchanged.
                back.onDownLoadFailed(e.getMessage());
            }

            @Override
            public void onNext(Boolean b) {
                // The inner Observable emits a single true before completing, so this runs once
                // per successful download. The Boolean value itself is ignored.
                back.onDownloadSuccess();
            }
        });
    }

    @Override
    public void getVersionInfo(@NonNull Map<String,String> map, final CommonCallback<VersionInfoBean> callback) {
        VersionApi api = RequestUtils.createService(VersionApi.class);
        // The key given to BaseSubscriber is this fixed path followed by UserRepository's
        // cache-key suffix.
        final String manageKey = "static/appDetectionVersion" + UserRepository
                .getInstance()
                .getCacheKeySuffix();
        // RxUtils.addSubscription takes the request and the subscriber. Its onSuccess and
        // onFailure go one-to-one to the callback, and onFinish adds nothing.
        RxUtils.addSubscription(api.getVersionInfo(map),
                new BaseSubscriber<VersionInfoBean>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(VersionInfoBean versionInfoBean) {
                        callback.onSuccess(versionInfoBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Receives download results on the main thread, with at most one of the two methods called per
     * download.
     */
    public interface DownloadCallBack {
        /**
         * msg is the Throwable's getMessage(), from either the network request or the file write.
         */
        void onDownLoadFailed(String msg);

        void onDownloadSuccess();
    }
}
