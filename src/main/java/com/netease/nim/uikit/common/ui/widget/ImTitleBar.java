package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

/**
 * 自定义标题栏
 */
public class ImTitleBar extends RelativeLayout {
    protected RelativeLayout leftLayout;
    protected ImageView leftImage;
    protected TextView otherUnreadMsgNum;    // 另一个会话未读消息数
    protected TextView title;
    protected ImageView ivGroupMember;

    public ImTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public ImTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates into this view itself, so the layout's children become this bar's children. The
        // lookups below depend on this happening first.
        LayoutInflater.from(context).inflate(R.layout.im_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        otherUnreadMsgNum = findViewById(R.id.other_unread_msg_number);
        // 标题
        title = findViewById(R.id.title);
        // 群成员按钮
        ivGroupMember = findViewById(R.id.iv_group_member);

        // Runs after the lookups because it writes into title and leftImage.
        parseStyle(context, attrs);
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null, so the layout's own text and image stay.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImTitleBar);

            String titleStr = ta.getString(R.styleable.ImTitleBar_titleBarTitle);
            title.setText(titleStr);

            Drawable leftDrawable = ta.getDrawable(R.styleable.ImTitleBar_titleBarLeftImage);
            // Only a supplied drawable replaces the image; without the attribute the layout
            // default remains.
            if (leftDrawable != null) {
                leftImage.setImageDrawable(leftDrawable);
            }

            // The TypedArray must be recycled once read.
            ta.recycle();
        }
    }

    /**
     * 获取左侧图片父布局
     */
    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    /**
     * 设置群成员按钮的点击事件
     */
    public void setGroupMemberClickListener(View.OnClickListener onClickListener) {
        ivGroupMember.setOnClickListener(onClickListener);
    }

    public void setIvGroupMemberVisibility(int visibility) {
        ivGroupMember.setVisibility(visibility);
    }

    /**
     * The right button is the group member button.
     */
    public void hideRightLayout() {
        ivGroupMember.setVisibility(View.GONE);
    }

    public void showRightLayout() {
        ivGroupMember.setVisibility(View.VISIBLE);
    }

    public void setRightImageResource(int resId) {
        ivGroupMember.setImageResource(resId);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        ivGroupMember.setOnClickListener(listener);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setOtherUnreadMsgNum(int otherUnreadNumber) {
        // Zero hides the count. Any other value only updates the text and leaves the visibility as
        // it was.
        if (otherUnreadNumber == 0) {
            otherUnreadMsgNum.setVisibility(GONE);
        }
        otherUnreadMsgNum.setText(otherUnreadNumber + "");
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setUnReadMsgNumVisibility(int visibility) {
        otherUnreadMsgNum.setVisibility(View.VISIBLE);
    }


    public void setContentInsetStartWithNavigation(int i) {
    }

    public void setLogo(int logoId) {
    }

    public void setNavigationIcon(int iconId) {
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
    }

    public void setSubtitle(String subtitle) {
    }

    public void setTitle(int titleId) {
        this.setTitle(getResources().getString(titleId));
    }

    public void setTitle(CharSequence title) {
        // A null title throws here, since toString() is called on it.
        this.setTitle(title.toString());
    }
}
