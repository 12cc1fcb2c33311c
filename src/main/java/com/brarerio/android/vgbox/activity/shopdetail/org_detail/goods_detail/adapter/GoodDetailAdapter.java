/*
 * Supplies the goods detail list with three kinds of rows (a header with product info, an image or
 * video row with a description, and a white spacer) and picks the kind from each item's runtime
 * class. getItemViewType runs first for a position. It also writes the chosen kind onto the item's
 * viewType field. onCreateViewHolder then receives that int, inflates the matching layout and
 * hands it to the holder for that kind, along with this adapter.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsWhiteColorItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class GoodDetailAdapter extends SimpleRecyclerAdapter<GoodsDetailBaseItem> {
    /**
     * Row kind ids. All are nonzero because 0 is the result for items of an unrecognised class.
     */
    public static final int HEAD_INFO = 1;
    public static final int IMAGE_VIDEO = 2;
    public static final int WHITE = 3;

    @Override
    public int getItemViewType(int position) {
        // items is the list held by SimpleRecyclerAdapter; position must be within its bounds.
        GoodsDetailBaseItem item = items.get(position);
        if (item instanceof GoodsInfoItem) {
            // Besides returning the kind, each branch stores it on the item, so the item keeps the
            // kind it was last shown with.
            item.viewType = HEAD_INFO;
            return HEAD_INFO;
        } else if (item instanceof GoodsImgVideoDescItem) {
            item.viewType = IMAGE_VIDEO;
            return IMAGE_VIDEO;
        } else if (item instanceof GoodsWhiteColorItem) {
            item.viewType = WHITE;
            return WHITE;
        }
        // Any other subclass of GoodsDetailBaseItem gets 0, which none of the constants use.
        return 0;
    }

    @Override
    public SimpleViewHolder<GoodsDetailBaseItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_INFO) {
            // attachToRoot is false so that RecyclerView, not the inflater, adds the row to
            // parent; parent is still passed so the layout params come from it.
            return new HeadGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodsdetail_topinfo_item_layout, parent, false), this);
        } else if (viewType == IMAGE_VIDEO) {
            return new ImageAndVideoClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gooddetail_imagevideo_item_layout, parent, false), this);
        } else if (viewType == WHITE){
            return new WhiteColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color, parent, false), this);
        }
        return null;
    }
}
