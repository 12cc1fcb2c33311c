/*
 * Every load goes through request or load, which choose between a file and a URL source, and
 * through one lazily built Picasso held in a static field. The public show methods differ only in
 * whether a default image and a transformation are added before into. The resize, square and round
 * transformations each return a key that Picasso uses to cache their results. Each of them
 * recycles the source bitmap when it hands back a different one.
 */
package com.common.android.applib.components.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.brarerio.android.vgbox.activity.space.BaseSpaceActivity;

import java.io.File;

/**
 * Loads images from their URL (or path) into image views through Picasso.
 */
public class PicassoUtil {

    /**
     * An empty URL leaves the view as it is.
     */
    public static void showImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        request(context, url).into(imageView);
    }

    /**
     * The default image shows while loading, on failure and for an empty URL.
     */
    public static void showImageWithDefault(Context context, String url, ImageView imageView, int defaultResId) {
        load(context, url, defaultResId).into(imageView);
    }

    public static void showImageWithDefaultAndTransform(Context context, String url, ImageView imageView,
                                                        int defaultResId, Transformation transformation) {
        load(context, url, defaultResId).transform(transformation).into(imageView);
    }

    private static RequestCreator load(Context context, String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            // With no URL the default resource itself is loaded, so no placeholder or error image
            // is needed.
            return picasso(context).load(defaultResId);
        }
        return request(context, url).placeholder(defaultResId).error(defaultResId);
    }

    /**
     * A bare path (a picked or cropped file) loads as that file: Picasso loads no path without a scheme.
     */
    private static RequestCreator request(Context context, String url) {
        return url.startsWith("/") ? picasso(context).load(new File(url)) : picasso(context).load(url);
    }

    private static Picasso picasso;

    /**
     * One Picasso for the app.
     */
    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            // The instance is built on the application context so it can outlive any one activity
            // without holding on to it.
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    /**
     * Scales the image to the width of the view, keeping its aspect ratio.
     */
    public static class resizeTransformation implements Transformation {

        private final ImageView imageView;

        public resizeTransformation(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth = imageView.getWidth();
            // Before layout the view's width is 0, and a source already at the target width needs
            // no work. In both cases the source is returned unchanged.
            if (targetWidth <= 0 || source.getWidth() == 0 || source.getWidth() == targetWidth) {
                return source;
            }
            // The height keeps the aspect ratio: a 1080x720 source in a view 360 wide becomes
            // 360x240.
            int targetHeight = (int) (targetWidth * (double) source.getHeight() / source.getWidth());
            if (targetHeight <= 0) {
                return source;
            }
            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            // createScaledBitmap can return the source itself, and recycling it then would destroy
            // the bitmap being returned.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // The width is part of the key so that results scaled for different widths are cached
            // separately.
            return "resize" + imageView.getWidth();
        }
    }

    /**
     * Crops the middle square of the image.
     */
    public static class SquaureTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            // The square is centred: an 800x600 source gives size 600 at x 100, y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
            // For a source that is already square, createBitmap can hand back the same bitmap,
            // which must not be recycled.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "square";
        }
    }

    /**
     * Rounds the corners of the image by radius pixels.
     */
    public static class PicassoRoundTransform implements Transformation {

        private final int radius;

        public PicassoRoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source only inside the rounded rectangle, so the corners of
            // the new ARGB_8888 bitmap stay transparent.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            // The result is always a new bitmap, so the source can be recycled without a check.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "round" + radius;
        }
    }

    /**
     * The blur of the space screens.
     */
    public static class BlurTransformation extends BaseSpaceActivity.BlurTransformation {

        /**
         * Passes the context and radius unchanged to the blur class of BaseSpaceActivity.
         */
        public BlurTransformation(Context context, int radius) {
            super(context, radius);
        }
    }
}
