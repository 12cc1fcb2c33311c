/*
 * Binds EditOptionsActivity's views. The constructor looks up each view by id under source,
 * assigns it to the activity's field, and sends clicks on both top-bar buttons to onViewClicked;
 * unbind undoes all of this once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditOptionsActivity_ViewBinding implements Unbinder {
    private EditOptionsActivity target;
    
    private View viewBtnTopBarRight;
    
    private View viewBtnTopBarLeft;
    
    @UiThread
    public EditOptionsActivity_ViewBinding(EditOptionsActivity target) {
        // Uses the window's decor view as the source, so the lookup covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public EditOptionsActivity_ViewBinding(final EditOptionsActivity target, View source) {
        this.target = target;
        
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
        // The required lookups throw if the id is missing, and the error message names the field
        // or method involved.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
        target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
        viewBtnTopBarRight = view;
        // DebouncingOnClickListener drops repeat clicks that arrive close together, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The left button has no field, only the click handler, so just the view reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
        viewBtnTopBarLeft = view;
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
        EditOptionsActivity target = this.target;
        // A second call throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTvTitle = null;
        target.mBtnTopBarRight = null;
        target.mRoot = null;
        target.mRecyclerView = null;
        
        // Removing the listeners means the views no longer hold a reference to the activity
        // through the click callbacks.
        viewBtnTopBarRight.setOnClickListener(null);
        viewBtnTopBarRight = null;
        viewBtnTopBarLeft.setOnClickListener(null);
        viewBtnTopBarLeft = null;
    }
}
