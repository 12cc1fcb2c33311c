/*
 * Fills RecyclerView rows from a list of campaign visitor records. onCreateViewHolder inflates
 * item_read_record for each new row, and onBindViewHolder reads one ListBean by position. It then
 * fills the holder's avatar, unread dot, name, phone, time, region, coordinates, client source and
 * visit count. The constructor's list is kept by reference, so the count and contents follow later
 * changes the caller makes to it. Taps on a row's coordinates go to the listener given to
 * setOnItemClickListener, together with the position the row was bound with.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.content.Context;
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
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class CampaignVisitorsAdapter extends RecyclerView.Adapter<CampaignVisitorsAdapter.ReadRecordAdapterHolder> {

    private Context                    mContext;
    private List<CampaignVisitorsBean.ListBean> mDataList;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater             mInflater;

    /**
     * datas must not be null, because getItemCount and onBindViewHolder use it without a check.
     */
    public CampaignVisitorsAdapter(Context context, List<CampaignVisitorsBean.ListBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDataList = datas;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        /**
         * Receives the tapped coordinates view and the position captured when that row was bound.
         */
        void onLatLongClick(View view,int position);
    }

    /**
     * Must be set before a row with GPS data is tapped, because the click handler calls it without
     * a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CampaignVisitorsAdapter.ReadRecordAdapterHolder holder, final int position) {
        // The record is read fresh on each bind, because a recycled holder can still carry an
        // earlier row's values.
        final CampaignVisitorsBean.ListBean data = mDataList.get(position);
        PicassoUtil.showImageWithDefault(mContext, data.getSpicurl(), holder.mIvAvatar,
                                         R.mipmap.default_avatar);
        // The unread dot shows only when readflg equals "00". TextUtils.equals also accepts a null
        // flag, which gives GONE.
        if (TextUtils.equals("00", data.getReadflg())) {
            holder.mVUnReadPoint.setVisibility(View.VISIBLE);
        } else {
            holder.mVUnReadPoint.setVisibility(View.GONE);
        }
        // Nicknames pass through StringUtils.getLongNameString with a limit of 9 and a "..."
        // suffix. An empty nickname shows fixed placeholder text instead.
        if (!StringUtils.isEmptyString(data.getRandnick())) {
            holder.mTvName.setText(StringUtils.getLongNameString(data.getRandnick(), 9, "..."));
        } else {
            holder.mTvName.setText("暂无");
        }
        if (!StringUtils.isEmptyString(data.getPhone())) {
            String s = CommonUtil.getDifferentPhoneShow(data.getPhone());
            holder.mTvPhone.setText(s);
        } else {
            holder.mTvPhone.setText("");
        }
        // Each text branch writes a value, even an empty one, so a recycled row does not keep the
        // previous record's phone or time.
        if (!StringUtils.isEmptyString(data.getLasttime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(data.getLasttime()));
        } else {
            holder.mTvTime.setText("");
        }
        if(!StringUtils.isEmptyString(data.getGexplain())){
            holder.mTvRegion.setText(data.getGexplain());
        }else {
            holder.mTvRegion.setText("地点暂无");
        }

        // Both branches set the click listener. With GPS data the handler reports this row;
        // without it the listener is removed, so a recycled row stops reacting to taps.
        if (!StringUtils.isEmptyString(data.getGps())){
            holder.mTvLatLong.setText(CommonUtil.handleGps(data.getGps()));
            holder.mTvLatLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    mOnItemClickListener.onLatLongClick(v,position);
                }
            });
        }else{
            holder.mTvLatLong.setText("未获取到位置");
            holder.mTvLatLong.setOnClickListener(null);
        }


        if(!StringUtils.isEmptyString(data.getComefrom())){
            // Source codes "00" and "05" show the device name, or a placeholder when it is empty.
            // Any other non-empty code is turned into a label by CommonUtil.handleComeFrom.
            if(TextUtils.equals(data.getComefrom(), "00") || TextUtils.equals(data.getComefrom(), "05")){
                if(!StringUtils.isEmptyString(data.getDevicename())){
                    holder.mTvFromClient.setText("来自"+data.getDevicename());
                }else{
                    holder.mTvFromClient.setText("设备信息暂无");
                }
            }else{
                holder.mTvFromClient.setText("来自"+CommonUtil.handleComeFrom(data.getComefrom()));
            }
        }else{
            holder.mTvFromClient.setText("");
        }


        // The count gets the 次 suffix; for example, a viscnt of 3 is shown as "3次".
        if(!StringUtils.isEmptyString(String.valueOf(data.getViscnt()))){
            holder.mTvCount.setText(String.valueOf(data.getViscnt())+"次");
        }else{
            holder.mTvCount.setVisibility(View.GONE);
        }

    }

    @Override
    public ReadRecordAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because the RecyclerView attaches the row
        // itself.
        View view = mInflater.inflate(R.layout.item_read_record, parent, false);

        return new ReadRecordAdapterHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields through the matching view binding class. The fields stay
     * non-private so that class can assign them.
     */
    class ReadRecordAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.v_unread_point)
        View               mVUnReadPoint;
        @BindView(R.id.tv_name)
        TextView           mTvName;
        @BindView(R.id.tv_last_login)
        TextView           mTvPhone;
        @BindView(R.id.tv_time)
        TextView           mTvTime;
        @BindView(R.id.tv_region)
        TextView           mTvRegion;
        @BindView(R.id.tv_lat_long)
        TextView           mTvLatLong;
        @BindView(R.id.tv_from_client)
        TextView           mTvFromClient;
        @BindView(R.id.tv_count)
        TextView           mTvCount;

        public ReadRecordAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
