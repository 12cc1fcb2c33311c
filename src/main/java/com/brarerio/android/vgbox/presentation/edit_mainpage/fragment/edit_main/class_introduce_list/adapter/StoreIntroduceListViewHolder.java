/*
 * Shows one product row in a RecyclerView list and reports taps on the delete icon and
 * long-presses on the row to callbacks given by the adapter. The constructor installs the
 * listeners once. bindItem runs on each reuse and fills in the logo, name, introduction, product
 * standard and applicable targets. Both listeners pass along the most recently bound bean and the
 * row's position at the moment of the touch. Empty or null text fields show the placeholder 暂无.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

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
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;

public class StoreIntroduceListViewHolder extends SimpleViewHolder<CourseListBean.MapBean> {

    /**
     * Initialised to an empty bean so that a touch before the first bind never passes null.
     */
    private CourseListBean.MapBean mMapBean = new CourseListBean.MapBean();

    private DelClickCallBack callBack;

    public interface DelClickCallBack {
        void delClick(CourseListBean.MapBean listBean, int adapterPosition);
    }

    private LongClickCallBack longClickCallBack;

    public interface LongClickCallBack {
        void longClick(CourseListBean.MapBean listBean, int adapterPosition, StoreIntroduceListViewHolder holder);
    }

    /**
     * Despite the name, this holds the product total taken from the adapter's nowStoreSum.
     */
    private int nowClassSum;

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
    @BindView(R.id.tv_store_sum)
    TextView mTvStoreSum;

    public StoreIntroduceListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseListBean.MapBean> adapter,
                                        DelClickCallBack delClickCallBack, LongClickCallBack longClickCallBack, int nowClassSum) {
        // The views must already be bound when the super constructor returns, because mImgDelete
        // and mRelAll are dereferenced right after it.
        super(itemView, adapter);
        this.nowClassSum = nowClassSum;
        this.callBack = delClickCallBack;
        this.longClickCallBack = longClickCallBack;
        // Uses the callBack field. A null callback only surfaces when the icon is tapped, as a
        // NullPointerException.
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.delClick(mMapBean,getAdapterPosition());
            }
        });
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Resolves to the constructor parameter, which holds the same object as the field.
                // The position can be NO_POSITION (-1) while a removal is pending layout.
                longClickCallBack.longClick(mMapBean,getAdapterPosition(),StoreIntroduceListViewHolder.this);
                // Returning false leaves the long press unconsumed, so normal click handling can
                // still follow it.
                return false;
            }
        });
    }

    /**
     * Stores the new bean first, so the constructor's listeners act on this item from now on.
     */
    @Override
    protected void bindItem(CourseListBean.MapBean mapBean) {
        super.bindItem(mapBean);
        this.mMapBean = mapBean;

        //设置item上方的商品总数
        if (getAdapterPosition() == 0) {
            mTvStoreSum.setVisibility(View.GONE);
            // Only position 0 receives the count text. For example, nowClassSum 7 gives "商品·7".
            mTvStoreSum.setText("商品·" + nowClassSum);
        } else {
            mTvStoreSum.setVisibility(View.GONE);
        }

        //设置商品图标
        Glide.with(getContext()).load(mapBean.logourl).error(R.mipmap.pre_default_image).centerCrop()
                .into(mImgClassLogo);
        //设置名字
        if (TextUtils.isEmpty(mapBean.name)) {
            // Null and empty names both show the placeholder, because TextUtils.isEmpty treats
            // them alike.
            mTvStoreName.setText("暂无");
        } else {
            mTvStoreName.setText(mapBean.name);
        }

        //设置商品介绍
        //介绍为空时取picviddesc中的第一段描述
        if (TextUtils.isEmpty(mapBean.intro)) {

            // Runs only when intro is empty, and takes the first element of picviddesc, which is
            // read as a JSON string array.
            String [] splits = null;
            String picviddesc = mapBean.picviddesc;
            // Text that is not wrapped in [ and ] is never parsed. For example, "abc" goes
            // straight to the placeholder.
            if(!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
                try {
                    splits = new Gson().fromJson(picviddesc,String[].class);
                }catch (JsonSyntaxException e){
                    // Malformed JSON is treated as having no description.
                    splits = null;
                }
            }
            // ["x","y"] shows "x". [] and [null] both show the placeholder.
            if (splits == null || splits.length < 1 || TextUtils.isEmpty(splits[0])) {
                mTvStoreDetailInfo.setText("暂无");
            } else {
                mTvStoreDetailInfo.setText(splits[0]);
            }

        } else {
            mTvStoreDetailInfo.setText(mapBean.intro);
        }

        //设置商品标准
        if (TextUtils.isEmpty(mapBean.productstandard)) {
            // The product standard and the applicable targets follow the same empty-to-placeholder
            // rule.
            mTvStoreLevelInfo.setText("暂无");
        } else {
            mTvStoreLevelInfo.setText(mapBean.productstandard);
        }

        //设置适用对象
        if (TextUtils.isEmpty(mapBean.applytargets)) {
            mTvStoresignInfo.setText("暂无");
        } else {
            mTvStoresignInfo.setText(mapBean.applytargets);
        }
    }
}
