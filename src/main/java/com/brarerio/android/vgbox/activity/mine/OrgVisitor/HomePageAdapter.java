/*
 * Shows a list of visitor records in a RecyclerView, one row per DataBean. onCreateViewHolder
 * inflates the row layout, and the ViewHolder fills its fields through ButterKnife.
 * onBindViewHolder then writes every view from the bean: source, phone, region, time, coordinates,
 * agency name, and an unread dot. A click on the coordinates text is passed, together with the row
 * position, to the listener registered through setOnItemClickListener.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size on every call, so list changes show once
     * the adapter is notified.
     */
    private List<HomePageVisitorBean.DataBean> dataBeans;

    /**
     * Called with no null check when the coordinates are clicked, so it must be set before rows
     * can be clicked.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Captured from the first parent in onCreateViewHolder and reused for image loading in
     * onBindViewHolder.
     */
    private Context context;

    public HomePageAdapter(List<HomePageVisitorBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void setOnItemClickListener(HomePageAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomePageVisitorBean.DataBean dataBean = dataBeans.get(position);
        PicassoUtil.showImage(context, dataBean.getSharepicurl(), holder.ivAvatar);
        holder.tvName.setText(dataBean.getName());
        // Every branch sets text because holders are reused, and a skipped branch would leave the
        // previous row's text. Empty comefrom gives a blank. "00" and "05" show "来自" plus the
        // device name, or "设备信息暂无" when the name is empty. Any other code is mapped by
        // CommonUtil.handleComeFrom.
        if (StringUtils.isEmptyString(dataBean.getComefrom())) {
            holder.tvFromClient.setText("");
        } else if (TextUtils.equals(dataBean.getComefrom(), "00") || TextUtils.equals(dataBean.getComefrom(), "05")) {
            if (StringUtils.isEmptyString(dataBean.getSharedevicename())) {
                holder.tvFromClient.setText("设备信息暂无");
            } else {
                holder.tvFromClient.setText("来自" + dataBean.getSharedevicename());
            }
        } else {
            holder.tvFromClient.setText("来自" + CommonUtil.handleComeFrom(dataBean.getComefrom()));
        }
        if (!StringUtils.isEmptyString(dataBean.getPhone())) {
            holder.tvPhone.setText(CommonUtil.hidePhoneNumber(dataBean.getPhone()));
        } else {
            holder.tvPhone.setText("");
        }
        // Hyphens are stripped before display. "A-B" becomes "AB", while "--" strips to an empty
        // value, so the second check blanks the field.
        if (StringUtils.isEmptyString(dataBean.getSharegexplain())
                || StringUtils.isEmptyString(dataBean.getSharegexplain().replaceAll("-", ""))) {
            holder.tvRegion.setText("");
        } else {
            holder.tvRegion.setText(dataBean.getSharegexplain().replaceAll("-", ""));
        }
        holder.tvTime.setText(TimeUtil.InformationTime(dataBean.getLasttime()));
        // An empty value, or exactly ",", means no coordinates. The view is then disabled so a
        // touch triggers no click; it is re-enabled in the other branch because the holder is
        // reused.
        if (StringUtils.isEmptyString(dataBean.getSharegps()) || TextUtils.equals(dataBean.getSharegps(), ",")) {
            holder.tvLatLong.setText("未获取到位置");
            holder.tvLatLong.setEnabled(false);
        } else {
            holder.tvLatLong.setText(CommonUtil.handleGps(dataBean.getSharegps()));
            holder.tvLatLong.setEnabled(true);
        }
        // The same agency name, taken from the current user, appears on every row.
        holder.tvAgencyName.setText("访问" + UserRepository.getInstance().getCurrentOName());

        // Only visitorstatus "01" hides the dot. INVISIBLE keeps its space, so the row layout does
        // not shift.
        if (TextUtils.equals(dataBean.getVisitorstatus(), "01")) {
            holder.vUnreadPoint.setVisibility(View.INVISIBLE);
        } else {
            holder.vUnreadPoint.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind and captures the position this row had when it
        // was bound.
        holder.tvLatLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickLatLong(v, position);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_visitors_home_page, parent, false);
        return new ViewHolder(v);
    }

    public interface onItemClickListener {
        void onClickLatLong(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_avatar)
        RoundImageViewEdge ivAvatar;
        @Nullable
        @BindView(R.id.v_unread_point)
        View vUnreadPoint;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.tv_last_login)
        TextView tvPhone;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.tv_region)
        TextView tvRegion;
        @Nullable
        @BindView(R.id.tv_lat_long)
        TextView tvLatLong;
        @Nullable
        @BindView(R.id.tv_from_client)
        TextView tvFromClient;
        @Nullable
        @BindView(R.id.tv_agency_name)
        TextView tvAgencyName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The returned Unbinder is discarded, so the
            // fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

}
