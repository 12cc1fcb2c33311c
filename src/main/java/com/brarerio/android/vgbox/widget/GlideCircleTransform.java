/*
 * Glide Transformation that reshapes a loaded bitmap. With radius 0 it crops a centred square and
 * draws it as a circle. Otherwise it crops a centred region that matches the requested output
 * aspect ratio and draws it as a rounded rectangle, where chosen corners can be left square. A
 * cover colour may be painted over the shape. Both branches draw through a BitmapShader offset to
 * the crop origin, into a bitmap taken from Glide's BitmapPool when one is free, and getId folds
 * every setting into the cache key.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.brarerio.android.vgbox.util.SizeUtil;

public class GlideCircleTransform implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;
    /**
     * Stored in pixels; zero selects the circle branch. The context-only and URL constructors set
     * 10dp, the int-radius constructor converts its argument from dp, and the float constructor
     * uses its value as given. The pool-only and colour-only constructors leave it at 0.
     */
    private float radius = 0f;
    /**
     * As an int, 0xFFFFFFFF is -1. Both the circle and the rounded branch skip the cover for
     * exactly this value.
     */
    private int coverColor = 0xFFFFFFFF;
    /**
     * Used only in getId, so images from different URLs get separate cache keys.
     */
    private String mPicUrl;
    private boolean exceptLeftTop;      //是否不设圆角
    private boolean exceptRightTop;
    /**
     * Bottom corners default to square and top corners to rounded until setExceptCorner is called.
     */
    private boolean exceptLeftBottom = true;
    private boolean exceptRightBottom = true;

    public GlideCircleTransform(Context context) {
        this(Glide.get(context).getBitmapPool());
        this.radius = SizeUtil.dip2px(context,10);
    }
    public GlideCircleTransform(Context context,String picUrl) {
        this(Glide.get(context).getBitmapPool());
        this.radius = SizeUtil.dip2px(context,10);
        this.mPicUrl = picUrl;
    }
    public GlideCircleTransform(Context context,String picUrl,int radius) {
        this(Glide.get(context).getBitmapPool());
        this.radius = SizeUtil.dip2px(context,radius);
        this.mPicUrl = picUrl;
    }
    //添加一个覆盖色
    public GlideCircleTransform(Context context,int coverColor){
        this(Glide.get(context).getBitmapPool());
        this.coverColor = coverColor;
    }
    public GlideCircleTransform(Context context,int coverColor,float radius) {
        this(Glide.get(context).getBitmapPool());
        this.radius = radius;
        this.coverColor = coverColor;
    }


    public GlideCircleTransform(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public String getId() {
        // The cache key depends on the class name, mPicUrl, radius, cover colour and corner flags.
        return getClass().getName() + mPicUrl + "_" + radius + "_" + coverColor + "_" + exceptLeftTop
                + "_" + exceptRightTop + "_" + exceptLeftBottom + "_" + exceptRightBottom;
    }


    /**
     * The flags are read in transform and in getId; true keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        //获取真实宽高
        int size = 0;
        int cutY = 0, cutX = 0;
        if (radius > 0f) {
            //宽高比不等于1
            if (outWidth > outHeight) {
                // For landscape output, keep the full source width and take a height of matching
                // ratio. A 400x300 source with 200x100 output gives scale 0.5 and a 400x200 crop
                // with a y offset of 50.
                float scale = (float) outHeight / (float) (outWidth);
                cutX = source.getWidth();
                cutY = (int) (source.getWidth() * scale);
                // If the source is too short for that height, fit the height instead. A 400x150
                // source with 200x100 output gives cutY 150 and cutX 300, with an x offset of 50.
                if (cutY > source.getHeight()) {
                    cutY = source.getHeight();
                    cutX = (int) (source.getHeight() * ((float) (outWidth) / (float) (outHeight)));
                }
            } else if (outWidth < outHeight) {
                // Portrait output mirrors the landscape case with width and height swapped.
                float scale = (float) outWidth / (float) (outHeight);
                cutY = source.getHeight();
                cutX = (int) (source.getHeight() * scale);
                if (cutX > source.getWidth()) {
                    cutX = source.getWidth();
                    cutY = (int) (source.getWidth() * ((float) (outHeight) / (float) (outWidth)));
                }
            } else {
                // Square output crops to the shorter side of the source.
                size = Math.min(source.getWidth(), source.getHeight());
                cutX = cutY = size;
            }
            int x = (source.getWidth() - cutX) / 2;
            int y = (source.getHeight() - cutY) / 2;
            // Scales the configured radius to the crop's pixel size, keeping the same ratio to the
            // height as it has to outHeight. For example, radius 30 with cutY 200 and outHeight
            // 100 gives 60. This local variable shadows the field.
            float radius = this.radius * ((float) cutY / (float) outHeight);
            // The pool may hold no bitmap of this size, in which case a new one is allocated.
            Bitmap result = mBitmapPool.get(cutX, cutY, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(cutX, cutY, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                // center the cropped area on the source
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            RectF rectF = new RectF(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());

            canvas.drawRoundRect(rectF, radius, radius, paint);

            Paint borderIntent = new Paint();
            borderIntent.setAntiAlias(true);
            borderIntent.setColor(coverColor);

            // Fills the same rounded shape with coverColor on top of the image.
            if (coverColor != 0xFFFFFFFF) {
                canvas.drawRoundRect(rectF, radius, radius, borderIntent);
            }
            // A square corner redraws the radius-by-radius corner square from the shader, which
            // fills in the area the rounding cut away. That square is covered as well when a cover
            // colour is set.
            if (exceptLeftTop) {
                canvas.drawRect(0, 0, radius, radius, paint);
                if (coverColor != 0xFFFFFFFF) {
                    canvas.drawRect(0, 0, radius, radius, borderIntent);
                }
            }
            if (exceptRightTop) {
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
                if (coverColor != 0xFFFFFFFF) {
                    canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, borderIntent);
                }
            }
            if (exceptLeftBottom) {
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
                if (coverColor != 0xFFFFFFFF) {
                    canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), borderIntent);
                }
            }
            if (exceptRightBottom) {
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
                if (coverColor != 0xFFFFFFFF) {
                    canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), borderIntent);
                }
            }
            // The result replaces source for the shared return below; the incoming resource is not
            // recycled here.
            source = result;
        } else {
            // In the circle branch, crop a centred square of the shorter side. For example, a
            // 300x200 source gives size 200 with an x offset of 50.
            size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap result = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                // source isn't square, crop it to a square
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // Radius of the inscribed circle, which is half the square's side.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (coverColor != 0xFFFFFFFF) {
                Paint borderIntent = new Paint();
                borderIntent.setAntiAlias(true);
                borderIntent.setColor(coverColor);
                canvas.drawCircle(r, r, r, borderIntent);
            }
            source = result;
        }
        // Wrapping the bitmap with the pool lets Glide return it to that pool when the resource is
        // released.
        return BitmapResource.obtain(source, mBitmapPool);
    }


}
