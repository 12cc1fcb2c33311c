/*
 * Binds IM conversations to the platform's two-line list rows. setConversations only stores the
 * caller's list by reference and does not notify, so rows change only after the caller notifies
 * the adapter. The title is the conversation id, unless the conversation is a group ("01")
 * matching a cached group. In that case it is the group's name, or the claname inside it when the
 * name is JSON. Taps and long presses go to one optional OnItemClickListener.
 */
package com.brarerio.android.vgbox.im.conversation;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.im.group.ClaNameBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.google.gson.Gson;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.telvotra.imlib.contact.group.IMGroup;
import com.telvotra.imlib.utils.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * The conversations, one row each: who or which group, and the latest message with its time.
 * A tap opens the conversation, a long press offers to delete it.
 */
public class ConversationAdapterO extends RecyclerView.Adapter<ConversationAdapterO.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as zero rows.
     */
    private List<IMConversation> conversations;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemSelected(IMConversation conversation);

        void onItemLongClick(IMConversation conversation);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the list given; null empties the rows.
     */
    public void setConversations(List<IMConversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The built-in layout supplies the text1 and text2 views that ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IMConversation conversation = conversations.get(position);
        // The raw id is the default title; the loop below overwrites it only when a matching group
        // is found.
        holder.titleView.setText(conversation.getConversationId());
        // A group ("01") the chat's group list holds is named as the group chat's header names it.
        List<IMGroup> groups = TextUtils.equals("01", conversation.getMsgtype()) ? IMClient.getInstance().groupManager().getCachedGroup().getValue() : null;
        // Non-group conversations and a cache with no value both iterate an empty list, so the id
        // stays as the title.
        for (IMGroup group : groups == null ? Collections.<IMGroup>emptyList() : groups) {
            if (TextUtils.equals(conversation.getConversationId(), group.getId())) {
                // A JSON name is parsed into ClaNameBean and its claname shown, while a plain name
                // is shown as it is. The break keeps the first group whose id matches.
                holder.titleView.setText(CommonUtil.isJson(group.getGroupname())
                        ? new Gson().fromJson(group.getGroupname(), ClaNameBean.class).getClaname() : group.getGroupname());
                break;
            }
        }
        // A null last message becomes "", so the row never shows the word null.
        String lastMessage = conversation.getLastMsgStr() == null ? "" : conversation.getLastMsgStr();
        // The second line is the formatted time, two spaces, then the message text.
        holder.messageView.setText(DateUtils.timestamp2String(conversation.getTimestamp()) + "  " + lastMessage);
        // Listeners are set again on every bind, so a recycled row always acts on the conversation
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemSelected(conversation);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(conversation);
                }
                // The long press is consumed even with no listener, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Looks up the two text views once per row instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView messageView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(android.R.id.text1);
            messageView = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
