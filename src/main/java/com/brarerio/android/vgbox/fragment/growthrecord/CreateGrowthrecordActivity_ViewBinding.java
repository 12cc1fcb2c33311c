/*
 * Connects an activity to the views of its layout by looking up each view id under a root view and
 * storing it in an activity field. Three of the views get a click listener that forwards to the
 * activity's onClick, and two drawables are loaded from resources into fields as part of the same
 * constructor. unbind may be called once: it nulls the view fields and detaches the three
 * listeners but leaves the two drawables in place.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;

public class CreateGrowthrecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private CreateGrowthrecordActivity target;

  /**
   * This and the next two View fields exist only so unbind can remove the listeners from the same
   * view instances.
   */
  private View tvCommitView;

  private View linkLayoutView;

  private View btnTopBarLeftView;

  @UiThread
  public CreateGrowthrecordActivity_ViewBinding(CreateGrowthrecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGrowthrecordActivity_ViewBinding(final CreateGrowthrecordActivity target,
                                                View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw IllegalStateException; the quoted
    // text only labels the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Found once as a plain View so one instance serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops a click that comes before the previous click's re-enable has
    // run on the main thread; all three clickable views share the one onClick, which is handed the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'btnLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_layout, "field 'linkLayout' and method 'onClick'");
    target.linkLayout = Utils.castView(view, R.id.link_layout, "field 'linkLayout'", LinearLayout.class);
    linkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    // WebView here is the com.tencent.smtt.sdk class from the imports, not android.webkit.WebView,
    // so the layout must declare that type or the type check throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft' and method 'onClick'");
    target.btnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.rlEtInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_et_input_container, "field 'rlEtInputContainer'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
    target.mTvRecorderTime = Utils.findRequiredViewAsType(source, R.id.tv_recorder_time, "field 'mTvRecorderTime'", TextView.class);
    target.mRlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_play_voice_ui, "field 'mRlVoiceLayout'", RelativeLayout.class);
    // The custom BarWavesView is checked by class like the standard widgets, so the layout must
    // use that class for this id.
    target.mBwvVoiceView = Utils.findRequiredViewAsType(source, R.id.bwv_voice_view, "field 'mBwvVoiceView'", BarWavesView.class);
    target.mIvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'mIvVoiceStatus'", ImageView.class);
    target.mIvDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
    // The context comes from the root view; for the one-argument constructor that is the decor
    // view of the activity's window.
    Context context = source.getContext();
    // Both drawables are resolved once, here, at bind time; unbind does not reset these two
    // fields.
    target.mIconPlayVoice = ContextCompat.getDrawable(context, R.mipmap.icon_play_voice);
    target.mIconMute = ContextCompat.getDrawable(context, R.mipmap.icon_mute);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGrowthrecordActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches any later call.
    this.target = null;

    // After these lines the activity's view fields are null, so activity code running after unbind
    // must not touch them.
    target.txtTitle = null;
    target.tvCommit = null;
    target.btnLink = null;
    target.linkLayout = null;
    target.etTitle = null;
    target.etInput = null;
    target.txtLink = null;
    target.webview = null;
    target.btnTopBarLeft = null;
    target.line = null;
    target.addLayout = null;
    target.rlEtInputContainer = null;
    target.topLayout = null;
    target.llLink = null;
    target.rl = null;
    target.tvNum = null;
    target.mRvMutipleImgs = null;
    target.mTvRecorderTime = null;
    target.mRlVoiceLayout = null;
    target.mBwvVoiceView = null;
    target.mIvVoiceStatus = null;
    target.mIvDeleteVoice = null;

    // Each listener captures target, so it is removed here to stop the views calling onClick on an
    // unbound activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
