/*
 * Shows a list of news entries, each with a title and a visitor count, in a RecyclerView, and
 * highlights at most one selected row. onCreateViewHolder captures the Context that
 * onBindViewHolder later uses for colours, so binding depends on a holder having been created
 * first. Row taps are forwarded to a single caller-supplied listener along with the bound
 * position.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsVisitorNewsBean.ListBean> dataBeanList;
    private onItemClickListener onItemClickListener;
    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvVisitorCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvVisitorCount = (TextView) itemView.findViewById(R.id.tv_visitor_count);
        }
    }

    public NewsAdapter(List<NewsVisitorNewsBean.ListBean> list) {
        // The caller's list is stored by reference, so later changes to it show up only after the
        // caller notifies the adapter.
        this.dataBeanList = list;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(NewsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so that both the old and the new selected rows are repainted.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(dataBeanList.get(position).getTitle());
        // Concatenating with an empty string turns the count into text, so setText gets a
        // CharSequence rather than an int that would be read as a resource id.
        holder.tvVisitorCount.setText("" + dataBeanList.get(position).getCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and the listener must be set before any
                // row is tapped.
                onItemClickListener.onClick(v, position);
            }
        });
        // Both branches set colours because holders are recycled, and a reused holder would
        // otherwise keep the highlight colour from an earlier row.
        if(selectedPosition == position){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.tvVisitorCount.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else{
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            holder.tvVisitorCount.setTextColor(context.getResources().getColor(R.color.color_110));
        }
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken from the first parent only and then reused for every later
        // inflation and colour lookup.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_news_org_visitor, parent, false);
        return new NewsAdapter.ViewHolder(view);
    }
}
