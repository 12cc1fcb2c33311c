/*
 * Adapter that shows one item_shopping_mall_org row per entry in the Integer list and forwards row
 * taps to an optional listener. The list's values are never read while binding; only its size
 * decides how many rows appear. A listener has to be set before rows are bound for those rows to
 * react to taps.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;

public class OrgShoppingMallDisplayAdapter extends RecyclerView.Adapter{
    ArrayList<Integer> items;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    public OrgShoppingMallDisplayAdapter(ArrayList<Integer> items){
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list gives 0 rows; the list itself must
        // be non-null because it is dereferenced here.
        return items.isEmpty()?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(layoutParams);
        // Rows bound while no listener is set get no click handler until they are bound again.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at click time.
                    mOnItemClickListener.onItemClick(view,position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shopping_mall_org, parent, false);
        return new ViewHolder(v);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Takes effect only for rows bound after this call; a null listener stops new bindings from
     * attaching handlers.
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
