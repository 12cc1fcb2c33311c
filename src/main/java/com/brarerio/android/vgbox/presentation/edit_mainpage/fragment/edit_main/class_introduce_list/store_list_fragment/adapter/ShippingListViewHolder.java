/*
 * Shows one ShippingListBean.ListBean as a store row: a logo, a name, a detail line, a level and a
 * sign line. The constructor wires a long-press on the row's root layout to a callback. bindData
 * fills the views and records the bean, so a later long-press reports the bean last bound along
 * with its position. Empty fields show a shared placeholder text.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

public class ShippingListViewHolder  extends SimpleViewHolder<ShippingListBean.ListBean> {
    private LongClickCallBack mLongClickCallBack;
    /**
     * Starts as an empty bean, so a long-press before the first bindData reports that empty bean.
     */
    private ShippingListBean.ListBean mMapBean = new ShippingListBean.ListBean();
    @BindView(R.id.tv_store_sum)
    TextView mTvStoreSum;
    @BindView(R.id.img_class_logo)
    ImageView mImgClassLogo;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.tv_storeLevel_top)
    TextView mTvStoreLevelTop;
    @BindView(R.id.tv_storeLevel_info)
    TextView mTvStoreLevelInfo;
    @BindView(R.id.tv_storesign_top)
    TextView mTvStoresignTop;
    @BindView(R.id.tv_storesign_info)
    TextView mTvStoresignInfo;
    @BindView(R.id.tv_storeDetail_top)
    TextView mTvStoreDetailTop;
    @BindView(R.id.tv_storeDetail_info)
    TextView mTvStoreDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout mLlMoveico;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;

    public ShippingListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ShippingListBean.ListBean> adapter,LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        mLongClickCallBack = longClickCallBack;
        // mRelAll is used right after super(...), so it must already be bound by then. The
        // callback is invoked directly, with no null check.
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The bean and position are read when the press happens, not when the listener is
                // made, so they follow rebinding.
                mLongClickCallBack.longClick(mMapBean,getAdapterPosition(),ShippingListViewHolder.this);
                // Returning false leaves the long click unconsumed for Android's event handling.
                return false;
            }
        });
    }

    @Override
    protected void bindData(ShippingListBean.ListBean bean) {
        super.bindData(bean);
        // Recorded for the long-press listener.
        mMapBean = bean;
        // Both branches hide tv_store_sum, so it stays hidden at every position.
        if(getAdapterPosition() == 0){
            mTvStoreSum.setVisibility(View.GONE);

        }else{
            mTvStoreSum.setVisibility(View.GONE);
        }

        // The logo is center-cropped; if logourl fails to load, pre_default_image is shown
        // instead.
        Glide.with(getContext()).load(bean.logourl).error(R.mipmap.pre_default_image).centerCrop().into(mImgClassLogo);

        if(TextUtils.isEmpty(bean.name)){
            mTvStoreName.setText("暂无");
        }else{
            mTvStoreName.setText(bean.name);
        }

        // The detail text is intro when present; otherwise it is the first entry of picviddesc,
        // read as a JSON string array.
        if(TextUtils.isEmpty(bean.intro)){
            String[] picVids = null;
            String picviddesc = bean.picviddesc;
            // Only text wrapped in brackets reaches Gson. For example, ["a","b"] parses to two
            // entries and shows "a", while plain text skips parsing.
            if (!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
                // Malformed JSON is swallowed, so picVids stays null and the placeholder is shown.
                try{
                    picVids = new Gson().fromJson(picviddesc, String[].class);
                }catch (JsonSyntaxException e){

                }
            }
            // An empty array or an empty first entry also falls back to the placeholder.
            if(picVids != null && picVids.length >= 1 && !TextUtils.isEmpty(picVids[0])){
                mTvStoreDetailInfo.setText(picVids[0]);
            }else{
                mTvStoreDetailInfo.setText("暂无");
            }
        }else{
            mTvStoreDetailInfo.setText(bean.intro);
        }

        if(TextUtils.isEmpty(bean.productstandard)){
            mTvStoreLevelInfo.setText("暂无");
        }else{
            mTvStoreLevelInfo.setText(bean.productstandard);
        }


        if(TextUtils.isEmpty(bean.applytargets)){
            mTvStoresignInfo.setText("暂无");
        }else{
            mTvStoresignInfo.setText(bean.applytargets);
        }
    }
    /**
     * The receiver gets the bound bean, the holder's adapter position, which may be
     * RecyclerView.NO_POSITION, and the holder itself.
     */
    public interface LongClickCallBack{
        void longClick(ShippingListBean.ListBean mapBean,int position,ShippingListViewHolder shippingListViewHolder);
    }
}
