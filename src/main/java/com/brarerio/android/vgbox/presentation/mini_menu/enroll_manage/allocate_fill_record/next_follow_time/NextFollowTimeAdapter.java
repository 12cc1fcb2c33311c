/*
 * Shows a list of strings as rows that allow one selection at a time. The row at selectedPosition
 * is marked selected and shows its tick, every other row hides its tick, and -1 means no row is
 * selected. A row click toggles the selection first and then reports the new state to the
 * registered OnClickListener. setSelectedPosition redraws every row, so the tick on the previously
 * selected row goes away.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.next_follow_time;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class NextFollowTimeAdapter extends RecyclerView.Adapter<NextFollowTimeAdapter.ViewHolder>{
    private List<String> stringList;
    private Context context;
    private NextFollowTimeAdapter.OnClickListener listener;
    /**
     * -1 means nothing is selected; any index outside the list also matches no row.
     */
    private int selectedPosition=-1;

    public NextFollowTimeAdapter(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return stringList==null?0:stringList.size();
    }



    public void setOnClickListener(NextFollowTimeAdapter.OnClickListener listener)
    {
        this.listener=listener;
    }

    public interface OnClickListener
    {
        public void onItemClick(View view, int position, boolean isSelected);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because both the old selected row and the new one have to change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvContent.setText(stringList.get(position));
        holder.tvContent.setSelected(selectedPosition==position);
        holder.ivTick.setVisibility(selectedPosition==position?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click changes nothing, not even the tick.
                if (null!=listener)
                {
                    // position is the value captured when the row was bound. Clicking the selected
                    // row clears the selection and reports false; clicking any other row selects
                    // it and reports true.
                    if (selectedPosition==position) {
                        setSelectedPosition(-1);
                        listener.onItemClick(v,position,false);
                    }
                    else{
                        setSelectedPosition(position);
                        listener.onItemClick(v,position,true);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent and is reused for every later row.
        if (context==null)
        {
            context=parent.getContext();
        }
        View view=LayoutInflater.from(context).inflate(R.layout.list_item_course_title,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title)
        TextView tvContent;
        @BindView(R.id.iv_tick)
        ImageView ivTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
