/*
 * Connects the more icon in the shared detail layout to TeaReviewSingleDetailActivity.onClick
 * through a debounced listener, after the base binding has set up the shared views. unbind
 * detaches that listener and drops the target before the base class unbinds.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review.single_detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity_ViewBinding;

public class TeaReviewSingleDetailActivity_ViewBinding extends BaseInfoDetailActivity_ViewBinding {
    private TeaReviewSingleDetailActivity target;

    private View moreView;

    @UiThread
    public TeaReviewSingleDetailActivity_ViewBinding(TeaReviewSingleDetailActivity target) {
        // The window's decor view serves as the root for looking up views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeaReviewSingleDetailActivity_ViewBinding(final TeaReviewSingleDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks iv_info_detail_more, so getLayoutId must
        // supply a layout that contains it.
        view = Utils.findRequiredView(source, R.id.iv_info_detail_more, "method 'onClick'");
        moreView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        moreView.setOnClickListener(null);
        moreView = null;

        super.unbind();
    }
}
