/*
 * Butter Knife binding for the editable student row holder. The constructor finds five views by
 * resource id in the inflated item layout and assigns them to the holder before the holder's own
 * constructor uses them. unbind releases the same five fields. The two steps pair one to one, and
 * a repeated unbind is rejected with an exception.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CostumAddStuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CostumAddStuAdapter.ViewHolder target;

    @UiThread
    public CostumAddStuAdapter$ViewHolder_ViewBinding(CostumAddStuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
        target.mEtTagContent = Utils.findRequiredViewAsType(source, R.id.et_tag_content, "field 'mEtTagContent'", EditText.class);
        target.mImgAddOrRemove = Utils.findRequiredViewAsType(source, R.id.img_add_or_remove, "field 'mImgAddOrRemove'", ImageView.class);
        target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
        // The divider is bound as a plain View, so no type check is made for it.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CostumAddStuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at once.
        this.target = null;

        target.mIvSelect = null;
        target.mEtTagContent = null;
        target.mImgAddOrRemove = null;
        target.mFlCk = null;
        target.mVDivider = null;
    }
}
