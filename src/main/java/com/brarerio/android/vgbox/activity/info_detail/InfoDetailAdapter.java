/*
 * Feeds a RecyclerView that shows an article header, a flat list of comments with their replies,
 * and a load-more footer. Position 0 is always the header and the last position is always the
 * footer, so the count is the flattened comment count plus two, and comment positions are shifted
 * down by one into itemList. Comment pages and single replies arrive through the refresh
 * overloads, which update rawList, rebuild itemList with parseToItemList and call
 * notifyDataSetChanged. Taps and long presses are forwarded to the Listener when one was given.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailContentData;
import com.brarerio.android.vgbox.bean.ChildCommentResponse;
import com.brarerio.android.vgbox.bean.CommentResponse;
import com.brarerio.android.vgbox.bean.DetailCommentItem;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Listener listener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private final int TYPE_CONTENT = 10;
    private final int TYPE_COMMENT = 11;
    private final int TYPE_LOAD_MORE = 12;

    /**
     * Values from SizeUtil.sp2px for 11 and 14, computed once here and used as the span sizes of a
     * reply line.
     */
    private final int sp11;
    private final int sp14;

    /**
     * Header texts; this stays null until refreshContentData runs, and while it is null the header
     * row binds nothing.
     */
    private InfoDetailContentData infoDetailContentData;
    /**
     * Comment groups in server order; each GroupBean carries its own replyList, which the
     * reply-page and single-reply refreshes extend in place.
     */
    private List<CommentResponse.GroupBean> rawList = new ArrayList<>();
    /**
     * Flat list rebuilt by parseToItemList, with one type-0 entry per group followed by one type-1
     * entry per reply, each holding indices back into rawList and that group's replyList.
     */
    private List<DetailCommentItem> itemList = new ArrayList<>();
    /**
     * Pager of the last non-empty comment page; it is null before the first page or after a reset,
     * and getCurrentPage then gives 0.
     */
    private ListResponseData.PagerBean curPagerBean;
    /**
     * Status handed to the footer on its next bind; setLoadMoreState changes it without notifying,
     * so it shows only after something rebinds the footer.
     */
    private int curLoadMoreViewState = 1;

    public InfoDetailAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        sp11 = SizeUtil.sp2px(context, 11.0F);
        sp14 = SizeUtil.sp2px(context, 14.0F);
    }

    /**
     * Fills the header row from infoDetailContentData and hides each text whose value is null or
     * empty instead of leaving a blank line. The comment-box avatar loads only when a user bean
     * with its user is stored; otherwise the image keeps what it showed before.
     */
    private void onBindContentViewHolder(ContentViewHolder viewHolder) {
        if(infoDetailContentData == null) {
            return;
        }

        if(!TextUtils.isEmpty(infoDetailContentData.toObject)) {
            viewHolder.tvContentSendObject.setVisibility(View.VISIBLE);
            viewHolder.tvContentSendObject.setText("To\uff1a"+infoDetailContentData.toObject);
        } else {
            viewHolder.tvContentSendObject.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(infoDetailContentData.title)) {
            viewHolder.tvContentTitle.setVisibility(View.VISIBLE);
            viewHolder.tvContentTitle.setText(infoDetailContentData.title);
        } else {
            viewHolder.tvContentTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(infoDetailContentData.summary)) {
            viewHolder.tvContentText.setVisibility(View.VISIBLE);
            viewHolder.tvContentText.setText(infoDetailContentData.summary);
        } else {
            viewHolder.tvContentText.setVisibility(View.GONE);
        }

        if(infoDetailContentData.showCommentBox) {
            viewHolder.llCenterComment.setVisibility(View.VISIBLE);
            if(UserRepository.getInstance().getUserBean() != null && UserRepository.getInstance().getUserBean().getUser() != null) {
                String picUrl = UserRepository.getInstance().getUserBean().getUser().getPicurl();
                PicassoUtil.showImageWithDefault(context, picUrl, viewHolder.ivCenterComment, R.mipmap.default_avatar);
            }
            // The click listener is set on every bind, replacing any left on a recycled row.
            viewHolder.tvCenterComment.setOnClickListener(v -> handleCenterCommentClick(v));
        } else {
            viewHolder.llCenterComment.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the stored status and the load callback to the footer, then calls its handleAutoLoad
     * each time the footer row is bound.
     */
    private void onBindLoadMoreViewHolder(LoadMoreViewHolder viewHolder) {
        viewHolder.loadMoreView.setStatus(curLoadMoreViewState);
        viewHolder.loadMoreView.setLoadMoreListener(() -> handleLoadMore());
        viewHolder.loadMoreView.handleAutoLoad();
    }

    /**
     * Binds one flattened entry; position is already the itemList index, the adapter position
     * minus one. Type 0 shows the group container and type 1 the reply container, and the tail
     * decides the divider and the expand link for the last row of a group.
     */
    private void onBindCommentViewHolder(CommentViewHolder viewHolder, int position) {
        // 先全部隐藏，下面具体逻辑再设回来
        viewHolder.tvMore.setVisibility(View.GONE);
        viewHolder.viewLine.setVisibility(View.GONE);

        final DetailCommentItem item = itemList.get(position);
        // Both entry types resolve their group here, so groupPosition must be a valid rawList
        // index for either type.
        final CommentResponse.GroupBean groupBean = rawList.get(item.groupPosition);

        switch (item.type) {
            // A type other than 0 or 1 leaves both containers as the recycled row had them.
            case 0:
                viewHolder.llChildContainer.setVisibility(View.GONE);
                viewHolder.llGroupContainer.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(context, groupBean.picurl, viewHolder.ivGroupAvatar);
                viewHolder.tvGroupName.setText(groupBean.uname);
                viewHolder.tvGroupContent.setText(groupBean.content);
                viewHolder.tvGroupTime.setText(TimeUtil.InformationTime(groupBean.createtime));

                viewHolder.llGroupContainer.setOnClickListener(v -> handleGroupClick(groupBean, v));
                viewHolder.llGroupContainer.setOnLongClickListener(v -> handleGroupLongClick(groupBean, v));
                break;
            case 1:
                // An empty reply list or a null reply at this index hides the whole row; get is
                // reached only when the list is non-empty.
                if(CommonUtil.isListEmpty(groupBean.replyList) || groupBean.replyList.get(item.childPosition) == null) {
                    viewHolder.llGroupContainer.setVisibility(View.GONE);
                    viewHolder.llChildContainer.setVisibility(View.GONE);
                    break;
                }

                final CommentResponse.ChildBean childBean = groupBean.replyList.get(item.childPosition);
                viewHolder.llGroupContainer.setVisibility(View.GONE);
                viewHolder.llChildContainer.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(context, childBean.fpicurl, viewHolder.ivChildAvatar);
                viewHolder.tvChildName.setText(childBean.funame);

                viewHolder.tvChildContent.setText(childBean.content);
                // Replaces the plain text set above with four spans. When rtype is "01" the parts
                // are a prefix, the target name, a colon with the content, and the time; otherwise
                // the first two parts are empty and only content and time show. The name and time
                // are drawn in 0xff999999 and the rest in 0xff333333, with only the time at the
                // smaller size.
                TextViewUtil.setSpanColorSizeText(
                        new String[]{
                                "01".equals(childBean.rtype) ? "回复 " : "",
                                "01".equals(childBean.rtype) ? childBean.tuname : "",
                                "01".equals(childBean.rtype) ? "\uff1a"+childBean.content : childBean.content,
                                "  " + TimeUtil.InformationTime(childBean.createtime)
                        },
                        new int[]{
                                0xff333333,
                                0xff999999,
                                0xff333333,
                                0xff999999
                        },
                        new int[]{
                                sp14, sp14, sp14, sp11
                        },
                        viewHolder.tvChildContent);
                viewHolder.llChildContainer.setOnClickListener(v -> handleChildClick(childBean, v));
                viewHolder.llChildContainer.setOnLongClickListener(v -> handleChildLongClick(childBean, v));
                break;
        }

        // 设置分割线
        int size = itemList == null ? 0 : itemList.size();
        // The divider goes under the last row of each group: either the next entry starts a new
        // group, or this is the final entry. Example: with entries [group 0, its reply, group 1],
        // positions 1 and 2 get a divider and position 0 does not.
        if((size > position+1 && itemList.get(position+1).type == 0)
                || (size == position+1)
                ) {

            viewHolder.viewLine.setVisibility(View.VISIBLE);

            //设置展开更多回复
            List<CommentResponse.ChildBean> replyList = groupBean.replyList;
            if(replyList != null) {
                // Replies still on the server: replycount minus loaded replies, with locally added
                // replies added back so they do not shrink the count. Example: replycount "10" and
                // 3 loaded, 1 of them local, gives 10 - 3 + 1 = 8. replycount must parse as an
                // int, or this throws NumberFormatException.
                int gap = Integer.parseInt(groupBean.replycount) - replyList.size() + groupBean.localAddCount;
                if(gap > 0) {
                    viewHolder.tvMore.setVisibility(View.VISIBLE);
                    // More than five server-loaded replies switches to the generic label;
                    // otherwise the exact gap is shown. Example: 8 loaded, 0 local and replycount
                    // 10 give a gap of 2 but still the generic label.
                    if(replyList.size() - groupBean.localAddCount > 5) {
                        viewHolder.tvMore.setText("展开更多回复");
                    } else {
                        viewHolder.tvMore.setText("展开" +gap+ "条回复");
                    }
                    viewHolder.tvMore.setOnClickListener(v -> handleExpandClick(groupBean, v));
                }
            }
        }
    }

    private void handleGroupClick(CommentResponse.GroupBean group, View v) {
        if(listener != null) {
            listener.onGroupCommentClick(group);
        }
    }

    /**
     * Consumes the long press only when a listener exists; returning false lets the view fall back
     * to its default handling.
     */
    private boolean handleGroupLongClick(CommentResponse.GroupBean group, View v) {
        if(listener != null) {
            listener.onGroupCommentLongClick(group);
            return true;
        }
        return false;
    }


    private void handleChildClick(CommentResponse.ChildBean child, View v) {
        if(listener != null) {
            listener.onChildCommentClick(child);
        }
    }

    /**
     * Same consume rule as handleGroupLongClick.
     */
    private boolean handleChildLongClick(CommentResponse.ChildBean child, View v) {
        if(listener != null) {
            listener.onChildCommentLongClick(child);
            return true;
        }
        return false;
    }

    private void handleExpandClick(CommentResponse.GroupBean groupBean, View v) {
        if(listener != null) {
            listener.onExpandClick(groupBean);
        }
    }

    private void handleCenterCommentClick(View view) {
        if(listener != null) {
            listener.onCenterCommentViewClick();
        }
    }

    private void handleLoadMore() {
        if(listener != null) {
            listener.loadMore();
        }
    }

    /**
     * Rebuilds itemList from scratch over all groups, so the indices stored in it match rawList
     * and each replyList after any change. Example: group 0 with two replies and group 1 with none
     * gives (0,0,-1), (1,0,0), (1,0,1), (0,1,-1).
     */
    private void parseToItemList() {
        itemList.clear();

        for (int i = 0; i < rawList.size(); i++) {
            CommentResponse.GroupBean groupBean = rawList.get(i);
            itemList.add(new DetailCommentItem(0, i, -1));
            List<CommentResponse.ChildBean> replyList = groupBean.replyList;
            if(!CommonUtil.isListEmpty(replyList)) {
                for (int j = 0; j < replyList.size(); j++) {
                    itemList.add(new DetailCommentItem(1,i,j));
                }
            }
        }
    }

    /**
     * Returns the page number of the last accepted comment page, or 0 when no pager is held or its
     * page number is not positive.
     */
    public int getCurrentPage(){
        if(curPagerBean != null && curPagerBean.currentPage > 0) {
            return curPagerBean.currentPage;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header and one for the footer; with no comments the count is 2.
        return (itemList == null ? 0 : itemList.size()) + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is never below 2, so the header and the footer are always separate rows.
        if(position == 0) {
            return TYPE_CONTENT;
        } else if(position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_COMMENT;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                onBindContentViewHolder((ContentViewHolder) viewHolder);
                break;
            case TYPE_COMMENT:
                // Shifts past the header so the comment binder receives an itemList index.
                onBindCommentViewHolder((CommentViewHolder) viewHolder, position-1);
                break;
            case TYPE_LOAD_MORE:
                onBindLoadMoreViewHolder((LoadMoreViewHolder) viewHolder);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_detail_content, viewGroup, false));
            case TYPE_LOAD_MORE:
                // The footer view is built in code, not inflated into the parent.
                return new LoadMoreViewHolder(new LoadMoreView(context));
            // Any unrecognised type falls back to a comment row.
            case TYPE_COMMENT: default:
                return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_detail_comment, viewGroup, false));
        }
    }


    /**
     * Page 1 replaces the list and later pages append. A missing pager, or empty data that is not
     * for a later page, clears all comments and the pager; an empty later page keeps them.
     */
    public void refresh(CommentResponse response) {
        if(response != null && response.pager != null && !CommonUtil.isListEmpty(response.data)) {
            curPagerBean = response.pager;
            if(curPagerBean.currentPage == 1) {
                rawList.clear();
            }
            rawList.addAll(response.data);
            // A later page is appended to rawList and the whole flat list is rebuilt, so the
            // stored indices remain consistent.
            parseToItemList();
        } else if(response == null || response.pager == null || response.pager.currentPage <= 1) {
            curPagerBean = null;
            rawList.clear();
            itemList.clear();
        }
        // Notifies on every path, including an empty later page that changed nothing.
        notifyDataSetChanged();
    }

    /**
     * Creates the header data on first use and overwrites all four values on every call; a null
     * text simply hides its line at bind time.
     */
    public void refreshContentData(String toObj, String title, String summary, boolean commentBox) {
        if(infoDetailContentData == null) {
            infoDetailContentData = new InfoDetailContentData();
        }
        infoDetailContentData.toObject = toObj;
        infoDetailContentData.title = title;
        infoDetailContentData.summary = summary;
        infoDetailContentData.showCommentBox = commentBox;
        notifyDataSetChanged();
    }

    public void setLoadMoreState(int state) {
        curLoadMoreViewState = state;
    }

    /**
     * Merges a fetched page of replies into the group whose id matches the scid of the first
     * reply, then removes replies with duplicate ids and rebuilds the flat list. Nothing changes
     * when the response, its data or rawList is empty.
     */
    public void refresh(ChildCommentResponse response) {

        if(response == null || CommonUtil.isListEmpty(response.data) || CommonUtil.isListEmpty(rawList)) return;

        CommentResponse.GroupBean groupBean = null;

        // Only the first matching group receives the page; if no group matches, groupBean ends as
        // the last group in rawList, and the de-duplication below runs on that group.
        for (int i = 0; i < rawList.size(); i++) {
            groupBean = rawList.get(i);
            if(TextUtils.equals(groupBean.id, response.data.get(0).scid)) {
                groupBean.replyList.addAll(response.data);
                break;
            }
        }

        if(groupBean != null && !CommonUtil.isListEmpty(groupBean.replyList)) {
            List<CommentResponse.ChildBean> childBeans = groupBean.replyList;
            //去重
            for (int i = 0; i < childBeans.size() - 1; i++) {
                // Scans from the end toward i and removes later copies of the id at i, keeping the
                // first occurrence; going backwards keeps the indices still to be checked valid.
                // Example: ids a, b, a, b become a, b.
                for (int j = childBeans.size() - 1; j > i; j--) {
                    if(TextUtils.equals(childBeans.get(i).id, childBeans.get(j).id)) {
                        childBeans.remove(j);
                    }
                }
            }
        }

        parseToItemList();
        notifyDataSetChanged();
    }

    /**
     * Adds a reply the current user just posted to the group whose id equals its scid, marks it
     * local and fills the author picture and name from the stored user. Raising localAddCount
     * keeps the expand-link gap in onBindCommentViewHolder unchanged by this reply. When no group
     * matches, nothing is added but the list is still rebuilt and notified.
     */
    public void refresh(CommentResponse.ChildBean childBean) {
        if(childBean == null || CommonUtil.isListEmpty(rawList)) {
            return;
        }

        CommentResponse.GroupBean groupBean = null;

        for (int i = 0; i < rawList.size(); i++) {
            groupBean = rawList.get(i);
            if(TextUtils.equals(groupBean.id, childBean.scid)) {
                childBean.isLocalAdd = true;
                // Requires a stored user bean and user at this point, because these getters are
                // chained without checks.
                childBean.fpicurl = UserRepository.getInstance().getUserBean().getUser().getPicurl();
                childBean.funame = UserRepository.getInstance().getUserBean().getUser().getUname();
                groupBean.replyList.add(childBean);
                groupBean.localAddCount+=1;
                break;
            }
        }

        parseToItemList();
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the hosting screen; each is reached only through a handle method that skips
     * the call when no listener was given.
     */
    public interface Listener {
        void onGroupCommentClick(CommentResponse.GroupBean groupBean);
        void onGroupCommentLongClick(CommentResponse.GroupBean groupBean);
        void onChildCommentClick(CommentResponse.ChildBean childBean);
        void onChildCommentLongClick(CommentResponse.ChildBean childBean);
        void onExpandClick(CommentResponse.GroupBean groupBean);
        void onCenterCommentViewClick();
        void loadMore();
    }

    /**
     * Row for one flattened entry; it holds both a group layout and a reply layout, and binding
     * shows at most one of them.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_detail_comment_group_container)LinearLayout llGroupContainer;
        @BindView(R.id.iv_item_detail_comment_group_avatar)ImageView ivGroupAvatar;
        @BindView(R.id.tv_item_detail_comment_group_name)TextView tvGroupName;
        @BindView(R.id.tv_item_detail_comment_group_content)TextView tvGroupContent;
        @BindView(R.id.tv_item_detail_comment_group_time)TextView tvGroupTime;
        @BindView(R.id.ll_item_detail_comment_child_container)LinearLayout llChildContainer;
        @BindView(R.id.iv_item_detail_comment_child_avatar)ImageView ivChildAvatar;
        @BindView(R.id.tv_item_detail_comment_child_name)TextView tvChildName;
        @BindView(R.id.tv_item_detail_comment_child_content)TextView tvChildContent;
        @BindView(R.id.tv_item_detail_comment_more)TextView tvMore;
        @BindView(R.id.view_item_detail_comment_line)View viewLine;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_detail_content_send_object)TextView tvContentSendObject;
        @BindView(R.id.tv_info_detail_content_title)TextView tvContentTitle;
        @BindView(R.id.tv_info_detail_content_text)TextView tvContentText;
        @BindView(R.id.ll_info_detail_content_center_comment)LinearLayout llCenterComment;
        @BindView(R.id.iv_info_detail_content_center_comment)ImageView ivCenterComment;
        @BindView(R.id.tv_info_detail_content_center_comment)TextView tvCenterComment;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the footer view and sets its status texts and empty-state view once per holder.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreView loadMoreView;

        public LoadMoreViewHolder(LoadMoreView itemView) {
            super(itemView);
            loadMoreView = itemView;
            loadMoreView.textAutoLoad = "自动加载更多";
            loadMoreView.textClickLoad = "点击加载更多评论";
            loadMoreView.textNoMore = "没有更多评论";
            loadMoreView.textNoData = "暂无评论";
            // Inflated with no parent, so the layout's root layout parameters are not applied
            // here.
            loadMoreView.setNoDataView(View.inflate(loadMoreView.getContext(), R.layout.layout_no_comment,null));
        }
    }
}
