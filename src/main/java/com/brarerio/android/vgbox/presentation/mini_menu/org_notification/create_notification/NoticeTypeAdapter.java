/*
 * Recycler adapter that shows notice-type labels, one TextView each, every label set to a width
 * given by the caller. A single selected position is highlighted through the view's selected state
 * and fake bold text, and taps go to an optional listener with the bound position. The selection
 * changes only through setSelectedPosition, which rebinds every item.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class NoticeTypeAdapter extends RecyclerView.Adapter<NoticeTypeAdapter.ViewHolder> {

    private List<String> mTypeList;
    private int width;

    /**
     * Starts at 0, so the first item is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public NoticeTypeAdapter(List<String> typeList,int width){
        this.mTypeList = typeList;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mTypeList == null ? 0 : mTypeList.size();
    }

    public interface OnClickListener{
        void onItemClick(View view, int position);
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // A full rebind is needed because both the old and the new item must change their
        // highlight.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.noticeTypeText.setWidth(width);
        holder.noticeTypeText.setText(mTypeList.get(position));
        holder.noticeTypeText.setSelected(selectedPosition == position);
        holder.noticeTypeText.getPaint().setFakeBoldText(selectedPosition == position);
        // The listener captures the position as bound and does not read it again at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notice_type,viewGroup,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView noticeTypeText;


        public ViewHolder(View itemView) {
            super(itemView);
            noticeTypeText = (TextView) itemView.findViewById(R.id.tv_notice_type);
        }
    }
}
