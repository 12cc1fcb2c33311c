/*
 * Binds CreateNeworEditCuurseActivity's view fields to its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id in a source view and casts it to the field's
 * type. For clickable ids, it also stores the view and installs a listener. unbind reverses this
 * by nulling the fields and removing those listeners. The stored views exist only so that unbind
 * can reach them again.
 */
package com.brarerio.android.vgbox.activity.cuurse.cuursetemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateNeworEditCuurseActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private CreateNeworEditCuurseActivity target;
    /**
     * Views that received click listeners, kept so unbind can detach them. The tv_commit view is
     * held only here, since the activity has no field for it.
     */
    private View view2131296694;
    private View view2131297025;
    private View view2131297124;
    private View view2131297024;
    private View view2131297813;

    @UiThread
    public CreateNeworEditCuurseActivity_ViewBinding(CreateNeworEditCuurseActivity target) {
        // Without an explicit source, lookups start from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNeworEditCuurseActivity_ViewBinding(final CreateNeworEditCuurseActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the view isn't the declared type; the description strings name the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBak' and method 'onViewClicked'");
        target.imageBak = Utils.castView(view, R.id.img_back, "field 'imageBak'", ImageView.class);
        view2131296694 = view;
        // Taps pass through DebouncingOnClickListener, which drops rapid repeats, and the view is
        // then handed to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_class_flg, "field 'llClassFlg' and method 'onViewClicked'");
        target.llClassFlg = Utils.castView(view, R.id.ll_class_flg, "field 'llClassFlg'", LinearLayout.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassFlg = Utils.findRequiredViewAsType(source, R.id.tv_class_flg, "field 'tvClassFlg'", TextView.class);
        target.etClassCuurseName = Utils.findRequiredViewAsType(source, R.id.et_class_cuurse_name, "field 'etClassCuurseName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_teach_type, "field 'llTeachType' and method 'onViewClicked'");
        target.llTeachType = Utils.castView(view, R.id.ll_teach_type, "field 'llTeachType'", LinearLayout.class);
        view2131297124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTeachMode = Utils.findRequiredViewAsType(source, R.id.tv_teach_mode, "field 'tvTeachMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_charge_mode, "field 'llChargeMode' and method 'onViewClicked'");
        target.llChargeMode = Utils.castView(view, R.id.ll_charge_mode, "field 'llChargeMode'", LinearLayout.class);
        view2131297024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
        target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
        // This id is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131297813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateNeworEditCuurseActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBak = null;
        target.title = null;
        target.tvSave = null;
        target.llClassFlg = null;
        target.tvClassFlg = null;
        target.etClassCuurseName = null;
        target.llTeachType = null;
        target.tvTeachMode = null;
        target.llChargeMode = null;
        target.tvChargeMode = null;
        target.etTime = null;
        target.etColler = null;
        target.tvTimeType = null;

        // Listeners are removed so the released views no longer call back into the activity.
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131297813.setOnClickListener(null);
        view2131297813 = null;
    }
}
