/*
 * Collapses plain text to a given number of lines and expands it again, appending a colored,
 * styled hint in either state and working out the cut while drawing. setTextContent resets all
 * state and sets the full text. onDraw measures that layout and sets isOver. While collapsed,
 * onDraw removes one character from a buffer copy per pass, re-sets the buffer plus hideHint and
 * skips drawing until the layout fits maxLines. setShowAll switches to the full text plus
 * openHint, and the first expanded draw may move openHint onto its own line.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;

import com.brarerio.android.vgbox.R;

public class ShowAllTextView extends AppCompatTextView {
    private static final String TAG = "ShowAllTextView";
    private boolean isOver;
    private String mTextContent;
    private String hideHint = " 全文";
    private String openHint = " 收起";
    int measuredLineCount = 0;
    int expandedLineCount = 0;
    int collapsedLineCount = 0;
    private boolean hasModifyHide = false;
    private boolean hasModifyOpen = false;
    boolean isShowAll = false;
    private int maxLines;
    private StringBuffer mTextBuffer;

    private int hintColor;//展开提示颜色
    private int hintTypeFace;//展开提示文字style


    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to the defaults below: 1 line, bold, opaque color 0xff00c7ff.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ShowAllTextView);
        openHint = array.getString(R.styleable.ShowAllTextView_satOpenHint);
        if(openHint == null)openHint = " 收起";
        hideHint = array.getString(R.styleable.ShowAllTextView_satHideHint);
        if(hideHint == null) hideHint = "全文";
        // The collapsed hint always begins with an ellipsis, whatever the attribute supplies.
        hideHint = "..." + hideHint;
        hintColor = array.getColor(R.styleable.ShowAllTextView_satHintColor, 0xff00c7ff);
        maxLines = array.getInteger(R.styleable.ShowAllTextView_satMaxLines, 1);
        hintTypeFace = array.getInteger(R.styleable.ShowAllTextView_satHintStyle, Typeface.BOLD);
        array.recycle();
    }

    public ShowAllTextView(Context context) {
        super(context);
        hideHint = "..." + hideHint;
        hintColor = 0xff00c7ff;
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideHint = "..." + hideHint;
        hintColor = 0xff00c7ff;
    }

    /**
     * Counts ideographs in U+4E00 to U+9FA5 as two units and every other char as one. For example,
     * "ab中" gives 1 + 1 + 2 = 4. onDraw compares this weighted count with the plain char count of
     * a wrapped line.
     */
    public static int getRealLength(String string) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < string.length(); i++) {
            String temp = string.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * to open text
     */
    final void showAllText() {
        if (isOver) {
            String strOpen = mTextContent + openHint;
            SpannableStringBuilder showAllText = new SpannableStringBuilder(strOpen);
            StyleSpan styleSpan = new StyleSpan(hintTypeFace);
            // Both spans cover only the trailing openHint, so the text before it keeps the view's
            // own style and color.
            showAllText.setSpan(styleSpan,strOpen.length()-openHint.length(),strOpen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showAllText.setSpan(new ForegroundColorSpan(hintColor), showAllText.length()-openHint.length(),showAllText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setText(showAllText);
        } else {
            setText(mTextContent);
        }
    }

    /**
     * to hide text
     */
    private void showHideText() {
        // Without overflow the full text is shown bare, so a text that fits never gets hideHint.
        if (isOver) {
            String strHide = mTextBuffer.toString() + hideHint;
            SpannableStringBuilder showHideText = new SpannableStringBuilder(strHide);
            StyleSpan styleSpan = new StyleSpan(hintTypeFace);
            showHideText.setSpan(new ForegroundColorSpan(hintColor), strHide.length()-hideHint.length(),strHide.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            showHideText.setSpan(styleSpan,strHide.length()-hideHint.length(),strHide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(showHideText);
        } else {
            setText(mTextContent);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a layout of the unmodified content sets the line count and isOver, because trimmed
        // or hint-bearing text lays out differently.
        if(getText().toString().equals(mTextContent)){
            if (getLineCount() != measuredLineCount)
                measuredLineCount = getLineCount();
            isOver = getLineCount()>maxLines;
        }
        if (isShowAll) {
            if (!hasModifyOpen) {
                // Starts from the full text's own line count; a larger current count means
                // openHint pushed the text onto an extra line.
                expandedLineCount = measuredLineCount;
                if (getLineCount() > expandedLineCount) {
                    Log.d(TAG, "全文显示时，收起文字超出原来行数");
                    int lineStart = getLayout().getLineStart(getLineCount() - 1);
                    int lineEnd = getLayout().getLineEnd(getLineCount() - 1);
                    String lastLine = getText().toString().substring(lineStart,lineEnd);
                    Log.d(TAG, "超出文字：" + lastLine);
                    int openHintLength = getRealLength(openHint);
                    // A tail shorter than the hint's weighted length is taken as a split hint, so
                    // the hint is trimmed and put on a new line. The changed openHint persists,
                    // since setTextContent does not reset it.
                    if (lastLine.length() < openHintLength&&!TextUtils.isEmpty(openHint)) {
                        openHint = "\n" + openHint.trim();
                    }
                    expandedLineCount = getLineCount();
                }
                // Set even when no line was added, so the spans are applied and the text re-set
                // only once per text.
                hasModifyOpen = true;
                showAllText();
                return;
            }
        }else{
            if (!hasModifyHide) {
                //没有修改过，正在截取
                if (mTextBuffer != null) {
                    if (getLayout().getLineCount() > maxLines) {
                        // endIndex feeds only the log line; the cut itself is driven by the buffer
                        // length.
                        int endIndex = getLayout().getLineEnd(maxLines);
                        Log.d(TAG, getText()+":第" + maxLines + "行末尾字符" + endIndex + ":"+getText().charAt(endIndex-1)+"次数行高"+getLineCount());
                        int hideHintLength = getRealLength(hideHint);
                        int userLength =mTextBuffer.toString().length();
                        Log.d(TAG, "当前文字行数" + getLineCount() + "超出最大,原文字 " + getText().toString());
                        try {
                            // Drops the last character per pass. Example: with maxLines 1 and
                            // three laid-out lines, each draw removes one character, re-sets
                            // buffer plus hideHint and returns, repeating until one line fits.
                            mTextBuffer = mTextBuffer.delete(userLength-1,userLength);
                            Log.d(TAG, "截取后文字 " + mTextBuffer.toString());

                        }catch (IndexOutOfBoundsException e){
                            // An empty buffer makes delete(-1, 0) throw; trimming then stops, and
                            // this frame is not drawn.
                            hasModifyHide = true;
                            return;
                        }
                        showHideText();
                        return;
                    }
                }
                // Reached once the layout fits, so later draws keep the trimmed text.
                hasModifyHide = true;
            }
        }
        if (isShowAll) {
            setLines(getLineCount());
        } else {
            int newLine = getLineCount() > maxLines ? maxLines : getLineCount();
            collapsedLineCount = newLine;
            setLines(newLine);
        }
        // Skips drawing a collapsed layout still longer than maxLines, hiding the intermediate
        // trimming steps.
        if (!isShowAll && getLineCount() <= maxLines) {
            super.onDraw(canvas);
        } else if (isShowAll) {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHideOpenHint(String hideHint, String openHint) {
        // Puts an ellipsis and a space before the given hideHint; openHint is stored unchanged.
        this.hideHint = "... " + hideHint;
        this.openHint = openHint;
    }

    public void setShowAll() {
        setShowAll(!isShowAll);
    }


    /**
     * Set the text to collapse
     *
     * @param textContent 文本
     * @param maxLines    最大行数
     */
    public void setTextContent(String textContent, int maxLines) {
        // Clears every per-text flag and count so the next draws measure and trim the new text
        // from scratch; empty text or zero lines change nothing.
        if (TextUtils.isEmpty(textContent) || maxLines == 0) return;
        mTextContent = textContent;
        this.maxLines = maxLines;
        isOver = false;
        mTextBuffer = new StringBuffer(textContent.length())
                .append(textContent);
        hasModifyOpen = false;
        hasModifyHide = false;
        expandedLineCount = 0;
        collapsedLineCount = 0;
        measuredLineCount = 0;
        setText(mTextContent);
        isShowAll = false;

    }

    public void setTextContent(String textContent, int maxLines, boolean showEdit) {
        if (TextUtils.isEmpty(textContent) || maxLines == 0) return;
        mTextContent = textContent;
        this.maxLines = maxLines;
        isOver = false;
        mTextBuffer = new StringBuffer(textContent.length())
                .append(textContent);
        hasModifyOpen = false;
        hasModifyHide = false;
        expandedLineCount = 0;
        collapsedLineCount = 0;
        measuredLineCount = 0;
        setText(mTextContent);
        isShowAll = false;
        // After 50 ms the view enters the expanded state directly, bypassing the isOver check in
        // setShowAll. showAllText adds openHint only if a draw has set isOver by then.
        if(showEdit) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowAll = true;
                    showAllText();
                }
            },50);
        }

    }
    /**
     * Keeps the current maxLines. While it is still zero, as after the two constructors without
     * attributes, this call returns early.
     */
    public void setTextContent(String textContent) {
        if (TextUtils.isEmpty(textContent) || maxLines == 0) return;
        mTextContent = textContent;
        isOver = false;
        mTextBuffer = new StringBuffer(textContent.length())
                .append(textContent);
        hasModifyOpen = false;
        hasModifyHide = false;
        expandedLineCount = 0;
        collapsedLineCount = 0;
        measuredLineCount = 0;
        setText(mTextContent);
        isShowAll = false;
    }

    /**
     * @param showAll true: open, false:hide
     */
    public void setShowAll(boolean showAll) {
        // Has no effect until a draw of the full text has found it longer than maxLines.
        if(!isOver)return;
        this.isShowAll = showAll;
        if (isShowAll) {
            showAllText();
        } else {
            showHideText();
        }
    }
}
