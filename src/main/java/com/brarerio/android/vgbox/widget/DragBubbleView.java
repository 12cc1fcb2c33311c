/*
 * Red counter badge that sizes itself to its text, paints a circle or a pill, and follows a
 * one-finger drag by changing its translation, not its layout. Touch events move mState from idle
 * to drag on press, then to move once the finger passes mBreakDistance, then back to idle on
 * release or cancel. mDownX and mDownY carry the press point between events. At release, both the
 * state reached and the final distance decide which listener method runs.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Red unread badge that can be dragged away. Pressing it reports onDrag; dragging it farther than
 * the break distance reports onMove; letting go beyond that distance hides the badge and reports
 * onDismiss, otherwise it springs back and reports onRestore.
 */
public class DragBubbleView extends View {

    /**
     * Any shape value other than SHAPE_CIRCLE is measured and drawn as the pill.
     */
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_ROUND_RECT = 1;

    /**
     * STATE_MOVE can only be reached from STATE_DRAG, so onMove fires at most once per gesture,
     * and every release or cancel returns to STATE_IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_MOVE = 2;

    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mText = "";
    private int mShape = SHAPE_CIRCLE;
    private int mState = STATE_IDLE;
    /**
     * These are screen coordinates of the press; raw values are used because coordinates relative
     * to the view would shift as the view itself is translated.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The break distance is 60dp in pixels, so with density 2 it is 120px.
     */
    private final float mBreakDistance;
    private final int mPadding;
    private OnBubbleStateListener mOnBubbleStateListener;

    public DragBubbleView(Context context) {
        this(context, null);
    }

    public DragBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBubblePaint.setColor(Color.parseColor("#FA3C55"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mBreakDistance = 60 * density;
        mPadding = (int) (5 * density);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * SHAPE_CIRCLE draws a round badge; SHAPE_ROUND_RECT a pill that widens with the text.
     */
    public void setBubbleShape(int shape) {
        mShape = shape;
        requestLayout();
        invalidate();
    }

    public void setOnBubbleStateListener(OnBubbleStateListener listener) {
        mOnBubbleStateListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Height is one line of text plus one padding. Width is the text plus padding on both
        // sides but never less than the height, and a circle uses the width for both sides. For
        // example, a 30px line, 10px padding and a 12px-wide digit give height 40 and width
        // max(32, 40) = 40.
        int height = (int) (metrics.bottom - metrics.top) + mPadding;
        int width = (int) mTextPaint.measureText(mText) + 2 * mPadding;
        width = Math.max(width, height);
        if (mShape == SHAPE_CIRCLE) {
            height = width;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        if (mShape == SHAPE_CIRCLE) {
            // The radius uses the shorter side so the circle still fits when the parent forces a
            // non-square size.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mBubblePaint);
        } else {
            float radius = getHeight() / 2f;
            canvas.drawRoundRect(mRect, radius, radius, mBubblePaint);
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average puts the middle of
        // the glyphs on the view's centre.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mState = STATE_DRAG;
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the gesture; the lock is
                    // released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mOnBubbleStateListener != null) {
                    mOnBubbleStateListener.onDrag();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                setTranslationX(dx);
                setTranslationY(dy);
                // Example: with a break distance of 120px, dx 90 and dy 90 give about 127px, so
                // the state becomes STATE_MOVE. Moving back inside the distance does not return it
                // to STATE_DRAG.
                if (mState == STATE_DRAG && Math.hypot(dx, dy) > mBreakDistance) {
                    mState = STATE_MOVE;
                    if (mOnBubbleStateListener != null) {
                        mOnBubbleStateListener.onMove();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = (float) Math.hypot(event.getRawX() - mDownX, event.getRawY() - mDownY);
                // A cancel never dismisses, and a drag that crossed the distance but ends back
                // within it is restored.
                boolean dismiss = mState == STATE_MOVE && distance > mBreakDistance
                        && event.getAction() == MotionEvent.ACTION_UP;
                mState = STATE_IDLE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (dismiss) {
                    setTranslationX(0);
                    setTranslationY(0);
                    setVisibility(INVISIBLE);
                    if (mOnBubbleStateListener != null) {
                        mOnBubbleStateListener.onDismiss();
                    }
                } else {
                    // onRestore is called at once, not when the 150 ms animation ends.
                    animate().translationX(0).translationY(0).setDuration(150).start();
                    if (mOnBubbleStateListener != null) {
                        mOnBubbleStateListener.onRestore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnBubbleStateListener {
        void onDrag();

        void onMove();

        void onRestore();

        void onDismiss();
    }
}
