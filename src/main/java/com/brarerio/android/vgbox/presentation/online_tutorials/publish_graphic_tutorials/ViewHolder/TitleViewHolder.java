/*
 * Shows the title block of the post editor in an EditText limited to 30 characters and copies each
 * edit into the bound TitleItem. A touch marks this block as focused in the adapter's
 * focusEditInfo, and binding reopens the keyboard when the adapter asks for it.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.PostPublishAdapter;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.TitleItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

public class TitleViewHolder extends SimpleViewHolder<PostPublishItem> {

    @BindView(R.id.et_title)
    EditText etTitle;

    private TitleItem item;

    public TitleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(itemView, adapter);

        initListener();

    }

    private void initListener() {
        //标题最多30字
        CommonUtil.setMaxInputFilter(getContext(), etTitle, 30, "不能超过30字");

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field's current text becomes the title of whichever item was bound last.
                item.title = etTitle.getText().toString();
            }
        });

        etTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears isNeedCut because the title takes no part in the body-text split;
                // returning false lets the EditText still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                    ((PostPublishAdapter) adapter).focusEditInfo.isNeedCut = false;
                }
                return false;
            }
        });
    }


    @Override
    protected void bindItem(PostPublishItem item) {
        // Assigned before setText so the watcher fired by setText writes into this item, not the
        // one bound before.
        this.item = (TitleItem) item;

        if (getAdapterPosition() == ((PostPublishAdapter) adapter).focusEditInfo.etFocusPosition && ((PostPublishAdapter) adapter).focusEditInfo.isNeedRequestFocus) {
            KeyBoardUtils.requestForceAndShowKeyBoard((Activity) getContext(), etTitle);
        }

        etTitle.setText(this.item.title);
        // Puts the cursor after the last character; an empty title needs no move.
        if (!TextUtils.isEmpty(this.item.title)) {
            etTitle.setSelection(this.item.title.length());
        }
    }
}
