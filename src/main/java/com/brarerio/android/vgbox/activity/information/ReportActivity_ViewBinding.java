/*
 * Binds ReportActivity's back image, title, save label, grid, content input and commit label into
 * the activity's fields. Debounced clicks from the back image and the commit label go to the
 * shared onViewClicked. Those two clickable views are also stored privately so unbind can detach
 * their listeners after nulling the six fields. unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Both listener owners are kept here so unbind can reach them after the activity fields are
     * cleared.
     */
    private View viewImgBack;
    private View viewTvCommit;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // Both listeners call onViewClicked, which must tell back from commit by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Required lookup with a GridView cast, which throws if the id is missing or the view has
        // another type.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // Throws if called twice, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.gridview = null;
        target.etContent = null;
        target.tvCommit = null;

        // The listeners captured the activity, so they are removed before the view references are
        // dropped.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
