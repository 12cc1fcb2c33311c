/*
 * Attaches the fragment's own views on top of the base list fragment's bindings. The constructor
 * calls super first, then looks up each id in the source view and casts it to the field's type.
 * unbind clears these fields and the click listener before handing off to the base. The confirm
 * text view is both a field and the trigger for onViewClicked.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment_ViewBinding;

public class CopyOrgListMainFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CopyOrgListMainFragment target;

    private View view2131301114;

    @UiThread
    public CopyOrgListMainFragment_ViewBinding(final CopyOrgListMainFragment target, View source) {
        super(target, source);
        this.target = target;

        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.tvOrgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure' and method 'onViewClicked'");
        target.tvCopyOrgSure = Utils.castView(view, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure'", TextView.class);
        // Kept so that unbind can detach the click listener from exactly this view.
        view2131301114 = view;
        // DebouncingOnClickListener drops clicks that arrive before the next frame after one it
        // has accepted, so a double tap opens only one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CopyOrgListMainFragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb = null;
        target.rlRefresh = null;
        target.tvOrgSum = null;
        target.recyclerview = null;
        target.srl = null;
        target.tvCopyOrgSure = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;

        // Removing the listener drops the anonymous class, which holds the fragment through the
        // captured final target.
        view2131301114.setOnClickListener(null);
        view2131301114 = null;

        // The base binding clears its own fields last, after this class has released its own.
        super.unbind();
    }
}
