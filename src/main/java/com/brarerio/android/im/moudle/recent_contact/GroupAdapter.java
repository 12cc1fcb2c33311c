/*
 * Binds a list of SDK Team objects to RecyclerView rows that show the team icon and name, and
 * reports taps through a listener set by setOnClickListener. The list is held by reference, so
 * changes to it appear only after the adapter's usual notify calls.
 */
package com.brarerio.android.im.moudle.recent_contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.team.model.Team;
import com.brarerio.android.im.R;

import java.util.List;

/**
 * 显示群聊的列表
 */

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private List<Team> teamList;
    private Context context;
    private OnClickListener listener;

    public interface OnClickListener{

        void onItemClick(View view,int position);
    }

    public GroupAdapter(List<Team> teamList) {
        this.teamList = teamList;
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row is filled from the team at this position: HeadImageView loads the team icon,
        // and the team name becomes the row text.
        holder.headImageView.loadTeamIconByTeam(teamList.get(position));
        holder.tvGroupName.setText(teamList.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so it must be set before any row is tapped.
                // The position reported is the one passed at bind time.
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // The context is taken from the first parent seen and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_group,parent,false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private HeadImageView headImageView;
        private TextView tvGroupName;
        public ViewHolder(View itemView) {
            super(itemView);

            headImageView = (HeadImageView) itemView.findViewById(R.id.img_head);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        }
    }

}
