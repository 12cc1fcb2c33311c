/*
 * Connects AddOrgBasicInfoActivity's annotated fields to the views in its layout and routes clicks
 * on seven views to its onViewClicked. Fields are filled by id lookup on a source view, and the
 * lookup fails if a view is missing or has the wrong type. The clickable views are kept in fields
 * so that unbind can remove their listeners and clear every reference, and unbind may run only
 * once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ClearEditText;
import com.brarerio.android.vgbox.widget.TopBar;

public class AddOrgBasicInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private AddOrgBasicInfoActivity target;

    /**
     * One field per clickable view, kept so unbind can detach its listener. rl_location, rl_gps
     * and tv_org_3 have no activity field, so these are their only references here.
     */
    private View view2131300880;
    private View view2131301092;
    private View view2131299749;
    private View view2131301969;
    private View view2131302081;
    private View view2131299664;
    private View view2131303017;

    @UiThread
    public AddOrgBasicInfoActivity_ViewBinding(AddOrgBasicInfoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; onCreate sets it before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrgBasicInfoActivity_ViewBinding(final AddOrgBasicInfoActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, so the view is looked
        // up once and then cast.
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", ClearEditText.class);
        target.tvOrgArea = Utils.findRequiredViewAsType(source, R.id.tv_org_area, "field 'tvOrgArea'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_exp_address, "field 'etAddress'", ClearEditText.class);
        target.etOrgPhone = Utils.findRequiredViewAsType(source, R.id.et_org_phone, "field 'etOrgPhone'", ClearEditText.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        // One findRequiredView lookup serves both the field and the click binding. The description
        // string appears in the error if the view is absent or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view2131303017 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a picker
        // does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131301969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        view2131301092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
        target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
        view2131300880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_location, rl_gps and tv_org_3 are bound for clicks only, since the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
        view2131299749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gps, "method 'onViewClicked'");
        view2131299664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_org_3, "method 'onViewClicked'");
        view2131302081 = view;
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
        AddOrgBasicInfoActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity stops referring to the views after unbinding.
        target.topBar = null;
        target.etOrgName = null;
        target.tvOrgArea = null;
        target.etAddress = null;
        target.etOrgPhone = null;
        target.rlNext = null;
        target.tvTag = null;
        target.tvGps = null;
        target.tvNext = null;
        target.tvContact = null;
        target.scrollView = null;
        target.tvCate = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        view2131303017.setOnClickListener(null);
        view2131303017 = null;
        view2131301969.setOnClickListener(null);
        view2131301969 = null;
        view2131301092.setOnClickListener(null);
        view2131301092 = null;
        view2131300880.setOnClickListener(null);
        view2131300880 = null;
        view2131299749.setOnClickListener(null);
        view2131299749 = null;
        view2131299664.setOnClickListener(null);
        view2131299664 = null;
        view2131302081.setOnClickListener(null);
        view2131302081 = null;
    }
}
