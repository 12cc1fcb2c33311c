/*
 * Collapses a spannable text to a given number of lines and expands it again, working out the cut
 * while drawing. setTextContent stores the full text and a working copy, then sets the full text.
 * Each onDraw inspects the resulting layout. When the text runs past maxLines, onDraw cuts the
 * copy, sets it with hideHint appended and returns without drawing, so the next pass checks the
 * new layout. setShowAll switches between the cut copy plus hideHint and the full text plus
 * openHint. The hasModify flags mark each adjustment as finished for the current text.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

public class ShowAllRichTextView extends AppCompatTextView {
    private static final String TAG = "ShowAllRichTextView";
    private boolean isOver;
    int expandedLineCount = 1;
    private boolean hasModifyHide = false;
    private boolean hasModifyOpen = false;
    private boolean isShowAll = false;
    private int maxLines;
    private SpannableStringBuilder hideHint = new SpannableStringBuilder("...");
    private SpannableStringBuilder openHint = new SpannableStringBuilder("...");
    /**
     * Keeps the hint as supplied, so setTextContent can drop the newline prefix that onDraw may
     * have added for an earlier text.
     */
    private SpannableStringBuilder initialOpenHint = openHint;
    SpannableStringBuilder truncatedText;
    SpannableStringBuilder fullText;

    public ShowAllRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor defaults to two lines; the others leave maxLines at zero until
        // setTextContent supplies it.
        maxLines = 2;
    }

    public ShowAllRichTextView(Context context) {
        super(context);
    }

    public ShowAllRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * to open text
     */
    private void showAllText() {
        SpannableStringBuilder showAllText = new SpannableStringBuilder()
                .append(fullText)
                .append(openHint);
        setText(showAllText);
    }

    /**
     * to hide text
     */
    private void showHideText() {
        SpannableStringBuilder showHideText = new SpannableStringBuilder(truncatedText);
        showHideText.append(hideHint);
        setText(showHideText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fullText == null) return;
        if (isShowAll) {
            if (!hasModifyOpen) {
                // The expanded layout has more lines than the full text alone used, so the
                // appended openHint wrapped past the text's last line.
                if (isOver && getLineCount() > expandedLineCount) {
                    Log.d(TAG, "全文显示时，收起文字超出原来行数");
                    int lineStart = getLayout().getLineStart(getLineCount()-1);
                    int lineEnd = getLayout().getLineVisibleEnd(getLineCount()-1);
                    String lastLine = getText().toString().substring(lineStart, lineEnd);
                    Log.d(TAG, "超出文字：" + lastLine);
                    int openHintLength = openHint.length();
                    // A wrapped tail shorter than the hint means the hint was split; a leading
                    // newline moves the whole hint onto a line of its own.
                    if (lastLine.length() < openHintLength) {
                        openHint = new SpannableStringBuilder(openHint);
                        if(openHint.toString().startsWith(" ")){
                            // delete and insert change a copy of openHint, so a builder passed
                            // to setHideOpenHint stays as it was.
                            openHint = openHint.delete(0,1);
                        }
                        openHint = openHint.insert(0,"\n");
                    }
                    // Recording the new count before re-setting the text stops this branch from
                    // firing again for the same text.
                    expandedLineCount = getLineCount();
                    hasModifyOpen = true;
                    showAllText();
                    return;
                }
            }
        } else {
            // While the full text itself is shown, its line count is noted so the expanded pass
            // can tell whether openHint added a line.
            if(getText().toString().equals(fullText.toString()) && getLineCount()>expandedLineCount) {
                expandedLineCount = getLineCount();
            }
            if (!hasModifyHide) {
                if (fullText != null) {
                    if (getLineCount() > maxLines) {
                        isOver = true;
                        // Cuts the copy at the end of the last allowed line, minus room for
                        // hideHint. Example: maxLines 2, a second line ending at offset 40 and a
                        // three-character hint keep offsets 0 to 36. If the result still wraps,
                        // the next pass cuts again.
                        int lineEnd = getLayout().getLineEnd(maxLines - 1);
                        truncatedText.delete(lineEnd - hideHint.length(), truncatedText.toString().length());
                        showHideText();
                        return;
                    }
                }
                // Reached once the text fits in maxLines, so later draws skip trimming.
                hasModifyHide = true;
            }
        }
        if (isShowAll) {
            if (getLineCount() != expandedLineCount) {
                setLines(expandedLineCount);
            }
        } else {
            int newLine = getLineCount() > maxLines ? maxLines : getLineCount();
            if(getLineCount() != newLine){
                setLines(newLine);
            }
        }
        // A collapsed layout still longer than maxLines is not drawn, so intermediate trimming
        // steps never show.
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

    public void setHideOpenHint(SpannableStringBuilder hideHint, SpannableStringBuilder openHint) {
        this.hideHint = hideHint;
        this.openHint = openHint;
        this.initialOpenHint = openHint;
    }

    /**
     * Does nothing unless onDraw found the text longer than maxLines.
     */
    public void setShowAll() {
        if (!isOver) return;
        setShowAll(!isShowAll);
    }


    /**
     * Set the text to collapse
     *
     * @param textContent 文本
     * @param maxLines    最大行数
     */
    public void setTextContent(SpannableStringBuilder textContent, int maxLines) {
        // Empty text or zero lines leave the current text and state untouched.
        if (TextUtils.isEmpty(textContent) || maxLines == 0) return;
        this.maxLines = maxLines;
        hasModifyHide = false;
        hasModifyOpen = false;
        expandedLineCount = 1;
        isOver = false;
        openHint = initialOpenHint;
        fullText = textContent;
        truncatedText = new SpannableStringBuilder(textContent);
        isShowAll = false;
        setText(fullText);
    }

    /**
     * @param showAll true: open, false:hide
     */
    public void setShowAll(boolean showAll) {
        this.isShowAll = showAll;
        if (isShowAll) {
            showAllText();
        } else {
            showHideText();
        }
    }
}
