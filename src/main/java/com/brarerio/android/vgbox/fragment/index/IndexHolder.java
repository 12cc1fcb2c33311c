/*
 * Groups the five RecyclerView view holders used by IndexListAdapter, one per row layout: big
 * image, notice, three image, shop and single image. Each constructor looks up every child view by
 * id once, so binding only has to set text, sizes and images. The holders are non-static inner
 * classes, so an IndexHolder instance must exist to create one; that is why the adapter writes new
 * IndexHolder().new SingleImageHolder(...). Ids such as tv_title, tv_time, body and img_del are
 * looked up by several holders, so those names recur across the row layouts.
 */
package com.brarerio.android.vgbox.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class IndexHolder {

    /**
     * The adapter creates this holder for view type 0, which is showtype "01", inflating
     * list_item_information_three_img. It binds title, time, address and one image sized to the
     * big image dimensions.
     */
    public class BigImageHolder extends RecyclerView.ViewHolder {
        public TextView tvTittleBig;
        public ImageView imgBig;
        public TextView tvTime;
        public TextView tvPlace;//地点

        //资讯大图数据数据类
        public BigImageHolder(View itemView) {
            super(itemView);
            tvTittleBig = (TextView) itemView.findViewById(R.id.tv_title);
            imgBig = (ImageView) itemView.findViewById(R.id.img_big);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            // ll_body and imgDelete are declared below the constructor. That is legal because
            // fields without initializers are not reset after the constructor runs, so the values
            // assigned here stay.
            ll_body = (LinearLayout) itemView.findViewById(R.id.body);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_del);
        }

        public ImageView imgDelete;
        public LinearLayout ll_body;
    }

    /**
     * Text-only row created for every showtype not matched by another row type; apart from the
     * delete icon it holds no image view.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPlace;
        public TextView tvTime;
        public ImageView imgDelete;
        public LinearLayout ll_body;

        public NoticeHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ll_body= (LinearLayout) itemView.findViewById(R.id.body);
            imgDelete= (ImageView) itemView.findViewById(R.id.img_del);
        }

    }

    /**
     * Created for view type 2 (showtype "02"). The adapter gives all three images the same small
     * size and loads only as many as the comma-separated URL string provides.
     */
    public class ThreeImageHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPlace;
        public TextView tvTime;

        public ImageView img_one;
        public ImageView img_two;
        public ImageView img_three;
        public LinearLayout ll_body;
        public ImageView imgDelete;

        public ThreeImageHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            img_one = (ImageView) itemView.findViewById(R.id.img_one);
            img_two = (ImageView) itemView.findViewById(R.id.img_two);
            img_three = (ImageView) itemView.findViewById(R.id.img_three);
            ll_body= (LinearLayout) itemView.findViewById(R.id.body);
            imgDelete= (ImageView) itemView.findViewById(R.id.img_del);

        }
    }

    /**
     * Created for view type 3 (showtype "04"). imgShop uses the same img_diagram id as the single
     * image row, and layout_middle is looked up under ll_right.
     */
    public class ShopHolder extends RecyclerView.ViewHolder {
        public ImageView imgShop;
        public TextView tvShopName;
        public TextView tvClassmate;
        public ImageView imgComment;
        public TextView tvCommentNum;
        public TextView tv_address;
        public TextView tvClassifyBig;
        public TextView tvLine;
        public TextView tvClassifySmall;
        public LinearLayout layout_middle;
        public LinearLayout ll_body;
        public ImageView imgDelete;


        //店铺类的数据类
        public ShopHolder(View itemView) {
            super(itemView);
            imgShop = (ImageView) itemView.findViewById(R.id.img_diagram);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvClassmate = (TextView) itemView.findViewById(R.id.tv_classmate);
            imgComment = (ImageView) itemView.findViewById(R.id.img_comment);
            tvCommentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);

            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tvClassifyBig = (TextView) itemView.findViewById(R.id.tv_classify_big);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tvClassifySmall = (TextView) itemView.findViewById(R.id.tv_classify_small);
            layout_middle = (LinearLayout) itemView.findViewById(R.id.ll_right);
            ll_body= (LinearLayout) itemView.findViewById(R.id.body);
            imgDelete= (ImageView) itemView.findViewById(R.id.img_del);

        }
    }

    /**
     * Created for view type 4, which covers showtype "00" and a null showtype. It is the only row
     * whose delete icon the adapter shows or hides from its index flag.
     */
    public class SingleImageHolder extends RecyclerView.ViewHolder {
        public ImageView imgNewsSmall;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvShopNameSmall;
        public LinearLayout ll_body;
        public ImageView imgDelete;

        //单图数据数据类
        public SingleImageHolder(View itemView) {
            super(itemView);
            imgNewsSmall = (ImageView) itemView.findViewById(R.id.img_diagram);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvShopNameSmall = (TextView) itemView.findViewById(R.id.tv_shop_name);
            ll_body = (LinearLayout) itemView.findViewById(R.id.body);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_del);
        }
    }
}
