/*
 * Displays the top-level comments of a little-question detail screen as a vertical list. Each row
 * shows an avatar, name, time, text and a nested list of replies. onCreateViewHolder takes the
 * parent's Context on first use and inflates a row, whose views ViewHolder binds through
 * ButterKnife. onBindViewHolder fills the row from the comment at that position and hands the
 * comment's recomment list to a new SecondaryMessageAdapter. Row clicks reach the optional
 * OnClickListener with the row's position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    private List<LittleQuestionDetailsBean.DataBean.ListcommentBean> dataBeanList;
    /**
     * Taken from the first parent seen in onCreateViewHolder, so it is already set when any bind
     * runs.
     */
    private Context context;
    private OnClickListener listener;

    public MessageAdapter(List<LittleQuestionDetailsBean.DataBean.ListcommentBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first row has no top gap; every later row gets 30 dp, converted to pixels by
        // ViewUtils.dp2px. The margin is assigned on every bind, in both branches, because a
        // recycled row keeps whatever margin its previous position gave it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dp2px(context, position == 0 ? 0.0F : 30.0F);
        holder.itemView.setLayoutParams(layoutParams);

        LittleQuestionDetailsBean.DataBean.ListcommentBean bean = dataBeanList.get(position);
        // A null or empty avatar URL falls back to a fixed default image, so a recycled row never
        // keeps the previous user's picture.
        if (!TextUtils.isEmpty(bean.napicurl)) {
            PicassoUtil.showImage(context, bean.napicurl, holder.mIvHead);
        } else {
            PicassoUtil.showImage(context, "http://static.cdn.example/sys/default3.png", holder.mIvHead);
        }
        holder.mTvName.setText(bean.uname);
        holder.mTvTime.setText(TimeUtil.informationTimeWithoutYear(bean.createtime));
        holder.mTvContent.setText(bean.comment);
        // The nested list is hidden when the comment has no replies, whether the list is null or
        // empty. A new adapter and layout manager are attached on every bind.
        holder.mRecyclerView.setVisibility(null != bean.recomment && bean.recomment.size() > 0 ? View.VISIBLE : View.GONE);
        SecondaryMessageAdapter adapter = new SecondaryMessageAdapter(bean.recomment);
        holder.mRecyclerView.setAdapter(adapter);
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A click handler is attached only if a listener was registered through setOnClickListener
        // before this row was bound.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_message_little_question, parent, false);
        return new ViewHolder(v);
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
