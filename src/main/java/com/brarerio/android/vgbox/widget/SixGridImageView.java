/*
 * Shows up to six images as square tiles arranged by how many images are set. init inflates six
 * item views once. setImages copies the data, hides unused items, loads each image with Glide,
 * toggles a play icon and a count badge, then requests a layout. onMeasure sizes children through
 * getImageSize and sets the view's height per count, and onLayout places them with the same
 * widths, so all three must change together. Tiles are separated by a gap of twice space.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SixGridImageView extends RelativeLayout {
    public interface OnItemClickListener{
        void onClick(int position);
    }
    /**
     * Half of the gap between tiles; init replaces it with SizeUtil.dip2px(getContext(), 2).
     */
    private int space = 10;
    private List<View> viewList = new ArrayList<>(6);
    private List<ItemBean> imageList = new ArrayList<>();
    public SixGridImageView(Context context) {
        super(context);
        init();
    }

    public SixGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SixGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the width and height for the child at pos, derived from the measured width. Example:
     * width 300 and space 6 give halves of (300 - 12) / 2 = 144 and thirds of (300 - 24) / 3 = 92.
     * For six or more images, the first tile is 300 - 92 - 12 = 196. A negative pos or a
     * non-positive count gives 0 by 0.
     */
    private int[] getImageSize(int pos, int count){
        if(pos<0 || count <=0)return new int[]{0,0};
        int parentSize = getMeasuredWidth();
        switch (count){
            case 1:
                return new int[]{parentSize,parentSize};
            case 2:
            case 4:
                return new int[]{(parentSize-space*2)/2,(parentSize-space*2)/2};
            case 3:
                return new int[]{(parentSize-space*4)/3,(parentSize-space*4)/3};
            default:
                if(count == 5){
                    if(pos<2)return new int[]{(parentSize-space*2)/2,(parentSize-space*2)/2};
                    else return new int[]{(parentSize-space*4)/3,(parentSize-space*4)/3};
                }else{
                    if(pos==0)return new int[]{parentSize-(parentSize-space*4)/3-space*2,parentSize-(parentSize-space*4)/3-space*2};
                    else return new int[]{(parentSize-space*4)/3,(parentSize-space*4)/3};
                }
        }

    }
    /**
     * The six items are created once and reused; setImages only changes their content and
     * visibility. The first six child indexes therefore match viewList.
     */
    private void init(){
        space = SizeUtil.dip2px(getContext(),2);
        for(int i=0;i<6;i++){
            final View view = View.inflate(getContext(),R.layout.item_six_grid_image_view, null);
            addView(view);
            viewList.add(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions mirror the sizes from onMeasure. With width 300 and space 6, three images sit
        // at 0 to 92, 104 to 196 and 208 to 300, with 12-pixel gaps.
        int size = getMeasuredWidth();
        if (imageList.size() == 1) {
            getChildAt(0).layout(0, 0,size,size);
        }
        if (imageList.size() == 2) {
            int itemWidth = (size - space * 2) / 2;
            getChildAt(0).layout(0, 0, itemWidth, itemWidth);
            getChildAt(1).layout(size - itemWidth, 0, size, itemWidth);
        }
        if (imageList.size() == 3) {
            int itemWidth = (size - space * 4) / 3;
            getChildAt(0).layout(0, 0,itemWidth,itemWidth);
            getChildAt(1).layout(itemWidth+space*2, 0,itemWidth*2+space*2,itemWidth);
            getChildAt(2).layout(size-itemWidth, 0,size,itemWidth);
        }
        if (imageList.size() == 4) {
            int itemWidth = (size - space * 2) / 2;
            getChildAt(0).layout(0, 0,itemWidth,itemWidth);
            getChildAt(1).layout(size-itemWidth, 0,size,itemWidth);
            getChildAt(2).layout(0, size-itemWidth,itemWidth,size);
            getChildAt(3).layout(size-itemWidth, size-itemWidth,size,size);
        }
        // Two half-width tiles on top and three third-width tiles below, the lower row starting
        // space*2 under the upper.
        if(imageList.size() == 5){
            int itemWidth0 = (size - space * 2) / 2;
            int itemWidth1 = (size - space * 4) / 3;
            getChildAt(0).layout(0, 0, itemWidth0, itemWidth0);
            getChildAt(1).layout(size-itemWidth0, 0, size, itemWidth0);
            getChildAt(2).layout(0,itemWidth0+space*2,itemWidth1,itemWidth0+itemWidth1+space*2);
            getChildAt(3).layout(itemWidth1+space*2,itemWidth0+space*2,itemWidth1*2+space*2,itemWidth0+itemWidth1+space*2);
            getChildAt(4).layout(size-itemWidth1,itemWidth0+space*2,size,itemWidth0+itemWidth1+space*2);
        }
        // One large tile at top left, two small tiles stacked on its right, and three small tiles
        // along the bottom. With width 300 and space 6 the bottom row spans 208 to 300. Images
        // past the sixth get no tile.
        if (imageList.size() > 5) {
            int itemWidth0 = size- (size-space*4)/3-space*2;
            int itemWidth1 = (size - space * 4) / 3;
            getChildAt(0).layout(0, 0, itemWidth0, itemWidth0);
            getChildAt(1).layout(size-itemWidth1,0, size, itemWidth1);
            getChildAt(2).layout(size-itemWidth1,itemWidth1+space*2, size, itemWidth1*2+space*2);
            getChildAt(3).layout(0, itemWidth0+space*2, itemWidth1, size);
            getChildAt(4).layout(itemWidth1+space*2,itemWidth0+space*2,itemWidth1*2+space*2,size);
            getChildAt(5).layout(size-itemWidth1,itemWidth0+space*2,size,size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child, hidden or not, is measured to exactly its tile size for the current count.
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                int[] size = getImageSize(i,imageList.size());
                view.measure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
            }
        }
        // Two or three images get one row. Five get a half-width row, a third-width row and a gap,
        // which is 144 + 92 + 12 = 248 at width 300. Every other count gets a square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (imageList.size() == 2) {
            int itemWidth = (size - space * 2) / 2;
            setMeasuredDimension(size, itemWidth);
        } else if (imageList.size() == 3) {
            int itemWidth = (size - space * 4) / 3;
            setMeasuredDimension(size, itemWidth);
        }else if(imageList.size() == 5){
            int itemWidth = (size - space * 2) / 2;
            int itemWidth2 = (size-space*4)/3;
            setMeasuredDimension(size, itemWidth + itemWidth2+space*2);
        } else {
            setMeasuredDimension(size, size);
        }

    }

    public void setImages(List<ItemBean> data, OnItemClickListener onItemClickListener) {
        // Null or empty data returns early and leaves the previous images shown.
        if (data == null||data.size()==0) return;
        imageList.clear();
        imageList.addAll(data);
        for (int i=0;i<viewList.size();i++) {
            View view = viewList.get(i);
            // Items from index data.size() upward are hidden; with two images, items 2 to 5 are
            // GONE.
            view.setVisibility(i+1 <= data.size()?View.VISIBLE:View.GONE);
        }
        for (int pos = 0; pos < Math.min(6,data.size()); pos++) {
            ItemBean bean = data.get(pos);
            ImageView iv = viewList.get(pos).findViewById(com.brarerio.android.vgbox.R.id.iv_image);
            ImageView ivPlay = viewList.get(pos).findViewById(com.brarerio.android.vgbox.R.id.iv_play);
            TextView ivNum = viewList.get(pos).findViewById(R.id.iv_number);
            Glide.with(getContext()).load(bean.imageUrl).placeholder(com.brarerio.android.vgbox.R.mipmap.pre_default_image).into(iv);
            ivPlay.setVisibility(bean.isVideo ? View.VISIBLE : View.GONE);
            // Third-width tiles get the small play icon, matching the sizes in getImageSize.
            ivPlay.setImageResource(isSmallImage(pos,data.size())?R.mipmap.play_ico:R.mipmap.play_ico_big);
            // Only the sixth tile shows the badge, and only when more than six images were given;
            // its text is the total count.
            ivNum.setVisibility((data.size()>6&&pos==5)?VISIBLE:GONE);
            ivNum.setText(data.size() + "图");
            // pos changes every iteration, so a per-iteration copy lets each click report its own
            // tile index.
            int position = pos;
            viewList.get(pos).setOnClickListener(v->{
                if(onItemClickListener!=null)onItemClickListener.onClick(position);
            });
        }
        // Makes onMeasure and onLayout run again for the new count.
        requestLayout();
    }

    public static class ItemBean{
        public boolean isVideo;
        public String imageUrl;
        public ItemBean(boolean isVideo, String imageUrl){
            this.isVideo=isVideo;
            this.imageUrl=imageUrl;
        }
    }

    private boolean isSmallImage(int pos,int size){
        return size==3||
                (size==5&&pos>1)||
                (size>=6&&pos>0);
    }
}
