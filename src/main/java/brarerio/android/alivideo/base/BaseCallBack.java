package brarerio.android.alivideo.base;

/**
 * Result of a video request or upload: the result, a failure message, and on the way the progress
 * in percent.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T result);

    public void onFail(String errorMsg) {
    }

    public void onProgress(float progress) {
    }
}
