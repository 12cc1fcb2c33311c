/*
 * Connects each view field of ClassIntroduceListViewHolder to its view in the row layout, and
 * clears those fields again. The constructor looks up every id in the given source view and
 * assigns the result to the target's fields. unbind then nulls the same fields and forgets the
 * target. It may run only once per binding; a second call throws.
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

public class ClassIntroduceListViewHolder_ViewBinding implements Unbinder{
    /**
     * Holds the bound holder until unbind runs. Null here marks the binding as already cleared.
     */
    private ClassIntroduceListViewHolder target;

    @UiThread
    public ClassIntroduceListViewHolder_ViewBinding(ClassIntroduceListViewHolder target, View source) {
        this.target = target;

        target.imgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'imgClassLogo'", ImageView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.tvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'tvClassLevelTop'", TextView.class);
        target.tvClassLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_info, "field 'tvClassLevelInfo'", TextView.class);
        target.tvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'tvClassLongTop'", TextView.class);
        target.tvClassLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLong_info, "field 'tvClassLongInfo'", TextView.class);
        target.tvClassDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_top, "field 'tvClassDetailTop'", TextView.class);
        target.tvClassDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_info, "field 'tvClassDetailInfo'", TextView.class);
        target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
        // A plain View is wanted here, so the lookup uses findRequiredView and skips the type
        // cast.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
        target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassIntroduceListViewHolder target = this.target;
        // Guards against a second call: once the target has been released, calling unbind again is
        // an error.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a later call fails fast at the null check
        // above.
        this.target = null;

        target.imgClassLogo = null;
        target.tvClassName = null;
        target.imgDelete = null;
        target.tvClassLevelTop = null;
        target.tvClassLevelInfo = null;
        target.tvClassLongTop = null;
        target.tvClassLongInfo = null;
        target.tvClassDetailTop = null;
        target.tvClassDetailInfo = null;
        target.llMoveico = null;
        target.viewBottom = null;
        target.relAll = null;
        target.mTvClassSum = null;
    }
}
