/*
 * Lists the addresses of an item as RecyclerView rows. Each row shows the address text and, when
 * GPS data exists, a location area that also makes the row clickable. A tap hands that row's GPS
 * string to the registered OnItemClickListener.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListAdapterHolder> {


    private LayoutInflater mInflater;
    private List<TimeAddressInfoBean.AddressGpsBean> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private String mCourseFlag;

    public AddressListAdapter(Context context, List<TimeAddressInfoBean.AddressGpsBean> dataList, String flag) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mCourseFlag = flag;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final AddressListAdapterHolder holder, final int position) {
        final TimeAddressInfoBean.AddressGpsBean model = mDataList.get(position);

        if (!StringUtils.isEmptyString(model.getAddress())){
            // A single address is shown as it is. With several, each gets a numbered label in bold
            // followed by the address in normal weight, so position 1 of 3 reads 地址2： and then its
            // address.
            if (mDataList.size() == 1){
                holder.tvAddress.setText(model.getAddress());
            }else {
                String[] ss = new String[]{"地址" + (position + 1) + "：", model.getAddress()};
                holder.tvAddress.setText(TextViewUtil.setSpanTypeFaceText(ss,
                        new int[]{Typeface.BOLD, Typeface.NORMAL}));
            }
        } else {
            holder.tvAddress.setText("暂无地址信息");
        }

        if (!StringUtils.isEmptyString(model.getGps())){
            holder.llLocation.setVisibility(View.VISIBLE);
            // The listener is attached only if one was registered before binding; it captures this
            // row's model, so it reports this row's GPS.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, model.getGps());
                    }
                });
            }
        } else {
            holder.llLocation.setVisibility(View.GONE);
            // Cleared because holders are recycled, and a row without GPS must not keep the click
            // of the row it showed before.
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public AddressListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressListAdapterHolder(mInflater.inflate(R.layout.item_campaign_address, parent, false));
    }

    /**
     * Views are looked up directly in the constructor with findViewById, which gives null for an
     * id the layout lacks.
     */
    class AddressListAdapterHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        LinearLayout llLocation;


        public AddressListAdapterHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            llLocation = (LinearLayout) itemView.findViewById(R.id.ll_location);
        }
    }

    /**
     * Receives the GPS string exactly as it is stored in the model.
     */
    public interface OnItemClickListener {
        void onItemClick(View clickView, String gps);
    }
}
