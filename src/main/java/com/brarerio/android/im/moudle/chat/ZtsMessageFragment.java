/*
 * Shows one chat's messages and a send box, kept current from the IM SDK. onCreate reads the
 * chat's account and type from the arguments, and onCreateView builds an adapter over the shared
 * messages list. onViewCreated then registers for incoming messages and loads the stored ones, and
 * onDestroyView unregisters. Loading replaces the list, arrivals append to it, and every change
 * ends in refreshMessageList. The hosting activity puts the fragment into getContainerId, so
 * setContainerId has to be called before that.
 */
package com.brarerio.android.im.moudle.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.im.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, P2P or team, each with its sender, and an input to send a text. Its
 * arguments are the chat screen's extras: "account" (the other side), "type"
 * ({@link SessionTypeEnum}), "anchor" and "show_unread_num". It shows the messages the IM SDK keeps
 * for the chat and those that arrive while it is open; while it is shown, the chat's unread count is
 * cleared.
 */
public class ZtsMessageFragment extends Fragment {

    /**
     * Upper bound on the messages read per query: loadMessages asks for offset 0 and at most 100.
     */
    private static final int MESSAGE_LIMIT = 100;

    protected String account;

    protected SessionTypeEnum sessionType;

    private int containerId;

    private ListView messageListView;

    private EditText messageEditText;

    /**
     * The adapter reads this list directly, so any change shows only after notifyDataSetChanged.
     */
    private final List<IMMessage> messages = new ArrayList<>();

    private ArrayAdapter<IMMessage> adapter;

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> incoming) {
            for (IMMessage message : incoming) {
                // Arrivals for other chats are skipped. A chat matches only on both type and id,
                // so a user account and a team id that are the same string stay apart.
                if (message.getSessionType() == sessionType && message.getSessionId().equals(account)) {
                    messages.add(message);
                }
            }
            refreshMessageList();
            // Unread is cleared only while the fragment is resumed, so messages that arrive while
            // the screen is in the background stay counted.
            if (isResumed()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
            }
        }
    };

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            account = arguments.getString("account");
            // The chat screen's "type" extra holds the SessionTypeEnum as a Serializable.
            sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zts_message_fragment, container, false);
        messageListView = (ListView) view.findViewById(R.id.lv_messages);
        messageEditText = (EditText) view.findViewById(R.id.et_message);
        // ArrayAdapter fills text1 of simple_list_item_2, and getView then overwrites text1 with
        // the sender and text2 with the message content.
        adapter = new ArrayAdapter<IMMessage>(inflater.getContext(), android.R.layout.simple_list_item_2,
                android.R.id.text1, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // The sender shows as its nickname, or as its account when the nickname is empty.
                IMMessage message = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(message.getFromNick())
                        ? message.getFromAccount() : message.getFromNick());
                ((TextView) row.findViewById(android.R.id.text2)).setText(message.getContent());
                return row;
            }
        };
        messageListView.setAdapter(adapter);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so an input of only spaces sends nothing once sendText
                // sees it empty.
                sendText(messageEditText.getText().toString().trim());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so arrivals stop reaching a list
        // whose view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the chat's unread count is set to zero.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    private void loadMessages() {
        NIMClient.getService(MsgService.class).queryMessageList(account, sessionType, 0, MESSAGE_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A failed query gives a null result, and the messages already shown stay
                        // as they are.
                        if (result != null) {
                            messages.clear();
                            messages.addAll(result);
                            refreshMessageList();
                        }
                    }
                });
    }

    private void sendText(String text) {
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, sessionType, text);
        // Subclasses can veto a message here, before anything is sent.
        if (!isAllowSendMessage(message)) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // The answer can come after the fragment is detached, when getActivity and the
                // input view can no longer be used.
                if (!isAdded()) {
                    return;
                }
                // Any code other than 200 counts as a failure, and the toast shows it, e.g.
                // "发送失败(" + code + ")".
                if (code != 200) {
                    ToastHelper.showToast(getActivity(), "发送失败(" + code + ")");
                    return;
                }
                messageEditText.setText("");
                // The list is reloaded rather than appended to, so the sent message appears from
                // the stored history like the others.
                loadMessages();
                onSendMessageSuccess();
            }
        });
    }

    /**
     * Whether the message may be sent from this chat; every message may unless a subclass says no.
     */
    public boolean isAllowSendMessage(final IMMessage message) {
        return true;
    }

    /**
     * Called once a message has gone out.
     */
    public void onSendMessageSuccess() {
        // The reload in sendText replaces the list asynchronously, so this redraw may run before
        // the new message is in it.
        refreshMessageList();
    }

    /**
     * Redraws the messages, e.g. when names of the members change.
     */
    public void refreshMessageList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
