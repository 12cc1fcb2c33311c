/*
 * Connects a TeacherClassManageActivity to its layout. The constructor finds each required view by
 * id and writes it into the activity's field. The back, add, search and sort images also get a
 * click listener that forwards the tapped view to the activity's single onClick. The list,
 * empty-state image and text, title and refresh layout are bound without listeners. This object
 * keeps the four clickable views so that unbind can strip their listeners after nulling the
 * activity's fields. unbind must not be called twice.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeacherClassManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, so the next call throws.
   */
  private TeacherClassManageActivity target;

  private View viewImgBack;

  private View viewImgAdd;

  private View viewImgSearch;

  private View viewImgSort;

  @UiThread
  public TeacherClassManageActivity_ViewBinding(TeacherClassManageActivity target) {
    // Uses the decor view as the search root, so this overload only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassManageActivity_ViewBinding(final TeacherClassManageActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an IllegalStateException naming imgBack and onClick if the layout has
    // no img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Repeated taps within one frame are dropped, so one physical click reaches onClick once. All
    // four image listeners call the same method, which tells them apart through the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sort, "field 'imgSort' and method 'onClick'");
    target.imgSort = Utils.castView(view, R.id.img_sort, "field 'imgSort'", ImageView.class);
    viewImgSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is listview, but the field is rv. findRequiredViewAsType also checks the type,
    // so a view here that is not a RecyclerView throws rather than being stored.
    target.rv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'rv'", RecyclerView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fails at bind time if smart_refresh_layout is missing or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassManageActivity target = this.target;
    // Guards against double unbinding. The check reads a local copy because the field is cleared
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgAdd = null;
    target.imgSearch = null;
    target.imgSort = null;
    target.rv = null;
    target.imgNoContent = null;
    target.tvNoContent = null;
    target.title = null;
    target.refreshLayout = null;

    // Only the four views that received listeners are kept here, so only those are detached.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewImgSort.setOnClickListener(null);
    viewImgSort = null;
  }
}
