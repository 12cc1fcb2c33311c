/*
 * Connects DeleteProductStockActivity's annotated fields and its click handler to the views of its
 * layout, and later undoes that connection. The constructor finds each id under the source view,
 * casts the view into the activity's field and attaches a debouncing listener that forwards clicks
 * to onViewClicked. The two clickable views are kept in fields so that unbind can remove their
 * listeners after it has nulled the activity's fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail.product_stock_out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DeleteProductStockActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DeleteProductStockActivity target;

    private View leftImageView;
    private View tvSaveView;

    @UiThread
    public DeleteProductStockActivity_ViewBinding(DeleteProductStockActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteProductStockActivity_ViewBinding(final DeleteProductStockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
        target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
        leftImageView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no click handler, so it is looked up and cast in one step and no reference
        // to it is kept here.
        target.titleStudentName = Utils.findRequiredViewAsType(source, R.id.title_student_name, "field 'titleStudentName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteProductStockActivity target = this.target;
        // A second call fails here because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftImage = null;
        target.titleStudentName = null;
        target.tvSave = null;

        // Clearing the listeners removes the anonymous listeners' hold on the activity, which the
        // views would otherwise keep.
        leftImageView.setOnClickListener(null);
        leftImageView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
