/*
 * Lists background image categories vertically; each row shows the category name, a colour swatch
 * and a nested horizontal BgLibImageAdapter of that category's images. Tapping a thumbnail marks
 * it as the only selected image in its category. The item's big picture string then goes to the
 * outer listener, which the owning screen uses as the chosen background. Selection is stored in
 * the shared data beans, so it survives rebinding of a row.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class BgLibTypeAdapter extends RecyclerView.Adapter<BgLibTypeAdapter.BgLibTypeAdapterHolder>{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<BgImageLibInfoBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public BgLibTypeAdapter(Context mContext ,List<BgImageLibInfoBean.DataBean> dataList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public BgLibTypeAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BgLibTypeAdapterHolder(mInflater.inflate(R.layout.item_bg_lib_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final BgLibTypeAdapterHolder holder, final int position) {
        final BgImageLibInfoBean.DataBean dataBean = mDataList.get(position);

        // Both branches set text, so a recycled holder never keeps the name of the row it showed
        // before.
        if (!StringUtils.isEmptyString(dataBean.getForm())){
            holder.mTvType.setText(dataBean.getForm());
        }else{
            holder.mTvType.setText("暂无类型");
        }

        // Every branch sets a colour, so a recycled holder never keeps the swatch of an earlier
        // category.
        if(!StringUtils.isEmptyString(dataBean.getColour())){
            // A string Color.parseColor can't parse falls back to the default colour.
            try {
                holder.mVType.setBackgroundColor(Color.parseColor(dataBean.getColour()));
            } catch (IllegalArgumentException e) {
                holder.mVType.setBackgroundColor(Color.parseColor("#ffcb4a"));//默认颜色
            }
        }else{
            holder.mVType.setBackgroundColor(Color.parseColor("#ffcb4a"));//默认颜色
        }

        if(dataBean.getDataList() != null && dataBean.getDataList().size() > 0){
            //加载图片列表
            final BgLibImageAdapter imageAdapter =
                    new BgLibImageAdapter(mContext,dataBean.getDataList());
            CommonUtil.initHorizontalRecycleView(mContext,holder.mRvImageList,
                    R.drawable.recycler_view_divider_bg_width_6);
            holder.mRvImageList.setAdapter(imageAdapter);

            // The inner tap handling is wired only when the outer listener was set before binding;
            // otherwise thumbnails react to no taps.
            if (mOnItemClickListener != null){
                imageAdapter.setOnItemClickListener(new BgLibImageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Selection is reset only within this category. For three images with
                        // index 1 tapped, indexes 0 and 2 become false and index 1 true, the inner
                        // row is redrawn, and item 1's big picture goes to the listener. Images in
                        // other categories keep their flags.
                        for(int i=0;i<dataBean.getDataList().size();i++){
                            dataBean.getDataList().get(i).setSelected(false);
                        }
                        dataBean.getDataList().get(position).setSelected(true);
                        imageAdapter.notifyDataSetChanged();

                        mOnItemClickListener.onItemClick(view,dataBean.getDataList().get(position).getBigpicture());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

            }

        }else{
            // Clearing the adapter stops a recycled holder from showing the images of the category
            // it last displayed.
            holder.mRvImageList.setAdapter(null);
        }


    }

    class BgLibTypeAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_image_type)
        View mVType;
        @BindView(R.id.tv_image_type)
        TextView mTvType;
        @BindView(R.id.tv_show_all_image)
        TextView mTvShowAllImage;
        @BindView(R.id.rv_image_list)
        RecyclerView mRvImageList;

        public BgLibTypeAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,String picture);
        void onItemLongClick(View view,String picture);
    }
}
