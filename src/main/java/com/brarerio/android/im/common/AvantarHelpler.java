/*
 * Loads user avatars into ImageViews with Glide, and asks the server for a profile when the local
 * user info provider has none. Avatar URLs are turned into square crop thumbnail URLs. The image
 * is then center-cropped and given rounded corners by the nested transformation, with a default
 * drawable shown while loading and on error.
 */
package com.brarerio.android.im.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.brarerio.android.im.R;

import java.util.ArrayList;
import java.util.List;

public class AvantarHelpler {
    private Context context;
    /**
     * Read from NimUIKit's context when the class loads, so NimUIKit must already hold a context
     * before any member here is touched.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    public static final int DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_notification_size);

    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;
    /**
     * Gives the thumbnail URL at the default size, which matches the URL that loadBuddyAvatar
     * loads.
     */
    public static String getAvatarCacheKey(String avatarUrl) {
        return makeAvatarThumbNosUrl(avatarUrl, DEFAULT_AVATAR_THUMB_SIZE);
    }


    public static void judgeLoadImage(Context context, String avatarUrl, int defaultResId, int targetSize, ImageView iv) {
        String url = makeAvatarThumbNosUrl(avatarUrl, targetSize);
        loadImage(context, url, defaultResId, targetSize,iv);
    }
    /**
     * Uses the provider's user info when it has any. Otherwise it fetches that one profile from
     * the server and loads its avatar in the success callback, which may run after this method
     * returns.
     */
    public static void loadBuddyAvatar(final Context context, final ImageView imageView, final String account) {
        com.netease.nimlib.sdk.uinfo.model.UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            List<String> accounts = new ArrayList<>();
            accounts.add(account);
            com.netease.nimlib.sdk.NIMClient.getService(UserService.class).
                    fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> param) {
                    if (param == null || param.size() == 0) {
                        // No profile came back, so an empty URL is loaded and Glide falls back to
                        // the default avatar.
                        loadImage(context, "", DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE,imageView);
                        return;
                    }
                    String avatarUrl = param.get(0).getAvatar();
                    judgeLoadImage(context, avatarUrl, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE,imageView);
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } else {
            String avatarUrl = userInfo != null ? userInfo.getAvatar() : null;
            judgeLoadImage(context, avatarUrl, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE, imageView);
        }
    }
    private static void loadImage(Context context, String url, int defaultResId, int targetSize, ImageView iv) {
        if(iv==null){
            return;
        }
        // CenterCrop runs first, so the rounded-corner step gets a bitmap already cut to the
        // view's size; the 2 is in dp.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .transform(new CenterCrop(context), new GlideRoundImageView(context, 2))
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(iv);
    }
    private static String makeAvatarThumbNosUrl(String avatarUrl, int targetSize) {
        // Null or empty URLs pass through unchanged, and so does any URL when the size is 0 or
        // less. A size of 120 asks for a 120 by 120 crop thumbnail.
        if (TextUtils.isEmpty(avatarUrl)) {
            return avatarUrl;
        } else {
            return targetSize > 0 ? NosThumbImageUtil.makeImageThumbUrl(avatarUrl, NosThumbParam.ThumbType.Crop, targetSize, targetSize) : avatarUrl;
        }
    }
    /**
     * Glide 圆角展示
     *
     */
    public static class GlideRoundImageView extends BitmapTransformation {

        private float radius = 2.0f;

        public GlideRoundImageView(Context context) {
            this(context, 4);
        }

        public GlideRoundImageView(Context context, int dp) {
            super(context);
            // Converts dp to pixels with the system density: 2 dp on a density-3 screen gives a
            // radius of 6 px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Reuses a same-sized bitmap from Glide's pool when one is free and allocates one
            // otherwise, so the output keeps the source size.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The source is painted through a shader, so only the area inside the rounded
            // rectangle is drawn from it.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so the id includes the rounded radius: a radius
            // of 6.0 gives the class name followed by 6.
            return getClass().getName() + Math.round(radius);
        }
    }


}
