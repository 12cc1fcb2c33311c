/*
 * Holds praise or comment notification rows for a RecyclerView and binds them by the type of the
 * latest refresh. The activity passes each page to a typed refresh overload, which records the
 * type and the response's pager and merges the rows. getCurPage() exposes that pager so the
 * activity can compute the next page number. onBindViewHolder casts each row by the stored type,
 * fills the avatar, three left lines and a right-side thumbnail or text, and forwards taps to the
 * Listener.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.NotificationCommentListResponse;
import com.brarerio.android.vgbox.bean.NotificationPraiseListResponse;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PraiseOrCommentAdapter extends RecyclerView.Adapter<PraiseOrCommentAdapter.ItemViewHolder> {
    /**
     * Raw list of Data objects of either notification class; onBindViewHolder casts each entry by
     * curType.
     */
    private List itemList = new ArrayList<>();
    /**
     * Stays 0 until the first refresh; 0 matches neither type constant, so the first call never
     * counts as the same type.
     */
    private int curType;
    private Context context;
    /**
     * Pager of the last non-empty successful page; empty or failed responses do not overwrite it.
     */
    private ListResponseData.PagerBean curPager;
    private PraiseOrCommentAdapter.Listener listener;

    public PraiseOrCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * With no listener set, the click is dropped.
     */
    private void notifyPraiseItemClick(NotificationPraiseListResponse.Data data, View v) {
        if (listener != null) {
            listener.onItemClick(data);
        }
    }

    private void notifyCommentItemClick(NotificationCommentListResponse.Data data, View v) {
        if (listener != null) {
            listener.onItemClick(data);
        }
    }

    /**
     * Returns 0 when no pager is stored or its page is not positive, so the activity's page plus
     * one becomes 1.
     */
    public int getCurPage() {
        return curPager != null && curPager.currentPage > 0 ? curPager.currentPage : 0;
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Each overload fixes the type from the response class, so the right constant reaches the
     * private refresh.
     */
    public void refresh(NotificationPraiseListResponse data) {
        refresh(PraiseOrCommentActivity.TYPE_PRAISE, data);
    }

    public void refresh(NotificationCommentListResponse data) {
        refresh(PraiseOrCommentActivity.TYPE_COMMENT, data);
    }

    /**
     * Page 1 replaces the list and later pages append to it. A null, pagerless, unsucceeded or
     * empty response leaves curPager as it was. It empties the list, unless it is an empty later
     * page of the same type, which keeps the items already shown.
     */
    private void refresh(int type, ListResponseData data) {
        // Compared before curType is overwritten, so it tells whether the previous page had the
        // same type.
        boolean sameType = this.curType == type;
        this.curType = type;
        if (data != null && data.pager != null && data.isSucceed() && !CommonUtil.isListEmpty(data.getList())) {
            curPager = data.pager;
            if (curPager.currentPage == 1) {
                itemList.clear();
            }
            itemList.addAll(data.getList());
        } else if (!(sameType && data != null && data.pager != null && data.isSucceed() && data.pager.currentPage > 1)) {
            itemList.clear();
        }
        // A whole-list notify, because rows may have been replaced, appended or cleared.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // A recycled holder may still show an image, play icon or right text from an earlier row,
        // so all three are hidden before the branch decides.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivPlayButton.setVisibility(View.GONE);
        holder.tvRight.setVisibility(View.GONE);
        // Every row is cast to the Data class of the last refresh type. A click listener is set on
        // each bind, so a recycled row reports its current item.
        switch (curType) {
            case PraiseOrCommentActivity.TYPE_PRAISE:
                NotificationPraiseListResponse.Data praiseData = (NotificationPraiseListResponse.Data) itemList.get(position);

                // 头像
                PicassoUtil.showImageWithDefault(context, praiseData.picurl, holder.ivAvatar, R.mipmap.default_avatar);

                // 右 内容图 or 标题 or 概述
                if (!TextUtils.isEmpty(praiseData.contentpicsurl) && !TextUtils.isEmpty(praiseData.contentpicsurl.split(",")[0])) {
                    // Reached only when the comma-separated contentpicsurl has a non-empty first
                    // entry: "a.jpg,b.jpg" shows a.jpg, while ",b.jpg" falls to the title or
                    // summary branch.
                    holder.ivImage.setVisibility(View.VISIBLE);
                    PicassoUtil.showImage(context, praiseData.contentpicsurl.split(",")[0], holder.ivImage);
                    if (!TextUtils.isEmpty(praiseData.contentvideourl)) {
                        // contentvideourl is read as a JSON string array, and the play icon shows
                        // over the picture only when its first entry is non-empty.
                        String[] array = new Gson().fromJson(praiseData.contentvideourl, String[].class);
                        if (array != null && array.length > 0 && !TextUtils.isEmpty(array[0])) {
                            holder.ivPlayButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (!TextUtils.isEmpty(praiseData.title)) {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.tvRight.setText(praiseData.title);
                } else if (!TextUtils.isEmpty(praiseData.summary)) {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.tvRight.setText(praiseData.summary);
                }

                // 左第一行 用户名
                holder.tvLeft1.setText(praiseData.uname);

                // 左第二行 赞了你
                holder.tvLeft2.setText("赞了你");

                // 左第三行 时间String
                holder.tvLeft3.setText(TimeUtil.InformationTime(praiseData.createtime));

                // item点击事件
                holder.itemView.setOnClickListener(v -> notifyPraiseItemClick(praiseData, v));
                break;
            case PraiseOrCommentActivity.TYPE_COMMENT:
                // Comment rows follow the same right-side rules as praise rows. They differ in the
                // avatar load, which passes no default placeholder, and in showing the comment
                // content and a ctype-based verb.
                NotificationCommentListResponse.Data commentData = (NotificationCommentListResponse.Data) itemList.get(position);

                // 头像
                PicassoUtil.showImage(context, commentData.picurl, holder.ivAvatar);

                // 右 内容图 or 标题 or 概述
                if (!TextUtils.isEmpty(commentData.contentpicsurl) && !TextUtils.isEmpty(commentData.contentpicsurl.split(",")[0])) {
                    holder.ivImage.setVisibility(View.VISIBLE);
                    PicassoUtil.showImage(context, commentData.contentpicsurl.split(",")[0], holder.ivImage);
                    if (!TextUtils.isEmpty(commentData.contentvideourl)) {
                        String[] array = new Gson().fromJson(commentData.contentvideourl, String[].class);
                        if (array != null && array.length > 0 && !TextUtils.isEmpty(array[0])) {
                            holder.ivPlayButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (!TextUtils.isEmpty(commentData.title)) {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.tvRight.setText(commentData.title);
                } else if (!TextUtils.isEmpty(commentData.summary)) {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.tvRight.setText(commentData.summary);
                }

                // 左第一行 用户名
                holder.tvLeft1.setText(commentData.uname);

                // 左第二行 用户评论/回复内容
                holder.tvLeft2.setText(commentData.content);

                // 左第三行 回复/评论你了 · 时间String
                String left3Text = "01".equals(commentData.ctype) ? "回复了你" : "评论了你";
                // A ctype of "01" picks the reply wording and any other value the comment wording;
                // " · " and the formatted createtime follow it.
                left3Text += " · " + TimeUtil.InformationTime(commentData.createtime);
                holder.tvLeft3.setText(left3Text);

                // item点击事件
                holder.itemView.setOnClickListener(v -> notifyCommentItemClick(commentData, v));
                break;
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_praise_or_comment, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops click forwarding.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(Object item);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_poc_avatar)
        ImageView ivAvatar;
        @BindView(R.id.view_item_poc_avatar_red_dot)
        View viewRedDot;
        @BindView(R.id.tv_item_poc_left1)
        TextView tvLeft1;
        @BindView(R.id.tv_item_poc_left2)
        TextView tvLeft2;
        @BindView(R.id.tv_item_poc_left3)
        TextView tvLeft3;
        @BindView(R.id.iv_item_poc_image)
        ImageView ivImage;
        @BindView(R.id.iv_item_poc_play_button)
        ImageView ivPlayButton;
        @BindView(R.id.tv_item_poc_right)
        TextView tvRight;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row view once, so binding a row does not repeat
            // the view lookups.
            ButterKnife.bind(this, itemView);
        }
    }

}
