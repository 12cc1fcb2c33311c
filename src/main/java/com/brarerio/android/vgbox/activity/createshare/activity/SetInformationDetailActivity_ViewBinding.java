/*
 * Connects a SetInformationDetailActivity's view fields to views found under a root view, and
 * sends clicks on eleven of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id, casts it to the field's widget type and stores it on the
 * target. For each clickable view it also keeps its own reference, so that unbind can detach the
 * listener after the activity's fields have been cleared. unbind empties the activity's fields,
 * then removes every listener, and may run only once.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetInformationDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null in unbind, which is how a second unbind call is
     * detected.
     */
    private SetInformationDetailActivity target;

    /**
     * These copies of the clickable views let unbind remove listeners. The target's own fields are
     * already null by then, and lt_type has no target field at all.
     */
    private View imgBackClickView;
    private View tvSaveClickView;
    private View rlTypeClickView;
    private View rlRangeClickView;
    private View imgSmallDiagramClickView;
    private View imgOneClickView;
    private View imgTwoClickView;
    private View imgThreeClickView;
    private View imgBigClickView;
    private View rlSyncSendClickView;
    private View ltTypeClickView;

    @UiThread
    public SetInformationDetailActivity_ViewBinding(SetInformationDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window. The layout must already be in that hierarchy, or the first required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetInformationDetailActivity_ViewBinding(final SetInformationDetailActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener.
        View view;
        // findRequiredView throws if the id is absent. The description text goes into that error
        // message. castView then checks that the view is the declared widget type.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // Each listener passes the clicked view to the same target.onClick, which tells the views
        // apart by id. The debouncing base class drops extra clicks that arrive before it
        // re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are looked up and cast in one step, and nothing else keeps
        // a reference to them.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        rlTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onClick'");
        target.rlRange = Utils.castView(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
        rlRangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ltOneImg = Utils.findRequiredViewAsType(source, R.id.lt_one_img, "field 'ltOneImg'", LinearLayout.class);
        target.ltThreeImg = Utils.findRequiredViewAsType(source, R.id.lt_three_img, "field 'ltThreeImg'", LinearLayout.class);
        target.ltBig = Utils.findRequiredViewAsType(source, R.id.lt_big, "field 'ltBig'", LinearLayout.class);
        target.ltNotice = Utils.findRequiredViewAsType(source, R.id.lt_notice, "field 'ltNotice'", LinearLayout.class);
        target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_small_diagram, "field 'imgSmallDiagram' and method 'onClick'");
        target.imgSmallDiagram = Utils.castView(view, R.id.img_small_diagram, "field 'imgSmallDiagram'", ImageView.class);
        imgSmallDiagramClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSmallShopName = Utils.findRequiredViewAsType(source, R.id.tv_small_shop_name, "field 'tvSmallShopName'", TextView.class);
        target.tvSmallTime = Utils.findRequiredViewAsType(source, R.id.tv_small_time, "field 'tvSmallTime'", TextView.class);
        target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onClick'");
        target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
        imgOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onClick'");
        target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
        imgTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onClick'");
        target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", ImageView.class);
        imgThreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvThreePlace = Utils.findRequiredViewAsType(source, R.id.tv_three_place, "field 'tvThreePlace'", TextView.class);
        target.tvThreeAuther = Utils.findRequiredViewAsType(source, R.id.tv_three_auther, "field 'tvThreeAuther'", TextView.class);
        target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
        target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_big, "field 'imgBig' and method 'onClick'");
        target.imgBig = Utils.castView(view, R.id.img_big, "field 'imgBig'", ImageView.class);
        imgBigClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBigPlace = Utils.findRequiredViewAsType(source, R.id.tv_big_place, "field 'tvBigPlace'", TextView.class);
        target.tvBigTime = Utils.findRequiredViewAsType(source, R.id.tv_big_time, "field 'tvBigTime'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticePlace = Utils.findRequiredViewAsType(source, R.id.tv_notice_place, "field 'tvNoticePlace'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.ckShowAuther = Utils.findRequiredViewAsType(source, R.id.ck_show_auther, "field 'ckShowAuther'", CheckBox.class);
        target.tvSmallAuther = Utils.findRequiredViewAsType(source, R.id.tv_small_auther, "field 'tvSmallAuther'", TextView.class);
        target.tvBigAuther = Utils.findRequiredViewAsType(source, R.id.tv_big_auther, "field 'tvBigAuther'", TextView.class);
        target.tvNoticeAuther = Utils.findRequiredViewAsType(source, R.id.tv_notice_auther, "field 'tvNoticeAuther'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.mRlSetFee = Utils.findRequiredViewAsType(source, R.id.rl_set_fee, "field 'mRlSetFee'", RelativeLayout.class);
        target.mEtSetFee = Utils.findRequiredViewAsType(source, R.id.et_set_activity_fee, "field 'mEtSetFee'", EditText.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
        target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
        target.mTvSyncOrg = Utils.findRequiredViewAsType(source, R.id.tv_sync_org, "field 'mTvSyncOrg'", TextView.class);
        target.mIvArrowSync = Utils.findRequiredViewAsType(source, R.id.img_arrow_sync, "field 'mIvArrowSync'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sync_send, "field 'mRlSyncSend' and method 'onClick'");
        target.mRlSyncSend = Utils.castView(view, R.id.rl_sync_send, "field 'mRlSyncSend'", RelativeLayout.class);
        rlSyncSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lt_type only gets a listener and is never stored on the activity, so unbind clears its
        // listener but no field.
        view = Utils.findRequiredView(source, R.id.lt_type, "method 'onClick'");
        ltTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The order matters. First the target is cleared so that a repeat call fails fast. Then the
     * activity's view fields are released. Last, the listeners are detached, because each
     * anonymous listener holds the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SetInformationDetailActivity target = this.target;
        // For example, a second call finds this.target already null and throws instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the activity's references to the view tree. Code that reads
        // these fields after unbind gets null.
        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.tvType = null;
        target.rlType = null;
        target.tvRange = null;
        target.rlRange = null;
        target.ltOneImg = null;
        target.ltThreeImg = null;
        target.ltBig = null;
        target.ltNotice = null;
        target.tvSmallTitle = null;
        target.imgSmallDiagram = null;
        target.tvSmallShopName = null;
        target.tvSmallTime = null;
        target.tvThreeTitle = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.tvThreePlace = null;
        target.tvThreeAuther = null;
        target.tvThreeTime = null;
        target.tvBigTitle = null;
        target.imgBig = null;
        target.tvBigPlace = null;
        target.tvBigTime = null;
        target.tvNoticeTitle = null;
        target.tvNoticePlace = null;
        target.tvNoticeTime = null;
        target.ckShowAuther = null;
        target.tvSmallAuther = null;
        target.tvBigAuther = null;
        target.tvNoticeAuther = null;
        target.imgArrow = null;
        target.mRlSetFee = null;
        target.mEtSetFee = null;
        target.mTvOrgName = null;
        target.mTvOrgAddress = null;
        target.mTvSync = null;
        target.mTvSyncOrg = null;
        target.mIvArrowSync = null;
        target.mRlSyncSend = null;

        // Each view's listener is removed before its stored reference is dropped. Otherwise the
        // view would still reach the activity through the listener's captured target.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        rlTypeClickView.setOnClickListener(null);
        rlTypeClickView = null;
        rlRangeClickView.setOnClickListener(null);
        rlRangeClickView = null;
        imgSmallDiagramClickView.setOnClickListener(null);
        imgSmallDiagramClickView = null;
        imgOneClickView.setOnClickListener(null);
        imgOneClickView = null;
        imgTwoClickView.setOnClickListener(null);
        imgTwoClickView = null;
        imgThreeClickView.setOnClickListener(null);
        imgThreeClickView = null;
        imgBigClickView.setOnClickListener(null);
        imgBigClickView = null;
        rlSyncSendClickView.setOnClickListener(null);
        rlSyncSendClickView = null;
        ltTypeClickView.setOnClickListener(null);
        ltTypeClickView = null;
    }
}
