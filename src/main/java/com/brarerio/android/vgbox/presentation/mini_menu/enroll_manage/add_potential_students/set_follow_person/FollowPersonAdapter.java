/*
 * Shows a single-choice list of people, ticks the row whose uid matches selectUid and reports taps
 * to a listener. Tapping the ticked row clears the choice and reports -1; tapping another row
 * makes it the choice and reports its position. The caller sets the first choice through
 * setSelectUid, which redraws every row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;

import java.util.List;

/**
 * Teachers to follow up a student, the one with the selected uid ticked. Tapping the ticked row
 * reports position -1 (no one); any other row reports its position.
 */
public class FollowPersonAdapter extends RecyclerView.Adapter<FollowPersonAdapter.ViewHolder> {

    private List<FollowPeopleBean.ListBean> dataBeanList;
    /**
     * Uid of the chosen person, or null for none; it is compared as text with each row's uid.
     */
    private String selectUid;
    private OnClickListener listener;

    public FollowPersonAdapter(List<FollowPeopleBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setSelectUid(String selectUid) {
        this.selectUid = selectUid;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_come_from, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FollowPeopleBean.ListBean bean = dataBeanList.get(position);
        // An empty or null selectUid ticks no row, even a row whose own uid is empty.
        final boolean selected = !TextUtils.isEmpty(selectUid) && TextUtils.equals(selectUid, bean.getUid());
        holder.textView.setText(bean.getName());
        holder.textView.setSelected(selected);
        holder.ivTick.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The custom tag icon of this shared row layout stays hidden in this list.
        holder.ivCustomTag.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live position at tap time, because the position given to
                // onBindViewHolder can be out of date by then.
                int pos = holder.getAdapterPosition();
                // selected is the state captured when this row was bound. notifyDataSetChanged
                // rebinds every row, so each captured state matches the new choice before the next
                // tap.
                selectUid = selected ? null : bean.getUid();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, selected ? -1 : pos);
                }
            }
        });
    }

    public interface OnClickListener {
        void onItemClick(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView ivCustomTag;
        ImageView ivTick;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
            ivCustomTag = itemView.findViewById(R.id.iv_custom_tag);
            ivTick = itemView.findViewById(R.id.iv_tick);
        }
    }
}
