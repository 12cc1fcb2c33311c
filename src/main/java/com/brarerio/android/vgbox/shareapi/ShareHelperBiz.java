/*
 * Declares the two contracts of the share flow: ShareHeplerApi, the operations ShareHelper offers
 * a screen, and ShareCallBack, which ShareHelper calls as the SDK reports start, success, error or
 * cancel.
 */
package com.brarerio.android.vgbox.shareapi;

import android.content.Intent;
import android.graphics.Bitmap;

@SuppressWarnings("all")
public class ShareHelperBiz {
    public interface ShareHeplerApi{
        void shareH5Web(ShareBean bean,int platform);

        void sharePoster(Bitmap bitmap,int platform);

        void shareOnActivityResult(int requestCode, int resultCode, Intent data);

        void shareOnResumeDismissLoading();


    }

    public interface ShareCallBack{
        void onBegin();

        void onResult();

        void onError(Throwable error);

        void onCancel();

    }
}
