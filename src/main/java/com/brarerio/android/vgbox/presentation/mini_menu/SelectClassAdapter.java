/*
 * Shows class names in a RecyclerView and highlights at most one row, tracked by
 * mSelectedPosition, where -1 means none. The adapter keeps the caller's own list reference, so
 * items the caller adds later appear once the list is redrawn. Row clicks are reported through the
 * onItemClickListener together with the bound position, but they do not change the highlight; only
 * setSelectedPosition does.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ViewHolder> {

    private List<String> mDataList;
    private Context mContext;
    /**
     * Starts at -1, so no row is highlighted until setSelectedPosition picks one. A value that
     * matches no row, such as a failed indexOf, has the same effect.
     */
    private int mSelectedPosition = -1;
    private onItemClickListener onItemClickListener;

    public SelectClassAdapter(Context context, List<String> infoList) {
        this.mContext = context;
        this.mDataList = infoList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        // Redraws every row, so the previously highlighted row is cleared in the same pass that
        // highlights the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvClassName.setText(mDataList.get(position));

        if (mSelectedPosition == position) {
            holder.mTvClassName.setSelected(true);
            holder.mIvSelected.setVisibility(View.VISIBLE);
        } else {
            holder.mTvClassName.setSelected(false);
            holder.mIvSelected.setVisibility(View.GONE);
        }
        // Only the last row hides its divider; with 3 names, rows 0 and 1 show it and row 2 does
        // not.
        if (position == mDataList.size() - 1) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
        // The listener field is read at click time, so it must be set before any row is clicked.
        // The position passed on is the one captured when this row was bound.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(view, position);
                    }
                });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built without one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_select_mini_menu_class, parent, false);
        SelectClassAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_class_name)
        TextView mTvClassName;
        @BindView(R.id.iv_item_class_selected)
        ImageView mIvSelected;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
