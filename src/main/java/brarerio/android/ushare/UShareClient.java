/*
 * Turns a share request into an ACTION_SEND intent and starts the chosen platform's client app
 * with it. Web shares send text, and image shares first save the bitmap to the device's image
 * store and send its URI. Both paths report onStart and then go through startClient, which reports
 * onResult or onError. The callback is optional, and each report checks it for null.
 */
package brarerio.android.ushare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import brarerio.android.ushare.api.UShareAPI;

/**
 * The app's share module. The share SDK is not here (stand-in for the share service): a share is
 * handed to the platform's client app as a plain send intent, and the callback hears of the start
 * and of the hand-over or its failure.
 */
public class UShareClient implements UShareAPI {

    private Context context;
    private ShareCallBack shareCallBack;

    public UShareClient(Context context) {
        this.context = context;
    }

    @Override
    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    @Override
    public void UShareWithWeb(String url, String imageUrl, String title, String content, SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text is the content, a line break, then the url: content "Hi" gives "Hi\n" followed by
        // the url, and null content sends only the url.
        intent.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content + "\n") + url);
        send(intent, platform);
    }

    @Override
    public void UShareWithImage(String text, Bitmap bitmap, SHARE_MEDIA platform) {
        if (shareCallBack != null) {
            shareCallBack.onStart();
        }
        // insertImage returns the saved image's content URI as a string, or null when saving
        // fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, text, text);
        if (path == null) {
            if (shareCallBack != null) {
                shareCallBack.onError(new Throwable("图片保存失败"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        // onStart was already reported above, so this skips send and goes straight to startClient.
        startClient(intent, platform);
    }

    @Override
    public void UShareOnActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    private void send(Intent intent, SHARE_MEDIA platform) {
        if (shareCallBack != null) {
            shareCallBack.onStart();
        }
        startClient(intent, platform);
    }

    private void startClient(Intent intent, SHARE_MEDIA platform) {
        if (platform != null) {
            // With a package set, only that platform's client can take the intent; with a null
            // platform, any app handling the type can.
            intent.setPackage(platform.getClientPackage());
        }
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            if (shareCallBack != null) {
                // This only means the client app was started, not that the user finished the
                // share.
                shareCallBack.onResult();
            }
        } catch (ActivityNotFoundException e) {
            if (shareCallBack != null) {
                shareCallBack.onError(new Throwable("错误码：2008 错误信息：没有安装应用"));
            }
        }
    }
}
