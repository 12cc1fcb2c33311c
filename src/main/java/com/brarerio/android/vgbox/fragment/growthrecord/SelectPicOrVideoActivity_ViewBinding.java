/*
 * Binds SelectPicOrVideoActivity's ButterKnife-annotated fields to views found under a root view
 * and routes finish-icon clicks to target.onClick. unbind clears those fields and the click
 * listener. It may run only once per binding.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectPicOrVideoActivity_ViewBinding implements Unbinder {
    private SelectPicOrVideoActivity target;

    private View view2131297751;

    @UiThread
    public SelectPicOrVideoActivity_ViewBinding(SelectPicOrVideoActivity target) {
        // With only the activity given, its window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPicOrVideoActivity_ViewBinding(final SelectPicOrVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the message names both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPicOrVideoActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mListview = null;

        // Removing the listener and dropping the stored view leaves the binding holding no views.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;

    }
}
