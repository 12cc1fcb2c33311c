/*
 * Supplies the rows of the message board list, each inflated from a layout with an avatar, name
 * and other text fields, a nested list and a divider. getView reuses recycled rows through a
 * holder stored in the view's tag. On every bind it then shows the nested list and divider, gives
 * the nested list a fresh SecondMessageAdapter, and re-registers the row's listeners through
 * initListener.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Stored by reference, not copied, so it is the same list object the activity owns.
     */
    private List<MessageBoardBean> list;

    public MessageBoardAdapter(Context mContext, List<MessageBoardBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups; it is
     * stored with setTag and read back with getTag.
     */
    public class MessageViewHolder{
        CircleImageView avatar;
        TextView name,apartment,content,time,position;
        MyListView secondList;
        LinearLayout middleLayout,itemLayout;
        View divider;
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the slot rather than the item in
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // convertView is null only when the list has no recycled row to offer, and only then is
        // the layout inflated and the holder filled.
        if(convertView==null){
            holder = new MessageViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_message_board, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_board_title_iv);
            holder.name = (TextView) convertView.findViewById(R.id.message_board_title_name);
            holder.content = (TextView) convertView.findViewById(R.id.message_board_adapter_word_content);
            holder.apartment = (TextView) convertView.findViewById(R.id.message_board_title_apartment);
            holder.position = (TextView) convertView.findViewById(R.id.message_board_title_position);
            holder.time = (TextView) convertView.findViewById(R.id.message_board_title_time);
            holder.secondList = (MyListView) convertView.findViewById(R.id.second_message_lv);
            holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.message_board_middle_layout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.message_board_item);
            holder.divider = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        }else{
            holder = (MessageViewHolder) convertView.getTag();
        }

        // Visibility is reset on every bind because a recycled row keeps whatever state it was
        // last given.
        holder.secondList.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        // A new nested adapter is created on every bind, here over an empty list. Disabling the
        // nested list stops it from reacting to clicks itself.
        SecondMessageAdapter secondMessageAdapter = new SecondMessageAdapter(mContext,new ArrayList<String>());
        holder.secondList.setAdapter(secondMessageAdapter);
        holder.secondList.setEnabled(false);

        initListener(holder);

        return convertView;
    }

    /**
     * Runs on every bind. Each set call replaces the listener from the row's previous use, so
     * recycled rows do not pile up handlers.
     */
    private void initListener(final MessageViewHolder holder){

        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the row's click listener does not
                // fire after it.
                return true;
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
