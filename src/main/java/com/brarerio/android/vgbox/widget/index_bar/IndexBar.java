/*
 * indexDatas holds the letters shown, and initIndexDatas rebuilds it whenever the data or the
 * real-index flag changes. onDraw and onTouchEvent both split the padded height evenly among its
 * entries through itemHeight. A press or drag picks an entry, and onIndexPressed updates the hint
 * view and scans the source list for the first row with that letter. setmSourceDatas sorts the
 * given list in place, so the adapter must show the same list in the same order for the scrolled
 * position to match.
 */
package com.brarerio.android.vgbox.widget.index_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.widget.index_bar.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Vertical bar of index letters beside a contact list. Touching a letter shows it in the pressed
 * hint TextView and scrolls the list (through its LinearLayoutManager) to the first row whose
 * suspension tag is that letter. With setNeedRealIndex(true) only the letters the data holds are
 * listed; otherwise A-Z and #.
 */
public class IndexBar extends View {

    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> indexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    /**
     * Its indexes are used directly as adapter positions by onIndexPressed.
     */
    private List<? extends ISuspensionInterface> mSourceDatas;
    private boolean isNeedRealIndex;
    private boolean isSourceDatasAlreadySorted;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Entry under the finger, or -1 when not pressed, so a drag within one entry does not repeat
     * the scroll.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * With real index on and no data yet, initIndexDatas keeps the current letters until
     * setmSourceDatas supplies data.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Only read inside setmSourceDatas, so it must be called before that to skip the sort.
     */
    public IndexBar setSourceDatasAlreadySorted(boolean alreadySorted) {
        this.isSourceDatasAlreadySorted = alreadySorted;
        return this;
    }

    /**
     * Unless told the data is already sorted, sorts it by tag with "#" last.
     */
    public IndexBar setmSourceDatas(List<? extends ISuspensionInterface> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        if (!isSourceDatasAlreadySorted && sourceDatas != null) {
            // Sorts the caller's list itself, not a copy.
            Collections.sort(sourceDatas, new Comparator<ISuspensionInterface>() {
                @Override
                public int compare(ISuspensionInterface o1, ISuspensionInterface o2) {
                    return compareTags(o1.getSuspensionTag(), o2.getSuspensionTag());
                }
            });
        }
        initIndexDatas();
        return this;
    }

    /**
     * Null tags go last, "#" goes after every other non-null tag, and the rest compare as strings:
     * {"#", "B", null, "A"} sorts to A, B, #, null.
     */
    private static int compareTags(String t1, String t2) {
        if (t1 == null || t2 == null) {
            return t1 == null ? (t2 == null ? 0 : 1) : -1;
        }
        if ("#".equals(t1) != "#".equals(t2)) {
            return "#".equals(t1) ? 1 : -1;
        }
        return t1.compareTo(t2);
    }

    private void initIndexDatas() {
        if (isNeedRealIndex && mSourceDatas != null) {
            List<String> tags = new ArrayList<>();
            for (ISuspensionInterface item : mSourceDatas) {
                String tag = item.getSuspensionTag();
                // Null and repeated tags are skipped; letters keep their order of first
                // appearance, which after the sort is index order.
                if (tag != null && !tags.contains(tag)) {
                    tags.add(tag);
                }
            }
            indexDatas = tags;
        } else if (!isNeedRealIndex) {
            indexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
        }
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        // Each entry gets an equal slice: 27 default entries in 540 px of padded height are 20 px
        // each.
        return indexDatas.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centres text in its slice: font metrics give top as negative and bottom as positive, so
        // this baseline puts the glyphs' middle at the slice's middle.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < indexDatas.size(); i++) {
            float top = getPaddingTop() + i * itemHeight;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, top + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        // Touches above or below the bar clamp to the first or last entry; a y of -10 gives index
        // 0.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(indexDatas.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(indexDatas.get(index));
                }
                return true;
            // UP, CANCEL and every other action clear the press and hide the hint.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Scrolls the first row with the letter to the top; a letter with no rows, possible with
        // the default list, leaves the list where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
