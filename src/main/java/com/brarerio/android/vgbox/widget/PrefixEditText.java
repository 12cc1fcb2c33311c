/*
 * An edit text that keeps a colored prefix at the start of its text and shows a differently
 * colored hint after the prefix until the user types. setPrefix must run before setHintText, since
 * setHintText and the overrides read mPrefix's length. The isHintText flag marks text that is
 * exactly prefix plus hint: onSelectionChanged then pins the cursor after the prefix,
 * onTextChanged swaps the hint out on the first edit and puts it back when only the prefix
 * remains, and dispatchKeyEvent stops delete at the prefix boundary.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * description:自带前缀文字的输入框
 */

public class PrefixEditText extends AppCompatEditText{
    private String mHint;
    private int mHintColor;

    private String mPrefix;
    private int mPrefixColor;

    /**
     * True only while the text is prefix plus hint; onTextChanged clears it on every change.
     */
    private boolean isHintText;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set prefix
     */
    public void setPrefix(String text,int color) {
        this.mPrefix = text;
        this.mPrefixColor = color;
    }

    /**
     * setHint
     */
    public void setHintText(String text,int color) {
        this.mHint = text;
        this.mHintColor = color;

        // For prefix "+86 " and hint "phone" this builds "+86 phone", with the prefix color on
        // 0..4 and the hint color on 4..9.
        SpannableStringBuilder hintSb = new SpannableStringBuilder();
        ForegroundColorSpan prefixSpan = new ForegroundColorSpan(mPrefixColor);
        hintSb.append(mPrefix);
        hintSb.setSpan(prefixSpan,0,mPrefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan hintSpan = new ForegroundColorSpan(mHintColor);
        hintSb.append(mHint);
        hintSb.setSpan(hintSpan,mPrefix.length(),hintSb.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText runs onTextChanged, which clears isHintText, so the flag is set true only
        // afterwards.
        setText(hintSb);
        //默认将光标设置在prefix后面
        setSelection(mPrefix.length());
        isHintText = true;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A delete with a collapsed cursor right after the prefix returns false unhandled, so no
        // prefix character is erased.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL){
            if (getSelectionStart() == getSelectionEnd() && getSelectionStart() == mPrefix.length()){
                //prevent to delete when only prefix is left
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {

        // A null or empty prefix gives 0, so the cursor is then left free.
        int mPrefixLen = TextUtils.isEmpty(mPrefix)?0:mPrefix.length();
        // While the hint shows, any tap or selection is moved to just after the prefix, so typing
        // lands before the hint text.
        if (isHintText){
            //set the cursor position at the begin position
            setSelection(mPrefixLen,mPrefixLen);
            selStart = selEnd = mPrefixLen;
        }else{
            //prevent to change the cursor position
            if (selStart < mPrefixLen){
                setSelection(mPrefixLen,mPrefixLen);
                selStart = selEnd = mPrefixLen;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }



    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // For "+86 " plus "phone", typing "1" gives "+86 1phone"; subSequence(4, 10 - 5) yields
        // "1", rebuilt as prefix plus "1" with the cursor at the end. The flag is cleared first so
        // the nested setText call skips this branch.
        if (isHintText && text.toString().contains(mHint)){
            //if textChanged when text is hintText
            isHintText = false;
            //delete the hintText
            String tempText = text.subSequence(mPrefix.length(),text.length() - mHint.length()).toString();
            SpannableStringBuilder inputSb = new SpannableStringBuilder();
            ForegroundColorSpan prefixSpan = new ForegroundColorSpan(mPrefixColor);
            inputSb.append(mPrefix);
            inputSb.setSpan(prefixSpan,0,mPrefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            inputSb.append(tempText);
            setText(inputSb);
            setSelection(inputSb.length());
        }

        //when text is empty after deleting the text
        isHintText = false;
        // Text equal to the prefix alone means all input was deleted, so the hint is shown again
        // and the flag set back to true.
        if (TextUtils.equals(text, mPrefix)){
            setHintText(mHint,mHintColor);
        }

    }
}
