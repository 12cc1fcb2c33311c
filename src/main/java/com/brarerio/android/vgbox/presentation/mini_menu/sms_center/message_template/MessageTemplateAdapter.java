/*
 * Shows each MessageTemplateBean as a row, with a title picked from its type code and its HTML
 * content rendered as styled text. The list is kept by reference from the constructor. The
 * optional OnClickListener reports the position of a tapped row. Rows are inflated from
 * list_item_message_template using the parent's context.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class MessageTemplateAdapter extends RecyclerView.Adapter<MessageTemplateAdapter.ViewHolder> {

    /**
     * Cached from the first parent seen in onCreateViewHolder and reused for every later
     * inflation.
     */
    private Context context;
    private List<MessageTemplateBean> dataBeanList;
    private OnClickListener listener;


    /**
     * Stores the caller's list itself rather than a copy, so the activity and the adapter share
     * the same beans.
     */
    public MessageTemplateAdapter(List<MessageTemplateBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Must be set before rows are bound; rows bound while no listener is set get no click handler.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The string switch matches the MessageTemplateActivity constants; any other code, such as
        // CUSTOM_NOTICE "10", sets no title.
        switch (dataBeanList.get(position).type) {
            case MessageTemplateActivity.COURSE_NOTICE:
                holder.mTvTypeTitle.setText("上课提醒");
                break;
            case MessageTemplateActivity.CAMPAIGN_NOTICE:
                holder.mTvTypeTitle.setText("活动通知");
                break;
            case MessageTemplateActivity.EXAM_NOTICE:
                holder.mTvTypeTitle.setText("考试通知");
                break;
            case MessageTemplateActivity.PAY_NOTICE:
                holder.mTvTypeTitle.setText("缴费提醒");
                break;
            case MessageTemplateActivity.RENEWAL_NOTICE:
                holder.mTvTypeTitle.setText("续费提醒");
                break;
            case MessageTemplateActivity.FURLOUGH_NOTICE:
                holder.mTvTypeTitle.setText("放假通知");
                break;
            default:
                break;
        }
        // Html.fromHtml turns the font tags into colored spans.
        holder.mTvContent.setText(Html.fromHtml(dataBeanList.get(position).content));
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_item_message_template, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_title)
        TextView mTvTypeTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row position, which the activity uses to index its own list.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
