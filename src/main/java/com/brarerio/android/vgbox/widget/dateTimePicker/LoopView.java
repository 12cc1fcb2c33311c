package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker: shows seven rows of its items, the middle one (the selected item) in the current
 * text colour between two lines. It scrolls by drag and fling (LoopTimerTask), settles on the
 * nearest row and then tells the listener the selected index, as it does after setCurrentItem.
 * Unless setNotLoop is called the items repeat endlessly.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 7;

    final Handler handler = new MessageHandler(this);
    List<String> arrayList = new ArrayList<>();
    /** Same items as arrayList, for callers that read the list under this name. */
    List<String> itemList = arrayList;
    int totalScrollY;
    int initPosition;
    boolean isLoop = true;
    int maxTextHeight;
    float lineSpacingMultiplier = 2.0f;
    int selectedItem;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private LoopListener listener;
    private Timer timer;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextSize(16 * density);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextSize(17 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        maxTextHeight = (int) centerPaint.getTextSize();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
    }

    private float itemHeight() {
        return maxTextHeight * lineSpacingMultiplier;
    }

    public void setArrayList(List<String> items) {
        arrayList = new ArrayList<>(items);
        itemList = arrayList;
        initPosition = Math.max(0, Math.min(initPosition, arrayList.size() - 1));
        totalScrollY = 0;
        selectedItem = initPosition;
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setCurrentTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setCurrentItem(int position) {
        cancelTimer();
        initPosition = arrayList.isEmpty() ? 0 : Math.max(0, Math.min(position, arrayList.size() - 1));
        totalScrollY = 0;
        selectedItem = initPosition;
        invalidate();
        // The wheel reports the item set, as after a scroll (once for several sets in a row); the
        // callers take the first report of a new wheel as that of its preset item.
        handler.removeMessages(2000);
        handler.sendEmptyMessage(2000);
    }

    public void setCurrentItem(Integer position) {
        setCurrentItem(position == null ? 0 : position.intValue());
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public String getCurrentItemValue() {
        return arrayList.isEmpty() ? "" : arrayList.get(selectedItem);
    }

    /**
     * Index of the row now in the middle, from the scroll offset.
     */
    private int indexAtOffset() {
        if (arrayList.isEmpty()) {
            return 0;
        }
        int steps = Math.round(totalScrollY / itemHeight());
        int index = initPosition + steps;
        if (isLoop) {
            index %= arrayList.size();
            if (index < 0) {
                index += arrayList.size();
            }
        } else {
            index = Math.max(0, Math.min(arrayList.size() - 1, index));
        }
        return index;
    }

    static int getSelectedIndex(LoopView view) {
        return view.initPosition + Math.round(view.totalScrollY / view.itemHeight());
    }

    /**
     * A scroll has ended: settles on the middle row and tells the listener.
     */
    static void onScrollFinished(LoopView view) {
        view.smoothScroll();
        view.selectedItem = view.indexAtOffset();
        view.initPosition = view.selectedItem;
        view.totalScrollY = 0;
        view.invalidate();
        if (view.listener != null) {
            view.listener.onItemSelect(view.selectedItem);
        }
    }

    /**
     * Brings the wheel onto the nearest whole row.
     */
    void smoothScroll() {
        float h = itemHeight();
        totalScrollY = (int) (Math.round(totalScrollY / h) * h);
        invalidate();
    }

    private void startFling(float velocityY) {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new LoopTimerTask(this, velocityY, timer), 0, 20);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ROWS);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (arrayList.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int base = initPosition + (int) Math.floor(totalScrollY / h);
        float shift = totalScrollY - (float) Math.floor(totalScrollY / h) * h;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = base + i;
            if (isLoop) {
                index %= arrayList.size();
                if (index < 0) {
                    index += arrayList.size();
                }
            } else if (index < 0 || index >= arrayList.size()) {
                continue;
            }
            float y = centerY + i * h - shift;
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint paint = center ? centerPaint : outerPaint;
            canvas.drawText(arrayList.get(index), getWidth() / 2f, y + maxTextHeight / 2f, paint);
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelTimer();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY -= (int) dy;
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float h = itemHeight();
                    totalScrollY = (int) Math.max(-initPosition * h,
                            Math.min((arrayList.size() - 1 - initPosition) * h, totalScrollY));
                }
                invalidate();
                break;
            default:
                handler.sendEmptyMessage(2000);
                break;
        }
        return true;
    }
}
