package com.brarerio.android.im.moudle.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brarerio.android.im.moudle.chat.ZtsMessageFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ImTitleBar;

/**
 * Base of the chat screens: reads the chat's account from the "account" extra, sets the layout
 * up and puts the message fragment into its container.
 */
public abstract class ZtsBaseMessageActivity extends UI {

    protected final String TAG = getClass().getSimpleName();

    /**
     * The other side of the chat: a user's account or a team's id.
     */
    protected String account;

    protected ImTitleBar titleBar;

    private ZtsMessageFragment messageFragment;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract ZtsMessageFragment createMessageFragment();

    /**
     * Whether the proximity sensor switches audio to the earpiece on this screen.
     */
    protected abstract boolean isSensorEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        account = getIntent().getStringExtra("account");
        initViews();
        messageFragment = createMessageFragment();
        if (messageFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(messageFragment.getContainerId(), messageFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setSubTitle(String subTitle) {
        if (titleBar != null) {
            titleBar.setSubtitle(subTitle);
        }
    }
}
