/*
 * Looks up CopyOrgInfoFragment's view fields by id after the base list bindings, and sends clicks
 * on the confirm button to onViewClick through a debouncing listener. The confirm view is kept so
 * that unbind can detach that listener. Unbind clears this class's fields and listener before
 * delegating to the base unbind, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment_ViewBinding;

public class CopyOrgInfoFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CopyOrgInfoFragment target;
    private View view2131301114;

    @UiThread
    public CopyOrgInfoFragment_ViewBinding(final CopyOrgInfoFragment target, View source) {
        // The base bindings run first, so the inherited list views are set before these.
        super(target, source);

        this.target = target;

        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.tvOrgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The view is looked up once as a plain view, so the same reference serves both the typed
        // field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure' and method 'onViewClick'");
        target.tvCopyOrgSure = Utils.castView(view, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure'", TextView.class);
        view2131301114 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CopyOrgInfoFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.tvOrgSum = null;
        target.srl = null;
        target.tvCopyOrgSure = null;
        target.llNoData = null;

        // Detaching the listener removes its reference to the fragment.
        view2131301114.setOnClickListener(null);
        view2131301114 = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
