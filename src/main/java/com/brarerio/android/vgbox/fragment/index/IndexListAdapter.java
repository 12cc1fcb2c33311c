/*
 * Adapts a list of information items to five kinds of RecyclerView rows. getItemViewType turns
 * each item's showtype string into a number, and onCreateViewHolder inflates the matching layout
 * and IndexHolder inner class. onBindViewHolder then dispatches on the holder's class to a
 * show...ViewData method, which fills text, resizes the image views and loads pictures through
 * PicassoUtil. Image sizes are computed in each constructor call into static fields shared by
 * every instance. The adapter keeps the list reference it is given, so the caller can change that
 * list in place and then call notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.fragment.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class IndexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the presenter fills; items are read by position at bind time.
     */
    private List<InformationBean.DataBean> list;
    private Context context;
    /**
     * When true, the single image row shows its delete icon; otherwise the icon is hidden.
     */
    private boolean indexFlag;
    /**
     * These are static, so every adapter instance shares them and the most recent constructor's
     * context decides their values.
     */
    private static int BIG_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    private static int SMALL_IMG_HEIGHT;
    private static int SMALL_IMG_WIDTH;

    public IndexListAdapter(Context context, List<InformationBean.DataBean> list, boolean indexFlag) {
        this.context = context;
        this.indexFlag = indexFlag;
        this.list = list;
        // Sizes must be ready before any bind, since the show methods copy them into layout
        // params.
        initImgSize();
    }

    @Override
    public int getItemViewType(int position) {
        String type = list.get(position).getShowtype();
        Debug.log("showType", type + "");
        // A null showtype is treated as "00", so the equals calls below cannot throw.
        if (type == null) {
            type = "00";
        }
        // Mapping: "00" gives 4, "04" gives 3, "02" gives 2, "01" gives 0, and any other string
        // gives 1. For example showtype "03" yields 1, which reaches the final else branch of
        // onCreateViewHolder and becomes a NoticeHolder.
        return type.equals("00") ? 4 : type.equals("04") ? 3 : (type.equals("02") ? 2 : (type.equals("01") ? 0 : 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Debug.log("type", viewType + "");
        if (viewType == 4) {// "单图";
            Debug.log("type", "单图");
            viewHolder = new IndexHolder().new SingleImageHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_news_with_img, parent, false));
        } else if (viewType == 3) {//   "店铺";
            Debug.log("type", "店铺");
            viewHolder = new IndexHolder().new ShopHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_shaop_with_img, parent, false));
        } else if (viewType == 2) {//  "大图";
            Debug.log("type", "大图");
            viewHolder = new IndexHolder().new ThreeImageHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_news_with_big_img, parent, false));
        } else if (viewType == 0) {//  "三图";
            viewHolder = new IndexHolder().new BigImageHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_information_three_img, parent, false));
        } else {// "喇叭"
            // Every viewType other than 4, 3, 2 and 0 ends here; getItemViewType only produces 1
            // for this branch.
            viewHolder = new IndexHolder().new NoticeHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_notice, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. Any holder that is none of the
        // first four is cast to NoticeHolder, which matches the else branch of onCreateViewHolder.
        if (holder instanceof IndexHolder.SingleImageHolder) {
            showSingleViewData(((IndexHolder.SingleImageHolder) holder), position);
        } else if (holder instanceof IndexHolder.ThreeImageHolder) {
            showThreeImgViewData(((IndexHolder.ThreeImageHolder) holder), position);
        } else if (holder instanceof IndexHolder.BigImageHolder) {
            showBigImageViewData(((IndexHolder.BigImageHolder) holder), position);
        } else if (holder instanceof IndexHolder.ShopHolder) {
            showShopViewData(((IndexHolder.ShopHolder) holder), position);
        } else {
            showNoticeViewData(((IndexHolder.NoticeHolder) holder), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initImgSize() {
        //先计算出每种item中的ImageView的尺寸
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(context);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(context);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH= SizeUtil.getSmallIonformationImgWidth(context);
    }

    /**
     * Only the single image row calls this. The null check covers a layout without img_del, where
     * findViewById returns null. Visibility is set on both branches because a recycled holder may
     * carry the state of an earlier position.
     */
    private void isShowDelete(ImageView image){
        if (image!=null){
            if (indexFlag){
                image.setVisibility(View.VISIBLE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click only shows a centered toast; the list itself is not changed.
                        ToastUtil.toastCenter(context,"屏蔽");
                    }
                });
            }else {
                image.setVisibility(View.GONE);
            }
        }
    }

    private void showSingleViewData(IndexHolder.SingleImageHolder singleImageHolder, int position) {
        isShowDelete(singleImageHolder.imgDelete);
        //设置图片的尺寸
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) singleImageHolder.imgNewsSmall.getLayoutParams();
        params.width = SMALL_IMG_WIDTH;
        params.height = SMALL_IMG_HEIGHT;
        singleImageHolder.imgNewsSmall.setLayoutParams(params);

        InformationBean.DataBean dataBean = list.get(position);
        singleImageHolder.tvTitle.setText(dataBean.getTitle());//标题
        singleImageHolder.tvShopNameSmall.setText(dataBean.getOname());//店铺名称
        singleImageHolder.tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));//发布时间
        PicassoUtil.showImage(context,dataBean.getPicurl(),singleImageHolder.imgNewsSmall);

    }

    private void showThreeImgViewData(IndexHolder.ThreeImageHolder threeImageHolder, int position) {
        InformationBean.DataBean dataBean = list.get(position);
        threeImageHolder.tvTitle.setText(dataBean.getTitle());
        threeImageHolder.tvPlace.setText(dataBean.getAddress());
        threeImageHolder.tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
        //设置图片的尺寸
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) threeImageHolder.img_one.getLayoutParams();
        params.width = SMALL_IMG_WIDTH;
        params.height = SMALL_IMG_HEIGHT;
        threeImageHolder.img_one.setLayoutParams(params);
        threeImageHolder.img_two.setLayoutParams(params);
        threeImageHolder.img_three.setLayoutParams(params);
        // picurl holds comma-separated URLs. A value "a,b" splits into two entries, so the first
        // two images load and this call leaves the third image view as it was.
        String[] imgs = dataBean.getPicurl().split(",");
        PicassoUtil.showImage(context, imgs[0], threeImageHolder.img_one);
        if (imgs.length > 1) {
            PicassoUtil.showImage(context, imgs[1], threeImageHolder.img_two);
        }
        if (imgs.length > 2) {
            PicassoUtil.showImage(context, imgs[2], threeImageHolder.img_three);
        }

    }

    private void showBigImageViewData(IndexHolder.BigImageHolder bigImageHolder, int position) {
        InformationBean.DataBean dataBean = list.get(position);
        bigImageHolder.tvTittleBig.setText(dataBean.getTitle());
        bigImageHolder.tvTime.setText( TimeUtil.InformationTime(dataBean.getCreatetime()));
        bigImageHolder.tvPlace.setText(dataBean.getAddress());

        //设置图片的尺寸
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bigImageHolder.imgBig.getLayoutParams();
        params.width = BIG_IMG_WIDTH;
        params.height = BIG_IMG_HEIGHT;
        bigImageHolder.imgBig.setLayoutParams(params);
        //加载网络图片
        PicassoUtil.showImage(context, dataBean.getPicurl(), bigImageHolder.imgBig);
    }

    private void showShopViewData(IndexHolder.ShopHolder shopHolder, int position) {
        InformationBean.DataBean dataBean = list.get(position);
        shopHolder.tvShopName.setText(dataBean.getOname());
        // The comment count gets a fixed suffix; for example evacnt 12 shows "12点评".
        shopHolder.tvCommentNum.setText(String.valueOf(dataBean.getEvacnt()) + "点评");
        // The distance gets an "m" suffix; for example juli 350 shows "350m".
        shopHolder.tv_address.setText(dataBean.getJuli() + "m");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shopHolder.imgShop.getLayoutParams();
        // Width is also SMALL_IMG_HEIGHT, which makes the shop image a square as tall as the small
        // news images.
        params.width = SMALL_IMG_HEIGHT;
        params.height = SMALL_IMG_HEIGHT;
        shopHolder.imgShop.setLayoutParams(params);
        PicassoUtil.showImage(context, dataBean.getPicurl(), shopHolder.imgShop);

        // The middle column is given the image's height so the two line up within the row.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) shopHolder.layout_middle.getLayoutParams();
        params1.height = SMALL_IMG_HEIGHT;
        shopHolder.layout_middle.setLayoutParams(params1);


    }

    /**
     * Notice rows carry text only: title, address and formatted time.
     */
    private void showNoticeViewData(IndexHolder.NoticeHolder noticeHolder, int position) {
        InformationBean.DataBean dataBean = list.get(position);
        noticeHolder.tvTitle.setText(dataBean.getTitle());
        noticeHolder.tvPlace.setText(dataBean.getAddress());
        noticeHolder.tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
    }
}
