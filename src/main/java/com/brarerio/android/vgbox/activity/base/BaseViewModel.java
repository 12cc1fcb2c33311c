/*
 * Base ViewModel that exposes LiveData for a loading HUD, toast messages, request results and
 * network availability. It also keeps in-flight Retrofit calls in a per-instance store keyed by
 * request URL. Requests go through createRequest, which returns a CancelCall instead when the
 * network is known to be down or the same URL is already stored. BaseCallBack removes each call
 * from the store when it finishes, and onCleared cancels whatever is still stored.
 * registerNetworkInfoEvent feeds networkLivedData from ConnectivityManager callbacks.
 */
package com.brarerio.android.vgbox.activity.base;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

public class BaseViewModel extends ViewModel {

    private static final String DEFAULT_KEY = "default_key_retrofit_call";
    /**
     * Each emitted map carries "show" and, optionally, "label"; these are the keys BaseFragment
     * reads.
     */
    private MutableLiveData<Map> hudData = new MutableLiveData<>();
    private MutableLiveData<String> toastData = new MutableLiveData<>();
    private MutableLiveData<BaseResult> resultData = new MediatorLiveData<>();

    /**
     * Stays null until the first connectivity callback, and createRequest treats null as
     * connected.
     */
    public MutableLiveData<Boolean> networkLivedData = new MutableLiveData<>();

    RetrofitCallStore callStore;
    ConnectivityManager.NetworkCallback networkCallback;
    ConnectivityManager connectivityManager;

    public class RetrofitCallStore {
        /**
         * Maps each key from getKey, which is the default prefix plus the full URL, to the call
         * stored for it.
         */
        private final Map<String, Call> mMap = new ConcurrentHashMap<>();


        /**
         * Get the Call object stored in the store for the provided key.
         *
         * @param key The key used to obtain the object
         * @return The Call object previously saved for the provided key, or null if none saved
         */
        final Call getCall(String key) {
            return mMap.get(key);
        }

        /**
         * Returns a copy, so callers test membership against a snapshot rather than the live map.
         */
        Set<String> keys() {
            return new HashSet<>(mMap.keySet());
        }

        final void putCall(@NonNull String key, @NonNull Call call) {
            Call oldCall = mMap.put(key, call);
            if (oldCall != null) {
                call.cancel();
            }
        }

        /**
         * Clear internal storage and cancel not completed retrofit call; this will cancel not finished retrofit call.
         */
        public final void clear() {
            // Each stored call is cancelled before the map is emptied, so its pending callback
            // reaches BaseCallBack.onFailure as a cancellation, which is dropped there.
            for (Call call : mMap.values()) {
                call.cancel();
            }
            mMap.clear();
        }

        /**
         * Removal is by URL key, so removing any call for a URL frees that URL for a new request.
         */
        public void remove(Call call) {
            if (call == null) {
                return;
            }

            mMap.remove(getKey(call));
            if (call != null) {
                if (call.isExecuted()) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 通过此方法可以过滤掉网络未连接时的请求
     */
    @NonNull
    @MainThread
    public Call createRequest(@NonNull Call call) {
        // The store is created on first use, so getRetrofitCallStore returns null until some
        // request has passed through here.
        if (callStore == null) {
            callStore = new RetrofitCallStore();
        }

        // Only an explicit false from the network callback blocks requests; before any callback
        // fires the value is null and requests proceed.
        if (networkLivedData != null && networkLivedData.getValue() != null) {
            boolean inNetwork = networkLivedData.getValue();
            if (!inNetwork) {
                return new CancelCall();
            }
        }

        // Two calls to the same URL share one key even if their bodies differ, so the second is
        // rejected while the first is still stored.
        String key = getKey(call);
        if (callStore.keys().contains(key)) {
            Debug.log(TAG, "重复请求，已忽略：" + key);
            return new CancelCall();
        }

        callStore.putCall(key, call);
        return callStore.getCall(key);
    }

    private String getKey(Call call) {
        return DEFAULT_KEY + ":" + call.request().url().toString();
    }

    protected void removeCall(Call call) {
        if (callStore != null) {
            callStore.remove(call);
        }
    }

    /**
     * postValue lets this be called from any thread; observers receive the map on the main thread.
     */
    public void showLoading(final boolean show) {
        if (hudData == null) {
            return;
        }

        Map map = new HashMap();
        map.put("show", show);
        hudData.postValue(map);
    }

    public void showToast(String msg) {
        if (toastData == null) {
            return;
        }

        // Null or empty messages are dropped here, which matches the filter in BaseFragment's
        // toast observer.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        toastData.postValue(msg);
    }

    public BaseViewModel() {
        // setValue must run on the main thread, so the ViewModel has to be constructed there. The
        // seeds give observers a first emission that shows nothing: the empty map leaves the HUD
        // hidden, and the empty string is filtered out.
        hudData.setValue(new HashMap());
        toastData.setValue("");
    }

    public void showLoading(final boolean show, String text) {
        if (hudData == null) {
            return;
        }

        Map map = new HashMap();
        map.put("show", show);
        map.put("label", text);
        hudData.postValue(map);
    }

    public MutableLiveData<BaseResult> getResultData() {
        return resultData;
    }

    public MutableLiveData<Map> getHudData() {
        return hudData;
    }

    public MutableLiveData<String> getToastData() {
        return toastData;
    }

    @Override
    protected void onCleared() {
        hudData.postValue(null);
        // With the fields set to null, later showLoading or showToast calls return early instead
        // of posting.
        hudData = null;
        toastData.postValue(null);
        toastData = null;
        super.onCleared();


        // Cancels every call still stored, so pending requests stop once the ViewModel is cleared.
        if (callStore != null) {
            callStore.clear();
        }
    }

    private static final String TAG = "BaseViewModel";

    /**
     * Uses postValue, so if several results are posted before the main thread runs, observers may
     * see only the last one.
     */
    public void setResult(BaseResult result) {
        resultData.postValue(result);
    }

    public RetrofitCallStore getRetrofitCallStore() {
        return callStore;
    }

    /**
     * Does nothing below API 21, so there networkLivedData stays null and createRequest never
     * blocks a request. onCleared does not unregister, so unRegisterNetworkInfoEvent has to be
     * called separately.
     */
    public void registerNetworkInfoEvent(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest request = new NetworkRequest.Builder().build();
            // The same callback instance is kept so that unRegisterNetworkInfoEvent can pass it
            // back to the manager.
            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        // The flag follows the latest event from any network: one network becoming
                        // available sets it to true, and losing any one network sets it to false.
                        networkLivedData.postValue(true);
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        super.onLost(network);
                        networkLivedData.postValue(false);
                    }
                };
            }

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }
    }

    public void unRegisterNetworkInfoEvent() {
        if (connectivityManager != null && networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
