/*
 * RecyclerView that shows a list of image URLs as a grid and loads each cell with Glide. setImage
 * must be called before anything shows. It sets the column count, the grid layout manager and the
 * spacing decoration, and on its first call it creates the inner Adapter. The adapter reads
 * imageList, gridCount and maxCount from the outer view on every bind. With one column each image
 * is shown whole in an adjustable view; with more columns it is cropped into a square view.
 * maxCount caps the number of cells, and the last visible cell then shows the total count. Clicks
 * reach OnItemClickListener with the current adapter position.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class ImageRecyclerView extends RecyclerView {

    private OnItemClickListener<String> onItemClickListener;
    private Adapter adapter;
    private List<String> imageList;

    private int gridCount;
    /**
     * Zero or negative means no cap; only a positive value limits the number of cells.
     */
    private int maxCount;

    public ImageRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){

    }

    /**
     * Does nothing until setImage has created the adapter; call it after changing the list or
     * maxCount, since setMaxCount does not refresh by itself.
     */
    public void notifyDataChange(){
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public void setImage(int gridCount, List<String> imageList) {
        // Clamped to at least 1 so the GridLayoutManager gets a valid span count.
        this.gridCount = Math.max(1, gridCount);
        // Only the reference is stored and it is read on every bind, so later edits to the list
        // show after notifyDataChange.
        this.imageList =imageList;

        // Removes every earlier decoration so repeated setImage calls do not stack spacing.
        while (getItemDecorationCount()>0){
            removeItemDecorationAt(0);
        }

        //设置布局管理器
        setLayoutManager(new GridLayoutManager(getContext(), this.gridCount));

        int spaceDp=4;

        int space=SizeUtil.dip2px(getContext(), spaceDp);
        // A single column gets 10dp as the first spacing value, a grid gets 4dp; the second value
        // is 0.
        int topSpaceCount= (this.gridCount == 1) ? SizeUtil.dip2px(getContext(), 10) : space;
        int rightSpaceCount=0;
        //设置grid间隔
        addItemDecoration(new GridLayoutItemDecoration(topSpaceCount, rightSpaceCount, this.gridCount));

        // The adapter is created and attached once; later calls only refresh it, while the layout
        // manager and decoration are replaced every time.
        if (adapter==null) {
            adapter=new Adapter();
            //设置适配器
            setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnItemClickListener<String> listener){
        this.onItemClickListener=listener;
    }

    public void setMaxCount(int maxCount){
        this.maxCount=maxCount;
    }

    /**
     * 列表点击回调
     * @param <T> 数据实体
     */
    public interface OnItemClickListener<T>{
        void onClick(int position, T data);
    }

    public class Adapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public int getItemCount() {
            int count= ImageRecyclerView.this.imageList==null?0: ImageRecyclerView.this.imageList.size();
            // A positive maxCount below the list size caps the count: 12 images with maxCount 9
            // give 9 cells.
            if (ImageRecyclerView.this.maxCount>0 && ImageRecyclerView.this.maxCount<count)
                count=ImageRecyclerView.this.maxCount;
            return count;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(getContext()).inflate(R.layout.item_image_recycler_view,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Visibility of both image views is set on every bind so a recycled holder never shows
            // a leftover view.
            if (ImageRecyclerView.this.gridCount==1){
                holder.squareImageView.setVisibility(GONE);
                holder.adjustImageView.setVisibility(VISIBLE);

                Glide.with(getContext())
                        .load(imageList.get(position))
                        .asBitmap()
                        .fitCenter()
                        .placeholder(R.drawable.bg_grey_default_long_image)
                        .into(holder.adjustImageView);
            }else {
                holder.squareImageView.setVisibility(VISIBLE);
                holder.adjustImageView.setVisibility(GONE);

                Glide.with(getContext())
                        .load(imageList.get(position))
                        .crossFade()
                        .centerCrop()
                        .placeholder(R.mipmap.pre_default_image)
                        .into(holder.squareImageView);
            }

            // The badge appears only on the last capped cell and only when images were cut off:
            // with 12 images and maxCount 9, position 8 shows "12图". Otherwise it is hidden, so a
            // recycled holder drops an old badge.
            if (maxCount>0&&position== maxCount-1&&imageList.size()>maxCount){
                holder.countText.setText(imageList.size()+"图");
                holder.countText.setVisibility(VISIBLE);
            }else {
                holder.countText.setVisibility(GONE);
            }

            // The handler is attached only if a listener exists at bind time, so call setListener
            // before binding, or call notifyDataChange afterwards.
            if (onItemClickListener!=null){
                holder.cardView.setOnClickListener(v -> {
                    dispatchItemClick(holder, v);
                });
            }
        }

        private void dispatchItemClick(ViewHolder holder, View v) {
            if (ImageRecyclerView.this.onItemClickListener!=null) {
                // The position is read at click time, not captured at bind, so it matches the
                // current data; NO_POSITION during a pending update makes the click do nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ImageRecyclerView.this.onItemClickListener.onClick(position, ImageRecyclerView.this.imageList.get(position));
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        ImageView squareImageView;
        ImageView adjustImageView;
        TextView countText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView=itemView.findViewById(R.id.cv_item_image_recycler_view);
            this.squareImageView=itemView.findViewById(R.id.iv_item_image_recycler_view_square);
            this.adjustImageView=itemView.findViewById(R.id.iv_item_image_recycler_view_adjust);
            this.countText=itemView.findViewById(R.id.tv_item_image_recycler_view);
        }
    }
}
