/*
 * Lists exam options, each with a name and a count, and highlights at most one selected row.
 * selectedPosition starts at -1, meaning nothing is selected. setSelectedPosition stores a new
 * index and redraws every row. onBindViewHolder compares each row's position with that index to
 * choose the text colours. Taps on a row go to the registered listener, which decides whether to
 * change the selection.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ExamSelectBean;

import java.util.List;

public class SelectExamAdapter extends RecyclerView.Adapter<SelectExamAdapter.ViewHolder> {
    private List<ExamSelectBean.DataBean> dataBeanList;
    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public SelectExamAdapter(List<ExamSelectBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public interface onItemClickListener {
        void onClick(View v, int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private SelectExamAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectExamAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row. The old row loses its highlight colours at the same
        // time the new row gains them.
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(SelectExamAdapter.ViewHolder holder, final int position) {
        holder.tvOrgName.setText(dataBeanList.get(position).getOname());
        // Adding an empty string turns the int count into text. Passing the int to setText
        // directly would make Android read it as a string resource id.
        holder.tvCount.setText(dataBeanList.get(position).getCount() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, position);
            }
        });
        // Example: with selectedPosition 2, both texts in row 2 get colour 003. Every other row
        // gets 104 for the count and 101 for the name.
        if (position == selectedPosition) {
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else {
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
            holder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }

    }

    @Override
    public SelectExamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured once from the first parent. onBindViewHolder reads colours through it, so
        // binding relies on a holder having been created first.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_exam, parent, false);
        return new SelectExamAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
