/*
 * Compound view for one dialog row: each constructor inflates the row layout into this
 * LinearLayout and binds its text and icon through ViewHolder. setAttr then fills both, leaving
 * the icon unchanged when given -1.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.StringUtils;

public class DialogMiddleTextItem extends LinearLayout {

    /**
     * Kept from the constructor for the inflater lookup in initView.
     */
    Context context;
    ViewHolder viewHolder;

    public DialogMiddleTextItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DialogMiddleTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogMiddleTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views to this layout, so the returned view is
        // this item itself.
        View view = inflater.inflate(R.layout.item_dialog_dropdown_sub_middle_item, this);
        viewHolder = new ViewHolder(view);
    }

    public void setAttr(String content, int iconResId) {
        if (viewHolder != null) {
            // -1 leaves the layout's icon in place; any other id is set as the background, not the
            // image source.
            if (iconResId != -1) {
                viewHolder.mImgIco.setBackgroundResource(iconResId);
            }
            viewHolder.mTvDialogDropdownSubContent.setText(StringUtils.handleString(content));
        }
    }

    /**
     * Filled by ButterKnife through the generated binding, which throws if either id is missing.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dialog_dropdown_sub_content)
        TextView mTvDialogDropdownSubContent;
        @BindView(R.id.img_dialog_dropup_arrow)
        ImageView mImgIco;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
