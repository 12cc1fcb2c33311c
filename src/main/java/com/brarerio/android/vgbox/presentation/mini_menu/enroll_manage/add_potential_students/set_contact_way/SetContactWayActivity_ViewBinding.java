/*
 * Connects SetContactWayActivity to its layout. The constructor looks up each view under the given
 * root, stores it in the activity's package-visible fields, and routes clicks on four views to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. The clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners and drop every reference. unbind may run only once, and a
 * second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_contact_way;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetContactWayActivity_ViewBinding implements Unbinder {
    private SetContactWayActivity target;

    /**
     * The four views that get click listeners, held so that unbind can clear those listeners.
     */
    private View view2131298020;
    private View view2131296436;
    private View view2131296435;
    private View view2131297695;

    @UiThread
    public SetContactWayActivity_ViewBinding(SetContactWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetContactWayActivity_ViewBinding(final SetContactWayActivity target, View source) {
        this.target = target;

        View view;

        // Each lookup throws with the quoted description if the ID is absent from the layout or
        // the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_wechat_screenshot, "field 'ivWechatScreenshot' and method 'onViewClicked'");
        target.ivWechatScreenshot = Utils.castView(view, R.id.iv_wechat_screenshot, "field 'ivWechatScreenshot'", ImageView.class);
        view2131298020 = view;
        // The debouncing listener ignores a click that arrives before the main thread has finished
        // handling the previous one, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_QQ, "field 'etQQ'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
        target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The left button and the contact-book icon have no field in the activity and are looked
        // up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contact_book, "method 'onViewClicked'");
        view2131297695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetContactWayActivity target = this.target;
        // Nulling target marks the binding as released, so a repeated unbind fails at once instead
        // of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etWechat = null;
        target.ivWechatScreenshot = null;
        target.etQQ = null;
        target.btnTopBarRight = null;

        view2131298020.setOnClickListener(null);
        view2131298020 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
    }
}
