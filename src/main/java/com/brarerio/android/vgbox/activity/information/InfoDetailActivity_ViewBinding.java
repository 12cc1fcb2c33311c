/*
 * Connects InfoDetailActivity to its layout by looking up sixteen views by id into activity
 * fields. Among them are a WebView from the com.tencent.smtt.sdk package, a progress bar, an error
 * layout and two bottom bars. Ten views get a debounced click listener that forwards to one
 * onViewClicked. Those ten are also held privately so unbind can remove their listeners after
 * clearing the activity's fields. Construction must happen once the layout is in place, and unbind
 * reverses it and can run only once.
 */
package com.brarerio.android.vgbox.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null state is what blocks a second unbind.
     */
    private InfoDetailActivity target;

    /**
     * Ten clickable views, in the order their listeners are attached and later removed.
     */
    private View viewBtnTopBarLeft;
    private View viewImgRight;
    private View viewShare;
    private View viewCollect;
    private View viewFinger;
    private View viewReport;
    private View viewRlActivityShare;
    private View viewRlActivityConsult;
    private View viewRlActivitySign;
    private View viewRlComment;

    @UiThread
    public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
        // Searches from the window's decor view, so setContentView must have run or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fetching the view once and then casting keeps the field and the listener on the same
        // view. A missing id throws with the quoted text naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.btn_top_bar_left, "field 'back'", ImageButton.class);
        viewBtnTopBarLeft = view;
        // All ten listeners share onViewClicked, so it has to branch on the clicked view, for
        // example its id, to know which control was pressed, such as back, share or collect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'tvName'", TextView.class);
        // img_right is cast to ImageView, while share, collect, finger and report below are cast
        // to ImageButton. A layout type that does not match makes the cast throw.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'authorPic' and method 'onViewClicked'");
        target.authorPic = Utils.castView(view, R.id.img_right, "field 'authorPic'", ImageView.class);
        viewImgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.share, "field 'imgShare'", ImageButton.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'imgCollect' and method 'onViewClicked'");
        target.imgCollect = Utils.castView(view, R.id.collect, "field 'imgCollect'", ImageButton.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finger, "field 'imgPrise' and method 'onViewClicked'");
        target.imgPrise = Utils.castView(view, R.id.finger, "field 'imgPrise'", ImageButton.class);
        viewFinger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report, "field 'imgReport' and method 'onViewClicked'");
        target.imgReport = Utils.castView(view, R.id.report, "field 'imgReport'", ImageButton.class);
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id news is bound to tvCommentNum as a TextView.
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
        // This WebView type comes from the com.tencent.smtt.sdk import, not android.webkit, so the
        // layout must declare that class for the cast to succeed.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // The error layout and both bottom bars are bound without listeners, so the activity only
        // shows, hides or fills them.
        target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomLayout'", LinearLayout.class);
        target.mLlActivityBottom = Utils.findRequiredViewAsType(source, R.id.ll_activity_bottom, "field 'mLlActivityBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_activity_share, "field 'mRlActivityShare' and method 'onViewClicked'");
        target.mRlActivityShare = Utils.castView(view, R.id.rl_activity_share, "field 'mRlActivityShare'", RelativeLayout.class);
        viewRlActivityShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_consult, "field 'mRlActivityConsult' and method 'onViewClicked'");
        target.mRlActivityConsult = Utils.castView(view, R.id.rl_activity_consult, "field 'mRlActivityConsult'", RelativeLayout.class);
        viewRlActivityConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_sign, "field 'mRlActivitySign' and method 'onViewClicked'");
        target.mRlActivitySign = Utils.castView(view, R.id.rl_activity_sign, "field 'mRlActivitySign'", RelativeLayout.class);
        viewRlActivitySign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_comment is clickable but has no activity field, so viewRlComment is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
        viewRlComment = view;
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
        InfoDetailActivity target = this.target;
        // A repeated unbind throws here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding spent before any cleanup that could fail.
        this.target = null;

        // Sixteen activity fields are nulled. rl_comment has no field, so it appears only in the
        // listener cleanup below.
        target.back = null;
        target.tvName = null;
        target.authorPic = null;
        target.imgShare = null;
        target.imgCollect = null;
        target.imgPrise = null;
        target.imgReport = null;
        target.tvCommentNum = null;
        target.mWebView = null;
        target.pb = null;
        target.ltNetError = null;
        target.bottomLayout = null;
        target.mLlActivityBottom = null;
        target.mRlActivityShare = null;
        target.mRlActivityConsult = null;
        target.mRlActivitySign = null;

        // Each listener captured the activity, so all ten are detached to stop the view tree from
        // keeping it reachable.
        viewBtnTopBarLeft.setOnClickListener(null);
        viewBtnTopBarLeft = null;
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewFinger.setOnClickListener(null);
        viewFinger = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewRlActivityShare.setOnClickListener(null);
        viewRlActivityShare = null;
        viewRlActivityConsult.setOnClickListener(null);
        viewRlActivityConsult = null;
        viewRlActivitySign.setOnClickListener(null);
        viewRlActivitySign = null;
        viewRlComment.setOnClickListener(null);
        viewRlComment = null;
    }
}
