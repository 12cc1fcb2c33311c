/*
 * Shows one goods tile. The constructor sizes the image as a square from the screen width.
 * bindData then shows either the product image and name, or, for the item marked last, only the
 * all-goods layout. Price visibility is set afterward from the price string.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class GoodsImageViewHolder extends SimpleViewHolder<GoodsInfoItem> {


    @BindView(R.id.img_goods_image)
    ImageView mImgGoodsImage;
    @BindView(R.id.tv_goodsname)
    TextView mTvGoodsname;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.rel_all_goods)
    RelativeLayout mRelAllGoods;
    private GoodsInfoItem mData;
    private clickCallBack mClickCallBack;


    public GoodsImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsInfoItem> adapter) {
        super(itemView, adapter);
        //重新设置其宽高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgGoodsImage.getLayoutParams();
        // The width, minus 60dp, is split into 3.5 tiles. For example, 1080px wide at density 3
        // gives (1080 − 180) / 3.5 ≈ 257px on each side.
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 60)) / 3.5);
        layoutParams.height = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 60)) / 3.5);
        mImgGoodsImage.setLayoutParams(layoutParams);

    }


    @Override
    protected void bindData(GoodsInfoItem data) {
        super.bindData(data);
        mData = data;
        // The last item hides the image, name, price and inside-discuss views and shows only
        // mRelAllGoods.
        if (data.isLast) {   //如果是最后一项
            mImgGoodsImage.setVisibility(View.GONE);
            mRelAllGoods.setVisibility(View.VISIBLE);
            mTvGoodsname.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);    //最后一项不需要价格
            mTvInsideDiscuss.setVisibility(View.GONE);
        } else {   //不是最后一项
            mTvGoodsname.setVisibility(View.VISIBLE);
            mImgGoodsImage.setVisibility(View.VISIBLE);
            mRelAllGoods.setVisibility(View.GONE);
            PicassoUtil.showImageWithDefault(mImgGoodsImage.getContext(), data.logosurl, mImgGoodsImage, R.mipmap.pre_default_image);
        }
        // This runs after the isLast branch and can override it. A price of 0 shows
        // mTvInsideDiscuss instead of the price, and a non-numeric price throws. An empty price
        // shows mTvInsideDiscuss only on items that aren't last.
        if (!TextUtils.isEmpty(data.price)) {
            double priceDouble = Double.parseDouble(data.price);
            if (priceDouble == 0) {
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText(data.price);

            }
        } else {
            if (data.isLast) {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            }

        }
        mTvGoodsname.setText(data.name);
    }

    /**
     * Callbacks for a tap on a normal item, with its position, and for a tap on the last item.
     */
    public interface clickCallBack {
        void itemClickCallback(GoodsInfoItem item, int position);

        void lastClickCallBack();
    }
}
