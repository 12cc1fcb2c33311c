/*
 * Shows a one-to-one chat screen for the contact whose account arrives in the launching Intent,
 * hosting the message list in a fragment and keeping the title bar's title and subtitle in step
 * with that contact. onCreate builds a SessionPresenterImpl, which hands itself back through
 * setPresenter, then loads the title, shows online state and calls the presenter's four register
 * methods; onDestroy unregisters them. The presenter relays SDK events to the SessionView
 * callbacks here, which drop events for other accounts and re-query the title or subtitle. The
 * isResume flag limits notification toasts to the span between onResume and onStop.
 */
package com.brarerio.android.im.moudle.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.widget.ImTitleBar;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brarerio.android.im.R;
import com.brarerio.android.im.moudle.base.ZtsBaseMessageActivity;
import com.brarerio.android.im.moudle.chat.ZtsMessageFragment;

import java.util.List;
import java.util.Set;

public class SessionActivity extends ZtsBaseMessageActivity implements SessionContact.SessionView {

    /**
     * True from onResume until onStop; showCommandNotification does nothing while it is false, so
     * notifications arriving outside that span are dropped, not queued.
     */
    private boolean isResume = false;

    /**
     * Set only through setPresenter, which the SessionPresenterImpl constructor calls during
     * onCreate; every presenter call here depends on that having run first.
     */
    private SessionContact.SessionPresenter sessionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.zts_message_activity;
    }

    @Override
    protected void initViews() {
        // Binds the inherited titleBar field to the toolbar view; its left area then acts as a
        // back button through onBackPressed.
        titleBar = (ImTitleBar) findViewById(R.id.toolbar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // 用来注册在线状态和自定义消息的监听
    private void registerObservers(boolean register) {
        // One boolean goes to all four calls, so a single call attaches or detaches the whole set;
        // the online-state call returns early when the UIKit has online state disabled.
        sessionPresenter.registContactChangedObserver(register);
        sessionPresenter.registNotificationObserver(register);
        sessionPresenter.registUserInfoObserver(register);
        sessionPresenter.requestOnlineStateChangeObserver(register);
    }

    @Override
    protected boolean isSensorEnabled() {
        return true;
    }

    @Override
    public void setPresenter(SessionContact.SessionPresenter presenter) {
        sessionPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The new object is not kept here: its constructor calls setPresenter(this), which fills
        // sessionPresenter before the next three calls use it.
        new SessionPresenterImpl(this);
        requestBuddyInfo();
        displayOnlineState();
        registerObservers(true);
    }

    @Override
    protected void onDestroy() {
        // Passing false reaches the same observer instances the presenter stored when registering,
        // so the observables are handed back exactly what they were given.
        super.onDestroy();
        // 注册/注销同事关系监听
        registerObservers(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    private void requestBuddyInfo() {
        // The presenter resolves the P2P display name and calls getUserTitleName on this view
        // right away, which sets the activity title.
        sessionPresenter.getUserTitleName(account);
    }

    private void displayOnlineState() {
        // With online state disabled the subtitle is left as it is.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        // account is an inherited field; the UIKit content provider turns it into the subtitle
        // text.
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(account);
        setSubTitle(detailContent);
    }

    private void showCommandNotification(CustomNotification notification) {
        if (!isResume) {
            return;
        }

        // Content is parsed as a JSON object: {"id":1} gives the long typing toast, while
        // {"id":2}, or an object with no "id" (getIntValue gives 0), gives a short "command: "
        // toast with the raw content. Content that fails to parse throws into the empty catch, so
        // nothing is shown.
        String content = notification.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                ToastHelper.showToastLong(this, "对方正在输入...");
            } else {
                ToastHelper.showToast(this, "command: " + content);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getUserTitleName(String userTitleName) {
        setTitle(userTitleName);
    }

    @Override
    public void onContactChanged(List<String> accounts) {
        requestBuddyInfo();
    }

    @Override
    public void onNotificationReceived(CustomNotification notification) {
        // Only P2P notifications whose session ID equals this contact pass; calling equals on
        // account means a null session ID simply fails the test.
        if (account.equals(notification.getSessionId()) && notification.getSessionType() == SessionTypeEnum.P2P) {
            showCommandNotification(notification);
        }
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        // Lists that do not include the current contact are ignored, so updates about other users
        // cause no title lookup.
        if (!accounts.contains(account)) {
            return;
        }
        requestBuddyInfo();
    }

    @Override
    public void onlineStateChange(Set<String> accounts) {
        // 更新 toolbar
        if (!accounts.contains(account)) {
            return;
        }
        // 按照交互来展示
        displayOnlineState();
    }

    /**
     * Puts the contact ID under "account" and the anchor message under "anchor" only when one is
     * given; CLEAR_TOP with SINGLE_TOP clears anything above an existing instance of this screen
     * and reuses it instead of creating another.
     */
    public static void start(Context context, String contactId, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, SessionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context, String contactId, IMMessage anchor, boolean displayUnreadNum) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, SessionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The only difference from the three-argument overload is this "show_unread_num" extra.
        intent.putExtra("show_unread_num", displayUnreadNum);
        context.startActivity(intent);
    }

    @Override
    protected ZtsMessageFragment createMessageFragment() {
        // Both start methods always put "account", so extras exist when launched through them; the
        // whole bundle goes to the fragment with "type" set to P2P.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("type", SessionTypeEnum.P2P);
        ZtsMessageFragment fragment = new ZtsMessageFragment();
        fragment.setArguments(bundle);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

}
