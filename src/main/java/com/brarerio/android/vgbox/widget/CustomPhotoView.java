/*
 * PhotoView that, when built in code with only a Context, records the first display matrix and
 * applies a copy as the image matrix. Touch events go to the PhotoViewAttacher first and then to
 * the normal view handling.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CustomPhotoView extends PhotoView {


    public CustomPhotoView(Context context) {
        super(context);
        // Only this constructor installs the listener; views inflated from XML use the other two
        // and skip it.
        setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {

            @Override
            public void onMatrixChanged(RectF rect) {
                // The null check keeps the capture to the first matrix change only.
                if (old_matrix == null) {
                    old_matrix = getDisplayMatrix();
                    setImageMatrix(new Matrix(old_matrix));
                    rectF = getDisplayRect();
                    if (null != mBitmap) {
                        // Scale is displayed height over bitmap height: a 600-pixel-tall display
                        // rect for a 1200-pixel bitmap gives 0.5.
                        init_scale = 1.0f * (rectF.bottom - rectF.top) / mBitmap.getHeight();
                    }
                }
            }
        });
    }

    public CustomPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Bitmap mBitmap;
    private float cha_x = 0;
    private float cha_y = 0;
    private float cha_width = 0.01f;
    private float cha_height = 0.01f;
    private boolean moving;
    private float init_scale;
    private RectF rectF;
    private boolean old_moving = false;
    private Matrix old_matrix = null;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast assumes the implementation is a PhotoViewAttacher; it gets the event before
        // PhotoView's own handling.
        PhotoViewAttacher attacher = (PhotoViewAttacher) getIPhotoViewImplementation();
        attacher.onTouch(this, event);
        return super.onTouchEvent(event);
    }

}
