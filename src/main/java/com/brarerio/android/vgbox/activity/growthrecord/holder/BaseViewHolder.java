package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;

/**
 * Holder of one row of MultiTypeAdapter: binds a model of type T and names the views that take
 * the adapter's reply, delete and improve clicks. getView finds a view of the row once and keeps
 * it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        return view;
    }

    public abstract View getClickView();

    public abstract View getDeleteView();

    public abstract View getImproveView();

    public abstract void setUpView(T model, int position, int itemCount, MultiTypeAdapter adapter);
}
