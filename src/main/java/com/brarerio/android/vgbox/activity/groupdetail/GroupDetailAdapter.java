/*
 * Shows one row per group member, with the picture, name, relation and district. A member whose
 * district is empty shows adminAddressInfo instead. The list is held by reference, so the owner's
 * changes appear after a notify call. Taps and long presses go to one optional listener, which is
 * checked for null at tap time, so it can be set before or after rows are bound.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * Rows of a group's members. The list is the activity's own, changed in place before
 * notifyDataSetChanged. A member with no district of its own shows the org's district.
 */
public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<GroupMemberInfo.DataBean> list;
    /**
     * Fallback district for members without one. It stays null until setAdminAddressInfo runs, and
     * such rows then show no district.
     */
    private String adminAddressInfo;
    private OnItemClickListener mOnItemClickListener;

    public GroupDetailAdapter(Context context, List<GroupMemberInfo.DataBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * A click reports the member's uid and orgid; a long click reports the uid and name.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String personId, String personOrgId, int position);

        void onItemLongClick(View view, String personId, String personName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setAdminAddressInfo(String adminAddressInfo) {
        this.adminAddressInfo = adminAddressInfo;
        // Rebinds every row, because any row may be showing the fallback.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_group_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both listeners capture the item and position of this bind, so they refer to the row as
        // it was when it was last bound.
        final GroupMemberInfo.DataBean item = list.get(position);
        holder.nameText.setText(item.getUname());
        holder.relationText.setText(item.getRelation());
        // For example, a member with district "" or null shows adminAddressInfo, and one with
        // "East" shows "East".
        holder.addressText.setText(StringUtils.isEmptyString(item.getDistrict()) ? adminAddressInfo : item.getDistrict());
        // R.mipmap.parents is passed as the default image for the head picture.
        PicassoUtil.showImageWithDefault(context, item.getPicurl(), holder.headImage, R.mipmap.parents);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item.getUid(), item.getOrgid(), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, item.getUid(), item.getUname(), position);
                }
                // Returning true consumes the long press, so a normal click does not fire when the
                // finger lifts.
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView relationText;
        TextView addressText;

        /**
         * Each holder looks up its four views once, so rebinding does no further findViewById
         * calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.img_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            relationText = (TextView) itemView.findViewById(R.id.tv_relation);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }
}
