/*
 * Multi-choice list of follow methods that keeps the chosen rows as a list of positions, in the
 * order they were tapped. A row tap toggles its position in selectedList, redraws that row and
 * tells the listener. A tap on the tag icon asks the listener to edit that row. Callers read the
 * choice through getSelectedList and preset it through setSelectedList.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.FollowMethodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow methods with several picks: a tap ticks or unticks a row, the tag opens its edit menu.
 * The selection is kept as row positions in the order they were picked.
 */
public class FollowMethodAdapter extends RecyclerView.Adapter<FollowMethodAdapter.ViewHolder> {

    private List<FollowMethodBean.ListBean> dataBeanList;
    /**
     * Holds positions, not ids, so each entry points at the right row only while dataBeanList
     * keeps the same order.
     */
    private List<Integer> selectedList = new ArrayList<>();
    private OnClickListener listener;

    public FollowMethodAdapter(List<FollowMethodBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<Integer> getSelectedList() {
        // Returns the live list, not a copy; changes the caller makes show up as ticks on the next
        // bind.
        return selectedList;
    }

    public void setSelectedList(List<Integer> list) {
        // Copies the given entries into this adapter's own list, so later changes to the caller's
        // list have no effect.
        selectedList.clear();
        selectedList.addAll(list);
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
        boolean selected = selectedList.contains(position);
        holder.textView.setText(dataBeanList.get(position).getDescription());
        holder.textView.setSelected(selected);
        holder.ivTick.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Boxed to Integer on purpose. selectedList.remove(pos) then calls remove(Object)
                // and drops that value; an int would call remove(int) and drop the entry at that
                // index. Example: with [3, 0], tapping row 0 leaves [3].
                Integer pos = holder.getAdapterPosition();
                if (selectedList.contains(pos)) {
                    selectedList.remove(pos);
                } else {
                    selectedList.add(pos);
                }
                // Only this row is rebound, because a toggle changes no other row.
                notifyItemChanged(pos);
                if (listener != null) {
                    listener.onItemClick(view, pos);
                }
            }
        });
        holder.ivCustomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListener {
        void onEditClick(View view, int position);

        void onItemClick(View view, int position);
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
