/*
 * Binds SelectCuurseActivity's view fields from a root view and sends clicks on the create, back
 * and save views to target.onViewClicked. It keeps those three views so unbind can remove their
 * listeners. The one-argument constructor uses the activity window's decor view as the root.
 * unbind nulls every field it set and may run only once.
 */
package com.brarerio.android.vgbox.activity.course;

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

public class SelectCuurseActivity_ViewBinding implements Unbinder {
    private SelectCuurseActivity target;

    /**
     * Kept only so unbind can detach the click listeners it installed on these views.
     */
    private View view2131301213;
    private View view2131297246;
    private View view2131302570;

    @UiThread
    public SelectCuurseActivity_ViewBinding(SelectCuurseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCuurseActivity_ViewBinding(final SelectCuurseActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing from the layout or the view has the
        // wrong type, naming the quoted field in the message.
        target.lvSelectCuures = Utils.findRequiredViewAsType(source, R.id.lv_select_cuures, "field 'lvSelectCuures'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_creat_cuurse, "field 'tvCreatCuurse' and method 'onViewClicked'");
        target.tvCreatCuurse = Utils.castView(view, R.id.tv_creat_cuurse, "field 'tvCreatCuurse'", TextView.class);
        view2131301213 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view,
        // so onViewClicked tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBak' and method 'onViewClicked'");
        target.imageBak = Utils.castView(view, R.id.img_back, "field 'imageBak'", ImageView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131302570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCuurseActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSelectCuures = null;
        target.tvCreatCuurse = null;
        target.imageBak = null;
        target.title = null;
        target.tvSave = null;
        target.tvSelectNum = null;

        // Clearing the listeners drops the anonymous listeners, which hold the activity through
        // target.
        view2131301213.setOnClickListener(null);
        view2131301213 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
    }
}
