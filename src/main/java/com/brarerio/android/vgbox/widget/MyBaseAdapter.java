/*
 * Subclasses supply the layout id, build a holder for a new row and fill it. getView inflates only
 * when no recycled view is given and otherwise takes the holder kept in that view's tag. A null
 * list counts as empty.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of rows: each row is inflated from getItemLayoutId, given a holder by
 * createViewHolder once, and filled by bindViewHolder on every display.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context context;

    public MyBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(position), parent, false);
            holder = createViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            // The cast holds because every view this adapter inflates gets its holder tag above.
            holder = (MyViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    protected abstract MyViewHolder createViewHolder(View convertView, int position);

    protected abstract void bindViewHolder(MyViewHolder holder, int position);

    protected abstract int getItemLayoutId(int position);

    public static class MyViewHolder {
    }
}
