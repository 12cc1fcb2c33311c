/*
 * Single-choice list of reminder-type strings. selectedPosition holds the chosen row, with -1
 * meaning none. The chosen row gets a highlight colour and a visible check icon, and every row
 * except the last shows a divider. A click reports the row's position and text to the listener,
 * and the caller decides whether to select it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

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

public class RemindTypeAdapter extends RecyclerView.Adapter<RemindTypeAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held as given, not copied, so it must stay non-null and unchanged while bound.
     */
    private List<String> typeList;

    private int selectedPosition = -1;      //当前选中的位置
    private OnItemClickListener mOnItemClickListener; //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    public RemindTypeAdapter(Context context, List<String> typeList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_remind_type)
        TextView mTvRemindType;
        @BindView(R.id.iv_item_type_selected)
        ImageView mIvSelected;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns an empty string when nothing is selected; for example, with ["a","b","c"] and
     * selectedPosition 2 it returns "c".
     */
    public String getSelectType() {
        if (selectedPosition == -1) {
            return "";
        }
        else {
            return typeList.get(selectedPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the current value again is a no-op, with no redraw.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // Every row is rebound so that both the old and the new selection are restyled.
        notifyItemRangeChanged(0, typeList.size());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvRemindType.setText(typeList.get(position));

        if (selectedPosition == position) {
            holder.mTvRemindType.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.mIvSelected.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRemindType.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            holder.mIvSelected.setVisibility(View.GONE);
        }

        // Only the final row hides its divider; with three items, position 2 has none.
        if (position == typeList.size() - 1) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }

        // A click listener is attached only if one was set before this row was bound, and it
        // reports the position captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position, typeList.get(position));
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_remind_type, parent, false));
    }
}
