/*
 * Binds TeamMemberItem rows to list_item_group_detail views. Each row gets its display name from
 * TeamHelper by team id and account, its avatar from AvantarHelpler, and an owner or admin badge
 * chosen by the item's desc. The list is held by reference, so the owning activity edits it
 * directly and then calls notifyDataSetChanged. Row taps go to the registered OnItemClickListener,
 * except taps on the signed-in user's own row.
 */
package com.brarerio.android.im.moudle.group.group_member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.brarerio.android.im.R;
import com.brarerio.android.im.common.AvantarHelpler;

import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.ViewHolder> {

    /**
     * Values of desc that turn on a badge; GroupDetailActivity fills desc with matching strings.
     */
    public static final String ADMIN = "admin";
    public static final String OWNER = "owner";

    private Context context;
    private LayoutInflater mInflater;
    private List<TeamMemberItem> list;
    private String addressInfo;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list rather than a copy, and getItemCount reads its current size, so the
     * list must be non-null before the first layout.
     */
    public GroupDetailAdapter(Context context, List<TeamMemberItem> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String account, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeamMemberItem item = list.get(position);
        holder.nameText.setText(TeamHelper.getTeamMemberDisplayName(item.getTid(), item.getAccount()));
        AvantarHelpler.loadBuddyAvatar(context,holder.headImage,item.getAccount());

        // Both badges are hidden first because recycled holders may still show a badge from an
        // earlier item. After that, at most one badge is shown: owner for OWNER, admin for ADMIN,
        // none for null or any other value.
        holder.ownerImage.setVisibility(View.GONE);
        holder.adminImage.setVisibility(View.GONE);
        if(item.getDesc() != null){
            if(item.getDesc().equals(OWNER)){
                holder.ownerImage.setVisibility(View.VISIBLE);
            }else if(item.getDesc().equals(ADMIN)){
                holder.adminImage.setVisibility(View.VISIBLE);
            }
        }else {
            holder.ownerImage.setVisibility(View.GONE);
            holder.adminImage.setVisibility(View.GONE);
        }

        // The listener captures the position and item from bind time. A tap does nothing when no
        // listener is set or when the row's account equals NimUIKit.getAccount().
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    if(NimUIKit.getAccount().equals(item.getAccount())){
                        return;
                    }else {
                        mOnItemClickListener.onItemClick(item.getAccount(),position);
                    }
                }
            }
        });
    }

    public enum TeamMemberItemTag {
        NORMAL,
        ADD,
        DELETE
    }

    /**
     * One row's data: desc is null for ordinary members, and OWNER or ADMIN otherwise. There are
     * no setters, so a change needs a new item.
     */
    public static class TeamMemberItem {
        private String account;
        private String desc;
        private String tid;

        public TeamMemberItem(String tid,String account, String desc) {
            this.tid = tid;
            this.account = account;
            this.desc = desc;
        }

        public String getAccount() {
            return account;
        }

        public String getDesc() {
            return desc;
        }

        public String getTid() {
            return tid;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_group_detail, viewGroup, false));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Finds each child view by id once per inflated row. rootView is the whole row and receives
     * the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView addressText;
        ImageView relationImage;
        TextView nameText;
        TextView relationText;
        TextView extraText;
        LinearLayout extraLayout;
        RelativeLayout contentLayout;
        ImageView ownerImage;
        ImageView adminImage;
        ImageView deleteTagImage;
        View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            headImage = (ImageView) rootView.findViewById(R.id.img_head);
            nameText = (TextView) rootView.findViewById(R.id.tv_name);
            relationImage = (ImageView) rootView.findViewById(R.id.img_relation);
            relationText = (TextView) rootView.findViewById(R.id.tv_relation);
            addressText = (TextView) rootView.findViewById(R.id.tv_address);
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
            ownerImage = (ImageView) rootView.findViewById(R.id.imageViewOwner);
            adminImage = (ImageView) rootView.findViewById(R.id.imageViewAdmin);
            deleteTagImage = (ImageView) rootView.findViewById(R.id.imageViewDeleteTag);
        }
    }
}
