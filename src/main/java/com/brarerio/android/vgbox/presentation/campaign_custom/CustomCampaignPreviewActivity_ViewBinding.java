/*
 * Binds the campaign preview screen's title, web view and loading layout to fields on the
 * activity. It also sends taps on the finish and publish controls to the activity's single
 * onViewClicked handler, which must tell them apart by view id. The two-argument constructor does
 * the lookups and keeps both clicked views so that unbind can detach their listeners later. unbind
 * may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class CustomCampaignPreviewActivity_ViewBinding implements Unbinder {
    private CustomCampaignPreviewActivity target;

    private View view2131297751;
    private View view2131302358;

    @UiThread
    public CustomCampaignPreviewActivity_ViewBinding(CustomCampaignPreviewActivity target) {
        // The decor view is the root of the whole window, so ids are searched across the
        // activity's entire view tree. The content view must already be set, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomCampaignPreviewActivity_ViewBinding(final CustomCampaignPreviewActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is absent or the view has a
        // different type, so a bound field is never left null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        // Both controls share the same handler, so onViewClicked has to switch on the view id to
        // know which one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        view2131302358 = view;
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
        CustomCampaignPreviewActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mWebView = null;
        target.llRefresh = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131302358.setOnClickListener(null);
        view2131302358 = null;
    }
}
