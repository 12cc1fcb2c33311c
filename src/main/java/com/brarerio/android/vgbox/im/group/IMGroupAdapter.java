/*
 * Shows a list of IMGroup rows in a RecyclerView, each with the default group-chat avatar and a
 * display name. A group name that CommonUtil.isJson accepts is parsed with Gson into ClaNameBean,
 * and its getClaname() value is used instead of the raw text. Tap and long-press both resolve the
 * name the same way and pass the group and that name to one optional OnItemClickListener. The
 * adapter keeps the list reference given to its constructor and reads it on every bind and count.
 */
package com.brarerio.android.vgbox.im.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.widgets.ImImageView;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class IMGroupAdapter extends RecyclerView.Adapter<IMGroupAdapter.GroupViewHolder>{

    private LayoutInflater mInflater;
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    private List<IMGroup> mGroupList;
    /**
     * Optional. While it is null, taps do nothing and long presses return false.
     */
    private OnItemClickListener onItemClickListener;

    public IMGroupAdapter(Context context, List<IMGroup> mGroupList){
        mInflater = LayoutInflater.from(context);
        this.context =context;
        this.mGroupList = mGroupList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the parent's layout params apply, but with attachToRoot
        // false because RecyclerView attaches the row view itself.
        return new GroupViewHolder(mInflater.inflate(R.layout.im_row_group_no_hint, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final IMGroup imGroup = mGroupList.get(position);

        // Passes no image address, only R.mipmap.groupchat, so every row is given the same default
        // avatar.
        PicassoUtil.showImageWithDefault(context,"",holder.avatarView,R.mipmap.groupchat);

        if(!TextUtils.isEmpty(imGroup.getGroupname())){
            // A JSON name is shown through ClaNameBean.getClaname(), and any other non-empty name
            // is shown as it is.
            if(CommonUtil.isJson(imGroup.getGroupname())){
                ClaNameBean cla = new Gson().fromJson(imGroup.getGroupname(),ClaNameBean.class);
                holder.nameView.setText(""+cla.getClaname());
            }else {
                holder.nameView.setText(""+imGroup.getGroupname());
            }
        }else {
            // Recycled holders keep their old text, so an empty or null name must clear it
            // explicitly.
            holder.nameView.setText("");
        }

        // The listener is replaced on every bind and captures this position's imGroup, so a
        // recycled row reports the group it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // Repeats the display's JSON-or-plain resolution, so the listener receives the
                    // same name the row shows.
                    if(CommonUtil.isJson(imGroup.getGroupname())){
                        ClaNameBean cla = new Gson().fromJson(imGroup.getGroupname(),ClaNameBean.class);
                        onItemClickListener.onItemSelected(imGroup,cla.getClaname());
                    }else {
                        onItemClickListener.onItemSelected(imGroup,imGroup.getGroupname());
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onItemClickListener!=null){
                    if(CommonUtil.isJson(imGroup.getGroupname())){
                        ClaNameBean cla = new Gson().fromJson(imGroup.getGroupname(),ClaNameBean.class);
                        onItemClickListener.onItemLongClick(imGroup,cla.getClaname());
                    }else {
                        onItemClickListener.onItemLongClick(imGroup,imGroup.getGroupname());
                    }
                    // Returning true consumes the long press, so the ordinary click does not also
                    // fire. Returning false without a listener leaves the event unconsumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGroupList == null?0:mGroupList.size();
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the hierarchy
     * each time.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImImageView avatarView;
        View dividerView;
        public GroupViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
            dividerView = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * Both callbacks get the group and its resolved display name, not the raw group name.
     */
    public interface OnItemClickListener{
        void onItemSelected(IMGroup group,String name);
        void onItemLongClick(IMGroup group,String name);
    }
}
