/*
 * setContent stores the text and passes it to render(). render() measures the text with a
 * StaticLayout built from the view's own paint, padding and line spacing, then shows either plain
 * text or spanned text that ends in a link. The links are ClickableSpans made by appendLink.
 * onTouchEvent finds the span under the finger itself and runs its onClick, which flips status and
 * calls render() again. onSizeChanged queues a fresh render after a width change, because the fold
 * depends on width. Setters only store values, so they take effect at the next render.
 */
package com.brarerio.android.vgbox.widget.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.widget.expandabletextview.app.StatusType;

/**
 * Text that folds to limitLines lines ending in "..." and a tappable expand link. Tapping the link
 * shows the whole text, followed by a contract link when needContract is set. Each tap is
 * reported to the OnExpandOrContractClickListener with the new state. Until setContent is called,
 * the view shows what setText gives it, unfolded. A touch anywhere else on the text goes on to the
 * view around it.
 */
public class ExpandableTextView extends TextView {

    private static final String ELLIPSIS = "...";

    /**
     * Null until setContent runs, which lets onSizeChanged skip text that was set only through
     * setText.
     */
    private String content;
    private int limitLines = 3;
    private String expandString = "展开";
    private String contractString = "收起";
    private int expandTextColor = Color.parseColor("#1797CE");
    private int contractTextColor = Color.parseColor("#1797CE");
    private boolean expandTextBold;
    private boolean contractTextBold;
    private boolean needContract = true;
    /**
     * Read by render() to choose the folded or full form; setContent resets it to contract and the
     * link spans switch it.
     */
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text folded; the fold is worked out again once the view has its width.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.status = StatusType.STATUS_CONTRACT;
        render();
    }

    public void setLimitLines(int limitLines) {
        this.limitLines = limitLines;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
    }

    public void setExpandTextColor(int color) {
        this.expandTextColor = color;
    }

    public void setExpandTextBold(boolean bold) {
        this.expandTextBold = bold;
    }

    public void setContractTextColor(int color) {
        this.contractTextColor = color;
    }

    public void setContractTextBold(boolean bold) {
        this.contractTextBold = bold;
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandOrContractClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && content != null) {
            // Posted to the view's queue so render() runs after this size callback returns; a
            // height-only change is ignored because the fold depends only on width.
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before measuring, the width is zero or less, so the text shows unfolded until a later
        // onSizeChanged folds it.
        if (width <= 0 || limitLines <= 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text that fits within limitLines gets no link, whatever status holds.
        if (layout.getLineCount() <= limitLines) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (status == StatusType.STATUS_EXPAND) {
            builder.append(content);
            if (needContract) {
                builder.append(" ");
                appendLink(builder, contractString, contractTextColor, contractTextBold, StatusType.STATUS_CONTRACT);
            }
        } else {
            // Trims the last allowed line from its end until that line's text plus "... " and the
            // expand label fits the width, also dropping trailing newlines so the ellipsis stays
            // on that line. With width 300 px and a suffix of 60 px, characters go until the line
            // measures at most 240 px.
            int lastLineStart = layout.getLineStart(limitLines - 1);
            int end = layout.getLineEnd(limitLines - 1);
            String suffix = ELLIPSIS + " " + expandString;
            while (end > lastLineStart
                    && (content.charAt(end - 1) == '\n'
                    || paint.measureText(content.substring(lastLineStart, end) + suffix) > width)) {
                end--;
            }
            // If nothing fits, end reaches lastLineStart and the last line holds only the ellipsis
            // and the link.
            builder.append(content.substring(0, end)).append(ELLIPSIS).append(" ");
            appendLink(builder, expandString, expandTextColor, expandTextBold, StatusType.STATUS_EXPAND);
        }
        setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (layout != null && getText() instanceof Spanned) {
            // Shifts the touch point by total padding and scroll into layout coordinates, then
            // maps it to a line and a character offset.
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
            ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            // A touch on a link is consumed, and the span fires only on ACTION_UP, so one tap
            // triggers it once.
            if (links.length > 0) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    links[0].onClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void appendLink(SpannableStringBuilder builder, String text, final int color, final boolean bold,
                            final StatusType target) {
        // The span covers exactly the appended label; SPAN_EXCLUSIVE_EXCLUSIVE keeps later
        // appended text out of it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // status changes before render() so the rebuild uses the new state, and the
                // listener receives the target state after the text has changed.
                status = target;
                render();
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(target);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the label in the given colour and fake bold, with the usual link
                // underline turned off.
                ds.setColor(color);
                ds.setFakeBoldText(bold);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}
