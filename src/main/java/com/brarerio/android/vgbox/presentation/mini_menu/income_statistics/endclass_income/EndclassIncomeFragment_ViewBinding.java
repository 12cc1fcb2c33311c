/*
 * Connects the income list fragment's view fields to the views in its inflated layout and clears
 * them again on unbind. The fragment's onCreateView creates this binder with the root view it
 * inflated. There are no click bindings, so unbind only nulls fields. Clearing mRefreshLayout is
 * what the fragment's isViewFinished relies on to ignore late callbacks, and a second unbind
 * throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class EndclassIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is nulled by unbind so that a second release can be detected.
     */
    private EndclassIncomeFragment target;

    @UiThread
    public EndclassIncomeFragment_ViewBinding(EndclassIncomeFragment target, View source) {
        this.target = target;

        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtSearch'", EditText.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndclassIncomeFragment target = this.target;
        // Releasing twice throws. The fragment calls unbind once per view, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null until the next onCreateView binds a fresh
        // view.
        target.mRlSearch = null;
        target.mEtSearch = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mPb = null;
        target.mLlRefresh = null;
        target.mImgNoContent = null;
        target.mEmptyView = null;
    }
}
