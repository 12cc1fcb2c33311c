/*
 * Glide bitmap transformation that redraws each decoded image into a same-size ARGB_8888 bitmap
 * with corners rounded by a radius fixed at construction. Glide calls transform, which passes the
 * work to roundCrop. getId appends the radius to the class name, so images transformed with
 * different radii get different cache keys.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Each instance keeps its own radius, set by its constructor.
     */
    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        // Default radius is 4 dp.
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        //直接用屏幕的密度乘以值，这样可以适配不同型号的手机。
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result always keeps the source's own size.
        return  roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        // Reuses a pooled bitmap of matching size and config when one is available, otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        //用 BitmapShader 绘制圆角矩形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rect below matches the bitmap exactly, so the shader maps source pixels one to one
        // into the rounded shape; areas outside the corners are not drawn over.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + radius;
    }
}
