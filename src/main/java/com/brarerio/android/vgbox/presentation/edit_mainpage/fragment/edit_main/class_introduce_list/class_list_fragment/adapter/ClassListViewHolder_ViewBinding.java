/*
 * Connects ClassListViewHolder's @BindView fields to the views in a row layout and later releases
 * them. The constructor looks up each id under the given root and writes the view into the
 * matching holder field. unbind clears the same fields and may run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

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

public class ClassListViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check there uses this to reject a second call.
     */
    private ClassListViewHolder target;

    @UiThread
    public ClassListViewHolder_ViewBinding(ClassListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the stated type. The quoted text names the field in that message.
        target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
        target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mTvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'mTvClassLevelTop'", TextView.class);
        target.mTvClassLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_info, "field 'mTvClassLevelInfo'", TextView.class);
        target.mTvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'mTvClassLongTop'", TextView.class);
        target.mTvClassLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLong_info, "field 'mTvClassLongInfo'", TextView.class);
        target.mTvClassDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_top, "field 'mTvClassDetailTop'", TextView.class);
        target.mTvClassDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_info, "field 'mTvClassDetailInfo'", TextView.class);
        target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
        // mViewBottom is a plain View, so no type cast is needed.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // writing into a released holder.
        this.target = null;

        // Dropping these references lets the row's views be collected once nothing else holds
        // them.
        target.mTvClassSum = null;
        target.mImgClassLogo = null;
        target.mTvClassName = null;
        target.mImgDelete = null;
        target.mTvClassLevelTop = null;
        target.mTvClassLevelInfo = null;
        target.mTvClassLongTop = null;
        target.mTvClassLongInfo = null;
        target.mTvClassDetailTop = null;
        target.mTvClassDetailInfo = null;
        target.mLlMoveico = null;
        target.mViewBottom = null;
        target.mRelAll = null;
    }
}
