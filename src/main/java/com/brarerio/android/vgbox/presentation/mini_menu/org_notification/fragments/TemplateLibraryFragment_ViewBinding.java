/*
 * Connects TemplateLibraryFragment to its layout. The constructor looks up each required text view
 * by id and stores it in the fragment's fields. It then finds the six template cards and gives
 * each one a debouncing click listener that forwards to onViewClicked. It keeps its own references
 * to the cards so that unbind can detach those listeners later. unbind clears the fragment's view
 * fields and the card listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TemplateLibraryFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the bindings as already
     * cleared.
     */
    private TemplateLibraryFragment target;

    /**
     * The cards are kept only so unbind can remove their listeners; the fragment itself has no
     * fields for them.
     */
    private View viewCourseNotification;
    private View viewRenewalNotification;
    private View viewCustomNotification;
    private View viewFurloughNotification;
    private View viewCampaignNotification;
    private View viewExamNotification;

    @UiThread
    public TemplateLibraryFragment_ViewBinding(final TemplateLibraryFragment target, View source) {
        this.target = target;

        // Reused for each card in turn, after the previous card's reference has been copied to its
        // own field.
        View view;
        target.tvContentCourse = Utils.findRequiredViewAsType(source, R.id.tv_content_course, "field 'tvContentCourse'", TextView.class);
        target.tvContentRenewal = Utils.findRequiredViewAsType(source, R.id.tv_content_renewal, "field 'tvContentRenewal'", TextView.class);
        target.tvContentCustom = Utils.findRequiredViewAsType(source, R.id.tv_content_custom, "field 'tvContentCustom'", TextView.class);
        target.tvCustomNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_notification_title, "field 'tvCustomNotificationTitle'", TextView.class);
        target.tvFurloughNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_furlough_notification_title, "field 'tvFurloughNotificationTitle'", TextView.class);
        target.tvContentFurlough = Utils.findRequiredViewAsType(source, R.id.tv_content_furlough, "field 'tvContentFurlough'", TextView.class);
        target.tvExamNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_notification_title, "field 'tvExamNotificationTitle'", TextView.class);
        target.tvContentExam = Utils.findRequiredViewAsType(source, R.id.tv_content_exam, "field 'tvContentExam'", TextView.class);
        target.tvCampaignNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_notification_title, "field 'tvCampaignNotificationTitle'", TextView.class);
        target.tvContentCampaign = Utils.findRequiredViewAsType(source, R.id.tv_content_campaign, "field 'tvContentCampaign'", TextView.class);
        // DebouncingOnClickListener ignores clicks that come right after one it has just passed
        // on, until it re-enables itself. A fast double tap therefore does not start
        // CreateNotificationActivity twice.
        view = Utils.findRequiredView(source, R.id.card_course_notification, "method 'onViewClicked'");
        viewCourseNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each listener captures the final target parameter, so it keeps the fragment
                // reachable until unbind removes it from its card.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_renewal_notification, "method 'onViewClicked'");
        viewRenewalNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_custom_notification, "method 'onViewClicked'");
        viewCustomNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_furlough_notification, "method 'onViewClicked'");
        viewFurloughNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_campaign_notification, "method 'onViewClicked'");
        viewCampaignNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_exam_notification, "method 'onViewClicked'");
        viewExamNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated call fail fast
        // instead of clearing twice.
        TemplateLibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's TextView fields are null, so any code that touches them after
        // unbind throws NullPointerException.
        target.tvContentCourse = null;
        target.tvContentRenewal = null;
        target.tvContentCustom = null;
        target.tvCustomNotificationTitle = null;
        target.tvFurloughNotificationTitle = null;
        target.tvContentFurlough = null;
        target.tvExamNotificationTitle = null;
        target.tvContentExam = null;
        target.tvCampaignNotificationTitle = null;
        target.tvContentCampaign = null;

        // Removing the listeners drops the cards' references to the fragment, which were held
        // through the captured target. The card fields are then nulled so this binding holds no
        // views either.
        viewCourseNotification.setOnClickListener(null);
        viewCourseNotification = null;
        viewRenewalNotification.setOnClickListener(null);
        viewRenewalNotification = null;
        viewCustomNotification.setOnClickListener(null);
        viewCustomNotification = null;
        viewFurloughNotification.setOnClickListener(null);
        viewFurloughNotification = null;
        viewCampaignNotification.setOnClickListener(null);
        viewCampaignNotification = null;
        viewExamNotification.setOnClickListener(null);
        viewExamNotification = null;
    }
}
