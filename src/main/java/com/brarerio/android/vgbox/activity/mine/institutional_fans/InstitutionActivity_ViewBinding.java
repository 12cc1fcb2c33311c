/*
 * Binds the fields of an InstitutionActivity to views found under a root view, attaches debounced
 * click handlers to five of them and reads two colors, then undoes all of this in unbind. The
 * constructor fills the activity's fields in place, so it must run after the activity's layout is
 * inflated and before any code reads those fields. Each clickable view is also kept in a private
 * field so unbind can detach its listener. The binding holds the target until unbind, which may
 * run only once.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InstitutionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private InstitutionActivity target;

    /**
     * Kept only so unbind can remove the click listeners; these five fields hold, in order, the
     * back image, the title bar and the all, ad and hubao fans rows.
     */
    private View view2131297246;
    private View view2131299408;
    private View view2131299370;
    private View view2131299368;
    private View view2131299386;

    @UiThread
    public InstitutionActivity_ViewBinding(InstitutionActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the window's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstitutionActivity_ViewBinding(final InstitutionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception quoting the description string if the id is
        // absent or, for the typed forms, the view has another class, so a layout change that
        // drops or retypes one of these views breaks binding at startup.
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
        // The view is fetched once untyped and then cast, so the same instance serves both the
        // field and the click listener below.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131297246 = view;
        // Every listener here forwards to the same onViewClicked, so the activity must tell the
        // five clickable views apart by the view it receives; the debouncing base class suppresses
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgShaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'imgShaixuan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_title, "field 'relTitle' and method 'onViewClicked'");
        target.relTitle = Utils.castView(view, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        view2131299408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFansOunt = Utils.findRequiredViewAsType(source, R.id.tv_fansOunt, "field 'tvFansOunt'", TextView.class);
        target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
        target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", TextView.class);
        target.tvAllfansCount = Utils.findRequiredViewAsType(source, R.id.tv_allfans_count, "field 'tvAllfansCount'", TextView.class);
        target.tvAllPoint = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'tvAllPoint'", TextView.class);
        // Bound as a plain View, so any view class under this id is accepted.
        target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
        view = Utils.findRequiredView(source, R.id.rel_all_fans, "field 'relAllFans' and method 'onViewClicked'");
        target.relAllFans = Utils.castView(view, R.id.rel_all_fans, "field 'relAllFans'", RelativeLayout.class);
        view2131299370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAdfans = Utils.findRequiredViewAsType(source, R.id.tv_adfans, "field 'tvAdfans'", TextView.class);
        target.tvAdFansCount = Utils.findRequiredViewAsType(source, R.id.tv_ad_fans_count, "field 'tvAdFansCount'", TextView.class);
        target.tvAdfansPoint = Utils.findRequiredViewAsType(source, R.id.tv_adfans_point, "field 'tvAdfansPoint'", TextView.class);
        target.viewAd = Utils.findRequiredView(source, R.id.view_ad, "field 'viewAd'");
        view = Utils.findRequiredView(source, R.id.rel_adfans, "field 'relAdfans' and method 'onViewClicked'");
        target.relAdfans = Utils.castView(view, R.id.rel_adfans, "field 'relAdfans'", RelativeLayout.class);
        view2131299368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHubaoFans = Utils.findRequiredViewAsType(source, R.id.tv_hubao_fans, "field 'tvHubaoFans'", TextView.class);
        target.tvHubaofansCount = Utils.findRequiredViewAsType(source, R.id.tv_hubaofans_count, "field 'tvHubaofansCount'", TextView.class);
        target.tvHubaoPoint = Utils.findRequiredViewAsType(source, R.id.tv_hubao_point, "field 'tvHubaoPoint'", TextView.class);
        target.viewHubao = Utils.findRequiredView(source, R.id.view_hubao, "field 'viewHubao'");
        view = Utils.findRequiredView(source, R.id.rel_hubao_fans, "field 'relHubaoFans' and method 'onViewClicked'");
        target.relHubaoFans = Utils.castView(view, R.id.rel_hubao_fans, "field 'relHubaoFans'", RelativeLayout.class);
        view2131299386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFansType = Utils.findRequiredViewAsType(source, R.id.ll_fans_type, "field 'llFansType'", LinearLayout.class);
        target.fansViewPager = Utils.findRequiredViewAsType(source, R.id.fans_viewPager, "field 'fansViewPager'", ViewPager.class);
        // The grouped arrays reuse views already bound to single fields, always in the order all,
        // ad, hubao, so index 0, 1 and 2 name the same tab in fansTitle, line, redPoint and
        // countViews; for example, redPoint[1] is the same TextView as tvAdfansPoint.
        target.fansTitle = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'fansTitle'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_adfans, "field 'fansTitle'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_hubao_fans, "field 'fansTitle'", TextView.class));
        target.line = Utils.arrayOf(Utils.findRequiredView(source, R.id.view_all, "field 'line'"), 
                Utils.findRequiredView(source, R.id.view_ad, "field 'line'"), 
                Utils.findRequiredView(source, R.id.view_hubao, "field 'line'"));
        target.redPoint = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'redPoint'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_adfans_point, "field 'redPoint'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_hubao_point, "field 'redPoint'", TextView.class));
        target.countViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_allfans_count, "field 'countViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_ad_fans_count, "field 'countViews'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_hubaofans_count, "field 'countViews'", TextView.class));
        // Colors are resolved once from the root view's context at bind time, and the stored
        // blueColor and blackColoe values are not refreshed afterwards.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
        target.blackColoe = ContextCompat.getColor(context, R.color.weilai_color_005);
    }

    /**
     * Releases the target's views and detaches the five click listeners so the views no longer
     * reach the activity through them; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        InstitutionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so a repeat call fails at the check above instead of
        // touching a released activity.
        this.target = null;

        target.pb = null;
        target.rlRefresh = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.imgShaixuan = null;
        target.relTitle = null;
        target.tvFansOunt = null;
        target.relHeader = null;
        target.tvAllFans = null;
        target.tvAllfansCount = null;
        target.tvAllPoint = null;
        target.viewAll = null;
        target.relAllFans = null;
        target.tvAdfans = null;
        target.tvAdFansCount = null;
        target.tvAdfansPoint = null;
        target.viewAd = null;
        target.relAdfans = null;
        target.tvHubaoFans = null;
        target.tvHubaofansCount = null;
        target.tvHubaoPoint = null;
        target.viewHubao = null;
        target.relHubaoFans = null;
        target.llFansType = null;
        target.fansViewPager = null;
        target.fansTitle = null;
        target.line = null;
        target.redPoint = null;
        target.countViews = null;

        // Each listener captures the activity, so without removing it a view that outlives the
        // activity would keep the activity reachable.
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131299408.setOnClickListener(null);
        view2131299408 = null;
        view2131299370.setOnClickListener(null);
        view2131299370 = null;
        view2131299368.setOnClickListener(null);
        view2131299368 = null;
        view2131299386.setOnClickListener(null);
        view2131299386 = null;
    }
}
