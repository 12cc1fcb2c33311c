package com.brarerio.android.im.moudle.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, P2P or team. Its arguments are the chat screen's extras: "account"
 * (the other side), "type" ({@link SessionTypeEnum}), "anchor" and "show_unread_num". The IM SDK
 * here keeps no message history, so the list holds what arrives while the screen is open.
 */
public class ZtsMessageFragment extends Fragment {

    protected String account;

    protected SessionTypeEnum sessionType;

    private int containerId;

    private ListView messageListView;

    private final List<String> messages = new ArrayList<>();

    private ArrayAdapter<String> adapter;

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
            sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        messageListView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, messages);
        messageListView.setAdapter(adapter);
        return messageListView;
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
