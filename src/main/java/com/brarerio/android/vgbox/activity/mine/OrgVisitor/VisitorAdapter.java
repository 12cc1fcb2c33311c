/*
 * Feeds a list of visitor records into a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row layout and keeps the parent's Context, which onBindViewHolder later needs to
 * load the avatar. onBindViewHolder maps one record's fields onto the holder's views and turns
 * missing values into blank or fallback text. Row taps go to the listener given through
 * setOnItemClickListener, together with the bound position.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.ViewHolder>{
    /**
     * Set lazily from the first parent seen, so it stays null until the first holder is created.
     * Binding always follows creation, so it is filled by the time onBindViewHolder uses it.
     */
    private Context context;
    private List<NewsVisitorBean.DataBean> dataBeanList;

    /**
     * Keeps the caller's list itself, not a copy, so later changes show once the adapter is
     * notified. It must not be null, because getItemCount reads its size.
     */
    public VisitorAdapter(List<NewsVisitorBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewsVisitorBean.DataBean dataBean = dataBeanList.get(position);
        //头像等基础信息
        PicassoUtil.showImage(context,dataBean.getSpicurl(),holder.ivAvatar);
        holder.tvName.setText(dataBean.getName());
        if(!StringUtils.isEmptyString(dataBean.getPhone())){
            holder.tvPhone.setText(CommonUtil.hidePhoneNumber(dataBean.getPhone()));
        }else{
            holder.tvPhone.setText("");
        }
        if(!StringUtils.isEmptyString(dataBean.getGexplain())){
            holder.tvRegion.setText(dataBean.getGexplain());
        }else{
            holder.tvRegion.setText("");
        }
        if(!StringUtils.isEmptyString(dataBean.getComefrom())){
            // Only the codes "00" and "05" show the device name, or a no-device-info message when
            // that name is empty. Any other non-empty code is turned into text by
            // CommonUtil.handleComeFrom.
            if(TextUtils.equals(dataBean.getComefrom(),"00") || TextUtils.equals(dataBean.getComefrom(),"05")){
                if(!StringUtils.isEmptyString(dataBean.getDevicename()))
                    holder.tvFromClient.setText("来自"+dataBean.getDevicename());
                else
                    holder.tvFromClient.setText("设备信息暂无");
            }else{
                holder.tvFromClient.setText("来自" + CommonUtil.handleComeFrom(dataBean.getComefrom()));
            }
        }else{
            holder.tvFromClient.setText("");
        }
        holder.tvTime.setText(TimeUtil.InformationTime(dataBean.getLasttime()));
        // A value of just "," counts as no location, the same as an empty value.
        if(StringUtils.isEmptyString(dataBean.getGps()) || TextUtils.equals(dataBean.getGps(),",")){
            holder.tvLatLong.setText("未获取到位置");
        }else{
            holder.tvLatLong.setText(CommonUtil.handleGps(dataBean.getGps()));
        }

        holder.tvAgencyName.setText("访问"+dataBean.getTitle());

        // Only a read flag of exactly "01" hides the dot; any other value, null included, leaves
        // it visible.
        if(TextUtils.equals(dataBean.getReadflg(),"01")){
            holder.vUnreadPoint.setVisibility(View.INVISIBLE);
        }else{
            holder.vUnreadPoint.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The listener must be set before any
                // row can be tapped, because it is called without a check.
                onItemClickListener.onClickLatLong(v,position);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context==null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_news_visitor,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge ivAvatar;
        @BindView(R.id.v_unread_point)
        View vUnreadPoint;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_last_login)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_user_info)
        RelativeLayout rlUserInfo;
        @BindView(R.id.tv_region)
        TextView tvRegion;
        @BindView(R.id.tv_lat_long)
        TextView tvLatLong;
        @BindView(R.id.tv_from_client)
        TextView tvFromClient;
        @BindView(R.id.tv_agency_name)
        TextView tvAgencyName;
        @BindView(R.id.ll_from_client)
        RelativeLayout llFromClient;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class for this
         * holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    //点击监听
    public interface onItemClickListener{
        void onClickLatLong(View view,int position);
    }
}
