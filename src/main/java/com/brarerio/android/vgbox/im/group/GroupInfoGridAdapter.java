/*
 * Grid adapter that shows one cell per group member plus a trailing add cell; setUsers replaces
 * the member list as a whole. Clicks go to a single callback: the last cell calls
 * onAddNewPeopleClick, and member cells call onUserClick with that user's id. Cell views are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.brarerio.android.vgbox.im.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.imlib.contact.user.IMUser;
import com.brarerio.android.vgbox.R;

import java.util.List;

public class GroupInfoGridAdapter extends BaseAdapter {

    private List<IMUser> users;

    @Override
    public int getCount() {
        // The extra cell is the add button, so the count is never below 1. A null or empty list
        // gives 1; three members give 4.
        return (users == null ? 0 : users.size()) + 1;
    }

    @Override
    public IMUser getItem(int position) {
        // The last position returns null instead of reading past the list. With 3 members,
        // position 3 is the add cell and positions 0 to 2 map to users.get.
        return position == getCount() - 1 ? null : users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_group, parent, false);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.iconView = convertView.findViewById(R.id.ivIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view may have held either kind of cell, so both branches reset the icon, the
        // text and the click listener.
        if (position == getCount() - 1) {
            holder.iconView.setImageResource(R.drawable.ic_add_box_black_24dp);
            holder.nameView.setText("");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAddNewPeopleClick();
                    }
                }
            });
        } else {
            final IMUser user = getItem(position);
            // The user's id is used as the cell's label.
            holder.nameView.setText(user.getId());
            holder.iconView.setImageResource(R.drawable.ic_person_black_24dp);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onUserClick(user.getId());
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        ImageView iconView;
    }

    public void setUsers(List<IMUser> users) {
        // Keeps the caller's list reference rather than a copy; notifyDataSetChanged makes the
        // grid call getCount and getView again.
        this.users = users;
        notifyDataSetChanged();
    }

    public interface GroupInfoGrideAdapterCallback {
        void onAddNewPeopleClick();

        void onUserClick(String userId);
    }

    /**
     * May be left unset, in which case both click handlers check for null and ignore the tap.
     */
    private GroupInfoGrideAdapterCallback callback;

    public void setCallback(GroupInfoGrideAdapterCallback callback) {
        this.callback = callback;
    }
}
