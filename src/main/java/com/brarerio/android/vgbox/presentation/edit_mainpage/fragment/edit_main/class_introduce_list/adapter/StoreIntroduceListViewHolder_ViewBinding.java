/*
 * Connects each view field of StoreIntroduceListViewHolder to its view in the product row layout,
 * and clears those fields again. The constructor looks up every id in the given source view and
 * assigns the result to the target. unbind nulls the same fields and drops the target. A second
 * unbind call throws.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StoreIntroduceListViewHolder_ViewBinding implements Unbinder{
    /**
     * Non-null while the binding is live. Null means unbind has already run.
     */
    private StoreIntroduceListViewHolder target;

    @UiThread
    public StoreIntroduceListViewHolder_ViewBinding(StoreIntroduceListViewHolder target, View source) {
        this.target = target;

        target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mTvStoreLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_top, "field 'mTvStoreLevelTop'", TextView.class);
        target.mTvStoreLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_info, "field 'mTvStoreLevelInfo'", TextView.class);
        target.mTvStoresignTop = Utils.findRequiredViewAsType(source, R.id.tv_storesign_top, "field 'mTvStoresignTop'", TextView.class);
        target.mTvStoresignInfo = Utils.findRequiredViewAsType(source, R.id.tv_storesign_info, "field 'mTvStoresignInfo'", TextView.class);
        target.mTvStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_top, "field 'mTvStoreDetailTop'", TextView.class);
        target.mTvStoreDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_info, "field 'mTvStoreDetailInfo'", TextView.class);
        target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
        // A plain View is enough here, so no type cast is requested.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
        target.mTvStoreSum = Utils.findRequiredViewAsType(source, R.id.tv_store_sum, "field 'mTvStoreSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreIntroduceListViewHolder target = this.target;
        // Rejects a repeated unbind rather than silently doing nothing.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call hits the null check above.
        this.target = null;

        target.mImgClassLogo = null;
        target.mTvStoreName = null;
        target.mImgDelete = null;
        target.mTvStoreLevelTop = null;
        target.mTvStoreLevelInfo = null;
        target.mTvStoresignTop = null;
        target.mTvStoresignInfo = null;
        target.mTvStoreDetailTop = null;
        target.mTvStoreDetailInfo = null;
        target.mLlMoveico = null;
        target.mViewBottom = null;
        target.mRelAll = null;
        target.mTvStoreSum = null;
    }
}
