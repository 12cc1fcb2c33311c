/*
 * Turns a list of expandable groups into flat RecyclerView positions: each group takes one row,
 * followed by its children when expanded. getItemCount walks the groups and records each
 * position's group and child index in flatIndexMap, which subclasses read while binding.
 * getItemViewType repeats the same walk. Group rows are the pinned positions.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import java.util.List;

/**
 * description：可展开的基类适配器
 */

public abstract class RecyclerExpandBaseAdapter<G, C,VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {

    protected List<ExpandGroupItemEntity<G, C>> groupItems;

    protected SparseArray<ExpandGroupIndexEntity> flatIndexMap;

    protected static final int TYPE_GROUP = 0;

    protected static final int TYPE_CHILD = 1;


    /**
     * 获取当前数据
     *
     * @return
     */
    public List<ExpandGroupItemEntity<G, C>> getData() {
        return groupItems;
    }


    @Override
    public int getItemCount() {
        if (groupItems == null || groupItems.isEmpty()) {
            return 0;
        }
        int pos = 0;
        List<ExpandGroupItemEntity<G, C>> datas = groupItems;
        for (int i = 0; i < datas.size(); i++) {
            ExpandGroupItemEntity<G, C> data = datas.get(i);
            int lastPos = pos++;

            int nextPos = pos;
            // The group row's entry has child index -1 and the group's child count, which is 0 for
            // a null list.
            flatIndexMap.put(lastPos, new ExpandGroupIndexEntity(i, -1, data.getChildList() == null ? 0 : data.getChildList().size()));
            if (data.getChildList() != null && data.isExpand()) {
                nextPos += data.getChildList().size();
            }
            // Example: a group with 3 expanded children, then a collapsed group with 2 children,
            // gives position 0 for group 0, positions 1 to 3 for children 0 to 2, position 4 for
            // group 1, and a count of 5.
            for (int j = pos; j < nextPos; j++) {
                flatIndexMap.put(j, new ExpandGroupIndexEntity(i, j - pos, data.getChildList() == null ? 0 : data.getChildList().size()));
            }

            pos = nextPos;
        }
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        int pos = 0;
        List<ExpandGroupItemEntity<G, C>> datas = groupItems;
        for (int i = 0; i < datas.size(); i++) {
            ExpandGroupItemEntity<G, C> data = datas.get(i);
            if (position == pos) {
                return TYPE_GROUP;
            }
            pos++;
            if (data.getChildList() != null && data.isExpand()) {
                pos += data.getChildList().size();
            }
            if (position < pos) {
                return TYPE_CHILD;
            }
        }
        // Reached when position is not below the total row count, including any position when the
        // group list is empty.
        throw new IllegalArgumentException("getItemViewType exception");
    }

    @Override
    public boolean isPinnedPosition(int position){
        return getItemViewType(position)==TYPE_GROUP;
    }




    public RecyclerExpandBaseAdapter() {
        this(null);
    }

    public RecyclerExpandBaseAdapter(List<ExpandGroupItemEntity<G, C>> data) {
        this.groupItems = data;
        flatIndexMap = new SparseArray<>();
    }

    /**
     * 更换数据
     *
     * @param data
     */
    public void setData(List<ExpandGroupItemEntity<G, C>> data) {
        this.groupItems = data;
        // Clears the old position mappings; getItemCount rebuilds them after notifyDataSetChanged.
        flatIndexMap.clear();
        notifyDataSetChanged();
    }

}
