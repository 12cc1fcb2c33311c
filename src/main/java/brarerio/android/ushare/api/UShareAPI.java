package brarerio.android.ushare.api;

import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What the app's share module does: share a web page or an image to a platform, reporting through
 * a ShareCallBack.
 */
public interface UShareAPI {

    void setShareCallBack(ShareCallBack shareCallBack);

    void UShareWithWeb(String url, String imageUrl, String title, String content, SHARE_MEDIA platform);

    void UShareWithImage(String text, Bitmap bitmap, SHARE_MEDIA platform);

    void UShareOnActivityResult(int requestCode, int resultCode, Intent data);

    interface ShareCallBack {
        void onStart();

        void onResult();

        void onError(Throwable e);

        void onCancel();
    }
}
