/*
 * Wires ClassSearchActivity's fields to views in its layout and routes taps on the search text,
 * left image and back image to the activity's onClick. The constructor looks up each view by ID,
 * casts it to the field's type and stores it. The three clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind clears every field on the activity and may run
 * only once per binding.
 */
package com.brarerio.android.vgbox.activity.manage.class_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassSearchActivity_ViewBinding implements Unbinder {
  private ClassSearchActivity target;

  private View viewTvSearch;
  private View viewImgLeft;
  private View viewImgBack;

  @UiThread
  public ClassSearchActivity_ViewBinding(ClassSearchActivity target) {
    // With no explicit root, views are searched in the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSearchActivity_ViewBinding(final ClassSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this text, when the ID is absent from
    // source; castView fails the same way if the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onClick'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step. Each one is required, so a
    // missing ID makes the bind fail.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mImgDelRight = Utils.findRequiredViewAsType(source, R.id.img_del_right, "field 'mImgDelRight'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listview, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlTitleResult = Utils.findRequiredViewAsType(source, R.id.ll_title_result, "field 'mLlTitleResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mImgLeft = null;
    target.mEtSearch = null;
    target.mImgDelRight = null;
    target.mSearch = null;
    target.smartRefreshLayout = null;
    target.mEmptyView = null;
    target.mFlContainer = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvResult = null;
    target.mRlTitle = null;
    target.mLlTitleResult = null;
    target.mImgBack = null;
    target.mRv = null;

    // Each listener captured the activity, so removing the listeners stops the views from holding
    // on to it after unbind.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
