/*
 * Shows one body-text block of the post editor and keeps the adapter's shared counters in step
 * with the typing. Listeners are attached once in the constructor, and bindItem then points the
 * holder at a ContentItem. Each edit passes through afterTextChanged, which updates the
 * adapter-wide wordTotalCount, trims text past 10000 characters and stores the text in the item.
 * The cursor split is recorded in focusEditInfo, and a backspace in an empty block goes to the
 * adapter's BackListener.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.PostPublishAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.t_edittext.TEditText;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.t_edittext.TInputConnection;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class ContentViewHolder extends SimpleViewHolder<PostPublishItem> implements TextWatcher {

    @BindView(R.id.et_content)
    TEditText etContent;
    /**
     * The item last bound; afterTextChanged measures its old content and stores the new text here.
     */
    private ContentItem item;

    public ContentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(itemView, adapter);

        initListener();
    }

    private void initListener() {
        etContent.addTextChangedListener(this);
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift this block becomes the focused position; returning false leaves
                // the touch unconsumed so the EditText still handles it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                }
                return false;
            }
        });

        etContent.setEditTextSelectChange(new TEditText.EditTextSelectChangeListener() {
            @Override
            public void change(int start, int end) {
                //防止发生截断
                dealWithCutText();
            }
        });

        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After 200 ms the cursor steps one place left and back to the same spot; a cursor
                // at 0 or 1 is left alone.
                etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //先左移一个光标位置,再移回来
                        int start = etContent.getSelectionStart();
                        if (start > 1) {
                            etContent.setSelection(start - 1);
                            etContent.setSelection(start);
                        }
                    }
                }, 200);

            }
        });

        // Returns true only when the text is already empty and a BackListener exists, after
        // passing it this block's position; otherwise false.
        etContent.setBackSpaceLisetener(new TInputConnection.BackspaceListener() {
            @Override
            public boolean onBackspace() {
                //判断是否将所有内容都删除完了
                if (etContent.getText().length() == 0) {
                    if (((PostPublishAdapter) adapter).mBackListener != null) {
                        //内容已删空,通知回退
                        ((PostPublishAdapter) adapter).mBackListener.onBack(getAdapterPosition());
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void bindItem(PostPublishItem item) {
        // Assigned before setText below, which fires afterTextChanged: old and new lengths then
        // match, so binding leaves wordTotalCount unchanged.
        this.item = (ContentItem) item;

        // Reopens the keyboard only for the block marked focused, and only while the adapter asks
        // for focus to be restored.
        if (getAdapterPosition() == ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition && ((PostPublishAdapter) adapter).focusEditInfo.isNeedRequestFocus) {
            KeyBoardUtils.requestForceAndShowKeyBoard((Activity) getContext(), etContent);
        }
        etContent.setText(this.item.content);

        etContent.setHint(this.item.isHasHint ? "请输入正文 (10000字以内)" : "");

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * wordTotalCount sums all blocks: the old length is removed and the new one added, e.g. 9990 -
     * 5 + 20 = 10005.
     */
    @Override
    public void afterTextChanged(Editable s) {

        //判断总字数是否超过 10000
        int beforeLength = item.content == null ? 0 : item.content.length();
        ((PostPublishAdapter) adapter).wordTotalCount = ((PostPublishAdapter) adapter).wordTotalCount - beforeLength;
        int afterText = s.length();
        ((PostPublishAdapter) adapter).wordTotalCount = ((PostPublishAdapter) adapter).wordTotalCount + afterText;
        // The excess is cut from just before the cursor: with 10005 and the cursor at 20,
        // extendLen is 5 and characters 15 to 19 go, leaving 10000. The cut start is clamped at 0.
        if (((PostPublishAdapter) adapter).wordTotalCount > 10000) {
            int extendLen = ((PostPublishAdapter) adapter).wordTotalCount - 10000;
            ((PostPublishAdapter) adapter).wordTotalCount = ((PostPublishAdapter) adapter).wordTotalCount - extendLen;
            int selectionStart = etContent.getSelectionStart();
            selectionStart = selectionStart - extendLen < 0 ? 0 : selectionStart - extendLen;
            String newText = s.toString().substring(0, selectionStart) + s.toString().substring(etContent.getSelectionStart(), s.toString().length());
            // Detaching the watcher keeps the trimmed text from re-entering this method and being
            // counted twice.
            etContent.removeTextChangedListener(this);
            etContent.setText(newText);
            etContent.setSelection(newText.length());
            etContent.addTextChangedListener(this);

            // Both branches store the text; without this, the next diff would start from a stale
            // length. dealWithCutText then records whether the cursor sits before the end, plus
            // the text on each side of it.
            item.content = newText;
            dealWithCutText();
            ToastUtil.toastCenter(getContext(), "不能超过10000字");
        } else {
            item.content = s.toString();
            dealWithCutText();
        }
    }

    /**
     * 处理正文截断问题
     */
    private void dealWithCutText() {
        ((PostPublishAdapter) adapter).focusEditInfo.isNeedCut = etContent.getSelectionStart() < etContent.length();
        ((PostPublishAdapter) adapter).focusEditInfo.focusEditBeforeText = etContent.getText().toString().substring(0, etContent.getSelectionStart());
        ((PostPublishAdapter) adapter).focusEditInfo.focusEditAfterText = etContent.getText().toString().substring(etContent.getSelectionStart(), etContent.length());
    }

    /**
     * Receives the adapter position of a body block where backspace was pressed while it was
     * empty.
     */
    public interface BackListener {
        void onBack(int position);
    }
}
