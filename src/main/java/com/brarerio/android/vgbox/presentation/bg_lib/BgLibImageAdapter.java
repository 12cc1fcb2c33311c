/*
 * Shows a horizontal row of thumbnails for one category. Each item loads its small picture with a
 * default placeholder, draws a selection overlay from the item's selected flag, and forwards taps
 * by position to a listener set by the owner. The adapter keeps the caller's list reference, not a
 * copy, so the owner updates the row by changing those items and calling notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;

import java.util.List;

public class BgLibImageAdapter extends RecyclerView.Adapter<BgLibImageAdapter.BgLibAdapterHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<BgImageLibInfoBean.DataBean.DataListBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public BgLibImageAdapter(Context mContext ,List<BgImageLibInfoBean.DataBean.DataListBean> dataList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public BgLibAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BgLibAdapterHolder(mInflater.inflate(R.layout.item_bg_lib_image,parent,false));
    }

    @Override
    public void onBindViewHolder(final BgLibAdapterHolder holder, final int position) {
        final BgImageLibInfoBean.DataBean.DataListBean dataListBean = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext, dataListBean.getSmallpicture(),
                holder.image, R.mipmap.pre_default_image);

        // View.setForeground exists only from API 23, so below that level the selected state is
        // not drawn at all.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dataListBean.isSelected()) {
                holder.image.setForeground(mContext.getDrawable(R.mipmap.img_bg_selected));
            } else {
                holder.image.setForeground(null);
            }
        }

        // The click listener is attached only if one was set before this row was bound, and it
        // reports the position this holder was bound with.
        if (mOnItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
    }

    /**
     * Holds the single thumbnail view looked up once per inflated item, so binding does not search
     * the layout again.
     */
    class BgLibAdapterHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BgLibAdapterHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_bg);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
