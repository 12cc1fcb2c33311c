/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the three
 * upload rows to onViewClicked. The constructor looks up each view by id and keeps the clickable
 * ones in fields. Later, unbind uses those fields to detach the listeners and null every bound
 * reference. unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

public class MainCarouselActivity_ViewBinding implements Unbinder {
  private MainCarouselActivity target;

  private View viewUploadFromAlbumItem;

  private View viewUploadFromVideo;

  private View viewUploadFromTrends;

  @UiThread
  public MainCarouselActivity_ViewBinding(MainCarouselActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so setContentView must
    // already have run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCarouselActivity_ViewBinding(final MainCarouselActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.upload_from_album_item, "field 'uploadFromAlbumItem' and method 'onViewClicked'");
    target.uploadFromAlbumItem = Utils.castView(view, R.id.upload_from_album_item, "field 'uploadFromAlbumItem'", TextShowMainView.class);
    viewUploadFromAlbumItem = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not open the same picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.rvCarousel = Utils.findRequiredViewAsType(source, R.id.rv_carousel, "field 'rvCarousel'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.upload_from_video, "field 'uploadFromVideo' and method 'onViewClicked'");
    target.uploadFromVideo = Utils.castView(view, R.id.upload_from_video, "field 'uploadFromVideo'", TextShowMainView.class);
    viewUploadFromVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_from_trends, "field 'uploadFromTrends' and method 'onViewClicked'");
    target.uploadFromTrends = Utils.castView(view, R.id.upload_from_trends, "field 'uploadFromTrends'", TextShowMainView.class);
    viewUploadFromTrends = view;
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
    MainCarouselActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.uploadFromAlbumItem = null;
    target.tvBottom = null;
    target.rvCarousel = null;
    target.noDataView = null;
    target.uploadFromVideo = null;
    target.uploadFromTrends = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewUploadFromAlbumItem.setOnClickListener(null);
    viewUploadFromAlbumItem = null;
    viewUploadFromVideo.setOnClickListener(null);
    viewUploadFromVideo = null;
    viewUploadFromTrends.setOnClickListener(null);
    viewUploadFromTrends = null;
  }
}
