/*
 * Hosts a chat screen: it reads the peer and relation values from the launching Intent and settles
 * on a title, then places a ChatFragment in the container. With no title, it looks in the local
 * relation cache and falls back to a server query through IMHelper, showing a progress HUD
 * meanwhile. The fragment is added either at once or from the query callback. The connection
 * listener that shows connection state in the action bar is registered in onCreate and removed in
 * onDestroy.
 */
package com.brarerio.android.vgbox.im.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.IMHelper;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class ChatActivity extends BaseActivity {
    protected static final String logTag = ChatActivity.class.getSimpleName();
    public static final String ARG_CONVERSATION_ID = "arg_conversation_id";
    public static final String ARG_CONVERSATION_TITLE = "arg_conversation_title";
    public static final String ARG_CONVERSATION_FRIENDFLG = "arg_conversation_friendflg";
    public static final String ARG_CONVERSATION_IFOTHERACTIVE = "arg_conversation_ifotheractive";
    public static final String ARG_CONVERSATION_IFACTIVE = "arg_conversation_ifactive";

    public static final String ARG_CONVERSATION_ORGID = "arg_conversation_orgid";
    public static final String ARG_CONVERSATION_UID = "arg_conversation_uid";
    public static final String ARG_CONVERSATION_ISNORMAL = "arg_conversation_isnormal";

    public static final String ARG_IFSTRANGER = "arg_ifstranger";

    private String conversationId;//对方id
    private String title;
    private String friendflg;
    private String ifotheractive;
    private String ifactive;
    private String orgId;
    private String uId;
    private String isNormal;
    private boolean ifStranger;
    private UserRelationInfo userRelationInfo;
    /**
     * Static, so it is replaced on each onCreate and always refers to the most recently created
     * screen's HUD.
     */
    private static KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        kProgressHUD = HUDUtils.create(this);
        conversationId = getIntent().getStringExtra(ARG_CONVERSATION_ID);
        title = getIntent().getStringExtra(ARG_CONVERSATION_TITLE);
        friendflg = getIntent().getStringExtra(ARG_CONVERSATION_FRIENDFLG);
        ifactive = getIntent().getStringExtra(ARG_CONVERSATION_IFACTIVE);
        ifotheractive = getIntent().getStringExtra(ARG_CONVERSATION_IFOTHERACTIVE);
        // Defaults to false when the extra is absent.
        ifStranger = getIntent().getBooleanExtra(ARG_IFSTRANGER,false);
        // The orgid, uid and isnormal extras are read only on this path, where they key the cache
        // lookup and the server query. Callers that pass only the peer's id get them as the chat
        // list derives them: the current org, the own chat id, and "00" for a 64-character peer id.
        if (TextUtils.isEmpty(title)) {
            orgId = getIntent().getExtras().getString(ARG_CONVERSATION_ORGID, UserRepository.getInstance().currentOrgid());
            uId = getIntent().getExtras().getString(ARG_CONVERSATION_UID, UserRepository.getInstance().getIMUserName());
            isNormal = getIntent().getExtras().getString(ARG_CONVERSATION_ISNORMAL, 64 == conversationId.length() ? "00" : "01");
            // A cached row with a non-empty uname supplies the title with no network call. An
            // empty uname still goes to the server.
            userRelationInfo = IMHelper.findUserInfo(orgId, conversationId, uId, isNormal);//conversation为对方id，uid为自己的id。
            if (userRelationInfo != null && !TextUtils.isEmpty(userRelationInfo.uname)) {
                title = userRelationInfo.uname;
                addFragment();
            } else {
                // Stays visible until either callback dismisses it.
                kProgressHUD.show();
                IMHelper.findFriendRelation(orgId, conversationId, uId, isNormal, new IMHelper.OnLoadRelationDataListener() {
                    @Override
                    public void onLoadSuccess(IMRelationData relationData) {
                        kProgressHUD.dismiss();
                        // The title is chosen in order: the relationmap sname when no relation
                        // came back, then the relation's uname, then its name. For example,
                        // relation null and sname "B" gives "B".
                        if (relationData.getRelation() == null && !StringUtils.isEmptyString(relationData.getRelationmap().getSname())) {
                            title = relationData.getRelationmap().getSname();
                        } else if (relationData.getRelation() != null && !TextUtils.isEmpty(relationData.getRelation().getUname())) {
                            title = relationData.getRelation().getUname();
                        } else if (relationData.getRelation() != null && !TextUtils.isEmpty(relationData.getRelation().getName())) {
                            title = relationData.getRelation().getName();
                        }
                        // Runs even when none of the three names was found; the title then stays
                        // empty.
                        addFragment();
                    }

                    @Override
                    public void onLoadFail(String msg) {
                        kProgressHUD.dismiss();
                        Debug.log(logTag, "onLoadFail:" + msg);
                        ToastUtil.toastCenter(ChatActivity.this, "查询对方信息失败，请稍后再试！");
                        // On a failed query the user sees a toast and the screen closes without a
                        // fragment.
                        ChatActivity.this.finish();

                    }
                });
            }
        } else {
            // A supplied title skips both the cache and the server.
            addFragment();
        }

        // Registered whatever path the title takes; the matching removal is in onDestroy and the
        // two must stay paired.
        IMClient.getInstance().chatClient().addConnectionListener(connectionListener);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMClient.getInstance().chatClient().removeConnectionListener(connectionListener);
    }

    private void addFragment() {

        // The second argument is fixed at "00"; orgId, uId and isNormal are not passed to the
        // fragment.
        ChatFragment fragment = ChatFragment.newInstance(conversationId, "00", title, friendflg, ifactive, ifotheractive,ifStranger);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    private IMConnectionListener connectionListener = new IMConnectionListener() {
        @Override
        public void onConnecting() {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("正在连接聊天服务器...");
        }

        // Restores whatever title holds at this moment, which can still be empty if the server
        // query has not returned yet.
        @Override
        public void onConnected() {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(title);
        }

        @Override
        public void onConnectError(Exception e) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("连接聊天服务器失败");
        }

        @Override
        public void onDisconnecting() {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("正在断开连接");
        }

        @Override
        public void onDisconnected() {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("未连接聊天服务器");
        }
    };
}
