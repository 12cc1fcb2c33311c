// Stand-in for ShareSDK's Platform (share SDK, not served): a share target that is its client
// app. isClientValid asks the PackageManager for that app; share hands the content to it with
// ACTION_SEND and reports onComplete, or onError when no client can take it.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

/**
 * Until ShareSDK.initSDK has set the shared context, isClientValid answers false and share only
 * reports onError; after it, share starts one ACTION_SEND aimed at the subclass's client package
 * and reports to the single listener set last.
 */
public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the client app this platform shares through. */
    protected abstract String getClientPackage();

    public boolean isClientValid() {
        Context context = ShareSDK.context;
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSSODisable() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client is not installed"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(getClientPackage()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String text = params.text == null ? "" : params.text;
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, params.url == null ? text : text + "\n" + params.url);
        if (params.shareType == SHARE_IMAGE && params.imagePath != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
        } else {
            intent.setType("text/plain");
        }
        ShareSDK.context.startActivity(intent);
        if (listener != null) {
            // This runs straight after startActivity, with an empty map, so it tells only that the
            // intent was started, not that anything was sent from the client app.
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share; each platform reads the fields it uses. */
    public static class ShareParams {
        String title;
        String text;
        String url;
        String titleUrl;
        String site;
        String siteUrl;
        String comment;
        String imageUrl;
        String imagePath;
        Bitmap imageData;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
