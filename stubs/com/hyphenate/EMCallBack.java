// Stand-in for the Easemob (hyphenate) SDK's EMCallBack (IM cloud, not served).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
