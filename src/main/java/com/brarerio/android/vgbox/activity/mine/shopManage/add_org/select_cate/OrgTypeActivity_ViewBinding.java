/*
 * Binds OrgTypeActivity's views by id and routes back-button clicks to its onClick. The
 * two-argument constructor does the lookups, and unbind clears every bound field and the click
 * listener, leaving the activity without references into its view tree.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgTypeActivity_ViewBinding implements Unbinder {
    private OrgTypeActivity target;

    /**
     * Holds the back button so unbind can remove the listener it set.
     */
    private View view2131297246;

    @UiThread
    public OrgTypeActivity_ViewBinding(OrgTypeActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgTypeActivity_ViewBinding(final OrgTypeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, naming the field in the message.
        target.org_type = Utils.findRequiredViewAsType(source, R.id.recycler_org_type, "field 'org_type'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        view2131297246 = view;
        // The debouncing listener drops clicks that arrive in quick succession before passing one
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgTypeActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.org_type = null;
        target.mImgBack = null;
        target.mTitle = null;
        target.mTvSave = null;

        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
