/*
 * Fills the activity's annotated fields from a root view and wires its click handlers. The
 * constructor looks up each widget by id, assigns it to the target, builds the two view arrays and
 * resolves the two colors from the root's context. Seven clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. They are also kept in private
 * fields so unbind can detach those listeners later. unbind clears every bound field and listener,
 * and it may succeed only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the activity and the clickable views between construction and unbind.
 */
public class EditMainPageOrSmallAppActivity_ViewBinding implements Unbinder {
  private EditMainPageOrSmallAppActivity target;

  /**
   * Each of these fields remembers one clickable view only so that unbind can remove its listener.
   */
  private View view2131299395;

  private View view2131299404;

  private View view2131297264;

  private View view2131302441;

  private View view2131301486;

  private View view2131301807;

  private View view2131297246;

  @UiThread
  public EditMainPageOrSmallAppActivity_ViewBinding(EditMainPageOrSmallAppActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMainPageOrSmallAppActivity_ViewBinding(final EditMainPageOrSmallAppActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // string only feeds that error message.
    target.tvMainPage = Utils.findRequiredViewAsType(source, R.id.tv_main_page, "field 'tvMainPage'", TextView.class);
    target.viewMainPage = Utils.findRequiredView(source, R.id.view_main_page, "field 'viewMainPage'");
    // The lookup and the cast are split so the same view object can be stored, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.rel_main_page, "field 'relMainPage' and method 'onViewClicked'");
    target.relMainPage = Utils.castView(view, R.id.rel_main_page, "field 'relMainPage'", RelativeLayout.class);
    view2131299395 = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's single
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSmallApp = Utils.findRequiredViewAsType(source, R.id.tv_small_app, "field 'tvSmallApp'", TextView.class);
    target.viewSmallApp = Utils.findRequiredView(source, R.id.view_small_app, "field 'viewSmallApp'");
    view = Utils.findRequiredView(source, R.id.rel_small_app, "field 'relSmallApp' and method 'onViewClicked'");
    target.relSmallApp = Utils.castView(view, R.id.rel_small_app, "field 'relSmallApp'", RelativeLayout.class);
    view2131299404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTopChange = Utils.findRequiredViewAsType(source, R.id.ll_top_change, "field 'llTopChange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_changeOrg, "field 'imgChangeOrg' and method 'onViewClicked'");
    target.imgChangeOrg = Utils.castView(view, R.id.img_changeOrg, "field 'imgChangeOrg'", ImageView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_red_count, "field 'tvRedCount' and method 'onViewClicked'");
    target.tvRedCount = Utils.castView(view, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
    view2131302441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'tvGotoPay' and method 'onViewClicked'");
    target.tvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'tvGotoPay'", TextView.class);
    view2131301486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_red_count, "field 'mTvRightRedCount' and method 'onViewClicked'");
    target.mTvRightRedCount = Utils.castView(view, R.id.tv_left_red_count, "field 'mTvRightRedCount'", TextView.class);
    view2131301807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The arrays hold the same instances as the single fields, in the order the activity indexes
    // them: main page, then small app.
    target.tvView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_main_page, "field 'tvView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_small_app, "field 'tvView'", TextView.class));
    target.botView = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_main_page, "field 'botView'"), 
        Utils.findRequiredView(source, R.id.view_small_app, "field 'botView'"));
    // Colors are resolved through ContextCompat with the root view's context, which works across
    // API levels.
    Context context = source.getContext();
    target.boldBlackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.noBoldBlackColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMainPageOrSmallAppActivity target = this.target;
    // Guards against a second unbind, which would otherwise find all fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // After this, activity code that touches these views gets null.
    target.tvMainPage = null;
    target.viewMainPage = null;
    target.relMainPage = null;
    target.tvSmallApp = null;
    target.viewSmallApp = null;
    target.relSmallApp = null;
    target.llTopChange = null;
    target.imgChangeOrg = null;
    target.relTop = null;
    target.viewpager = null;
    target.tvRedCount = null;
    target.tvGotoPay = null;
    target.mTvRightRedCount = null;
    target.mImgBack = null;
    target.tvView = null;
    target.botView = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding, and the
    // fields are then dropped so the views are no longer held here.
    view2131299395.setOnClickListener(null);
    view2131299395 = null;
    view2131299404.setOnClickListener(null);
    view2131299404 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131302441.setOnClickListener(null);
    view2131302441 = null;
    view2131301486.setOnClickListener(null);
    view2131301486 = null;
    view2131301807.setOnClickListener(null);
    view2131301807 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
