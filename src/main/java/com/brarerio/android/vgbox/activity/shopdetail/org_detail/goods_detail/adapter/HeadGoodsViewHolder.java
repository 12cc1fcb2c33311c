/*
 * Fills the header row of the goods detail list from a GoodsInfoItem: a square product image as
 * wide as the screen, the name, the product standard, the target users, a summary line and either
 * a price or an alternate label. The constructor sizes the image once for each holder. bindData
 * runs on every bind and casts the item, so this holder only suits items the adapter typed
 * HEAD_INFO. Every view it changes is set in both branches, because recycled holders keep the
 * state of the item bound before.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class HeadGoodsViewHolder extends SimpleViewHolder<GoodsDetailBaseItem> {
    /**
     * Holds the screen width from ViewUtils.getPhoneWidth; mHeight copies it so the image comes
     * out square.
     */
    private int mWidth;
    private int mHeight;
    @BindView(R.id.img_goods_logo)
    ImageView mImgGoodsLogo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_produce_info)
    TextView mTvProduceInfo;
    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;
    @BindView(R.id.tv_suit_info)
    TextView mTvSuitInfo;
    @BindView(R.id.ll_suit_item)
    LinearLayout mLlSuitItem;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    public HeadGoodsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);
        //设置显示图片的高度为屏幕的宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgGoodsLogo.getLayoutParams();
        mWidth = ViewUtils.getPhoneWidth(getContext());
        mHeight = mWidth;
        // Both sides take mHeight, which equals mWidth; a width of 1080 gives a 1080 by 1080
        // image.
        layoutParams.width = mHeight;
        layoutParams.height = mHeight;
        mImgGoodsLogo.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {
        GoodsInfoItem goodsInfoItem = (GoodsInfoItem) item;
        // Loads logosurl into the image, with R.mipmap.pre_default_image as the default drawable.
        PicassoUtil.showImageWithDefault(getContext(), goodsInfoItem.logosurl, mImgGoodsLogo, R.mipmap.pre_default_image);
        mTvGoodsName.setText(goodsInfoItem.name);

        // Null and "" both count as empty here and show the placeholder "暂无".
        if (TextUtils.isEmpty(goodsInfoItem.productstandard)){
            mTvProduceInfo.setText("暂无");
        }else{
            mTvProduceInfo.setText(goodsInfoItem.productstandard);
        }
        if (TextUtils.isEmpty(goodsInfoItem.applytargets)){
            mTvSuitInfo.setText("暂无");
        }else{
            mTvSuitInfo.setText(goodsInfoItem.applytargets);
        }

        // video is expected to be a JSON array of strings. It is parsed only when it begins with
        // "[" and ends with "]", so a bare "a.mp4" leaves videos null.
        String[] videos = null;
        try {
            if (!TextUtils.isEmpty(goodsInfoItem.video) && goodsInfoItem.video.startsWith("[") && goodsInfoItem.video.endsWith("]")) {
                videos = new Gson().fromJson(goodsInfoItem.video, String[].class);
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is treated the same as no video at all.
            videos = null;
        }
        // Trace: ["", ""] has length 2, so this starts true, and the loop finds no non-empty
        // entry, so it stays true. ["", "v.mp4"] turns it false at the second entry.
        boolean isVideoEmptyLocal = true;
        if (videos != null) {
            // an empty parsed array does not count as empty here
            isVideoEmptyLocal = videos.length > 0;
            for (String s : videos) {
                if (!TextUtils.isEmpty(s)) {
                    isVideoEmptyLocal = false;
                    break;
                }
            }
        }
        // "[]" parses to length 0 and so reaches here as not empty; the string comparison catches
        // that case. The summary falls back to "暂无" whenever intro is absent.
        if (TextUtils.isEmpty(goodsInfoItem.intro) && TextUtils.isEmpty(goodsInfoItem.picurl) && (isVideoEmptyLocal || TextUtils.equals(goodsInfoItem.video, "[]"))) {
            // Reached only when intro, picurl and video all carry nothing.
            mTvSummary.setText("商品简介：暂无");
        }else{
            mTvSummary.setText("商品简介："+(TextUtils.isEmpty(goodsInfoItem.intro) ? "暂无" : goodsInfoItem.intro));
        }
        // A non-empty price is parsed as a double; "0" and "0.00" both compare equal to 0. Those
        // values and an empty price show mTvInsideDiscuss in place of the price layout.
        if (!TextUtils.isEmpty(goodsInfoItem.price)) {
            if (Double.parseDouble(goodsInfoItem.price) == 0) {
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                // The raw string is shown as given; "12.5" is not reformatted to two decimals.
                mTvPrice.setText(goodsInfoItem.price);
            }
        } else {
            mTvInsideDiscuss.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.GONE);
        }
    }
}
