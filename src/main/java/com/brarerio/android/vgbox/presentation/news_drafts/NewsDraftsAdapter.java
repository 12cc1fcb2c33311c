/*
 * Draft list adapter. Each row shows the title or a placeholder, and the creation time formatted
 * as yyyy-MM-dd HH:mm or a fallback text. Row taps and close taps are reported to an
 * onClickListener with the view and the bind-time position. Unlike NewNewsDraftsAdapter, it has no
 * type badge and looks up its views itself in the ViewHolder.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class NewsDraftsAdapter extends RecyclerView.Adapter<NewsDraftsAdapter.ViewHolder> {

    /**
     * Held by reference and must not be null, because getItemCount calls size() on it directly.
     */
    private List<NewsDraftsListBean.DraftsListBean> draftsList;
    private Context context;

    /**
     * Must be set before any row is tapped, because both click handlers call it without a null
     * check.
     */
    private onClickListener listener;

    public NewsDraftsAdapter(List<NewsDraftsListBean.DraftsListBean> draftsList) {
        this.draftsList = draftsList;
    }

    @Override
    public int getItemCount() {
        return draftsList.size();
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewsDraftsListBean.DraftsListBean dataBean = draftsList.get(position);
        if(!StringUtils.isEmptyString(dataBean.getTitle())){
            holder.titleView.setText(dataBean.getTitle());
        }else {
            holder.titleView.setText("暂无标题");
        }
        // A null or empty time shows the fallback text instead of calling the formatter.
        if(!StringUtils.isEmptyString(dataBean.getCreatetime())){
            holder.dateView.setText(TimeUtil.InformationTime2(dataBean.getCreatetime(),"yyyy-MM-dd HH:mm"));
        }else {
            holder.dateView.setText("暂无");
        }

        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteOnClick(v, position);
            }
        });

        // The whole row is the target for opening a draft, while closeView handles deletion.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemOnClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_drafts, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Non-static inner class whose fields are plain findViewById lookups on the item_drafts
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView titleView;
        TextView dateView;
        FrameLayout closeView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            // iv_close is cast to FrameLayout, so the layout must declare it as a FrameLayout or
            // subclass, or the cast throws.
            closeView = (FrameLayout) itemView.findViewById(R.id.iv_close);
        }
    }

    /**
     * Callers receive the clicked view and the position captured when the row was bound.
     */
    public interface onClickListener {
        void itemOnClick(View v, int position);

        void deleteOnClick(View v, int position);
    }
}
