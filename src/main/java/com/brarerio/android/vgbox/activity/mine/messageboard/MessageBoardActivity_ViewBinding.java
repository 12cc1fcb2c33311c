/*
 * Connects MessageBoardActivity's view fields to its layout and sends clicks on the back image and
 * the commit button to onViewClicked. The one-argument constructor searches from the window's
 * decor view. The two clickable views are held in view2131297246 and view2131296414 so that unbind
 * can detach their listeners after nulling every field.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.vgbox.R;

public class MessageBoardActivity_ViewBinding implements Unbinder {
  private MessageBoardActivity target;

  private View view2131297246;

  private View view2131296414;

  @UiThread
  public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
    // Delegates with the decor view, so the activity's content must already be set when this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageBoardActivity_ViewBinding(final MessageBoardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. It passes the clicked view on so
    // that onViewClicked can tell the back image from the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so no type check applies to this id.
    target.messageBoardBackground = Utils.findRequiredView(source, R.id.message_board_background, "field 'messageBoardBackground'");
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", PullToRefreshListView.class);
    target.lvNoMessage = Utils.findRequiredViewAsType(source, R.id.lv_no_message, "field 'lvNoMessage'", ListView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBoardActivity target = this.target;
    // Nulling target right after this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.btnCommit = null;
    target.messageBoardBackground = null;
    target.lvMessage = null;
    target.lvNoMessage = null;
    target.etInput = null;

    // Removing the listeners ends their hold on the activity, which each anonymous listener
    // references through target.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
