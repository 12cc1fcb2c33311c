/*
 * Downloads a file through Retrofit and RxJava. The request runs on the IO scheduler. The response
 * body goes to the callback's saveFile on an IO thread, and completion or errors reach a
 * FileSubscriber wrapping the same callback on the Android main thread. URLs ending in .mp4 go
 * through a separately built Retrofit instance with a fixed base URL. Every other URL uses the
 * service created once in the constructor.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.util.RxUtils;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadFileBiz extends RxUtils implements DownloadFileContact.IDownloadFileBiz {

    private Context context;
    private ApiStores apiStores;
    private String TAG = DownloadFileBiz.class.getName();
    private Application application;

    public DownloadFileBiz(Context context, Application application) {
        this.application = application;
        this.context = context;
        apiStores = RequestUtils.createService(ApiStores.class);
    }


    @Override
    public void downloadFile(final String url, final FileCallBack<ResponseBody> callBack) {
        // A null or empty URL returns at once, so the callback never gets a start, error or
        // completion signal.
        if (TextUtils.isEmpty(url))
            return;
        if (url.endsWith(".mp4")) {

            // A new Retrofit and service are built on every .mp4 call. They share the RequestUtils
            // HTTP client and add the RxJava call adapter so that download returns an Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.map8.com/")
                    .client(RequestUtils.httpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            ApiStores newApiStores = retrofit.create(ApiStores.class);

            newApiStores.download(url)//下载
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(body -> saveMp4Body(url, callBack, body))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FileSubscriber(application, callBack));
        } else {
            apiStores.download(url)//下载
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(new Action1<ResponseBody>() {
                        @Override
                        public void call(ResponseBody body) {

                            callBack.saveFile(body);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FileSubscriber(application, callBack));
        }
    }

    private void saveMp4Body(String url, FileCallBack callBack, ResponseBody body) {
        Debug.log(TAG,"download mp4 success-->"+url);
        callBack.saveFile(body);
    }
}
