/*
 * Renders each draft as a row with its title, plain-text content and update time, and forwards
 * taps and long-presses to one listener by position. It reads the list passed to its constructor
 * directly, so the owner changes that list and then calls notifyDataSetChanged. Content is stored
 * as JSON and is parsed into ContentBean on every bind to get its text.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_draft;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;

import java.util.List;

public class NoticeDraftsAdapter extends RecyclerView.Adapter<NoticeDraftsAdapter.ViewHolder> {

    private List<NotificationBean.DataBean> dataBeanList;
    private OnClickListener listener;
    private Context context;

    public NoticeDraftsAdapter(List<NotificationBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NotificationBean.DataBean dataBean = dataBeanList.get(position);
        // An empty or null title shows fixed placeholder text instead.
        holder.mTvName.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "\u6682\u65e0\u6807\u9898" : dataBean.getTitle());
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            // Gson throws JsonSyntaxException here if the content is not valid JSON for
            // ContentBean, and nothing in this method catches it.
            ContentBean contentBean = new Gson().fromJson(dataBean.getContent(), new TypeToken<ContentBean>() {
            }.getType());
            holder.mTvContent.setText(TextUtils.isEmpty(contentBean.textContent) ? "\u6682\u65e0\u5185\u5bb9" : contentBean.textContent);
        } else {
            holder.mTvContent.setText("\u6682\u65e0\u5185\u5bb9");
        }
        holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getUpdatetime()));
        // Listeners are attached at bind time, so setOnClickListener has to be called before rows
        // bind. A row bound earlier gets no click handling until it is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(position);
                    // Returning true consumes the long-press, so the regular click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent and is reused for every inflate.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the view itself. The parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_notice_draft, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
