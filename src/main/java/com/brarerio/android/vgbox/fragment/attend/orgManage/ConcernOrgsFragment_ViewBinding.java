/*
 * Connects the fragment's annotated fields to views in the inflated layout, looking each one up by
 * id and checking its type. The tv_add_concern view also gets a debouncing click listener that
 * calls onViewClicked. unbind reverses this: it nulls every field, detaches that listener, and
 * throws if called a second time.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class ConcernOrgsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private ConcernOrgsFragment target;

    /**
     * Kept so unbind can detach the click listener after target's own field has been nulled.
     */
    private View tvAddConcernView;

    @UiThread
    public ConcernOrgsFragment_ViewBinding(final ConcernOrgsFragment target, View source) {
        this.target = target;

        View view;
        target.rlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'rlPb'", RelativeLayout.class);
        target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
        target.tvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
        // Looked up as a plain View first so that the same reference serves both the cast field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_concern, "field 'tvAddConcern' and method 'onViewClicked'");
        target.tvAddConcern = Utils.castView(view, R.id.tv_add_concern, "field 'tvAddConcern'", TextView.class);
        tvAddConcernView = view;
        // The debouncing listener drops clicks that follow one another too quickly before passing
        // them to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.rlConcernCount = Utils.findRequiredViewAsType(source, R.id.rl_concern_count, "field 'rlConcernCount'", RelativeLayout.class);
        target.lvConcern = Utils.findRequiredViewAsType(source, R.id.listview_concern, "field 'lvConcern'", AutoLoadDataListView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        target.tvFansCountNew = Utils.findRequiredViewAsType(source, R.id.tv_fans_count_new, "field 'tvFansCountNew'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.rlFansCount = Utils.findRequiredViewAsType(source, R.id.rl_fans_count, "field 'rlFansCount'", RelativeLayout.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
        target.llHint3 = Utils.findRequiredViewAsType(source, R.id.ll_hint_3, "field 'llHint3'", LinearLayout.class);
        target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        // Bound without a cast, because the field is declared as a plain View.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConcernOrgsFragment target = this.target;
        // target is nulled before the fields, so a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPb = null;
        target.tvConcern = null;
        target.tvConcernCount = null;
        target.tvAddConcern = null;
        target.rlConcernCount = null;
        target.lvConcern = null;
        target.tvHint1 = null;
        target.tvFans = null;
        target.tvFansCount = null;
        target.tvFansCountNew = null;
        target.imgArrow = null;
        target.rlFansCount = null;
        target.tvHint2 = null;
        target.llHint3 = null;
        target.imgNoContent = null;
        target.tvNoContent = null;
        target.vDivider = null;

        // Detaching the listener stops a later click from calling into the fragment after unbind.
        tvAddConcernView.setOnClickListener(null);
        tvAddConcernView = null;
    }
}
