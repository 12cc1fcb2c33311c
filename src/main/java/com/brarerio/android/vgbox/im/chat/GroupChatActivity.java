/*
 * Shows a group chat screen. It reads the group id and a fallback title from the launching Intent,
 * fetches the group through IMClient's group manager, then derives the title and places a
 * ChatFragment for the group. The fragment is added only after that lookup succeeds, so the
 * container stays empty until then. A connection listener, registered in onCreate and removed in
 * onDestroy, replaces the action bar title with the connection state and restores the group title
 * once connected. The menu's group info item opens GroupInfoActivity with the same group id.
 */
package com.brarerio.android.vgbox.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.im.group.ClaNameBean;
import com.brarerio.android.vgbox.im.group.GroupInfoActivity;
import com.brarerio.android.vgbox.util.CommonUtil;

public class GroupChatActivity extends BaseActivity {
    /**
     * Intent extra keys. ARG_GROUP_ID is required, and the same key is reused when passing the id
     * to GroupInfoActivity.
     */
    public static final String ARG_GROUP_ID = "arg_group_id";
    public static final String ARG_GROUP_NAME = "arg_group_name";

    private String TAG = GroupChatActivity.class.getSimpleName();
    /**
     * Starts as the Intent's name extra and is replaced when the group loads; onConnected shows
     * whichever value is current.
     */
    private String title;
    private IMGroup group;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        initData();
        // Registered after initData, which throws on a missing group id, so a failed start never
        // adds the listener.
        IMClient.getInstance().chatClient().addConnectionListener(connectionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMClient.getInstance().chatClient().removeConnectionListener(connectionListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The group info item returns true without calling super; every other item is handled by
        // BaseActivity.
        boolean result = R.id.menuGroupInfo == item.getItemId() ? true : super.onOptionsItemSelected(item);
        if(R.id.menuGroupInfo == item.getItemId()){
            toGroupInfo();
        }
        return result;
    }

    private void initData(){
        groupId = getIntent().getStringExtra(ARG_GROUP_ID);
        title = getIntent().getStringExtra(ARG_GROUP_NAME);
        if(TextUtils.isEmpty(groupId)){
            // A missing or empty group id stops the activity immediately instead of opening a chat
            // with no group.
            throw new IllegalArgumentException("讨论组不能为空");
        }

        IMClient.getInstance().groupManager().getCachedGroup(groupId, true, new IMCallback<IMGroup>() {
            @Override
            public void onSucceed(IMGroup imGroup) {
                // isFinishing is checked so a result arriving after the screen started closing
                // does not touch it.
                if (!isFinishing()) {
                    setGroupInfo(imGroup);
                }
            }

            @Override
            public void onError(Exception e) {
                if (!isFinishing()) {
                    // Only this exact error text shows a toast and closes the screen; any other
                    // error is only logged and leaves the screen without a fragment.
                    if ("当前群聊不存在".equals(e.getMessage())) {
                        Toast.makeText(GroupChatActivity.this, "当前群聊不存在", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Debug.log(TAG, "获取讨论组信息失败");
                    }
                }
            }
        });
    }

    private void setGroupInfo(IMGroup imGroup) {
        group = imGroup;
        // A group name holding JSON is parsed into ClaNameBean and its claname becomes the title;
        // otherwise the raw group name is used.
        if (CommonUtil.isJson(group.getGroupname())) {
            ClaNameBean claNameBean = new Gson().fromJson(imGroup.getGroupname(), ClaNameBean.class);
            title = claNameBean.getClaname();
        } else {
            title = group.getGroupname();
        }
        setTitle();
        addFragment();
    }

    private void setTitle(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(title);
        }
    }

    private void addFragment(){
        // "01" is passed as the second argument together with the group id and the derived title.
        ChatFragment chatFragment = ChatFragment.newInstance(groupId, "01", title);
        // replace rather than add, so a repeated call leaves one ChatFragment in flContainer.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, chatFragment)
                .commit();
    }

    private void toGroupInfo(){
        Intent intent = new Intent(this, GroupInfoActivity.class);
        intent.putExtra(ARG_GROUP_ID, groupId);
        startActivity(intent);
    }

    /**
     * The titles set here override the group title until onConnected restores it.
     */
    private IMConnectionListener connectionListener = new IMConnectionListener() {
        @Override
        public void onConnecting() {
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setTitle("正在连接聊天服务器...");
            }
        }

        @Override
        public void onConnected() {
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setTitle(title);
            }
        }

        @Override
        public void onConnectError(Exception e) {
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setTitle("连接聊天服务器失败");
            }
        }

        @Override
        public void onDisconnecting() {
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setTitle("正在断开连接");
            }
        }

        @Override
        public void onDisconnected() {
            if(getSupportActionBar()!=null) {
                getSupportActionBar().setTitle("未连接聊天服务器");
            }
        }
    };
}
