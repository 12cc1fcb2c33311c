/*
 * Binds the fragment's llRefresh field to the ll_refresh view on top of the base list bindings,
 * and clears it again on unbind, which may run only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment_ViewBinding;

public class OrgUpdateRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private OrgUpdateRecordFragment target;

    @UiThread
    public OrgUpdateRecordFragment_ViewBinding(OrgUpdateRecordFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no LinearLayout with id ll_refresh, so the fragment layout must
        // provide one.
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrgUpdateRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRefresh = null;

        // The base bindings are cleared after this class's own field.
        super.unbind();
    }
}
