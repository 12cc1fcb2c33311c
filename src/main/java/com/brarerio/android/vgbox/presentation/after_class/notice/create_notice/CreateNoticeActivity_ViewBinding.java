/*
 * Connects CreateNoticeActivity to its notice editor layout. The constructor finds the title,
 * draft, save, text input, image list and object count views and stores them on the activity. It
 * also routes taps on four views to the activity's single onViewClicked handler. The clickable
 * views are kept in fields so that unbind can remove their listeners before it sets the activity's
 * view fields to null.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateNoticeActivity_ViewBinding implements Unbinder {
  private CreateNoticeActivity target;

  private View view2131301319;

  private View view2131302570;

  private View view2131297751;

  private View view2131299935;

  @UiThread
  public CreateNoticeActivity_ViewBinding(CreateNoticeActivity target) {
    // The decor view of the activity's window is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoticeActivity_ViewBinding(final CreateNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup fails at bind time if the layout lacks the id, so a renamed or removed
    // view shows up at once rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_drafts, "field 'mTvDrafts' and method 'onViewClicked'");
    // This view is both a stored field and a click source. It is cast to TextView for the field
    // and also kept as a plain View so unbind can detach its listener.
    target.mTvDrafts = Utils.castView(view, R.id.tv_drafts, "field 'mTvDrafts'", TextView.class);
    view2131301319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click callback passes the tapped view, so the one handler receives which of the
        // four views was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvObjectsNum = Utils.findRequiredViewAsType(source, R.id.tv_objects_num, "field 'mTvObjectsNum'", TextView.class);
    // The close and send-object views are only click sources and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_object, "method 'onViewClicked'");
    view2131299935 = view;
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
    CreateNoticeActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDrafts = null;
    target.mTvSave = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImg = null;
    target.mTvObjectsNum = null;

    view2131301319.setOnClickListener(null);
    view2131301319 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299935.setOnClickListener(null);
    view2131299935 = null;
  }
}
