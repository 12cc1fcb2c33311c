/*
 * Connects OrgCreditListActivity's annotated fields to views in its layout and routes taps on the
 * back image to onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view. Both constructors must run on the UI thread after the
 * content view is set, because every lookup is required and fails if its id is absent. unbind may
 * be called only once.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class OrgCreditListActivity_ViewBinding implements Unbinder {
    private OrgCreditListActivity target;

    /**
     * Held so that unbind can still detach the click listener after the target's imgBack field has
     * been set to null.
     */
    private View viewImgBack;

    @UiThread
    public OrgCreditListActivity_ViewBinding(OrgCreditListActivity target) {
        // The decor view is the root of the whole window, so every view set through setContentView
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgCreditListActivity_ViewBinding(final OrgCreditListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing, naming both the
        // field and the click method that depend on that view.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap on the back
        // image leads to a single finish call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoLoadDataListView.class);
        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCreditListActivity target = this.target;
        // A second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;


        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.tvHint = null;
        target.listView = null;
        target.mLlNoContent = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
