/*
 * Shows a list of source-channel entries in a RecyclerView, one row per ListBean, and marks at
 * most one row as selected. Entries whose type equals "01" get an extra icon. Taps leave through
 * the adapter's OnClickListener: a tap on the row reports onItemClick, and a tap on that icon
 * reports onEditClick, both with the row's position. The adapter owns the selection and changes it
 * only through setSelectedPosition, which redraws every row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;

import java.util.List;

/**
 * 来源渠道适配器
 */

public class ComeFromAdapter extends RecyclerView.Adapter<ComeFromAdapter.ViewHolder> {

    private Context context;
    private List<EnrollMangeComeFromBean.ListBean> dataBeanList;
    private OnClickListener listener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The value -1 matches no position, so no row shows as selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    public ComeFromAdapter(List<EnrollMangeComeFromBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and its unchecked get
        // calls are not reached.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is what clears the tick on the previously selected row. For example,
        // moving from 1 to 3 hides row 1's tick and shows row 3's.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(dataBeanList.get(position).getDescription());
        // Rows are recycled, so visibility is set in both branches; otherwise a reused row could
        // keep the icon from an entry of another type.
        holder.ivCustomTag.setVisibility(TextUtils.equals(dataBeanList.get(position).getType(),"01") ? View.VISIBLE:View.GONE);
        holder.textView.setSelected(position == selectedPosition);
        holder.ivTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.ivCustomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(view, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_come_from, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.iv_custom_tag)
        ImageView ivCustomTag;
        @BindView(R.id.iv_tick)
        ImageView ivTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnClickListener{
        void onItemClick(View view,int position);
        void onEditClick(View view,int position);
    }
}
