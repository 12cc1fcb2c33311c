/*
 * Shows a list of conversations in a RecyclerView, fed by a LiveData list from the IM client, plus
 * a banner that follows the client's connection state. onCreateView binds the views and starts an
 * async load of all conversations. onStart attaches the list observer and the connection listener,
 * and onStop detaches both, so updates reach the views only while the fragment is started. Tapping
 * a row opens a one-to-one or group chat chosen by the conversation's message type. A long press
 * offers deletion, and the top bar's right image opens a menu for starting a chat or creating a
 * group.
 */
package com.brarerio.android.vgbox.im.conversation;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.callback.IMConnectionListener;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.chat.ChatActivity;
import com.brarerio.android.vgbox.im.chat.GroupChatActivity;
import com.brarerio.android.vgbox.im.group.CreateGroupActivity;
import com.brarerio.android.vgbox.im.utils.AppUtils;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.List;

public class IMConversationFragment extends Fragment {

    /**
     * Set in initData and observed from onStart to onStop, with this fragment as the lifecycle
     * owner.
     */
    private LiveData<List<IMConversation>> conversationLiveData;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ConversationAdapterO recyclerAdapter;
    private TopBar topBar;
    private ViewStub vsEmpty;
    private TextView tvUnConnect;

    /**
     * Receives each new conversation list, and its first delivery hides the progress bar that
     * initData showed. A null list clears the adapter, and a null or empty list shows the
     * empty-state stub instead of rows.
     */
    private Observer<List<IMConversation>> observer = new Observer<List<IMConversation>>() {
        @Override
        public void onChanged(@Nullable List<IMConversation> conversationList) {
            progressBar.setVisibility(View.GONE);
            Log.d("------", "刷新数据" + conversationList);
            if(conversationList == null){
                recyclerAdapter.setConversations(null);
                recyclerAdapter.notifyDataSetChanged();
            }else {
                recyclerAdapter.setConversations(conversationList);
                recyclerAdapter.notifyDataSetChanged();

            }
            // Making a ViewStub visible inflates its layout the first time, so the empty view is
            // only built once a list arrives empty.
            if(conversationList == null || conversationList.isEmpty()){
                vsEmpty.setVisibility(View.VISIBLE);
            }else {
                vsEmpty.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Keeps the reconnect banner in step with the client: shown while connecting, after an error
     * or while disconnecting, and hidden once connected. Each callback checks that tvUnConnect has
     * been bound before touching it.
     */
    private IMConnectionListener connectionListener = new IMConnectionListener() {
        @Override
        public void onConnecting() {
            if(tvUnConnect != null){
                tvUnConnect.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onConnected() {
            if(tvUnConnect != null){
                tvUnConnect.setVisibility(View.GONE);
            }
        }

        @Override
        public void onConnectError(Exception e) {
            if(tvUnConnect != null){
                tvUnConnect.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDisconnecting() {
            if(tvUnConnect != null){
                tvUnConnect.setVisibility(View.VISIBLE);
            }
        }

        // After a disconnect the banner stays visible only while a user is still logged in; in a
        // logged-out state it is hidden.
        @Override
        public void onDisconnected() {
            if(tvUnConnect != null){
                if(IMClient.getInstance().isUserLogined()){
                    tvUnConnect.setVisibility(View.VISIBLE);
                }else {
                    tvUnConnect.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_imconversation, container, false);
        // initView must run first, because initData uses progressBar, which initView binds.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(conversationLiveData != null){
            // Observing with the fragment as owner means the latest list is delivered again each
            // time the fragment restarts.
            conversationLiveData.observe(this, observer);
        }
        IMClient.getInstance().chatClient().addConnectionListener(connectionListener);

        // Sets the banner from the current state, since the listener only reports changes that
        // happen after it is added.
        if(IMClient.getInstance().chatClient().isConnected()){
            tvUnConnect.setVisibility(View.GONE);
        }else {
            tvUnConnect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart: removing the observer and the listener here keeps a restart from
        // registering them twice.
        if(conversationLiveData != null){
            conversationLiveData.removeObservers(this);
        }

        IMClient.getInstance().chatClient().removeConnectionListener(connectionListener);
    }

    private void initData() {
        // The LiveData is fetched before the load is requested, so the observer added in onStart
        // picks up the loaded list. No callback is passed, so the result is read here only through
        // the LiveData.
        conversationLiveData = IMClient.getInstance().chatClient().getConversationsLiveData();
        progressBar.setVisibility(View.VISIBLE);
        IMClient.getInstance().chatClient().loadAllConversationAsync(null);
    }

    private void initView(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        tvUnConnect = (TextView) view.findViewById(R.id.tvUnConnect);
        vsEmpty = (ViewStub) view.findViewById(R.id.vsNoConvs);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        recyclerAdapter = new ConversationAdapterO();
        // A tap opens the chat, and a long press asks for confirmation before deleting by
        // conversation id.
        recyclerAdapter.setOnItemClickListener(new ConversationAdapterO.OnItemClickListener() {
            @Override
            public void onItemSelected(IMConversation conversation) {
                toChatActivity(conversation);
            }

            @Override
            public void onItemLongClick(IMConversation conversation) {
                showDeleteDialog(conversation.getConversationId());
            }
        });

        // Tapping the banner asks the client to reconnect.
        tvUnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMClient.getInstance().chatClient().reConnectIfLogined();
            }
        });

        topBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewDialog();
            }
        });

        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Only the positive button deletes. The negative button has a null listener, so it just
     * dismisses the dialog.
     */
    private void showDeleteDialog(String conversationId) {
        new AlertDialog.Builder(getActivity())
                .setTitle("注意")
                .setMessage("删除与" + conversationId + "的对话？")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteConversation(conversationId);
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void deleteConversation(String conversationId) {
        // The callbacks only show a toast and never touch the adapter, so the list on screen
        // changes only through the LiveData observer.
        IMClient.getInstance().chatClient().deleteConversation(conversationId, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void data) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Picks the target screen by message type. "00" starts ChatActivity with the id under
     * arg_conversation_id, and "01" starts GroupChatActivity with the same id under arg_group_id.
     */
    private void toChatActivity(IMConversation conversation) {
        Intent intent = new Intent();

        if(TextUtils.equals("00", conversation.getMsgtype())){
            intent.setClass(getActivity(), ChatActivity.class);
            intent.putExtra("arg_conversation_id", conversation.getConversationId());
        }else if(TextUtils.equals("01", conversation.getMsgtype())){
            intent.setClass(getActivity(), GroupChatActivity.class);
            intent.putExtra("arg_group_id", conversation.getConversationId());
        }

        startActivity(intent);
    }

    /**
     * Menu dialog with two entries. Each entry dismisses the menu first and then opens its next
     * step, so only one dialog is on screen at a time.
     */
    private void showNewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_conversation, null, false);
        View tvNewChat = dialogView.findViewById(R.id.tvNewChat);
        View tvNewGroup = dialogView.findViewById(R.id.tvNewGroup);
        builder.setView(dialogView);
        builder.setCancelable(true);
        Dialog dialog = builder.create();

        tvNewChat.setOnClickListener(v -> {
            dialog.dismiss();
            showNewChatDialog();
        });

        tvNewGroup.setOnClickListener(v -> {
            dialog.dismiss();
            toCreateGroup();
        });

        dialog.show();
    }

    /**
     * The positive button gets a null listener at build time, and its real listener is set after
     * show(). This is because getButton returns null before the dialog is shown, and a builder-set
     * listener closes the dialog on every click. An empty id sets an error on the field and keeps
     * the dialog open; a non-empty id closes the dialog and hands the id to AppUtils.toChat.
     */
    private void showNewChatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_new_chat, null, false);
        EditText userIdEdit = (EditText) view.findViewById(R.id.etUserId);
        builder.setView(view);
        AlertDialog dialog = builder.setTitle("新建聊天").setView(view).setPositiveButton("确定", null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String userId = userIdEdit.getText().toString();
            if(TextUtils.isEmpty(userId)){
                userIdEdit.setError("请输入用户id");
            }else {
                dialog.dismiss();
                AppUtils.toChat(getActivity(), userId, false);
            }
        });
    }

    /**
     * Opens group creation with no extras.
     */
    private void toCreateGroup() {
        Intent intent = new Intent(getActivity(), CreateGroupActivity.class);
        startActivity(intent);
    }
}
