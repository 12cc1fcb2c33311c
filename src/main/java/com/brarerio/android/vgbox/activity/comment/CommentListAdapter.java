/*
 * Backs a ListView of comments with two row layouts: top-level comments and replies.
 * getItemViewType picks the layout from each bean's commenttype, and getView sends the row to the
 * builder for that type. Each builder reuses a recycled row's cached ViewHolder or inflates a new
 * one, then setHolderData binds the bean at that position. The comment list is the caller's own
 * List, read by position on every call, so changes made to it outside show once the adapter is
 * asked to redraw.
 */
package com.brarerio.android.vgbox.activity.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseAdapter{

    private Context context;
    /**
     * View type ids 0 and 1; they must stay below getViewTypeCount, because ListView uses them as
     * indexes into its recycle pools.
     */
    private final static int FIRST_COMMENT = 0;
    private final static int SECOND_COMMENT = 1;

    private List<CommentBean.DataBean> list;

    public CommentListAdapter(Context context, List<CommentBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which is
        // FIRST_COMMENT and SECOND_COMMENT.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        //根据返回的恢复者类型显示不同的评论样式
        return ("00".equals(list.get(position).commenttype)) ?
                FIRST_COMMENT : SECOND_COMMENT;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; callers must read the bean from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 获取一级评论条目
     */
    private View getCommentView(int position, View convertView){
        ViewHolder holder;
        // Child views are looked up only once per inflated row and cached in its tag. ListView
        // hands back only rows of the same view type, so the cast below gets a holder built by
        // this method.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.list_item_comment,null);
            holder.avatar = convertView.findViewById(R.id.img_list_item_comment);
            holder.content = convertView.findViewById(R.id.comment_list_item_comment);
            holder.date = convertView.findViewById(R.id.date_list_item_comment);
            holder.likeCount = convertView.findViewById(R.id.like_list_item_comment);
            holder.nickname = convertView.findViewById(R.id.nick_list_item_comment);
            holder.likeIcon = convertView.findViewById(R.id.like_icon_list_item_comment);
            holder.container = convertView.findViewById(R.id.container);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The view type tells setHolderData whether the reply line exists and must be filled.
        setHolderData(FIRST_COMMENT,holder,position);

        return convertView;
    }

    /**
     * 获取二级评论条目
     */
    private View getRecommentView(int position, View convertView){
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.list_item_recomment,null);
            holder.avatar = convertView.findViewById(R.id.img_list_item_comment);
            holder.content = convertView.findViewById(R.id.comment_list_item_comment);
            holder.date = convertView.findViewById(R.id.date_list_item_comment);
            holder.likeCount = convertView.findViewById(R.id.like_list_item_comment);
            holder.nickname = convertView.findViewById(R.id.nick_list_item_comment);
            holder.likeIcon = convertView.findViewById(R.id.like_icon_list_item_comment);
            // Only the reply layout has this view; holders built by getCommentView leave replyText
            // null.
            holder.replyText = convertView.findViewById(R.id.comment_list_item_to_comment);
            holder.container = convertView.findViewById(R.id.container);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        setHolderData(SECOND_COMMENT,holder,position);

        return convertView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return getItemViewType(position) == FIRST_COMMENT ?
                getCommentView(position,view) : getRecommentView(position,view);
    }

    /**
     * Rows are recycled, so every piece of per-row state (text, divider visibility, listeners) is
     * set on each bind, overwriting values left by the row's previous bean.
     */
    private void setHolderData(int viewType, ViewHolder holder, int position){

        final CommentBean.DataBean bean = list.get(position);

        holder.content.setText(bean.comment);
        holder.date.setText(TimeUtil.InformationTime(bean.createtime));
        PicassoUtil.showImageWithDefault(context,bean.napicurl,holder.avatar, R.mipmap.default_avatar);
        holder.nickname.setText(bean.uname);
        // The last row hides its divider. With 5 items, position 4 is GONE and positions 0–3 are
        // VISIBLE. Both branches are needed because a recycled former last row would otherwise
        // keep GONE.
        if (position == list.size() - 1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (viewType == SECOND_COMMENT){
            // The reply line is built from two segments, the target's name and "：" plus the quoted
            // text, each in its own color, in array order.
            TextViewUtil.setSpanColorText(new String[]{bean.toname,"："+bean.tocomment},new int[]{
                    0xFF576B95,0xFF444444
            },holder.replyText);

        }

        // The listeners are replaced on each bind so they capture this row's bean, not the bean of
        // whatever row used the view before.
        holder.nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "01" when orgid is empty and "02" otherwise, together with the uid and
                // the orgid.
                Go2SpaceUtil.goToSapce(context,bean.uid,
                        StringUtils.isEmptyString(bean.orgid) ? "01" : "02",bean.orgid);
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Go2SpaceUtil.goToSapce(context,bean.uid,
                        StringUtils.isEmptyString(bean.orgid) ? "01" : "02",bean.orgid);
            }
        });
    }

    class ViewHolder{
        CircleImageView avatar;
        View container;
        TextView content;
        TextView date;
        TextView likeCount;
        TextView nickname;
        ImageView likeIcon;
        TextView replyText;
        View divider;
    }
}
