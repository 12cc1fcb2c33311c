/*
 * Shows each org's name and address with a checkbox and records checked rows as a list of adapter
 * positions. Tapping a row toggles its position and redraws only that row. The adapter keeps the
 * list it was given rather than a copy, so the activity fills that list and then calls
 * notifyDataSetChanged. Because selection is stored by position, it matches the rows only while
 * the data order stays the same.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;

import java.util.ArrayList;
import java.util.List;

public class SyncOrgAdapter extends RecyclerView.Adapter<SyncOrgAdapter.ViewHolder> {

    private List<MyOrgsBean.DataBean> dataListAll;
    private List<Integer> selectedList;
    private Context context;

    public SyncOrgAdapter(List<MyOrgsBean.DataBean> datas) {
        dataListAll = datas;
        selectedList = new ArrayList<>();
    }

    public void addSelectedPosition(int position) {
        if (selectedList.contains(position)) {
            // The Integer cast selects remove(Object), which removes the value. Example: with
            // selectedList [3], remove((Integer) 3) deletes the 3, whereas remove(3) would look
            // for index 3.
            selectedList.remove((Integer) position);
        } else {
            selectedList.add(position);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, so later toggles also change what a caller is holding.
     */
    public List<Integer> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<Integer> selectedList) {
        // Copies the positions in rather than keeping the argument, so the caller's list and the
        // adapter's list stay separate.
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
    }

    @Override
    public SyncOrgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_sync_send_org, parent, false);
        SyncOrgAdapter.ViewHolder holder = new SyncOrgAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SyncOrgAdapter.ViewHolder holder, int position) {
        holder.tvOrgName.setText(dataListAll.get(position).getOname());
        holder.tvOrgAddress.setText(dataListAll.get(position).getAddress());
        // Check state comes only from selectedList, so a recycled holder never keeps a previous
        // row's check.
        holder.checkBox.setChecked(selectedList.contains(position));

        // A new listener is set on each bind, replacing the one the holder had for its previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSelectedPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListAll.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView tvOrgName;
        TextView tvOrgAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            tvOrgName = (TextView) itemView.findViewById(R.id.tv_org_name);
            tvOrgAddress = (TextView) itemView.findViewById(R.id.tv_org_address);
        }
    }
}
