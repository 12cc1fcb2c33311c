/*
 * Shows a list of GPS location rows. Each row is labelled with its position counted from one and
 * shows the item's address. Taps on a row go to an OnClickListener held by the adapter. Each
 * ViewHolder reads that listener back through its adapter reference on every refresh, so set it
 * before rows are bound. A row with an address shows a close icon, and tapping it asks for
 * removal. An empty row shows a gray arrow, and tapping it asks to open details.
 */
package com.brarerio.android.vgbox.presentation.tea_center.gps;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GpsLocationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class GpsLocationAdapter extends BaseRecyclerviewAdapter<GpsLocationBean,GpsLocationAdapter.ViewHolder> {

    /**
     * Null until setListener is called; while it is null, refresh attaches no click handlers.
     */
    private OnClickListener listener;

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public GpsLocationAdapter(Context context, List<GpsLocationBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int position) {
        return new ViewHolder(itemView,this);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_add_gps_location;
    }

    static class ViewHolder extends BaseViewHolder<GpsLocationBean>{

        @BindView(R.id.tv_gps_location_tip)
        TextView mTvGpsLocationTip;
        @BindView(R.id.tv_gps_location)
        TextView mTvGpsLocation;
        @BindView(R.id.iv_gps_location_arrow)
        ImageView mIvGpsLocationArrow;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<GpsLocationBean> list, int position) {
            // position+1 is passed so the first row, at position 0, is numbered 1.
            mTvGpsLocationTip.setText("GPS位置"+CommonUtil.arabicNumToChineseNum(position+1));
            mTvGpsLocation.setText(list.get(position).address);

            // adapter is the reference given to the constructor. The cast relies on
            // createViewHolder2 always passing this GpsLocationAdapter.
            final OnClickListener clickListener = ((GpsLocationAdapter)adapter).getListener();

            if(!TextUtils.isEmpty(list.get(position).address)){
                mIvGpsLocationArrow.setImageResource(R.mipmap.close1_szkc);
            }else{
                mIvGpsLocationArrow.setImageResource(R.mipmap.in_arrows_gray);
            }

            if (clickListener != null) {
                mIvGpsLocationArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is read again when the arrow is tapped. So the choice
                        // between detail and remove follows the list's content at tap time, not at
                        // bind time.
                        if(TextUtils.isEmpty(list.get(position).address)){
                            clickListener.clickDetail(position);
                        }else{
                            clickListener.remove(position);
                        }
                    }
                });

                mTvGpsLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address text and the tip both always open details, whether or not an
                        // address is set.
                        clickListener.clickDetail(position);
                    }
                });

                mTvGpsLocationTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.clickDetail(position);
                    }
                });
            }
        }
    }

    /**
     * Both callbacks receive the position captured when the row was last refreshed.
     */
    public interface OnClickListener{
        void remove(int position);
        void clickDetail(int position);
    }
}
