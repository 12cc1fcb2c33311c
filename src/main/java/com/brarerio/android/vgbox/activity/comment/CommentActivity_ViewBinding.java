/*
 * Attaches fifteen views of a CommentActivity's comment screen to the activity's fields: the
 * header, the list, a pull-to-refresh container, an empty-state layout and an input footer. It
 * also forwards clicks on four of those views to onViewClicked. Binding happens once, in the
 * constructor, against a root view, and unbind reverses it by nulling the fields and removing the
 * four listeners this class keeps. Lookups are strict: an absent ID or a mismatched view class
 * stops the constructor with an exception, and any fields assigned before that point stay set.
 */
package com.brarerio.android.vgbox.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * This class keeps one reference per click-bound view, so unbind can remove the listeners even
   * though it has already nulled the activity's own fields.
   */
  private View imgBackView;
  private View imgShareView;
  private View tvShareView;
  private View btnCommitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The lookups start at the window's decor view, so the activity's content view must be set
    // before this is called, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tvSave and later tvCommit are bound as fields only, so this binder does not route clicks on
    // them anywhere.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.comment_footer_edittext, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // background and viewAlpha are kept as plain View, so no type check is made on these two.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    target.rlSync = Utils.findRequiredViewAsType(source, R.id.rl_sync, "field 'rlSync'", RelativeLayout.class);
    // findRequiredViewAsType casts the found view, so the layout element with this ID must be a
    // SmartRefreshLayout or a subclass of it, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ltNoComment = Utils.findRequiredViewAsType(source, R.id.lt_no_comment, "field 'ltNoComment'", LinearLayout.class);
    // The ID and the field name differ, but both refer to the same view, which is cast to Button
    // and click-bound like the other three.
    view = Utils.findRequiredView(source, R.id.comment_footer_cancel_button, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.comment_footer_cancel_button, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // This guards against unbinding twice. The check depends on target being cleared on the very
    // next line, before any other cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.listview = null;
    target.etContent = null;
    target.imgShare = null;
    target.tvShare = null;
    target.tvCommit = null;
    target.background = null;
    target.viewAlpha = null;
    target.rlSync = null;
    target.refreshLayout = null;
    target.ltNoComment = null;
    target.btnCommit = null;
    target.mLlRefresh = null;

    // Listener removal goes through this class's own view references, so it still works after the
    // activity's fields were nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
