/*
 * Connects CollectOrgFragment's two @BindView fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.brarerio.android.vgbox.fragment.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class CollectOrgFragment_ViewBinding implements Unbinder {
    private CollectOrgFragment target;

    @UiThread
    public CollectOrgFragment_ViewBinding(CollectOrgFragment target, View source) {
        this.target = target;
      target.mRvCollectOrg = Utils.findRequiredViewAsType(source, R.id.rv_collect_org, "field 'mRvCollectOrg'", MyXRecycler.class);
      target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
      }
    
    /**
     * The target reference is dropped first, so a second unbind throws instead of running again.
     * Afterwards both fragment fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollectOrgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
          target.mRvCollectOrg = null;
  target.mLlNoContent = null;
}
    }
