package com.brarerio.android.vgbox.domain.share;

/**
 * Share-result callbacks with empty default bodies, so subclasses override only what they need;
 * platform is ShareManager's integer code.
 */
public abstract class SimpleShareListener {

    public void onComplete(int platform){};

    public void onError(int platform, Throwable throwable){};

    public void onCancel(int platform){}
}
